package com.norrara.presentation.ui.game.gamescreen;

import com.norrara.presentation.rank.BubbleAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a new BubbleAdapter from the fragment's user repository on every invocation.
 */
final class GameDependencyProvider extends Lambda<BubbleAdapter> implements Function0<BubbleAdapter> {
    GameDependencyProvider(GameFragment owner) {
        super(0);
        fragment = owner;
    }
    @Override
    public final BubbleAdapter invoke() {
        return new BubbleAdapter(fragment.getUserRepository());
    }
    final GameFragment fragment;
}
