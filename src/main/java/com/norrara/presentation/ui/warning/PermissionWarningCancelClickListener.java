/*
 * Handles the Cancel button of PermissionWarningFragment by leaving the fragment through
 * FragmentExtensionsKt.onBackPressed. The clicked view is ignored, and the fragment is fixed at
 * construction.
 */
package com.norrara.presentation.ui.warning;

import android.view.View;

import com.norrara.presentation.util.FragmentExtensionsKt;

final class PermissionWarningCancelClickListener implements View.OnClickListener {
    final PermissionWarningFragment fragment;

    @Override
    public final void onClick(View view) {
        // Cancel button. It only goes back. The settings page is opened from
        // CameraAudioPermissionsListener after a permanent denial.
        FragmentExtensionsKt.onBackPressed(this.fragment);
    }

    PermissionWarningCancelClickListener(PermissionWarningFragment fragment) {
        this.fragment = fragment;
    }
}
