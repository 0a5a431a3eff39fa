/*
 * Handles OK on the permission warning screen by starting the camera and microphone request
 * through the fragment's static bridge.
 */
package com.norrara.presentation.ui.warning;

import android.view.View;

final class WarningRequestPermissionClickListener implements View.OnClickListener {
    final PermissionWarningFragment fragment;

    @Override
    public final void onClick(View view) {
        PermissionWarningFragment.requestPermissionsOf(this.fragment);
    }

    WarningRequestPermissionClickListener(PermissionWarningFragment fragment) {
        this.fragment = fragment;
    }
}
