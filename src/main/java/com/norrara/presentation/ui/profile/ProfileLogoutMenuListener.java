/*
 * A toolbar menu handler that logs out through the profile fragment's view model when the logout
 * item is clicked.
 */
package com.norrara.presentation.ui.profile;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.norrara.presentation.R;

final class ProfileLogoutMenuListener implements Toolbar.OnMenuItemClickListener {
    ProfileLogoutMenuListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(menuItem, "it");
        boolean handled;
        // Returns true only for the logout item, so clicks on any other item are reported as not
        // handled.
        if (menuItem.getItemId() == R.id.menuProfileLogout) {
            ProfileFragment.getViewModel(this.fragment).logout();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    final ProfileFragment fragment;
}
