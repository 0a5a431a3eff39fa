/*
 * An immutable snapshot of the edit profile screen: whether the update finished, the updated user,
 * a one-shot map of field error messages and a loading flag. New states come from copy, which
 * always builds a fresh object, or from copyDefaults, which keeps chosen fields of an old state.
 * equals and hashCode use all four fields, so two states with the same values compare equal.
 */
package com.norrara.presentation.ui.profile;

import com.norrara.models.User;
import com.norrara.presentation.audio.ErrorField;
import com.norrara.presentation.audio.SingleLiveEvent;

import java.util.HashMap;

public final class EditProfileViewState {
    private final boolean profileUpdated;
    private final User updatedUser;
    /**
     * Maps each field that has an error to its message; it may be null, which the no-argument
     * constructor sets.
     */
    private final SingleLiveEvent<HashMap<ErrorField, String>> errorMessage;
    private final boolean isLoading;

    public EditProfileViewState(boolean profileUpdated, User updatedUser, SingleLiveEvent<HashMap<ErrorField, String>> errorMessage, boolean isLoading) {
        this.profileUpdated = profileUpdated;
        this.updatedUser = updatedUser;
        this.errorMessage = errorMessage;
        this.isLoading = isLoading;
    }

    public final SingleLiveEvent<HashMap<ErrorField, String>> getErrorMessage() {
        return this.errorMessage;
    }

    public final boolean isProfileUpdated() {
        return this.profileUpdated;
    }

    public final boolean isLoadingState() {
        return this.isLoading;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public EditProfileViewState(boolean profileUpdated, User updatedUser, SingleLiveEvent errorMessage, boolean isLoading, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bits 1, 2, 4 and 8 stand for profileUpdated, updatedUser, errorMessage and isLoading,
        // and their defaults are false, null, null and false. For example, mask 2 keeps every
        // argument except updatedUser, which becomes null.
        this((mask & 1) != 0 ? false : profileUpdated, (mask & 2) != 0 ? null : updatedUser, (mask & 4) != 0 ? null : errorMessage, (mask & 8) != 0 ? false : isLoading);
    }

    public EditProfileViewState() {
        // Mask 15 sets all four bits, so every argument is replaced: not updated, no user, no
        // errors, not loading.
        this(false, null, null, false, 15, null);
    }

    // Each set bit of mask keeps the matching value of state instead of the argument.
    public static EditProfileViewState copyDefaults(EditProfileViewState state, boolean profileUpdated, User updatedUser, SingleLiveEvent errorMessage, boolean isLoading, int mask, Object marker) {
        // Same bit layout as the masked constructor. For example, mask 14 with profileUpdated true
        // keeps the user, errors and loading flag of state and takes only profileUpdated from the
        // argument.
        boolean newProfileUpdated = profileUpdated;
        if ((mask & 1) != 0) {
            newProfileUpdated = state.profileUpdated;
        }
        User newUpdatedUser = updatedUser;
        if ((mask & 2) != 0) {
            newUpdatedUser = state.updatedUser;
        }
        SingleLiveEvent newErrorMessage = errorMessage;
        if ((mask & 4) != 0) {
            newErrorMessage = state.errorMessage;
        }
        boolean newIsLoading = isLoading;
        if ((mask & 8) != 0) {
            newIsLoading = state.isLoading;
        }
        // Goes through copy, so the result is a new object and state itself is left unchanged.
        return state.copy(newProfileUpdated, newUpdatedUser, newErrorMessage, newIsLoading);
    }

    public final EditProfileViewState copy(boolean profileUpdated, User updatedUser, SingleLiveEvent<HashMap<ErrorField, String>> errorMessage, boolean isLoading) {
        return new EditProfileViewState(profileUpdated, updatedUser, errorMessage, isLoading);
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof EditProfileViewState) {
                EditProfileViewState other = (EditProfileViewState) object;
                // The user and the error holder are compared with a null-aware equals, so two
                // nulls count as equal.
                if (this.profileUpdated == other.profileUpdated && kotlin.jvm.internal.Intrinsics.areEqual(this.updatedUser, other.updatedUser) && kotlin.jvm.internal.Intrinsics.areEqual(this.errorMessage, other.errorMessage) && this.isLoading == other.isLoading) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each field is added and then multiplied by 31, with a flag counting as 1 or 0 and a null
        // object as 0. With profileUpdated true, no user, no errors and not loading the steps give
        // 31, 961 and 29791, plus 0, which is 29791.
        int profileUpdated = this.profileUpdated ? 1 : 0;
        int result = (profileUpdated != 0 ? 1 : profileUpdated) * 31;
        User updatedUser = this.updatedUser;
        result = (result + (updatedUser != null ? updatedUser.hashCode() : 0)) * 31;
        SingleLiveEvent<HashMap<ErrorField, String>> errorMessage = this.errorMessage;
        result = (result + (errorMessage != null ? errorMessage.hashCode() : 0)) * 31;
        int isLoading = this.isLoading ? 1 : 0;
        return result + (isLoading == 0 ? isLoading : 1);
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder().append("EditProfileActivityViewState(profileUpdated=").append(this.profileUpdated).append(", updatedUser=").append(this.updatedUser).append(", errorMessage=").append(this.errorMessage).append(", isLoading=");
        stringBuilder.append(this.isLoading).append(")");
        return stringBuilder.toString();
    }
}
