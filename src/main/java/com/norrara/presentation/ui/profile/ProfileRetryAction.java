package com.norrara.presentation.ui.profile;

final class ProfileRetryAction
extends g.f.b.k_2
implements g.f.a.a_2 {
    ProfileRetryAction(ProfileFragment profileFragment) {
        super(0);
        this.activity = profileFragment;
    }

    @Override
    public Object invoke() {
        this.invokeAction();
        return g.z.a;
    }

    /**
     * Calls reloadProfile for the stored fragment every time it runs.
     */
    public final void invokeAction() {
        ProfileFragment.reloadProfile(this.activity);
    }

    final ProfileFragment activity;
}
