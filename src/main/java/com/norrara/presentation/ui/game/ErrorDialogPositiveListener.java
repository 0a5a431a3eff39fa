package com.norrara.presentation.ui.game;

import android.content.DialogInterface;

import com.norrara.presentation.ui.main.MainActivity;

final class ErrorDialogPositiveListener implements DialogInterface.OnClickListener {
    final ErrorMessageObserver errorDialog;

    @Override
    public final void onClick(DialogInterface it, int which) {
        // Relaunches the main screen with the current role, then finishes this activity so the
        // game screen is left.
        MainActivity.Companion.launch(this.errorDialog.activity, GameActivity.getRole(this.errorDialog.activity));
        this.errorDialog.activity.finish();
    }

    ErrorDialogPositiveListener(ErrorMessageObserver errorDialog) {
        this.errorDialog = errorDialog;
    }
}
