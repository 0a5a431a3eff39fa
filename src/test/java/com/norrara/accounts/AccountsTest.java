/*
 * Drives sign-up, log-in and app-update notices through the UI helpers of AppTest, while the test
 * server holds accounts and the current update notice. Private helpers post JSON straight to the
 * server, as a second client would: existingUser makes a taken name and email, and a later log-in
 * post proves an account was really created. Tests that must see a progress indicator hold the
 * server's monitor while clicking, so no reply arrives before the loading state is asserted.
 */
package com.norrara.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.google.android.material.tabs.TabLayout;
import com.norrara.AppTest;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AccountsTest extends AppTest {
    /**
     * A failure message carries the missing text and the whole screen dump, so it shows what was
     * on screen instead.
     */
    private void assertShows(String... texts) {
        String screen = app.screen();
        for (String text : texts) {
            assertTrue(text + " in\n" + screen, screen.contains(text));
        }
    }

    /**
     * Takes pairs of view id and text: with four arguments it types the second into the first view
     * and the fourth into the third. An odd count leaves the last id without text, and reading
     * idsAndTexts[i + 1] then throws.
     */
    private void fill(String... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            app.type(idsAndTexts[i], idsAndTexts[i + 1]);
        }
    }

    // Sends a request to the server as another client would; returns its status
    private int post(String path, String json) throws Exception {
        // Uses a fresh OkHttpClient, separate from the app's own. Try-with-resources closes the
        // response, and only the status code is read.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(server.url() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute()) {
            return response.code();
        }
    }

    private void existingUser(String name, String password) throws Exception {
        // The JSON is built by concatenation, so name and password must hold no quotes. The status
        // is ignored, so a refused registration goes unnoticed here.
        post("users", "{\"username\":\"" + name + "\",\"email\":\"" + name + "@example.com\",\"password\":\"" + password + "\"}");
    }

    // The store (or a browser) that handles a view of this address
    private void installHandler(String address) {
        // Registers an activity for an ACTION_VIEW intent of exactly this address, so that once
        // checkActivities is on, starting that intent resolves instead of failing. The package and
        // class names are only labels.
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "store.or.browser";
        handler.activityInfo.name = "Viewer";
        shadowOf(app.current().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(address)), handler);
    }

    @Test
    public void updateNoticesShowTheirDialogThenLeadOnOrToTheStore() {
        app.start();
        assertShows("> WelcomeFragment");
        // The update kind is set on the server before each start: "update" is dismissed with Ok,
        // "changelog" with back, and "force" keeps Splash.
        server.setAppUpdate("update");
        // A second start makes the splash ask the server again, now with the notice set.
        app.start();
        assertShows("> SplashFragment", "Update available");
        app.answer("Ok");
        assertShows("> WelcomeFragment");
        server.setAppUpdate("changelog");
        app.start();
        assertShows("What's new");
        app.back();
        assertShows("> WelcomeFragment");

        server.setAppUpdate("force");
        app.start();
        String id = app.current().getPackageName();
        // From here an intent with no registered handler cannot be started, so each Ok reaches
        // outside only after installHandler has covered its address.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        installHandler("https://play.google.com/store/apps/details?id=" + id);
        // With only the web address handled, Ok sends that address as the first outside intent.
        app.answer("Ok");
        assertEquals("https://play.google.com/store/apps/details?id=" + id, app.outsideIntents().get(0).getDataString());
        // Once the market address is handled too, the next Ok sends it as the second outside
        // intent. Splash still shows "Update required" afterwards, so a forced update never leads
        // on.
        installHandler("market://details?id=" + id);
        app.answer("Ok");
        assertEquals("market://details?id=" + id, app.outsideIntents().get(1).getDataString());
        assertShows("> SplashFragment", "Update required");
    }

    @Test
    public void welcomeHasThreePagesWithDotsAndLeadsToSignUpOrLogIn() {
        app.start();
        // The dots are a TabLayout with one tab per page, so three tabs mean three pages.
        TabLayout dots = (TabLayout) app.find("welcomeTabDots");
        assertEquals(3, dots.getTabCount());
        assertShows("Roast a stranger live");
        app.swipe("welcomeViewPager", false);
        assertShows("Or watch a roast");
        app.swipe("welcomeViewPager", false);
        assertShows("Win roasts");
        // Two swipes reach the last page, and the selected dot follows to index 2.
        assertEquals(2, dots.getSelectedTabPosition());
        app.click("welcomeBtnLogin");
        assertShows("> LoginFragment");
        app.back();
        app.click("welcomeBtnSignUp");
        assertShows("> TermsAndConditionsFragment");
    }

    @Test
    public void termsAcceptLeadsToCreateAccountAndCancelBackToWelcome() {
        app.start();
        app.click("welcomeBtnSignUp");
        app.click("termsBtnCancel");
        assertShows("> WelcomeFragment");
        app.click("welcomeBtnSignUp");
        app.click("termsBtnAccept");
        assertShows("> CreateAccountFragment", "title: Create account");
        app.type("createAccountEtUsername", "ana");
        // Rotation recreates the activity; the typed username must still be in the field
        // afterwards.
        app.rotate();
        assertShows("> CreateAccountFragment", "[createAccountEtUsername] field: ana");
    }

    @Test
    public void createAccountShowsFieldErrorsThenCreatesTheAccount() throws Exception {
        // Makes an account whose email the sign-up below then reuses, so the server refuses it.
        existingUser("taken", "secret");
        app.start();
        app.click("welcomeBtnSignUp");
        app.click("termsBtnAccept");
        // With every field empty, one click shows all three field errors at once.
        app.click("createAccountBtnSignup");
        assertShows("Invalid Username", "Invalid e-mail", "Invalid password");
        fill("createAccountEtUsername", "ana", "createAccountEtEmail", "taken@example.com",
                "createAccountEtPassword", "secret", "createAccountEtPasswordConfirmation", "other");
        app.click("createAccountBtnSignup");
        // The mismatch is shown right after the click, with no wait for the server.
        assertShows("Password and confirmation don't match");
        app.type("createAccountEtPasswordConfirmation", "secret");
        app.click("createAccountBtnSignup");
        app.waitSeconds(1);
        // The server's refusal shows in two places: under the email field and in a snackbar.
        assertShows("[textinput_error] Email already taken", "[snackbar_text] Validation failed");

        app.type("createAccountEtEmail", "ana@example.com");
        synchronized (server) { // the server answers once the progress has been seen
            // performClick and then idling the main looper run only the click's immediate UI work,
            // so the progress bar is asserted before any reply.
            app.find("createAccountBtnSignup").performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertShows("[createAccountProgressBar] (loading)");
        }
        app.waitSeconds(1);
        assertShows("> HomeFragment");
        // A 200 from log-in with the new credentials shows the account exists on the server.
        assertEquals(200, post("users/login", "{\"email\":\"ana@example.com\",\"password\":\"secret\"}"));
        // Back from Home closes the app, so no welcome or form screens were left on the stack.
        app.back();
        assertEquals("The app is closed.", app.screen());
    }

    @Test
    public void logInChecksTheFormThenShowsTheServerReasonOrHome() throws Exception {
        existingUser("bo", "secret");
        app.start();
        app.click("welcomeBtnLogin");
        // This email is rejected in a snackbar without any wait, unlike the server's answer
        // further on.
        fill("loginEtEmail", "bo@example", "loginEtPassword", "secret");
        app.click("loginBtnSignup");
        assertShows("[snackbar_text] Invalid email");
        // A password of one space counts as blank.
        fill("loginEtEmail", "bo@example.com", "loginEtPassword", " ");
        app.click("loginBtnSignup");
        assertShows("[snackbar_text] Blank password");
        app.type("loginEtPassword", "wrong");
        app.click("loginBtnSignup");
        // The wrong password reaches the server, so time is let run for the server's reason to
        // arrive.
        app.waitSeconds(1);
        assertShows("[snackbar_text] Wrong email or password");
        app.type("loginEtPassword", "secret");
        synchronized (server) {
            app.find("loginBtnSignup").performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertShows("[loginProgress] (loading)");
        }
        app.waitSeconds(1);
        assertShows("> HomeFragment");
        app.back();
        assertEquals("The app is closed.", app.screen());
    }
}
