/*
 * Glide transition factory that always builds a 300 ms drawable cross-fade. Passing REMOTE as the
 * data source makes the fade run even for images served from the memory cache.
 */
package com.norrara.presentation.util;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;
import com.bumptech.glide.load.DataSource;

final class CrossFadeFactory<R> implements TransitionFactory<Drawable> {
    public static final CrossFadeFactory INSTANCE = new CrossFadeFactory();

    CrossFadeFactory() {
    }

    @Override
    public final Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
        return new DrawableCrossFadeFactory.Builder(300).build().build(DataSource.REMOTE, isFirstResource);
    }
}
