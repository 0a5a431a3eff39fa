/*
 * Hosts three tab fragments under a bottom navigation and swaps them in one child container. When
 * the activity is created, setupFragments builds the roast, profile and rank fragments once,
 * setupBottomNav titles the items and attaches the selection listener, and setupDefaultView shows
 * either the cached roast fragment or a roast fragment made for the role in the arguments. Each
 * later tab tap goes through HomeBottomNavListener to setNavigationFragment.
 */
package com.norrara.presentation.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norrara.storage.UserManager;
import com.norrara.models.Role;
import com.norrara.models.User;
import com.norrara.presentation.R;
import com.norrara.presentation.strings.RoastStrings;
import com.norrara.presentation.base.BaseFragment;
import com.norrara.presentation.home.rank.RankFragment;
import com.norrara.presentation.warning.ui.HomeRoastFragment;
import com.norrara.presentation.ui.profile.ProfileFragment;

import java.io.Serializable;
import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Home screen with a bottom navigation switching between the roast, profile and rank fragments
 *
 */
public final class HomeFragment extends BaseFragment {

    /**
     * Injected by HomeFragment_MembersInjector; read only in setupFragments to get the current
     * user's id.
     */
    @Inject public UserManager userManager;
    /**
     * Maps view ids to found views for getCachedView; emptied in clearViewState.
     */
    private HashMap viewCache;

    // Cached fragments

    private HomeRoastFragment roastFragment;
    private ProfileFragment profileFragment;
    private RankFragment rankFragment;

    public static final Companion Companion = new Companion(null);

    /**
     * Static accessors for HomeBottomNavListener; each throws UninitializedPropertyAccessException
     * if setupFragments has not run yet.
     */
    public static final ProfileFragment getProfileFragment(HomeFragment fragment) {
        ProfileFragment profileFragment = fragment.profileFragment;
        if (profileFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("profileFragment");
            throw null;
        }
        return profileFragment;
    }

    public static final RankFragment getRankFragment(HomeFragment fragment) {
        RankFragment rankFragment = fragment.rankFragment;
        if (rankFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rankFragment");
            throw null;
        }
        return rankFragment;
    }

    public static final HomeRoastFragment getRoastFragment(HomeFragment fragment) {
        HomeRoastFragment roastFragment = fragment.roastFragment;
        if (roastFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("roastFragment");
            throw null;
        }
        return roastFragment;
    }

    /**
     * Returns null when there are no arguments, the key is absent or the value is not a Role,
     * which also covers arguments emptied by setupDefaultView.
     */
    private final Role getRole() {
        Bundle arguments = getArguments();
        Serializable serializable = null;

        if(arguments != null) serializable = arguments.getSerializable("EXTRA_ROLE");

        return (Role) (serializable instanceof Role ? serializable : null);
    }


    /** Sets up bottom navigation with appropriate views and listeners */
    private final void setupBottomNav() {
        BottomNavigationView bottomNavigationView = (BottomNavigationView) getCachedView(R.id.homeBottomNav);
        Intrinsics.checkExpressionValueIsNotNull(bottomNavigationView, "homeBottomNav");
        // No listener is attached yet, so this only highlights the roast item and does not call
        // setNavigationFragment; the listener is set at the end of this method.
        bottomNavigationView.setSelectedItemId(R.id.homeMenuRoast);

        BottomNavigationView iconBottomNav = (BottomNavigationView) getCachedView(R.id.homeBottomNav);
        Intrinsics.checkExpressionValueIsNotNull(iconBottomNav, "homeBottomNav");
        // A null tint list leaves the icons in their own colors instead of tinting them by state.
        iconBottomNav.setItemIconTintList(null);

        BottomNavigationView menuBottomNav = (BottomNavigationView) getCachedView(R.id.homeBottomNav);
        Intrinsics.checkExpressionValueIsNotNull(menuBottomNav, "homeBottomNav");
        Menu menu = menuBottomNav.getMenu();
        Intrinsics.checkExpressionValueIsNotNull(menu, "homeBottomNav.menu");

        int size = menu.size();
        int i = 0;
        while (i < size) {
            MenuItem item = menu.getItem(i);
            Intrinsics.checkExpressionValueIsNotNull(item, "getItem(index)");

            // Items whose id matches none of the three tabs end up with an empty title.
            String title = "";

            int itemId = item.getItemId();
            if (itemId == R.id.homeMenuRoast) {
                title = RoastStrings.NavigationStrings.roast;
            } else if (itemId == R.id.homeMenuProfile) {
                title = RoastStrings.NavigationStrings.profile;
            } else if (itemId == R.id.homeMenuRank) {
                title = RoastStrings.NavigationStrings.rank;
            }

            item.setTitle(title);
            ++i;
        }

        ((BottomNavigationView) getCachedView(R.id.homeBottomNav))
                .setOnNavigationItemSelectedListener(new HomeBottomNavListener(this));
    }

