package com.norrara;

import com.norrara.init.AppInitializer;

import dagger.MembersInjector;

public final class AppMembersInjector implements MembersInjector<App> {
    /**
     * App.initializer is public, so it is assigned here directly, without reflection.
     */
    public static void injectAppInitializer(App instance, AppInitializer appInitializer) {
        instance.initializer = appInitializer;
    }
}
