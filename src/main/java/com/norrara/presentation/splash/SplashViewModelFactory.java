/*
 * Dagger factory producing a new SplashViewModel on each get() call from the injected UserManager
 * provider; create is a static wrapper around the constructor.
 */
package com.norrara.presentation.splash;

import com.norrara.storage.UserManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SplashViewModelFactory implements Factory<SplashViewModel> {
    private final Provider<UserManager> userManagerProvider;

    public SplashViewModelFactory(Provider<UserManager> userManagerProvider) {
        this.userManagerProvider = userManagerProvider;
    }

    public static SplashViewModelFactory create(Provider<UserManager> userManagerProvider) {
        return new SplashViewModelFactory(userManagerProvider);
    }

    @Override
    public SplashViewModel get() {
        // The provider is consulted on every call, so whether UserManager is shared is decided by
        // its binding, not here.
        return new SplashViewModel(userManagerProvider.get());
    }
}
