/*
 * Handles the update dialog's positive button by dismissing only; the dismiss listener set in
 * showUpdateDialog then runs the caller's callback.
 */
package com.norrara.presentation.audio;

import android.content.DialogInterface;

final class UpdateDismissListener implements android.content.DialogInterface.OnClickListener {
    public static final UpdateDismissListener INSTANCE = new UpdateDismissListener();

    UpdateDismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
