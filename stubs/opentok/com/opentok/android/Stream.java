// Stands in for com.opentok.android.Stream (OpenTok Android SDK 2.15.3): a published stream's id and name.
package com.opentok.android;

public final class Stream {
    private final String streamId;
    private final String name;

    Stream(String streamId, String name) {
        this.streamId = streamId;
        this.name = name;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getName() {
        return name;
    }
}
