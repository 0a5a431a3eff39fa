/*
 * Dagger Factory that builds a new LogoutInteractor on every get() from two providers, a
 * UserService and a Preferences, neither of which is cached here.
 */
package com.norrara.interactors;

import com.norrara.api.UserService;
import com.norrara.storage.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutInteractorFactory implements Factory<LogoutInteractor> {
    private final Provider<Preferences> preferencesProvider;
    private final Provider<UserService> repositoryProvider;

    public LogoutInteractorFactory(Provider<UserService> repositoryProvider, Provider<Preferences> preferencesProvider) {
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public LogoutInteractor get() {
        // Argument order must match LogoutInteractor's constructor: the UserService comes first,
        // then Preferences, even though the fields are declared the other way round.
        return new LogoutInteractor(this.repositoryProvider.get(), this.preferencesProvider.get());
    }

    public static LogoutInteractorFactory create(Provider<UserService> repositoryProvider, Provider<Preferences> preferencesProvider) {
        return new LogoutInteractorFactory(repositoryProvider, preferencesProvider);
    }
}
