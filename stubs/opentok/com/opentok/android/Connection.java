// Stands in for com.opentok.android.Connection (OpenTok Android SDK 2.15.3): a session's connection id.
package com.opentok.android;

public final class Connection {
    private final String connectionId;

    Connection(String connectionId) {
        this.connectionId = connectionId;
    }

    public String getConnectionId() {
        return connectionId;
    }
}
