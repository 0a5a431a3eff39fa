/*
 * Lobby screen that lists the users in a pending match, fed from GameViewModel. The configuration,
 * the participant ids and the user objects each arrive through an observer built with this
 * fragment. The companion's static helpers let those observers write into the private fields. The
 * title shows the loading text once two or more player ids are known. Back press opens a dialog
 * before the user leaves.
 */
package com.norrara.presentation.ui.game.gamescreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.norrara.api.UserService
import com.norrara.models.Role
import com.norrara.models.ServerMessage.Initialize.Data.GameConfiguration
import com.norrara.models.User
import com.norrara.presentation.R
import com.norrara.presentation.base.BaseFragment
import com.norrara.presentation.strings.RoastStrings

/**
 * The lobby, shown while the match waits for its players (WAITING_NO_VIDEO): who is in it so far.
 */
class GameConfigFragment : BaseFragment() {
    companion object {
        /**
         * The role goes into the arguments under EXTRA_ROLE, so it survives the fragment being
         * recreated. Role must be Serializable for putSerializable.
         */
        fun newInstance(role: Role) =
            GameConfigFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("EXTRA_ROLE", role)
                }
            }

        // What the Java observers and actions of this fragment reach
        @JvmStatic fun getGameConfig(fragment: GameConfigFragment) = fragment.gameConfig
        @JvmStatic fun setGameConfig(fragment: GameConfigFragment, config: GameConfiguration?) { fragment.gameConfig = config }
        @JvmStatic fun setSpectators(fragment: GameConfigFragment, spectators: List<Int>?) { fragment.spectators = spectators }
        /**
         * The only setter that refreshes the title, because the title depends on the player count.
         */
        @JvmStatic fun setPlayers(fragment: GameConfigFragment, players: List<Int>?) {
            fragment.players = players
            fragment.reload()
        }
        /**
         * Sends the users straight to the adapter. The first use builds the adapter, even before
         * onActivityCreated.
         */
        @JvmStatic fun updateParticipants(fragment: GameConfigFragment, users: List<User>) = fragment.adapter.setItems(users)
        @JvmStatic fun reload(fragment: GameConfigFragment) = fragment.reload()
    }

    /**
     * Set by GameConfigFragmentMembersInjector; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userService: UserService
    private var gameConfig: GameConfiguration? = null
    private var spectators: List<Int>? = null
    private var players: List<Int>? = null
    /**
     * GameAdapterFactory is the lazy initializer, so the adapter is built once, on first use, and
     * the same instance is reused.
     */
    private val adapter by lazy(GameAdapterFactory(this))
    /**
     * Resolved on first access; the cast throws if the provider returns another type.
     */
    private val gameViewModel by lazy { GameViewModelProvider(this).invoke() as GameViewModel }

    /**
     * Exposes userService; it throws the same way if called before injection.
     */
    fun getDependency() = userService

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_game_config, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Attached only when the view exists.
        view?.findViewById<RecyclerView>(R.id.gameConfigRvPlayers)?.adapter = adapter
        // The fragment is the lifecycle owner, so updates stop once it is destroyed.
        gameViewModel.gameConfig.observe(this, GameConfigFragmentConfigObserver(this))
        gameViewModel.participants.observe(this, ParticipantsObserver(this))
        gameViewModel.users.observe(this, GameConfigFragmentUsersObserver(this))
        // Registers showLeaveDialog as the activity's back-press handler.
        baseActivity?.setOnBackPressedCallback { showLeaveDialog() }
        // Sets the title at once, before any player update. With players still null, that is the
        // waiting text.
        reload()
    }

    // The title says whether the opponent is still missing
    private fun reload() {
        view?.findViewById<TextView>(R.id.gameConfigTvTitle)?.text =
            if ((players?.size ?: 0) < 2) RoastStrings.RoastWaitingStrings.waitingForOpponent
            else RoastStrings.RoastWaitingStrings.loadingGame
    }

    private fun showLeaveDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(RoastStrings.RoastWaitingStrings.bestPartNotStarted)
            .setMessage(RoastStrings.RoastWaitingStrings.sureLeave)
            .setNegativeButton(RoastStrings.RoastWaitingStrings.stay, null)
            .setPositiveButton(RoastStrings.RoastWaitingStrings.leave, ExitGameClickListener(this))
            .show()
    }

    override fun clearViewState() {}
}
