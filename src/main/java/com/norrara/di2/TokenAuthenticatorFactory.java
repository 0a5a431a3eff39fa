/*
 * Supplies the TokenRefreshAuthenticator that OkHttpClientFactory attaches to the client. It
 * receives ApiService and UserManager as Lazy handles because ApiService comes from a Retrofit
 * built on that same client. Asking for the API while building the authenticator would go round in
 * a loop. A null result stops with a NullPointerException.
 */
package com.norrara.di2;

import com.norrara.network.ApiService;
import com.norrara.network2.TokenRefreshAuthenticator;
import com.norrara.storage.UserManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A {@link Factory} for {@link NetworkModule#provideTokenAuthenticator}.
 */
public final class TokenAuthenticatorFactory implements Factory<TokenRefreshAuthenticator> {
  private final NetworkModule module;
  private final Provider<ApiService> apiProvider;
  private final Provider<UserManager> userManagerProvider;

  public TokenAuthenticatorFactory(NetworkModule module, Provider<ApiService> apiProvider, Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.userManagerProvider = userManagerProvider;
  }

  /**
   * DoubleCheck.lazy caches the first value it resolves, so one authenticator keeps the same
   * ApiService and UserManager from its first use onward.
   */
  @Override
  public TokenRefreshAuthenticator get() {
    // Both are handed on as Lazy, so neither is resolved before a 401 needs it.
    return provideTokenAuthenticator(module, DoubleCheck.lazy(apiProvider), DoubleCheck.lazy(userManagerProvider));
  }

  public static TokenAuthenticatorFactory create(NetworkModule module, Provider<ApiService> apiProvider, Provider<UserManager> userManagerProvider) {
    return new TokenAuthenticatorFactory(module, apiProvider, userManagerProvider);
  }

  public static TokenRefreshAuthenticator provideTokenAuthenticator(NetworkModule instance, dagger.Lazy<ApiService> api, dagger.Lazy<UserManager> userManager) {
    TokenRefreshAuthenticator value = instance.provideTokenAuthenticator(api, userManager);
    Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }
}
