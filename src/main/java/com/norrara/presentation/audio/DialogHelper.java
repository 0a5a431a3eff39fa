/*
 * Builds two AlertDialogs: a report dialog with a spinner of report reasons and a send button
 * handled by ReportClickListener, and a confirm dialog that runs a callback before closing.
 * ReportClickListener receives the send callback, the inflated layout and the fragment. All texts
 * come from RoastStrings, and neither method shows anything when there is no context.
 */
package com.norrara.presentation.audio;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.norrara.presentation.R;
import com.norrara.presentation.strings.RoastStrings;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DialogHelper {
    public static final DialogHelper INSTANCE = new DialogHelper();

    private DialogHelper() {
    }

    public void showReportDialog(@NotNull Fragment fragment, @NotNull final Function2<? super String, ? super String, Unit> onSend) {
        // With no attached context nothing is inflated or shown, so the requireContext calls below
        // cannot throw.
        if (fragment.getContext() != null) {
            // Inflated with no parent; the same view is both the dialog content and the view
            // handed to the send listener.
            final View v = fragment.getLayoutInflater().inflate(R.layout.layout_report_user, null);
            // The adapter keeps this order, so index 0 is racism/hate speech, 1 is pornography and
            // 2 is inappropriate.
            final ArrayList<String> issues = CollectionsKt.arrayListOf(RoastStrings.ReportStrings.racismHateSpeech, RoastStrings.ReportStrings.pornography, RoastStrings.ReportStrings.inappropriate);
            Spinner spinner = v.findViewById(R.id.layoutReportSpinner);
            spinner.setAdapter(new ArrayAdapter(fragment.requireContext(), android.R.layout.simple_list_item_1, issues));
            spinner.setOnItemSelectedListener(new EmptyItemSelectedListener());
            // Preselects the first reason, so a reason is already selected even if the user never
            // opens the spinner.
            spinner.setSelection(0);
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
            builder.setTitle(RoastStrings.ReportStrings.report);
            builder.setView(v);
            builder.setPositiveButton(RoastStrings.ReportStrings.send, new ReportClickListener(onSend, v, fragment));
            builder.setNegativeButton(RoastStrings.DialogStrings.cancel, NoOpClickListener.instance);
            builder.show();
        }
    }

    /**
     * inGame picks the leave/stay wording; otherwise the block-confirmation wording is used. A null
     * context shows nothing.
     */
    public void showConfirmDialog(@Nullable Context context, boolean inGame, @NotNull final Function0<Unit> onConfirm) {
        // All four texts are picked before the null check, even when no dialog ends up shown.
        CharSequence title = inGame ? RoastStrings.BlockUserStrings.blockThisUser : RoastStrings.BlockUserStrings.blockThisUserTitle;
        CharSequence warning = inGame ? RoastStrings.BlockUserStrings.blockWarning : RoastStrings.BlockUserStrings.blockConfirmation;
        CharSequence positive = inGame ? RoastStrings.BlockUserStrings.leave : RoastStrings.BlockUserStrings.confirmBlock;
        CharSequence negative = inGame ? RoastStrings.BlockUserStrings.stay : RoastStrings.BlockUserStrings.doNotBlock;
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(title);
            builder.setMessage(warning);
            builder.setPositiveButton(positive,  new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(@NotNull DialogInterface dialog, int which) {
                    // onConfirm runs first and the dialog is then dismissed explicitly.
                    onConfirm.invoke();
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(negative, DismissClickListener.instance);
            builder.show();
        }
    }
}
