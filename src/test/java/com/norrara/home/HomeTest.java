/*
 * Covers the Home tabs (roast, ranking, profile), other users' profiles, profile editing, log-out,
 * reporting and blocking, all against the test server. Users are registered on the server over
 * HTTP and written to shared preferences before the app starts, so each test begins logged in on
 * Home. Failures are provoked by storing a token the server never issued; the app's next requests
 * are then refused and a snackbar shows. The static counter keeps usernames unique across all
 * tests of the class.
 */
package com.norrara.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norrara.AppTest;
import com.norrara.models.User;
import com.norrara.presentation.R;
import com.norrara.presentation.ui.profile.ProfileActivity;
import com.norrara.storage2.SharedPreferencesStore;
import com.norrara.storage2.UserRepository;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTest {
    /**
     * Never reset, so every registration in a run gets a name not used before.
     */
    private static int count;

    /** Asks the stand-in directly: a POST when there is a body, else a GET. */
    private static JsonObject call(String path, String token, String body) throws IOException {
        // A null token still sends the header, with the text "Bearer null", since concatenation
        // turns null into "null".
        Request.Builder request = new Request.Builder().url(server.url() + path).header("Authorization", "Bearer " + token);
        if (body != null) {
            request.post(RequestBody.create(MediaType.get("application/json"), body));
        }
        // Reads the whole body and takes it as a JSON object; getAsJsonObject throws if the reply
        // is anything else.
        return new JsonParser().parse(new OkHttpClient().newCall(request.build()).execute().body().string()).getAsJsonObject();
    }

    /** Registers a new user on the stand-in; the user comes back with its token. */
    private static User register(String name) throws IOException {
        JsonObject json = call("users", null, "{\"username\":\"" + name + "\",\"email\":\"" + name + "@x.com\",\"password\":\"pw\"}");
        // The reply carries the token beside the user, so it is copied into the user object before
        // Gson maps that object onto User.
        json.getAsJsonObject("user").add("accessToken", json.get("accessToken"));
        return new Gson().fromJson(json.get("user"), User.class);
    }

    private static UserRepository stored() {
        return new UserRepository(new SharedPreferencesStore(RuntimeEnvironment.getApplication()), new Gson(), () -> null);
    }

    /** Keeps the stored user but with a token the stand-in never gave: every request then fails. */
    private static void spoilToken(User user) {
        // Id, name, email and rank are kept, so the app still shows the same user. The other
        // fields are null or 0.
        stored().setUser(new User(user.getId(), user.getUsername(), user.getEmail(), null, null, null, "spoilt", 0, 0, 0, user.getRank()));
    }

    /** Others and then a new user, logged in, on Home. */
    private User signIn(int others) throws IOException {
        for (int i = 0; i < others; i++) {
            // Pre-increment: with count at 0, the first name registered is "other1".
            register("other" + ++count);
        }
        User user = register("me" + ++count);
        // Stored before app.start(), so the app opens on Home as this user.
        stored().setUser(user);
        app.start();
        return user;
    }

    private RecyclerView rankList() {
        return (RecyclerView) app.find("rankRv");
    }

    /** Lets replies that take longer than a settle come in, without letting the clock run. */
    private String screenWith(String text) {
        // At most 30 settles. The screen is returned whether or not the text came, so callers
        // assert on what is returned.
        for (int i = 0; i < 30 && !app.screen().contains(text); i++) {
            app.settle();
        }
        return app.screen();
    }

    /** The screen once a snackbar shows; then its time runs out, so that it holds up no later one. */
    private String snackbarScreen() {
        String screen = screenWith("[snackbar_text]");
        app.waitSeconds(2);
        return screen;
    }

    /** From the ranking, opens the profile of the one registered just before me, with my token spoilt if asked. */
    private void openOther(User me, boolean spoilt) {
        app.menu("homeMenuRank");
        // The ranking loads page by page. Up to five scrolls run until the adapter holds at least
        // me.getRank() rows, so that position me.getRank() - 1 exists when it is picked.
        for (int i = 0; i < 5 && rankList().getAdapter().getItemCount() < me.getRank(); i++) {
            app.scroll("rankRv");
        }
        // The token is spoilt only after the list has loaded, so the failure falls on the profile
        // request.
        if (spoilt) {
            spoilToken(me);
        }
        app.pick("rankRv", me.getRank() - 1);
    }

    @Test
    public void tabsSwitchAndKeepTheirContent() throws IOException {
        // Ten other users give the ranking more than its first page of 10 rows.
        User me = signIn(10);
        app.menu("homeMenuRank");
        app.scroll("rankRv");
        String rank = app.screen();
        assertTrue(rank, rank.startsWith("Screen: MainActivity > HomeFragment > RankFragment"));
        app.menu("homeMenuProfile");
        assertTrue(app.screen(), app.screen().contains("[profileTvUsername] " + me.getUsername()));
        app.menu("homeMenuRank");
        // Coming back must give the exact same dump, so the page loaded by the scroll is still
        // there.
        assertEquals(rank, app.screen());
        app.menu("homeMenuRank"); // the tab already shown
        assertEquals(rank, app.screen());
        app.menu("homeMenuRoast");
        assertTrue(app.screen(), app.screen().contains("HomeRoastFragment"));
        app.click("homeRoastBtnRoaster");
        app.click("homeRoastBtnYes");
        app.back(); // from the rules, Home shows again
        app.menu("homeMenuRank");
        assertEquals(rank, app.screen());
    }

    @Test
    public void rankingPagesToTheEnd() throws IOException {
        User me = signIn(11);
        app.menu("homeMenuRank");
        String screen = app.screen();
        // The player card shows my rank, the first letter of my name in the avatar, my name and 0
        // points.
        assertTrue(screen, screen.contains("[layoutRankTvRank] " + me.getRank() + "\n  [avatarViewUsername] m\n  [layoutRankUsername] "
                + me.getUsername() + "\n  [layoutRankTvPoints] 0"));
        assertTrue(screen, screen.contains("[itemRankTvRank] 1\n  [avatarViewUsername] "));
        // The first page holds 10 rows, though more users exist.
        assertEquals(10, rankList().getAdapter().getItemCount());
        app.scroll("rankRv");
        app.scroll("rankRv");
        app.scroll("rankRv");
        // Three scrolls load every page, so the row count equals my rank.
        assertEquals((int) me.getRank(), rankList().getAdapter().getItemCount());
        // My own row, at position rank - 1, has the brand colour as its background.
        assertEquals(ContextCompat.getColor(app.current(), R.color.brand),
                ((ColorDrawable) rankList().findViewHolderForAdapterPosition(me.getRank() - 1).itemView.getBackground()).getColor());
        // Collects the fill colour of each visible avatar; more than one distinct colour means the
        // avatars are not all painted alike.
        Set<Integer> avatarColours = new HashSet<>();
        for (int i = 0; i < rankList().getChildCount(); i++) {
            ImageView avatar = rankList().getChildAt(i).findViewById(R.id.avatarViewBg);
            avatarColours.add(((GradientDrawable) avatar.getDrawable()).getColor().getDefaultColor());
        }
        assertTrue(avatarColours.toString(), avatarColours.size() > 1);

        spoilToken(me);
        // A fresh start after spoiling the token makes the ranking request fail. Only the
        // snackbar's presence is checked, not its text.
        app.start();
        app.menu("homeMenuRank");
        assertTrue(snackbarScreen().contains("[snackbar_text] "));
    }

    @Test
    public void cardAndRowsOpenProfiles() throws IOException {
        User me = signIn(10);
        app.menu("homeMenuRank");
        // The player card opens a profile inside Home, while a row below opens a separate
        // ProfileActivity.
        app.click("rankIncludePlayer");
        assertTrue(app.screen(), app.screen().startsWith("Screen: MainActivity > HomeFragment > ProfileFragment"));
        app.menu("homeMenuRank");
        app.pick("rankRv", 2);
        assertTrue(app.screen(), app.screen().startsWith("Screen: ProfileActivity > ProfileFragment"));
        assertTrue(app.screen(), app.screen().contains("[profileTvUsername] other"));
        app.back();

        spoilToken(me);
        app.scroll("rankRv");
        snackbarScreen();
        assertEquals(11, rankList().getAdapter().getItemCount()); // the loading row stays: the page failed
        // Position 11 is the loading row left by the failed page; picking it must not open a
        // profile.
        app.pick("rankRv", 11);
        assertFalse(app.current() instanceof ProfileActivity);
    }

    @Test
    public void profilesShowTheUserOrTheErrorWithRetry() throws IOException {
        User me = signIn(1);
        app.menu("homeMenuProfile");
        String screen = app.screen();
        // The avatar shows only the first letter of the name.
        assertTrue(screen, screen.contains("[avatarViewUsername] m\n  [profileTvUsername] " + me.getUsername() + "\n"));
        assertTrue(screen, screen.contains("[profileTvWins] 0\n  Losses: \n  [profileTvLoses] 0\n  [profileBtnEdit] Edit"));

        // With the spoilt token the other user's profile fails to load, which leaves the error and
        // a Retry button.
        openOther(me, true);
        screen = snackbarScreen();
        assertTrue(screen, screen.startsWith("Screen: ProfileActivity > ProfileFragment") && screen.contains("[profileBtnRetry] Retry"));
        // The real token is stored again before retry, so the retry succeeds.
        stored().setUser(me);
        app.click("profileBtnRetry");
        screen = app.screen();
        // signIn(1) registered one other user and then me, so that other's name ends in count - 1.
        assertTrue(screen, screen.contains("[profileTvUsername] other" + (count - 1)) && !screen.contains("Retry"));
    }

    @Test
    public void editProfileChecksSendsAndShowsTheChange() throws IOException {
        // Registered first, so its name is already in use when the edit is sent.
        User taken = register("taken" + ++count);
        User me = signIn(0);
        app.menu("homeMenuProfile");
        app.click("profileBtnEdit");
        assertTrue(app.screen(), app.screen().contains("[editProfileEtUsername] field: " + me.getUsername() + "\n"));
        app.click("editProfileCard");
        // Tapping the card shows only a placeholder toast.
        assertTrue(app.screen(), app.screen().contains("Toast: TODO"));
        app.type("editProfileEtUsername", " ");
        app.menu("menuEditProfileOk");
        assertTrue(app.screen(), app.screen().contains("Username required"));
        app.type("editProfileEtUsername", taken.getUsername());
        app.type("editProfileEtEmail", "no-mail");
        app.menu("menuEditProfileOk");
        // Both fields are checked on each send: the username error is gone once a name is typed,
        // while the bad email is now reported.
        assertTrue(app.screen(), app.screen().contains("Invalid email") && !app.screen().contains("Username required"));
        app.type("editProfileEtEmail", me.getEmail());
        app.menu("menuEditProfileOk");
        // Only once both fields are valid is the server asked, and it refuses the taken name.
        assertTrue(app.screen(), app.screen().contains("Username already taken"));

        app.type("editProfileEtUsername", "new" + me.getUsername());
        app.type("editProfileEtBio", "I roast");
        app.menu("menuEditProfileOk");
        String screen = app.screen();
        assertTrue(screen, screen.startsWith("Screen: MainActivity > HomeFragment > ProfileFragment"));
        assertTrue(screen, screen.contains("[profileTvUsername] new" + me.getUsername() + "\n") && screen.contains("[profileTvBio] I roast\n"));
        // The new name and bio are stored locally as well as sent.
        assertEquals("new" + me.getUsername() + " I roast", stored().getUser().getUsername() + " " + stored().getUser().getBio());
        // The server is read with the token from registration, which therefore still works after
        // the edit.
        assertEquals("I roast", call("users/me", me.getAccessToken(), null).get("bio").getAsString());
    }

    @Test
    public void logOutClearsTheUserAndReturnsToWelcome() throws IOException {
        signIn(0);
        // Set beforehand so the test can see that log-out resets it as well as the user.
        new SharedPreferencesStore(RuntimeEnvironment.getApplication()).setBoolean("PREF_WARNING_ROASTER", true);
        app.menu("homeMenuProfile");
        app.menu("menuProfileLogout");
        assertTrue(app.screen(), app.screen().startsWith("Screen: MainActivity > WelcomeFragment"));
        assertNull(stored().getUser());
        assertFalse(new SharedPreferencesStore(RuntimeEnvironment.getApplication()).getBoolean("PREF_WARNING_ROASTER", false));
    }

    @Test
    public void reportSendsReasonAndCommentThenConfirmsOnce() throws IOException {
        User me = signIn(1);
        openOther(me, false);
        app.menu("menuProfileReport");
        // Spinner position 2 gives the reason named in the expected report string.
        app.pick("layoutReportSpinner", 2);
        app.type("layoutReportEdComment", "rude");
        app.answer("Send");
        String screen = screenWith("Toast:");
        // server.reports() is in arrival order, so the last entry is this report: my id, the id
        // one below mine, the reason and the comment.
        assertEquals("Report(" + me.getId() + "->" + (me.getId() - 1) + ", Pornography, rude, rest)", server.reports().get(server.reports().size() - 1).toString());
        assertEquals(screen, 1, ShadowToast.shownToastCount());
        assertTrue(screen, screen.contains("Toast: User reported"));

        spoilToken(me);
        app.menu("menuProfileReport");
        app.answer("Send");
        screen = snackbarScreen();
        // Still a single toast: the failed report shows only a snackbar.
        assertEquals(screen, 1, ShadowToast.shownToastCount());
    }

    @Test
    public void blockConfirmsSendsThenTellsSuccess() throws IOException {
        User me = signIn(1);
        openOther(me, false);
        app.menu("menuProfileBlock");
        app.answer("Block");
        String screen = screenWith("User successfully blocked.");
        assertTrue(screen, screen.contains("Dialog:"));
        // server.blocks() maps a blocker's id to the ids it blocked; here only the user one id
        // below mine.
        assertEquals(Collections.singletonList(me.getId() - 1), server.blocks().get(me.getId()));
        app.answer("Ok");

        spoilToken(me);
        app.menu("menuProfileBlock");
        app.answer("Block");
        screen = snackbarScreen();
        // A failed block shows a snackbar and no success dialog.
        assertFalse(screen, screen.contains("Dialog:"));
    }
}
