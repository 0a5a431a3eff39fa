/*
 * Represents RegisterUserInteractor.invoke paused at a suspension; invokeSuspend saves the resumed
 * value, flags label as a resume and calls invoke with this same continuation.
 */
package com.norrara.interactors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.norrara.domain.interactors.RegisterUserInteractor", f = "RegisterUserInteractor.kt", l = {17}, m = "invoke")
final class RegisterUserContinuation extends ContinuationImpl {
    Object argument;
    int label;
    final RegisterUserInteractor interactor;
    Object result;

    RegisterUserContinuation(RegisterUserInteractor interactor, Continuation completion) {
        super(completion);
        this.interactor = interactor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // high bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // invoke may return the suspension marker again instead of a final value, which
        // invokeSuspend passes straight up.
        return this.interactor.invoke(this);
    }
}
