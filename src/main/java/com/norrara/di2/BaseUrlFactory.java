/*
 * Supplies the Retrofit base URL by asking NetworkModule, which reads the norrara.server property
 * and falls back to a local default.
 */
package com.norrara.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link NetworkModule#provideBaseUrl}.
 */
public final class BaseUrlFactory implements Factory<String> {
  private final NetworkModule module;

  public BaseUrlFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideBaseUrl(module);
  }

  public static BaseUrlFactory create(NetworkModule module) {
    return new BaseUrlFactory(module);
  }

  public static String provideBaseUrl(NetworkModule instance) {
    String value = instance.provideBaseUrl();
    // serverUrl() passes a non-null default to System.getProperty, so with this module the check
    // never fails.
    Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }
}
