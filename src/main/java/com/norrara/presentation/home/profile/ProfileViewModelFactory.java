package com.norrara.presentation.home.profile;

import com.norrara.interactors.LogoutInteractor;

import d.a.d_2;
import f.a.a_2;

/**
 * Builds a new HomeProfileViewModel on every get call.
 */
public final class ProfileViewModelFactory implements d_2<HomeProfileViewModel> {
    private final a_2<LogoutInteractor> logoutInteractorProvider;

    public ProfileViewModelFactory(a_2<LogoutInteractor> logoutInteractorProvider) {
        this.logoutInteractorProvider = logoutInteractorProvider;
    }

    public static ProfileViewModelFactory create(a_2<LogoutInteractor> logoutInteractorProvider) {
        return new ProfileViewModelFactory(logoutInteractorProvider);
    }

    @Override
    public HomeProfileViewModel get() {
        // The interactor is fetched from the provider on each call, not cached here.
        return new HomeProfileViewModel(this.logoutInteractorProvider.get());
    }
}
