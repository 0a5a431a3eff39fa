/*
 * Shared, stateless dialog button listener, used through its single instance, whose click handler
 * does nothing.
 */
package com.norrara.presentation.audio;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
