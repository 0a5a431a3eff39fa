/*
 * Runs startup setup once the App exists: logging first, then NStack configured and started.
 */
package com.norrara.init;

import com.norrara.App;
import com.norrara.di2.NetworkModule;
import com.norrara.presentation.strings.RoastStrings;

import dk.nodes.nstack.kotlin.NStack;

import timber.log.Timber;

public final class AppInitializerImpl implements AppInitializer {
    /**
     * Plants Timber's debug tree and starts NStack with the app's texts, its address set to the
     * app's server.
     */
    @Override
    public void initialize(App app) {
        // Each call adds another tree, so initializing twice would log every line twice.
        Timber.plant(new Timber.DebugTree());
        NStack.INSTANCE.setBaseUrl(NetworkModule.serverUrl().replaceAll("/$", ""));
        NStack.INSTANCE.setTranslationClass(RoastStrings.class);
        NStack.INSTANCE.init(app);
    }
}
