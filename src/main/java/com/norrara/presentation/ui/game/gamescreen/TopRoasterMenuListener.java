package com.norrara.presentation.ui.game.gamescreen;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.norrara.models.User;
import com.norrara.presentation.R;

final class TopRoasterMenuListener implements android.widget.PopupMenu.OnMenuItemClickListener {
    TopRoasterMenuListener(GameFragment gamefragment) {
        fragment = gamefragment;
    }
    @Override
    public final boolean onMenuItemClick(MenuItem menuitem) {
        // Block and report both target the top roaster. If there is no top roaster, a null id is
        // passed on.
        int i = menuitem.getItemId();
        int j = R.id.menuGameBlock;
        Integer integer = null;
        GameFragment gamefragment;
        User user;
        if(i == j) {
            gamefragment = fragment;
            user = GameFragment.getRoasterTop(gamefragment);
            if(user != null) {
                integer = user.getId();
            }
            GameFragment.showBlockConfirmationDialog(gamefragment, integer);
        } else {
            int l = R.id.menuGameReport;
            if(i == l) {
                gamefragment = fragment;
                user = GameFragment.getRoasterTop(gamefragment);
                if(user != null) {
                    integer = user.getId();
                }
                GameFragment.showReportDialog(gamefragment, integer);
            }
        }
        // Returns true even for unknown item ids, so every click counts as handled.
        return true;
    }
    final GameFragment fragment;
}
