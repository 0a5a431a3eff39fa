/*
 * End action that animates the text view's scale on both axes to full size over 300 ms.
 */
package com.norrara.presentation.util;

import android.widget.TextView;

final class ScaleUpRunnable implements Runnable {
    final TextView textView;

    ScaleUpRunnable(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final void run() {
        this.textView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).start();
    }
}
