package com.naver.vapp.ui.post.base;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Keeps providers rather than instances, so each created PostViewModel gets repositories fetched
 * at creation time.
 */
public final class PostViewModel_AssistedFactory implements ViewModelAssistedFactory<PostViewModel> {
    private final javax.inject.Provider<PostRepository> postRepoProvider;
    private final javax.inject.Provider<LikeRepository> likeRepoProvider;

    @Inject
    public PostViewModel_AssistedFactory(
            Provider<PostRepository> postRepoProvider,
            Provider<LikeRepository> likeRepoProvider) {
        this.postRepoProvider = postRepoProvider;
        this.likeRepoProvider = likeRepoProvider;
    }

    @NonNull
    @Override
    public PostViewModel create(SavedStateHandle arg0) {
        // The SavedStateHandle is not passed to PostViewModel.
        return new PostViewModel(postRepoProvider.get(), likeRepoProvider.get());
    }
}
