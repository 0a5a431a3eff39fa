/*
 * Wraps an observer so it gets a value only while the event's pending flag is set, clearing the
 * flag atomically so each setValue reaches at most one observer once.
 */
package com.norrara.presentation.audio;

import androidx.lifecycle.Observer;

import org.jetbrains.annotations.Nullable;

final class SingleLiveEventObserver<T> implements Observer<T> {
    final SingleLiveEvent liveEvent;
    final Observer observer;

    SingleLiveEventObserver(SingleLiveEvent singleLiveEvent, Observer wrapped) {
        liveEvent = singleLiveEvent;
        observer = wrapped;
    }

    @Override
    public final void onChanged(@Nullable T t) {
        // With two wrappers, the first to run flips the flag to false and the second skips the
        // value.
        if (SingleLiveEvent.getPending(liveEvent).compareAndSet(true, false)) {
            observer.onChanged(t);
        }
    }
}
