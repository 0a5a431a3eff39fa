/*
 * Animator listener that writes each animated value followed by a percent sign into the text view.
 * For example, it shows 42% partway through a count from 0 to 100.
 */
package com.norrara.presentation.util;

import android.animation.ValueAnimator;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

final class PercentUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final TextView textView;

    PercentUpdateListener(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Intrinsics.checkExpressionValueIsNotNull(valueAnimator, "it");
        textView.setText(valueAnimator.getAnimatedValue() + "%");
    }
}
