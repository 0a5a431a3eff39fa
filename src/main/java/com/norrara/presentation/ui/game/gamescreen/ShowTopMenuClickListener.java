/*
 * Shows GameFragment's top popup menu on click. Only the fragment is held, so the menu is looked
 * up anew at every click rather than captured once.
 */
package com.norrara.presentation.ui.game.gamescreen;

import android.view.View;

final class ShowTopMenuClickListener implements android.view.View.OnClickListener {
    ShowTopMenuClickListener(GameFragment owner) {
        fragment = owner;
    }
    @Override
    public final void onClick(View view) {
        // Shows the top popup menu, whichever view was clicked.
        GameFragment.getTopPopupMenu(fragment).show();
    }
    final GameFragment fragment;
}
