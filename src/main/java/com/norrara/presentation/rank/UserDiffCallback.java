package com.norrara.presentation.rank;

import androidx.recyclerview.widget.DiffUtil;

import com.norrara.models.User;

import kotlin.jvm.internal.Intrinsics;

public final class UserDiffCallback extends DiffUtil.ItemCallback<User> {

   UserDiffCallback() {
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
      // Contents are judged by username alone; a user whose points or avatar change keeps the old
      // row display after diffing.
      return Intrinsics.areEqual(oldNews.getUsername(), newNews.getUsername());
   }
}
