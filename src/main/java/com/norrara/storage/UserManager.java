/*
 * Contract for the signed-in user and their token; getCurrentUser and saveUser only delegate to
 * getUser and setUser, and refreshToken may fail with an IOException.
 */
package com.norrara.storage;

import com.norrara.models.User;

import java.io.IOException;

public interface UserManager {
  boolean isLoggedIn() ;
  User getUser();
  String getToken();

  void setUser(User user);

  default User getCurrentUser() {
    return getUser();
  }

  default void saveUser(User user) {
    setUser(user);
  }

  void clear();

  void refreshToken() throws IOException;
}
