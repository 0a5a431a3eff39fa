/*
 * Helpers called on a fragment that forward to its host activity, and do nothing when the fragment
 * is detached and getActivity returns null. setCurrentFragment and removeFragmentFromStack act
 * only when the host is a BaseActivity; any other host is ignored without error.
 * removeFragmentFromStack depends on tag, the fragment's canonical class name, being the name its
 * back-stack entry was added under.
 */
package com.norrara.presentation.util;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.norrara.presentation.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentExtensionsKt {
    /**
     * Default-argument bridge: bit 2 of mask resets backStack to false and bit 4 resets callback
     * to null. For example, mask 6 replaces both, so only the new fragment is used as given.
     */
    public static void setCurrentFragment$default(Fragment fragment, Fragment newFragment, boolean backStack, Function0 callback, int mask, Object marker) {
        if ((mask & 2) != 0) {
            backStack = false;
        }
        if ((mask & 4) != 0) {
            callback = null;
        }
        setCurrentFragment(fragment, newFragment, backStack, callback);
    }

    public static final void onBackPressed(Fragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "$this$onBackPressed");
        ComponentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    public static final String tag(Fragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "$this$tag");
        String canonicalName = fragment.getClass().getCanonicalName();
        if (canonicalName == null) {
            // Anonymous and local classes have no canonical name, so tag throws for them.
            Intrinsics.throwNpe();
        }
        return canonicalName;
    }

    public static final void setCurrentFragment(Fragment fragment, Fragment newFragment, boolean backStack, Function0<Unit> callback) {
        Intrinsics.checkParameterIsNotNull(fragment, "$this$setCurrentFragment");
        Intrinsics.checkParameterIsNotNull(newFragment, "fragment");
        FragmentActivity activity = fragment.getActivity();
        BaseActivity baseActivity = (BaseActivity) (!(activity instanceof BaseActivity) ? null : activity);
        if (baseActivity != null) {
            baseActivity.setCurrentFragment(newFragment, backStack, callback);
        }
    }

    public static final void removeFragmentFromStack(Fragment fragment, Fragment toRemove) {
        Intrinsics.checkParameterIsNotNull(fragment, "$this$removeFragmentFromStack");
        Intrinsics.checkParameterIsNotNull(toRemove, "fragment");
        FragmentActivity activity = fragment.getActivity();
        BaseActivity baseActivity = (BaseActivity) (!(activity instanceof BaseActivity) ? null : activity);
        if (baseActivity != null) {
            // The inclusive pop removes the named entry and every entry above it.
            baseActivity.getSupportFragmentManager().popBackStack(tag(toRemove), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    public static final void snack(Fragment fragment, String text) {
        Intrinsics.checkParameterIsNotNull(fragment, "$this$snack");
        Intrinsics.checkParameterIsNotNull(text, "text");
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            UiUtilsKt.snack(activity, text);
        }
    }

    /**
     * Returns Unit when the activity was finished and null when the fragment had no activity, so
     * callers can tell the two apart.
     */
    public static final Unit finish(Fragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "$this$finish");
        Activity activity = fragment.getActivity();
        Unit unit;
        if (activity != null) {
            activity.finish();
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }
}
