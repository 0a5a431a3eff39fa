/*
 * Implements PostRepository around an ApiService, which must not be null at construction; it
 * defines no methods of its own.
 */
package com.norrara.network;

import com.norrara.api.PostRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ApiRepository implements PostRepository {
    private final ApiService api;
    public ApiRepository(ApiService api) {
        Intrinsics.checkParameterIsNotNull(api, "api");
        this.api = api;
    }
}
