// Stands in for com.instabug.library.invocation.InstabugInvocationEvent (Instabug SDK 9.1.4): the
// event that opens the bug reporter.
package com.instabug.library.invocation;

public enum InstabugInvocationEvent {
    /**
     * This stub has only SHAKE; the real enum has more events, such as NONE.
     */
    SHAKE
}
