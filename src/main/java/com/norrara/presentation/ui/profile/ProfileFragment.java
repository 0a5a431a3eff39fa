/*
 * Shows one user's profile and wires up its toolbar, buttons and view-model observers. The user id
 * comes from the arguments set by Companion.newInstance. onActivityCreated builds the menu and
 * buttons according to whether that id is the stored user's, then subscribes the observers, and
 * onResume starts a load through reloadProfile. The static accessors let the package's listener
 * and observer classes reach the view model, the id and the retry logic, and findCachedView keeps
 * looked-up views until clearViewState empties the cache.
 */
package com.norrara.presentation.ui.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;

import com.norrara.models.User;
import com.norrara.presentation.R;
import com.norrara.presentation.base.BaseFragment;
import com.norrara.presentation.strings.RoastStrings;
import com.norrara.presentation.util.ViewExtensionsKt;
import com.norrara.storage.UserManager;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Profile screen of one user: the own profile (Logout menu and an edit button) or another user's
 * (Report and Block menu). Shown in Home's Profile tab and hosted by ProfileActivity.
 */
public final class ProfileFragment extends BaseFragment {
    private static final String EXTRA_USER_ID = "EXTRA_USER_ID";

    /**
     * Set by ProfileFragment_MembersInjector, so it must stay non-private.
     */
    @Inject public UserManager userManager;
    /**
     * Views by id for the current view. It is null until the first lookup and emptied by
     * clearViewState.
     */
    private HashMap viewCache;
    /**
     * The view model is created on first use through ProfileViewModelLazy, and every later
     * getViewModel call returns that same instance.
     */
    private final Lazy viewModelDelegate = LazyKt.lazy(new ProfileViewModelLazy(this));

    public static final Companion Companion = new Companion(null);

    /**
     * Static accessors for the listener, action and observer classes of this package.
     */
    public static final ProfileViewModel getViewModel(ProfileFragment fragment) {
        return (ProfileViewModel) fragment.viewModelDelegate.getValue();
    }

    /**
     * Null when the fragment was created without an id.
     */
    public static final Integer getUserId(ProfileFragment fragment) {
        Bundle arguments = fragment.getArguments();
        // containsKey is needed because getInt returns 0 for a missing key. The empty bundle from
        // newInstance(null) therefore yields null, not 0.
        return arguments != null && arguments.containsKey(EXTRA_USER_ID) ? arguments.getInt(EXTRA_USER_ID) : null;
    }

    /**
     * Runs on every loading=false. The check is posted so that the user or message the same load
     * publishes right after clearing the loading flag is already in; the retry button shows only
     * when no user has arrived.
     */
    public static final void onLoadingFinished(ProfileFragment fragment) {
        // Without a view there is no retry button to update, so the call does nothing.
        View root = fragment.getView();
        if (root != null) {
            root.post(() -> {
                View retry = fragment.findCachedView(R.id.profileBtnRetry);
                if (retry != null) {
                    ViewExtensionsKt.show(retry, getViewModel(fragment).getUser().getValue() == null);
                }
            });
        }
    }

    public static final void reloadProfile(ProfileFragment fragment) {
        // The retry button is hidden before every load, and onLoadingFinished shows it again only
        // if no user arrives.
        View retry = fragment.findCachedView(R.id.profileBtnRetry);
        if (retry != null) {
            ViewExtensionsKt.show(retry, false);
        }
        Integer userId = getUserId(fragment);
        // Without an id there is nothing to load.
        if (userId != null) {
            getViewModel(fragment).loadUserProfile(userId);
        }
    }

    /**
     * True when the id is the stored user's id.
     */
    private final boolean isOwnProfile() {
        Integer userId = getUserId(this);
        // Before injection userManager is null, so the profile counts as another user's, with
        // Report and Block shown.
        User user = userManager != null ? userManager.getCurrentUser() : null;
        // areEqual compares by value and is false when either side is null. For example, argument
        // id 7 with stored user id 7 gives true.
        return userId != null && user != null && Intrinsics.areEqual(userId, user.getId());
    }

    private final void setupToolbar() {
        // Runs from onActivityCreated, after onCreateView has inflated the layout, so the toolbar
        // is found.
        Toolbar toolbar = (Toolbar) findCachedView(R.id.layoutToolbar);
        toolbar.setTitle(RoastStrings.ProfileStrings.profile);
        toolbar.inflateMenu(R.menu.menu_profile);
        Menu menu = toolbar.getMenu();
        // Read once per setup, so the visible items and the listener chosen below always agree.
        boolean own = isOwnProfile();
        menu.findItem(R.id.menuProfileLogout).setVisible(own);
        menu.findItem(R.id.menuProfileReport).setVisible(!own);
        menu.findItem(R.id.menuProfileBlock).setVisible(!own);
        if (own) {
            toolbar.setOnMenuItemClickListener(new ProfileLogoutMenuListener(this));
        } else {
            toolbar.setOnMenuItemClickListener(new ProfileMenuItemListener(this));
        }
    }

    private final void setupButtons() {
        View edit = findCachedView(R.id.profileBtnEdit);
        // The click listener is set in both cases; only the button's visibility depends on
        // ownership.
        ViewExtensionsKt.show(edit, isOwnProfile());
        edit.setOnClickListener(new EditProfileClickListener(this));
        findCachedView(R.id.profileBtnRetry).setOnClickListener(view -> new ProfileRetryAction(this).invoke());
    }

    private final void observeViewModel() {
        // Tied to the view: Home detaches this fragment on tab switches and runs onActivityCreated
        // again on return, which would otherwise stack a second set of observers.
        LifecycleOwner owner = getViewLifecycleOwner();
        ProfileViewModel viewModel = getViewModel(this);
        viewModel.getUser().observe(owner, new ProfileUserObserver<>(this));
        viewModel.getLoading().observe(owner, new LoadingStateObserver<>(this));
        viewModel.getMessage().observe(owner, new ErrorMessageObserver<>(this));
        viewModel.getClose().observe(owner, new ProfileNavigationObserver<>(this));
        viewModel.getReported().observe(owner, new ReportedObserver<>(this));
        viewModel.getBlocked().observe(owner, new BlockedObserver<>(this));
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        setupToolbar();
        setupButtons();
        observeViewModel();
    }

    /**
     * Loads whenever the profile comes into view: the first time, back on its tab and back from
     * Edit profile.
     */
    @Override
    public void onResume() {
        super.onResume();
        reloadProfile(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Throws if the inflater is null.
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_profile, viewGroup, false);
    }

    /**
     * Caches lookups by id. Returns null while there is no view.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        // A missing id is stored as null. Because a null hit counts as a miss, that id is looked
        // up again on every call.
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearViewState() {
        // After clearing, the next lookups go to the current view again instead of returning views
        // of an earlier one.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A null id gives a fragment that loads nothing.
         */
        public final ProfileFragment newInstance(Integer userId) {
            ProfileFragment fragment = new ProfileFragment();
            // The bundle is attached even without an id, so getArguments is non-null and getUserId
            // sees no key.
            Bundle bundle = new Bundle();
            if (userId != null) {
                bundle.putInt(EXTRA_USER_ID, userId);
            }
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
