package com.norrara.presentation.warning.ui;

import android.view.View;

/**
 * The Yes button accepts the warning on the given dialog fragment.
 */
final class YesClickListener implements View.OnClickListener {
   final HomeRoastFragment dialog;

   @Override
   public final void onClick(View view) {
      HomeRoastFragment.acceptWarning(this.dialog);
   }

   YesClickListener(HomeRoastFragment dialog) {
      this.dialog = dialog;
   }
}
