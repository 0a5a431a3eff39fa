/*
 * Drives the full-screen progress bar from the view model's loading flag, but only while the
 * fragment's progress flag is true. RankedUsersObserver clears that flag after the first page, and
 * from then on the bar keeps its last state.
 */
package com.norrara.presentation.home.rank;

import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.norrara.presentation.R;
import com.norrara.presentation.util.ViewExtensionsKt;

public final class RankProgressObserver<T> implements Observer<T> {
    final RankFragment fragment;

    public RankProgressObserver(RankFragment rankFragment) {
        this.fragment = rankFragment;
    }

    @Override
    public final void onChanged(T value) {
        if (value != null) {
            // Safe to unbox because the null check above runs first.
            boolean loading = (Boolean) value;
            if (RankFragment.isProgressVisible(this.fragment)) {
                ProgressBar progressBar = (ProgressBar) this.fragment.findViewById(R.id.rankProgress);
                ViewExtensionsKt.show(progressBar, loading);
            }
        }
    }
}
