package com.norrara.presentation.util;

import android.animation.ValueAnimator;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the animated value with a percent sign, e.g. 42 becomes "42%"; the value is printed
 * without formatting.
 */
final class PercentUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final TextView textView;

    PercentUpdateListener(TextView textView2) {
        this.textView = textView2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        TextView textView2 = this.textView;
        Intrinsics.checkExpressionValueIsNotNull(valueAnimator, "it");
        StringBuilder sb = new StringBuilder();
        sb.append(valueAnimator.getAnimatedValue());
        sb.append('%');
        textView2.setText(sb.toString());
    }
}
