/*
 * Runnable that fades out the game fragment's tip card when run, and does nothing if the card view
 * cannot be found.
 */
package com.norrara.presentation.ui.game.gamescreen;

import com.google.android.material.card.MaterialCardView;
import com.norrara.presentation.R;
import com.norrara.presentation.util.ViewExtensionsKt;

final class TipCardHider implements Runnable {
   final GameFragment fragment;

   @Override
   public final void run() {
      MaterialCardView tipCard = (MaterialCardView)this.fragment.findViewById(R.id.gameCardTip);
      if(tipCard != null) {
         ViewExtensionsKt.fadeOut(tipCard);
      }

   }

   TipCardHider(GameFragment owner) {
      this.fragment = owner;
   }
}
