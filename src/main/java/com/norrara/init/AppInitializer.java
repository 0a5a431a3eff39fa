/*
 * AppInitializerImpl implements it, using the App to start NStack.
 */
package com.norrara.init;

import com.norrara.App;

/**
 * Sets up the app-wide tools once, when the App is created.
 */
public interface AppInitializer {
    void initialize(App app);
}
