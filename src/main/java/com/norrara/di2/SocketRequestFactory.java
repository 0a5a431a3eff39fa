package com.norrara.di2;

import d.a.d_2;
import d.a.g_2;
import f.a.a_2;

import h.M;

/**
 * A {@link d_2} for {@link NetworkModule2#buildSocketRequest(String)}.
 */
public final class SocketRequestFactory implements d_2<M> {
  private final NetworkModule2 networkModule;
  private final a_2<String> baseSocketUrlProvider;

  public SocketRequestFactory(NetworkModule2 networkModule,
                              a_2<String> baseSocketUrlProvider) {
    this.networkModule = networkModule;
    this.baseSocketUrlProvider = baseSocketUrlProvider;
  }

  @Override 
  public M get() {
    // The URL is pulled from its provider on each get(), so each call builds a new request.
    return provideSocketRequest(networkModule, baseSocketUrlProvider.get());
  }

  public static SocketRequestFactory create(
          NetworkModule2 networkModule, a_2<String> baseSocketUrlProvider) {
    return new SocketRequestFactory(networkModule, baseSocketUrlProvider);
  }

  /**
   * Static, so a request can be built from a plain URL without a factory or provider.
   */
  public static M provideSocketRequest(NetworkModule2 instance, String baseSocketUrl) {
    M request = instance.buildSocketRequest(baseSocketUrl);
    g_2.a(request, "Cannot return null from a non-@Nullable @Provides method");
    return request;
  }
}
