package com.norrara.presentation.ui.profile;

import com.norrara.storage.UserManager;

public final class EditProfileActivityMembersInjector
implements dagger.MembersInjector<EditProfileActivity> {
    /**
     * Assigns the field directly, so userManager must stay non-private and reachable from this
     * package.
     */
    public static void injectDependency(EditProfileActivity editProfileActivity, UserManager userManager) {
        editProfileActivity.userManager = userManager;
    }
}
