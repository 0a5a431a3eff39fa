/*
 * Hosts a game for the Role passed in the launch intent: it first shows a config fragment, then
 * asks the view model to launch that role. Separate observer classes handle the view model's
 * config, state and error streams. They reach back into the activity through the companion's
 * static accessors to read the role, swap the alert dialog, store the game configuration and push
 * fragments. A fragment is added only when none tagged with its class name is already attached.
 * Results go through countdownToEnd, which waits the stored end delay before showing the player
 * list.
 */
package com.norrara.presentation.ui.game

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.norrara.models.Role
import com.norrara.models.ServerMessage
import com.norrara.presentation.R
import com.norrara.presentation.base.BaseActivity
import com.norrara.presentation.ui.game.gamescreen.GameConfigFragment
import com.norrara.presentation.ui.game.gamescreen.GameViewModel
import com.norrara.presentation.ui.game.gamescreen.PlayerListFragment

class GameActivity : BaseActivity() {
    companion object {
        fun start(
            fragment: Fragment,
            role: Role
        ) {
            // Returns without starting anything when the fragment has no activity, since no intent
            // can be built then.
            val intent = Intent(fragment.activity ?: return, GameActivity::class.java)
                    .apply {
                        putExtra("EXTRA_ROLE", role)
                    }
            fragment.activity?.let { activity ->
                activity.startActivity(intent)
            }
        }

        // What the Java observers and runnables of this activity reach
        @JvmStatic fun getRole(activity: GameActivity) = activity.role
        @JvmStatic fun isPlayerRole(activity: GameActivity) = activity.isUserRoasting
        @JvmStatic fun getAlertDialog(activity: GameActivity) = activity.alertDialog
        @JvmStatic fun setAlertDialog(activity: GameActivity, dialog: AlertDialog?) { activity.alertDialog = dialog }
        @JvmStatic fun setGameConfig(activity: GameActivity, config: ServerMessage.Initialize.Data.GameConfiguration?) { activity.gameConfig = config }
        @JvmStatic fun showFragment(activity: GameActivity, fragment: Fragment) = activity.showFragIfNotOnTop(fragment)
        @JvmStatic fun showResults(activity: GameActivity) = activity.countdownToEnd()
    }

    private val gameViewModel: GameViewModel by lazy(GameViewModelLazy(this))

    /**
     * Stays null until an observer stores it through setGameConfig; countdownToEnd reads its
     * endDelay.
     */
    private var gameConfig: ServerMessage.Initialize.Data.GameConfiguration? = null
    private var alertDialog: AlertDialog? = null
    var onErrorListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_roast)
        setupVm()
        setCurrentFragment(GameConfigFragment.newInstance(role), true, null)
        gameViewModel.launchRole(role)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }



    private fun setupVm() {
        gameViewModel.gameConfig.observe(this, GameConfigObserver(this))
        gameViewModel.gameState.observe(this, GameStateObserver(this))
        gameViewModel.errors.observe(this, ErrorMessageObserver(this))
    }

    // Without a configured end delay the player list is shown right away
    private fun countdownToEnd() {
        // The delay is in seconds: an endDelay of 5 posts ShowPlayerListRunnable after 5000 ms,
        // while a null gameConfig or endDelay falls through the elvis.
        gameConfig?.endDelay?.let { endDelay ->
            Handler().postDelayed(
                    ShowPlayerListRunnable(this),
                    (endDelay * 1000).toLong()
            )
        } ?: showFragIfNotOnTop(PlayerListFragment.newInstance(role))
    }

    // Adds the fragment unless a fragment tagged with its class name is already attached
    private fun showFragIfNotOnTop(fragment: Fragment) {
        getCurrentFrag().firstOrNull { it.tag == fragment::class.java.name } ?: setCurrentFragment(fragment, true, null)
    }

    private fun getCurrentFrag(): MutableList<Fragment> {
        return supportFragmentManager.fragments
    }

    /**
     * Read from the intent on every access; start stores it under the same EXTRA_ROLE key.
     */
    private val role: Role get() = intent?.extras?.getSerializable("EXTRA_ROLE") as Role

    /**
     * True only for Role.PLAYER; the observers read it through isPlayerRole.
     */
    private val isUserRoasting: Boolean get() = role == Role.PLAYER

}
