package com.naver.vapp.ui.post.event;

import com.naver.vapp.ui.post.base.LikeRepository;
import com.naver.vapp.ui.post.base.PostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Passes the three Providers through unresolved so the assisted factory can fetch repositories per
 * view model.
 */
public final class EventViewModel_AssistedFactory_Factory implements Factory<EventViewModel_AssistedFactory> {
  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  private final Provider<LikeRepository> likeRepositoryProvider;

  public EventViewModel_AssistedFactory_Factory(
      Provider<EventRepository> eventRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider,
      Provider<LikeRepository> likeRepositoryProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.postRepositoryProvider = postRepositoryProvider;
    this.likeRepositoryProvider = likeRepositoryProvider;
  }

  @Override
  public EventViewModel_AssistedFactory get() {
    // Keep this order (event, post, like) in line with the assisted factory's constructor; every
    // parameter is a Provider, so a swap of two arguments would only surface when a view model is
    // created.
    return newInstance(eventRepositoryProvider, postRepositoryProvider, likeRepositoryProvider);
  }

  public static EventViewModel_AssistedFactory_Factory create(
      Provider<EventRepository> eventRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider,
      Provider<LikeRepository> likeRepositoryProvider) {
    return new EventViewModel_AssistedFactory_Factory(eventRepositoryProvider, postRepositoryProvider, likeRepositoryProvider);
  }

  public static EventViewModel_AssistedFactory newInstance(
      Provider<EventRepository> eventRepository, Provider<PostRepository> postRepository,
      Provider<LikeRepository> likeRepository) {
    return new EventViewModel_AssistedFactory(eventRepository, postRepository, likeRepository);
  }
}
