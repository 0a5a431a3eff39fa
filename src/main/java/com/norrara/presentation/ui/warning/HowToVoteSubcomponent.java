/*
 * Dagger Android subcomponent that injects HowToVoteFragment. Its Builder is the factory that
 * creates that injector.
 */
package com.norrara.presentation.ui.warning;

import dagger.android.AndroidInjector;

public interface HowToVoteSubcomponent extends AndroidInjector<HowToVoteFragment> {

    public interface Builder extends AndroidInjector.Factory<HowToVoteFragment> {
    }
}
