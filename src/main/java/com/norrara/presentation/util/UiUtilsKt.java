/*
 * Small UI helpers for hiding the soft keyboard and showing short toasts and snackbars. Fragment
 * versions forward to the host activity or its context. hideKeyboard on a detached fragment does
 * nothing, while toast on one calls requireContext and throws.
 */
package com.norrara.presentation.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.internal.Intrinsics;

public final class UiUtilsKt {
    public static final void hideKeyboard(Fragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "$this$hideKeyboard");
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            hideKeyboard(activity);
        }
    }

    public static final void hideKeyboard(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "$this$hideKeyboard");
        // Only the focused view's window token is used, so with nothing focused the keyboard is
        // left as it is. Focus is cleared afterwards as well.
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
            currentFocus.clearFocus();
        }
    }

    public static final void toast(Context context, String message) {
        Intrinsics.checkParameterIsNotNull(context, "$this$toast");
        Intrinsics.checkParameterIsNotNull(message, "message");
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static final void toast(Fragment fragment, String message) {
        Intrinsics.checkParameterIsNotNull(fragment, "$this$toast");
        Intrinsics.checkParameterIsNotNull(message, "message");
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static final void snack(Activity activity, String text) {
        Intrinsics.checkParameterIsNotNull(activity, "$this$snack");
        Intrinsics.checkParameterIsNotNull(text, "text");
        // The activity's root content view anchors the snackbar; if it is missing, nothing is
        // shown.
        View content = activity.findViewById(android.R.id.content);
        if (content != null) {
            Snackbar.make(content, text, Snackbar.LENGTH_SHORT).show();
        }
    }
}
