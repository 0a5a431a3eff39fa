package com.norrara.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link SocketModule#provideBaseSocketUrl()}.
 */
public final class BaseSocketUrlFactory implements Factory<String> {
  private final SocketModule socketModule;

  public BaseSocketUrlFactory(SocketModule socketModule) {
    this.socketModule = socketModule;
  }

  @Override 
  public String get() {
    // Nothing is cached, so every get() asks the module again.
    return provideBaseSocketUrl(socketModule);
  }

  public static BaseSocketUrlFactory create(SocketModule socketModule) {
    return new BaseSocketUrlFactory(socketModule);
  }

  /**
   * Static entry point, usable without a factory instance. The result goes through Preconditions.checkNotNull before it
   * is returned.
   */
  public static String provideBaseSocketUrl(SocketModule instance) {
    String baseSocketUrl = instance.provideBaseSocketUrl();
    Preconditions.checkNotNull(baseSocketUrl, "Cannot return null from a non-@Nullable @Provides method");
    return baseSocketUrl;
  }
}
