/*
 * Fills the view-model factory field of a BaseFragment: injectMembers fetches a factory from the
 * provider on each call and hands it to injectViewModelFactory, which writes the public field.
 */
package com.norrara.presentation.base;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(BaseFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Until this runs, the fragment's getViewModelFactory throws because the field is still null.
   */
  public static void injectViewModelFactory(BaseFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
  }
}
