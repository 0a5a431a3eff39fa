/*
 * View model for the splash screen that only reports whether UserManager considers a user logged
 * in, asking it again on every isLoggedIn call.
 */
package com.norrara.presentation.splash;

import com.norrara.presentation.base.BaseViewModel;
import com.norrara.storage.UserManager;

public final class SplashViewModel extends BaseViewModel {
    private final UserManager userManager;

    public SplashViewModel(UserManager userManager) {
        super();
        this.userManager = userManager;
    }

    public final boolean isLoggedIn() {
        return userManager.isLoggedIn();
    }
}
