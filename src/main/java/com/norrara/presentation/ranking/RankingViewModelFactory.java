/*
 * Dagger factory that builds a RankingViewModel from two providers. Each get() call asks both
 * providers for an instance and constructs a new view model, which starts its first ranking fetch
 * right away. create is a static shortcut for the constructor.
 */
package com.norrara.presentation.ranking;

import com.norrara.interactors.GetRankingInteractor;
import com.norrara.storage.UserManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RankingViewModelFactory implements Factory<RankingViewModel> {
    private final Provider<GetRankingInteractor> rankingInteractorProvider;
    private final Provider<UserManager> userManagerProvider;

    public RankingViewModelFactory(
            Provider<GetRankingInteractor> rankingInteractorProvider,
            Provider<UserManager> userManagerProvider) {
        this.rankingInteractorProvider = rankingInteractorProvider;
        this.userManagerProvider = userManagerProvider;
    }

    public static RankingViewModelFactory create(
            Provider<GetRankingInteractor> rankingInteractorProvider,
            Provider<UserManager> userManagerProvider) {
        return new RankingViewModelFactory(rankingInteractorProvider, userManagerProvider);
    }

    @Override
    public RankingViewModel get() {
        // A new view model on every call; whether the interactor and user manager are shared
        // depends on how the providers are bound.
        return new RankingViewModel(rankingInteractorProvider.get(), userManagerProvider.get());
    }
}
