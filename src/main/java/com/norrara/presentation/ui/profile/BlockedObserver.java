/*
 * Turns each block result from ProfileFragment's view model into a confirmation dialog. The
 * dialog's title, message and single OK button come from RoastStrings, and
 * DismissClickListener.INSTANCE handles the button.
 */
package com.norrara.presentation.ui.profile;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.norrara.presentation.strings.RoastStrings;

/**
 * Shows the block-success dialog for any non-null value; the value itself is never read.
 */
public final class BlockedObserver<T> implements Observer<T> {
    /**
     * The fragment whose context hosts the dialog. Its context is read on each emission, not at
     * construction.
     */
    final ProfileFragment fragment;

    @Override
    public final void onChanged(T t) {
        if (t != null) {
            Context context = this.fragment.getContext();
            // A detached fragment has no context, so the dialog is skipped instead of failing.
            if (context != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(RoastStrings.BlockUserStrings.success);
                builder.setMessage(RoastStrings.BlockUserStrings.blockSuccess);
                builder.setPositiveButton(RoastStrings.DialogStrings.ok, DismissClickListener.INSTANCE);
                // Builds and displays the dialog in one call. No reference to it is kept, so it
                // stays up until it is dismissed.
                builder.show();
            }
        }
    }

    public BlockedObserver(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }
}
