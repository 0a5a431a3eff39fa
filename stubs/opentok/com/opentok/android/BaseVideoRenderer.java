// Stands in for com.opentok.android.BaseVideoRenderer (OpenTok Android SDK 2.15.3): keeps the styles
// set on it; there are no frames to draw.
package com.opentok.android;

import java.util.HashMap;
import java.util.Map;

public class BaseVideoRenderer {
    private final Map<String, String> styles = new HashMap<String, String>();

    BaseVideoRenderer() {
    }

    public synchronized void setStyle(String key, String value) {
        styles.put(key, value);
    }

    /** The value last set for key, or null. Not in the real SDK: lets tests see what was set. */
    public synchronized String getStyle(String key) {
        return styles.get(key);
    }
}
