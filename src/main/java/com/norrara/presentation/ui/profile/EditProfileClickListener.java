/*
 * Opens the edit-profile screen when ProfileFragment's edit button is tapped. ProfileFragment
 * shows that button only on the user's own profile.
 */
package com.norrara.presentation.ui.profile;

import android.view.View;

final class EditProfileClickListener implements View.OnClickListener {
    final ProfileFragment fragment;

    EditProfileClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        // Passes the fragment itself, not its host activity; launch starts EditProfileActivity from
        // the fragment's activity.
        EditProfileActivity.Companion.launch(this.fragment);
    }
}
