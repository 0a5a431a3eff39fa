/*
 * Supplies the DataUnwrapAdapterFactory that GsonFactory registers on Gson. The module creates a
 * new one per call and nothing is cached here, so each get() yields a separate instance. A null
 * result would end in a NullPointerException with the @Provides message.
 */
package com.norrara.di2;

import com.norrara.network2.DataUnwrapAdapterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link NetworkModule#provideTypeFactory}.
 */
public final class TypeFactoryFactory implements Factory<DataUnwrapAdapterFactory> {
  private final NetworkModule module;

  public TypeFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public DataUnwrapAdapterFactory get() {
    return provideTypeFactory(module);
  }

  public static TypeFactoryFactory create(NetworkModule module) {
    return new TypeFactoryFactory(module);
  }

  public static DataUnwrapAdapterFactory provideTypeFactory(NetworkModule instance) {
    DataUnwrapAdapterFactory value = instance.provideTypeFactory();
    Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }
}
