/*
 * Android countdown timer that drives the game fragment's countdown overlay. Each tick shows the
 * whole seconds left with a pop-in animation, a tick with less than a second left clears the text,
 * and finishing clears the text and hides the whole countdown layout. Views are looked up again on
 * every call, and each step is skipped when its view is missing.
 */
package com.norrara.presentation.ui.game.gamescreen;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.norrara.presentation.R;
import com.norrara.presentation.util.ViewExtensionsKt;

import timber.log.Timber;

public final class GameCountdownTimer extends CountDownTimer {
   final GameFragment owner;
   final long interval;

   @Override
   public void onTick(long millisUntilFinished) {
      Timber.d("Countdown milis: " + millisUntilFinished);
      long second = 1000L;
      // Below one second the truncated count would read 0, so the label is blanked instead.
      if(millisUntilFinished < second) {
         TextView countdownView = (TextView)this.owner.findViewById(R.id.layoutCountdownTv);
         if(countdownView != null) {
            countdownView.setText("");
         }

      } else {
         // Integer division truncates: 2999 ms left shows 2, and 1000 ms shows 1.
         long seconds = millisUntilFinished / second;
         Timber.d(String.valueOf(seconds));
         TextView countdownView = (TextView)this.owner.findViewById(R.id.layoutCountdownTv);
         if(countdownView != null) {
            countdownView.setText(String.valueOf(seconds));
         }

         TextView animatedView = (TextView)this.owner.findViewById(R.id.layoutCountdownTv);
         if(animatedView != null) {
            ViewExtensionsKt.popIn(animatedView);
         }

      }
   }

   @Override
   public void onFinish() {
      TextView countdownView = (TextView)this.owner.findViewById(R.id.layoutCountdownTv);
      if(countdownView != null) {
         countdownView.setText("");
      }

      // Hiding the included layout, not just its text, removes the whole overlay once time runs
      // out.
      View countdownLayout = this.owner.findViewById(R.id.includeCountdown);
      if(countdownLayout != null) {
         ViewExtensionsKt.gone(countdownLayout);
      }

      Timber.d("Countdown finished");
   }

   GameCountdownTimer(GameFragment owner, long interval, long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
      this.owner = owner;
      this.interval = interval;
   }
}
