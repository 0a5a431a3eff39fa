/*
 * Click handler that shows the game toolbar and schedules HideToolbarRunnable on the fragment's
 * hide-menu handler, so the toolbar hides three seconds after the latest click.
 */
package com.norrara.presentation.ui.game.gamescreen;

import android.view.View;

import com.norrara.presentation.R;
import com.norrara.presentation.util.ViewExtensionsKt;

final class ToolbarAutoHideListener implements android.view.View.OnClickListener {
    ToolbarAutoHideListener(GameFragment owner) {
        fragment = owner;
    }
    @Override
    public final void onClick(View view) {
        // The clicked view is ignored; the parameter is reused to hold the toolbar view.
        view = fragment.findViewById(R.id.includeGameToolbar);
        if(view != null)
            ViewExtensionsKt.show$default(view, false, 1, null);
        android.os.Handler handler = GameFragment.getHideMenuHandler(fragment);
        // The runnable is given this listener rather than the fragment.
        HideToolbarRunnable hideToolbar = new HideToolbarRunnable(this);
        // An earlier post is cancelled, so clicks at 0 s and 2 s hide the toolbar at 5 s.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(hideToolbar, 3000L);
    }
    final GameFragment fragment;
}
