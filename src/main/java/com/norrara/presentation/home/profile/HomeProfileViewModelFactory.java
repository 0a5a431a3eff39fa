/*
 * Dagger factory that makes HomeProfileViewModel from a LogoutInteractor provider whenever the
 * graph asks for the view model.
 */
package com.norrara.presentation.home.profile;

import com.norrara.interactors.LogoutInteractor;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new HomeProfileViewModel on every get call.
 */
public final class HomeProfileViewModelFactory implements Factory<HomeProfileViewModel> {
    private final Provider<LogoutInteractor> logoutInteractorProvider;

    public HomeProfileViewModelFactory(Provider<LogoutInteractor> logoutInteractorProvider) {
        this.logoutInteractorProvider = logoutInteractorProvider;
    }

    /**
     * Static creator with the same effect as the constructor, in the usual shape of Dagger
     * factories.
     */
    public static HomeProfileViewModelFactory create(Provider<LogoutInteractor> logoutInteractorProvider) {
        return new HomeProfileViewModelFactory(logoutInteractorProvider);
    }

    @Override
    public HomeProfileViewModel get() {
        // The interactor is fetched from the provider on each call, not cached here.
        return new HomeProfileViewModel(this.logoutInteractorProvider.get());
    }
}
