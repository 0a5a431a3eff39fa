package com.norrara.network2;

import com.norrara.models.Role;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * Adds the role given at construction to the URL of every request passing through this
 * interceptor.
 */
public final class RoleInterceptor implements Interceptor {
    private final Role role;

    public RoleInterceptor(Role role2) {
        Intrinsics.checkParameterIsNotNull(role2, "role");
        this.role = role2;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        // The URL is rebuilt and put on a copy of the request; the original request object is left
        // unchanged.
        HttpUrl.Builder newBuilder = chain.request().url().newBuilder();
        // attaches the role as a query parameter
        newBuilder.addQueryParameter("role", this.role.getValue());
        HttpUrl build = newBuilder.build();
        Request.Builder newBuilder2 = chain.request().newBuilder();
        newBuilder2.url(build);
        Response proceed = chain.proceed(newBuilder2.build());
        Intrinsics.checkExpressionValueIsNotNull(proceed, "chain.proceed(newRequest)");
        return proceed;
    }
}
