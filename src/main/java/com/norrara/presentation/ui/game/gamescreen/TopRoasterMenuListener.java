/*
 * Handles clicks in a GameFragment popup menu. The block item opens the block confirmation dialog
 * and the report item opens the report dialog, each given the id of the fragment's current top
 * roaster. Any other item does nothing.
 */
package com.norrara.presentation.ui.game.gamescreen;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.norrara.models.User;
import com.norrara.presentation.R;

final class TopRoasterMenuListener implements android.widget.PopupMenu.OnMenuItemClickListener {
    TopRoasterMenuListener(GameFragment owner) {
        fragment = owner;
    }
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Block and report both target the top roaster. If there is no top roaster, a null id is
        // passed on.
        int itemId = item.getItemId();
        // Starts as null so a missing roaster sends null instead of an id from an earlier click.
        // Each branch reads the roaster again when the item is clicked.
        Integer userId = null;
        User roaster;
        if(itemId == R.id.menuGameBlock) {
            roaster = GameFragment.getRoasterTop(fragment);
            if(roaster != null) {
                userId = roaster.getId();
            }
            GameFragment.showBlockConfirmationDialog(fragment, userId);
        } else {
            if(itemId == R.id.menuGameReport) {
                roaster = GameFragment.getRoasterTop(fragment);
                if(roaster != null) {
                    userId = roaster.getId();
                }
                GameFragment.showReportDialog(fragment, userId);
            }
        }
        // Returns true even for unknown item ids, so every click counts as handled.
        return true;
    }
    final GameFragment fragment;
}
