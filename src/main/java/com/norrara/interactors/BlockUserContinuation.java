/*
 * Saves where BlockUserInteractor.invoke paused so it can carry on later: on resumption,
 * invokeSuspend stores the delivered value and hands this same object back to invoke.
 */
package com.norrara.interactors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.norrara.domain.interactors.BlockUserInteractor", f = "BlockUserInteractor.kt", l = {15}, m = "invoke")
final class BlockUserContinuation extends ContinuationImpl {
    Object argument;
    // Step counter read by invoke; its sign bit is set on each resume, so it reads negative
    // afterwards.
    int label;
    final BlockUserInteractor interactor;
    Object result;

    BlockUserContinuation(BlockUserInteractor interactor, Continuation completion) {
        super(completion);
        this.interactor = interactor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // high bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.interactor.invoke(this);
    }
}
