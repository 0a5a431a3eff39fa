/*
 * OK button listener that accepts the warning through HomeRoastFragment.acceptWarning when the
 * button is clicked.
 */
package com.norrara.presentation.warning.ui;

import android.view.View;

final class OkClickListener implements View.OnClickListener {
   final HomeRoastFragment fragment;

   @Override
   public final void onClick(View view) {
      HomeRoastFragment.acceptWarning(this.fragment);
   }

   OkClickListener(HomeRoastFragment fragment) {
      this.fragment = fragment;
   }
}
