package com.norrara.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.Request;

/**
 * A {@link Factory} for {@link NetworkModule2#buildSocketRequest(String)}.
 */
public final class SocketRequestFactory implements Factory<Request> {
  private final NetworkModule2 networkModule;
  private final Provider<String> baseSocketUrlProvider;

  public SocketRequestFactory(NetworkModule2 networkModule,
                              Provider<String> baseSocketUrlProvider) {
    this.networkModule = networkModule;
    this.baseSocketUrlProvider = baseSocketUrlProvider;
  }

  @Override 
  public Request get() {
    // The URL is pulled from its provider on each get(), so each call builds a new request.
    return provideSocketRequest(networkModule, baseSocketUrlProvider.get());
  }

  public static SocketRequestFactory create(
          NetworkModule2 networkModule, Provider<String> baseSocketUrlProvider) {
    return new SocketRequestFactory(networkModule, baseSocketUrlProvider);
  }

  /**
   * Static, so a request can be built from a plain URL without a factory or provider.
   */
  public static Request provideSocketRequest(NetworkModule2 instance, String baseSocketUrl) {
    Request request = instance.buildSocketRequest(baseSocketUrl);
    Preconditions.checkNotNull(request, "Cannot return null from a non-@Nullable @Provides method");
    return request;
  }
}
