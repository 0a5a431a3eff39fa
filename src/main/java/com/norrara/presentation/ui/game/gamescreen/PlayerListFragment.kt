/*
 * End-of-match screen: a RankAdapter list of the players with the local user marked by id, a
 * button to start again in the same role, and one that goes back to the main screen. Users arrive
 * from GameViewModel through PlayerListUsersObserver. The companion helpers store a list, and
 * refresh submits the stored list to the adapter.
 */
package com.norrara.presentation.ui.game.gamescreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.norrara.models.Role
import com.norrara.models.User
import com.norrara.presentation.R
import com.norrara.presentation.base.BaseFragment
import com.norrara.presentation.rank.RankAdapter
import com.norrara.presentation.strings.RoastStrings

/**
 * The match's players once it is over, with a way to play again in the same role or go home.
 */
class PlayerListFragment : BaseFragment() {
    companion object {
        /**
         * The role is stored under EXTRA_ROLE and read back by the role getter.
         */
        fun newInstance(role: Role) =
            PlayerListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("EXTRA_ROLE", role)
                }
            }

        // What the Java observers and listeners of this fragment reach
        @JvmStatic fun getRole(fragment: PlayerListFragment) = fragment.role
        /**
         * Both setters only store the list; nothing changes on screen until refresh submits it.
         */
        @JvmStatic fun setPlayers(fragment: PlayerListFragment, players: List<User>) { fragment.players = players }
        @JvmStatic fun updatePlayers(fragment: PlayerListFragment, players: List<User>) { fragment.players = players }
        /**
         * Submits the last stored list; if none was stored yet, the empty list is submitted.
         */
        @JvmStatic fun refresh(fragment: PlayerListFragment) = fragment.adapter.submitList(fragment.players)
    }

    /**
     * Read from the arguments on every access. A fragment built without newInstance has no role,
     * and the cast of null throws.
     */
    private val role: Role get() = arguments?.getSerializable("EXTRA_ROLE") as Role
    private var players: List<User> = emptyList()
    private val gameViewModel by lazy { GameViewModelProvider(this).invoke() as GameViewModel }
    /**
     * Built on first use with the local user's id; its item callback does nothing.
     */
    private val adapter by lazy { RankAdapter(gameViewModel.localUserId) {} }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_player_list, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // requireView throws if onCreateView produced no view.
        val view = requireView()
        view.findViewById<RecyclerView>(R.id.playerListRv)?.adapter = adapter
        view.findViewById<MaterialButton>(R.id.playerListBtnPlayAgain)?.apply {
            // PLAYER gets the roast-again label; every other role gets the watch-another label.
            text = if (role == Role.PLAYER) RoastStrings.ResultStrings.roastAgain else RoastStrings.ResultStrings.watchAnotherRoast
            setOnClickListener(PlayAgainClickListener(this@PlayerListFragment))
        }
        val toMain = MainNavigationClickListener(this)
        view.findViewById<MaterialButton>(R.id.playerListBtnMain)?.setOnClickListener(toMain)
        // Back leaves the same way; the lobby's and the match's leave dialogs went with their screens
        baseActivity?.setOnBackPressedCallback { toMain.onClick(null) }
        // The fragment is the lifecycle owner, so user updates stop once it is destroyed.
        gameViewModel.users.observe(this, PlayerListUsersObserver(this))
    }

    override fun clearViewState() {}
}
