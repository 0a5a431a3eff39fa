/*
 * Stateless publisher listener that only writes debug logs for publisher errors and for stream
 * creation and destruction. GameSessionListener attaches a new one to the local publisher when the
 * session connects.
 */
package com.norrara.presentation.ui.game.gamescreen;

import com.opentok.android.OpentokError;
import com.opentok.android.PublisherKit;
import com.opentok.android.Stream;

import timber.log.Timber;

public final class PublisherEventLogger implements PublisherKit.PublisherListener {
    PublisherEventLogger() {
    }
    @Override
    public final void onError(PublisherKit publisher, OpentokError error) {
        // The logged message is null when no error object is passed.
        Timber.d("onError " + publisher + ' ' + (error != null ? error.getMessage() : null));
    }
    @Override
    public final void onStreamCreated(PublisherKit publisher, Stream stream) {
        Timber.d("onStreamCreated");
    }
    @Override
    public final void onStreamDestroyed(PublisherKit publisher, Stream stream) {
        Timber.d("onStreamDestroyed " + publisher + " " + stream);
    }
}
