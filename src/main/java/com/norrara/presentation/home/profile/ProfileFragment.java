/*
 * Shows the profile tab by inflating fragment_home_profile. The first call to
 * getHomeProfileViewModel creates HomeProfileViewModel through HomeProfileViewModelInitializer.
 * Once the activity is created, the fragment watches the view model's logged-out flag with
 * ProfileLoggedOutObserver. That observer replaces the screen with the splash fragment. Destroying
 * the view empties the view cache.
 */
package com.norrara.presentation.home.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrara.presentation.R;
import com.norrara.presentation.base.BaseFragment;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;

import java.util.HashMap;

public final class ProfileFragment extends BaseFragment {
    static final KProperty[] delegates = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProfileFragment.class), "homeProfileViewModel", "getHomeProfileViewModel()Lcom/norrara/presentation/home/profile/HomeProfileViewModel;"))};
    private HashMap viewCache;
    /**
     * Runs HomeProfileViewModelInitializer on the first getValue call, then returns that same
     * instance on every later call.
     */
    private final Lazy viewModelDelegate = LazyKt.lazy(new HomeProfileViewModelInitializer(this));

    private final HomeProfileViewModel getHomeProfileViewModel() {
        Lazy lazy = this.viewModelDelegate;
        KProperty property = delegates[0];
        // The result comes only from the Lazy; delegates[0] merely describes the property.
        return (HomeProfileViewModel) lazy.getValue();
    }

    private final void initViews() {
    }

    private final void observeLogout() {
        // With the fragment's view as lifecycle owner, delivery stops when the view is destroyed, so
        // the observer needs no manual removal.
        getHomeProfileViewModel().getLoggedOut().observe(getViewLifecycleOwner(), new ProfileLoggedOutObserver<>(this));
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // Runs after onCreateView, so the view lifecycle owner that observeLogout needs already
        // exists.
        super.onActivityCreated(bundle);
        initViews();
        observeLogout();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_home_profile, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewState();
    }

    @Override
    public void clearViewState() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
