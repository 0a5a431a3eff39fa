/*
 * Click handler for the badge root; each tap inverts the VoteView's isVoted() through
 * VoteView.applyVoted.
 */
package com.norrara.presentation.ui.customViews;

import android.view.View;

final class VoteViewClickListener implements View.OnClickListener {
    final VoteView voteView;

    @Override
    public final void onClick(View it) {
        VoteView.applyVoted(this.voteView, !this.voteView.isVoted());
    }

    VoteViewClickListener(VoteView voteView) {
        this.voteView = voteView;
    }
}
