/*
 * A plain stand-in for the app's REST and game-socket server, written for tests and local runs.
 * It keeps everything in memory and answers only from what it was sent (plus the stand-in
 * participants a match needs). It also answers NStack's app-open call and Mixpanel.
 */
package com.norrara.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class StandInServer {

    /** A report as received, over REST ("rest") or the socket ("socket"). */
    public static final class Report {
        public final int reporterId;
        public final int userId;
        public final String reason;
        public final String comment;
        public final String via;

        Report(int reporterId, int userId, String reason, String comment, String via) {
            this.reporterId = reporterId;
            this.userId = userId;
            this.reason = reason;
            this.comment = comment;
            this.via = via;
        }

        @Override
        public String toString() {
            return "Report(" + reporterId + "->" + userId + ", " + reason + ", " + comment + ", " + via + ")";
        }
    }

    private static final class User {
        int id;
        String username, email, password, bio;
        int points, wins, losses; // nothing changes them yet
        boolean standIn;
    }

    private static final String STAND_IN_MAIL = "@standin.invalid";

    private final List<User> users = new ArrayList<>();
    private final Map<String, Integer> tokenOwner = new HashMap<>(); // every token ever issued
    private final Set<String> validTokens = new HashSet<>();
    private final List<Report> reports = new ArrayList<>();
    private final Map<Integer, List<Integer>> blocks = new LinkedHashMap<>();
    private final Map<Integer, Integer> votes = new LinkedHashMap<>();
    private final Map<Integer, Match> matches = new HashMap<>(); // latest match per user
    private String appUpdate = "none";
    private int countDown = 3, roundDuration = 10, roundCount = 4, minimumSpectators = 2, endDelay = 3;

    private MockWebServer server;
    private ScheduledExecutorService timer;

    // ---- lifecycle and controls ----

    public void start(int port) {
        timer = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "stand-in match timer");
            t.setDaemon(true);
            return t;
        });
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING); // no line per request
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return handle(request);
            }
        });
        try {
            server.start(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://localhost:" + server.getPort() + "/";
    }

    public void shutdown() {
        synchronized (this) {
            for (Match m : matches.values()) m.stop();
            timer.shutdownNow();
        }
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "none", "update", "changelog" or "force": what NStack's app-open reports. */
    public synchronized void setAppUpdate(String state) {
        if (!Arrays.asList("none", "update", "changelog", "force").contains(state)) {
            throw new IllegalArgumentException(state);
        }
        appUpdate = state;
    }

    /** Every token issued so far becomes expired (it can still be refreshed). */
    public synchronized void expireTokens() {
        validTokens.clear();
    }

    /** The connections to the app are cut without a close, as a lost network would cut them. */
    @SuppressWarnings("unchecked")
    public void dropSockets() {
        try {
            java.lang.reflect.Field open = MockWebServer.class.getDeclaredField("openClientSockets");
            open.setAccessible(true);
            for (java.net.Socket socket : new ArrayList<>((Set<java.net.Socket>) open.get(server))) socket.close();
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Seconds; used by matches started after the call. */
    public synchronized void setGameTimings(int countDown, int round, int roundCount, int minimumSpectators, int endDelay) {
        this.countDown = countDown;
        this.roundDuration = round;
        this.roundCount = roundCount;
        this.minimumSpectators = minimumSpectators;
        this.endDelay = endDelay;
    }

    public synchronized List<Report> reports() {
        return new ArrayList<>(reports);
    }

    /** Blocker id -> ids it blocked, in order. */
    public synchronized Map<Integer, List<Integer>> blocks() {
        Map<Integer, List<Integer>> copy = new LinkedHashMap<>();
        for (Map.Entry<Integer, List<Integer>> e : blocks.entrySet()) copy.put(e.getKey(), new ArrayList<>(e.getValue()));
        return copy;
    }

    /** Voter id -> the player of its last vote. */
    public synchronized Map<Integer, Integer> votes() {
        return new LinkedHashMap<>(votes);
    }

    /** Frames the server sent on the user's latest socket. */
    public synchronized List<String> serverFrames(int userId) {
        Match m = matches.get(userId);
        return m == null ? Collections.<String>emptyList() : new ArrayList<>(m.sent);
    }

    /** Frames the user's latest socket sent to the server. */
    public synchronized List<String> clientFrames(int userId) {
        Match m = matches.get(userId);
        return m == null ? Collections.<String>emptyList() : new ArrayList<>(m.received);
    }

    // ---- REST ----

    private synchronized MockResponse handle(RecordedRequest req) {
        String path = req.getPath();
        if (path.indexOf('?') >= 0) path = path.substring(0, path.indexOf('?'));
        path = path.replaceAll("/+", "/"); // NStack joins its base URL and "/api/..." into "//api/..."
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        String method = req.getMethod();
        try {
            // Every request under /mixpanel/ gets the body "1", as Mixpanel's tracking endpoints
            // answer for accepted data; nothing that is sent here is kept.
            if (path.startsWith("/mixpanel/")) return new MockResponse().setBody("1");
            if (path.equals("/api/v2/open") && method.equals("POST")) return json(200, appOpen());
            if (path.equals("/ws") && method.equals("GET")) {
                return new MockResponse().withWebSocketUpgrade(
                        new Match(caller(req), "spectator".equals(req.getRequestUrl().queryParameter("role"))));
            }
            if (method.equals("POST") && path.equals("/users")) return register(body(req));
            if (method.equals("POST") && path.equals("/users/login")) return login(body(req));
            if (method.equals("POST") && path.equals("/users/token")) return refresh(req.getHeader("Authorization"));
            if (!path.equals("/reports") && !path.startsWith("/users/")) return error(404, "Not found");

            User me = caller(req);
            if (me == null) return error(401, "Token expired");
            String[] seg = path.substring(1).split("/");
            if (seg.length == 1 && method.equals("POST")) { // /reports
                JsonObject b = body(req);
                int target = b.get("userId").getAsInt();
                if (byId(target) == null) return error(404, "User not found");
                reports.add(new Report(me.id, target, str(b, "reason"), str(b, "comment"), "rest"));
                return new MockResponse();
            }
            if (seg.length == 2 && seg[1].equals("me") && method.equals("GET")) return json(200, userJson(me));
            if (seg.length == 2 && seg[1].equals("me") && (method.equals("PATCH") || method.equals("PUT"))) {
                return update(me, body(req));
            }
            if (seg.length == 2 && seg[1].equals("leaderboard") && method.equals("GET")) {
                String p = req.getRequestUrl().queryParameter("page");
                return leaderboard(p == null ? 1 : Integer.parseInt(p));
            }
            User other = seg.length >= 2 ? byId(seg[1]) : null;
            if (seg.length == 2 && method.equals("GET")) {
                return other == null ? error(404, "User not found") : json(200, userJson(other));
            }
            if (seg.length == 3 && seg[2].equals("block") && method.equals("POST")) {
                if (other == null) return error(404, "User not found");
                block(me.id, other.id);
                return new MockResponse();
            }
            return error(404, "Not found");
        } catch (RuntimeException e) { // unparsable body, missing field, bad number
            return error(400, "Bad request: " + e);
        }
    }

    private MockResponse register(JsonObject b) {
        String username = orEmpty(str(b, "username")), email = orEmpty(str(b, "email"));
        String password = orEmpty(str(b, "password"));
        JsonObject errors = validate(null, username, email);
        if (password.trim().isEmpty()) addError(errors, "password", "Password can't be blank");
        if (errors.size() > 0) return validationFailed(errors);
        User u = addUser(username, email, password, false);
        return userResponse(201, u);
    }

    private MockResponse login(JsonObject b) {
        String email = str(b, "email"), password = str(b, "password");
        for (User u : users) {
            if (!u.standIn && u.email.equalsIgnoreCase(email) && u.password.equals(password)) {
                return userResponse(200, u);
            }
        }
        return error(401, "Wrong email or password");
    }

    private MockResponse refresh(String authorization) {
        try {
            String pair = new String(Base64.getDecoder().decode(authorization.substring("Basic ".length()).trim()),
                    StandardCharsets.UTF_8);
            String email = pair.substring(0, pair.lastIndexOf(':')), old = pair.substring(pair.lastIndexOf(':') + 1);
            User u = tokenOwner.containsKey(old) ? byId(tokenOwner.get(old)) : null;
            if (u != null && u.email.equalsIgnoreCase(email)) {
                validTokens.remove(old);
                JsonObject o = new JsonObject();
                o.addProperty("accessToken", issueToken(u));
                return json(200, o);
            }
        } catch (RuntimeException ignored) { // no header, not Basic, bad base64, no ':'
        }
        return error(401, "Invalid credentials");
    }

    private MockResponse update(User me, JsonObject b) {
        String username = str(b, "username"), email = str(b, "email");
        JsonObject errors = validate(me, username, email);
        if (errors.size() > 0) return validationFailed(errors);
        if (username != null) me.username = username;
        if (email != null) me.email = email;
        if (b.has("bio")) me.bio = str(b, "bio");
        return json(200, userJson(me));
    }

    private MockResponse leaderboard(int page) {
        List<User> sorted = ranked();
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * 10; page >= 1 && i < sorted.size() && i < page * 10; i++) {
            data.add(userJson(sorted.get(i)));
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("page", page);
        return json(200, o);
    }

    /** Null fields are not checked (PATCH leaves them unchanged). */
    private JsonObject validate(User self, String username, String email) {
        JsonObject errors = new JsonObject();
        if (username != null) {
            if (username.trim().isEmpty()) addError(errors, "username", "Username can't be blank");
            else if (taken(self, username, false)) addError(errors, "username", "Username already taken");
        }
        if (email != null) {
            if (email.trim().isEmpty() || !email.contains("@")) addError(errors, "email", "Email is not valid");
            else if (taken(self, email, true)) addError(errors, "email", "Email already taken");
        }
        return errors;
    }

    private boolean taken(User self, String value, boolean isEmail) {
        for (User u : users) {
            if (u != self && (isEmail ? u.email : u.username).equalsIgnoreCase(value)) return true;
        }
        return false;
    }

    private static void addError(JsonObject errors, String field, String message) {
        JsonArray list = new JsonArray();
        list.add(message);
        errors.add(field, list);
    }

    private static MockResponse validationFailed(JsonObject errors) {
        JsonObject o = new JsonObject();
        o.addProperty("reason", "Validation failed");
        o.add("validationErrors", errors);
        return json(422, o);
    }

    private MockResponse userResponse(int code, User u) {
        JsonObject o = new JsonObject();
        o.add("user", userJson(u));
        o.addProperty("accessToken", issueToken(u));
        return json(code, o);
    }

    // ---- NStack ----

    /** The answer to NStack's POST api/v2/open, read by its AppUpdateResponse/AppUpdateData/AppUpdate. */
    private JsonObject appOpen() {
        JsonObject data = new JsonObject();
        data.addProperty("count", 0);
        data.add("localize", new JsonArray()); // no languages: NStack fetches no language file
        data.addProperty("platform", "android");
        data.addProperty("created_at", "2020-01-01T00:00:00+0000");
        data.addProperty("last_updated", "2020-01-01T00:00:00+0000");
        if (!appUpdate.equals("none")) {
            // AppUpdate: state "yes" -> UPDATE, "force" -> FORCE, else a "new_in_version" key -> CHANGELOG
            boolean changelog = appUpdate.equals("changelog");
            JsonObject translate = new JsonObject();
            translate.addProperty("title", changelog ? "What's new" : appUpdate.equals("force") ? "Update required" : "Update available");
            translate.addProperty("message", changelog ? "Bug fixes and improvements." : "A new version of the app is available.");
            translate.addProperty("positiveBtn", changelog ? "OK" : "Update");
            translate.addProperty("negativeBtn", changelog ? "OK" : "Later");
            JsonObject version = new JsonObject();
            version.addProperty("state", changelog ? "no" : appUpdate.equals("force") ? "force" : "yes");
            version.addProperty("last_id", 1);
            version.addProperty("version", "99.0.0");
            version.addProperty("link", "https://play.google.com/store/apps/details?id=com.norrara");
            version.addProperty("file_url", "https://play.google.com/store/apps/details?id=com.norrara");
            version.add("translate", translate);
            JsonObject update = new JsonObject();
            update.add(changelog ? "new_in_version" : "newer_version", version);
            data.add("update", update);
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("accept_Language", "en-GB");
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.add("meta", meta);
        return o;
    }

    // ---- store helpers ----

    private User addUser(String username, String email, String password, boolean standIn) {
        User u = new User();
        u.id = users.size() + 1;
        u.username = username;
        u.email = email;
        u.password = password;
        u.standIn = standIn;
        users.add(u);
        return u;
    }

    /** A stand-in participant by name, created if absent (never a real account). */
    private User standIn(String name) {
        for (String n = name; ; n += "_") {
            User found = null;
            for (User u : users) if (u.username.equalsIgnoreCase(n)) found = u;
            if (found == null) return addUser(n, n + STAND_IN_MAIL, UUID.randomUUID().toString(), true);
            if (found.standIn) return found;
        }
    }

    private User byId(Object id) {
        try {
            int i = Integer.parseInt(String.valueOf(id));
            return i >= 1 && i <= users.size() ? users.get(i - 1) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private List<User> ranked() {
        List<User> sorted = new ArrayList<>(users);
        sorted.sort(Comparator.comparingInt((User u) -> -u.points).thenComparingInt(u -> u.id));
        return sorted;
    }

    private JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("username", u.username);
        o.addProperty("email", u.email);
        o.add("fullname", null);
        o.addProperty("bio", u.bio);
        o.add("imageUrl", null);
        o.addProperty("points", u.points);
        o.addProperty("wins", u.wins);
        o.addProperty("losses", u.losses);
        o.addProperty("rank", ranked().indexOf(u) + 1);
        return o;
    }

    private String issueToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokenOwner.put(token, u.id);
        validTokens.add(token);
        return token;
    }

    private User caller(RecordedRequest req) {
        String h = req.getHeader("Authorization");
        if (h == null || !h.startsWith("Bearer ")) return null;
        String token = h.substring("Bearer ".length()).trim();
        return validTokens.contains(token) ? byId(tokenOwner.get(token)) : null;
    }

    private void block(int blocker, int blocked) {
        blocks.computeIfAbsent(blocker, k -> new ArrayList<>()).add(blocked);
    }

    private static JsonObject body(RecordedRequest req) {
        return JsonParser.parseString(req.getBody().readUtf8()).getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static MockResponse json(int code, JsonElement body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }

    private static MockResponse error(int code, String reason) {
        JsonObject o = new JsonObject();
        o.addProperty("reason", reason);
        return json(code, o);
    }

    // ---- game socket: one scripted match per connection ----

    private final class Match extends WebSocketListener {
        final User me;
        final boolean spectator;
        final List<String> sent = new ArrayList<>(), received = new ArrayList<>();
        final List<Integer> players = new ArrayList<>(), spectators = new ArrayList<>();
        final Map<Integer, Integer> matchVotes = new HashMap<>();
        int cd, rd, rc, minSpectators;
        WebSocket ws;
        ScheduledFuture<?> next;
        boolean stopped;
        int round, turn, fans; // turn: the player of the running round, 0 outside ROAST

        Match(User me, boolean spectator) {
            this.me = me;
            this.spectator = spectator;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            synchronized (StandInServer.this) {
                ws = webSocket;
                if (me == null) {
                    stopped = true;
                    send("error", reason("Token expiration"));
                    return;
                }
                Match old = matches.put(me.id, this);
                if (old != null) old.stop();
                cd = countDown;
                rd = roundDuration;
                rc = roundCount;
                minSpectators = minimumSpectators;
                if (spectator) {
                    players.add(standIn("rival").id);
                    players.add(standIn("rival2").id);
                    spectators.add(me.id);
                } else {
                    players.add(me.id);
                    players.add(standIn("rival").id);
                }
                JsonObject config = new JsonObject();
                config.addProperty("countDownDuration", cd);
                config.addProperty("roundDuration", rd);
                config.addProperty("roundCount", rc);
                config.addProperty("minimumSpectatorCount", minSpectators);
                config.addProperty("endDelay", endDelay);
                JsonObject video = new JsonObject();
                video.addProperty("sessionId", "session-" + UUID.randomUUID());
                video.addProperty("token", "video-" + UUID.randomUUID());
                JsonObject data = new JsonObject();
                data.add("gameConfiguration", config);
                data.add("videoConfiguration", video);
                data.add("participants", participants());
                data.addProperty("gameState", "WAITING_NO_VIDEO");
                send("initialize", data);
                later(1, this::waiting);
            }
        }

        void waiting() {
            if (spectators.size() < minSpectators) spectators.add(standIn("fan" + (++fans)).id);
            update("WAITING_VIDEO");
            later(1, spectators.size() < minSpectators ? this::waiting : this::countdown);
        }

        void countdown() {
            update("COUNTDOWN");
            later(cd, () -> {
                update("ROAST");
                startRound(1);
            });
        }

        void startRound(int n) {
            round = n;
            turn = players.get((n - 1) % 2);
            JsonObject data = new JsonObject();
            data.addProperty("roundNumber", n);
            data.addProperty("player", turn);
            send("round", data);
            later(rd, () -> endRound(n));
        }

        void endRound(int n) {
            if (n != round || turn == 0) return; // already ended by a Pass
            if (n < rc) {
                startRound(n + 1);
                return;
            }
            turn = 0;
            update("COUNTING_VOTES");
            later(2, () -> {
                update("REVEL_RESULTS");
                JsonArray list = new JsonArray();
                for (int p : players) {
                    int count = 0;
                    for (int v : matchVotes.values()) if (v == p) count++;
                    JsonObject o = new JsonObject();
                    o.addProperty("player", p);
                    o.addProperty("votes", count);
                    list.add(o);
                }
                JsonObject data = new JsonObject();
                data.add("votes", list);
                send("results", data);
                stop();
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            synchronized (StandInServer.this) {
                received.add(text);
                if (me == null) return;
                try {
                    handleFrame(JsonParser.parseString(text).getAsJsonObject());
                } catch (RuntimeException ignored) { // not JSON, or a field missing: the frame is dropped
                }
            }
        }

        void handleFrame(JsonObject frame) {
            JsonObject data = frame.has("data") ? frame.getAsJsonObject("data") : null;
            switch (String.valueOf(str(frame, "action"))) {
                case "vote":
                    int player = data.get("userId").getAsInt();
                    matchVotes.put(me.id, player);
                    votes.put(me.id, player);
                    break;
                case "pass":
                    if (!stopped && turn == me.id) {
                        if (next != null) next.cancel(false);
                        endRound(round);
                    }
                    break;
                case "report":
                    reports.add(new Report(me.id, data.get("userId").getAsInt(), str(data, "reason"),
                            str(data, "comment"), "socket"));
                    break;
                case "block":
                    block(me.id, data.get("userId").getAsInt());
                    if (!stopped) {
                        send("abort", reason("A player was blocked, the match has ended"));
                        stop();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
            synchronized (StandInServer.this) {
                stop();
            }
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            synchronized (StandInServer.this) {
                stop();
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            synchronized (StandInServer.this) {
                stop();
            }
        }

        void stop() {
            stopped = true;
            if (next != null) next.cancel(false);
        }

        /** Runs step after the given seconds, under the server lock, unless the match stopped. */
        void later(int seconds, Runnable step) {
            if (stopped || timer.isShutdown()) return;
            next = timer.schedule(() -> {
                synchronized (StandInServer.this) {
                    if (!stopped) step.run();
                }
            }, seconds, TimeUnit.SECONDS);
        }

        void update(String state) {
            JsonObject data = new JsonObject();
            data.add("participants", participants());
            data.addProperty("gameState", state);
            send("update", data);
        }

        JsonObject participants() {
            JsonObject o = new JsonObject();
            o.add("players", ids(players));
            o.add("spectators", ids(spectators));
            return o;
        }

        void send(String action, JsonObject data) {
            JsonObject frame = new JsonObject();
            frame.addProperty("action", action);
            frame.add("data", data);
            String text = frame.toString();
            sent.add(text);
            ws.send(text);
        }
    }

    private static JsonArray ids(List<Integer> ids) {
        JsonArray a = new JsonArray();
        for (int id : ids) a.add(id);
        return a;
    }

    private static JsonObject reason(String reason) {
        JsonObject o = new JsonObject();
        o.addProperty("reason", reason);
        return o;
    }
}
