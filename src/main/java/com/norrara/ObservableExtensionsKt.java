/*
 * Adapts an RxJava Observable into a Flowable that keeps only the most recent item when downstream
 * falls behind.
 */
package com.norrara;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class ObservableExtensionsKt {
    public static final <T> Flowable<T> toFlowable(Observable<T> observable) {
        Intrinsics.checkParameterIsNotNull(observable, "$this$toFlowable");
        Flowable<T> flowable = observable.toFlowable(BackpressureStrategy.LATEST);
        // A null result is turned into a NullPointerException rather than returned.
        if (flowable == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return flowable;
    }
}
