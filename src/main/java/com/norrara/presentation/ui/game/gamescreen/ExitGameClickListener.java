/*
 * Dialog button listener that goes back to MainActivity: it launches it from the config fragment
 * with the default second argument, then calls the finish extension on that same fragment.
 */
package com.norrara.presentation.ui.game.gamescreen;

import android.content.DialogInterface;

import com.norrara.presentation.ui.main.MainActivity;
import com.norrara.presentation.util.FragmentExtensionsKt;

final class ExitGameClickListener implements android.content.DialogInterface.OnClickListener {
    ExitGameClickListener(GameConfigFragment owner) {
        fragment = owner;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity.Companion.launch$default(MainActivity.Companion, fragment, null, 2, null);
        FragmentExtensionsKt.finish(fragment);
    }
    final GameConfigFragment fragment;
}
