package com.norrara.presentation.audio;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import timber.log.Timber;

/**
 * LiveData that hands each value set through setValue to observers only once.
 */
@Metadata(d1 = "\0*\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\0 \u0010*\u0004\b\0\u0010\u00012\b\u0012\u0004\u0012\u0002H\u00010\u0002:\u0001\u0010B\u0011\u0012\n\b\u0002\u0010\u0003\u001a\u0004\u0018\u00018\0\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0007\u001a\u00020\bH\u0007J \u0010\t\u001a\u00020\b2\u0006\u0010\n\u001a\u00020\u000b2\u000e\u0010\f\u001a\n\u0012\u0006\b\0\u0012\u00028\u00000\rH\u0016J\u0019\u0010\u000e\u001a\u00020\b2\n\b\u0001\u0010\u000f\u001a\u0004\u0018\u00018\0H\u0017\u00a2\u0006\u0002\u0010\u0004R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0011", d2 = {"Lcom/norrara/presentation/util/SingleLiveEvent;",
        "T", "Landroidx/lifecycle/MutableLiveData;", "initValue", "(Ljava/lang/Object;)V", "mPending",
        "Ljava/util/concurrent/atomic/AtomicBoolean;", "call", "", "observe", "owner",
        "Landroidx/lifecycle/LifecycleOwner;", "observer", "Landroidx/lifecycle/Observer;", "setValue", "t",
        "Companion", "presentation_release"}, mv = {1, 1, 15})
public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    public static final Companion Companion = new Companion(null);
    private final AtomicBoolean mPending;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void setValue(T t) {
        this.mPending.set(true);
        super.setValue(t);
    }

    @Override
    public void observe(@NotNull LifecycleOwner owner, @NotNull Observer<? super T> observer) {
        if (hasActiveObservers()) {
            Timber.tag("SingleLiveEvent").d("Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, new SingleLiveEventObserver(this, observer));
    }

    public SingleLiveEvent(@Nullable T t) {
        if (t != null) {
            postValue(t);
        }
        this.mPending = new AtomicBoolean(false);
    }

    // Gives SingleLiveEventObserver access to the pending flag
    public static final AtomicBoolean getPending(SingleLiveEvent event) {
        return event.mPending;
    }

    public SingleLiveEvent(Object initValue, int mask, DefaultConstructorMarker marker) {
        this((T) ((mask & 1) != 0 ? null : initValue));
    }
}
