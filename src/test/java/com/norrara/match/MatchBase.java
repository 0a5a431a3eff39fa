/*
 * Shared setup and helpers for match tests. Before each test a fresh user signs up through the
 * real sign-up screens and lands on Home, with short game timings set on the server first. roast()
 * or watch() then leads through the confirm, rules and warning screens into a match. Helpers step
 * simulated time in 0.2-second slices until a text appears, read the video views and roasters that
 * GameFragment holds, and count the socket frames the server got from the current user.
 */
package com.norrara.match;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.norrara.AppTest;
import com.norrara.presentation.R;
import com.norrara.presentation.ui.game.gamescreen.GameFragment;
import com.norrara.storage2.SharedPreferencesStore;
import com.norrara.storage2.UserRepository;
import com.opentok.android.PublisherKit;
import com.opentok.android.SubscriberKit;

import java.util.List;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** A new user, signed up and on Home, who joins short matches as a roaster or as audience. */
abstract class MatchBase extends AppTest {
    /**
     * Shared by every test and never reset, so each sign-up uses a new name.
     */
    private static int users;

    @Before
    public void signUp() {
        // Set before the app starts. Tests that need other timings call setGameTimings again
        // before joining.
        server.setGameTimings(1, 2, 2, 1, 1);
        String name = "user" + (++users);
        app.start();
        // Waits up to 3 seconds, since right after start the app may not yet show the welcome
        // screen.
        waitFor("welcomeBtnSignUp", 3);
        app.click("welcomeBtnSignUp");
        app.click("termsBtnAccept");
        app.type("createAccountEtUsername", name);
        app.type("createAccountEtEmail", name + "@example.com");
        app.type("createAccountEtPassword", "secret123");
        app.type("createAccountEtPasswordConfirmation", "secret123");
        app.click("createAccountBtnSignup");
        // Sign-up ends on Home's roast tab; waiting for its roaster button makes every test start
        // there.
        waitFor("homeRoastBtnRoaster", 3);
    }

    protected void roast() {
        // Camera and microphone are granted up front, so no permission prompt stops the roaster's
        // way in.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        app.click("homeRoastBtnRoaster");
        app.click("homeRoastBtnYes");
        app.click("rulesBtnOk");
        app.click("warningBtnOk");
    }

    protected void watch() {
        app.click("homeRoastBtnAudience");
        app.click("homeRoastBtnYes");
        app.click("warningBtnOk");
        // The audience passes two warning screens, both with a button of the same id.
        app.click("warningBtnOk");
    }

    /** Lets the match run until the screen shows the text; returns the screen. */
    protected String waitFor(String text, double seconds) {
        // Checks before each step, so it returns at once if the text is already shown. For
        // example, 3 seconds allows at most 15 steps, and a text that never appears costs the full
        // time.
        for (double waited = 0; waited < seconds && !app.screen().contains(text); waited += 0.2) {
            app.waitSeconds(0.2);
        }
        return app.screen();
    }

    protected int me() {
        // Reads the id of the user that the sign-up stored.
        return new UserRepository(new SharedPreferencesStore(RuntimeEnvironment.getApplication()), new Gson(), () -> null).getUser().getId();
    }

    protected GameFragment game() {
        // Returns the first GameFragment in the current activity's fragment manager, or null if
        // none is attached.
        for (Fragment fragment : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GameFragment) {
                return (GameFragment) fragment;
            }
        }
        return null;
    }

    protected boolean shown(String idName) {
        // The view must be shown and fully opaque, so a view faded to a lower alpha counts as
        // hidden.
        return app.find(idName).isShown() && app.find(idName).getAlpha() == 1f;
    }

    /** Taps a vote badge, top or bottom. */
    protected void vote(String badge) {
        // The click goes to the badge's inner voteBadgeRoot view, and a settle then lets the UI
        // react.
        app.find(badge).findViewById(R.id.voteBadgeRoot).performClick();
        app.settle();
    }

    /** The name of the stream the frame shows: the user's own ("own:id") or a roaster's. */
    protected String streamIn(String frameId) {
        // Only the frame's first child is compared, by identity, with the local publisher's view
        // and then with both subscribers' views. Null means none of them is shown there.
        View shown = ((ViewGroup) app.find(frameId)).getChildAt(0);
        PublisherKit own = GameFragment.getPublisherLocal(game());
        if (own != null && shown == own.getView()) {
            return "own:" + own.getName();
        }
        for (SubscriberKit other : new SubscriberKit[] {GameFragment.getSubscribeTopView(game()), GameFragment.getSubscribeBottomView(game())}) {
            if (other != null && shown == other.getView()) {
                return other.getStream().getName();
            }
        }
        return null;
    }

    protected long framesWith(String text) {
        // Counts the frames this user's client sent whose text contains the given text, by plain
        // substring.
        List<String> frames = server.clientFrames(me());
        return frames.stream().filter(f -> f.contains(text)).count();
    }
}
