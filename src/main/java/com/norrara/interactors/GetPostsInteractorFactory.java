/*
 * Dagger Factory producing a fresh GetPostsInteractor per get() call, each built around the
 * PostRepository the provider supplies at that moment.
 */
package com.norrara.interactors;

import com.norrara.api.PostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPostsInteractorFactory implements Factory<GetPostsInteractor> {
    private final Provider<PostRepository> postRepositoryProvider;

    public GetPostsInteractorFactory(Provider<PostRepository> postRepositoryProvider) {
        this.postRepositoryProvider = postRepositoryProvider;
    }

    @Override
    public GetPostsInteractor get() {
        return new GetPostsInteractor(this.postRepositoryProvider.get());
    }

    /**
     * Static shortcut equal to the constructor; the provider is stored, not queried, until get()
     * runs.
     */
    public static GetPostsInteractorFactory create(Provider<PostRepository> postRepositoryProvider) {
        return new GetPostsInteractorFactory(postRepositoryProvider);
    }
}
