/*
 * Fills ProfileFragment's userManager field: injectMembers fetches a UserManager from the provider
 * on each call and hands it to the static injectUserManager, which writes the field directly.
 */
package com.norrara.presentation.ui.profile;

import com.norrara.storage.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<UserManager> userManagerProvider;

  public ProfileFragment_MembersInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectUserManager(ProfileFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
