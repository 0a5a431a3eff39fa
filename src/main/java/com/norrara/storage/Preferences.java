/*
 * Key-value storage contract for string and boolean settings, with getters that take a default
 * value and removal by key.
 */
package com.norrara.storage;

public interface Preferences {
  void setString(String key, String value);

  String getString(String key, String defValue);

  boolean getBoolean(String key, boolean defValue);

  void setBoolean(String key, boolean value);

  void remove(String key);
}
