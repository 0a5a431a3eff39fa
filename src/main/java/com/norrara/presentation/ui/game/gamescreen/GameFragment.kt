/*
 * Runs one game screen for a player or an audience member, as set by the role in the fragment's
 * arguments. GameViewModel LiveData drives it: each game state fades a set of views in or out,
 * sets whether the local microphone publishes, and starts or tears down an OpenTok video session.
 * Rounds, players, spectators and votes fill in the round text, tips, roaster slots and result
 * percentages. The roasters, configs, votes and video objects are kept in fields that the
 * companion accessors expose to helper classes such as GameSessionListener and VotesObserver.
 * onActivityCreated wires everything after the view is inflated, and onDestroy ends the video
 * session.
 */
package com.norrara.presentation.ui.game.gamescreen

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.opentok.android.AudioDeviceManager
import com.opentok.android.OpentokError
import com.opentok.android.Publisher
import com.opentok.android.PublisherKit
import com.opentok.android.Session
import com.opentok.android.Stream
import com.opentok.android.Subscriber
import com.norrara.api.UserService
import com.norrara.models.GameStateEnum
import com.norrara.models.Role
import com.norrara.models.ServerMessage.Initialize.Data.GameConfiguration
import com.norrara.models.ServerMessage.Initialize.Data.VideoConfiguration
import com.norrara.models.ServerMessage.Results.Data.PlayerVotes
import com.norrara.models.ServerMessage.Round
import com.norrara.models.User
import com.norrara.presentation.R
import com.norrara.presentation.audio.AudioDevice
import com.norrara.presentation.audio.DialogHelper
import com.norrara.presentation.base.BaseFragment
import com.norrara.presentation.rank.BubbleAdapter
import com.norrara.presentation.strings.RoastStrings
import com.norrara.presentation.ui.customViews.AvatarView
import com.norrara.presentation.ui.customViews.VoteView
import com.norrara.presentation.ui.game.GameActivity
import com.norrara.presentation.util.ViewExtensionsKt.animatePerc
import com.norrara.presentation.util.ViewExtensionsKt.fadeIn
import com.norrara.presentation.util.ViewExtensionsKt.fadeOut
import com.norrara.presentation.util.ViewExtensionsKt.loadDrawable
import com.norrara.presentation.util.ViewExtensionsKt.popIn
import com.norrara.presentation.util.ViewExtensionsKt.rotateMicDown
import com.norrara.presentation.util.ViewExtensionsKt.rotateMicUp
import timber.log.Timber

