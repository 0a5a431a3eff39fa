/*
 * Fills the view-model factory field of a BaseActivity: injectMembers fetches a factory from the
 * provider on each call and hands it to injectViewModelFactory, which writes the public field.
 */
package com.norrara.presentation.base;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Until this runs, the activity's getViewModelFactory throws because the field is still null.
   */
  public static void injectViewModelFactory(BaseActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
  }
}
