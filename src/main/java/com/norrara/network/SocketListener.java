package com.norrara.network;

import com.norrara.models.Role;
import com.norrara.models.ServerMessage;

import g.f.a.l;
import g.f.b.j_2;
import g.z;

import h.Q;
import h.W;
import h.X;

import java.io.IOException;

/**
 * Created on each subscribe(). It reads and writes the client's flags only through the client's
 * static accessors.
 */
public final class SocketListener extends X {
    final l errorCallback;
    final Role role;
    final SocketClient client;

    SocketListener(SocketClient client, l callback, Role role) {
        super();
        this.client = client;
        this.errorCallback = callback;
        this.role = role;
    }

    // Socket opened.
    @Override
    public void a(W webSocket, Q response) {
        j_2.b(webSocket, "webSocket");
        j_2.b(response, "response");
        super.a(webSocket, response);
        System.out.println((Object) ("onOpen " + response));
    }

    // Socket closing.
    @Override
    public void b(W webSocket, int code, String reason) {
        j_2.b(webSocket, "webSocket");
        j_2.b(reason, "reason");
        super.b(webSocket, code, reason);
        System.out.println((Object) ("onClosing " + reason));
    }

    // Socket failed.
    @Override
    public void a(W webSocket, Throwable t, Q response) {
        j_2.b(webSocket, "webSocket");
        j_2.b(t, "t");
        super.a(webSocket, t, response);
        System.out.println((Object) ("onFailure " + t.getMessage() + " Throwable: " + t + " Response: " + (response != null ? response.l() : null)));
        // A failure caused by closing the socket for a token refresh only clears the refresh flag.
        if (SocketClient.isRefreshingToken(this.client)) {
            SocketClient.setRefreshingToken(this.client, false);
        } else if (!SocketClient.isResultsReceived(this.client) && !SocketClient.isRefreshingToken(this.client)) {
            l callback = this.errorCallback;
            // The callback is optional and may be null.
            if (callback != null) {
                z result = (z)callback.invoke(t.toString());
            }
            this.client.disconnect();
        }
    }

    // Text message received.
    @Override
    public void a(W webSocket, String text) throws IOException {
        j_2.b(webSocket, "webSocket");
        j_2.b(text, "text");
        super.a(webSocket, text);
        System.out.println((Object) ("onMessage " + text));
        ServerMessage messageResult = SocketClient.parseSocketMessage(this.client, text, role, errorCallback);
        // Null covers both a token refresh and an unrecognised action, and neither is published.
        if (messageResult != null) {
            if (messageResult instanceof ServerMessage.Results) {
                // The flag is set before publishing, so a later failure skips error handling.
                SocketClient.setResultsReceived(this.client, true);
            }

            SocketClient.getMessageSubject(this.client).a(messageResult);
        }
    }

    // Socket closed.
    @Override
    public void a(W webSocket, int code, String reason) {
        j_2.b(webSocket, "webSocket");
        j_2.b(reason, "reason");
        super.a(webSocket, code, reason);
        System.out.println((Object) ("onClosed " + reason));
    }
}
