package com.norrara.network;

import c.a.b.q;

import com.norrara.storage.UserManager;

import d.a.d_2;
import f.a.a_2;

/**
 * Produces a UserRepositoryImpl. The three providers are read on each get(), giving a new instance
 * every call.
 */
public final class UserSessionFactory implements d_2<UserRepositoryImpl> {
  private final a_2<ApiService> apiProvider;
  private final a_2<UserManager> userManagerProvider;
  private final a_2<q> gsonProvider;

  public UserSessionFactory(a_2<ApiService> apiProvider,
                            a_2<UserManager> userManagerProvider,
                            a_2<q> gsonProvider) {
    this.apiProvider = apiProvider;
    this.userManagerProvider = userManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    return new UserRepositoryImpl(apiProvider.get(), userManagerProvider.get(), gsonProvider.get());
  }

  public static UserSessionFactory create(a_2<ApiService> apiProvider,
                                          a_2<UserManager> userManagerProvider,
                                          a_2<q> gsonProvider) {
    return new UserSessionFactory(apiProvider, userManagerProvider, gsonProvider);
  }
}
