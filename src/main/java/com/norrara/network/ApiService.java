/*
 * Declares the Retrofit HTTP endpoints for registration, login, tokens, users, blocking, reports
 * and the leaderboard. Each method returns a Call that sends nothing until it is executed or
 * enqueued. The paths are relative, so they resolve against the base URL of the Retrofit instance
 * that creates this interface.
 */
package com.norrara.network;

import com.norrara.models.ClientMessage;
import com.norrara.models.User;
import com.norrara.network.requestModels.LeaderboardResponse;
import com.norrara.network.requestModels.TokenResponse;
import com.norrara.network.requestModels.UserResponse;
import com.norrara.network.responseModels.UserLoginRequest;
import com.norrara.network.responseModels.UserRegisterRequest;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {
  @POST("users")
  Call<UserResponse> register(
          @Body UserRegisterRequest request);
  /**
   * The string becomes the whole Authorization header value, so the caller supplies the scheme as
   * well as the encoded credential.
   */
  @POST("users/token") Call<TokenResponse> fetchToken(
      @Header("Authorization") String basicCredential
  );
  @POST("users/{userId}/block") Call<Unit> blockUser(
          @Path("userId") int blockedId
  );
  @POST("reports") Call<Unit> sendReport(
          @Body ClientMessage.Report.Data request
  );
  @POST("users/login")
  Call<UserResponse> login(@Body UserLoginRequest request);

  @PATCH("users/me") Call<User> updateCurrentUser(@Body User user);
  @GET("users/{userId}") Call<User> getUser(@Path("userId") int userId);
  @GET("users/me") Call<User> getCurrentUser();
  /**
   * The page goes into the query string, so page 2 requests users/leaderboard?page=2.
   */
  @GET("users/leaderboard") Call<LeaderboardResponse> getLeaderboard(
    @Query("page") int page
  );
}
