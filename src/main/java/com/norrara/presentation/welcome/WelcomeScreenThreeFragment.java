/*
 * Third page of the welcome pager. It only inflates its layout and clears its view cache when the
 * view is destroyed.
 */
package com.norrara.presentation.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norrara.presentation.R;

import java.util.HashMap;

public final class WelcomeScreenThreeFragment extends Fragment {
    private HashMap<Integer, View> viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_welcome_screen_three, group, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewState();
    }

    /**
     * The null check covers a cache that was never created; clearing an empty one does nothing.
     */
    public void clearViewState() {
        HashMap<Integer, View> cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}
