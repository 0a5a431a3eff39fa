/*
 * Handles clicks on the force dialog's positive button by starting the store page for the fragment
 * held by the ForceDialogShowListener it was built with.
 */
package com.norrara.presentation.audio;

import android.view.View;

final class PlayStoreClickListener implements android.view.View.OnClickListener {
    final ForceDialogShowListener showListener;

    PlayStoreClickListener(ForceDialogShowListener forceDialogShowListener) {
        showListener = forceDialogShowListener;
    }

    @Override
    public final void onClick(View it) {
        NStackHelper.startPlayStore(showListener.fragment);
    }
}
