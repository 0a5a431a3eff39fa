/*
 * Handles OK on the how-to-vote screen. It records in the WarningViewModel that the audience
 * warning was shown, removes the how-to-vote fragment from the stack, and shows a new
 * AudienceWarningFragment.
 */
package com.norrara.presentation.ui.warning;

import android.view.View;

import com.norrara.presentation.util.FragmentExtensionsKt;

final class HowToVoteOkClickListener implements View.OnClickListener {
    final HowToVoteFragment fragment;

    @Override
    public final void onClick(View view) {
        HowToVoteFragment.getViewModelOf(this.fragment).markAudienceWarningShown();
        FragmentExtensionsKt.removeFragmentFromStack(this.fragment, this.fragment);
        FragmentExtensionsKt.setCurrentFragment$default(this.fragment, new AudienceWarningFragment(), false, null, 6, null);
    }

    HowToVoteOkClickListener(HowToVoteFragment fragment) {
        this.fragment = fragment;
    }
}
