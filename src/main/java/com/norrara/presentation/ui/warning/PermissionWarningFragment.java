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

/**
 * Asks for camera and microphone before playing as roaster. RulesFragment opens it after its OK.
 */
public final class PermissionWarningFragment extends Fragment {
    private HashMap viewCache;

    /**
     * Static bridges that let the listeners in this package reach the private methods.
     */
    public static final void openSettingsOf(PermissionWarningFragment permissionWarningFragment) {
        permissionWarningFragment.openAppSettings();
    }

    public static final void requestPermissionsOf(PermissionWarningFragment permissionWarningFragment) {
        permissionWarningFragment.requestCameraAndAudio();
    }

    private final void requestCameraAndAudio() {
        // requireActivity() throws if the fragment is detached. Both permissions are checked as
        // one request, and the results go to CameraAudioPermissionsListener.
        Dexter.withActivity(requireActivity()).withPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO").withListener(new CameraAudioPermissionsListener(this)).withErrorListener(PermissionErrorLogger.instance).check();
    }

    private final void openAppSettings() {
        Intent intent = new Intent();
        // Opens this app's page in system settings, where a permanently denied permission can be
        // switched on. The "package" URI names the app.
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Activity activity = getActivity();
        intent.setData(Uri.fromParts("package", activity != null ? activity.getPackageName() : null, null));
        Context context = getContext();
        // With no context, nothing is started.
        if (context != null) {
            context.startActivity(intent);
        }
    }

    private final void setupButtons() {
        ((Button) findCachedView(R.id.warningBtnCancel)).setOnClickListener(new WarningOpenSettingsClickListener(this));
        ((MaterialButton) findCachedView(R.id.warningBtnOk)).setOnClickListener(new WarningRequestPermissionClickListener(this));
    }

    private final void setupToolbar() {
        Toolbar toolbar = (Toolbar) findCachedView(R.id.layoutToolbar);
        if (toolbar != null) {
            toolbar.setTitle(RoastStrings.RoastWarningStrings.beware);
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Views exist only after onCreateView, which Android calls before this callback, so the
        // toolbar and buttons are found here.
        setupToolbar();
        setupButtons();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_warning_roaster, viewGroup, false);
    }

    /**
     * Caches lookups by id. It returns null while there is no view, and an id absent from the
     * layout is looked up again each time.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views of the destroyed hierarchy, so the next view is looked up afresh.
        clearViewCache();
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
