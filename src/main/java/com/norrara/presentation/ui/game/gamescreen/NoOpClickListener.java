/*
 * Shared stateless dialog click listener whose click does nothing, for buttons that need a
 * listener but no action.
 */
package com.norrara.presentation.ui.game.gamescreen;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
   public static final NoOpClickListener INSTANCE;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
   }

   static {
      INSTANCE = new NoOpClickListener();
   }
}
