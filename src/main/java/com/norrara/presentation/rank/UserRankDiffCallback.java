package com.norrara.presentation.rank;

import androidx.recyclerview.widget.DiffUtil;

import com.norrara.models.User;

import kotlin.jvm.internal.Intrinsics;

public final class UserRankDiffCallback extends DiffUtil.ItemCallback<User> {

   UserRankDiffCallback() {
   }

   @Override
   public boolean areItemsTheSame(User oldNews, User newNews) {
      Intrinsics.checkParameterIsNotNull(oldNews, "oldNews");
      Intrinsics.checkParameterIsNotNull(newNews, "newNews");
      return Intrinsics.areEqual(oldNews, newNews);
   }

   @Override
   public boolean areContentsTheSame(User oldNews, User newNews) {
      Intrinsics.checkParameterIsNotNull(oldNews, "oldNews");
      Intrinsics.checkParameterIsNotNull(newNews, "newNews");
      // Only the username is compared, so a change to points alone reports equal contents and
      // DiffUtil does not rebind that row.
      return Intrinsics.areEqual(oldNews.getUsername(), newNews.getUsername());
   }
}
