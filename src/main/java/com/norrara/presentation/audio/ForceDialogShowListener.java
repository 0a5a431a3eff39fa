/*
 * Runs once the non-cancelable force-update dialog appears. Its positive button exists only after
 * show, so this is where it is rebound to a PlayStoreClickListener, which reads the fragment from
 * this object.
 */
package com.norrara.presentation.audio;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

final class ForceDialogShowListener implements android.content.DialogInterface.OnShowListener {
    final AlertDialog dialog;
    final Fragment fragment;

    ForceDialogShowListener(Fragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface it) {
        // The positive button opens the store instead of closing the dialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new PlayStoreClickListener(this));
    }
}
