package com.norrara.presentation.home.rank;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrara.presentation.R;
import com.norrara.presentation.audio.EndlessScrollListener;

public final class RankScrollListener extends EndlessScrollListener {
    final RankFragment fragment;
    final LinearLayoutManager layoutManager;

    /**
     * RankFragment passes the same layout manager for both arguments; the second goes to the
     * endless-scroll base.
     */
    RankScrollListener(RankFragment rankFragment, LinearLayoutManager linearLayoutManager, LinearLayoutManager linearLayoutManager2) {
        super(linearLayoutManager2);
        this.fragment = rankFragment;
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public void onLoadMore(int page, RecyclerView recyclerView) {
        View progressBar = (ProgressBar) this.fragment.findViewById(R.id.rankProgress);
        // 0 is View.VISIBLE: the bottom loading row is added only while the full-screen progress
        // bar is hidden.
        if (!(progressBar.getVisibility() == 0)) {
            RankFragment.getRankAdapter(this.fragment).isLoading(RankFragment.getUsers(this.fragment));
        }
        // The next page is requested in both cases.
        RankFragment.getViewModelOf(this.fragment).loadNextPage();
    }
}
