/*
 * Dialog button listener whose onClick does nothing, so a button using it runs no extra code;
 * instance is shared.
 */
package com.norrara.presentation.ui.game.gamescreen;

import android.content.DialogInterface;

final class NoOpDialogListener implements android.content.DialogInterface.OnClickListener {
    NoOpDialogListener() {
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
    public static final NoOpDialogListener instance = new NoOpDialogListener();
}
