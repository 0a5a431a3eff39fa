/*
 * Dagger Factory building one new LoginInteractor per get() from the provider's UserService, with
 * no instance kept between calls.
 */
package com.norrara.interactors;

import com.norrara.api.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginInteractorFactory implements Factory<LoginInteractor> {
    private final Provider<UserService> repositoryProvider;

    public LoginInteractorFactory(Provider<UserService> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public LoginInteractor get() {
        // The provider is asked again on each call rather than once at construction.
        return new LoginInteractor(this.repositoryProvider.get());
    }

    public static LoginInteractorFactory create(Provider<UserService> repositoryProvider) {
        return new LoginInteractorFactory(repositoryProvider);
    }
}
