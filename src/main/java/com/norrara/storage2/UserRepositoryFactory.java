/*
 * Dagger factory that assembles a UserRepository from preferences, Gson and an API service.
 * Preferences and Gson are fetched from their providers on each get. The API service is wrapped
 * with DoubleCheck.lazy, so it is created only when the repository first asks for it.
 */
package com.norrara.storage2;

import com.google.gson.Gson;

import com.norrara.network.ApiService;
import com.norrara.storage.Preferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepositoryFactory implements Factory<UserRepository> {
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Preferences> preferenceStoreProvider;

    public UserRepositoryFactory(Provider<Preferences> preferenceStoreProvider, Provider<Gson> gsonProvider, Provider<ApiService> apiServiceProvider) {
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.gsonProvider = gsonProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static UserRepositoryFactory create(Provider<Preferences> preferenceStoreProvider, Provider<Gson> gsonProvider, Provider<ApiService> apiServiceProvider) {
        return new UserRepositoryFactory(preferenceStoreProvider, gsonProvider, apiServiceProvider);
    }

    @Override
    public UserRepository get() {
        Preferences preferences = this.preferenceStoreProvider.get();
        Gson gson = this.gsonProvider.get();
        // Each get makes a new repository and a new lazy holder, so one service instance is reused
        // within a repository but not shared across repositories.
        return new UserRepository(preferences, gson, DoubleCheck.lazy(this.apiServiceProvider));
    }
}
