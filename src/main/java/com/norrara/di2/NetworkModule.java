/*
 * Holds the recipes for the networking graph, each called from a matching factory class. Adapters
 * feed Gson, Gson feeds the converter, the interceptor and authenticator feed the OkHttpClient,
 * and client, converter and base URL build the Retrofit that creates ApiService. The module has no
 * fields, so each method builds its result afresh and any sharing comes from the providers around
 * it.
 */
package com.norrara.di2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norrara.network.ApiService;
import com.norrara.network.http.DateDeserializer;
import com.norrara.network2.AuthInterceptor;
import com.norrara.network2.DataUnwrapAdapterFactory;
import com.norrara.network2.TokenRefreshAuthenticator;
import com.norrara.storage.UserManager;

import java.util.Date;

import dagger.Lazy;

import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule {

  /**
   * The server's address, REST and game socket alike: the system property norrara.server, or
   * this machine's port 8080.
   */
  public static String serverUrl() {
    // The default ends in '/', which is needed because Retrofit's baseUrl rejects a URL whose path
    // does not end in a slash.
    return System.getProperty("norrara.server", "http://localhost:8080/");
  }

  public final DataUnwrapAdapterFactory provideTypeFactory() {
    return new DataUnwrapAdapterFactory();
  }

  public final DateDeserializer provideDateDeserializer() {
    return new DateDeserializer();
  }

  public final Gson provideGson(DataUnwrapAdapterFactory typeFactory, DateDeserializer dateDeserializer) {
    return new GsonBuilder()
        .registerTypeAdapterFactory(typeFactory)
        .registerTypeAdapter(Date.class, dateDeserializer)
        .create();
  }

  public final AuthInterceptor provideTokenInjectorInterceptor(UserManager userManager) {
    return new AuthInterceptor(userManager);
  }

  /**
   * The Lazy handles matter because of a cycle: ApiService comes from Retrofit, Retrofit from the
   * OkHttpClient, and that client is built with this authenticator. Resolving the API eagerly
   * would loop.
   */
  public final TokenRefreshAuthenticator provideTokenAuthenticator(Lazy<ApiService> api, Lazy<UserManager> userManager) {
    return new TokenRefreshAuthenticator(api, userManager);
  }

  public final OkHttpClient provideOkHttpClient(AuthInterceptor authInterceptor, TokenRefreshAuthenticator authenticator) {
    // The interceptor runs on every request, while OkHttp asks the authenticator only when a
    // response comes back 401.
    return new OkHttpClient.Builder().addInterceptor(authInterceptor).authenticator(authenticator).build();
  }

  public final Converter.Factory provideConverterFactory(Gson gson) {
    return GsonConverterFactory.create(gson);
  }

  public final String provideBaseUrl() {
    return serverUrl();
  }

  public final Retrofit provideRetrofit(OkHttpClient client, Converter.Factory converterFactory, String baseUrl) {
    return new Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(converterFactory).build();
  }

  public final ApiService provideApi(Retrofit retrofit) {
    return retrofit.create(ApiService.class);
  }
}
