/*
 * Appends each non-null page of users to the fragment's accumulated list and hands the whole list
 * to the adapter. It then stops progress-bar tracking, so later loading states no longer touch the
 * full-screen bar.
 */
package com.norrara.presentation.home.rank;

import androidx.lifecycle.Observer;

import java.util.List;

public final class RankedUsersObserver<T> implements Observer<T> {
    final RankFragment fragment;

    public RankedUsersObserver(RankFragment rankFragment) {
        this.fragment = rankFragment;
    }

    @Override
    public final void onChanged(T value) {
        if (value != null) {
            List page = (List) value;
            RankFragment.getUsers(this.fragment).addAll(page);
            RankFragment.getRankAdapter(this.fragment).setUsers(RankFragment.getUsers(this.fragment));
            // Once the first page has arrived, RankProgressObserver stops changing the progress
            // bar.
            RankFragment.setProgressVisible(this.fragment, false);
        }
    }
}
