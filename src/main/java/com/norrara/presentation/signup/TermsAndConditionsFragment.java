/*
 * Shows the terms screen with cancel and accept buttons and sets the toolbar title. The cancel
 * listener goes back, and the accept listener moves on to account creation. Views are found by id
 * through findView, which caches them in a map that onDestroyView empties, so a recreated view is
 * searched fresh. The buttons and the toolbar are set up in onActivityCreated, after onCreateView
 * has inflated the layout.
 */
package com.norrara.presentation.signup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.norrara.presentation.R;
import com.norrara.presentation.strings.RoastStrings;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class TermsAndConditionsFragment extends Fragment {
    private HashMap viewCache;

    private final void bindButtons() {
        // Each listener holds this fragment, which it uses to navigate when tapped.
        Button button = (Button)this.findView(R.id.termsBtnCancel);
        button.setOnClickListener(new TermsCancelListener(this));
        button = (Button)this.findView(R.id.termsBtnAccept);
        button.setOnClickListener(new TermsAcceptListener(this));
    }

    private final void setupToolbar() {
        Toolbar toolbar = (Toolbar)this.findView(R.id.layoutToolbar);
        // When the layout has no toolbar, the title is skipped.
        if (toolbar != null) {
            toolbar.setTitle(RoastStrings.TermsStrings.termsAndConditions);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.bindButtons();
        this.setupToolbar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(com.norrara.presentation.R.layout.fragment_terms_and_conditions, container, false);
    }

    /**
     * Returns null while the fragment has no view. A lookup that finds nothing is stored as null,
     * so the next call searches the view again.
     */
    public View findView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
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
        // Emptying the cache drops references to the destroyed view's children.
        this.clearViewCache();
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }
}
