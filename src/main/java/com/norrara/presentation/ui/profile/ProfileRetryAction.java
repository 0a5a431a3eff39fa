/*
 * A no-argument callback that reloads the profile of the fragment it holds each time it runs.
 */
package com.norrara.presentation.ui.profile;

final class ProfileRetryAction
extends kotlin.jvm.internal.Lambda
implements kotlin.jvm.functions.Function0 {
    ProfileRetryAction(ProfileFragment profileFragment) {
        super(0);
        this.fragment = profileFragment;
    }

    @Override
    public Object invoke() {
        // Returns Unit because the function interface it implements needs an object result.
        this.invokeAction();
        return kotlin.Unit.INSTANCE;
    }

    public final void invokeAction() {
        ProfileFragment.reloadProfile(this.fragment);
    }

    final ProfileFragment fragment;
}
