/*
 * Sets the UserManager on a HomeFragment: injectMembers pulls one from the provider on each call
 * and writes the public field, which setupFragments needs and throws without.
 */
package com.norrara.presentation.home;

import com.norrara.storage.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<UserManager> userManagerProvider;

  public HomeFragment_MembersInjector(Provider<UserManager> userManagerProvider) {
        this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(HomeFragment instance) {
        injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectUserManager(HomeFragment instance, UserManager userManager) {
        instance.userManager = userManager;
  }
}
