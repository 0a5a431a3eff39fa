package com.norrara.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link NetworkModule2#provideBaseSocketUrl()}.
 */
public final class BaseSocketUrlFactory implements Factory<String> {
  private final NetworkModule2 networkModule;

  public BaseSocketUrlFactory(NetworkModule2 networkModule) {
    this.networkModule = networkModule;
  }

  @Override 
  public String get() {
    // Nothing is cached, so every get() asks the module again.
    return provideBaseSocketUrl(networkModule);
  }

  public static BaseSocketUrlFactory create(NetworkModule2 networkModule) {
    return new BaseSocketUrlFactory(networkModule);
  }

  /**
   * Static entry point, usable without a factory instance. The result goes through g_2.a before it
   * is returned.
   */
  public static String provideBaseSocketUrl(NetworkModule2 instance) {
    String baseSocketUrl = instance.provideBaseSocketUrl();
    Preconditions.checkNotNull(baseSocketUrl, "Cannot return null from a non-@Nullable @Provides method");
    return baseSocketUrl;
  }
}
