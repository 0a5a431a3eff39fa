/*
 * Draws an avatar as a remote image over a coloured circle showing the username's first letter.
 * setUser drives it: it sets the letter, colours the circle from the username's hash so a given
 * name always gets the same colour, and starts the image load. It can also fetch the user again
 * and reapply the result. A blank name shows "?" on the dark colour.
 */
package com.norrara.presentation.ui.customViews

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norrara.models.User
import com.norrara.presentation.R
import com.norrara.presentation.util.ViewExtensionsKt.load
import com.norrara.api.UserService as UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AvatarView(context: Context, attributeSet: AttributeSet? = null): FrameLayout(context, attributeSet) {

    /**
     * The hash picks an entry here modulo the list size, which is six.
     */
    private val colorArray = arrayListOf(
        R.color.ph_rust_red,
        R.color.ph_indigo_two,
        R.color.ph_deep_blue,
        R.color.ph_deep_teal,
        R.color.ph_rouge,
        R.color.ph_blueberry
    )

    private var username = "?"

    // The views of layout_avatar
    private val avatarViewBg: ImageView get() = findViewById(R.id.avatarViewBg)!!
    /**
     * Each access looks the view up again, and !! throws if the inflated layout lacks the id.
     */
    private val avatarViewUsername: TextView get() = findViewById(R.id.avatarViewUsername)!!
    private val avatarViewIv: ImageView get() = findViewById(R.id.avatarViewIv)!!

    init {
        // Inflation must happen before any getter is used, because they search this layout.
        inflate(context, R.layout.layout_avatar, this)
        avatarViewBg.setImageResource(R.drawable.ic_circle_grey)
        // Its own copy of the shape, so recolouring this avatar leaves the others as they are
        avatarViewBg.drawable.mutate()
    }

    /**
     * A null user leaves the view unchanged.
     */
    fun setUser(user: User?, loadUserInfo: Boolean = false, userRepository: UserRepository? = null) {
        user?.let {
            setUsername(user.username.orEmpty())
            loadAvatar(user.imageUrl)
            if(loadUserInfo) loadUserInfo(user.id, userRepository)
        }
    }

    private fun changeBackground() {
        // A blank name is replaced by "?", which re-enters this method and takes the dark branch
        // below.
        if (username.isBlank()) return setUsername("?")
        if (username == "?") {
            val bgDrawable = avatarViewBg.drawable as GradientDrawable
            bgDrawable.setColor(ContextCompat.getColor(context, R.color.dark))
            return
        }
        val positionInArray = (Math.abs(username.hashCode())) % colorArray.size
        // Math.abs(Int.MIN_VALUE) stays negative, so the remainder can be too: -2147483648 % 6 is
        // -2, which becomes index 2 here.
        val adjustedPosition = if (positionInArray < 0) positionInArray * -1 else positionInArray
        val bgDrawable = avatarViewBg.drawable as GradientDrawable
        bgDrawable.setColor(ContextCompat.getColor(context, colorArray[adjustedPosition]))
    }

    private fun setUsername(name: String) {
        username = name
        // For an empty name this text is overwritten when changeBackground calls back with "?".
        avatarViewUsername.text = username.getOrNull(0).toString()
        changeBackground()
    }

    /**
     * Views may only change on the main thread, hence the switch. setUser runs without
     * loadUserInfo, so no second fetch follows, and a null repository gives a null user, which is
     * ignored.
     */
    private fun loadUserInfo(id: Int?, userRepository: UserRepository?) {
        id?.let {
            GlobalScope.launch(Dispatchers.IO) {
                val user = userRepository?.getUser(id)
                withContext(Dispatchers.Main) { setUser(user) }
            }
        }
    }

    fun loadAvatar(url: String?) = load(avatarViewIv, url, true, null)

    /**
     * Through the blank-name path this ends with "?" on the dark background.
     */
    fun clear() {
        avatarViewIv.setImageDrawable(null)
        setUsername("")
    }

    companion object

}
