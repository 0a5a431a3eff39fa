/*
 * Shows the rules screen, the first step before PermissionWarningFragment. onCreateView inflates
 * the how-it-works layout. onActivityCreated then sets the toolbar title and attaches listeners to
 * the rules-specific OK and cancel buttons. The OK listener reaches the WarningViewModel through
 * getViewModelOf. That view model is built lazily by RulesViewModelInitializer with the base
 * fragment's factory. Views are kept by id in viewCache, which clearViewState empties on destroy.
 */
package com.norrara.presentation.ui.warning;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.norrara.presentation.R;
import com.norrara.presentation.strings.RoastStrings;
import com.norrara.presentation.base.BaseFragment;
import com.norrara.presentation.warning.viewmodel.WarningViewModel;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class RulesFragment extends BaseFragment {
    static final KProperty[] delegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RulesFragment.class), "prefViewModel", "getPrefViewModel()Lcom/norrara/presentation/ui/home/vm/PrefViewModel;"))};
    private HashMap viewCache;
    /**
     * Created per fragment. The initializer runs only on the first getValue.
     */
    private final Lazy viewModelLazy = LazyKt.lazy(new RulesViewModelInitializer(this));

    /**
     * Static bridge so RulesOkClickListener can reach the private getViewModel.
     */
    public static final WarningViewModel getViewModelOf(RulesFragment fragment) {
        return fragment.getViewModel();
    }

    /**
     * Uses the rulesBtnOk and rulesBtnCancel ids, not the warning button ids, to match this
     * layout.
     */
    private final void setupButtons() {
        ((MaterialButton) findCachedView(R.id.rulesBtnOk)).setOnClickListener(new RulesOkClickListener(this));
        ((Button) findCachedView(R.id.rulesBtnCancel)).setOnClickListener(new RulesCancelClickListener(this));
    }

    private final void setupToolbar() {
        Toolbar toolbar = (Toolbar) findCachedView(R.id.layoutToolbar);
        // Sets no title when the layout has no toolbar view.
        if (toolbar != null) {
            toolbar.setTitle(RoastStrings.RoastWarningStrings.readBeforeRoast);
        }
    }

    /**
     * Runs after onCreateView, so getView is the inflated layout.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupToolbar();
        setupButtons();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fails fast on a null inflater.
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_how_it_works, container, false);
    }

    /**
     * The first call creates the view model. Every later call returns that same instance.
     */
    private final WarningViewModel getViewModel() {
        Lazy lazy = this.viewModelLazy;
        KProperty property = delegates[0];
        return (WarningViewModel) lazy.getValue();
    }

    /**
     * Returns null without a view. A search happens only for ids not yet mapped to a non-null
     * view.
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
        clearViewState();
    }

    @Override
    public void clearViewState() {
        // The map is kept and emptied, so the next view starts with no cached entries.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}
