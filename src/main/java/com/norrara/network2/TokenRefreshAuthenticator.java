package com.norrara.network2;

import com.norrara.network.ApiService;
import com.norrara.storage.UserManager;

import d.Lazy;

import g.f.b.Intrinsics;
import g.k.StringsKt;

import h.Authenticator;
import h.Request;
import h.Response;
import h.Route;

import java.io.IOException;

/**
 * Reacts to 401 responses by rebuilding the request with a fresh bearer token.
 */
public final class TokenRefreshAuthenticator implements Authenticator {
    private final Lazy<ApiService> apiProvider;
    private final Lazy<UserManager> userManagerProvider;

    /**
     * Both dependencies are Lazy, so they are resolved only when a 401 is handled.
     */
    public TokenRefreshAuthenticator(Lazy<ApiService> provider, Lazy<UserManager> provider2) {
        Intrinsics.checkParameterIsNotNull(provider, "api");
        Intrinsics.checkParameterIsNotNull(provider2, "userManager");
        this.apiProvider = provider;
        this.userManagerProvider = provider2;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        Intrinsics.checkParameterIsNotNull(response, "response");
        // Anything other than 401 returns null, which makes OkHttp give up and pass the response
        // back to the caller.
        if (response.code() == 401) {
            String url = response.request().url().toString();
            Intrinsics.checkExpressionValueIsNotNull(url, "response.request().url().toString()");
            // URLs matching "login" are never retried.
            if (!StringsKt.a((CharSequence) url, (CharSequence) "login", false, 2, (Object) null)) {
                String url2 = response.request().url().toString();
                Intrinsics.checkExpressionValueIsNotNull(url2, "response.request().url().toString()");
                // URLs matching "token" skip the refresh but are still retried with the stored
                // token.
                if (!StringsKt.a((CharSequence) url2, (CharSequence) "token", false, 2, (Object) null)) {
                    // The refresh has to run before getToken below, or the retry carries the old
                    // token.
                    this.userManagerProvider.get().refreshToken();
                }
                Request.Builder newBuilder = response.request().newBuilder();
                newBuilder.a("Authorization");
                newBuilder.a("Authorization", "Bearer " + this.userManagerProvider.get().getToken());
                return newBuilder.build();
            }
        }
        return null;
    }
}
