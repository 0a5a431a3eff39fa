/*
 * Supplies MainViewModel instances to Dagger: each get() call asks the stored provider for a
 * GetPostsInteractor and passes it to a new MainViewModel, and create() is a static shorthand for
 * the constructor.
 */
package com.norrara.presentation.ui.main;

import com.norrara.interactors.GetPostsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<GetPostsInteractor> postsInteractorProvider;

  public MainViewModel_Factory(Provider<GetPostsInteractor> postsInteractorProvider) {
    this.postsInteractorProvider = postsInteractorProvider;
  }

  @Override
  public MainViewModel get() {
    return new MainViewModel(postsInteractorProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<GetPostsInteractor> postsInteractorProvider) {
    return new MainViewModel_Factory(postsInteractorProvider);
  }
}
