/*
 * Negative-button handler of the game error dialog. It starts MainActivity through its
 * default-argument launcher with only the activity passed, then finishes the GameActivity held by
 * the observer.
 */
package com.norrara.presentation.ui.game;

import android.content.DialogInterface;

import com.norrara.presentation.ui.main.MainActivity;

final class ErrorDialogNegativeListener implements DialogInterface.OnClickListener {
    final ErrorMessageObserver observer;

    @Override
    public final void onClick(DialogInterface it, int which) {
        MainActivity.Companion.launch$default(MainActivity.Companion, this.observer.activity, null, 2, null);
        this.observer.activity.finish();
    }

    ErrorDialogNegativeListener(ErrorMessageObserver observer) {
        this.observer = observer;
    }
}
