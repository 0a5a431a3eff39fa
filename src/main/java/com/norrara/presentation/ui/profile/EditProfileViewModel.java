/*
 * Keeps the edit profile screen's state in live data and runs profile updates as coroutines. The
 * mutable state reaches outside code only read-only through getState. The static access methods
 * hand the gson, the interactor and the mutable state to code outside the class. updateProfile
 * starts a coroutine in the scope given by the base class, and its body is a new update coroutine
 * built from this view model and the user.
 */
package com.norrara.presentation.ui.profile;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norrara.interactors.UpdateProfileInteractor;
import com.norrara.models.User;
import com.norrara.presentation.base.BaseViewModel;

import kotlinx.coroutines.Job;

public final class EditProfileViewModel
extends BaseViewModel {
    final com.google.gson.Gson gson;
    final UpdateProfileInteractor updateProfileInteractor;
    final MutableLiveData<EditProfileViewState> mutableState;
    private final LiveData<EditProfileViewState> state;
    /**
     * Both arguments are checked for null first, so a missing dependency fails here and not on
     * first use.
     */
    public EditProfileViewModel(com.google.gson.Gson gson, UpdateProfileInteractor updateProfileInteractor) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(gson, "gson");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(updateProfileInteractor, "updateProfileInteractor");
        this.gson = gson;
        this.updateProfileInteractor = updateProfileInteractor;
        this.mutableState = new MutableLiveData<>();
        // state and mutableState are one object. Outside code sees only the read-only type, so
        // values are posted through this class or its access methods.
        this.state = this.mutableState;
    }

    /**
     * These static accessors return the package-private fields.
     */
    public static final com.google.gson.Gson accessGson(EditProfileViewModel editProfileViewModel) {
        return editProfileViewModel.gson;
    }

    public static final UpdateProfileInteractor accessUpdateProfileInteractor(EditProfileViewModel editProfileViewModel) {
        return editProfileViewModel.updateProfileInteractor;
    }

    public static final MutableLiveData accessMutableState(EditProfileViewModel editProfileViewModel) {
        return editProfileViewModel.mutableState;
    }

    public final LiveData<EditProfileViewState> getState() {
        return this.state;
    }

    /**
     * A null user throws before anything is launched. The added context is empty, so the coroutine
     * runs under the scope's own context and starts at once. The returned Job lets the caller
     * cancel it or wait on it, and each call makes a fresh update coroutine.
     */
    public final Job updateProfile(User user) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(user, "user");
        return kotlinx.coroutines.BuildersKt.launch(this.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new UpdateProfileCoroutine(this, user).invoke(continuation));
    }
}
