// Stands in for com.opentok.android.Publisher (OpenTok Android SDK 2.15.3): the camera publisher,
// here a PublisherKit without a camera.
package com.opentok.android;

import android.content.Context;

public class Publisher extends PublisherKit {
    public static class Builder {
        private final Context context;
        private String name;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Publisher build() {
            return new Publisher(context, name);
        }
    }

    Publisher(Context context, String name) {
        super(context, name);
    }
}
