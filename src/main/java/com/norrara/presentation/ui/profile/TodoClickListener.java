/*
 * A click listener for the edit profile activity that shows a toast with fixed text on every click
 * and does nothing else.
 */
package com.norrara.presentation.ui.profile;

import android.view.View;

import com.norrara.presentation.util.UiUtilsKt;

final class TodoClickListener implements View.OnClickListener {
    final EditProfileActivity activity;

    TodoClickListener(EditProfileActivity editProfileActivity) {
        this.activity = editProfileActivity;
    }

    @Override
    public final void onClick(View view) {
        UiUtilsKt.toast(this.activity, "TODO");
    }
}
