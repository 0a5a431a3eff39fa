/*
 * Two-argument callback bound to a game fragment and a user id. When called with a reason and a
 * comment, it sends a report about that user through the fragment's view model.
 */
package com.norrara.presentation.ui.game.gamescreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ReportAction extends Lambda implements Function2 {
   final GameFragment fragment;
   final Integer userId;

   @Override
   public Object invoke(Object reason, Object comment) {
      this.invoke((String)reason, (String)comment);
      return Unit.INSTANCE;
   }

   public final void invoke(String reason, String comment) {
      // Both texts must be non-null. The stored id is unboxed below, so a null id throws when the
      // callback runs.
      Intrinsics.checkParameterIsNotNull(reason, "reason");
      Intrinsics.checkParameterIsNotNull(comment, "comment");
      GameFragment.getViewModel(this.fragment).sendReport(reason, this.userId.intValue(), comment);
   }

   ReportAction(GameFragment owner, Integer userId) {
      super(2);
      this.fragment = owner;
      this.userId = userId;
   }
}
