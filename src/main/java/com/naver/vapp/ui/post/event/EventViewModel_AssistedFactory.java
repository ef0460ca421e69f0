package com.naver.vapp.ui.post.event;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.ui.post.base.LikeRepository;
import com.naver.vapp.ui.post.base.PostRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates EventViewModel with three repositories; the SavedStateHandle is accepted but never used.
 */
public final class EventViewModel_AssistedFactory implements ViewModelAssistedFactory<EventViewModel> {
  private final Provider<EventRepository> eventRepository;

  private final Provider<PostRepository> postRepository;

  private final Provider<LikeRepository> likeRepository;

  @Inject
  public EventViewModel_AssistedFactory(Provider<EventRepository> eventRepository,
      Provider<PostRepository> postRepository, Provider<LikeRepository> likeRepository) {
    this.eventRepository = eventRepository;
    this.postRepository = postRepository;
    this.likeRepository = likeRepository;
  }

  @NonNull
  @Override
  public EventViewModel create(SavedStateHandle handle) {
      // Argument order must match EventViewModel's constructor: event, post, then like repository,
      // each fetched anew for every view model.
      return new EventViewModel(eventRepository.get(), postRepository.get(), likeRepository.get());
  }
}
