/*
 * Serves as RankAdapter's DiffUtil callback: two users are the same row when the User objects are
 * equal, and their contents count as unchanged whenever their usernames match.
 */
package com.norrara.presentation.rank;

import androidx.recyclerview.widget.DiffUtil;

import com.norrara.models.User;

import kotlin.jvm.internal.Intrinsics;

public final class UserDiffCallback extends DiffUtil.ItemCallback<User> {

   UserDiffCallback() {
   }

   @Override
   public boolean areItemsTheSame(User oldUser, User newUser) {
      Intrinsics.checkParameterIsNotNull(oldUser, "oldUser");
      Intrinsics.checkParameterIsNotNull(newUser, "newUser");
      // Delegates to User.equals, so what counts as the same row follows that class's own
      // equality.
      return Intrinsics.areEqual(oldUser, newUser);
   }

   @Override
   public boolean areContentsTheSame(User oldUser, User newUser) {
      Intrinsics.checkParameterIsNotNull(oldUser, "oldUser");
      Intrinsics.checkParameterIsNotNull(newUser, "newUser");
      return Intrinsics.areEqual(oldUser.getUsername(), newUser.getUsername());
   }
}
