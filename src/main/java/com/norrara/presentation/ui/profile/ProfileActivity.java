/*
 * Starts the profile screen for one user. Companion.start puts the id into the launching intent,
 * and onCreate reads it back and places a ProfileFragment built for that id into rootContainer.
 * The id travels as an int extra under EXTRA_USER_ID, the same key name ProfileFragment uses for
 * its argument.
 */
package com.norrara.presentation.ui.profile;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norrara.presentation.R;
import com.norrara.presentation.base.BaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Hosts ProfileFragment for one user id, e.g. a row of the rank list.
 */
public final class ProfileActivity extends BaseActivity {
    private static final String EXTRA_USER_ID = "EXTRA_USER_ID";

    public static final Companion Companion = new Companion(null);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // hasExtra alone decides between an id and null, so the 0 default is never taken as an
            // id. An intent without the extra gives a fragment that loads nothing.
            Integer userId = intent != null && intent.hasExtra(EXTRA_USER_ID) ? intent.getIntExtra(EXTRA_USER_ID, 0) : null;
            // replace leaves only the new fragment in rootContainer. commit runs the transaction
            // asynchronously on the main thread.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.rootContainer, ProfileFragment.Companion.newInstance(userId))
                    .commit();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Does nothing while the fragment is detached.
         */
        public final void start(Fragment fragment, int userId) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                Intent intent = new Intent(activity, ProfileActivity.class);
                // The id is always stored as an int, so a profile started this way always has an
                // id.
                intent.putExtra(EXTRA_USER_ID, userId);
                activity.startActivity(intent);
            }
        }
    }
}
