package com.norrara.api;

import kotlin.jvm.internal.Intrinsics;

/**
 * Unchecked, so it needs no throws clause; the message must not be null.
 */
public final class ApiException extends RuntimeException {
    public ApiException(int i, String str) {
        super(str);
        Intrinsics.checkParameterIsNotNull(str, "msg");
    }
}
