/*
 * Positive-button handler of the game error dialog. It relaunches MainActivity with the current
 * role from GameActivity.getRole, then finishes the GameActivity so that screen is closed.
 */
package com.norrara.presentation.ui.game;

import android.content.DialogInterface;

import com.norrara.presentation.ui.main.MainActivity;

final class ErrorDialogPositiveListener implements DialogInterface.OnClickListener {
    final ErrorMessageObserver observer;

    @Override
    public final void onClick(DialogInterface it, int which) {
        MainActivity.Companion.launch(this.observer.activity, GameActivity.getRole(this.observer.activity));
        this.observer.activity.finish();
    }

    ErrorDialogPositiveListener(ErrorMessageObserver observer) {
        this.observer = observer;
    }
}
