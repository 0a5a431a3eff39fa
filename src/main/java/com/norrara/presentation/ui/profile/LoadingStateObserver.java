/*
 * Shows or hides the profile progress bar to match each non-null loading flag it observes, and
 * tells the fragment when loading has finished.
 */
package com.norrara.presentation.ui.profile;

import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.norrara.presentation.R;
import com.norrara.presentation.util.ViewExtensionsKt;

public final class LoadingStateObserver<T> implements Observer<T> {
    public LoadingStateObserver(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onChanged(T t) {
        if (t != null) {
            boolean isLoading = (Boolean) t;
            // If the cached lookup returns null, the check below throws before the bar is touched.
            ProgressBar progressBar = (ProgressBar) this.fragment.findCachedView(R.id.profileProgress);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(progressBar, "profileProgress");
            ViewExtensionsKt.show(progressBar, isLoading);
            // Only a false flag runs the finish step; true only shows the bar.
            if (!isLoading) {
                ProfileFragment.onLoadingFinished(this.fragment);
            }
        }
    }

    final ProfileFragment fragment;
}
