/*
 * Maps each Role ordinal to a switch case: PLAYER to 1, SPECTATOR to 2, and any other role to 0.
 */
package com.norrara.presentation.warning.ui;

import com.norrara.models.Role;

public final class RoleSwitchMap {
   public static final int[] $SwitchMap$com$roast$models$Role = new int[Role.values().length];

   static {
      $SwitchMap$com$roast$models$Role[Role.PLAYER.ordinal()] = 1;
      $SwitchMap$com$roast$models$Role[Role.SPECTATOR.ordinal()] = 2;
   }
}
