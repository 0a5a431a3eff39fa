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
    public final void onError(PublisherKit publisherkit, OpentokError opentokerror) {
        // A null error is logged with "null" in place of the message.
        String s = (new StringBuilder()).append("onError ").append(publisherkit).append(' ').append(opentokerror != null ? opentokerror.getMessage() : null).toString();
        Timber.d(s, new Object[0]);
    }
    @Override
    public final void onStreamCreated(PublisherKit publisherkit, Stream stream) {
        Timber.d("onStreamCreated", new Object[0]);
    }
    @Override
    public final void onStreamDestroyed(PublisherKit publisherkit, Stream stream) {
        String s = (new StringBuilder()).append("onStreamDestroyed ").append(publisherkit).append(" ").append(stream).toString();
        Timber.d(s, new Object[0]);
    }
}
