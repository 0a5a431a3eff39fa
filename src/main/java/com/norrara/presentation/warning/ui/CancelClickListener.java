/*
 * Cancel button listener that dismisses the warning through HomeRoastFragment.dismissWarning, the
 * same action the No button uses.
 */
package com.norrara.presentation.warning.ui;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
   final HomeRoastFragment fragment;

   @Override
   public final void onClick(View view) {
      HomeRoastFragment.dismissWarning(this.fragment);
   }

   CancelClickListener(HomeRoastFragment fragment) {
      this.fragment = fragment;
   }
}
