/*
 * Gives DiffUtil two rules: item identity by User equality, and content equality by username
 * alone, ignoring points, avatar and every other field.
 */
package com.norrara.presentation.rank;

import androidx.recyclerview.widget.DiffUtil;

import com.norrara.models.User;

import kotlin.jvm.internal.Intrinsics;

public final class UserRankDiffCallback extends DiffUtil.ItemCallback<User> {

   UserRankDiffCallback() {
   }

   @Override
   public boolean areItemsTheSame(User oldUser, User newUser) {
      Intrinsics.checkParameterIsNotNull(oldUser, "oldUser");
      Intrinsics.checkParameterIsNotNull(newUser, "newUser");
      return Intrinsics.areEqual(oldUser, newUser);
   }

   @Override
   public boolean areContentsTheSame(User oldUser, User newUser) {
      Intrinsics.checkParameterIsNotNull(oldUser, "oldUser");
      Intrinsics.checkParameterIsNotNull(newUser, "newUser");
      // Intrinsics.areEqual is null-safe, so two users with null usernames count as having the
      // same contents.
      return Intrinsics.areEqual(oldUser.getUsername(), newUser.getUsername());
   }
}
