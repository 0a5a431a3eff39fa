/*
 * Draws the view model's error map onto CreateAccountFragment, where each entry pairs a field with
 * a message. A field entry sets the inline error on that field's layout and an error icon on its
 * edit text. Both views are looked up through the fragment's static access methods.
 */
package com.norrara.presentation.signup;

import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;
import com.norrara.presentation.audio.ErrorField;
import com.norrara.presentation.util.FragmentExtensionsKt;
import com.norrara.presentation.util.ViewExtensionsKt;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ErrorsObserver<T> implements Observer<T> {
    final CreateAccountFragment fragment;

    /*
        An error without a field is shown in a snackbar. For each field with an error message,
        show the message inline and an error icon.
    */
    @Override
    public final void onChanged(T errors) {
        TextInputLayout layout;
        // A null map draws nothing.
        if (errors != null) {
            Iterator iterator = ((HashMap)errors).entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                ErrorField field = (ErrorField)entry.getKey();
                // A NONE entry goes to a snackbar and then falls through to the lookups below;
                // these map NONE to null, so nothing is drawn inline for it.
                if (field == ErrorField.NONE) {
                    FragmentExtensionsKt.snack(fragment, (String)entry.getValue());
                }

                // An empty message skips the inline error, so that field keeps the cleared state
                // that resetForm left.
                if (((CharSequence)entry.getValue()).length() <= 0) {
                    continue;
                }
                layout = CreateAccountFragment.getInputLayout(fragment, (ErrorField)entry.getKey());
                // A null layout or input means there is no view for that field, so that step is
                // skipped.
                if (layout != null) {
                    layout.setError((CharSequence)entry.getValue());
                }
                EditText input = CreateAccountFragment.getInputField(fragment, (ErrorField)entry.getKey());
                if (input != null) {
                    ViewExtensionsKt.showErrorIcon(input);
                }
            }

        }
    }

    public ErrorsObserver(CreateAccountFragment fragment) {
        this.fragment = fragment;
    }
}
