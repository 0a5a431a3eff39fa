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

/**
 * Voting notice shown before watching as audience. Its OK leads to AudienceWarningFragment. The
 * view model is built only on the first getViewModel() call, which the OK button triggers.
 */
public final class HowToVoteFragment extends BaseFragment {
    static final KProperty[] delegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(HowToVoteFragment.class), "prefViewModel", "getPrefViewModel()Lcom/norrara/presentation/ui/home/vm/PrefViewModel;"))};
    private HashMap viewCache;
    /**
     * The first getValue() runs HowToVoteViewModelInitializer. Later calls return the same
     * instance.
     */
    private final Lazy viewModelLazy = LazyKt.lazy(new HowToVoteViewModelInitializer(this));

    /**
     * Static accessor so HowToVoteOkClickListener can reach the private getViewModel().
     */
    public static final WarningViewModel getViewModelOf(HowToVoteFragment howToVoteFragment) {
        return howToVoteFragment.getViewModel();
    }

    private final void setupButtons() {
        ((MaterialButton) findCachedView(R.id.warningBtnOk)).setOnClickListener(new HowToVoteOkClickListener(this));
        ((Button) findCachedView(R.id.warningBtnCancel)).setOnClickListener(new HowToVoteCancelClickListener(this));
    }

    private final void setupToolbar() {
        Toolbar toolbar = (Toolbar) findCachedView(R.id.layoutToolbar);
        if (toolbar != null) {
            toolbar.setTitle(RoastStrings.VoteStrings.rememberToVote);
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Views exist only after onCreateView, which Android calls before this callback, so the
        // toolbar and buttons are found here.
        setupToolbar();
        setupButtons();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_how_to_vote, viewGroup, false);
    }

    private final WarningViewModel getViewModel() {
        Lazy lazy = this.viewModelLazy;
        KProperty property = delegates[0];
        return (WarningViewModel) lazy.getValue();
    }

    /**
     * Caches lookups by id. It returns null while there is no view, and an id absent from the
     * layout is looked up again each time.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views of the destroyed hierarchy, so the next view is looked up afresh.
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
