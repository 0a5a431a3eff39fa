package com.norrara.network;

import d.a.d_2;
import f.a.a_2;

public final class ApiRepositoryFactory implements d_2<ApiRepository> {
  private final a_2<ApiService> apiProvider;

  public ApiRepositoryFactory(a_2<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override 
  public ApiRepository get() {
    // Every get() builds a new repository around the service the provider currently returns.
    return new ApiRepository(apiProvider.get());
  }

  public static ApiRepositoryFactory create(a_2<ApiService> apiProvider) {
    return new ApiRepositoryFactory(apiProvider);
  }
}
