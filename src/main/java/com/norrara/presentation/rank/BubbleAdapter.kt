/*
 * RecyclerView adapter that draws a list of users as avatar bubbles. setItems replaces the whole
 * list and redraws. Each bind passes the row's user, the flag true and the UserService to that
 * row's AvatarView.
 */
package com.norrara.presentation.rank

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrara.api.UserService
import com.norrara.models.User
import com.norrara.presentation.R
import com.norrara.presentation.ui.customViews.AvatarView

/**
 * The bubbles of a match's participants: one AvatarView each, its profile fetched from the server.
 */
class BubbleAdapter(
    private val users: MutableList<User>,
    private val context: Context?,
    private val userRepository: UserService
) : RecyclerView.Adapter<BubbleAdapter.BubbleHolder>() {

    /**
     * For use without a context; inflation then takes the parent view's context.
     */
    constructor(userRepository: UserService) : this(mutableListOf(), null, userRepository)

    fun setItems(items: List<User>) {
        // Clears and refills the adapter's own list, so later changes to the items list do not
        // reach the adapter.
        users.clear()
        users.addAll(items)
        // notifyDataSetChanged rebinds every row, because no per-item difference is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount() = users.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BubbleHolder(LayoutInflater.from(context ?: parent.context).inflate(R.layout.item_bubble, parent, false))

    override fun onBindViewHolder(holder: BubbleHolder, position: Int) {
        // The ?. skips the bind when the row has no itemBubbleAvatar view.
        holder.itemView.findViewById<AvatarView>(R.id.itemBubbleAvatar)?.setUser(users[position], true, userRepository)
    }

    class BubbleHolder(view: View) : RecyclerView.ViewHolder(view)
}
