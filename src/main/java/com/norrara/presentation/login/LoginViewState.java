/*
 * Immutable login screen state holding the logged-in user, a one-shot error event and a loading
 * flag. The constructor with a mask fills in defaults for arguments whose bit is set. copy$default
 * builds a new state that keeps the current value for each field whose mask bit is set. Equality
 * and hashing cover all three fields.
 */
package com.norrara.presentation.login;

import com.norrara.models.User;
import com.norrara.presentation.audio.SingleLiveEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoginViewState {
   private final SingleLiveEvent<String> errorMessage;
   private final boolean loading;
   private final User user;

   public final SingleLiveEvent<String> getErrorMessage() {
      return this.errorMessage;
   }

   public final User getUser() {
      return this.user;
   }

   public final boolean isLoading() {
      return this.loading;
   }

   public LoginViewState(User user, SingleLiveEvent<String> errorMessage, boolean loading) {
      this.user = user;
      this.errorMessage = errorMessage;
      this.loading = loading;
   }

   // Bits set in mask select the arguments that take their default values.
   public LoginViewState(User user, SingleLiveEvent errorMessage, boolean loading, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : user, (mask & 2) != 0 ? null : errorMessage, (mask & 4) != 0 ? false : loading);
   }

   public LoginViewState() {
      // Mask 7 is 1|2|4, so all three arguments take defaults: no user, no error event, not
      // loading.
      this(null, null, false, 7, null);
   }

   /**
    * Each set mask bit keeps this state's field instead of the passed argument. For example, mask
    * 5 keeps user and loading and takes only the new errorMessage.
    */
   public static LoginViewState copy$default(LoginViewState state, User user, SingleLiveEvent errorMessage, boolean loading, int mask, Object marker) {
      if((mask & 1) != 0) {
         user = state.user;
      }

      if((mask & 2) != 0) {
         errorMessage = state.errorMessage;
      }

      if((mask & 4) != 0) {
         loading = state.loading;
      }

      return state.copy(user, errorMessage, loading);
   }

   public final LoginViewState copy(User user, SingleLiveEvent<String> errorMessage, boolean loading) {
      return new LoginViewState(user, errorMessage, loading);
   }

   @Override
   public String toString() {
      return "LoginViewState(user=" + this.user + ", errorMessage=" + this.errorMessage + ", isLoading=" + this.loading + ")";
   }

   /**
    * Fields are combined with factor 31 and nulls count as 0. With a null user, a null error event
    * and loading true, the result is (0*31 + 0)*31 + 1 = 1.
    */
   @Override
   public int hashCode() {
      User user = this.user;
      int userHash;
      if(user != null) {
         userHash = user.hashCode();
      } else {
         userHash = 0;
      }

      int partial = userHash * 31;
      SingleLiveEvent errorEvent = this.errorMessage;
      int errorHash;
      if(errorEvent != null) {
         errorHash = errorEvent.hashCode();
      } else {
         errorHash = 0;
      }

      int combined = (partial + errorHash) * 31;
      boolean loading = this.loading;
      // Loading adds 1 to the hash when true and 0 when false.
      byte loadingHash = 1;
      if(loading) {
         loading = true;
      }

      if(!loading) {
         loadingHash = 0;
      }

      return combined + loadingHash;
   }

   @Override
   public boolean equals(Object other) {
      // The same reference is equal right away. Otherwise the other object must be a
      // LoginViewState whose user and error event are equal, with null matching null, and whose
      // loading flag is the same.
      boolean result;
      if(this != other) {
         sameState: {
            if(other instanceof LoginViewState) {
               LoginViewState state = (LoginViewState)other;
               if(Intrinsics.areEqual(this.user, state.user) && Intrinsics.areEqual(this.errorMessage, state.errorMessage) && this.loading == state.loading) {
                  break sameState;
               }
            }

            result = false;
            return result;
         }
      }

      result = true;
      return result;
   }
}
