/*
 * Welcome screen with a three-page swipeable intro and buttons to sign up or log in. After the
 * activity is created, it attaches WelcomePagerAdapter to the pager through the child fragment
 * manager and links the tab dots to it. It then wires the sign-up button to
 * TermsAndConditionsFragment and the login button to LoginFragment. Views are looked up through
 * findCachedViewById, whose cache is cleared when the view is destroyed.
 */
package com.norrara.presentation.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.norrara.presentation.R;
import com.norrara.presentation.base.BaseFragment;
import com.norrara.presentation.login.LoginFragment;
import com.norrara.presentation.signup.TermsAndConditionsFragment;
import com.norrara.presentation.util.FragmentExtensionsKt;

import java.util.HashMap;

public final class WelcomeFragment extends BaseFragment {
    // Cache of views looked up by id
    private HashMap<Integer, View> viewCache;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both steps run after onCreateView has returned the layout, since findCachedViewById
        // needs getView() to be non-null.
        setupViewPager();
        setupButtons();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_welcome, group, false);
    }

    private void setupButtons() {
        ((MaterialButton) findCachedViewById(R.id.welcomeBtnSignUp)).setOnClickListener(view ->
                FragmentExtensionsKt.setCurrentFragment$default(this, new TermsAndConditionsFragment(), false, null, 6, null));
        ((Button) findCachedViewById(R.id.welcomeBtnLogin)).setOnClickListener(view ->
                FragmentExtensionsKt.setCurrentFragment$default(this, new LoginFragment(), false, null, 6, null));
    }

    private void setupViewPager() {
        ViewPager welcomeViewPager = (ViewPager) findCachedViewById(R.id.welcomeViewPager);
        // Using the child fragment manager ties the page fragments to this fragment's lifecycle
        // rather than the activity's.
        FragmentManager childFragmentManager = getChildFragmentManager();
        welcomeViewPager.setAdapter(new WelcomePagerAdapter(childFragmentManager));
        ((TabLayout) findCachedViewById(R.id.welcomeTabDots)).setupWithViewPager((ViewPager) findCachedViewById(R.id.welcomeViewPager));
    }

    /**
     * Creates the cache on first use, then returns a cached view or finds it under the root view
     * and stores it. With no root view it returns null and stores nothing. A lookup that finds
     * nothing is stored as null, which reads as a miss, so the next call searches again.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here stops the cache from handing back views of a destroyed hierarchy once the
        // view is recreated.
        clearViewState();
    }

    @Override
    public void clearViewState() {
        HashMap<Integer, View> cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}
