/*
 * Dagger factory that builds a new WarningViewModel on each get call. The Preferences instance is
 * taken from the injected provider at that moment. The static create method is equivalent to
 * calling the constructor.
 */
package com.norrara.presentation.warning.viewmodel;

import com.norrara.storage.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WarningViewModelFactory implements Factory<WarningViewModel> {
   private final Provider<Preferences> prefManagerProvider;

   @Override
   public WarningViewModel get() {
      return new WarningViewModel(this.prefManagerProvider.get());
   }

   public WarningViewModelFactory(Provider<Preferences> prefManagerProvider) {
      this.prefManagerProvider = prefManagerProvider;
   }

   public static WarningViewModelFactory create(Provider<Preferences> prefManagerProvider) {
      return new WarningViewModelFactory(prefManagerProvider);
   }
}
