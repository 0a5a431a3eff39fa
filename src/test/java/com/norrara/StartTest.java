/*
 * Checks which screen the app opens on. With nothing stored it shows the welcome screen and its
 * log-in button. With a user already written to shared preferences it opens on the roast tab of
 * Home. Both tests match the text dump that app.screen() returns.
 */
package com.norrara;

import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.norrara.models.User;
import com.norrara.storage2.SharedPreferencesStore;
import com.norrara.storage2.UserRepository;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTest {
    @Test
    public void aNewUserStartsOnWelcome() {
        app.start();
        String screen = app.screen();
        assertTrue(screen, screen.startsWith("Screen: MainActivity > WelcomeFragment"));
        assertTrue(screen, screen.contains("[welcomeBtnLogin] Log in"));
    }

    @Test
    public void aStoredUserStartsOnHome() {
        User user = new User(7, "zoe", "zoe@example.com", null, null, null, "token", 0, 0, 0, null);
        // The user is written before app.start(), so the start already finds it; the lambda given
        // to UserRepository returns null.
        new UserRepository(new SharedPreferencesStore(RuntimeEnvironment.getApplication()), new Gson(), () -> null).setUser(user);
        app.start();
        String screen = app.screen();
        assertTrue(screen, screen.startsWith("Screen: MainActivity > HomeFragment > HomeRoastFragment"));
        assertTrue(screen, screen.contains("*[homeMenuRoast] Roast"));
    }
}
