/*
 * No button listener that dismisses the warning through HomeRoastFragment.dismissWarning, the same
 * action the Cancel button uses.
 */
package com.norrara.presentation.warning.ui;

import android.view.View;

final class NoClickListener implements View.OnClickListener {
   final HomeRoastFragment fragment;

   @Override
   public final void onClick(View view) {
      HomeRoastFragment.dismissWarning(this.fragment);
   }

   NoClickListener(HomeRoastFragment fragment) {
      this.fragment = fragment;
   }
}
