/*
 * Shared stateless dialog button listener, used through its single instance, that only dismisses
 * the dialog it belongs to.
 */
package com.norrara.presentation.audio;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener instance = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
