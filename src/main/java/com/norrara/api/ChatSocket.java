package com.norrara.api;

import com.norrara.models.ClientMessage;
import com.norrara.models.Role;
import com.norrara.models.ServerMessage;

import e.a.e_2;

import g.Unit;
import g.f.a.Function1;

/**
 * Connection used for chat; subscribe takes a role and a callback that receives strings.
 */
public interface ChatSocket {
    e_2<ServerMessage> messages();

    void send(ClientMessage clientMessage);

    void subscribe(Role role, Function1<? super String, Unit> function1);

    void disconnect();
}
