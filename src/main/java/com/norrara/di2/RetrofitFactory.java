/*
 * Supplies the Retrofit that ApiFactory turns into ApiService. get() resolves a client, a
 * converter factory and a base URL, in that order, and the module builds Retrofit from them. A
 * null result stops with a NullPointerException.
 */
package com.norrara.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A {@link Factory} for {@link NetworkModule#provideRetrofit}.
 */
public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<Converter.Factory> converterFactoryProvider;
  private final Provider<String> baseUrlProvider;

  public RetrofitFactory(NetworkModule module, Provider<OkHttpClient> clientProvider, Provider<Converter.Factory> converterFactoryProvider, Provider<String> baseUrlProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // BaseUrlFactory's default ends in '/', so Retrofit accepts it. A base URL whose path lacks
    // the final slash would make the module's baseUrl call throw IllegalArgumentException.
    return provideRetrofit(module, clientProvider.get(), converterFactoryProvider.get(), baseUrlProvider.get());
  }

  public static RetrofitFactory create(NetworkModule module, Provider<OkHttpClient> clientProvider, Provider<Converter.Factory> converterFactoryProvider, Provider<String> baseUrlProvider) {
    return new RetrofitFactory(module, clientProvider, converterFactoryProvider, baseUrlProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient client, Converter.Factory converterFactory, String baseUrl) {
    Retrofit value = instance.provideRetrofit(client, converterFactory, baseUrl);
    Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }
}
