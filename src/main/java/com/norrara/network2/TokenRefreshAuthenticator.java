/*
 * OkHttp authenticator that retries only 401 responses. For a 401 on a URL that contains neither
 * "login" nor "token", it first asks the user manager to refresh the token. For a URL containing
 * "token", it retries without refreshing. In both cases the retry replaces the Authorization
 * header with the manager's current token. Returning null, for other codes or login URLs, makes
 * OkHttp stop and hand back the response.
 */
package com.norrara.network2;

import com.norrara.network.ApiService;
import com.norrara.storage.UserManager;

import dagger.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import java.io.IOException;

public final class TokenRefreshAuthenticator implements Authenticator {
    private final Lazy<ApiService> apiProvider;
    private final Lazy<UserManager> userManagerProvider;

    public TokenRefreshAuthenticator(Lazy<ApiService> api, Lazy<UserManager> userManager) {
        Intrinsics.checkParameterIsNotNull(api, "api");
        Intrinsics.checkParameterIsNotNull(userManager, "userManager");
        this.apiProvider = api;
        this.userManagerProvider = userManager;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        Intrinsics.checkParameterIsNotNull(response, "response");
        if (response.code() == 401) {
            String url = response.request().url().toString();
            Intrinsics.checkExpressionValueIsNotNull(url, "response.request().url().toString()");
            // Case-sensitive substring match on the whole URL string, query included.
            if (!StringsKt.contains(url, "login", false)) {
                if (!StringsKt.contains(url, "token", false)) {
                    this.userManagerProvider.get().refreshToken();
                }
                Request.Builder newBuilder = response.request().newBuilder();
                newBuilder.removeHeader("Authorization");
                newBuilder.header("Authorization", "Bearer " + this.userManagerProvider.get().getToken());
                return newBuilder.build();
            }
        }
        return null;
    }
}
