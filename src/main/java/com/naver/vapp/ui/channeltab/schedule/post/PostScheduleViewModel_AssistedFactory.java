package com.naver.vapp.ui.channeltab.schedule.post;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.base.uploader.UploadRepository;
import com.naver.vapp.ui.channeltab.channelhome.ChannelRepository;
import com.naver.vapp.ui.channeltab.schedule.ScheduleRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds the ViewModel with the SavedStateHandle given at creation and three repositories from the
 * graph.
 */
public final class PostScheduleViewModel_AssistedFactory implements ViewModelAssistedFactory<PostScheduleViewModel> {
   private final Provider<ScheduleRepository> scheduleRepositoryProvider;

   private final Provider<UploadRepository> uploadRepositoryProvider;

   private final Provider<ChannelRepository> channelRepositoryProvider;

   @Inject
   public PostScheduleViewModel_AssistedFactory(Provider<ScheduleRepository> scheduleRepository,
       Provider<UploadRepository> uploadRepository, Provider<ChannelRepository> channelRepository) {
     this.scheduleRepositoryProvider = scheduleRepository;
     this.uploadRepositoryProvider = uploadRepository;
     this.channelRepositoryProvider = channelRepository;
   }

   @Override
   @NonNull
   public PostScheduleViewModel create(SavedStateHandle arg0) {
     // Providers are read per create call; argument order must match the ViewModel constructor:
     // schedule, upload, channel.
     return new PostScheduleViewModel(arg0, scheduleRepositoryProvider.get(), uploadRepositoryProvider.get(), channelRepositoryProvider.get());
   }
}
