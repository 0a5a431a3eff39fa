/*
 * Maps each emitted game state to the fragment GameActivity should show, passing the role from
 * GameActivity.getRole into every new fragment.
 */
package com.norrara.presentation.ui.game;

import androidx.lifecycle.Observer;

import com.norrara.models.GameStateEnum;
import com.norrara.presentation.ui.game.gamescreen.GameConfigFragment;
import com.norrara.presentation.ui.game.gamescreen.GameFragment;

public final class GameStateObserver<T> implements Observer<T> {
    final GameActivity activity;

    @Override
    public final void onChanged(T t) {
        if (t != null) {
            GameStateEnum status = (GameStateEnum) t;
            switch (status) {
                // Only the no-video waiting state shows GameConfigFragment. Each state below
                // builds a fresh GameFragment on every emission, even when the state repeats.
                case WAITING_NO_VIDEO:
                    GameActivity.showFragment(this.activity, GameConfigFragment.Companion.newInstance(GameActivity.getRole(this.activity)));
                    return;
                case WAITING_VIDEO:
                    GameActivity.showFragment(this.activity, GameFragment.Companion.newInstance(GameActivity.getRole(this.activity)));
                    return;
                case COUNTDOWN:
                    GameActivity.showFragment(this.activity, GameFragment.Companion.newInstance(GameActivity.getRole(this.activity)));
                    return;
                case ROAST:
                    GameActivity.showFragment(this.activity, GameFragment.Companion.newInstance(GameActivity.getRole(this.activity)));
                    return;
                case COUNTING_VOTES:
                    GameActivity.showFragment(this.activity, GameFragment.Companion.newInstance(GameActivity.getRole(this.activity)));
                    return;
                // showResults is called only after showFragment has been asked to show the
                // GameFragment, so results are requested on top of the game screen.
                case REVEL_RESULTS:
                    GameActivity.showFragment(this.activity, GameFragment.Companion.newInstance(GameActivity.getRole(this.activity)));
                    GameActivity.showResults(this.activity);
                    return;
                // Any other state, like a null value, leaves the fragment that is currently shown
                // in place.
                default:
                    break;
            }
            return;
        }
    }

    public GameStateObserver(GameActivity gameActivity) {
        this.activity = gameActivity;
    }
}
