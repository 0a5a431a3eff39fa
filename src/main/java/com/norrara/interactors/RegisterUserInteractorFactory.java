/*
 * Dagger Factory yielding a new RegisterUserInteractor from each get(), built around the
 * UserService the provider returns at that call.
 */
package com.norrara.interactors;

import com.norrara.api.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterUserInteractorFactory implements Factory<RegisterUserInteractor> {
    private final Provider<UserService> repositoryProvider;

    public RegisterUserInteractorFactory(Provider<UserService> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public RegisterUserInteractor get() {
        return new RegisterUserInteractor(this.repositoryProvider.get());
    }

    /**
     * Static helper identical to the constructor; the provider is only queried later, inside
     * get().
     */
    public static RegisterUserInteractorFactory create(Provider<UserService> repositoryProvider) {
        return new RegisterUserInteractorFactory(repositoryProvider);
    }
}
