/*
 * Fills the user manager field of an edit profile activity from a provider, asking the provider
 * for a value again on every injectMembers call.
 */
package com.norrara.presentation.ui.profile;

import com.norrara.storage.UserManager;

public final class EditProfileActivityMembersInjector
implements dagger.MembersInjector<EditProfileActivity> {
    private final javax.inject.Provider<UserManager> userManagerProvider;

    public EditProfileActivityMembersInjector(javax.inject.Provider<UserManager> userManagerProvider) {
        this.userManagerProvider = userManagerProvider;
    }

    @Override
    public void injectMembers(EditProfileActivity instance) {
        injectUserManager(instance, userManagerProvider.get());
    }

    /**
     * Static, so it needs no injector instance; it overwrites whatever the field held before.
     */
    public static void injectUserManager(EditProfileActivity editProfileActivity, UserManager userManager) {
        editProfileActivity.userManager = userManager;
    }
}
