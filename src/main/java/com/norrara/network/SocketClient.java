package com.norrara.network;

import c.a.b.q;

import com.norrara.ObservableExtensionsKt;
import com.norrara.api.ChatSocket;
import com.norrara.models.ClientMessage;
import com.norrara.models.GameAction;
import com.norrara.models.Role;
import com.norrara.models.ServerMessage;
import com.norrara.network2.RoleInterceptor;
import com.norrara.storage.UserManager;

import e.a.e_2;
import e.a.h.b_2;

import g.f.a.l;
import g.f.b.j_2;
import g.z;

import h.J;
import h.M;
import h.W;

import java.io.IOException;

/**
 * Wraps at most one socket reference at a time. Parsed messages go to a single stream shared by
 * every caller of messages().
 */
public final class SocketClient implements ChatSocket {
    private W webSocket;
    /**
     * Once a Results message arrives, a socket failure no longer invokes the error callback or
     * disconnects.
     */
    private boolean resultsReceived;
    /**
     * Set by a token-expiry message. The next failure callback only clears it and skips error
     * handling.
     */
    private boolean refreshingToken;


    private final M socketRequest;
    private final J okHttpClient;
    private final q gson;
    private final UserManager userManager;
    private final b_2<ServerMessage> messageSubject;
    private final e_2<ServerMessage> messages;

    public SocketClient(M socketRequest,
                        J okHttpClient,
                        q gson,
                        UserManager userManager) {
        j_2.b(socketRequest, "socketRequest");
        j_2.b(okHttpClient, "okHttpClient");
        j_2.b(gson, "gson");
        j_2.b(userManager, "userManager");
        this.socketRequest = socketRequest;
        this.okHttpClient = okHttpClient;
        this.gson = gson;
        this.userManager = userManager;

        b_2<ServerMessage> subject = b_2.i();
        j_2.a(subject, "PublishSubject.create<ServerMessage>()");
        messageSubject = subject;
        // messages() always returns this one value, built once from messageSubject.
        messages = ObservableExtensionsKt.toFlowable(messageSubject);
    }

    // Accessors used by SocketListener.
    public static final boolean isResultsReceived(SocketClient client) {
        return client.resultsReceived;
    }

    public static final boolean isRefreshingToken(SocketClient client) {
        return client.refreshingToken;
    }

    public static final b_2 getMessageSubject(SocketClient client) {
        return client.messageSubject;
    }

    public static final ServerMessage parseSocketMessage(SocketClient client, String text, Role role, l errorCallback) throws IOException {
        return client.parseMessage(text, role, errorCallback);
    }

    public static final void setRefreshingToken(SocketClient client, boolean refreshingToken) {
        client.refreshingToken = refreshingToken;
    }

    public static final void setResultsReceived(SocketClient client, boolean resultsReceived) {
        client.resultsReceived = resultsReceived;
    }

    @Override
    public  void disconnect() {
        System.out.println((Object) "closeSocket");
        W webSocket = this.webSocket;
        if (webSocket != null) {
            webSocket.a(1002,null);
        }
        // Cleared even if already null. After this, send() drops messages until the next
        // subscribe().
        this.webSocket = null;
    }

    @Override
    public e_2<ServerMessage> messages() {
        return messages;
    }

    @Override
    public  void subscribe(Role role, l<? super String, z> errorCallback) {
        j_2.b(role, "role");
        if (webSocket != null) {
            System.out.println((Object) "Socket already init, skipping");
        }
        // Reset so that results from an earlier connection do not suppress error handling on this
        // one.
        this.resultsReceived = false;

        J.a_2 builder = okHttpClient.u();
        // The role interceptor goes on the client built here, which opens this socket.
        builder.a(new RoleInterceptor(role));
        J client = builder.a();

        // A fresh listener keeps the role and callback, so a token-refresh resubscribe reuses
        // them.
        SocketListener listener = new SocketListener(this, errorCallback, role);
        W socket = client.a(socketRequest, listener);
        this.webSocket = socket;
    }

    @Override
    public void send(ClientMessage clientMessage) {
        j_2.b(clientMessage, "clientMessage");
        String json = gson.a(clientMessage);
        System.out.println((Object) ("Sending message: " + json));
        W webSocket = this.webSocket;
        // Without a socket the message is dropped silently.
        if (webSocket != null) {
            webSocket.a(json);
        }
    }


    private  ServerMessage parseMessage(String text, Role role, l<? super String, z> errorCallback) throws IOException {
        //NOTE: reauthorize user if token expired
        if (g.k.q.a((CharSequence)text, (CharSequence)"expiration", true)) {
            // Must be set before disconnect(), so a failure reported for the closing socket only
            // clears the flag instead of calling errorCallback.
            this.refreshingToken = true;
            disconnect();
            // If this throws, the IOException leaves through the listener with the socket already
            // dropped and no resubscribe.
            userManager.refreshToken();
            System.out.println((Object) "User token refresh for socket");
            subscribe(role, errorCallback);
            // Null means nothing is published for this frame.
            return null;
        }

        // The first action in enum order whose "action":"value" text appears decides the message
        // type. No match yields null.
        for (GameAction action: GameAction.values()) {
            if (g.k.q.a((CharSequence)text, (CharSequence)("\"action\":\"" + action.getValue() + '\"'), false, 2, (Object)null)) {
                switch (action) {
                    case INITIALIZE: {
                        ServerMessage messageResult = (ServerMessage) this.gson.a(text, ServerMessage.Initialize.class);
                        return messageResult;
                    }
                    case UPDATE:
                        return (ServerMessage) this.gson.a(text, ServerMessage.Update.class);
                    case ROUND:
                        return (ServerMessage) this.gson.a(text, ServerMessage.Round.class);
                    case RESULTS:
                        return (ServerMessage) this.gson.a(text, ServerMessage.Results.class);
                    case ABORT:
                        return (ServerMessage) this.gson.a(text, ServerMessage.Abort.class);
                    case ERROR:
                        return (ServerMessage) this.gson.a(text, ServerMessage.Error.class);
                    default:
                        System.out.println((Object) ("Ignored game action: " + action));
                        return null;
                }
            }
        }
        return null;
    }


}
