/*
 * Preferences implementation backed by the app's default SharedPreferences. Each setter and remove
 * opens its own editor and commits synchronously, so the calling thread waits until the write
 * completes. Getters return the caller's default value for absent keys.
 */
package com.norrara.storage2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.norrara.storage.Preferences;

import kotlin.jvm.internal.Intrinsics;

public final class SharedPreferencesStore implements Preferences {
    private SharedPreferences preferences;

    public SharedPreferencesStore(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The default preferences file is shared across the app, so keys here can collide with
        // keys other code writes to the same file.
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkExpressionValueIsNotNull(defaultSharedPreferences, "PreferenceManager.getDef…haredPreferences(context)");
        this.preferences = defaultSharedPreferences;
    }

    @Override
    public void setString(String key, String value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(value, "value");
        SharedPreferences.Editor edit = this.preferences.edit();
        Intrinsics.checkExpressionValueIsNotNull(edit, "editor");
        edit.putString(key, value);
        edit.commit();
    }

    @Override
    public String getString(String key, String defValue) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        // If the key holds a value of a different type, getString throws ClassCastException rather
        // than returning the default.
        return this.preferences.getString(key, defValue);
    }

    @Override
    public void setBoolean(String key, boolean value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        SharedPreferences.Editor edit = this.preferences.edit();
        Intrinsics.checkExpressionValueIsNotNull(edit, "editor");
        edit.putBoolean(key, value);
        edit.commit();
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        return this.preferences.getBoolean(key, defValue);
    }

    @Override
    public void remove(String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        SharedPreferences.Editor edit = this.preferences.edit();
        Intrinsics.checkExpressionValueIsNotNull(edit, "editor");
        // Removing a key that is absent leaves the store unchanged, though commit still runs.
        edit.remove(key);
        edit.commit();
    }
}
