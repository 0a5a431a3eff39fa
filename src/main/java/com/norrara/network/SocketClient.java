/*
 * Keeps at most one OkHttp WebSocket open and republishes parsed server messages as a Flowable.
 * subscribe opens the socket through a client that adds a RoleInterceptor for the given role, and
 * a SocketListener passes each text frame back to parseMessage; non-null results go to
 * messageSubject, which messages() exposes. Two flags shared with the listener, resultsReceived
 * and refreshingToken, decide whether a socket failure is reported. When a frame mentions
 * expiration, parseMessage closes the socket, refreshes the user's token and subscribes again with
 * the same role and callback.
 */
package com.norrara.network;

import com.google.gson.Gson;

import com.norrara.ObservableExtensionsKt;
import com.norrara.api.ChatSocket;
import com.norrara.models.ClientMessage;
import com.norrara.models.GameAction;
import com.norrara.models.Role;
import com.norrara.models.ServerMessage;
import com.norrara.network2.RoleInterceptor;
import com.norrara.storage.UserManager;

import io.reactivex.Flowable;
import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.text.StringsKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

import java.io.IOException;

public final class SocketClient implements ChatSocket {
    /**
     * Null while no socket is open. subscribe opens one only while this is null, and disconnect
     * sets it back to null.
     */
    private WebSocket webSocket;
    /**
     * Set by the listener when a Results message arrives, after which failures are no longer
     * passed to the error callback; each new subscribe resets it to false.
     */
    private boolean resultsReceived;
    /**
     * True while the socket is being closed on purpose for a token refresh, so the listener does
     * not report the failure that follows.
     */
    private boolean refreshingToken;


    private final Request socketRequest;
    private final OkHttpClient okHttpClient;
    private final Gson gson;
    private final UserManager userManager;
    /**
     * The listener pushes parsed messages here; a PublishSubject replays nothing, so subscribers
     * see only messages emitted after they subscribe.
     */
    private final PublishSubject<ServerMessage> messageSubject;
    private final Flowable<ServerMessage> messages;

    public SocketClient(Request socketRequest,
                        OkHttpClient okHttpClient,
                        Gson gson,
                        UserManager userManager) {
        Intrinsics.checkParameterIsNotNull(socketRequest, "socketRequest");
        Intrinsics.checkParameterIsNotNull(okHttpClient, "okHttpClient");
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        Intrinsics.checkParameterIsNotNull(userManager, "userManager");
        this.socketRequest = socketRequest;
        this.okHttpClient = okHttpClient;
        this.gson = gson;
        this.userManager = userManager;

        PublishSubject<ServerMessage> subject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create<ServerMessage>()");
        messageSubject = subject;
        // Built once, so messages() returns the same stream across every disconnect and
        // resubscribe.
        messages = ObservableExtensionsKt.toFlowable(messageSubject);
    }

    // Accessors used by SocketListener.
    public static final boolean isResultsReceived(SocketClient client) {
        return client.resultsReceived;
    }

    public static final boolean isRefreshingToken(SocketClient client) {
        return client.refreshingToken;
    }

    /**
     * Returns the subject itself, so the listener emits into the same stream that messages()
     * wraps.
     */
    public static final PublishSubject getMessageSubject(SocketClient client) {
        return client.messageSubject;
    }

    /**
     * An IOException here comes from the token refresh inside parseMessage.
     */
    public static final ServerMessage parseSocketMessage(SocketClient client, String text, Role role, Function1 errorCallback) throws IOException {
        return client.parseMessage(text, role, errorCallback);
    }

    public static final void setRefreshingToken(SocketClient client, boolean refreshingToken) {
        client.refreshingToken = refreshingToken;
    }

    public static final void setResultsReceived(SocketClient client, boolean resultsReceived) {
        client.resultsReceived = resultsReceived;
    }

    /**
     * Synchronized with subscribe, so a close and a reconnect never interleave on webSocket; send
     * reads the field without the lock.
     */
    @Override
    public synchronized void disconnect() {
        System.out.println("closeSocket");
        WebSocket webSocket = this.webSocket;
        if (webSocket != null) {
            webSocket.close(1002,null);
        }
        // Cleared before the close has finished, so the next subscribe opens a fresh socket at
        // once.
        this.webSocket = null;
    }

    @Override
    public Flowable<ServerMessage> messages() {
        return messages;
    }

    @Override
    public synchronized void subscribe(Role role, Function1<? super String, Unit> errorCallback) {
        Intrinsics.checkParameterIsNotNull(role, "role");
        // A second subscribe while a socket exists does nothing, even with a different role or
        // callback; call disconnect first to switch.
        if (webSocket != null) {
            System.out.println("Socket already init, skipping");
            return;
        }
        // Reset so that a failure on the new socket is reported again.
        this.resultsReceived = false;

        OkHttpClient.Builder builder = okHttpClient.newBuilder();
        // The interceptor is added to a derived builder, so the shared okHttpClient stays
        // unchanged.
        builder.addInterceptor(new RoleInterceptor(role));
        OkHttpClient client = builder.build();

        // The listener keeps the role and callback so a token refresh can call subscribe again
        // with the same arguments.
        SocketListener listener = new SocketListener(this, errorCallback, role);
        WebSocket socket = client.newWebSocket(socketRequest, listener);
        this.webSocket = socket;
    }

    @Override
    public void send(ClientMessage clientMessage) {
        Intrinsics.checkParameterIsNotNull(clientMessage, "clientMessage");
        String json = gson.toJson(clientMessage);
        System.out.println("Sending message: " + json);
        WebSocket webSocket = this.webSocket;
        // With no socket open, the message is dropped without any error.
        if (webSocket != null) {
            webSocket.send(json);
        }
    }


    private  ServerMessage parseMessage(String text, Role role, Function1<? super String, Unit> errorCallback) throws IOException {
        //NOTE: reauthorize user if token expired
        if (StringsKt.contains(text, "expiration", true)) {
            // The check is a case-insensitive substring match on the raw frame. Order matters: the
            // flag is set before disconnect so the listener treats the resulting failure as
            // expected, and disconnect must clear webSocket before subscribe or subscribe would
            // skip reconnecting.
            this.refreshingToken = true;
            disconnect();
            userManager.refreshToken();
            System.out.println("User token refresh for socket");
            subscribe(role, errorCallback);
            // Null tells the listener to publish nothing for this frame.
            return null;
        }

        // Actions are tried in enum order and the first match wins. The match is case-sensitive
        // and exact, so an action whose value is v matches only text containing "action":"v" with
        // no space after the colon.
        for (GameAction action: GameAction.values()) {
            if (StringsKt.contains(text, "\"action\":\"" + action.getValue() + '\"', false)) {
                // Each recognised action has its own ServerMessage subtype, which Gson fills from
                // the whole frame; any other action is logged and yields null.
                switch (action) {
                    case INITIALIZE: {
                        return this.gson.fromJson(text, ServerMessage.Initialize.class);
                    }
                    case UPDATE:
                        return this.gson.fromJson(text, ServerMessage.Update.class);
                    case ROUND:
                        return this.gson.fromJson(text, ServerMessage.Round.class);
                    case RESULTS:
                        return this.gson.fromJson(text, ServerMessage.Results.class);
                    case ABORT:
                        return this.gson.fromJson(text, ServerMessage.Abort.class);
                    case ERROR:
                        return this.gson.fromJson(text, ServerMessage.Error.class);
                    default:
                        System.out.println("Ignored game action: " + action);
                        return null;
                }
            }
        }
        // No known action appears in the frame, so nothing is published.
        return null;
    }


}
