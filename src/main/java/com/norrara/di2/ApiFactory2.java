package com.norrara.di2;

import com.norrara.network2.AuthInterceptor;
import com.norrara.storage.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A {@link Factory} for {@link NetworkModule#provideTokenInjectorInterceptor(UserManager)}.
 */
public final class ApiFactory2 implements Factory<AuthInterceptor> {
  private final NetworkModule networkModule;
  private final Provider<UserManager> userManagerProvider;

  public ApiFactory2(NetworkModule networkModule,
      Provider<UserManager> userManagerProvider) {
    this.networkModule = networkModule;
    this.userManagerProvider = userManagerProvider;
  }

  @Override 
  public AuthInterceptor get() {
    // The UserManager is taken from its provider on every get(), and the module builds a new
    // interceptor each time. Nothing is cached here.
    return provideApi(networkModule, userManagerProvider.get());
  }

  public static ApiFactory2 create(NetworkModule networkModule,
      Provider<UserManager> userManagerProvider) {
    return new ApiFactory2(networkModule, userManagerProvider);
  }

  /**
   * Static, so the interceptor can be built without a factory instance.
   */
  public static AuthInterceptor provideApi(NetworkModule instance, UserManager userManager) {
    AuthInterceptor interceptor = instance.provideTokenInjectorInterceptor(userManager);
    Preconditions.checkNotNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
    return interceptor;
  }
}
