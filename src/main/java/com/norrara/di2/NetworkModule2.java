package com.norrara.di2;

import g.f.b.j_2;

import h.M;

public final class NetworkModule2 {

  /**
   * Every socket request built by this module targets this one fixed URL.
   */
  public final String provideBaseSocketUrl() {
    return "wss://socket.example/ws";
  }

  /**
   * The URL is passed in rather than read here, so whatever provides it decides the endpoint.
   */
  public final M buildSocketRequest(String baseSocketUrl) {
    j_2.b(baseSocketUrl, "baseSocketUrl");
    M.a_2 builder = new M.a_2();
    builder.b(baseSocketUrl);
    M request = builder.a();
    j_2.a(request, "Request.Builder()\n" +
            "      \u2026\n" +
            "                .build()");
    return request;
  }
}
