/*
 * Forwards a tap on a rank row to the adapter's click callback with the id of the user captured at
 * bind time, reaching the callback through the holder's adapter reference.
 */
package com.norrara.presentation.rank;

import android.view.View;

import com.norrara.models.User;

final class RankItemClickListener implements View.OnClickListener {
   final RankAdapter.RankViewHolder holder;
   final User user;
   final int position;

   @Override
   public final void onClick(View it) {
      // Sends the user's id; the loading placeholder row has no listener.
      this.holder.adapter.getClickListener().invoke(this.user.getId());
   }

   RankItemClickListener(RankAdapter.RankViewHolder holder, User user, int position) {
      this.holder = holder;
      this.user = user;
      this.position = position;
   }
}
