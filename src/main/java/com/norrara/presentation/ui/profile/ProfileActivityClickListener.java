package com.norrara.presentation.ui.profile;

import android.view.View;

final class ProfileActivityClickListener implements View.OnClickListener {
    final ProfileFragment activity;

    ProfileActivityClickListener(ProfileFragment profileFragment) {
        this.activity = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        // Passes the fragment itself, not its host activity, to the static navigator held by
        // EditProfileActivity.
        EditProfileActivity.navigator.navigateToEditProfile(this.activity);
    }
}
