/*
 * A no-argument callback that, when run, blocks the user whose id the profile fragment holds,
 * through that fragment's view model.
 */
package com.norrara.presentation.ui.profile;

final class BlockUserAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    BlockUserAction(ProfileMenuItemListener profileMenuItemListener) {
        super(0);
        this.parent = profileMenuItemListener;
    }

    @Override
    public Object invoke() {
        this.invokeAction();
        return kotlin.Unit.INSTANCE;
    }

    public final void invokeAction() {
        // The view model and user id are read from the fragment when this runs, not when the
        // action is built.
        ProfileFragment.getViewModel(this.parent.fragment).blockUser(ProfileFragment.getUserId(this.parent.fragment));
    }
    final ProfileMenuItemListener parent;
}
