/*
 * Creates a new SocketClient on every get() call, asking each of the four providers for its value
 * at that moment; create() is a static shorthand for the constructor. Because each call builds a
 * separate client, each one has its own socket, flags and message stream.
 */
package com.norrara.network;

import com.google.gson.Gson;

import com.norrara.storage.UserManager;

import dagger.internal.Factory;
import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class SocketClientFactory implements Factory<SocketClient> {
  /**
   * Providers are held instead of values, so dependencies are resolved when get() runs, not when
   * the factory is built.
   */
  private final Provider<Request> socketRequestProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<UserManager> userManagerProvider;

  public SocketClientFactory(Provider<Request> socketRequestProvider,
                             Provider<OkHttpClient> okHttpClientProvider,
                             Provider<Gson> gsonProvider,
                             Provider<UserManager> userManagerProvider) {
    this.socketRequestProvider = socketRequestProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override 
  public SocketClient get() {
    // The providers are read in argument order, and SocketClient's constructor throws if any of
    // the four values is null.
    return new SocketClient(socketRequestProvider.get(), okHttpClientProvider.get(), gsonProvider.get(), userManagerProvider.get());
  }

  public static SocketClientFactory create(Provider<Request> socketRequestProvider,
                                           Provider<OkHttpClient> okHttpClientProvider,
                                           Provider<Gson> gsonProvider,
                                           Provider<UserManager> userManagerProvider) {
    return new SocketClientFactory(socketRequestProvider, okHttpClientProvider, gsonProvider, userManagerProvider);
  }
}
