/*
 * Forwards a click on any view to GameConfigFragment.reload for the fragment fixed at
 * construction. The clicked view itself is ignored.
 */
package com.norrara.presentation.ui.game.gamescreen;

import android.view.View;

/**
 * A tap reloads the game config screen.
 */
final class ReloadClickListener implements View.OnClickListener {
   final GameConfigFragment fragment;

   @Override
   public final void onClick(View v) {
      GameConfigFragment.reload(this.fragment);
   }

   ReloadClickListener(GameConfigFragment owner) {
      this.fragment = owner;
   }
}
