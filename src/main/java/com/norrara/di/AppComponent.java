/*
 * Declares the graph that injects App, with an abstract builder whose build() returns AppComponent
 * rather than a plain injector.
 */
package com.norrara.di;

import com.norrara.App;

import dagger.android.AndroidInjector;

/**
 * The app's object graph; AppComponentImpl is its hand-written implementation.
 */
public interface AppComponent extends AndroidInjector<App> {
  abstract class Builder extends AndroidInjector.Builder<App> {
    @Override
    public abstract AppComponent build();
  }
}
