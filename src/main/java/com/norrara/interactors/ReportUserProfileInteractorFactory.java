/*
 * Dagger Factory that returns a new ReportUserProfileInteractor on every get(), each receiving the
 * UserService supplied by the provider at that moment.
 */
package com.norrara.interactors;

import com.norrara.api.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportUserProfileInteractorFactory implements Factory<ReportUserProfileInteractor> {
    private final Provider<UserService> repositoryProvider;

    public ReportUserProfileInteractorFactory(Provider<UserService> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ReportUserProfileInteractor get() {
        // No interactor is cached; sharing of the UserService depends only on the provider.
        return new ReportUserProfileInteractor(this.repositoryProvider.get());
    }

    public static ReportUserProfileInteractorFactory create(Provider<UserService> repositoryProvider) {
        return new ReportUserProfileInteractorFactory(repositoryProvider);
    }
}
