/*
 * Handles cancel on the audience warning screen by passing it to the fragment's back navigation,
 * so cancel acts like Back.
 */
package com.norrara.presentation.ui.warning;

import android.view.View;

import com.norrara.presentation.util.FragmentExtensionsKt;

final class WarningCancelClickListener implements View.OnClickListener {
    final AudienceWarningFragment fragment;

    @Override
    public final void onClick(View view) {
        FragmentExtensionsKt.onBackPressed(this.fragment);
    }

    WarningCancelClickListener(AudienceWarningFragment fragment) {
        this.fragment = fragment;
    }
}
