/*
 * Derives the game socket's address from the REST server's address and wraps it in an OkHttp
 * request for opening that socket.
 */
package com.norrara.di2;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;

public final class SocketModule {

  /**
   * Every socket request built by this module targets the game socket of the server that
   * NetworkModule.serverUrl() names.
   */
  public final String provideBaseSocketUrl() {
    return NetworkModule.serverUrl().replaceFirst("^http", "ws") + "ws";
  }

  /**
   * The URL is passed in rather than read here, so whatever provides it decides the endpoint.
   */
  public final Request buildSocketRequest(String baseSocketUrl) {
    Intrinsics.checkParameterIsNotNull(baseSocketUrl, "baseSocketUrl");
    Request.Builder builder = new Request.Builder();
    // OkHttp's url(String) stores ws and wss as http and https, and throws
    // IllegalArgumentException on a URL it cannot parse.
    builder.url(baseSocketUrl);
    Request request = builder.build();
    Intrinsics.checkExpressionValueIsNotNull(request, "Request.Builder()\n" +
            "      \u2026\n" +
            "                .build()");
    return request;
  }
}
