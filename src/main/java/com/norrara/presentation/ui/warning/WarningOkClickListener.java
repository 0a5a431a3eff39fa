/*
 * Handles OK on the audience warning screen. It starts GameActivity with the spectator role and
 * then finishes the hosting screen.
 */
package com.norrara.presentation.ui.warning;

import android.view.View;

import com.norrara.models.Role;
import com.norrara.presentation.ui.game.GameActivity;
import com.norrara.presentation.util.FragmentExtensionsKt;

final class WarningOkClickListener implements View.OnClickListener {
    final AudienceWarningFragment fragment;

    @Override
    public final void onClick(View view) {
        // The spectator role needs no camera or microphone request first, unlike the player path.
        GameActivity.Companion.start(this.fragment, Role.SPECTATOR);
        FragmentExtensionsKt.finish(this.fragment);
    }

    WarningOkClickListener(AudienceWarningFragment fragment) {
        this.fragment = fragment;
    }
}
