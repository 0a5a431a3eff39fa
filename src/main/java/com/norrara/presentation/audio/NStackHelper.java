/*
 * Connects NStack's app-open update check to dialogs on a fragment. setupNstack registers an
 * AppUpdateListener, which picks a dialog by update state, and then calls appOpen. Each dialog
 * takes its title and message from the update's translation, and the force dialog sends the user
 * to the store through startPlayStore. Of the dialog methods, only the update and changelog
 * dialogs take a callback, which runs when they are dismissed.
 */
package com.norrara.presentation.audio;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.norrara.presentation.strings.RoastStrings;

import dk.nodes.nstack.kotlin.NStack;
import dk.nodes.nstack.kotlin.models.AppUpdate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public final class NStackHelper {
    /**
     * The update listener is registered before appOpen starts the check. noUpdates runs only when
     * the state is NONE, or once the update or changelog dialog is dismissed.
     */
    public static final void setupNstack(@NotNull Fragment fragment, @NotNull Function0<Unit> noUpdates) {
        Timber.i("Nstack: setting up");
        NStack.INSTANCE.setOnAppUpdateListener(new AppUpdateListener(fragment, noUpdates));
        NStack.INSTANCE.appOpen(AppOpenCallback.INSTANCE);
    }

    public static final void showForceDialog(@NotNull Fragment fragment, @NotNull AppUpdate appUpdate) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
        builder.setTitle(appUpdate.getUpdate().getTranslate().getTitle());
        builder.setMessage(appUpdate.getUpdate().getTranslate().getMessage());
        // Back presses and outside taps cannot close this dialog.
        builder.setCancelable(false);
        // No listener here; the real handler is attached in onShow, because getButton returns null
        // until the dialog is shown.
        builder.setPositiveButton(RoastStrings.DialogStrings.ok, null);
        // create instead of show, so the show listener is in place before the dialog first
        // appears.
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new ForceDialogShowListener(fragment, dialog));
        dialog.show();
    }

    public static final void showUpdateDialog(@NotNull Fragment fragment, @NotNull AppUpdate appUpdate, @NotNull Function0<Unit> onDismissed) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
        builder.setTitle(appUpdate.getUpdate().getTranslate().getTitle());
        builder.setMessage(appUpdate.getUpdate().getTranslate().getMessage());
        builder.setPositiveButton(RoastStrings.DialogStrings.ok, UpdateDismissListener.INSTANCE);
        // Fires on any dismissal, whether from the OK button, a back press or an outside tap,
        // since this dialog stays cancelable.
        builder.setOnDismissListener(dialog -> onDismissed.invoke());
        builder.show();
    }

    public static final void showChangelogDialog(@NotNull Fragment fragment, @NotNull AppUpdate appUpdate, @NotNull Function0<Unit> onDismissed) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
        builder.setTitle(appUpdate.getUpdate().getTranslate().getTitle());
        builder.setMessage(appUpdate.getUpdate().getTranslate().getMessage());
        // Unlike the update dialog's fixed OK, this button text comes from the translation.
        builder.setNegativeButton(appUpdate.getUpdate().getTranslate().getNegativeButton(), ChangelogDismissListener.INSTANCE);
        builder.setOnDismissListener(dialog -> onDismissed.invoke());
        builder.show();
    }

    public static final void startPlayStore(@NotNull Fragment fragment) {
        // Tries the store app's market scheme first; if no app handles it, the
        // ActivityNotFoundException leads to the store's web page for the same package id.
        try {
            Activity activity = fragment.getActivity();
            fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + (activity != null ? activity.getPackageName() : null))));
        } catch (ActivityNotFoundException e) {
            Activity activity = fragment.getActivity();
            fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + (activity != null ? activity.getPackageName() : null))));
        }
    }
}
