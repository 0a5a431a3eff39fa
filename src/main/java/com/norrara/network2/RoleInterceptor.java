/*
 * OkHttp interceptor that appends the value of the role fixed at construction as a "role" query
 * parameter to every request URL before sending it on.
 */
package com.norrara.network2;

import com.norrara.models.Role;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public final class RoleInterceptor implements Interceptor {
    private final Role role;

    public RoleInterceptor(Role role) {
        Intrinsics.checkParameterIsNotNull(role, "role");
        this.role = role;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        // addQueryParameter appends and does not replace, so a URL that already has role=a leaves
        // with ?role=a&role=b.
        HttpUrl.Builder urlBuilder = chain.request().url().newBuilder();
        // attaches the role as a query parameter
        urlBuilder.addQueryParameter("role", this.role.getValue());
        HttpUrl url = urlBuilder.build();
        Request.Builder requestBuilder = chain.request().newBuilder();
        requestBuilder.url(url);
        Response proceed = chain.proceed(requestBuilder.build());
        Intrinsics.checkExpressionValueIsNotNull(proceed, "chain.proceed(newRequest)");
        return proceed;
    }
}
