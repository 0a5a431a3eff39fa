/*
 * Plays whole matches against the test server's game socket and video, as audience through watch()
 * or as roaster through roast(). It checks the lobby, the countdown, the rounds with the mic, mic
 * passing, votes and results. Each test waits in simulated time with waitFor and then inspects the
 * screen dump, the video and roaster fields that GameFragment holds, and the frames the server
 * logged for the user. Several tests set their own game timings before joining, so that a phase
 * lasts long enough to be seen.
 */
package com.norrara.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.norrara.models.Role;
import com.norrara.presentation.audio.AudioDevice;
import com.norrara.presentation.ui.customViews.VoteView;
import com.norrara.presentation.ui.game.GameActivity;
import com.norrara.presentation.ui.game.gamescreen.GameFragment;
import com.norrara.presentation.ui.game.gamescreen.GameViewModel;
import com.opentok.android.AudioDeviceManager;

import kotlin.Unit;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MatchTest extends MatchBase {
    @Test
    public void joiningShowsTheLobbyOnOneSocket() {
        watch();
        String screen = app.screen();
        assertTrue(screen, screen.startsWith("Screen: GameActivity > GameConfigFragment"));
        // While loading, the lobby shows two avatar bubbles.
        assertTrue(screen, screen.contains("Loading the game...\n  [avatarViewUsername] r\n  [avatarViewUsername] r"));
        // The first frame the server sent lists this user among the spectators.
        String initialize = server.serverFrames(me()).get(0);
        assertTrue(initialize, initialize.contains("\"spectators\":[" + me() + "]"));
    }

    @Test
    public void aSecondSubscribeKeepsTheOneSocket() {
        watch();
        String initialize = server.serverFrames(me()).get(0);
        GameActivity game = (GameActivity) app.current();
        // The view model comes through the activity's own factory, so its repository is the one
        // already subscribed.
        GameViewModel vm = ViewModelProviders.of(game, game.getViewModelFactory()).get(GameViewModel.class);
        // A second subscribe while connected must leave the first server frame as it was; the
        // reason callback does nothing.
        GameViewModel.getRepository(vm).subscribe(Role.SPECTATOR, reason -> Unit.INSTANCE);
        app.waitSeconds(0.5);
        assertEquals(initialize, server.serverFrames(me()).get(0));
    }

    @Test
    public void waitingForViewersShowsTheirBubbles() {
        server.setGameTimings(1, 2, 2, 4, 1);
        roast();
        // repeat(3) builds three identical bubble lines after the waiting text.
        String bubbles = "Waiting for 1 more viewer\n" + "  [avatarViewUsername] f\n".repeat(3);
        String screen = waitFor(bubbles, 6);
        assertTrue(screen, screen.contains(bubbles));
    }

    @Test
    public void theAudienceSeesEachRoasterInItsOwnFrame() {
        watch();
        waitFor("Round 1 / 2", 6);
        // The audience has no local publisher.
        assertNull(GameFragment.getPublisherLocal(game()));
        assertEquals(String.valueOf(GameFragment.getRoasterTop(game()).getId()), streamIn("gameFrameTop"));
        assertEquals(String.valueOf(GameFragment.getRoasterBottom(game()).getId()), streamIn("gameFrameBottom"));
    }

    @Test
    public void theCountdownCountsDown() {
        server.setGameTimings(3, 2, 1, 1, 1);
        watch();
        String screen = waitFor("[layoutCountdownTv] 3", 5);
        assertTrue(screen, screen.contains("[layoutCountdownTv] 3"));
        screen = waitFor("[layoutCountdownTv] 1", 3);
        assertTrue(screen, screen.contains("[layoutCountdownTv] 1"));
        screen = waitFor("Round 1", 3);
        // Once round 1 starts, the countdown view is gone from the dump.
        assertFalse(screen, screen.contains("layoutCountdownTv"));
    }

    @Test
    public void eachRoundShowsWhoHasTheMic() {
        roast();
        waitFor("Round 1 / 2", 6);
        // A roaster sees its own stream in the bottom frame and the rival in the top frame.
        assertEquals("own:" + me(), streamIn("gameFrameBottom"));
        assertEquals(String.valueOf(GameFragment.getRoasterTop(game()).getId()), streamIn("gameFrameTop"));
        assertTrue(app.find("micIBtn").isEnabled());
        // In round 1 the user holds the mic: the mic button works and the volume is 1.
        assertEquals(1f, ((AudioDevice) AudioDeviceManager.getAudioDevice()).getVolume(), 0);
        assertTrue(shown("gameFrameActiveBottom") && shown("gameIvMuteTop") && !shown("gameFrameActiveTop") && !shown("gameIvMuteBottom"));
        assertTrue(((ProgressBar) app.find("micProgress")).getProgress() > 0);
        waitFor("Round 2 / 2", 3);
        assertFalse(app.find("micIBtn").isEnabled());
        // In round 2 the rival speaks: the mic button is disabled and the volume drops to 0.15.
        assertEquals(0.15f, ((AudioDevice) AudioDeviceManager.getAudioDevice()).getVolume(), 0);
        assertTrue(shown("gameFrameActiveTop") && shown("gameIvMuteBottom") && !shown("gameFrameActiveBottom") && !shown("gameIvMuteTop"));
    }

    @Test
    public void theRoasterWithTheMicPassesIt() {
        // With these timings, round 2 arrives within two seconds only through the pass.
        server.setGameTimings(1, 20, 2, 1, 1);
        roast();
        waitFor("Round 1 / 2", 6);
        app.click("micIBtn");
        String screen = waitFor("Round 2 / 2", 2);
        assertTrue(screen, screen.contains("Round 2 / 2"));
        // Exactly one pass frame is sent.
        assertEquals(1, framesWith("\"action\":\"pass\""));
        assertEquals("You passed the mic", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theVoteGoesToTheCheckedBadgeWhenCountingStarts() {
        watch();
        waitFor("Round 1 / 2", 6);
        vote("gameVoteBadgeTop");
        // A second tap on the other badge moves the check, so only the bottom badge ends up voted.
        vote("gameVoteBadgeBottom");
        int bottom = GameFragment.getRoasterBottom(game()).getId();
        assertTrue(((VoteView) app.find("gameVoteBadgeBottom")).isVoted());
        assertFalse(((VoteView) app.find("gameVoteBadgeTop")).isVoted());
        waitFor("Round 2 / 2", 3);
        assertEquals("Keep Roastin'", ((TextView) app.find("gameTvTip")).getText().toString());
        assertTrue(app.find("gameTvTip").getVisibility() == View.VISIBLE);
        // No vote is sent during the rounds. A single vote frame goes out once counting starts,
        // holding the roaster of the checked badge.
        assertEquals(0, framesWith("vote"));
        waitFor("Counting votes", 3);
        assertEquals(bottom, (int) server.votes().get(me()));
        assertEquals(1, framesWith("vote"));
    }

    @Test
    public void resultsThenPlayAgainOrGoHome() {
        server.setGameTimings(1, 1, 1, 1, 1);
        watch();
        waitFor("Round 1 / 1", 6);
        vote("gameVoteBadgeTop");
        String screen = waitFor("%", 6);
        // (?s) lets .* cross line breaks; the top roaster, who got the only vote, shows 100% and
        // the bottom one 0%.
        assertTrue(screen, screen.matches("(?s).*gameTvUsernameTop.*100%.*gameTvUsernameBottom.*0%.*"));
        screen = waitFor("PlayerListFragment", 3);
        assertTrue(screen, screen.contains("[playerListBtnPlayAgain] Watch another Roast"));
        app.click("playerListBtnPlayAgain");
        assertTrue(app.screen(), app.screen().startsWith("Screen: GameActivity"));
        // Playing again starts a new match, whose first frame again lists the user as spectator.
        assertTrue(server.serverFrames(me()).get(0).contains("\"spectators\":[" + me() + "]"));
        // Up to 12 seconds for the second match to reach its results.
        waitFor("PlayerListFragment", 12);
        app.click("playerListBtnMain");
        assertTrue(app.screen(), app.screen().startsWith("Screen: MainActivity > HomeFragment"));
    }
}
