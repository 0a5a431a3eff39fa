/*
 * Popup-menu click handler for the game screen. It looks up the bottom roaster's id and passes it
 * to GameFragment's block dialog or report dialog, depending on the item.
 */
package com.norrara.presentation.ui.game.gamescreen;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.norrara.models.User;
import com.norrara.presentation.R;

/**
 * Handles the game popup menu. Both Block and Report act on the bottom roaster.
 */
final class BottomRoasterMenuListener implements PopupMenu.OnMenuItemClickListener {
   final GameFragment fragment;

   BottomRoasterMenuListener(GameFragment owner) {
      this.fragment = owner;
   }

   /**
    * Returns true for every item, including ones not matched below.
    */
   @Override
   public final boolean onMenuItemClick(MenuItem it) {
      // Items other than Block and Report fall through with no action.
      int itemId = it.getItemId();
      // userId stays null when there is no bottom roaster, and the dialog then receives null.
      Integer userId = null;
      User roaster;
      if(itemId == R.id.menuGameBlock) {
         // The roaster is read at click time, so the dialog acts on whoever is at the bottom now.
         roaster = GameFragment.getRoasterBottom(this.fragment);
         if(roaster != null) {
            userId = roaster.getId();
         }

         GameFragment.showBlockConfirmationDialog(this.fragment, userId);
      } else if(itemId == R.id.menuGameReport) {
         // Same lookup as for Block, repeated so each branch reads the current roaster.
         roaster = GameFragment.getRoasterBottom(this.fragment);
         if(roaster != null) {
            userId = roaster.getId();
         }

         GameFragment.showReportDialog(this.fragment, userId);
      }

      return true;
   }
}
