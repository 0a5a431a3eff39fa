/*
 * Holds the profile screen's logged-out state: a private MutableLiveData of Boolean is exposed to
 * observers only as read-only LiveData. A logout interactor is supplied through the constructor.
 */
package com.norrara.presentation.home.profile;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norrara.interactors.LogoutInteractor;
import com.norrara.presentation.base.BaseViewModel;

public final class HomeProfileViewModel extends BaseViewModel {
    private final LiveData<Boolean> loggedOut;
    private final LogoutInteractor logoutInteractor;
    private final MutableLiveData<Boolean> mutableLoggedOut;

    public final LiveData<Boolean> getLoggedOut() {
        return this.loggedOut;
    }

    public HomeProfileViewModel(LogoutInteractor logoutInteractor) {
        this.logoutInteractor = logoutInteractor;
        this.mutableLoggedOut = new MutableLiveData<>();
        // Same object as mutableLoggedOut, typed as LiveData so observers can read values but not
        // post them.
        this.loggedOut = this.mutableLoggedOut;
    }
}
