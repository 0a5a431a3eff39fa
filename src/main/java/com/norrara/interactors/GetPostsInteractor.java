/*
 * Wraps a PostRepository in an object typed as a ResultVariant of a list of Post; construction
 * fails fast with an exception if the repository is null.
 */
package com.norrara.interactors;

import com.norrara.api.PostRepository;
import com.norrara.interactors.result.ResultVariant;
import com.norrara.models.Post;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GetPostsInteractor implements ResultVariant<List<? extends Post>> {
    private final PostRepository postRepository;

    public GetPostsInteractor(PostRepository postRepository) {
        Intrinsics.checkParameterIsNotNull(postRepository, "postRepository");
        this.postRepository = postRepository;
    }
}
