/*
 * Gives each view model a coroutine scope on the main dispatcher and an Rx disposable container,
 * and tears both down when the ViewModel is cleared.
 */
package com.norrara.presentation.base;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/** Base view model that clears its disposables and cancels its coroutine job when cleared */
public class BaseViewModel extends ViewModel {
  private final CompletableJob job;
  private final CompositeDisposable disposables;
  private final CoroutineScope scope;

  @Override
  protected void onCleared() {
    super.onCleared();

    this.disposables.clear();
    // Cancelling the job cancels every coroutine launched in the scope; the null cause means the
    // default cancellation exception is used.
    this.job.cancel((java.util.concurrent.CancellationException) null);
  }

  protected CoroutineScope getScope() {
    return this.scope;
  }

  public BaseViewModel() {
    // A supervisor job, so a failing child coroutine does not cancel its siblings or the scope.
    this.job = SupervisorKt.SupervisorJob((Job)null);
    this.disposables = new CompositeDisposable();
    this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(this.job));
  }
}
