/*
 * Dialog button listener for a report form. On click it reads the selected reason from the spinner
 * and the comment text from the edit field, both found inside the stored view, and passes both
 * strings to the stored two-argument callback, reason first.
 */
package com.norrara.presentation.audio;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.norrara.presentation.R;
import com.norrara.presentation.strings.RoastStrings;
import com.norrara.presentation.util.UiUtilsKt;
import com.norrara.presentation.util.ViewExtensionsKt;

import kotlin.jvm.functions.Function2;

final class ReportClickListener implements DialogInterface.OnClickListener {
    final Function2 action;
    final View view;
    final Fragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Spinner spinner = view.findViewById(R.id.layoutReportSpinner);
        String reason = spinner.getSelectedItem().toString();
        EditText commentView = view.findViewById(R.id.layoutReportEdComment);
        String comment = ViewExtensionsKt.txt(commentView);
        action.invoke(reason, comment);
    }

    ReportClickListener(Function2 action, View view, Fragment fragment) {
        this.action = action;
        this.view = view;
        this.fragment = fragment;
    }
}
