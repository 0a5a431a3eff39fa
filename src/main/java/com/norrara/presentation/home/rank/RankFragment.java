/*
 * Shows the rank tab: a paged list of users, the current user's avatar, name, points and rank, and
 * a toolbar title. When the activity is created, it builds the RankAdapter and RecyclerView and
 * then observes the RankingViewModel's users, loading state and errors. Each page that arrives is
 * appended to the fragment's users list. That list outlives the view and is handed to the new
 * adapter when the view is rebuilt. Helper classes in this package reach private state through the
 * static accessors. Views are found through an id-keyed cache that is emptied when the view is
 * destroyed.
 */
package com.norrara.presentation.home.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrara.models.User;
import com.norrara.presentation.R;
import com.norrara.presentation.strings.RoastStrings;
import com.norrara.presentation.base.BaseFragment;
import com.norrara.presentation.ui.customViews.AvatarView;
import com.norrara.presentation.rank.RankAdapter;
import com.norrara.presentation.ranking.RankingViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class RankFragment extends BaseFragment {
    static final KProperty[] delegates = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RankFragment.class), "rankingViewModel", "getRankingViewModel()Lcom/norrara/presentation/ranking/RankingViewModel;"))};
    /**
     * Null until setupRecyclerView runs, and recreated there for each new view; the observers and
     * the scroll listener read it afterwards.
     */
    private RankAdapter rankAdapter;
    /**
     * Holds every page received so far; pages are appended, never replaced.
     */
    private final List<User> users = new ArrayList();
    /**
     * Optional callback for taps on the current-user row; while it is null, a tap does nothing.
     */
    private Function0<Unit> onPlayerClick;
    // The progress bar follows the loading state only until the first page of users has arrived.
    private boolean progressVisible = true;
    private HashMap viewCache;
    private final Lazy viewModelDelegate = LazyKt.lazy(new RankViewModelInitializer(this));

    /**
     * These static accessors let the observers and listeners in this package read and change the
     * fragment's private fields.
     */
    public static final boolean isProgressVisible(RankFragment rankFragment) {
        return rankFragment.progressVisible;
    }

    public static final RankAdapter getRankAdapter(RankFragment rankFragment) {
        return rankFragment.rankAdapter;
    }

    public static final List getUsers(RankFragment rankFragment) {
        return rankFragment.users;
    }

    public static final RankingViewModel getViewModelOf(RankFragment rankFragment) {
        return rankFragment.getRankingViewModel();
    }

    public static final void setProgressVisible(RankFragment rankFragment, boolean visible) {
        rankFragment.progressVisible = visible;
    }

    private final RankingViewModel getRankingViewModel() {
        Lazy lazy = this.viewModelDelegate;
        KProperty property = delegates[0];
        // Runs RankViewModelInitializer on first use, and the Lazy then returns that same view
        // model each time.
        return (RankingViewModel) lazy.getValue();
    }

    private final void bindUserInfo() {
        User currentUser = getRankingViewModel().getCurrentUser();
        // Without a current user, the header views keep whatever the layout gives them.
        if (currentUser != null) {
            ((AvatarView) findViewById(R.id.layoutRankIv)).setUser(currentUser, false, null);
            TextView usernameView = (TextView) findViewById(R.id.layoutRankUsername);
            usernameView.setText(currentUser.getUsername());
            TextView pointsView = (TextView) findViewById(R.id.layoutRankTvPoints);
            // String.valueOf turns the values into text, whereas TextView.setText given a bare int
            // would look up a string resource instead.
            pointsView.setText(String.valueOf(currentUser.getPoints()));
            TextView rankView = (TextView) findViewById(R.id.layoutRankTvRank);
            rankView.setText(String.valueOf(currentUser.getRank()));
        }
    }

    private final void setupPlayerClick() {
        findViewById(R.id.rankIncludePlayer).setOnClickListener(new RankIncludePlayerClickListener(this));
    }

    private final void setupRecyclerView() {
        User currentUser = getRankingViewModel().getCurrentUser();
        // The adapter receives the current user's id, or null when there is none, and a callback
        // that opens a tapped user's profile.
        this.rankAdapter = new RankAdapter(currentUser != null ? currentUser.getId() : null, new RankUserClickListener(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rankRv);
        recyclerView.setLayoutManager(linearLayoutManager);
        RankAdapter adapter = this.rankAdapter;
        ((RecyclerView) findViewById(R.id.rankRv)).setAdapter(adapter);
        // A view made again (the tab shown again) gets the rows loaded so far
        adapter.setUsers(this.users);
        ((RecyclerView) findViewById(R.id.rankRv)).addOnScrollListener(new RankScrollListener(this, linearLayoutManager, linearLayoutManager));
    }

    private final void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.layoutToolbar);
        toolbar.setTitle(RoastStrings.NavigationStrings.rank);
    }

    private final void observeViewModel() {
        // These observers are tied to the view's lifecycle, so they stop with the view and are
        // added again for each new view.
        getRankingViewModel().getUsers().observe(getViewLifecycleOwner(), new RankedUsersObserver<>(this));
        getRankingViewModel().getLoadingState().observe(getViewLifecycleOwner(), new RankProgressObserver<>(this));
        getRankingViewModel().getError().observe(getViewLifecycleOwner(), new RankErrorObserver<>(this));
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Must run before observeViewModel, because RankedUsersObserver writes to rankAdapter and
        // would find it null otherwise.
        setupRecyclerView();
        observeViewModel();
        bindUserInfo();
        setupPlayerClick();
        setupToolbar();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_home_rank, viewGroup, false);
    }

    public final Function0<Unit> getOnPlayerClick() {
        return this.onPlayerClick;
    }

    public final void setOnPlayerClick(Function0<Unit> onPlayerClick) {
        this.onPlayerClick = onPlayerClick;
    }

    // Looks up views of the fragment's layout, caching them by id.
    public View findViewById(int id) {
        // Created on demand, because clearViewState only empties the map and never sets it to
        // null.
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            // Before onCreateView or after the view is gone there is nothing to search, so null is
            // returned and nothing is cached.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // An id missing from the layout is stored as null, which reads as a miss, so the next
            // call searches the view again.
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached views keeps a recreated view from reusing references into the old
        // hierarchy.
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
