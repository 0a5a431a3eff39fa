/*
 * Dialog button listener that first dismisses the dialog, then runs the stored no-argument Kotlin
 * callback, whichever button was pressed.
 */
package com.norrara.presentation.audio;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

final class ActionClickListener implements DialogInterface.OnClickListener {
    final Function0 action;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.action.invoke();
    }

    ActionClickListener(Function0 action) {
        this.action = action;
    }
}
