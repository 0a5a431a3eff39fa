/*
 * Dagger factory that builds a new CreateAccountViewModel on each get call. It asks both providers
 * for their Gson and RegisterUserInteractor at that moment. The static create method and the
 * public constructor build the same factory.
 */
package com.norrara.presentation.signup;

import com.google.gson.Gson;
import com.norrara.interactors.RegisterUserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAccountViewModelFactory implements Factory<CreateAccountViewModel> {
    private final Provider<Gson> gsonProvider;
    private final Provider<RegisterUserInteractor> interactorProvider;

    @Override
    public CreateAccountViewModel get() {
        // The providers are read on each call rather than at construction, so each view model gets
        // whatever instances the providers return at that time.
        return new CreateAccountViewModel(this.gsonProvider.get(), this.interactorProvider.get());
    }

    public static CreateAccountViewModelFactory create(Provider<Gson> gsonProvider, Provider<RegisterUserInteractor> interactorProvider) {
        return new CreateAccountViewModelFactory(gsonProvider, interactorProvider);
    }

    public CreateAccountViewModelFactory(Provider<Gson> gsonProvider, Provider<RegisterUserInteractor> interactorProvider) {
        this.gsonProvider = gsonProvider;
        this.interactorProvider = interactorProvider;
    }
}
