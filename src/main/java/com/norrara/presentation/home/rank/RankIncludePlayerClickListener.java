/*
 * Forwards taps on the current-user row to the fragment's onPlayerClick callback. The callback is
 * read at click time, so one set after setup still applies; if none is set, the tap does nothing.
 */
package com.norrara.presentation.home.rank;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

final class RankIncludePlayerClickListener implements View.OnClickListener {
    final RankFragment fragment;

    RankIncludePlayerClickListener(RankFragment rankFragment) {
        this.fragment = rankFragment;
    }

    @Override
    public final void onClick(View view) {
        Function0<Unit> onPlayerClick = this.fragment.getOnPlayerClick();
        if (onPlayerClick != null) {
            onPlayerClick.invoke();
        }
    }
}
