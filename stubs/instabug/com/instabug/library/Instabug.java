// Stands in for com.instabug.library.Instabug (Instabug SDK 9.1.4), which needs an Android-only native
// library and a fixed endpoint: this one only records the token and the welcome message state.
package com.instabug.library;

import android.app.Application;

import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.ui.onboarding.WelcomeMessage;

public class Instabug {
    private static volatile String appToken;
    private static volatile WelcomeMessage.State welcomeMessageState;

    public static class Builder {
        private final String token;

        /**
         * The application is ignored here and only the token is kept, whereas the real Builder
         * uses the application to set up the SDK.
         */
        public Builder(Application application, String token) {
            this.token = token;
        }

        /** Accepted and not acted on: there is no bug reporter to invoke. */
        public Builder setInvocationEvents(InstabugInvocationEvent... events) {
            return this;
        }

        public Instabug build() {
            appToken = token;
            return new Instabug();
        }
    }

    Instabug() {
    }

    public static void setWelcomeMessageState(WelcomeMessage.State state) {
        welcomeMessageState = state;
    }

    /** The token of the last build(), or null before one. */
    public static String getAppToken() {
        return appToken;
    }

    /** Not in the real SDK: the state last set with setWelcomeMessageState, or null. */
    public static WelcomeMessage.State getWelcomeMessageState() {
        return welcomeMessageState;
    }
}
