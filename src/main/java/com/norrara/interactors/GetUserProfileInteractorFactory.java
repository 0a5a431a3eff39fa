/*
 * Dagger Factory that makes a new GetUserProfileInteractor on every get(), handing it the
 * UserService its provider returns at that call.
 */
package com.norrara.interactors;

import com.norrara.api.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserProfileInteractorFactory implements Factory<GetUserProfileInteractor> {
    private final Provider<UserService> repositoryProvider;

    public GetUserProfileInteractorFactory(Provider<UserService> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetUserProfileInteractor get() {
        return new GetUserProfileInteractor(this.repositoryProvider.get());
    }

    /**
     * Static equivalent of the constructor; nothing is resolved from the provider until get() is
     * invoked.
     */
    public static GetUserProfileInteractorFactory create(Provider<UserService> repositoryProvider) {
        return new GetUserProfileInteractorFactory(repositoryProvider);
    }
}
