package com.norrara.network;

import com.norrara.models.ClientMessage;
import com.norrara.models.User;
import com.norrara.network.requestModels.LeaderboardResponse;
import com.norrara.network.requestModels.TokenResponse;
import com.norrara.network.requestModels.UserResponse;
import com.norrara.network.responseModels.UserLoginRequest;
import com.norrara.network.responseModels.UserRegisterRequest;

import g.z;

import k.b_2;
import k.c.a_2;
import k.c.e_2;
import k.c.h_2;
import k.c.k_2;
import k.c.l;
import k.c.p;
import k.c.q;

public interface ApiService {
  @l("users")
  b_2<UserResponse> register(
          @a_2 UserRegisterRequest request);
  /**
   * The credential is sent as the Authorization header value of this call.
   */
  @l("users/token") b_2<TokenResponse> fetchToken(
      @h_2("Authorization") String basicCredential
  );
  /**
   * blockedId is bound under the name userId, so it fills the path segment of that name.
   */
  @l("users/{userId}/block") b_2<z> blockUser(
          @p("userId") int blockedId
  );
  @l("reports") b_2<z> sendReport(
          @a_2 ClientMessage.Report.Data request
  );
  @l("users/login")
  b_2<UserResponse> login(@a_2 UserLoginRequest request);

  @k_2("users/me") b_2<User> updateCurrentUser(@a_2 User user);
  /**
   * Addresses any user by numeric id. The users/me paths use the literal segment me instead of an
   * id.
   */
  @e_2("users/{userId}") b_2<User> getUser(@p("userId") int userId);
  @e_2("users/me") b_2<User> getCurrentUser();
  /**
   * Results come one page at a time, chosen by the page query value.
   */
  @e_2("users/leaderboard") b_2<LeaderboardResponse> getLeaderboard(
    @q("page") int page
  );
}
