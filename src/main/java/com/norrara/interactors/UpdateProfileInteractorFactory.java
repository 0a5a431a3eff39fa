/*
 * Dagger Factory creating a fresh UpdateProfileInteractor each time get() is called, using the
 * UserService the provider hands back then.
 */
package com.norrara.interactors;

import com.norrara.api.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateProfileInteractorFactory implements Factory<UpdateProfileInteractor> {
    private final Provider<UserService> repositoryProvider;

    public UpdateProfileInteractorFactory(Provider<UserService> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public UpdateProfileInteractor get() {
        return new UpdateProfileInteractor(this.repositoryProvider.get());
    }

    /**
     * Static equivalent of the constructor; nothing is fetched from the provider until get() runs.
     */
    public static UpdateProfileInteractorFactory create(Provider<UserService> repositoryProvider) {
        return new UpdateProfileInteractorFactory(repositoryProvider);
    }
}
