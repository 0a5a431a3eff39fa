package com.norrara.presentation.ui.game.gamescreen;

import com.norrara.presentation.rank.GameDependency;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a new GameDependency from the fragment's user repository on every invocation.
 */
final class GameDependencyProvider extends Lambda<GameDependency> implements Function0<GameDependency> {
    GameDependencyProvider(GameFragment owner) {
        super(0);
        fragment = owner;
    }
    @Override
    public final GameDependency invoke() {
        return new GameDependency(fragment.getUserRepository());
    }
    final GameFragment fragment;
}
