package com.norrara.presentation.ui.game.gamescreen;

import com.opentok.android.OpentokError;
import com.opentok.android.PublisherKit;
import com.opentok.android.Stream;

import timber.log.Timber;

/**
 * Publisher listener that only logs. It takes no action on errors or stream changes.
 */
public final class PublisherEventLogger implements PublisherKit.PublisherListener {
    PublisherEventLogger() {
    }
    @Override
    public final void onError(PublisherKit publisher, OpentokError error) {
        // A null error is logged with "null" in place of the message.
        String message = (new StringBuilder()).append("onError ").append(publisher).append(' ').append(error != null ? error.getMessage() : null).toString();
        Timber.d(message, new Object[0]);
    }
    @Override
    public final void onStreamCreated(PublisherKit publisher, Stream stream) {
        Timber.d("onStreamCreated", new Object[0]);
    }
    @Override
    public final void onStreamDestroyed(PublisherKit publisher, Stream stream) {
        String message = (new StringBuilder()).append("onStreamDestroyed ").append(publisher).append(" ").append(stream).toString();
        Timber.d(message, new Object[0]);
    }
}
