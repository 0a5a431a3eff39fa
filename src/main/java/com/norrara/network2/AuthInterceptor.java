/*
 * OkHttp interceptor that adds a bearer Authorization header when the stored user has an access
 * token and the request has no Authorization header yet. The token is read from the user manager
 * on each request, so a changed login applies from the next call. Requests that already carry the
 * header, or are made with no user or no token, pass on unchanged.
 */
package com.norrara.network2;

import com.norrara.models.User;
import com.norrara.storage.UserManager;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public final class AuthInterceptor implements Interceptor {
    private final UserManager userManager;

    public AuthInterceptor(UserManager userManager) {
        Intrinsics.checkParameterIsNotNull(userManager, "userManager");
        this.userManager = userManager;
    }

    private final String accessToken() {
        User user = this.userManager.getUser();
        if (user != null) {
            return user.getAccessToken();
        }
        return null;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        Request request = chain.request();
        Request build;
        if (accessToken() != null && request.headers().get("Authorization") == null) {
            Request.Builder builder = request.newBuilder();
            builder.header("Authorization", "Bearer " + accessToken());
            build = builder.build();
        } else {
            build = null;
        }
        // A null build means no header was added, so the original request goes on as it was.
        Response proceed = chain.proceed(build != null ? build : request);
        Intrinsics.checkExpressionValueIsNotNull(proceed, "chain.proceed(newRequest ?: original)");
        return proceed;
    }
}
