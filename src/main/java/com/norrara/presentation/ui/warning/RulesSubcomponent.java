package com.norrara.presentation.ui.warning;

import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects RulesFragment. Its Builder is the factory that creates
 * that injector.
 */
public interface RulesSubcomponent extends AndroidInjector<RulesFragment> {

    public interface Builder extends AndroidInjector.Factory<RulesFragment> {
    }
}
