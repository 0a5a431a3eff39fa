/*
 * Splash screen that waits for NStack setup and then routes to home or welcome. Once the activity
 * is created, it hands a callback to NStackHelper. When the callback runs, the lazily obtained
 * SplashViewModel reports login state, and setCurrentFragment shows HomeFragment for a logged-in
 * user or WelcomeFragment otherwise.
 */
package com.norrara.presentation.splash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.norrara.presentation.R;
import com.norrara.presentation.audio.NStackHelper;
import com.norrara.presentation.base.BaseFragment;
import com.norrara.presentation.home.HomeFragment;
import com.norrara.presentation.welcome.WelcomeFragment;
import com.norrara.presentation.util.FragmentExtensionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import java.util.HashMap;

public final class SplashFragment extends BaseFragment {
    // Cache of views looked up by id
    private HashMap<Integer, View> viewCache;
    /**
     * Resolved on the first getValue, which happens only inside checkUserAndNavigate, so the
     * ViewModelProviders lookup runs once per fragment instance.
     */
    private final Lazy<ViewModel> splashViewModel = LazyKt.lazy(new SplashViewModelLazy(this));

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Navigation waits for this callback, so the route is chosen only when NStackHelper
        // invokes it; returning Unit satisfies the Kotlin function type.
        NStackHelper.setupNstack(this, () -> {
            checkUserAndNavigate();
            return Unit.INSTANCE;
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_splash, group, false);
    }

    private SplashViewModel getSplashViewModel() {
        return (SplashViewModel) splashViewModel.getValue();
    }

    private void checkUserAndNavigate() {
        // Login state is read at the moment the callback fires, and a new destination fragment is
        // built on each call.
        Fragment screenToShow = getSplashViewModel().isLoggedIn() ? new HomeFragment() : new WelcomeFragment();

        FragmentExtensionsKt.setCurrentFragment$default(this, screenToShow, true, null, 4, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views so none outlive the destroyed view hierarchy.
        clearViewState();
    }

    @Override
    public void clearViewState() {
        HashMap<Integer, View> cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}
