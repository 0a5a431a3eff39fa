package com.norrara.api;

import com.norrara.models.ClientMessage;
import com.norrara.models.User;

import g.Unit;
import g.c.Continuation;

import java.util.List;

/**
 * Each method takes a trailing Continuation, the form a Kotlin suspend function has when seen from
 * Java; the result comes back through it.
 */
public interface UserService {
    Object deleteUser(int i, Continuation<? super Unit> continuation);

    Object getUser(int i, Continuation<? super User> continuation);

    Object getUsers(int i, Continuation<? super List<User>> continuation);

    Object login(String str, String str2, Continuation<? super User> continuation);

    Object logout(Continuation<? super Unit> continuation);

    Object register(String str, String str2, String str3, Continuation<? super User> continuation);

    Object submitReport(ClientMessage.Report.Data data, Continuation<? super Unit> continuation);

    Object updateUser(User user, Continuation<? super User> continuation);
}
