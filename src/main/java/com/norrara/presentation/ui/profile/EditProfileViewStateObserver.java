/*
 * Renders each EditProfileViewState for EditProfileActivity. It shows the progress bar while
 * loading, closes the activity once the profile is saved, and hands any error event to a new
 * EditProfileErrorsObserver. That observer reaches the activity back through this object's field.
 */
package com.norrara.presentation.ui.profile;

import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.norrara.presentation.R;
import com.norrara.presentation.audio.SingleLiveEvent;
import com.norrara.presentation.util.ViewExtensionsKt;

public final class EditProfileViewStateObserver<T> implements Observer<T> {
    public EditProfileViewStateObserver(EditProfileActivity editProfileActivity) {
        this.activity = editProfileActivity;
    }

    @Override
    public final void onChanged(T t) {
        if (t != null) {
            // Any value that is not an EditProfileViewState makes this cast throw.
            EditProfileViewState state = (EditProfileViewState) t;
            // Looks up the progress bar through the activity's view cache. The check after it
            // throws if the layout has no such view.
            ProgressBar progressBar = (ProgressBar) this.activity.findCachedView(R.id.editProfileProgress);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(progressBar, "editProfileProgress");
            // Progress visibility follows isLoadingState on every state, including a state that
            // also finishes the activity.
            ViewExtensionsKt.show(progressBar, state.isLoadingState());
            // finish only asks to close the activity. The error handling below still runs for this
            // same state.
            if (state.isProfileUpdated()) {
                this.activity.finish();
            }
            // Each state that carries an error event attaches a new EditProfileErrorsObserver to that
            // event, tied to this activity.
            SingleLiveEvent errorMessage = state.getErrorMessage();
            if (errorMessage != null) {
                errorMessage.observe(this.activity, new EditProfileErrorsObserver(this));
            }
        }
    }

    /**
     * Read by EditProfileErrorsObserver to reach the activity's views and to show toasts.
     */
    final EditProfileActivity activity;
}
