/*
 * A toolbar menu handler for the report and block items of the profile screen. Report opens a
 * report dialog whose submit callback files a report, and block opens a confirm dialog whose
 * callback blocks the user. Both callbacks reach the fragment held here through this listener.
 */
package com.norrara.presentation.ui.profile;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.norrara.presentation.R;
import com.norrara.presentation.audio.DialogHelper;

final class ProfileMenuItemListener implements Toolbar.OnMenuItemClickListener {
    final ProfileFragment fragment;
    ProfileMenuItemListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(menuItem, "it");
        int itemId = menuItem.getItemId();
        // Starts as true, so both known items count as handled once their dialog is shown, before
        // the user confirms; any other item sets it to false.
        boolean handled = true;
        if (itemId == R.id.menuProfileReport) {
            DialogHelper.INSTANCE.showReportDialog(this.fragment, new ReportSubmitAction(this));
        } else if (itemId == R.id.menuProfileBlock) {
            DialogHelper.INSTANCE.showConfirmDialog(this.fragment.getContext(), false, new BlockUserAction(this));
        } else {
            handled = false;
        }
        return handled;
    }
}
