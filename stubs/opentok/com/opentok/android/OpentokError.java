// Stands in for com.opentok.android.OpentokError (OpenTok Android SDK 2.15.3): an error message.
package com.opentok.android;

public class OpentokError {
    private final String message;

    OpentokError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
