/*
 * Handles the edit-profile toolbar's confirm item: it clears old field errors, validates through
 * the activity, and if valid sends the current user, copied with the typed username, email and
 * bio, to the edit view model.
 */
package com.norrara.presentation.ui.profile

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputEditText
import com.norrara.presentation.R
import com.norrara.presentation.util.ViewExtensionsKt.txt

/***
 * Toolbar menu listener
 */
class EditProfileMenuListener(private val activity: EditProfileActivity) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.menuEditProfileOk) {
            activity.clearFieldsErrors()
            if (activity.isValidInfo()) {
                // With no current user this throws instead of saving.
                val currentUser = activity.userManager.getCurrentUser() ?: throw NullPointerException()
                var user = currentUser.copy(
                    username =   txt(activity.findViewById<TextInputEditText>(R.id.editProfileEtUsername)),
                    email =   txt(activity.findViewById<TextInputEditText>(R.id.editProfileEtEmail)),
                    bio =    txt(activity.findViewById<TextInputEditText>(R.id.editProfileEtBio))
                )

                activity.editProfileVm.updateProfile(user)
            }
            // The confirm item counts as handled even when validation fails; other items return
            // false.
            return true
        }
        return false
    }

}
