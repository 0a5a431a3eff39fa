/*
 * Shows the warning screen before a player joins. The screen asks for camera and microphone
 * access. OK calls requestPermissionsOf, which starts a Dexter request. Results go to
 * CameraAudioPermissionsListener and request errors go to PermissionErrorLogger. If a permission
 * is permanently denied, that listener calls back through openSettingsOf. Cancel goes to
 * PermissionWarningCancelClickListener. Views are kept by id in viewCache until onDestroyView
 * clears it.
 */
package com.norrara.presentation.ui.warning;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.karumi.dexter.Dexter;
import com.norrara.presentation.R;
import com.norrara.presentation.strings.RoastStrings;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionWarningFragment extends Fragment {
    private HashMap viewCache;

    /**
     * This and requestPermissionsOf are static bridges that let package-level listeners call this
     * fragment's private methods.
     */
    public static final void openSettingsOf(PermissionWarningFragment fragment) {
        fragment.openAppSettings();
    }

    public static final void requestPermissionsOf(PermissionWarningFragment fragment) {
        fragment.requestCameraAndAudio();
    }

    private final void requestCameraAndAudio() {
        // requireActivity throws if the fragment is not attached, so this needs an attached
        // fragment. check() starts the request, and the result arrives later through the listener.
        Dexter.withActivity(requireActivity()).withPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO").withListener(new CameraAudioPermissionsListener(this)).withErrorListener(PermissionErrorLogger.instance).check();
    }

    /**
     * Builds an intent for the system page that shows details of one app. From there the user can
     * grant a permission that the dialog can no longer ask for.
     */
    private final void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Activity activity = getActivity();
        // Uri.fromParts builds a URI with the package scheme and this activity's package name as
        // the scheme-specific part.
        intent.setData(Uri.fromParts("package", activity != null ? activity.getPackageName() : null, null));
        Context context = getContext();
        // Without a context, no activity is started and the call does nothing.
        if (context != null) {
            context.startActivity(intent);
        }
    }

    private final void setupButtons() {
        ((Button) findCachedView(R.id.warningBtnCancel)).setOnClickListener(new PermissionWarningCancelClickListener(this));
        ((MaterialButton) findCachedView(R.id.warningBtnOk)).setOnClickListener(new WarningRequestPermissionClickListener(this));
    }

    private final void setupToolbar() {
        Toolbar toolbar = (Toolbar) findCachedView(R.id.layoutToolbar);
        if (toolbar != null) {
            toolbar.setTitle(RoastStrings.RoastWarningStrings.beware);
        }
    }

    /**
     * Runs once the view exists, so the toolbar and button lookups can find their ids.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupToolbar();
        setupButtons();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fails fast on a null inflater.
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_warning_roaster, container, false);
    }

    /**
     * Returns null before the view exists or after it is destroyed. Otherwise it searches once per
     * id and keeps any view it finds.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied with the view, so views from the destroyed layout are never returned again.
        clearViewCache();
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}
