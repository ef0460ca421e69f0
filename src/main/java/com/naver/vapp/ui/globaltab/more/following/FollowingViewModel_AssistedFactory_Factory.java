/*
 * Produces FollowingViewModel_AssistedFactory for Dagger: get and the static newInstance both
 * build a new assisted factory around the stored provider, and create builds this factory itself.
 */
package com.naver.vapp.ui.globaltab.more.following;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that hands the provider straight to the assisted factory without resolving it.
 */
public final class FollowingViewModel_AssistedFactory_Factory implements Factory<FollowingViewModel_AssistedFactory> {
   private final Provider<FollowingRepository> repositoryProvider;

   public FollowingViewModel_AssistedFactory_Factory(Provider<FollowingRepository> repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
   }

   @Override
   public FollowingViewModel_AssistedFactory get() {
      // Each get call returns a new assisted factory, all sharing the one stored provider.
      return newInstance(this.repositoryProvider);
   }

   public static FollowingViewModel_AssistedFactory_Factory create(Provider<FollowingRepository> repositoryProvider) {
      return new FollowingViewModel_AssistedFactory_Factory(repositoryProvider);
   }

   public static FollowingViewModel_AssistedFactory newInstance(Provider<FollowingRepository> repositoryProvider) {
      return new FollowingViewModel_AssistedFactory(repositoryProvider);
   }
}
