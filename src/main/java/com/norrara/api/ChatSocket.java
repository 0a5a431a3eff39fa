package com.norrara.api;

import com.norrara.models.ClientMessage;
import com.norrara.models.Role;
import com.norrara.models.ServerMessage;

import io.reactivex.Flowable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The game socket; subscribe takes a role and a callback that receives error strings.
 */
public interface ChatSocket {
    Flowable<ServerMessage> messages();

    void send(ClientMessage clientMessage);

    void subscribe(Role role, Function1<? super String, Unit> errorCallback);

    void disconnect();
}
