package com.norrara.presentation.ui.game.gamescreen;

import g.Unit;
import g.f.a.Function2;
import g.f.b.Intrinsics;
import g.f.b.Lambda;

/**
 * Report action that takes the reason and comment chosen in the report dialog. userId is captured
 * when the action is built.
 */
final class ReportAction extends Lambda implements Function2 {
   final GameFragment $owner;
   final Integer $userId;

   @Override
   public Object invoke(Object reason, Object comment) {
      this.invoke((String)reason, (String)comment);
      return Unit.INSTANCE;
   }

   public final void invoke(String reason, String comment) {
      Intrinsics.b(reason, "reason");
      Intrinsics.b(comment, "comment");
      // Unboxing requires userId to be non-null by the time the report is sent.
      GameFragment.getViewModel(this.$owner).sendReport(reason, this.$userId.intValue(), comment);
   }

   ReportAction(GameFragment owner, Integer userId) {
      super(2);
      this.$owner = owner;
      this.$userId = userId;
   }
}
