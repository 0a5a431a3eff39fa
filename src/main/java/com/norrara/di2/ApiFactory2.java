package com.norrara.di2;

import com.norrara.network2.AuthInterceptor;
import com.norrara.storage.UserManager;

import d.a.d_2;
import d.a.g_2;
import f.a.a_2;

/**
 * A {@link d_2} for {@link NetworkModule#provideTokenInjectorInterceptor(UserManager)}.
 */
public final class ApiFactory2 implements d_2<AuthInterceptor> {
  private final NetworkModule networkModule;
  private final a_2<UserManager> userManagerProvider;

  public ApiFactory2(NetworkModule networkModule,
      a_2<UserManager> userManagerProvider) {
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
      a_2<UserManager> userManagerProvider) {
    return new ApiFactory2(networkModule, userManagerProvider);
  }

  /**
   * Static, so the interceptor can be built without a factory instance.
   */
  public static AuthInterceptor provideApi(NetworkModule instance, UserManager userManager) {
    AuthInterceptor interceptor = instance.provideTokenInjectorInterceptor(userManager);
    g_2.a(interceptor, "Cannot return null from a non-@Nullable @Provides method");
    return interceptor;
  }
}
