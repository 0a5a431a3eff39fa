package com.norrara.interactors;

import com.norrara.api.ApiMarker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A Dagger factory that builds a new GetPostsInteractor on every get() call.
 */
public final class GetPostsInteractorFactory implements Factory<GetPostsInteractor> {
    private final Provider<ApiMarker> postRepositoryProvider;

    public GetPostsInteractorFactory(Provider<ApiMarker> postRepositoryProvider2) {
        this.postRepositoryProvider = postRepositoryProvider2;
    }

    @Override
    public GetPostsInteractor get() {
        // This asks the provider each time, so the factory itself keeps no instance.
        return new GetPostsInteractor(this.postRepositoryProvider.get());
    }

    /**
     * Static form of the constructor, with the same single provider argument.
     */
    public static GetPostsInteractorFactory create(Provider<ApiMarker> postRepositoryProvider2) {
        return new GetPostsInteractorFactory(postRepositoryProvider2);
    }
}
