/*
 * Supplies the OkHttpClient: get() resolves an AuthInterceptor and a TokenRefreshAuthenticator,
 * and the module builds a client carrying both. RetrofitFactory's client provider can be served by
 * it. A null from the module stops with a NullPointerException.
 */
package com.norrara.di2;

import com.norrara.network2.AuthInterceptor;
import com.norrara.network2.TokenRefreshAuthenticator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * A {@link Factory} for {@link NetworkModule#provideOkHttpClient}.
 */
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;
  private final Provider<AuthInterceptor> authInterceptorProvider;
  private final Provider<TokenRefreshAuthenticator> authenticatorProvider;

  public OkHttpClientFactory(NetworkModule module, Provider<AuthInterceptor> authInterceptorProvider, Provider<TokenRefreshAuthenticator> authenticatorProvider) {
    this.module = module;
    this.authInterceptorProvider = authInterceptorProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor provider is read before the authenticator provider. When
    // TokenAuthenticatorFactory is behind the second, it makes only Lazy handles for ApiService
    // and UserManager, so this call does not recurse into building another client.
    return provideOkHttpClient(module, authInterceptorProvider.get(), authenticatorProvider.get());
  }

  public static OkHttpClientFactory create(NetworkModule module, Provider<AuthInterceptor> authInterceptorProvider, Provider<TokenRefreshAuthenticator> authenticatorProvider) {
    return new OkHttpClientFactory(module, authInterceptorProvider, authenticatorProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance, AuthInterceptor authInterceptor, TokenRefreshAuthenticator authenticator) {
    OkHttpClient value = instance.provideOkHttpClient(authInterceptor, authenticator);
    Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }
}
