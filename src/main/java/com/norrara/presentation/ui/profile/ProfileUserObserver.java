/*
 * Fills the profile header views from each non-null user it observes: wins, losses, username, full
 * name, bio and the avatar. Each view is looked up again through the fragment's cached lookup on
 * every change, so the fragment must still have its views when a user arrives.
 */
package com.norrara.presentation.ui.profile;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.norrara.models.User;
import com.norrara.presentation.R;
import com.norrara.presentation.ui.customViews.AvatarView;

public final class ProfileUserObserver<T> implements Observer<T> {
    public ProfileUserObserver(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onChanged(T t) {
        if (t != null) {
            // The cast assumes the observed values are users; any other type throws here.
            User user = (User) t;
            // Each text view is checked for null right after its lookup. A missing view throws
            // before any later view is set, and the views set before it keep their new text.
            TextView profileTvWins = (TextView) this.fragment.findCachedView(R.id.profileTvWins);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(profileTvWins, "profileTvWins");
            profileTvWins.setText(String.valueOf(user.getWins()));
            TextView profileTvLoses = (TextView) this.fragment.findCachedView(R.id.profileTvLoses);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(profileTvLoses, "profileTvLoses");
            profileTvLoses.setText(String.valueOf(user.getLosses()));
            TextView profileTvUsername = (TextView) this.fragment.findCachedView(R.id.profileTvUsername);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(profileTvUsername, "profileTvUsername");
            profileTvUsername.setText(user.getUsername());
            TextView profileTvName = (TextView) this.fragment.findCachedView(R.id.profileTvName);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(profileTvName, "profileTvName");
            profileTvName.setText(user.getFullname());
            TextView profileTvBio = (TextView) this.fragment.findCachedView(R.id.profileTvBio);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(profileTvBio, "profileTvBio");
            profileTvBio.setText(user.getBio());
            ((AvatarView) this.fragment.findCachedView(R.id.profileIv)).setUser(user, false, null);
        }
    }

    final ProfileFragment fragment;
}