class GameFragment : BaseFragment() {
    companion object {
        /**
         * Stores the role under "EXTRA_ROLE", the key the role getter reads back. A fragment made
         * without this factory has no arguments, so the first role read fails the cast.
         */
        fun newInstance(role: Role) =
            GameFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("EXTRA_ROLE", role)
                }
            }

        // What the Java listeners, observers and timers of this fragment reach
        @JvmStatic fun getViewModel(fragment: GameFragment) = fragment.gameViewModel
        /**
         * True only for Role.PLAYER. Callers use it to tell a roaster from an audience member.
         */
        @JvmStatic fun isPlayerRole(fragment: GameFragment) = fragment.isUserRoasting()
        @JvmStatic fun getRoasterTop(fragment: GameFragment) = fragment.roasterTop
        @JvmStatic fun getRoasterBottom(fragment: GameFragment) = fragment.roasterBottom
        @JvmStatic fun getGameConfig(fragment: GameFragment) = fragment.gameConfig
        /**
         * These setters only overwrite the cached field. Nothing on screen changes until a state
         * handler or round handler next reads it.
         */
        @JvmStatic fun setGameConfig(fragment: GameFragment, config: GameConfiguration?) { fragment.gameConfig = config }
        @JvmStatic fun setVideoConfig(fragment: GameFragment, config: VideoConfiguration?) { fragment.videoConfig = config }
        @JvmStatic fun setVotes(fragment: GameFragment, votes: List<PlayerVotes>?) { fragment.votes = votes }
        @JvmStatic fun getVideoSession(fragment: GameFragment) = fragment.videoSession
        @JvmStatic fun getPublisherLocal(fragment: GameFragment) = fragment.publisherLocal
        @JvmStatic fun setPublisherLocal(fragment: GameFragment, publisher: Publisher?) { fragment.publisherLocal = publisher }
        @JvmStatic fun getSubscribeTopView(fragment: GameFragment) = fragment.subscribeTopView
        @JvmStatic fun setSubscribeTopView(fragment: GameFragment, subscriber: Subscriber?) { fragment.subscribeTopView = subscriber }
        @JvmStatic fun getSubscribeBottomView(fragment: GameFragment) = fragment.subscribeBottomView
        @JvmStatic fun setSubscribeBottomView(fragment: GameFragment, subscriber: Subscriber?) { fragment.subscribeBottomView = subscriber }
        @JvmStatic fun isMuteAudio(fragment: GameFragment) = fragment.muteAudio
        @JvmStatic fun getTopPopupMenu(fragment: GameFragment) = fragment.topPopupMenu
        @JvmStatic fun getBottomPopupMenu(fragment: GameFragment) = fragment.bottomPopupMenu
        @JvmStatic fun getHideMenuHandler(fragment: GameFragment) = fragment.hideMenuHandler
        /**
         * The entries from here on forward to the private methods of the same names, so helpers
         * can trigger state changes and dialogs.
         */
        @JvmStatic fun killGame(fragment: GameFragment) = fragment.killGame()
        @JvmStatic fun waitingVideoState(fragment: GameFragment) = fragment.waitingVideoState()
        @JvmStatic fun countdownState(fragment: GameFragment) = fragment.countdownState()
        @JvmStatic fun roastState(fragment: GameFragment) = fragment.roastState()
        @JvmStatic fun countingVotesState(fragment: GameFragment) = fragment.countingVotesState()
        @JvmStatic fun revelResultsStates(fragment: GameFragment) = fragment.revelResultsStates()
        @JvmStatic fun sendUserVote(fragment: GameFragment) = fragment.sendUserVote()
        @JvmStatic fun showConfirmExitDialog(fragment: GameFragment) = fragment.showConfirmExitDialog()
        @JvmStatic fun showBlockConfirmationDialog(fragment: GameFragment, userId: Int?) = fragment.showBlockConfirmationDialog(userId)
        @JvmStatic fun showReportDialog(fragment: GameFragment, userId: Int?) = fragment.showReportDialog(userId)
        @JvmStatic fun handleAudience(fragment: GameFragment, audience: List<Int>?) = fragment.handleAudience(audience)
        @JvmStatic fun handlePlayers(fragment: GameFragment, roasters: List<User>) = fragment.handlePlayers(roasters)
        @JvmStatic fun handleRoastRound(fragment: GameFragment, round: Round.Data) = fragment.handleRoastRound(round)
    }

    /**
     * Read from the arguments on every access rather than cached. A null argument makes the
     * non-null cast throw.
     */
    private val role: Role
        get() = arguments?.getSerializable("EXTRA_ROLE") as Role
    /**
     * Must be assigned before profileAdapter is first touched in setupRecyclerView. A lateinit
     * read before that throws.
     */
    lateinit var userRepository: UserService
    /**
     * Built on first use through GameViewModelProvider and cast to GameViewModel. setupVm is the
     * first caller.
     */
    private val gameViewModel: GameViewModel by lazy {
        GameViewModelProvider(this).invoke() as GameViewModel
    }
    /**
     * One adapter backs both the waiting bubble list and the in-game profile list. It needs the
     * fragment attached, because of activity!!.
     */
    private val profileAdapter by lazy {
        BubbleAdapter(
            mutableListOf(),
            this.activity!!,
            userRepository
        )
    }

    /**
     * Assigned in setupPopupMenus. The username click listeners set earlier only call show() when
     * clicked, by which time both menus exist.
     */
    private lateinit var topPopupMenu: PopupMenu
    private lateinit var bottomPopupMenu: PopupMenu
    /**
     * A Handler bound to the looper of the thread that first reads it.
     */
    private val hideMenuHandler by lazy { Handler() }

    /**
     * Chosen in handlePlayers. Compared against round.player, vote entries and block/report
     * targets, so their ids decide which half of the screen a user belongs to.
     */
    private var roasterTop: User? = null
    private var roasterBottom: User? = null
    private var gameConfig: GameConfiguration? = null
    private var videoConfig: VideoConfiguration? = null
    private var votes: List<PlayerVotes>? = null

    /**
     * A null videoSession means no session is open. startVideo only builds a new one in that case,
     * and killGame resets it to null.
     */
    private var videoSession: Session? = null
    private var publisherLocal: Publisher? = null
    private var subscribeTopView: Subscriber? = null
    private var subscribeBottomView: Subscriber? = null
    /**
     * Stored by setLowerAudioVolume alongside the device volume it applies.
     */
    private var lowerAudioVolume: Boolean = true
    /**
     * Starts muted. A publisher created later reads this flag, so it starts in the current mute
     * state.
     */
    private var muteAudio: Boolean = true

    /**
     * Set once in showTip and never cleared in this class, so the last-round tip appears at most
     * once per fragment instance.
     */
    private var tipAlreadyShowed = false

    // The views of fragment_game, found as kotlinx.android.synthetic found them: null without a view
    private fun <T : View> find(id: Int): T? = view?.findViewById(id)
    // The Java helpers look views up as the synthetic cache did: null without a view
    fun findViewById(id: Int): View? = find(id)
    /**
     * Each getter searches the view tree on every access and returns null before onCreateView or
     * after the view is gone. That is why every use below goes through ?.
     */
    private val gameConstraintRoot get() = find<ConstraintLayout>(R.id.gameConstraintRoot)
    private val gameFrameTop get() = find<FrameLayout>(R.id.gameFrameTop)
    private val gameFrameBottom get() = find<FrameLayout>(R.id.gameFrameBottom)
    private val gameFrameActiveTop get() = find<View>(R.id.gameFrameActiveTop)
    private val gameFrameActiveBottom get() = find<View>(R.id.gameFrameActiveBottom)
    private val gameIvProfileTop get() = find<AvatarView>(R.id.gameIvProfileTop)
    private val gameIvProfileBottom get() = find<AvatarView>(R.id.gameIvProfileBottom)
    private val gameTvUsernameTop get() = find<TextView>(R.id.gameTvUsernameTop)
    private val gameTvUsernameBottom get() = find<TextView>(R.id.gameTvUsernameBottom)
    private val gameIvMuteTop get() = find<ImageView>(R.id.gameIvMuteTop)
    private val gameIvMuteBottom get() = find<ImageView>(R.id.gameIvMuteBottom)
    private val gameVoteBadgeTop get() = find<VoteView>(R.id.gameVoteBadgeTop)
    private val gameVoteBadgeBottom get() = find<VoteView>(R.id.gameVoteBadgeBottom)
    private val gamePercentageTop get() = find<TextView>(R.id.gamePercentageTop)
    private val gamePercentageBottom get() = find<TextView>(R.id.gamePercentageBottom)
    private val gameCardTip get() = find<MaterialCardView>(R.id.gameCardTip)
    private val gameTvTip get() = find<TextView>(R.id.gameTvTip)
    private val gameIncludeRoundInfo get() = find<View>(R.id.gameIncludeRoundInfo)
    private val roundInfoTvRound get() = find<TextView>(R.id.roundInfoTvRound)
    private val gameIncludeBubble get() = find<View>(R.id.gameIncludeBubble)
    private val waitingBubbleTitle get() = find<TextView>(R.id.waitingBubbleTitle)
    private val waitingBubbleRv get() = find<RecyclerView>(R.id.waitingBubbleRv)
    private val gameInfoRvProfile get() = find<RecyclerView>(R.id.gameInfoRvProfile)
    private val gameIncludeMic get() = find<View>(R.id.gameIncludeMic)
    private val micIBtn get() = find<ImageButton>(R.id.micIBtn)
    private val micIvBackground get() = find<ImageView>(R.id.micIvBackground)
    private val micProgress get() = find<ProgressBar>(R.id.micProgress)
    private val gameIncludeCountingVotes get() = find<View>(R.id.gameIncludeCountingVotes)
    private val includeCountdown get() = find<View>(R.id.includeCountdown)
    private val layoutGameToolbarIvClose get() = find<ImageView>(R.id.layoutGameToolbarIvClose)


    /**
     * Runs once the view exists, so the view lookups resolve. The click handlers only reach the
     * popup menus on a later click, so building the menus last is enough.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupListeners()
        setupRecyclerView()
        setupVm()
        setupPopupMenus()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.d("GameFragment created")
        // Not attached here. The container adds the view.
        return inflater.inflate(R.layout.fragment_game, container, false)
    }

    /**
     * Left empty: this screen keeps no view state to clear.
     */
    override fun clearViewState() {}

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("GameFragment destroyed")
        // Ends the video session with the fragment, so no connection outlives the screen.
        killGame()
    }

    //----- Control functions ----------------------------------

    private fun setupVm() {
        // Read now so gameConfig holds a value before the observer's first delivery.
        gameConfig = gameViewModel.gameConfig.value
        // Only the spectator ids are passed on. A null participants value gives null, which
        // handleAudience ignores.
        gameViewModel.participants.observe(this, Observer { handleAudience(it?.spectators) })
        // The configs are only cached for startVideo and the round handlers; the votes reveal the
        // results.
        gameViewModel.gameConfig.observe(this, Observer { gameConfig = it })
        gameViewModel.videoConfig.observe(this, Observer { videoConfig = it })
        // VotesObserver receives the fragment and can reach the votes field through the setVotes
        // accessor.
        gameViewModel.votes.observe(this, VotesObserver(this))
        // Any message that is not a Round is dropped by the safe cast.
        gameViewModel.messages.observe(this, Observer { round -> (round as? Round)?.let { handleRoastRound(it.data) } })
        gameViewModel.users.observe(this, Observer { users -> users?.let { handlePlayers(it) } })
        // Each state goes to the handler of its name. WAITING_NO_VIDEO tears the session down;
        // the later states call startVideo, which reconnects only after killGame has cleared
        // videoSession.
        gameViewModel.gameState.observe(this, Observer { stateServer ->
            when (stateServer) {
                GameStateEnum.WAITING_NO_VIDEO -> killGame()
                GameStateEnum.WAITING_VIDEO -> waitingVideoState()
                GameStateEnum.COUNTDOWN -> countdownState()
                GameStateEnum.ROAST -> roastState()
                // The vote is sent before the UI switches to counting, while both badges still
                // hold the user's choice.
                GameStateEnum.COUNTING_VOTES -> { sendUserVote(); countingVotesState() }
                GameStateEnum.REVEL_RESULTS -> revelResultsStates()
                // A null state leaves the screen as it is.
                null -> Unit
            }
        })
    }

    /**
     * Muting first stops the microphone before the frames are emptied and the session disconnects.
     * publisherLocal keeps its reference; only the session and subscribers are cleared.
     */
    private fun killGame() {
        Timber.d("killGame()")
        try {
            setMuteAudio(true)
            gameFrameBottom?.removeAllViews()
            gameFrameTop?.removeAllViews()
            // Any exception from the teardown is only logged. The finally block still clears the
            // fields, so the next startVideo can reconnect.
            videoSession?.disconnect()
        } catch (e: Exception) {
            Timber.e(e)
        } finally {
            videoSession = null
            // The next session's streams take the frames afresh
            subscribeTopView = null
            subscribeBottomView = null
        }
    }

    //----- UI effects ----------------------------------

    private fun waitingVideoState() {
        fadeOut(gameIncludeRoundInfo)
        fadeIn(gameIncludeBubble)
        fadeOut(gameFrameActiveTop)
        fadeOut(gameFrameActiveBottom)
        fadeOut(gameIvProfileTop)
        fadeOut(gameIvProfileBottom)
        fadeOut(gameTvUsernameTop)
        fadeOut(gameTvUsernameBottom)
        fadeOut(gameIncludeMic)
        fadeOut(gameIncludeCountingVotes)
        fadeOut(gamePercentageTop)
        fadeOut(gamePercentageBottom)
        fadeOut(gameVoteBadgeTop)
        fadeOut(gameVoteBadgeBottom)
        fadeOut(gameIvMuteTop)
        fadeOut(gameIvMuteBottom)
        fadeOut(gameTvTip)
        setMuteAudio(true)
        showVotesView(false)
        startVideo()
    }

    /**
     * Results layout: shows both roasters with their percentage labels and unmutes. calculateVotes
     * uses the votes list cached by VotesObserver, so that list must be set before this state.
     */
    private fun revelResultsStates() {
        fadeOut(gameIncludeRoundInfo)
        fadeOut(gameIncludeBubble)
        fadeOut(gameFrameActiveTop)
        fadeOut(gameFrameActiveBottom)
        fadeIn(gameIvProfileTop)
        fadeIn(gameIvProfileBottom)
        fadeIn(gameTvUsernameTop)
        fadeIn(gameTvUsernameBottom)
        fadeOut(gameIncludeMic)
        fadeIn(gameIncludeCountingVotes)
        fadeIn(gamePercentageTop)
        fadeIn(gamePercentageBottom)
        fadeOut(gameVoteBadgeTop)
        fadeOut(gameVoteBadgeBottom)
        fadeOut(gameIvMuteTop)
        fadeOut(gameIvMuteBottom)
        fadeOut(gameTvTip)
        setMuteAudio(false)
        calculateVotes()
    }

    /**
     * Roasting layout with round info and the mic control. startVideo does nothing if a session
     * already exists. showVotesView shows the badges only to audience members.
     */
    private fun roastState() {
        fadeIn(gameIncludeRoundInfo)
        fadeOut(gameIncludeBubble)
        fadeOut(gameFrameActiveTop)
        fadeOut(gameFrameActiveBottom)
        fadeIn(gameIvProfileTop)
        fadeIn(gameIvProfileBottom)
        fadeIn(gameTvUsernameTop)
        fadeIn(gameTvUsernameBottom)
        fadeIn(gameIncludeMic)
        fadeOut(gameIncludeCountingVotes)
        fadeOut(gamePercentageTop)
        fadeOut(gamePercentageBottom)
        fadeOut(gameIvMuteTop)
        fadeOut(gameIvMuteBottom)

        setMuteAudio(false)
        startVideo()
        showVotesView()
    }

    /**
     * Like the results layout but without percentages. The vote badges are hidden after
     * sendUserVote has read them.
     */
    private fun countingVotesState() {
        fadeOut(gameIncludeRoundInfo)
        fadeOut(gameIncludeBubble)
        fadeOut(gameFrameActiveTop)
        fadeOut(gameFrameActiveBottom)
        fadeIn(gameIvProfileTop)
        fadeIn(gameIvProfileBottom)
        fadeIn(gameTvUsernameTop)
        fadeIn(gameTvUsernameBottom)
        fadeOut(gameIncludeMic)
        fadeIn(gameIncludeCountingVotes)
        fadeOut(gamePercentageTop)
        fadeOut(gamePercentageBottom)
        fadeOut(gameVoteBadgeTop)
        fadeOut(gameVoteBadgeBottom)
        fadeOut(gameIvMuteTop)
        fadeOut(gameIvMuteBottom)
        fadeOut(gameTvTip)
        setMuteAudio(false)
    }

    /**
     * Pre-round layout, muted. The countdown falls back to 3 seconds when no config has arrived or
     * it has no duration.
     */
    private fun countdownState() {
        fadeOut(gameIncludeBubble)
        fadeOut(gameFrameActiveTop)
        fadeOut(gameFrameActiveBottom)
        fadeIn(gameIvProfileTop)
        fadeIn(gameIvProfileBottom)
        fadeIn(gameTvUsernameTop)
        fadeIn(gameTvUsernameBottom)
        fadeOut(gameIncludeRoundInfo)
        fadeOut(gameIncludeMic)
        fadeOut(gameIncludeCountingVotes)
        fadeOut(gamePercentageTop)
        fadeOut(gamePercentageBottom)
        fadeOut(gameVoteBadgeTop)
        fadeOut(gameVoteBadgeBottom)
        fadeOut(gameIvMuteTop)
        fadeOut(gameIvMuteBottom)
        fadeOut(gameTvTip)
        setMuteAudio(true)
        val time = gameConfig?.countDownDuration ?: 3
        showCountdown(time)
        startVideo()
        showVotesView(false)
    }

    /**
     * show=true reveals the badges only for audience members and leaves a player's badges
     * untouched. show=false hides them for everyone.
     */
    private fun showVotesView(show: Boolean = true) {
        if (show && !isUserRoasting()) {
            fadeIn(gameVoteBadgeTop)
            fadeIn(gameVoteBadgeBottom)
        }
        if (!show) {
            fadeOut(gameVoteBadgeTop)
            fadeOut(gameVoteBadgeBottom)
        }
    }

    private fun startVideo() {
        // Connects only when no session exists and the server has sent a video configuration.
        // Otherwise the call does nothing, so repeated state changes never open a second session.
        if (videoSession == null && videoConfig != null) {
            videoSession =
                Session.Builder(requireContext(), "YOUR_OPENTOK_API_KEY", videoConfig?.sessionId)
                    .build().apply {
                        // Connection, publishing and incoming streams are handled by
                        // GameSessionListener, which gets this fragment.
                        setSessionListener(GameSessionListener(this@GameFragment))
                        connect(videoConfig?.token)
                    }
        }
    }

    /**
     * true applies 0.15 volume and false applies full volume, through handleRecordingVolume.
     */
    private fun setLowerAudioVolume(lowerAudio: Boolean) {
        lowerAudioVolume = lowerAudio
        handleRecordingVolume(lowerAudio)
        Timber.d("Lower audio: $lowerAudio")
    }

    /**
     * Without a publisher only the flag changes. The publisher applies it when its stream is
     * created.
     */
    private fun setMuteAudio(mute: Boolean) {
        muteAudio = mute
        publisherLocal?.publishAudio = !mute
        Timber.d("Muted audio: $mute")
    }

    /**
     * A null duration shows nothing. While the countdown view is visible, further calls are
     * ignored, so overlapping states start only one timer.
     */
    private fun showCountdown(duration: Int?) {
        if (duration != null) {
            Timber.d("Starting coutndown")
            if (includeCountdown?.visibility == View.VISIBLE) {
                Timber.d("Countdown skipped countdown already displaying")
                return
            }
            fadeIn(includeCountdown)
            // One second is added to the duration, so 3 gives 4000 ms.
            val totalMillis = (duration * 1000 + 1000).toLong()
            GameCountdownTimer(this, 1000, totalMillis, 1000).start()
        }
    }

    /**
     * Fires only on the last round (roundNumber equals roundCount), only for audience members, and
     * only once.
     */
    fun showTip(roundNumber: Int, roundCount: Int?, roundTime: Int?) {
        if (roundCount != null && roundNumber == roundCount) {
            if (!tipAlreadyShowed && !isUserRoasting()) {
                tipAlreadyShowed = true
                gameTvTip?.text =
                    if (gameVoteBadgeTop?.isVoted() != true && gameVoteBadgeBottom?.isVoted() != true) {
                        RoastStrings.RoastWarningStrings.makeSureToVote
                    } else {
                        RoastStrings.RoastWarningStrings.keepRoasting
                    }

                // The tip is shown for the round time, capped at five seconds
                var countTimer = ((roundTime ?: 5) * 1000).toLong()
                // For example, a 30-second round gives 30000, which is cut to 5000. A 3-second
                // round keeps 3000, and a missing time gives 5000.
                if (countTimer > 5000) {
                    countTimer = 5000L
                }
                Timber.d("Countown time: ${countTimer / 1000} seconds / Round time $roundTime")
                gameTvTip?.let { fadeIn(it) }
                gameCardTip?.let { popIn(it) }
                // Only the card is faded out after the delay. The tip text is faded out by the
                // next state handler.
                Handler().postDelayed({
                    gameCardTip?.let { fadeOut(it) }
                }, countTimer)
            }
        }
    }

    /**
     * Fills "[NUMBER]" with the round and count, so round 2 of 5 reads "2 / 5".
     */
    private fun setRoundText(roundNumber: Int, roundCount: Int?) {
        roundInfoTvRound?.text =
            RoastStrings.RoundStrings.roundNumber.replace(
                "[NUMBER]",
                "$roundNumber / $roundCount"
            )
    }

    private fun sendUserVote() {
        // The bottom badge is checked first. If neither badge is voted, nothing is sent.
        if (gameVoteBadgeBottom?.isVoted() == true) gameViewModel.sendVote(roasterBottom?.id)
        else if (gameVoteBadgeTop?.isVoted() == true) gameViewModel.sendVote(roasterTop?.id)
    }

    /**
     * Each roaster's share is its votes over the sum of all entries, rounded. For example, 3 and 1
     * give 75 and 25. A roaster with no entry keeps its old label.
     */
    private fun calculateVotes() {
        var totalVotes = 0
        votes?.forEach {
            totalVotes += it.votes
        }
        Timber.d("totalVotes = $totalVotes")

        votes?.find { it.player == roasterTop?.id }?.also {
            // If all counts are zero, 0f/0 is NaN and Math.round returns 0.
            val votePercent = Math.round((it.votes.toFloat() / totalVotes) * 100)
            animatePerc(gamePercentageTop, votePercent)
        }
        votes?.find { it.player == roasterBottom?.id }?.also {
            val votePercent = Math.round((it.votes.toFloat() / totalVotes) * 100)
            animatePerc(gamePercentageBottom, votePercent)
        }
    }

    /**
     * A null id opens no dialog. The block is sent only after the user confirms.
     */
    private fun showBlockConfirmationDialog(userId: Int?) {
        userId?.let { id ->
            DialogHelper.INSTANCE.showConfirmDialog(this.context, true) {
                gameViewModel.sendBlock(id)
            }
        }
    }

    private fun showReportDialog(userId: Int?) {
        userId?.let { id ->
            DialogHelper.INSTANCE.showReportDialog(this) { reason, comment ->
                gameViewModel.sendReport(reason, id, comment)
                // The socket sends no answer to a report: it counts as sent once sent
                com.norrara.presentation.util.UiUtilsKt.toast(this, RoastStrings.ReportStrings.reportSent)
            }
        }
    }

    /**
     * The avatar is always updated, even to null. The name label changes only for a non-null
     * roaster, so a null keeps the previous name.
     */
    private fun setRoasterTop(roaster: User?) {
        roasterTop = roaster
        gameIvProfileTop?.setUser(roaster, false, null)
        if (roaster != null) {
            gameTvUsernameTop?.text = roasterTop?.username
        }
    }

    private fun setRoasterBottom(roaster: User?) {
        roasterBottom = roaster
        gameIvProfileBottom?.setUser(roaster, false, null)
        if (roaster != null) {
            gameTvUsernameBottom?.text = roasterBottom?.username
        }
    }

    /**
     * Back press, the close icon, and for audience members any tap on the root all lead to the
     * exit dialog. An activity error ends the video session.
     */
    private fun setupListeners() {
        baseActivity?.setOnBackPressedCallback { showConfirmExitDialog() }
        // The top badge gets the action named for the bottom badge and the bottom badge the one
        // named for the top, each cast to the listener's function type.
        gameVoteBadgeTop?.setOnVoteListener(BottomVoteResetAction(this) as (Boolean) -> Unit)
        gameVoteBadgeBottom?.setOnVoteListener(TopVoteResetAction(this) as (Boolean) -> Unit)
        gameTvUsernameTop?.setOnClickListener { topPopupMenu.show() }
        gameTvUsernameBottom?.setOnClickListener { bottomPopupMenu.show() }
        layoutGameToolbarIvClose?.setOnClickListener { showConfirmExitDialog() }
        (baseActivity as? GameActivity)?.onErrorListener = { killGame() }

        if (isUserRoasting()) {
            // The role is read once, here. Only players get the pass-turn action on the mic
            // button.
            micIBtn?.setOnClickListener(PassTurnClickListener(this))
        } else {
            gameConstraintRoot?.setOnClickListener {
                showConfirmExitDialog()
            }
        }
    }

    /**
     * Each menu reads its roaster's id at click time, so it follows later changes from
     * handlePlayers. Returning true marks every click as handled.
     */
    private fun setupPopupMenus() {
        topPopupMenu = buildPopup(gameTvUsernameTop)
        bottomPopupMenu = buildPopup(gameTvUsernameBottom)
        topPopupMenu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menuGameBlock -> showBlockConfirmationDialog(roasterTop?.id)
                R.id.menuGameReport -> showReportDialog(roasterTop?.id)
            }
            true
        }
        bottomPopupMenu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menuGameBlock -> showBlockConfirmationDialog(roasterBottom?.id)
                R.id.menuGameReport -> showReportDialog(roasterBottom?.id)
            }
            true
        }
    }

    /**
     * Uses the base menu resource, with its two titles replaced by RoastStrings texts.
     */
    private fun buildPopup(tvUsername: View?) =
        PopupMenu(context, tvUsername).apply {
            inflate(R.menu.menu_game)
            menu.findItem(R.id.menuGameBlock).title = RoastStrings.BlockUserStrings.block
            menu.findItem(R.id.menuGameReport).title = RoastStrings.ReportStrings.report
        }

    private fun showConfirmExitDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(RoastStrings.RoastWaitingStrings.sureLeave)
        builder.setTitle(RoastStrings.RoastWaitingStrings.bestPartNotStarted)
        // Staying just closes the dialog.
        builder.setNegativeButton(RoastStrings.RoastWaitingStrings.stay) { _, _ -> }
        // Leaving ends the video session first, then hands the dialog over to
        // LeaveDialogClickListener.
        builder.setPositiveButton(RoastStrings.RoastWaitingStrings.leave) { dialog, which ->
            killGame()
            LeaveDialogClickListener(this).onClick(dialog, which)
        }
        builder.show()
    }

    /**
     * Both lists share profileAdapter, so one setItems call updates them together.
     */
    private fun setupRecyclerView() {
        waitingBubbleRv?.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        gameInfoRvProfile?.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        waitingBubbleRv?.adapter = profileAdapter
        gameInfoRvProfile?.adapter = profileAdapter

    }

    /**
     * Spectator ids become bare User objects for the bubbles. A null list leaves both the bubbles
     * and the title unchanged.
     */
    private fun handleAudience(audience: List<Int>?) {
        if (audience != null) {
            val audiences = mutableListOf<User>().apply {
                audience.forEach {
                    add(User(id = it))
                }
            }
            profileAdapter.setItems(audiences)

            // The shortfall is minPlayers minus the audience size. For example, a minimum of 5
            // with 3 viewers shows the count text with "2". With 4 viewers it shows the one-viewer
            // text, and with 5 or more the loading text. A missing config gives 0, so loading
            // shows at once.
            val minPlayers = gameConfig?.minimumSpectatorCount ?: 0
            Timber.d("Audience size ${audience.size} Min Players $minPlayers")
            val displayText =
                when {
                    minPlayers - audience.size <= 0 -> RoastStrings.RoastWaitingStrings.loadingGame
                    minPlayers - audience.size == 1 -> RoastStrings.RoastWaitingStrings.waitingForOneViewer
                    else -> RoastStrings.RoastWaitingStrings.waitingForViewers.replace(
                        "[number]",
                        (minPlayers - audience.size).toString()
                    )
                }

            waitingBubbleTitle?.text = displayText
        }
    }

    /**
     * A roaster already in a slot keeps it by id across updates; if that id is gone from the list,
     * the slot becomes null. For a player, bottom is the local user and top is the first other
     * user. For the audience, index 0 is bottom and 1 is top. For example, [A, B] then [B, A]
     * keeps A at the bottom.
     */
    private fun handlePlayers(roasters: List<User>) {
        val bottom = when {
            roasterBottom != null -> roasters.firstOrNull { it.id == roasterBottom?.id }
            isUserRoasting() -> roasters.firstOrNull { gameViewModel.isLocalUser(it.id) }
            else -> roasters.getOrNull(0)
        }
        setRoasterBottom(bottom)

        val top = when {
            roasterTop != null -> roasters.firstOrNull { it.id == roasterTop?.id }
            isUserRoasting() -> roasters.firstOrNull { !gameViewModel.isLocalUser(it.id) }
            else -> roasters.getOrNull(1)
        }
        setRoasterTop(top)
    }

    /**
     * Lowering means 0.15 of full volume; otherwise 1.
     */
    private fun handleRecordingVolume(lower: Boolean) {
        Timber.d("handleVideoStreamsAudio: $lower")

        setAudioVolume(when (lower) {
            true -> 0.15f
            false -> 1f
        })
    }

    /**
     * Every round restarts the progress bar and updates the round text and tip. Then it marks who
     * is speaking: round.player is matched against the bottom and top roaster. An id matching
     * neither changes only the timer, text and tip.
     */
    @SuppressLint("SetTextI18n")
    private fun handleRoastRound(round: Round.Data) {
        startRoundTimer(gameConfig?.roundDuration)

        setRoundText(round.roundNumber, gameConfig?.roundCount)
        showTip(
            roundNumber = round.roundNumber,
            roundCount = gameConfig?.roundCount,
            roundTime = gameConfig?.roundDuration
        )

        val userId = round.player
        if (userId == roasterBottom?.id) {
            // A player whose turn it is gets full volume and an enabled pink mic button.
            if (isUserRoasting()) {
                setLowerAudioVolume(false)

                micIBtn?.isEnabled = true
                micIvBackground?.let { loadDrawable(it, R.drawable.bg_mic_pink) }
            }
            fadeIn(gameFrameActiveBottom)
            fadeOut(gameFrameActiveTop)
            fadeOut(gameIvMuteBottom)
            fadeIn(gameIvMuteTop)
            micIBtn?.let { rotateMicDown(it) }
        }
        if (userId == roasterTop?.id) {
            // While the top roaster speaks, a player's volume is lowered and the mic button is
            // disabled and grey.
            if (isUserRoasting()) {
                setLowerAudioVolume(true)

                micIBtn?.isEnabled = false
                micIvBackground?.let { loadDrawable(it, R.drawable.bg_mic_grey) }
            }
            fadeIn(gameFrameActiveTop)
            fadeOut(gameFrameActiveBottom)
            fadeIn(gameIvMuteBottom)
            fadeOut(gameIvMuteTop)
            micIBtn?.let { rotateMicUp(it) }
        }
    }

    private fun setAudioVolume(volume: Float) {

        // The volume is set only when the active device is the app's AudioDevice. Otherwise
        // nothing changes.
        val audioDevice = AudioDeviceManager.getAudioDevice() as? AudioDevice
        audioDevice?.volume = volume
    }

    /**
     * Animates the progress from 0 to 100 over the round, so 30 seconds gives a 30000 ms
     * animation. A null time starts no animation.
     */
    private fun startRoundTimer(time: Int?) {
        if (time != null) {
            val animation = ObjectAnimator.ofInt(micProgress, "progress", 0, 100)
            animation.duration = (time * 1000).toLong()
            animation.start()
        }
    }

    private fun isUserRoasting() = role == Role.PLAYER

    /**
     * Builds an anonymous session listener. It publishes the local camera on connect and places
     * remote streams into the two frames.
     */
    private fun generateSessionListener(): Session.SessionListener {
        return object : Session.SessionListener {
            override fun onConnected(session: Session?) {
                // A non-null connection id is taken as a completed connection before publishing.
                if (session?.connection?.connectionId != null) {

                    Publisher.Builder(requireContext()).build().also {
                        it.setPublisherListener(object : PublisherKit.PublisherListener {
                            override fun onStreamCreated(publisherKit: PublisherKit?, stream: Stream?) {
                                val localPublisher = publisherKit as? Publisher
                                // Keeping the publisher lets setMuteAudio reach it later. The
                                // current mute flag is applied as soon as the stream exists.
                                publisherLocal = localPublisher
                                localPublisher?.publishAudio = !muteAudio
                                gameFrameBottom?.removeAllViews()
                                localPublisher?.view?.let { view -> gameFrameBottom?.addView(view) }
                            }

                            override fun onError(
                                publisherKit: PublisherKit?,
                                opentokError: OpentokError?
                            ) {
                                Timber.e(opentokError?.message)
                                gameFrameBottom?.removeAllViews()
                            }

                            override fun onStreamDestroyed(publisherKit: PublisherKit?, stream: Stream?) {
                                gameFrameBottom?.removeAllViews()
                            }
                        })
                        videoSession?.publish(it)
                    }
                    // Once publishing starts, audience members move to the roasting layout and
                    // players to the counting layout.
                    if (!isUserRoasting()) {
                        roastState()
                    } else countingVotesState()
                }
            }

            override fun onDisconnected(session: Session?) {
                Timber.d("Session disconnect")
            }

            override fun onStreamDropped(session: Session?, stream: Stream?) {
                // Only the frame whose subscriber owns the dropped stream is emptied. The
                // subscriber fields keep their references.
                if (stream != null && stream == subscribeTopView?.stream) {
                    Timber.d("Remote stream dropped")
                    gameFrameTop?.removeAllViews()
                } else if (stream != null && stream == subscribeBottomView?.stream) {
                    Timber.d("Remote stream dropped")
                    gameFrameBottom?.removeAllViews()
                }
            }

            override fun onStreamReceived(session: Session?, stream: Stream?) {
                Timber.d("Stream received")
                Subscriber.Builder(requireContext(), stream).build().also {
                    // For a player, every remote stream replaces the top frame. For the audience,
                    // the first stream fills the top frame and later streams replace the bottom
                    // one.
                    if (isUserRoasting() || subscribeTopView == null) {
                        subscribeTopView = it
                        gameFrameTop?.removeAllViews()
                        it.view?.let { view -> gameFrameTop?.addView(view) }
                    } else {
                        subscribeBottomView = it
                        gameFrameBottom?.removeAllViews()
                        it.view?.let { view -> gameFrameBottom?.addView(view) }
                    }
                    videoSession?.subscribe(it)
                }
            }

            /**
             * Session errors are left unhandled here.
             */
            override fun onError(session: Session?, opentokError: OpentokError?) {}
        }
    }
}
