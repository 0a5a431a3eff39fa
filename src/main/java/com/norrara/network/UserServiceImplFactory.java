/*
 * Builds UserServiceImpl from an ApiService, a UserManager and a Gson, pulled from providers in
 * constructor order. Unlike the module-backed factories, it calls the constructor directly and has
 * no null check.
 */
package com.norrara.network;

import com.google.gson.Gson;

import com.norrara.storage.UserManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces a UserServiceImpl. The three providers are read on each get(), giving a new instance
 * every call.
 */
public final class UserServiceImplFactory implements Factory<UserServiceImpl> {
  private final Provider<ApiService> apiProvider;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<Gson> gsonProvider;

  public UserServiceImplFactory(Provider<ApiService> apiProvider,
                            Provider<UserManager> userManagerProvider,
                            Provider<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.userManagerProvider = userManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserServiceImpl get() {
    // A UserServiceImpl holds only these three references. Separate instances therefore share
    // whatever the providers share; for example, if one UserManager is provided, all of them see
    // the same stored user.
    return new UserServiceImpl(apiProvider.get(), userManagerProvider.get(), gsonProvider.get());
  }

  public static UserServiceImplFactory create(Provider<ApiService> apiProvider,
                                          Provider<UserManager> userManagerProvider,
                                          Provider<Gson> gsonProvider) {
    return new UserServiceImplFactory(apiProvider, userManagerProvider, gsonProvider);
  }
}
