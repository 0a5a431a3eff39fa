/*
 * Supplies the date deserializer that GsonFactory registers for java.util.Date. The module
 * constructs a new DateDeserializer on each call and nothing is cached here, so every get()
 * returns a separate instance. A null result would stop with a NullPointerException.
 */
package com.norrara.di2;

import com.norrara.network.http.DateDeserializer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link NetworkModule#provideDateDeserializer}.
 */
public final class DateDeserializerFactory implements Factory<DateDeserializer> {
  private final NetworkModule module;

  public DateDeserializerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public DateDeserializer get() {
    return provideDateDeserializer(module);
  }

  public static DateDeserializerFactory create(NetworkModule module) {
    return new DateDeserializerFactory(module);
  }

  public static DateDeserializer provideDateDeserializer(NetworkModule instance) {
    DateDeserializer value = instance.provideDateDeserializer();
    Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }
}
