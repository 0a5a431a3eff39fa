/*
 * Receives OkHttp WebSocket events for one SocketClient subscription and drives the client's
 * shared state through its static accessors. The client parses each text frame, non-null results
 * are pushed to the client's message subject, and a Results message marks the game as finished. A
 * failure reaches the error callback only when neither a token refresh nor a finished game
 * accounts for it, and the client is then disconnected. The role and callback are kept so that
 * parsing can resubscribe after a token refresh.
 */
package com.norrara.network;

import com.norrara.models.Role;
import com.norrara.models.ServerMessage;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class SocketListener extends WebSocketListener {
    /**
     * Raw Kotlin function that takes the error text; onFailure checks it for null before calling
     * it.
     */
    final Function1 errorCallback;
    final Role role;
    final SocketClient client;

    SocketListener(SocketClient client, Function1 callback, Role role) {
        super();
        this.client = client;
        this.errorCallback = callback;
        this.role = role;
    }

    // Socket opened.
    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        Intrinsics.checkParameterIsNotNull(webSocket, "webSocket");
        Intrinsics.checkParameterIsNotNull(response, "response");
        super.onOpen(webSocket, response);
        System.out.println("onOpen " + response);
    }

    // Socket closing.
    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        Intrinsics.checkParameterIsNotNull(webSocket, "webSocket");
        Intrinsics.checkParameterIsNotNull(reason, "reason");
        super.onClosing(webSocket, code, reason);
        System.out.println("onClosing " + reason);
    }

    // Socket failed.
    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        Intrinsics.checkParameterIsNotNull(webSocket, "webSocket");
        Intrinsics.checkParameterIsNotNull(t, "t");
        super.onFailure(webSocket, t, response);
        System.out.println("onFailure " + t.getMessage() + " Throwable: " + t + " Response: " + (response != null ? response.message() : null));
        // A failure caused by closing the socket for a token refresh only clears the refresh flag.
        if (SocketClient.isRefreshingToken(this.client)) {
            SocketClient.setRefreshingToken(this.client, false);
        } else if (!SocketClient.isResultsReceived(this.client) && !SocketClient.isRefreshingToken(this.client)) {
            // Reached only while no Results message has arrived. The callback gets t.toString(),
            // which includes the exception class name as well as its message.
            Function1 callback = this.errorCallback;
            if (callback != null) {
                callback.invoke(t.toString());
            }
            // Clearing the client's socket lets a later subscribe reconnect.
            this.client.disconnect();
        }
    }

    // Text message received.
    @Override
    public void onMessage(WebSocket webSocket, String text) {
        Intrinsics.checkParameterIsNotNull(webSocket, "webSocket");
        Intrinsics.checkParameterIsNotNull(text, "text");
        super.onMessage(webSocket, text);
        System.out.println("onMessage " + text);
        ServerMessage messageResult;
        try {
            // Runs on OkHttp's reader thread; when a frame triggers a token refresh, the refresh
            // and the reconnect also run here, and null comes back.
            messageResult = SocketClient.parseSocketMessage(this.client, text, role, errorCallback);
        } catch (IOException e) {
            // OkHttp's reader turns this into onFailure, as it does for a failed read.
            throw new UncheckedIOException(e);
        }
        // Null means a token refresh ran, the action was not handled, or no action matched; in
        // each case nothing is emitted.
        if (messageResult != null) {
            // The flag is set before emitting, so a subscriber reacting to Results already sees
            // later failures suppressed.
            if (messageResult instanceof ServerMessage.Results) {
                SocketClient.setResultsReceived(this.client, true);
            }

            SocketClient.getMessageSubject(this.client).onNext(messageResult);
        }
    }

    // Socket closed.
    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        Intrinsics.checkParameterIsNotNull(webSocket, "webSocket");
        Intrinsics.checkParameterIsNotNull(reason, "reason");
        super.onClosed(webSocket, code, reason);
        // A socket closed for a token refresh will not fail any more
        SocketClient.setRefreshingToken(this.client, false);
        System.out.println("onClosed " + reason);
    }
}
