/*
 * Dagger factory that builds a new SharedPreferencesStore from the provided context on every get
 * call. Nothing is cached here, so each call reads the context provider again and creates a fresh
 * store.
 */
package com.norrara.storage2;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesStoreFactory implements Factory<SharedPreferencesStore> {
    private final Provider<Context> contextProvider;

    public SharedPreferencesStoreFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SharedPreferencesStoreFactory create(Provider<Context> contextProvider) {
        return new SharedPreferencesStoreFactory(contextProvider);
    }

    @Override
    public SharedPreferencesStore get() {
        return new SharedPreferencesStore(this.contextProvider.get());
    }
}
