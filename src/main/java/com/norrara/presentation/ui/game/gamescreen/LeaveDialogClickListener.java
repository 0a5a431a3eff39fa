/*
 * Dialog click handler for leaving a game. It closes the dialog, starts the main activity from the
 * fragment's activity, then finishes the game fragment.
 */
package com.norrara.presentation.ui.game.gamescreen;

import android.content.DialogInterface;

import com.norrara.presentation.ui.main.MainActivity;
import com.norrara.presentation.util.FragmentExtensionsKt;

final class LeaveDialogClickListener implements DialogInterface.OnClickListener {
   final GameFragment fragment;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // The button index is ignored, so any button wired to this listener leaves the game.
      dialog.dismiss();
      // mask 2 leaves the role argument at its default value
      MainActivity.Companion.launch$default(MainActivity.Companion, this.fragment.getActivity(), null, 2, null);
      FragmentExtensionsKt.finish(this.fragment);
   }

   LeaveDialogClickListener(GameFragment owner) {
      super();
      this.fragment = owner;
   }
}
