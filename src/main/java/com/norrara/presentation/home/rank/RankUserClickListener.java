/*
 * Function1 callback given to RankAdapter: invoke takes a user id as an Integer and opens
 * ProfileActivity for that user from the rank fragment. A null id is ignored, and Unit is returned
 * in every case.
 */
package com.norrara.presentation.home.rank;

import com.norrara.presentation.ui.profile.ProfileActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class RankUserClickListener extends Lambda implements Function1 {
    final RankFragment fragment;

    RankUserClickListener(RankFragment rankFragment) {
        super(1);
        this.fragment = rankFragment;
    }

    public final void onUserClicked(Integer id) {
        if (id != null) {
            // Unboxing happens only after the null check, so it cannot throw.
            int userId = id;
            ProfileActivity.Companion.start(this.fragment, userId);
        }
    }

    @Override
    public Object invoke(Object value) {
        onUserClicked((Integer) value);
        return Unit.INSTANCE;
    }
}
