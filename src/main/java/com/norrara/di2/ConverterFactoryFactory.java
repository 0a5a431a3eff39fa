/*
 * Supplies Retrofit's body converter: get() takes a Gson from its provider and the module wraps it
 * with GsonConverterFactory. Request and response bodies are then handled by that Gson and every
 * adapter registered on it.
 */
package com.norrara.di2;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Converter;

/**
 * A {@link Factory} for {@link NetworkModule#provideConverterFactory}.
 */
public final class ConverterFactoryFactory implements Factory<Converter.Factory> {
  private final NetworkModule module;
  private final Provider<Gson> gsonProvider;

  public ConverterFactoryFactory(NetworkModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Converter.Factory get() {
    return provideConverterFactory(module, gsonProvider.get());
  }

  public static ConverterFactoryFactory create(NetworkModule module, Provider<Gson> gsonProvider) {
    return new ConverterFactoryFactory(module, gsonProvider);
  }

  public static Converter.Factory provideConverterFactory(NetworkModule instance, Gson gson) {
    Converter.Factory value = instance.provideConverterFactory(gson);
    // GsonConverterFactory.create itself throws on a null Gson, so that failure comes from inside
    // the module call, before this check is reached.
    Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }
}
