/*
 * Saves UpdateProfileInteractor.invoke's position while it is suspended; invokeSuspend stores the
 * resumed value in result, flags label and re-runs invoke with this same object.
 */
package com.norrara.interactors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.norrara.domain.interactors.UpdateProfileInteractor", f = "UpdateProfileInteractor.kt", l = {17}, m = "invoke")
final class UpdateProfileContinuation extends ContinuationImpl {
    Object argument;
    int label;
    final UpdateProfileInteractor interactor;
    Object result;

    UpdateProfileContinuation(UpdateProfileInteractor interactor, Continuation completion) {
        super(completion);
        this.interactor = interactor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // high bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // Whatever invoke returns, a final value or the suspension marker, is passed directly back
        // to the coroutine machinery.
        return this.interactor.invoke(this);
    }
}
