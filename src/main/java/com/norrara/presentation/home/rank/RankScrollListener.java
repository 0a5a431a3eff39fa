/*
 * Handles EndlessScrollListener's onLoadMore for the rank list. Unless the full-screen progress
 * bar is showing, it first marks the adapter as loading by passing it the current users. It then
 * asks the view model for the next page.
 */
package com.norrara.presentation.home.rank;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrara.presentation.R;
import com.norrara.presentation.audio.EndlessScrollListener;

public final class RankScrollListener extends EndlessScrollListener {
    final RankFragment fragment;
    final LinearLayoutManager layoutManager;

    /**
     * Receives the same LinearLayoutManager twice: once for the base class and once kept in this
     * class.
     */
    RankScrollListener(RankFragment rankFragment, LinearLayoutManager layoutManager, LinearLayoutManager baseLayoutManager) {
        super(baseLayoutManager);
        this.fragment = rankFragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onLoadMore(int page, RecyclerView recyclerView) {
        View progressBar = this.fragment.findViewById(R.id.rankProgress);
        // The bottom loading row is added only while the full-screen progress bar is hidden.
        if (!(progressBar.getVisibility() == View.VISIBLE)) {
            RankFragment.getRankAdapter(this.fragment).isLoading(RankFragment.getUsers(this.fragment));
        }
        // The request is sent whether or not the loading row was added.
        RankFragment.getViewModelOf(this.fragment).loadNextPage();
    }
}
