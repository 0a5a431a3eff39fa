/*
 * Dagger Factory that builds a new BlockUserInteractor on every get(), never caching one, from
 * whatever UserService the provider returns.
 */
package com.norrara.interactors;

import com.norrara.api.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockUserInteractorFactory implements Factory<BlockUserInteractor> {
    private final Provider<UserService> repositoryProvider;

    public BlockUserInteractorFactory(Provider<UserService> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public BlockUserInteractor get() {
        // The provider is queried on each call, so its own scope decides whether interactors share
        // a UserService.
        return new BlockUserInteractor(this.repositoryProvider.get());
    }

    public static BlockUserInteractorFactory create(Provider<UserService> repositoryProvider) {
        return new BlockUserInteractorFactory(repositoryProvider);
    }
}
