/*
 * Records in Preferences whether the audience warning and the roaster warning have been shown,
 * each under its own key. A flag reads false until its mark method sets it to true. Nothing here
 * resets a flag, so once marked it stays true in these preferences.
 */
package com.norrara.presentation.warning.viewmodel;

import com.norrara.presentation.base.BaseViewModel;
import com.norrara.storage.Preferences;

import kotlin.jvm.internal.Intrinsics;

public final class WarningViewModel extends BaseViewModel {
   private final Preferences prefManager;

   public final boolean isAudienceWarningShown() {
      return this.prefManager.getBoolean("PREF_WARNING_AUDIENCE", false);
   }

   public final boolean isRoasterWarningShown() {
      return this.prefManager.getBoolean("PREF_WARNING_ROASTER", false);
   }

   public final void markAudienceWarningShown() {
      this.prefManager.setBoolean("PREF_WARNING_AUDIENCE", true);
   }

   public final void markRoasterWarningShown() {
      this.prefManager.setBoolean("PREF_WARNING_ROASTER", true);
   }

   public WarningViewModel(Preferences prefManager) {
      super();
      Intrinsics.checkParameterIsNotNull(prefManager, "prefManager");
      this.prefManager = prefManager;
   }
}
