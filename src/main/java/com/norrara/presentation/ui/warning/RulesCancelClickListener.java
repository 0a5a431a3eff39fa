/*
 * Handles the cancel button on the rules screen by passing it to the fragment's back navigation,
 * so cancel acts like Back.
 */
package com.norrara.presentation.ui.warning;

import android.view.View;

import com.norrara.presentation.util.FragmentExtensionsKt;

final class RulesCancelClickListener implements View.OnClickListener {
    final RulesFragment fragment;

    @Override
    public final void onClick(View view) {
        FragmentExtensionsKt.onBackPressed(this.fragment);
    }

    RulesCancelClickListener(RulesFragment fragment) {
        this.fragment = fragment;
    }
}
