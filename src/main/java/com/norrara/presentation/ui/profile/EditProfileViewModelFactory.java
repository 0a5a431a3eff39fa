/*
 * Builds edit profile view models for dependency injection, taking gson and the update interactor
 * from their providers on each get call, so every call yields a new view model.
 */
package com.norrara.presentation.ui.profile;

import com.norrara.interactors.UpdateProfileInteractor;

public final class EditProfileViewModelFactory implements dagger.internal.Factory<EditProfileViewModel> {
    private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;
    private final javax.inject.Provider<UpdateProfileInteractor> updateProfileInteractorProvider;

    public EditProfileViewModelFactory(javax.inject.Provider<com.google.gson.Gson> gsonProvider, javax.inject.Provider<UpdateProfileInteractor> updateProfileInteractorProvider) {
        this.gsonProvider = gsonProvider;
        this.updateProfileInteractorProvider = updateProfileInteractorProvider;
    }

    /**
     * Only wraps the two providers in a new factory; no value is fetched until get is called.
     */
    public static EditProfileViewModelFactory create(javax.inject.Provider<com.google.gson.Gson> gsonProvider, javax.inject.Provider<UpdateProfileInteractor> updateProfileInteractorProvider) {
        return new EditProfileViewModelFactory(gsonProvider, updateProfileInteractorProvider);
    }

    @Override
    public EditProfileViewModel get() {
        return new EditProfileViewModel(this.gsonProvider.get(), this.updateProfileInteractorProvider.get());
    }
}