    /** Sets the fragments for each item */
    private final void setupFragments() {
        // Only called while roastFragment is null, so these instances are made once per
        // HomeFragment and reused when its view is made again.
        roastFragment = new HomeRoastFragment();

        ProfileFragment.Companion companion = ProfileFragment.Companion;
        UserManager userManager = this.userManager;
        if (userManager != null) {
            User user = userManager.getUser();
            profileFragment = companion.newInstance(user != null ? user.getId() : null);

            final RankFragment rankFragment = new RankFragment();
            // A player click in the rank list moves the nav to the profile tab; see
            // ProfileTabSelector.
            rankFragment.setOnPlayerClick(new ProfileTabSelector(rankFragment));
            this.rankFragment = rankFragment;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("userManager");
            throw null;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must run first, because the nav listener and setupDefaultView read the cached fragments.
        // A view made again (back from the back stack) keeps the fragments it has.
        if (roastFragment == null) setupFragments();
        // Runs on every view creation, because the nav view and its listener belong to the newly
        // inflated layout.
        setupBottomNav();
        // getRole is non-null only until setupDefaultView clears the arguments, so a later view
        // creation starts on the cached roast fragment.
        setupDefaultView(getRole());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    public static final void accessSetNavigationFragment(HomeFragment homeFragment, Fragment fragment) {
        homeFragment.setNavigationFragment(fragment);
    }

    private final void setupDefaultView(Role role) {
        // If role is null, then set first fragment on page to HomeRoastFragment
        Fragment fragment;
        if(role == null)
            fragment = this.roastFragment;
        else {
            // In the only call, role came from getRole and the arguments are cleared only after
            // this point, so this reads the same value.
            Role currentRole = getRole();
            if (currentRole == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // This is a new instance, not the cached roastFragment, so setNavigationFragment
            // removes it, rather than detaching it, when another tab is chosen.
            fragment = HomeRoastFragment.Companion.newInstance(currentRole);
        }

        setNavigationFragment(fragment);

        if(role != null) {
            // Clear the fragment role
            Bundle arguments = this.getArguments();

            // Clearing the bundle means the role fragment is shown once; after returning from the
            // back stack, onActivityCreated gets a null role and shows the cached roast fragment.
            if(arguments != null)
                arguments.clear();
        }
    }

    /**
     * Detaches every cached child and removes any other (one restored or shown for a role), then
     * attaches the target if it was added before (the shown one included), otherwise adds it to
     * homeRootContainer. Detached children keep their instance but lose their view.
     */
    private final void setNavigationFragment(Fragment fragment) {
        // TODO: decide if to optimize by using show/hide instead of attach/detach
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        FragmentManager fragmentManager = getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");

        Iterable fragmentIterable = fragmentManager.getFragments();
        Intrinsics.checkExpressionValueIsNotNull(fragmentIterable, "childFragmentManager.fragments");

        for (Object next : fragmentIterable) {
            // Identity comparison: only the three cached instances are kept for reuse; if the
            // target is cached and currently shown, it is detached here and attached again below
            // in the same transaction.
            if (next == roastFragment || next == profileFragment || next == rankFragment) transaction.detach((Fragment) next);
            else transaction.remove((Fragment) next);
        }

        // Example: the first tap on Rank finds it neither added nor detached and adds it; a later
        // tap finds it detached and only attaches it, so its instance survives.
        if(fragment.isAdded() || fragment.isDetached())
            transaction.attach(fragment);
        else
            transaction.add(R.id.homeRootContainer, fragment);

        // commit is scheduled rather than run at once and, unlike commitAllowingStateLoss, throws
        // if called after the state has been saved.
        transaction.commit();
    }

    /**
     * Returns null when the fragment has no view; a lookup that finds nothing is stored as null
     * and looked up again on the next call.
     */
    public View getCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            View contentView = getView();
            if (contentView == null) {
                return null;
            }
            view = contentView.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewState();
    }

    @Override
    public void clearViewState() {
        // Dropping the cached views keeps a recreated layout from being served views of the
        // destroyed one.
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The role may be null; setupDefaultView then shows the cached roast fragment.
         */
        public final HomeFragment newInstance(Role role) {
            HomeFragment fragment = new HomeFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("EXTRA_ROLE", role);

            fragment.setArguments(bundle);

            return fragment;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
