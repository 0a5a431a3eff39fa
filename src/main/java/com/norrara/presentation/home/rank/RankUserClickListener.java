package com.norrara.presentation.home.rank;

import com.norrara.presentation.ui.profile.ProfileActivity;

import g.f.a.l;
import g.f.b.k_2;
import g.z;

final class RankUserClickListener extends k_2 implements l {
    final RankFragment fragment;

    RankUserClickListener(RankFragment rankFragment) {
        super(1);
        this.fragment = rankFragment;
    }

    public final void onUserClicked(Integer num) {
        // A null id opens nothing; otherwise the profile screen opens for that user from this
        // fragment.
        if (num != null) {
            int userId = num;
            ProfileActivity.Companion.start(this.fragment, userId);
        }
    }

    @Override
    public Object invoke(Object value) {
        onUserClicked((Integer) value);
        return z.a;
    }
}
