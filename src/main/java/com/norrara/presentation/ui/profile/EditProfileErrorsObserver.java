/*
 * Applies a map of field errors to the EditProfileActivity screen. The NONE key becomes a toast,
 * and each entry with a non-empty message sets that message on the field's text input layout and
 * an error icon on its edit text. It reaches the activity through the parent
 * EditProfileViewStateObserver, which makes one of these for each error event it sees.
 */
package com.norrara.presentation.ui.profile;

import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;
import com.norrara.presentation.audio.ErrorField;
import com.norrara.presentation.util.UiUtilsKt;
import com.norrara.presentation.util.ViewExtensionsKt;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class EditProfileErrorsObserver<T> implements Observer<T> {
    public EditProfileErrorsObserver(EditProfileViewStateObserver editProfileViewStateObserver) {
        this.parent = editProfileViewStateObserver;
    }

    @Override
    public final void onChanged(T t) {
        // A null value is ignored. Any other value must be a HashMap from ErrorField to message,
        // or the casts throw.
        if (t != null) {
            HashMap map = (HashMap) t;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(map, "it");
            // HashMap order is unspecified, so the order of toasts and markings across fields is
            // not fixed. Fields missing from the map are not touched, so an error set earlier
            // stays on them.
            Iterator iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                // A NONE message is shown as a toast. The entry is not skipped, so it still
                // reaches the marking below when its message is non-empty.
                if ((ErrorField) entry.getKey() == ErrorField.NONE) {
                    UiUtilsKt.toast(this.parent.activity, (String) entry.getValue());
                }
                // Only fields with a non-empty message get marked.
                if (((CharSequence) entry.getValue()).length() <= 0) continue;
                // Either view may be absent for a field. Each one is updated on its own, and a
                // null view is passed over.
                TextInputLayout textInput = EditProfileActivity.accessTextInput(this.parent.activity, (ErrorField) entry.getKey());
                if (textInput != null) {
                    textInput.setError((CharSequence) entry.getValue());
                }
                // For example, an entry for a field with message "Too short" sets that text on the
                // layout and also shows the icon on the edit text, if both views exist.
                EditText editText = EditProfileActivity.accessEditText(this.parent.activity, (ErrorField) entry.getKey());
                if (editText == null) continue;
                ViewExtensionsKt.showErrorIcon(editText);
            }
        }
    }

    final EditProfileViewStateObserver parent;
}
