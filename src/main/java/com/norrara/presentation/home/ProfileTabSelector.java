/*
 * Bridges a click in RankFragment to HomeFragment's bottom navigation, so the selection listener,
 * not this class, swaps in the profile fragment.
 */
package com.norrara.presentation.home;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norrara.presentation.R;
import com.norrara.presentation.home.rank.RankFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Passed to RankFragment.setOnPlayerClick. When invoked it switches the bottom nav to the
 * profile tab.
 */
final class ProfileTabSelector extends Lambda implements Function0 {
    final RankFragment owner;

    @Override
    public Object invoke() {
        selectProfileTab();
        return Unit.INSTANCE;
    }

    public final void selectProfileTab() {
        // Searches the whole view tree of the hosting activity for the home nav; if it is not
        // found, the click does nothing.
        BottomNavigationView bottomNavigationView = (BottomNavigationView) owner.requireActivity().findViewById(R.id.homeBottomNav);

        if (bottomNavigationView != null)
            bottomNavigationView.setSelectedItemId(R.id.homeMenuProfile);
    }

    ProfileTabSelector(RankFragment rankFragment) {
        // Arity zero: invoke takes no arguments.
        super(0);
        owner = rankFragment;
    }
}
