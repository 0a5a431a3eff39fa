package com.norrara.presentation.base;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base class for injected fragments
 *
 */
public abstract class BaseFragment extends DaggerFragment {

  /**
   * Set by BaseFragment_MembersInjector. Read it through getViewModelFactory.
   */
  @Inject public ViewModelProvider.Factory viewModelFactory;

  /** Activity of fragment if it is a [BaseActivity], else null */
  public final BaseActivity getBaseActivity() {
    // getActivity() is null before attach and after detach, so callers must handle a null result.
    FragmentActivity activity = getActivity();
    return activity instanceof BaseActivity ? (BaseActivity) activity : null;
  }

  public final ViewModelProvider.Factory getViewModelFactory() {
    ViewModelProvider.Factory factory = viewModelFactory;
    if (factory != null) return factory;
    // Reached only if the field was read before injection ran; it throws instead of returning
    // null.
    Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
    throw null;
  }

  @Override
  public void onDestroyView() {
    // Subclasses drop view references here, after the view is torn down, while the fragment
    // instance may still live on.
    super.onDestroyView();

    clearViewState();
  }

  /** Used to clear any view state during onDestroyView */
  public abstract void clearViewState();
}
