/*
 * Maps each AppUpdateState ordinal to a switch case number; any state not listed keeps 0 and falls
 * to the default branch.
 */
package com.norrara.presentation.audio;

import dk.nodes.nstack.kotlin.models.AppUpdateState;

public final class UpdateStateMappings {
    public static final int[] $SwitchMap$dk$nodes$nstack$kotlin$models$AppUpdateState;

    static {
        // Sized from values(), so every ordinal has a slot.
        int[] mapping = new int[AppUpdateState.values().length];
        $SwitchMap$dk$nodes$nstack$kotlin$models$AppUpdateState = mapping;
        mapping[AppUpdateState.NONE.ordinal()] = 1;
        mapping[AppUpdateState.UPDATE.ordinal()] = 2;
        mapping[AppUpdateState.CHANGELOG.ordinal()] = 4;
        mapping[AppUpdateState.FORCE.ordinal()] = 3;
    }
}
