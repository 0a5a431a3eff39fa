/*
 * Handles the changelog dialog's negative button by dismissing only; the dialog's dismiss listener
 * then runs the caller's callback.
 */
package com.norrara.presentation.audio;

import android.content.DialogInterface;

final class ChangelogDismissListener implements android.content.DialogInterface.OnClickListener {
    public static final ChangelogDismissListener INSTANCE = new ChangelogDismissListener();

    ChangelogDismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
