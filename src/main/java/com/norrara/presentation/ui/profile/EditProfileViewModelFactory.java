package com.norrara.presentation.ui.profile;

import com.norrara.interactors.UpdateProfileInteractor;

/**
 * Each get call builds a new EditProfileViewModel, reading both held references at call time
 * rather than at construction.
 */
public final class EditProfileViewModelFactory implements d.a.d_2<EditProfileViewModel> {
    private final f.a.a_2<c.a.b.q> gsonProvider;
    private final f.a.a_2<UpdateProfileInteractor> updateProfileInteractorProvider;

    public EditProfileViewModelFactory(f.a.a_2<c.a.b.q> gsonProvider, f.a.a_2<UpdateProfileInteractor> updateProfileInteractorProvider) {
        this.gsonProvider = gsonProvider;
        this.updateProfileInteractorProvider = updateProfileInteractorProvider;
    }

    public static EditProfileViewModelFactory create(f.a.a_2<c.a.b.q> gsonProvider, f.a.a_2<UpdateProfileInteractor> updateProfileInteractorProvider) {
        return new EditProfileViewModelFactory(gsonProvider, updateProfileInteractorProvider);
    }

    @Override
    public EditProfileViewModel get() {
        return new EditProfileViewModel(this.gsonProvider.get(), this.updateProfileInteractorProvider.get());
    }
}
