package com.norrara.presentation.warning.ui;

import android.view.View;

/**
 * The Cancel button calls dismissWarning, the same as No.
 */
final class CancelClickListener implements View.OnClickListener {
   final HomeRoastFragment dialog;

   @Override
   public final void onClick(View view) {
      HomeRoastFragment.dismissWarning(this.dialog);
   }

   CancelClickListener(HomeRoastFragment dialog) {
      this.dialog = dialog;
   }
}
