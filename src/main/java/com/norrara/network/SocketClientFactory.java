package com.norrara.network;

import c.a.b.q;

import com.norrara.storage.UserManager;

import d.a.d_2;
import f.a.a_2;

import h.J;
import h.M;

public final class SocketClientFactory implements d_2<SocketClient> {
  private final a_2<M> socketRequestProvider;
  private final a_2<J> okHttpClientProvider;
  private final a_2<q> gsonProvider;
  private final a_2<UserManager> userManagerProvider;

  public SocketClientFactory(a_2<M> socketRequestProvider,
                             a_2<J> okHttpClientProvider,
                             a_2<q> gsonProvider,
                             a_2<UserManager> userManagerProvider) {
    this.socketRequestProvider = socketRequestProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override 
  public SocketClient get() {
    // Each get() builds a new SocketClient with its own message stream and flags, so subscribers
    // of one client receive nothing sent through another.
    return new SocketClient(socketRequestProvider.get(), okHttpClientProvider.get(), gsonProvider.get(), userManagerProvider.get());
  }

  /**
   * Providers are only stored here and are resolved later, in get().
   */
  public static SocketClientFactory create(a_2<M> socketRequestProvider,
                                           a_2<J> okHttpClientProvider,
                                           a_2<q> gsonProvider,
                                           a_2<UserManager> userManagerProvider) {
    return new SocketClientFactory(socketRequestProvider, okHttpClientProvider, gsonProvider, userManagerProvider);
  }
}
