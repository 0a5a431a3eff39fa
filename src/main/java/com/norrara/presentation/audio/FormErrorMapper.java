/*
 * Turns sign-up input and server error bodies into maps from ErrorField to the message to show.
 * parseErrorJson reads a JSON error body with the given Gson, joins each field's validation
 * messages with newlines and puts the server reason under NONE. validateSignUp checks the input
 * locally. An empty map from either method means there is nothing to report.
 */
package com.norrara.presentation.audio;

import android.util.Patterns;

import com.google.gson.Gson;
import com.norrara.network.requestModels.UserRequestsResponseError;
import com.norrara.presentation.strings.RoastStrings;

import java.util.HashMap;
import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import timber.log.Timber;

public final class FormErrorMapper {
    public static final FormErrorMapper INSTANCE = new FormErrorMapper();

    private FormErrorMapper() {
    }

    @NotNull
    public HashMap<ErrorField, String> parseErrorJson(@Nullable String errorJson, @NotNull Gson gson) {
        // Malformed JSON makes Gson throw, which also lands in the catch below.
        try {
            // A null parse result fails below and falls back to the generic error
            UserRequestsResponseError error = gson.fromJson(errorJson, UserRequestsResponseError.class);
            UserRequestsResponseError.ValidationErrors emailValidationErrors = error.getValidationErrors();
            List<String> emailErrors;
            // The same pattern repeats for each field: null validation errors or a null list give
            // null; otherwise the messages are joined by newline with no limit, so ["taken", "too
            // long"] becomes "taken\ntoo long". An empty list gives an empty string, which is
            // still put into the map.
            String email = (emailValidationErrors == null || (emailErrors = emailValidationErrors.getEmail()) == null) ? null : CollectionsKt.joinToString(emailErrors, "\n", "", "", -1, "...", null);
            UserRequestsResponseError.ValidationErrors usernameValidationErrors = error.getValidationErrors();
            List<String> usernameErrors;
            String username = (usernameValidationErrors == null || (usernameErrors = usernameValidationErrors.getUsername()) == null) ? null : CollectionsKt.joinToString(usernameErrors, "\n", "", "", -1, "...", null);
            UserRequestsResponseError.ValidationErrors passwordValidationErrors = error.getValidationErrors();
            List<String> passwordErrors;
            String password = (passwordValidationErrors == null || (passwordErrors = passwordValidationErrors.getPassword()) == null) ? null : CollectionsKt.joinToString(passwordErrors, "\n", "", "", -1, "...", null);
            UserRequestsResponseError.ValidationErrors bioValidationErrors = error.getValidationErrors();
            List<String> bioErrors;
            String bio = (bioValidationErrors == null || (bioErrors = bioValidationErrors.getBio()) == null) ? null : CollectionsKt.joinToString(bioErrors, "\n", "", "", -1, "...", null);
            String reason = error.getReason();
            // Only non-null values are stored, so absent fields have no key at all; a body with
            // neither validation errors nor a reason yields an empty map.
            HashMap map = new HashMap();
            if (email != null) {
                map.put(ErrorField.EMAIL, email);
            }
            if (username != null) {
                map.put(ErrorField.USERNAME, username);
            }
            if (password != null) {
                map.put(ErrorField.PASSWORD, password);
            }
            if (bio != null) {
                map.put(ErrorField.BIO, bio);
            }
            if (reason != null) {
                map.put(ErrorField.NONE, reason);
            }
            return map;
        } catch (Exception e) {
            Timber.e(e);
            // Every failure collapses to a single NONE entry with the generic unknown-error text;
            // the exception is only logged.
            return MapsKt.hashMapOf(TuplesKt.to(ErrorField.NONE, RoastStrings.ErrorStrings.unknownError));
        }
    }

    /**
     * Default-argument bridge: each set bit in mask replaces one parameter with null. Bit 1 is
     * username, 2 is email, 4 is password and 8 is confirmPassword. For example, mask = 6 passes null
     * email and null password. marker is ignored.
     */
    @NotNull
    public static HashMap validateSignUp$default(FormErrorMapper formErrorMapper, String username, String email, String password, String confirmPassword, int mask, Object marker) {
        if ((mask & 1) != 0) {
            username = null;
        }
        if ((mask & 2) != 0) {
            email = null;
        }
        if ((mask & 4) != 0) {
            password = null;
        }
        if ((mask & 8) != 0) {
            confirmPassword = null;
        }
        return formErrorMapper.validateSignUp(username, email, password, confirmPassword);
    }

    /**
     * A null argument skips that field's own check, which lets callers validate only some fields.
     * A blank username or password gets its invalid message, and so does an email that is blank or
     * fails Patterns.EMAIL_ADDRESS.
     */
    @NotNull
    public HashMap<ErrorField, String> validateSignUp(@Nullable String username, @Nullable String email, @Nullable String password, @Nullable String confirmPassword) {
        HashMap map = new HashMap();
        if (username != null) {
            if (StringsKt.isBlank(username)) {
                map.put(ErrorField.USERNAME, RoastStrings.SignUpStrings.invalidUsername);
            }
        }
        if (email != null && (StringsKt.isBlank(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches())) {
            map.put(ErrorField.EMAIL, RoastStrings.SignUpStrings.invalidEmail);
        }
        if (password != null) {
            if (StringsKt.isBlank(password)) {
                map.put(ErrorField.PASSWORD, RoastStrings.SignUpStrings.invalidPassword);
            }
        }
        // The comparison is null-safe and always runs: both null match, but password "abc" with
        // confirmPassword null is a mismatch. Through validateSignUp$default, mask 4 nulls only
        // password, so a given confirmPassword then also reports a mismatch.
        if (!Intrinsics.areEqual(password, confirmPassword)) {
            map.put(ErrorField.CONFIRM_PASSWORD, RoastStrings.SignUpStrings.passwordMismatch);
        }
        return map;
    }
}
