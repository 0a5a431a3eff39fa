/*
 * Runs user registration for the sign-up screen: register launches a coroutine in the view model's
 * scope and returns at once. The fragment reads three streams (loading, errors and the registered
 * event) through read-only LiveData getters. The coroutine reaches the interactor, Gson and the
 * writable streams through the static access methods.
 */
package com.norrara.presentation.signup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.norrara.interactors.RegisterUserInteractor;
import com.norrara.presentation.audio.ErrorField;
import com.norrara.presentation.audio.SingleLiveEvent;
import com.norrara.presentation.base.BaseViewModel;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Holds sign-up state as LiveData: the loading flag, field errors keyed by ErrorField, and a registered
 * event that triggers navigation to home.
 */
public final class CreateAccountViewModel extends BaseViewModel {
    private final RegisterUserInteractor registerUserInteractor;
    private final Gson gson;

    /**
     * Held in mutable form here, but handed to the fragment only as LiveData through the getters
     * below.
     */
    private MutableLiveData<Boolean> loading;
    private SingleLiveEvent<HashMap<ErrorField, String>> errors;
    private SingleLiveEvent<Boolean> registeredEvent;

    // Accessors used by the registration coroutine
    public static final Gson accessGson(CreateAccountViewModel viewModel) {
        return viewModel.gson;
    }

    public static final RegisterUserInteractor accessRegisterUserInteractor(CreateAccountViewModel viewModel) {
        return viewModel.registerUserInteractor;
    }

    public static final SingleLiveEvent accessErrors(CreateAccountViewModel viewModel) {
        return viewModel.errors;
    }

    public static final MutableLiveData accessLoading(CreateAccountViewModel viewModel) {
        return viewModel.loading;
    }

    public static final SingleLiveEvent accessRegisteredEvent(CreateAccountViewModel viewModel) {
        return viewModel.registeredEvent;
    }

    /*
        Launches the registration in the view model's scope.
    */
    public final Job register(String username, String email, String password, String passwordConfirmation) {
        // Each argument must be non-null; a null throws here, before any coroutine is launched.
        Intrinsics.checkParameterIsNotNull(username, "username");
        Intrinsics.checkParameterIsNotNull(email, "email");
        Intrinsics.checkParameterIsNotNull(password, "password");
        Intrinsics.checkParameterIsNotNull(passwordConfirmation, "passwordConfirmation");
        // Returns the Job without waiting for the result, and cancelling the scope from getScope
        // cancels this job too. Each call launches a new coroutine, because no earlier Job is
        // checked.
        return BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RegisterUserCoroutine(this, username, email, password, passwordConfirmation).invoke(continuation));
    }

    public final LiveData<Boolean> getLoading() {
        return this.loading;
    }

    public final LiveData<HashMap<ErrorField, String>> getErrors() {
        return this.errors;
    }

    public final LiveData<Boolean> getRegisteredEvent() {
        return this.registeredEvent;
    }

    /**
     * Built by CreateAccountViewModelFactory with the injected Gson and interactor. loading starts
     * with no value, so LoadingObserver receives nothing until the first update.
     */
    public CreateAccountViewModel(Gson gson, RegisterUserInteractor registerUserInteractor) {
        super();
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        Intrinsics.checkParameterIsNotNull(registerUserInteractor, "registerUserInteractor");
        this.gson = gson;
        this.registerUserInteractor = registerUserInteractor;
        this.loading = new MutableLiveData<>();
        this.registeredEvent = new SingleLiveEvent<>(null, 1, null);
        this.errors = new SingleLiveEvent<>(null, 1, null);
    }
}
