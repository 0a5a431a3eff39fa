/*
 * Unchecked exception that carries an API error message, which must not be null.
 */
package com.norrara.api;

import kotlin.jvm.internal.Intrinsics;

public final class ApiException extends RuntimeException {
    public ApiException(int code, String msg) {
        super(msg);
        Intrinsics.checkParameterIsNotNull(msg, "msg");
    }
}
