/*
 * Receives Dexter's result for the camera and microphone request made by PermissionWarningFragment
 * and decides what happens next. If all permissions are granted, it starts GameActivity as a
 * player and finishes the host. If any permission is permanently denied, it opens the app's
 * settings page. Any other result leaves the warning screen showing.
 */
package com.norrara.presentation.ui.warning;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.norrara.models.Role;
import com.norrara.presentation.ui.game.GameActivity;
import com.norrara.presentation.util.FragmentExtensionsKt;

import java.util.List;

public final class CameraAudioPermissionsListener implements MultiplePermissionsListener {
    final PermissionWarningFragment fragment;

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // The request goes on without a rationale screen of its own. A null token is ignored.
        if (token != null) {
            token.continuePermissionRequest();
        }
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report != null) {
            // The granted check comes first, so the denial branch is reached only when something
            // was refused.
            if (report.areAllPermissionsGranted()) {
                GameActivity.Companion.start(this.fragment, Role.PLAYER);
                FragmentExtensionsKt.finish(this.fragment);
            } else if (report.isAnyPermissionPermanentlyDenied()) {
                PermissionWarningFragment.openSettingsOf(this.fragment);
            }
        }
    }

    CameraAudioPermissionsListener(PermissionWarningFragment fragment) {
        this.fragment = fragment;
    }
}
