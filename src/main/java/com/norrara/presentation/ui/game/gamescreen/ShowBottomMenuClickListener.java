/*
 * Opens GameFragment's bottom popup menu on each click. The menu is fetched from the fragment at
 * click time, so whatever getBottomPopupMenu returns then is shown.
 */
package com.norrara.presentation.ui.game.gamescreen;

import android.view.View;

final class ShowBottomMenuClickListener implements android.view.View.OnClickListener {
    ShowBottomMenuClickListener(GameFragment owner) {
        fragment = owner;
    }
    @Override
    public final void onClick(View view) {
        // Shows the bottom popup menu. This listener opens no report dialog directly.
        GameFragment.getBottomPopupMenu(fragment).show();
    }
    final GameFragment fragment;
}
