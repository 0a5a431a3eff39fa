/*
 * Turns a bottom navigation selection in HomeFragment into a switch of the shown child fragment,
 * using the fragments that HomeFragment caches.
 */
package com.norrara.presentation.home;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norrara.presentation.R;

import kotlin.jvm.internal.Intrinsics;

final class HomeBottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    final HomeFragment fragment;

    @Override
    public final boolean onNavigationItemSelected(MenuItem it) {
        Intrinsics.checkParameterIsNotNull(it, "it");

        // Returning true lets the view mark the tapped item as selected; an unknown item id
        // returns false and leaves the selection as it was.
        boolean handled = true;
        int itemId = it.getItemId();
        if (itemId == R.id.homeMenuRoast) {
            // Throws if HomeFragment has not yet built its cached fragments.
            HomeFragment.accessSetNavigationFragment(fragment, HomeFragment.getRoastFragment(fragment));
        } else if (itemId == R.id.homeMenuProfile) {
            HomeFragment.accessSetNavigationFragment(fragment, HomeFragment.getProfileFragment(fragment));
        } else if (itemId == R.id.homeMenuRank) {
            HomeFragment.accessSetNavigationFragment(fragment, HomeFragment.getRankFragment(fragment));
        } else {
            handled = false;
        }

        return handled;
    }

    HomeBottomNavListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
