/*
 * Dagger Android injector for RankFragment, built through its nested factory.
 */
package com.norrara.presentation.home.rank;

import dagger.android.AndroidInjector;

public interface RankFragmentComponent extends AndroidInjector<RankFragment> {

    public interface Builder extends AndroidInjector.Factory<RankFragment> {
    }
}
