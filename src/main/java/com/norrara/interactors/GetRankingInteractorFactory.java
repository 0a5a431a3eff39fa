/*
 * Dagger Factory whose get() constructs a new GetRankingInteractor each time, passing the
 * UserService obtained from its provider.
 */
package com.norrara.interactors;

import com.norrara.api.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRankingInteractorFactory implements Factory<GetRankingInteractor> {
    private final Provider<UserService> repositoryProvider;

    public GetRankingInteractorFactory(Provider<UserService> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetRankingInteractor get() {
        // No caching: two get() calls give two distinct interactors, and the provider decides
        // whether they share a UserService.
        return new GetRankingInteractor(this.repositoryProvider.get());
    }

    public static GetRankingInteractorFactory create(Provider<UserService> repositoryProvider) {
        return new GetRankingInteractorFactory(repositoryProvider);
    }
}
