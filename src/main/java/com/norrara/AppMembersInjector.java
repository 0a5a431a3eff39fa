/*
 * Holds one AppInitializer and writes it into an App's initializer field, the field App.onCreate
 * reads before doing any setup.
 */
package com.norrara;

import com.norrara.init.AppInitializer;

import dagger.MembersInjector;

public final class AppMembersInjector implements MembersInjector<App> {
    private final AppInitializer appInitializer;

    public AppMembersInjector(AppInitializer appInitializer) {
        this.appInitializer = appInitializer;
    }

    @Override
    public void injectMembers(App instance) {
        injectAppInitializer(instance, appInitializer);
    }

    /**
     * Must run before App.onCreate reads the field, since onCreate throws if it is still null.
     */
    public static void injectAppInitializer(App instance, AppInitializer appInitializer) {
        instance.initializer = appInitializer;
    }
}
