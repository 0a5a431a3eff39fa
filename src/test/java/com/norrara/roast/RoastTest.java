/*
 * Walks the Roast tab through the driver in app as a user would, from sign-up to the match screen,
 * by clicking views by their id names and matching substrings of the text that screen() renders.
 * Every test signs up a new user, so the one-time warnings appear as on a first visit. Tests that
 * end by opening a match run their last step through lastStepOpensMatchAs, which checks that
 * GameActivity opened with the expected role and then closes it again.
 */
package com.norrara.roast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norrara.AppTest;
import com.norrara.models.Role;
import com.norrara.presentation.ui.game.GameActivity;
import com.norrara.presentation.ui.main.MainActivity;

import org.junit.Test;

public class RoastTest extends AppTest {
    /**
     * Shared by all instances and raised once per instance, so each test in a run gets a new
     * email.
     */
    private static int users;
    private final String email = "roaster" + ++users + "@example.com";

    // Signs up a new user through the app, which lands on Home
    private void signUp() {
        app.start();
        app.waitSeconds(1);
        app.click("welcomeBtnSignUp");
        app.click("termsBtnAccept");
        // The username reads the current count, which matches the email's number as long as no
        // other instance was made since this one.
        app.type("createAccountEtUsername", "roaster" + users);
        app.type("createAccountEtEmail", email);
        app.type("createAccountEtPassword", "secret1");
        app.type("createAccountEtPasswordConfirmation", "secret1");
        app.click("createAccountBtnSignup");
        app.waitSeconds(1);
    }

    private void assertShows(String text) {
        // The whole screen text becomes the failure message.
        assertTrue(app.screen(), app.screen().contains(text));
    }

    // The match (another screen) is held back while the stand-in's lock is held: its socket waits
    // on it. Leaving the match then closes its socket.
    private void lastStepOpensMatchAs(Role role, Runnable step) {
        synchronized (server) {
            step.run();
            // Checked right after the step, while the lock still holds the match back.
            assertTrue(app.screen(), app.current() instanceof GameActivity);
            assertEquals(role, app.current().getIntent().getSerializableExtra("EXTRA_ROLE"));
            // settle lets the driver pop the finished GameActivity and resume the activity beneath
            // it before the lock is released.
            app.current().finish();
            app.settle();
        }
    }

    @Test
    public void theRoastTabOffersToRoastOrToWatch() {
        signUp();
        // Lines follow screen()'s format: two spaces of indent, the id name in brackets, then the
        // text.
        assertShows("[homeRoastBtnRoaster] Roast\n  [homeRoastBtnAudience] Watch");
        app.click("homeRoastBtnRoaster");
        assertShows("[homeRoastTvWarning] Read this before you roast!\n  [homeRoastBtnNo] No\n  [homeRoastBtnYes] Yes\n");
        app.click("homeRoastBtnNo");
        assertTrue(app.screen(), !app.screen().contains("homeRoastTvWarning"));
        app.click("homeRoastBtnAudience");
        assertShows("[homeRoastTvWarning] Beware! Audience!\n  [homeRoastBtnCancel] Cancel\n  [homeRoastBtnOk] OK\n");
        app.click("homeRoastBtnCancel");
        assertTrue(app.screen(), !app.screen().contains("homeRoastTvWarning"));
    }

    @Test
    public void aFirstRoastGoesThroughTheWarningsAndThePermissions() {
        signUp();
        app.click("homeRoastBtnRoaster");
        app.click("homeRoastBtnYes");
        // Cancelling the rules returns home; the next Roast tap shows the warning and then the
        // rules again.
        app.click("rulesBtnCancel");
        app.click("homeRoastBtnRoaster");
        app.click("homeRoastBtnYes");
        assertShows("Screen: MainActivity > RulesFragment\n  title: Read this before you roast!");
        app.click("rulesBtnOk");
        // Cancelling the warning after accepting the rules lands back on the roast tab.
        app.click("warningBtnCancel");
        assertShows("Screen: MainActivity > HomeFragment > HomeRoastFragment\n");
        app.click("homeRoastBtnRoaster");
        // Once the rules were accepted, Roast goes straight to the permission warning.
        assertShows("Screen: MainActivity > PermissionWarningFragment\n  title: Beware! Roaster!");
        app.click("warningBtnOk");
        // After a denial, OK on the warning sends the user to this app's system settings, recorded
        // as the last outside intent.
        app.permissions(false);
        Intent settings = app.outsideIntents().get(app.outsideIntents().size() - 1);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS package:com.norrara.presentation", settings.getAction() + " " + settings.getData());
        app.click("warningBtnOk");
        // A second OK asks for the permissions again, and granting them opens the match as a
        // player.
        lastStepOpensMatchAs(Role.PLAYER, () -> app.permissions(true));
    }

    @Test
    public void aFirstWatchGoesThroughHowToVoteAndTheAudienceWarning() {
        signUp();
        app.click("homeRoastBtnAudience");
        app.click("homeRoastBtnOk");
        // Cancelling How to vote returns home, so the next Watch tap shows it again.
        app.click("warningBtnCancel");
        app.click("homeRoastBtnAudience");
        app.click("homeRoastBtnOk");
        assertShows("Screen: MainActivity > HowToVoteFragment\n  title: Remember to vote!");
        app.click("warningBtnOk");
        assertShows("Screen: MainActivity > AudienceWarningFragment\n  title: Beware! Audience!");
        app.click("warningBtnCancel");
        // With How to vote already confirmed, a Watch tap opens the match as a spectator at once,
        // even though the audience warning was cancelled.
        lastStepOpensMatchAs(Role.SPECTATOR, () -> app.click("homeRoastBtnAudience"));
    }

    @Test
    public void comingBackFromAMatchLandsOnTheRoastTabForItsRole() {
        signUp();
        // Launching MainActivity with a role is how a match hands back. The spectator role must
        // reopen the roast tab, marked checked with an asterisk, and show the audience warning.
        MainActivity.Companion.launch(app.current(), Role.SPECTATOR);
        app.settle();
        assertShows("Screen: MainActivity > HomeFragment > HomeRoastFragment\n");
        assertShows("[homeRoastTvWarning] Beware! Audience!");
        assertShows("*[homeMenuRoast] Roast");
        app.click("homeRoastBtnOk");
        app.click("warningBtnOk");
        // Audience warning, How to vote, and the warning once more: the third OK opens the match.
        lastStepOpensMatchAs(Role.SPECTATOR, () -> app.click("warningBtnOk"));
    }

    @Test
    public void logoutShowsTheWarningAgain() {
        signUp();
        app.click("homeRoastBtnRoaster");
        app.click("homeRoastBtnYes");
        app.click("rulesBtnOk");
        // Leaves the screen shown after the rules were accepted.
        app.back();
        app.menu("homeMenuProfile");
        app.menu("menuProfileLogout");
        app.waitSeconds(1);
        app.click("welcomeBtnLogin");
        app.type("loginEtEmail", email);
        app.type("loginEtPassword", "secret1");
        app.click("loginBtnSignup");
        app.waitSeconds(1);
        app.click("homeRoastBtnRoaster");
        // After logging out and back in, the roaster warning shows again, in line with the logout
        // clearing PREF_WARNING_ROASTER as DataLayerTest checks.
        assertShows("[homeRoastTvWarning] Read this before you roast!");
    }
}
