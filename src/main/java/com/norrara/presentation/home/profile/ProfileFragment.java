package com.norrara.presentation.home.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrara.presentation.R;
import com.norrara.presentation.base.BaseFragment;

import g.f.b.s;
import g.f.b.v;
import g.g_2;
import g.i.l;
import g.i_2;

import java.util.HashMap;

public final class ProfileFragment extends BaseFragment {
    static final l[] delegates = {v.a(new s(v.a(ProfileFragment.class), "homeProfileViewModel", "getHomeProfileViewModel()Lcom/norrara/presentation/ui/home/profile/HomeProfileViewModel;"))};
    private HashMap viewCache;
    private final g_2 viewModel$delegate = i_2.a(new ProfileViewModelInitializer(this));

    private final HomeProfileViewModel getHomeProfileViewModel() {
        g_2 lazy = this.viewModel$delegate;
        l property = delegates[0];
        return (HomeProfileViewModel) lazy.getValue();
    }

    private final void initViews() {
    }

    private final void observeLogout() {
        // With the fragment as lifecycle owner, delivery stops when the fragment is destroyed, so
        // the observer needs no manual removal.
        getHomeProfileViewModel().getLoggedOut().observe(this, new ProfileLoggedOutObserver<>(this));
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        initViews();
        observeLogout();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_home_profile, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views so no reference to the destroyed view hierarchy outlives it.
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
