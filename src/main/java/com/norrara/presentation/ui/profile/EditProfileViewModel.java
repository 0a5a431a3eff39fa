package com.norrara.presentation.ui.profile;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norrara.interactors.UpdateProfileInteractor;
import com.norrara.models.User;
import com.norrara.presentation.base.BaseViewModel;

import kotlinx.coroutines.X;

public final class EditProfileViewModel
extends BaseViewModel {
    private final c.a.b.q gson;
    private final UpdateProfileInteractor updateProfileInteractor;
    private final MutableLiveData<EditProfileViewState> mutableState;
    private final LiveData<EditProfileViewState> state;
    public EditProfileViewModel(c.a.b.q gson, UpdateProfileInteractor updateProfileInteractor) {
        g.f.b.j_2.b(gson, "gson");
        g.f.b.j_2.b(updateProfileInteractor, "updateProfileInteractor");
        this.gson = gson;
        this.updateProfileInteractor = updateProfileInteractor;
        this.mutableState = new MutableLiveData<>();
        // state and mutableState are one object. Outside code sees only the read-only type, so
        // values are posted through this class or its access$ methods.
        this.state = this.mutableState;
    }

    /**
     * These static accessors let UpdateProfileCoroutine and other classes reach the private
     * fields.
     */
    public static final c.a.b.q access$getGson$p(EditProfileViewModel editProfileViewModel) {
        return editProfileViewModel.gson;
    }

    public static final UpdateProfileInteractor access$getUpdateProfileInteractor$p(EditProfileViewModel editProfileViewModel) {
        return editProfileViewModel.updateProfileInteractor;
    }

    public static final MutableLiveData access$getMutableState$p(EditProfileViewModel editProfileViewModel) {
        return editProfileViewModel.mutableState;
    }

    public final LiveData<EditProfileViewState> getState() {
        return this.state;
    }

    /**
     * Hands this view model, the user and getScope() to UpdateProfileCoroutine. Any new state
     * comes from that coroutine, not from this method.
     */
    public final X updateProfile(User user) {
        g.f.b.j_2.b(user, "user");
        return kotlinx.coroutines.c_2.a(this.getScope(), null, null, new UpdateProfileCoroutine(this, user, null), 3, null);
    }
}
