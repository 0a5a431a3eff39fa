/*
 * Keeps the suspended state of ReportUserProfileInteractor.invoke, with one more Object slot,
 * extra, than its sibling continuations; invokeSuspend stores the resumed value and calls invoke
 * again with this object.
 */
package com.norrara.interactors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.norrara.domain.interactors.ReportUserProfileInteractor", f = "ReportUserProfileInteractor.kt", l = {18}, m = "invoke")
final class ReportUserProfileContinuation extends ContinuationImpl {
    Object argument;
    Object extra;
    // Step index kept by invoke; negative once invokeSuspend has run.
    int label;
    final ReportUserProfileInteractor interactor;
    Object result;

    ReportUserProfileContinuation(ReportUserProfileInteractor interactor, Continuation completion) {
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
