/*
 * Exposes the App as a Context. get() returns whatever the App provider returns, widened to
 * Context, with no null check or caching of its own.
 */
package com.norrara.di2;

import android.content.Context;

import com.norrara.App;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A {@link Factory} for the application context, which is the App itself.
 */
public final class ContextFactory implements Factory<Context> {
  private final Provider<App> appProvider;

  public ContextFactory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return appProvider.get();
  }

  public static ContextFactory create(Provider<App> appProvider) {
    return new ContextFactory(appProvider);
  }
}
