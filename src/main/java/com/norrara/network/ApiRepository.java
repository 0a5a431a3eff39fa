package com.norrara.network;

import com.norrara.api.ApiMarker;

import g.f.b.j_2;

/**
 * Keeps only the api reference, and exposes no calls through this class.
 */
public final class ApiRepository implements ApiMarker {
    private final ApiService api;
    public ApiRepository(ApiService api) {
        j_2.b(api, "api");
        this.api = api;
    }
}
