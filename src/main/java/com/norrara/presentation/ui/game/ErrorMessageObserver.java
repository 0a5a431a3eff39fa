/*
 * Shows a non-cancelable "roast ended" dialog whenever an error message string is emitted. For
 * each non-null value it first runs the activity's error callback. Unless a dialog stored on the
 * activity is already showing, it then builds a new dialog whose message and positive-button label
 * depend on whether the activity is in the player role. The dialog is stored on the activity
 * before it is shown, so later emissions find it and do not stack a second one.
 */
package com.norrara.presentation.ui.game;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.norrara.presentation.strings.RoastStrings;

import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorMessageObserver<T> implements Observer<T> {
    final GameActivity activity;

    @Override
    public final void onChanged(T t) {
        String message;
        if (t != null) {
            String it = (String) t;
            Function0<Unit> onErrorListener = this.activity.getOnErrorListener();
            if (onErrorListener != null) {
                onErrorListener.invoke();
            }
            Dialog alertDialog = GameActivity.getAlertDialog(this.activity);
            // If another error arrives while the dialog is open, onErrorListener still runs, but
            // no second dialog is created.
            if (alertDialog == null || !alertDialog.isShowing()) {
                // Exception messages are replaced by an opponent-disconnected text
                if (StringsKt.contains(it, "exception", true)) {
                    if (GameActivity.isPlayerRole(this.activity)) {
                        message = RoastStrings.RoastWarningStrings.opponentDisconnectedSession;
                    } else {
                        message = RoastStrings.RoastWarningStrings.opponentDisconnectedMatch;
                    }
                } else {
                    message = it;
                }
                String buttonText = GameActivity.isPlayerRole(this.activity) ? RoastStrings.RoastWarningStrings.keepRoasting : RoastStrings.RoastWarningStrings.keepWatching;
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                // Because the dialog cannot be cancelled, the user has to pick one of the two
                // buttons, and both end by finishing the activity.
                builder.setCancelable(false);
                builder.setTitle(RoastStrings.RoastWarningStrings.roastEnded);
                builder.setMessage(message);
                builder.setPositiveButton(buttonText, new ErrorDialogPositiveListener(this));
                builder.setNegativeButton(RoastStrings.RoastWarningStrings.leave, new ErrorDialogNegativeListener(this));
                GameActivity.setAlertDialog(this.activity, builder.create());
                Dialog createdDialog = GameActivity.getAlertDialog(this.activity);
                if (createdDialog != null) {
                    createdDialog.show();
                }
            }
        }
    }

    public ErrorMessageObserver(GameActivity gameActivity) {
        this.activity = gameActivity;
    }
}
