/*
 * Kotlin one-argument function that clears the bottom vote badge. The boxed Boolean argument is
 * unboxed and then ignored, and gameVoteBadgeBottom is cast to VoteView and set unchecked,
 * whatever value was passed.
 */
package com.norrara.presentation.ui.game.gamescreen;

import android.view.View;

import com.norrara.presentation.R;
import com.norrara.presentation.ui.customViews.VoteView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BottomVoteResetAction extends Lambda implements Function1 {
    BottomVoteResetAction(GameFragment owner) {
        super(1);
        fragment = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke(((Boolean)obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean flag) {
        View view = fragment.findViewById(R.id.gameVoteBadgeBottom);
        ((VoteView)view).setIsChecked(false);
    }
    final GameFragment fragment;
}
