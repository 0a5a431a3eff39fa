/*
 * Handles OK on the rules screen. It records in the WarningViewModel that the roaster warning was
 * shown, removes the rules fragment from the stack, and shows a new PermissionWarningFragment.
 */
package com.norrara.presentation.ui.warning;

import android.view.View;

import com.norrara.presentation.util.FragmentExtensionsKt;

final class RulesOkClickListener implements View.OnClickListener {
    final RulesFragment fragment;

    @Override
    public final void onClick(View view) {
        RulesFragment.getViewModelOf(this.fragment).markRoasterWarningShown();
        FragmentExtensionsKt.removeFragmentFromStack(this.fragment, this.fragment);
        FragmentExtensionsKt.setCurrentFragment$default(this.fragment, new PermissionWarningFragment(), false, null, 6, null);
    }

    RulesOkClickListener(RulesFragment fragment) {
        this.fragment = fragment;
    }
}
