/*
 * Supplies the AuthInterceptor that OkHttpClientFactory attaches to the client. The constructor
 * and create() only store the module and provider. The UserManager is first resolved in get(),
 * which passes it to the static method, and that method rejects a null interceptor with a
 * NullPointerException.
 */
package com.norrara.di2;

import com.norrara.network2.AuthInterceptor;
import com.norrara.storage.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A {@link Factory} for {@link NetworkModule#provideTokenInjectorInterceptor(UserManager)}.
 */
public final class AuthInterceptorFactory implements Factory<AuthInterceptor> {
  private final NetworkModule module;
  private final Provider<UserManager> userManagerProvider;

  public AuthInterceptorFactory(NetworkModule module,
      Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
  }

  @Override 
  public AuthInterceptor get() {
    // The UserManager is taken from its provider on every get(), and the module builds a new
    // interceptor each time. Nothing is cached here.
    return provideTokenInjectorInterceptor(module, userManagerProvider.get());
  }

  public static AuthInterceptorFactory create(NetworkModule module,
      Provider<UserManager> userManagerProvider) {
    return new AuthInterceptorFactory(module, userManagerProvider);
  }

  /**
   * Static, so the interceptor can be built without a factory instance.
   */
  public static AuthInterceptor provideTokenInjectorInterceptor(NetworkModule instance, UserManager userManager) {
    AuthInterceptor interceptor = instance.provideTokenInjectorInterceptor(userManager);
    // Only the module's result is checked, so a null userManager from the provider reaches the
    // module unchecked.
    Preconditions.checkNotNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
    return interceptor;
  }
}
