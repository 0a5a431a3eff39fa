package com.norrara.presentation.ui.profile;

final class BlockUserAction extends g.f.b.k_2 implements g.f.a.a_2 {
    BlockUserAction(ProfileMenuItemListener profileMenuItemListener) {
        super(0);
        this.parent = profileMenuItemListener;
    }

    @Override
    public Object invoke() {
        this.invokeAction();
        return g.z.a;
    }

    /**
     * The user id is read when this action runs, not when the confirm dialog was built.
     */
    public final void invokeAction() {
        ProfileFragment.getViewModel(this.parent.activity).blockUser(ProfileFragment.getUserId(this.parent.activity));
    }
    final ProfileMenuItemListener parent;
}
