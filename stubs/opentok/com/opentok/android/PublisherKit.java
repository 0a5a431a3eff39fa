// Stands in for com.opentok.android.PublisherKit (OpenTok Android SDK 2.15.3): a named publisher with
// a plain view; Session.publish turns it into a Stream.
package com.opentok.android;

import android.content.Context;
import android.view.View;

/**
 * Keeps the publisher's settings in fields only; getView gives a blank View, unlike the OpenTok
 * SDK, whose publisher view shows the local camera video.
 */
public class PublisherKit {
    public interface PublisherListener {
        void onStreamCreated(PublisherKit publisher, Stream stream);

        void onStreamDestroyed(PublisherKit publisher, Stream stream);

        void onError(PublisherKit publisher, OpentokError error);
    }

    private final String name;
    private final View view;
    private final BaseVideoRenderer renderer = new BaseVideoRenderer();
    private volatile PublisherListener publisherListener;
    private volatile boolean publishAudio = true;
    private volatile Stream stream;

    PublisherKit(Context context, String name) {
        this.name = name;
        this.view = new View(context);
    }

    public void setPublisherListener(PublisherListener listener) {
        publisherListener = listener;
    }

    public void setPublishAudio(boolean publishAudio) {
        this.publishAudio = publishAudio;
    }

    public boolean getPublishAudio() {
        return publishAudio;
    }

    public String getName() {
        return name;
    }

    /** The stream while published through a connected session, else null. */
    public Stream getStream() {
        return stream;
    }

    public View getView() {
        return view;
    }

    public BaseVideoRenderer getRenderer() {
        return renderer;
    }

    void setStream(Stream stream) {
        this.stream = stream;
    }

    PublisherListener listener() {
        return publisherListener;
    }
}
