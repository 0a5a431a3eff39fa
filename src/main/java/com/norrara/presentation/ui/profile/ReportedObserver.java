/*
 * Shows a toast with the translated user reported text each time it observes true.
 */
package com.norrara.presentation.ui.profile;

import androidx.lifecycle.Observer;

import com.norrara.presentation.strings.RoastStrings;
import com.norrara.presentation.util.UiUtilsKt;

public final class ReportedObserver<T> implements Observer<T> {
    public ReportedObserver(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onChanged(T t) {
        // Null and false are ignored, so only true shows the toast; a non-Boolean value throws on
        // the cast.
        if (t != null && (Boolean) t) {
            String userReported = RoastStrings.ProfileStrings.userReported;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(userReported, "Translation.profile.userReported");
            UiUtilsKt.toast(this.fragment, userReported);
        }
    }

    final ProfileFragment fragment;
}
