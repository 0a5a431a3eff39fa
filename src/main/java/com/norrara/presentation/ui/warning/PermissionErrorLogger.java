package com.norrara.presentation.ui.warning;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import timber.log.Timber;

/**
 * One shared, stateless instance. The error text is passed to Timber.e, and nothing is retried.
 */
final class PermissionErrorLogger implements PermissionRequestErrorListener {
    public static final PermissionErrorLogger instance = new PermissionErrorLogger();

    @Override
    public final void onError(DexterError error) {
        Timber.e("Error requesting permissions: " + error);
    }
}
