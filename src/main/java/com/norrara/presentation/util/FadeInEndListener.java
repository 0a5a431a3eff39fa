/*
 * Animation listener used by fadeIn: when the alpha animation ends, it makes the view VISIBLE and
 * resets its alpha to full, so the view stays shown.
 */
package com.norrara.presentation.util;

import android.view.View;
import android.view.animation.Animation;

public final class FadeInEndListener implements Animation.AnimationListener {
    final View view;

    FadeInEndListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ViewExtensionsKt.show$default(this.view, false, 1, null);
        this.view.setAlpha(1.0f);
    }
}
