package com.norrara.network;

import com.google.gson.Gson;

import com.norrara.storage.UserManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces a UserRepositoryImpl. The three providers are read on each get(), giving a new instance
 * every call.
 */
public final class UserSessionFactory implements Factory<UserRepositoryImpl> {
  private final Provider<ApiService> apiProvider;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<Gson> gsonProvider;

  public UserSessionFactory(Provider<ApiService> apiProvider,
                            Provider<UserManager> userManagerProvider,
                            Provider<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.userManagerProvider = userManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    return new UserRepositoryImpl(apiProvider.get(), userManagerProvider.get(), gsonProvider.get());
  }

  public static UserSessionFactory create(Provider<ApiService> apiProvider,
                                          Provider<UserManager> userManagerProvider,
                                          Provider<Gson> gsonProvider) {
    return new UserSessionFactory(apiProvider, userManagerProvider, gsonProvider);
  }
}
