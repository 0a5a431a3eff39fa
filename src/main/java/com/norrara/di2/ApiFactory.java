/*
 * Supplies the ApiService: get() takes a Retrofit from its provider and the module asks it to
 * create the service interface. A null from the module stops with a NullPointerException carrying
 * the @Provides message.
 */
package com.norrara.di2;

import com.norrara.network.ApiService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * A {@link Factory} for {@link NetworkModule#provideApi}.
 */
public final class ApiFactory implements Factory<ApiService> {
  private final NetworkModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // Nothing is cached here, so each get() creates a new service from whatever Retrofit the
    // provider returns.
    return provideApi(module, retrofitProvider.get());
  }

  public static ApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiFactory(module, retrofitProvider);
  }

  public static ApiService provideApi(NetworkModule instance, Retrofit retrofit) {
    ApiService value = instance.provideApi(retrofit);
    Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }
}
