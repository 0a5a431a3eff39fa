/*
 * Closes the dialog it is attached to, whichever button was pressed; it holds no state, so one
 * shared INSTANCE can be reused across dialogs.
 */
package com.norrara.presentation.ui.profile;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    DismissClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
