/*
 * Builds a new ApiRepository on each get() call from the ApiService the provider returns at that
 * moment; create() is a static shorthand for the constructor.
 */
package com.norrara.network;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiRepositoryFactory implements Factory<ApiRepository> {
  private final Provider<ApiService> apiProvider;

  public ApiRepositoryFactory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override 
  public ApiRepository get() {
    return new ApiRepository(apiProvider.get());
  }

  public static ApiRepositoryFactory create(Provider<ApiService> apiProvider) {
    return new ApiRepositoryFactory(apiProvider);
  }
}
