/*
 * Shows the audience warning screen. onCreateView inflates its layout, then onActivityCreated sets
 * the toolbar title and attaches the cancel and OK listeners, each holding this fragment. Every
 * view lookup goes through findCachedView, which keeps views by id in viewCache, and onDestroyView
 * empties that map along with the view.
 */
package com.norrara.presentation.ui.warning;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.norrara.presentation.R;
import com.norrara.presentation.strings.RoastStrings;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class AudienceWarningFragment extends Fragment {
    private HashMap viewCache;

    private final void setupButtons() {
        ((Button) findCachedView(R.id.warningBtnCancel)).setOnClickListener(new WarningCancelClickListener(this));
        ((MaterialButton) findCachedView(R.id.warningBtnOk)).setOnClickListener(new WarningOkClickListener(this));
    }

    private final void setupToolbar() {
        Toolbar toolbar = (Toolbar) findCachedView(R.id.layoutToolbar);
        // A toolbar lookup can give null, so the title is set only when the layout has that view.
        if (toolbar != null) {
            toolbar.setTitle(RoastStrings.AudienceStrings.bewareAudience);
        }
    }

    /**
     * This runs after onCreateView, so getView returns the inflated layout and the lookups in both
     * setup methods search it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupToolbar();
        setupButtons();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws at once on a null inflater instead of failing inside inflate.
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_warning_audience, container, false);
    }

    /**
     * Returns null while the fragment has no view. Otherwise the first call for an id runs
     * findViewById and stores the result. A stored null counts as a miss, so that id is searched
     * again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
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
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the hierarchy being destroyed. Without this clear, a later
        // view would get those old views back.
        clearViewCache();
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}
