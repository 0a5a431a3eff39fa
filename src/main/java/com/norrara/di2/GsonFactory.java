/*
 * Supplies the app's Gson: get() resolves a DataUnwrapAdapterFactory and a DateDeserializer, and
 * the module registers both on a GsonBuilder. ConverterFactoryFactory and UserServiceImplFactory
 * each take a Gson provider, which this factory can serve. A null result stops with a
 * NullPointerException.
 */
package com.norrara.di2;

import com.google.gson.Gson;
import com.norrara.network.http.DateDeserializer;
import com.norrara.network2.DataUnwrapAdapterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A {@link Factory} for {@link NetworkModule#provideGson}.
 */
public final class GsonFactory implements Factory<Gson> {
  private final NetworkModule module;
  private final Provider<DataUnwrapAdapterFactory> typeFactoryProvider;
  private final Provider<DateDeserializer> dateDeserializerProvider;

  public GsonFactory(NetworkModule module, Provider<DataUnwrapAdapterFactory> typeFactoryProvider, Provider<DateDeserializer> dateDeserializerProvider) {
    this.module = module;
    this.typeFactoryProvider = typeFactoryProvider;
    this.dateDeserializerProvider = dateDeserializerProvider;
  }

  @Override
  public Gson get() {
    // The providers are read in argument order, type factory first. Every call also yields a new
    // Gson, because the module runs GsonBuilder.create() each time.
    return provideGson(module, typeFactoryProvider.get(), dateDeserializerProvider.get());
  }

  public static GsonFactory create(NetworkModule module, Provider<DataUnwrapAdapterFactory> typeFactoryProvider, Provider<DateDeserializer> dateDeserializerProvider) {
    return new GsonFactory(module, typeFactoryProvider, dateDeserializerProvider);
  }

  public static Gson provideGson(NetworkModule instance, DataUnwrapAdapterFactory typeFactory, DateDeserializer dateDeserializer) {
    Gson value = instance.provideGson(typeFactory, dateDeserializer);
    Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }
}
