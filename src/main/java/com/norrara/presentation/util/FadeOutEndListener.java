/*
 * Animation listener used by fadeOut: when the alpha animation finishes, it sets the view GONE, so
 * the faded view stops taking layout space.
 */
package com.norrara.presentation.util;

import android.view.View;
import android.view.animation.Animation;

public final class FadeOutEndListener implements Animation.AnimationListener {
    final View view;

    FadeOutEndListener(View view) {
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
        ViewExtensionsKt.gone(this.view);
    }
}
