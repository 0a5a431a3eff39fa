/*
 * Logs out through the view model's interactor, then raises closeEvent.
 */
package com.norrara.presentation.ui.profile

class LogOutCoroutine(private val parent: ProfileViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        parent.logoutInteractor()
        parent.closeEvent.value = true
    }

}
