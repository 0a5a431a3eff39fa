package com.norrara.presentation.home.rank;

import android.view.View;

import g.f.a.a_2;
import g.z;

final class RankIncludePlayerClickListener implements View.OnClickListener {
    final RankFragment fragment;

    RankIncludePlayerClickListener(RankFragment rankFragment) {
        this.fragment = rankFragment;
    }

    @Override
    public final void onClick(View view) {
        a_2<z> onPlayerClick = this.fragment.getOnPlayerClick();
        // The callback is optional; clicks before it is set are ignored.
        if (onPlayerClick != null) {
            z result = onPlayerClick.invoke();
        }
    }
}
