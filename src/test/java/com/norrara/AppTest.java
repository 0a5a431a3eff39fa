/*
 * Base for Robolectric tests that run the app through AppDriver against one StandInServer per test
 * class. The server's address goes into the norrara.server property before any test runs.
 */
package com.norrara;

import com.norrara.shell.AppDriver;
import com.norrara.stub.StandInServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the app as Android starts it, against a stand-in server that the app's address setting
 * points at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StandInServer server;
    protected final AppDriver app = new AppDriver();

    @BeforeClass
    public static void startServer() {
        server = new StandInServer();
        server.start(0);
        System.setProperty("norrara.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown();
    }

    @After
    public void resetServer() {
        // All tests in a class share the server, so its app-update answer is reset after each test
        // and does not carry into the next.
        server.setAppUpdate("none");
    }
}
