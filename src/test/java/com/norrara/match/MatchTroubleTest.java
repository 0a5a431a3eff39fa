/*
 * Covers what interrupts a match: reporting or blocking a roaster from the name menu, leaving by
 * back, by the close icon or by the root view, lost sockets, expired tokens and failing video.
 * Each test joins through MatchBase, waits for round 1 and then checks the screen, dialogs, toasts
 * and what the server recorded for the user.
 */
package com.norrara.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norrara.presentation.ui.game.gamescreen.GameFragment;
import com.norrara.stub.StandInServer;
import com.opentok.android.Session;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MatchTroubleTest extends MatchBase {
    @Test
    public void reportingARoasterSendsTheReport() {
        roast();
        waitFor("Round 1", 6);
        int rival = GameFragment.getRoasterTop(game()).getId();
        // Tapping a roaster's name opens the menu that offers report and block.
        app.click("gameTvUsernameTop");
        app.menu("menuGameReport");
        // The reason spinner is left as it is; only the comment is typed.
        app.type("layoutReportEdComment", "too rude");
        app.answer("Send");
        List<StandInServer.Report> reports = server.reports();
        // The last entry in server.reports() is this report, from my id to the top roaster's id.
        assertEquals("Report(" + me() + "->" + rival + ", Racism / Hate Speech, too rude, socket)", reports.get(reports.size() - 1).toString());
        assertEquals("Report Sent", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blockingARoasterEndsTheMatch() {
        watch();
        waitFor("Round 1", 6);
        int roaster = GameFragment.getRoasterBottom(game()).getId();
        app.click("gameTvUsernameBottom");
        app.menu("menuGameBlock");
        // An audience member is warned that blocking ends the viewing.
        assertTrue(app.screen(), app.screen().contains("Blocking this user will end this roast viewing session"));
        app.answer("Leave");
        // The block is recorded on the server under my id.
        assertEquals(Collections.singletonList(roaster), server.blocks().get(me()));
        String screen = app.screen();
        assertTrue(screen, screen.contains("The roast has ended\n  [message] A player was blocked, the match has ended\n  [button2] Leave\n  [button1] Keep Watchin'"));
    }

    @Test
    public void leavingGoesHomeAndEndsVideoAndSocket() {
        watch();
        waitFor("Round 1", 6);
        Session video = GameFragment.getVideoSession(game());
        app.back();
        app.answer("I'll stay");
        app.click("layoutGameToolbarIvClose");
        app.answer("I'll stay");
        // A tap on the root view also asks, and Leave goes to Home.
        app.click("gameConstraintRoot");
        app.answer("Leave");
        assertTrue(app.screen(), app.screen().startsWith("Screen: MainActivity > HomeFragment"));
        // Leaving disconnects the video session, so it has no connection.
        assertNull(video.getConnection());
        // After half a second to settle, the frame count must not grow over the next 2.5 seconds,
        // which shows the socket is closed.
        app.waitSeconds(0.5);
        int frames = server.serverFrames(me()).size();
        app.waitSeconds(2.5);
        assertEquals(frames, server.serverFrames(me()).size());
    }

    @Test
    public void backOnTheResultsGoesHome() {
        server.setGameTimings(1, 1, 1, 1, 1);
        roast();
        waitFor("PlayerListFragment", 12);
        app.back();
        assertTrue(app.screen(), app.screen().startsWith("Screen: MainActivity > HomeFragment"));
    }

    @Test
    public void aLostSocketOffersToQueueAgainOrLeave() {
        watch();
        waitFor("Round 1", 6);
        // The server closes the sockets, and the app must offer to queue again or leave.
        server.dropSockets();
        String screen = waitFor("Dialog:", 2);
        assertTrue(screen, screen.contains("Something went wrong and your opponent disconnected, wanna cue up for another roast match?"));
        app.answer("Keep Watchin'");
        assertTrue(app.screen(), app.screen().startsWith("Screen: GameActivity"));
        // Keep Watchin' joins a new match, whose first frame lists the user again.
        assertTrue(server.serverFrames(me()).get(0).contains("\"spectators\":[" + me() + "]"));
        waitFor("Round 1", 6);
        server.dropSockets();
        waitFor("Dialog:", 2);
        app.answer("Leave");
        assertTrue(app.screen(), app.screen().startsWith("Screen: MainActivity > HomeFragment"));
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheSocketReconnects() {
        // With tokens expired on the server, the match must still reach round 1, and the user must
        // be in the first frame.
        server.expireTokens();
        watch();
        String screen = waitFor("Round 1", 8);
        assertTrue(screen, screen.contains("Round 1"));
        assertTrue(server.serverFrames(me()).get(0).contains("\"spectators\":[" + me() + "]"));
        server.dropSockets();
        screen = waitFor("Dialog:", 2);
        // Here a dropped socket shows "The roast has ended" rather than the queue-again question
        // of the test above.
        assertTrue(screen, screen.contains("The roast has ended"));
    }

    @Test
    public void droppedOrFailingVideoShowsTheDisconnectOverlay() {
        roast();
        waitFor("Round 1", 6);
        // Only the top rival leaves, so only the top frame shows the disconnect overlay.
        app.rivalsLeave();
        assertTrue(shown("gameIncludeDisconnectTop"));
        assertFalse(shown("gameIncludeDisconnectBottom"));
        // A session error then covers the bottom frame, which holds the user's own video.
        GameFragment.getVideoSession(game()).simulateError("link lost");
        app.settle();
        assertTrue(shown("gameIncludeDisconnectBottom"));
    }
}
