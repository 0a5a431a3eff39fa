/*
 * Runs the app inside a JUnit test, so that the Robolectric runner can host it, and then drives it
 * from terminal commands. main hands the class to JUnitCore, whose single test, run, starts a
 * StandInServer on the port of NetworkModule.serverUrl(), starts an AppDriver and then reads
 * standard input line by line. Each line becomes one AppDriver or server call. After each call,
 * the intents the app has sent out since the previous line are listed and the screen is printed
 * again. A command that throws prints a "!" line, and the loop goes on.
 */
package com.norrara.shell;

import com.norrara.di2.NetworkModule;
import com.norrara.stub.StandInServer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: runs it under Robolectric, its Android host here, against the stand-in server
 * at the app's address (this machine's port 8080 unless norrara.server says otherwise), and takes
 * a user's commands from the terminal. Type "help" for them.
 */
@RunWith(RobolectricTestRunner.class)
public final class AppShell {
    /**
     * The help text is only printed: the switch in run decides what each word does, so a command
     * added there needs a line here too.
     */
    private static final String HELP = String.join("\n",
            "Commands (views, menu items and tabs go by their id names, as the screen shows them in [ ]):",
            "  show                  what the screen shows",
            "  click <id>            tap a view",
            "  type <id> <text>      write into a field",
            "  menu <id>             pick a toolbar, tab or popup menu item",
            "  answer <button text>  press a dialog's button",
            "  swipe <id> [back]     swipe a pager to its next (or previous) page",
            "  scroll <id>           scroll a list to its end",
            "  pick <id> <n>         tap a list's n-th row or pick a spinner's n-th entry",
            "  back                  press Back",
            "  rotate                turn the device",
            "  launch                tap the app's icon: opens it again once closed (stored user kept)",
            "  grant | deny          answer the permission request (deny: and don't ask again)",
            "  wait <seconds>        let time pass (a match runs on its own)",
            "  server update <none|update|changelog|force>   the update notice NStack gets next",
            "  server expire         the server expires every token it gave out",
            "  server drop           the server drops the game socket, as a lost connection would",
            "  rival leave           the other roasters' video drops out of the match",
            "  quit");

    public static void main(String[] args) {
        // This is set before the runner starts, so that Robolectric instruments the Android
        // classes at run time instead of loading preinstrumented jars.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // The interactive session is this class's own test, so this call returns only after quit
        // or the end of input.
        Result result = JUnitCore.runClasses(AppShell.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // The exit code is 0 when the test ended without a failure and 1 otherwise; System.exit
        // ends the JVM even while other threads are still running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        StandInServer server = new StandInServer();
        // Only the port of the configured URL is used: the server always listens on this machine,
        // whatever host the URL names.
        server.start(java.net.URI.create(NetworkModule.serverUrl()).getPort());
        AppDriver app = new AppDriver();
        app.start();
        System.out.println(app.screen());
        System.out.println("Type \"help\" for the commands.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        // outside counts the outside intents already printed, so that each pass prints only the
        // ones added since the last pass; this relies on outsideIntents() keeping earlier entries
        // in place and in order.
        int outside = 0;
        while ((line = in.readLine()) != null) {
            // The line splits into at most three words, so the last word keeps its inner spaces:
            // "type name John Smith" gives the id "name" and the text "John Smith". An empty line
            // gives [""] and is handled as show. A missing word throws an index exception, which
            // is printed as an error line.
            String[] words = line.trim().split("\\s+", 3);
            try {
                switch (words[0]) {
                    // There is nothing to do here: breaking out reaches the screen print at the
                    // end of the loop.
                    case "": case "show": break;
                    // continue skips both the outside-intent listing and the screen print, as an
                    // unknown command does.
                    case "help": System.out.println(HELP); continue;
                    case "click": app.click(words[1]); break;
                    case "type": app.type(words[1], words.length > 2 ? words[2] : ""); break;
                    case "menu": app.menu(words[1]); break;
                    // The button text is taken from the raw line, not from words[1], so text of
                    // any length keeps its spacing: "answer Not now" passes "Not now".
                    case "answer": app.answer(line.trim().substring("answer".length()).trim()); break;
                    // Any third word other than "back" swipes forward.
                    case "swipe": app.swipe(words[1], words.length > 2 && words[2].equals("back")); break;
                    case "back": app.back(); break;
                    case "rotate": app.rotate(); break;
                    case "launch": if (app.current() == null) app.start(); break; // an open app only comes to the front
                    case "scroll": app.scroll(words[1]); break;
                    // A non-numeric n throws NumberFormatException, which is a RuntimeException,
                    // so it prints as a "!" line.
                    case "pick": app.pick(words[1], Integer.parseInt(words[2])); break;
                    case "grant": case "deny": app.permissions(words[0].equals("grant")); break;
                    case "wait": app.waitSeconds(Double.parseDouble(words[1])); break;
                    // Only the first word is checked, so "rival" with any second word, or with
                    // none, makes the rivals leave.
                    case "rival": app.rivalsLeave(); break;
                    case "server":
                        if (words[1].equals("expire")) {
                            server.expireTokens();
                        } else if (words[1].equals("drop")) {
                            server.dropSockets();
                        } else {
                            // Any other second word is treated as an update: "server update force"
                            // passes "force". A missing third word, or a state outside
                            // setAppUpdate's four, throws and prints as an error line.
                            server.setAppUpdate(words[2]);
                        }
                        break;
                    // quit returns straight from the test, so the shutdown after the loop runs
                    // only when the input ends.
                    case "quit": server.shutdown(); return;
                    default: System.out.println("Unknown command; type \"help\"."); continue;
                }
            } catch (RuntimeException e) {
                // The message alone is shown. The outside intents and the screen are still printed
                // afterwards, since the app may have changed before the failure.
                System.out.println("! " + e.getMessage());
            }
            for (; outside < app.outsideIntents().size(); outside++) {
                android.content.Intent intent = app.outsideIntents().get(outside);
                System.out.println("Sent outside the app: " + intent.getAction() + (intent.getData() != null ? " " + intent.getData() : ""));
            }
            System.out.println(app.screen());
        }
        // This is reached only when standard input ends without a quit.
        server.shutdown();
    }
}
