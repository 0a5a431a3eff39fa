package com.norrara.presentation.warning.ui;

import android.view.View;

/**
 * The Yes button accepts the warning on the given fragment.
 */
final class YesClickListener implements View.OnClickListener {
   final HomeRoastFragment fragment;

   @Override
   public final void onClick(View view) {
      HomeRoastFragment.acceptWarning(this.fragment);
   }

   YesClickListener(HomeRoastFragment fragment) {
      this.fragment = fragment;
   }
}
