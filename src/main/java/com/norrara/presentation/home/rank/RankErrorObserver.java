/*
 * Shows each non-null error message from the ranking view model as a short Snackbar, anchored on
 * the hosting activity's rankRoot view.
 */
package com.norrara.presentation.home.rank;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.norrara.presentation.R;

public final class RankErrorObserver<T> implements Observer<T> {
    final RankFragment fragment;

    public RankErrorObserver(RankFragment rankFragment) {
        this.fragment = rankFragment;
    }

    @Override
    public final void onChanged(T value) {
        if (value != null) {
            String message = (String) value;
            AppCompatActivity activity = (AppCompatActivity) this.fragment.getActivity();
            // If the fragment has no activity or the layout has no rankRoot, the message is
            // dropped instead of throwing.
            View rankRoot = activity != null ? activity.findViewById(R.id.rankRoot) : null;
            if (rankRoot != null) {
                Snackbar.make(rankRoot, message, Snackbar.LENGTH_SHORT).show();
            }
        }
    }
}
