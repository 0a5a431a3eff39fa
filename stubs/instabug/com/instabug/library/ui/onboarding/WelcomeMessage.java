// Stands in for com.instabug.library.ui.onboarding.WelcomeMessage (Instabug SDK 9.1.4): holds the
// welcome message states.
package com.instabug.library.ui.onboarding;

public class WelcomeMessage {
    public enum State {
        /**
         * This stub has only DISABLED; the real State also has LIVE and BETA.
         */
        DISABLED
    }
}
