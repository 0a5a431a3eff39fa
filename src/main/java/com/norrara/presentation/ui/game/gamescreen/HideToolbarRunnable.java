/*
 * Hides the game toolbar by setting it gone, reaching the view through the
 * ToolbarAutoHideListener's fragment.
 */
package com.norrara.presentation.ui.game.gamescreen;

import android.view.View;

import com.norrara.presentation.R;
import com.norrara.presentation.util.ViewExtensionsKt;

final class HideToolbarRunnable implements Runnable {
    HideToolbarRunnable(ToolbarAutoHideListener owner) {
        toolbarListener = owner;
    }
    @Override
    public final void run() {
        // Runs delayed from ToolbarAutoHideListener.
        View view = toolbarListener.fragment.findViewById(R.id.includeGameToolbar);
        // When the toolbar view cannot be found by the time this runs, nothing happens.
        if(view != null)
            ViewExtensionsKt.gone(view);
    }
    final ToolbarAutoHideListener toolbarListener;
}
