/*
 * Supplies the OkHttp Request for the socket connection. get() reads the base URL from its
 * provider on every call and passes it to SocketModule.buildSocketRequest. The static
 * provideSocketRequest does the same for a caller that already holds a URL, and a null result from
 * the module fails with a NullPointerException thrown by Preconditions.
 */
package com.norrara.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.Request;

/**
 * A {@link Factory} for {@link SocketModule#buildSocketRequest(String)}.
 */
public final class SocketRequestFactory implements Factory<Request> {
  private final SocketModule socketModule;
  private final Provider<String> baseSocketUrlProvider;

  public SocketRequestFactory(SocketModule socketModule,
                              Provider<String> baseSocketUrlProvider) {
    this.socketModule = socketModule;
    this.baseSocketUrlProvider = baseSocketUrlProvider;
  }

  @Override 
  public Request get() {
    // The URL is fetched from the provider at call time, not when the factory is built.
    return provideSocketRequest(socketModule, baseSocketUrlProvider.get());
  }

  public static SocketRequestFactory create(
          SocketModule socketModule, Provider<String> baseSocketUrlProvider) {
    return new SocketRequestFactory(socketModule, baseSocketUrlProvider);
  }

  public static Request provideSocketRequest(SocketModule instance, String baseSocketUrl) {
    Request request = instance.buildSocketRequest(baseSocketUrl);
    Preconditions.checkNotNull(request, "Cannot return null from a non-@Nullable @Provides method");
    return request;
  }
}
