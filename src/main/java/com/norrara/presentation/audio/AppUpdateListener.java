package com.norrara.presentation.audio;

import androidx.fragment.app.Fragment;

import dk.nodes.nstack.kotlin.models.AppUpdate;
import dk.nodes.nstack.kotlin.models.AppUpdateData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * Shows the matching dialog on the fragment given to setupNstack. Only the NONE state invokes the
 * no-updates callback at once; the update and changelog dialogs invoke it once dismissed.
 */
final class AppUpdateListener extends Lambda implements Function1 {
    final Fragment fragment;
    final Function0 noUpdatesCallback;

    AppUpdateListener(Fragment fragment, Function0 noUpdatesCallback) {
        super(1);
        this.fragment = fragment;
        this.noUpdatesCallback = noUpdatesCallback;
    }

    public final void invoke(@NotNull AppUpdate appUpdate) {
        // Each known state either calls back or shows exactly one dialog. Any other state does
        // nothing.
        switch (appUpdate.getState()) {
            case NONE:
                Timber.i("Nstack: no update");
                noUpdatesCallback.invoke();
                return;
            case UPDATE:
                Timber.i("Nstack: update");
                NStackHelper.showUpdateDialog(fragment, appUpdate, noUpdatesCallback);
                return;
            case CHANGELOG:
                Timber.i("Nstack: changelog");
                NStackHelper.showChangelogDialog(fragment, appUpdate, noUpdatesCallback);
                return;
            case FORCE:
                Timber.i("Nstack: force");
                NStackHelper.showForceDialog(fragment, appUpdate);
                return;
            default:
                return;
        }
    }

    /**
     * Generic Function1 entry point. NStack hands in the app-open data, whose update this takes;
     * any other type throws ClassCastException. It always returns Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke(((AppUpdateData) o).getUpdate());
        return Unit.INSTANCE;
    }
}
