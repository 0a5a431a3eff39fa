package com.norrara.storage2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.norrara.storage.Preferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * Key-value store backed by the app's default SharedPreferences, which is shared with any other
 * code using the default file.
 */
public final class SharedPreferencesStore implements Preferences {
    private SharedPreferences preferences;

    public SharedPreferencesStore(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkExpressionValueIsNotNull(defaultSharedPreferences, "PreferenceManager.getDef…haredPreferences(context)");
        this.preferences = defaultSharedPreferences;
    }

    @Override
    public void setString(String str, String str2) {
        Intrinsics.checkParameterIsNotNull(str, "key");
        Intrinsics.checkParameterIsNotNull(str2, "value");
        // commit writes synchronously, so the value is persisted when this returns, and the
        // calling thread waits for the disk write.
        SharedPreferences.Editor edit = this.preferences.edit();
        Intrinsics.checkExpressionValueIsNotNull(edit, "editor");
        edit.putString(str, str2);
        edit.commit();
    }

    @Override
    public String getString(String str, String str2) {
        Intrinsics.checkParameterIsNotNull(str, "key");
        return this.preferences.getString(str, str2);
    }

    @Override
    public void setBoolean(String str, boolean z) {
        Intrinsics.checkParameterIsNotNull(str, "key");
        SharedPreferences.Editor edit = this.preferences.edit();
        Intrinsics.checkExpressionValueIsNotNull(edit, "editor");
        edit.putBoolean(str, z);
        edit.commit();
    }

    /**
     * A missing key returns the given default.
     */
    @Override
    public boolean getBoolean(String str, boolean z) {
        Intrinsics.checkParameterIsNotNull(str, "key");
        return this.preferences.getBoolean(str, z);
    }

    /**
     * Removing a key that is absent does nothing.
     */
    @Override
    public void remove(String str) {
        Intrinsics.checkParameterIsNotNull(str, "key");
        SharedPreferences.Editor edit = this.preferences.edit();
        Intrinsics.checkExpressionValueIsNotNull(edit, "editor");
        edit.remove(str);
        edit.commit();
    }
}
