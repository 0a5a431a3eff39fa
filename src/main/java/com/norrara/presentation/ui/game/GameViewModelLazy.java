/*
 * Lazy factory for GameViewModel. Each invoke asks ViewModelProviders for the owner activity's
 * store, using that activity's factory, so repeated calls return the same instance for as long as
 * the activity's store keeps it.
 */
package com.norrara.presentation.ui.game;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.norrara.presentation.base.BaseActivity;
import com.norrara.presentation.ui.game.gamescreen.GameViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GameViewModelLazy extends Lambda<GameViewModel> implements Function0<GameViewModel> {
    final BaseActivity owner;

    @Override
    public final GameViewModel invoke() {
        return ViewModelProviders.of(this.owner, this.owner.getViewModelFactory()).get(GameViewModel.class);
    }

    public GameViewModelLazy(BaseActivity owner) {
        super(0);
        this.owner = owner;
    }
}
