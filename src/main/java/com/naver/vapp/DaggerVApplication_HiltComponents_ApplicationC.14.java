package com.naver.vapp;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.naver.vapp.di.FragmentProvidesModule;
import com.naver.vapp.di.ManagerModule;
import com.naver.vapp.di.NetModule;
import com.naver.vapp.shared.api.service.RxContent;
import com.naver.vapp.shared.di.SharedModule;
import com.naver.vapp.ui.channeltab.channelhome.about.ChannelAboutViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.board.option.move.PostMoveOptionViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.join.ChannelJoinRepository;
import com.naver.vapp.ui.channeltab.channelhome.search.SearchChannelVideoRepository;
import com.naver.vapp.ui.channeltab.channelhome.search.SearchChannelVideoViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.my.setting.ChannelLeaveViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.my.specialmessage.SpecialMessageListRepository;
import com.naver.vapp.ui.channeltab.my.specialmessage.SpecialMessageListViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.my.specialmessage.end.SpecialMessageRepository;
import com.naver.vapp.ui.channeltab.my.specialmessage.end.SpecialMessageViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.schedule.ScheduleRepository;
import com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.schedule.list.ScheduleListViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.schedule.post.ReminderViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.writing.shareoption.ShareOptionsViewModel_AssistedFactory;
import com.naver.vapp.ui.error.MemberLevelExceptionFragment;
import com.naver.vapp.ui.error.MemberLevelExceptionFragment_MembersInjector;
import com.naver.vapp.ui.error.NoFollowShipExceptionFragment;
import com.naver.vapp.ui.error.NoFollowShipExceptionFragment_MembersInjector;
import com.naver.vapp.ui.globaltab.GlobalTabFragment;
import com.naver.vapp.ui.globaltab.GlobalTabFragment_MembersInjector;
import com.naver.vapp.ui.globaltab.feed.FeedFragment;
import com.naver.vapp.ui.globaltab.feed.FeedFragment_MembersInjector;
import com.naver.vapp.ui.globaltab.more.bookmark.repository.BookmarkRepository;
import com.naver.vapp.ui.globaltab.more.following.FollowingFragment;
import com.naver.vapp.ui.globaltab.more.following.FollowingFragment_MembersInjector;
import com.naver.vapp.ui.globaltab.more.mymoment.MyMomentPageFragment;
import com.naver.vapp.ui.globaltab.more.mymoment.MyMomentPageFragment_MembersInjector;
import com.naver.vapp.ui.globaltab.more.setting.SettingsViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.setting.push.PushSettingForChannelViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.setting.push.PushSettingViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.store.fanship.FanshipDetailFragment;
import com.naver.vapp.ui.globaltab.more.store.fanship.FanshipDetailFragment_MembersInjector;
import com.naver.vapp.ui.globaltab.more.store.main.GlobalStoreFragment;
import com.naver.vapp.ui.globaltab.more.store.main.GlobalStoreFragment_MembersInjector;
import com.naver.vapp.ui.globaltab.more.store.stick.StickViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.store.sticker.download.ui.StickerDownloadViewModel_AssistedFactory;
import com.naver.vapp.ui.home.search.SearchRepository;
import com.naver.vapp.ui.home.search.SearchViewModel_AssistedFactory;
import com.naver.vapp.ui.home.search.channel.SearchChannelViewModel_AssistedFactory;
import com.naver.vapp.ui.home.search.channellist.ChannelListRepository;
import com.naver.vapp.ui.home.search.channellist.ChannelListViewModel_AssistedFactory;
import com.naver.vapp.ui.home.search.result.SearchResultViewModel_AssistedFactory;
import com.naver.vapp.ui.live.fragments.LiveBroadcastFragment;
import com.naver.vapp.ui.live.fragments.LiveBroadcastFragment_MembersInjector;
import com.naver.vapp.ui.live.fragments.LiveEndFragment;
import com.naver.vapp.ui.live.fragments.LiveEndFragment_MembersInjector;
import com.naver.vapp.ui.live.fragments.LiveSettingFragment;
import com.naver.vapp.ui.live.fragments.LiveSettingFragment_MembersInjector;
import com.naver.vapp.ui.live.fragments.LiveTypeFragment;
import com.naver.vapp.ui.live.fragments.LiveTypeFragment_MembersInjector;
import com.naver.vapp.ui.login.SnsLoginGraphViewModel_AssistedFactory;
import com.naver.vapp.ui.mediaviewer.MediaViewerFragment;
import com.naver.vapp.ui.mediaviewer.MediaViewerFragment_MembersInjector;
import com.naver.vapp.ui.moment.MomentEntryFragment;
import com.naver.vapp.ui.moment.MomentEntryFragment_MembersInjector;
import com.naver.vapp.ui.moment.MomentFragment;
import com.naver.vapp.ui.moment.MomentFragment_MembersInjector;
import com.naver.vapp.ui.moment.MomentPlaybackUiFragment;
import com.naver.vapp.ui.moment.MomentPlaybackUiFragment_MembersInjector;
import com.naver.vapp.ui.moment.MomentPlaylistFragment;
import com.naver.vapp.ui.moment.MomentPlaylistFragment_MembersInjector;
import com.naver.vapp.ui.moment.MomentUploadFragment;
import com.naver.vapp.ui.moment.MomentUploadFragment_MembersInjector;
import com.naver.vapp.ui.moment.exception.MomentEmptyExceptionFragment;
import com.naver.vapp.ui.moment.exception.MomentEmptyExceptionFragment_MembersInjector;
import com.naver.vapp.ui.offline.OfflineFragment;
import com.naver.vapp.ui.offline.OfflineFragment_MembersInjector;
import com.naver.vapp.ui.playback.PlaybackViewModel;
import com.naver.vapp.ui.playback.component.MomentPreviewOverlayFragment;
import com.naver.vapp.ui.playback.component.MomentPreviewOverlayFragment_MembersInjector;
import com.naver.vapp.ui.playback.component.chat.PlaybackCommentFragment;
import com.naver.vapp.ui.playback.component.chat.PlaybackCommentFragment_MembersInjector;
import com.naver.vapp.ui.playback.component.liveend.LiveEndOverlayFragment;
import com.naver.vapp.ui.playback.component.liveend.LiveEndOverlayFragment_MembersInjector;
import com.naver.vapp.ui.playback.component.moment.MomentMoreTailFragment;
import com.naver.vapp.ui.playback.component.moment.MomentMoreTailFragment_MembersInjector;
import com.naver.vapp.ui.playback.component.stick.StickDetailViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.component.stick.StickListViewModel_AssistedFactory;
import com.naver.vapp.ui.post.base.PostCommentViewModel_AssistedFactory;
import com.naver.vapp.ui.post.base.PostViewModel_AssistedFactory;
import com.naver.vapp.ui.post.common.PostEntryRepository;
import com.naver.vapp.ui.post.common.PostEntryViewModel_AssistedFactory;
import com.naver.vapp.ui.post.starpick.StarEmotionViewModel_AssistedFactory;
import com.naver.vapp.ui.splash.SplashFragment;
import com.naver.vapp.ui.splash.SplashViewModel_AssistedFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;

import javax.inject.Provider;

public final class DaggerVApplication_HiltComponents_ApplicationC extends VApplication_HiltComponents.ApplicationC {
  /**
   * This holds null until first needed. It is volatile so that once one thread stores the
   * provider, other threads see the finished object and not a partly built one. Callers go through
   * rxContent(...) rather than reading this field.
   */
  private volatile Provider<RxContent> rxContentProvider;

  private final ApplicationContextModule applicationContextModule;

  private final ManagerModule managerModule;

  private final NetModule netModule;

  private final SharedModule sharedModule;

  private final FragmentProvidesModule fragmentProvidesModule;

  /**
   * This is an inner (non-static) class, so each instance is tied to one application component and
   * can reach its modules and singletons through
   * DaggerVApplication_HiltComponents_ApplicationC.this.
   */
  public final class ActivityRetainedCImpl extends VApplication_HiltComponents.ActivityRetainedC {

    /**
     * This is nested inside ActivityRetainedCImpl, so one activity component exists per activity.
     * It can read both the retained scope and the application scope.
     */
    public final class ActivityCImpl extends VApplication_HiltComponents.ActivityC {
      /**
       * Every Provider field below follows one rule. Each starts null, is created on first request
       * and then reused for the life of this activity component. Being volatile keeps the write
       * safe to publish across threads without a lock on reads.
       */
      private volatile Provider<PostCommentViewModel_AssistedFactory> postCommentViewModelFactory;

      private volatile Provider<PostEntryRepository> postEntryRepository;

      private volatile Provider<ChannelAboutViewModel_AssistedFactory> channelAboutViewModelFactory;

      private volatile Provider<PostEntryViewModel_AssistedFactory> postEntryViewModelFactory;

      private volatile Provider<PostMoveOptionViewModel_AssistedFactory> postMoveOptionViewModelFactory;

      private volatile Provider<ScheduleRepository> scheduleRepository;

      private volatile Provider<PostViewModel_AssistedFactory> postViewModelFactory;

      private volatile Provider<ChannelJoinRepository> channelJoinRepository;

      private volatile Provider<ChannelLeaveViewModel_AssistedFactory> channelLeaveViewModelFactory;

      private volatile Provider<ChannelListRepository> channelListRepository;

      private volatile Provider<ChannelListViewModel_AssistedFactory> channelListViewModelFactory;

      private volatile Provider<PushSettingForChannelViewModel_AssistedFactory> pushSettingForChannelViewModelFactory;

      private volatile Provider<PushSettingViewModel_AssistedFactory> pushSettingViewModelFactory;

      private volatile Provider<ReminderViewModel_AssistedFactory> reminderViewModelFactory;

      private volatile Provider<ScheduleDetailViewModel_AssistedFactory> scheduleDetailViewModelFactory;

      private volatile Provider<SplashFragment> splashFragmentProvider;

      private volatile Provider<ScheduleListViewModel_AssistedFactory> scheduleListViewModelFactory;

      private volatile Provider<SearchChannelVideoRepository> searchChannelVideoRepository;

      private volatile Provider<SearchChannelVideoViewModel_AssistedFactory> searchChannelVideoViewModelFactory;

      private volatile Provider<SearchRepository> searchRepository;

      private volatile Provider<SearchChannelViewModel_AssistedFactory> searchChannelViewModelFactory;

      private volatile Provider<SearchResultViewModel_AssistedFactory> searchResultViewModelFactory;

      private volatile Provider<SearchViewModel_AssistedFactory> searchViewModelFactory;

      private volatile Provider<SettingsViewModel_AssistedFactory> settingsViewModelFactory;

      private volatile Provider<ShareOptionsViewModel_AssistedFactory> shareOptionsViewModelFactory;

      private volatile Provider<SnsLoginGraphViewModel_AssistedFactory> snsLoginGraphViewModelFactory;

      private volatile Provider<SpecialMessageListRepository> specialMessageListRepository;

      private volatile Provider<SpecialMessageListViewModel_AssistedFactory> specialMessageListViewModelFactory;

      private volatile Provider<SpecialMessageRepository> specialMessageRepository;

      private volatile Provider<SpecialMessageViewModel_AssistedFactory> specialMessageViewModelFactory;

      private volatile Provider<SplashViewModel_AssistedFactory> splashViewModelFactory;

      private volatile Provider<StarEmotionViewModel_AssistedFactory> starEmotionViewModelFactory;

      private volatile Provider<StickDetailViewModel_AssistedFactory> stickDetailViewModelFactory;

      private volatile Provider<StickListViewModel_AssistedFactory> stickListViewModelFactory;

      private volatile Provider<StickViewModel_AssistedFactory> stickViewModelFactory;

      private volatile Provider<StickerDownloadViewModel_AssistedFactory> stickerDownloadViewModelFactory;

      private volatile Provider<BookmarkRepository> bookmarkRepository;

      // Activity-scoped instances created on first use; MemoizedSentinel marks "not created yet".
      private volatile Object firstScopedBinding = new MemoizedSentinel();

      private volatile Object secondScopedBinding = new MemoizedSentinel();

      private volatile Object thirdScopedBinding = new MemoizedSentinel();

      /**
       * This is the activity this component was built for. It is final, so the component never
       * switches to another activity. Fragments injected here share its activity-level bindings.
       */
      private final Activity activity;

      /**
       * This is nested in ActivityCImpl, so every fragment injected through it gets activity-level
       * objects from the same enclosing activity component. Two fragments in one activity
       * therefore see the same scoped instances there.
       */
      public final class FragmentCImpl extends VApplication_HiltComponents.FragmentC {
        /**
         * This is null until its getter first fills it. It is volatile so a provider set on one
         * thread is fully visible to the others. Read it through getPlaybackViewModelProvider(),
         * never directly.
         */
        private volatile Provider<PlaybackViewModel> playbackViewModelProvider;

        /**
         * This is the fragment this component belongs to. It is fixed at construction.
         */
        private final Fragment fragment;

        @CanIgnoreReturnValue
        private FanshipDetailFragment injectFanshipDetailFragment(FanshipDetailFragment instance) {
          // The navigator comes from the enclosing activity component, so it is bound to the host
          // activity, not to this fragment.
          FanshipDetailFragment_MembersInjector.c(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          FanshipDetailFragment_MembersInjector.d(instance, ActivityCImpl.this.navigationHelper());
          return instance;
        }

        @CanIgnoreReturnValue
        private FeedFragment injectFeedFragment(FeedFragment instance) {
          // The feed repository and the global tab state come from the activity component, so
          // FeedFragment and GlobalTabFragment in the same activity read them from one source.
          FeedFragment_MembersInjector.d(instance, ActivityCImpl.feedRepositoryOf(ActivityCImpl.this));
          // RxContent is an application-level binding, reached through the outer component's
          // lazily filled rxContentProvider.
          FeedFragment_MembersInjector.b(instance,
              DaggerVApplication_HiltComponents_ApplicationC.rxContent(DaggerVApplication_HiltComponents_ApplicationC.this));
          FeedFragment_MembersInjector.c(instance, ActivityCImpl.globalTabStateOf(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private FollowingFragment injectFollowingFragment(FollowingFragment instance) {
          // The follow manager is taken from the application component, so following state
          // outlives any single activity.
          FollowingFragment_MembersInjector.b(instance,
              DaggerVApplication_HiltComponents_ApplicationC.followManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this));
          FollowingFragment_MembersInjector.d(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private GlobalStoreFragment injectGlobalStoreFragment(GlobalStoreFragment instance) {
          GlobalStoreFragment_MembersInjector.c(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private GlobalTabFragment injectGlobalTabFragment(GlobalTabFragment instance) {
          GlobalTabFragment_MembersInjector.e(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          // ApplicationContextModule supplies the application Context, not the activity. Holding
          // it in the fragment does not keep a destroyed activity alive.
          GlobalTabFragment_MembersInjector.b(instance,
              ApplicationContextModule_ProvideContextFactory.c(DaggerVApplication_HiltComponents_ApplicationC.applicationContextModuleOf(DaggerVApplication_HiltComponents_ApplicationC.this)));
          GlobalTabFragment_MembersInjector.c(instance, ActivityCImpl.globalTabStateOf(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private LiveBroadcastFragment injectLiveBroadcastFragment(LiveBroadcastFragment instance) {
          // This takes the application Context for the same reason as GlobalTabFragment: the
          // reference may outlive the fragment's own activity without pinning it.
          LiveBroadcastFragment_MembersInjector.b(instance,
              ApplicationContextModule_ProvideContextFactory.c(DaggerVApplication_HiltComponents_ApplicationC.applicationContextModuleOf(DaggerVApplication_HiltComponents_ApplicationC.this)));
          return instance;
        }

        @CanIgnoreReturnValue
        private LiveEndFragment injectLiveEndFragment(LiveEndFragment instance) {
          // This uses the application Context, as the other live fragments do.
          LiveEndFragment_MembersInjector.b(instance,
              ApplicationContextModule_ProvideContextFactory.c(DaggerVApplication_HiltComponents_ApplicationC.applicationContextModuleOf(DaggerVApplication_HiltComponents_ApplicationC.this)));
          return instance;
        }

        @CanIgnoreReturnValue
        private LiveEndOverlayFragment injectLiveEndOverlayFragment(
            LiveEndOverlayFragment instance) {
          LiveEndOverlayFragment_MembersInjector.c(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private LiveSettingFragment injectLiveSettingFragment(LiveSettingFragment instance) {
          // This uses the application Context, as the other live fragments do.
          LiveSettingFragment_MembersInjector.b(instance,
              ApplicationContextModule_ProvideContextFactory.c(DaggerVApplication_HiltComponents_ApplicationC.applicationContextModuleOf(DaggerVApplication_HiltComponents_ApplicationC.this)));
          return instance;
        }

        @CanIgnoreReturnValue
        private LiveTypeFragment injectLiveTypeFragment(LiveTypeFragment instance) {
          // This uses the application Context, as the other live fragments do.
          LiveTypeFragment_MembersInjector.b(instance,
              ApplicationContextModule_ProvideContextFactory.c(DaggerVApplication_HiltComponents_ApplicationC.applicationContextModuleOf(DaggerVApplication_HiltComponents_ApplicationC.this)));
          return instance;
        }

        @CanIgnoreReturnValue
        private MediaViewerFragment injectMediaViewerFragment(MediaViewerFragment instance) {
          MediaViewerFragment_MembersInjector.c(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private MemberLevelExceptionFragment injectMemberLevelExceptionFragment(
            MemberLevelExceptionFragment instance) {
          MemberLevelExceptionFragment_MembersInjector.c(instance, ActivityCImpl.this.navigationHelper());
          return instance;
        }

        @CanIgnoreReturnValue
        private MomentEmptyExceptionFragment injectMomentEmptyExceptionFragment(
            MomentEmptyExceptionFragment instance) {
          MomentEmptyExceptionFragment_MembersInjector.c(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          // The moment playlist comes from the activity component. This fragment and
          // MomentPlaylistFragment in the same activity get it through the same accessor.
          MomentEmptyExceptionFragment_MembersInjector.d(instance, ActivityCImpl.momentPlaylistOf(ActivityCImpl.this));
          // The player manager is application-level, so every moment fragment shares one player
          // source across activities.
          MomentEmptyExceptionFragment_MembersInjector.e(instance,
              DaggerVApplication_HiltComponents_ApplicationC.playerManager(DaggerVApplication_HiltComponents_ApplicationC.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private MomentEntryFragment injectMomentEntryFragment(MomentEntryFragment instance) {
          // Both the repository and the bottom menu come from this fragment component's own create
          // methods, not from an activity-level accessor. They are not shared with other fragments
          // through the activity.
          MomentEntryFragment_MembersInjector.d(instance, createMomentEntryRepository());
          MomentEntryFragment_MembersInjector.c(instance, createMomentBottomMenu());
          return instance;
        }

        @CanIgnoreReturnValue
        private MomentFragment injectMomentFragment(MomentFragment instance) {
          // MomentFragment takes the rxContentCompat binding, which is a separate accessor from
          // the rxContent given to FeedFragment, together with the application-level channel
          // manager.
          MomentFragment_MembersInjector.b(instance,
              DaggerVApplication_HiltComponents_ApplicationC.rxContentCompat(DaggerVApplication_HiltComponents_ApplicationC.this));
          MomentFragment_MembersInjector.c(instance,
              DaggerVApplication_HiltComponents_ApplicationC.channelManager(DaggerVApplication_HiltComponents_ApplicationC.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private MomentMoreTailFragment injectMomentMoreTailFragment(
            MomentMoreTailFragment instance) {
          MomentMoreTailFragment_MembersInjector.c(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private MomentPlaybackUiFragment injectMomentPlaybackUiFragment(
            MomentPlaybackUiFragment instance) {
          MomentPlaybackUiFragment_MembersInjector.c(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          MomentPlaybackUiFragment_MembersInjector.d(instance,
              DaggerVApplication_HiltComponents_ApplicationC.playerManager(DaggerVApplication_HiltComponents_ApplicationC.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private MomentPlaylistFragment injectMomentPlaylistFragment(
            MomentPlaylistFragment instance) {
          // This is the same activity-level playlist accessor MomentEmptyExceptionFragment uses,
          // so both see playlist state from one place.
          MomentPlaylistFragment_MembersInjector.c(instance, ActivityCImpl.momentPlaylistOf(ActivityCImpl.this));
          MomentPlaylistFragment_MembersInjector.d(instance,
              DaggerVApplication_HiltComponents_ApplicationC.playerManager(DaggerVApplication_HiltComponents_ApplicationC.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private MomentPreviewOverlayFragment injectMomentPreviewOverlayFragment(
            MomentPreviewOverlayFragment instance) {
          MomentPreviewOverlayFragment_MembersInjector.c(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private MomentUploadFragment injectMomentUploadFragment(MomentUploadFragment instance) {
          MomentUploadFragment_MembersInjector.c(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          MomentUploadFragment_MembersInjector.d(instance,
              DaggerVApplication_HiltComponents_ApplicationC.playerManager(DaggerVApplication_HiltComponents_ApplicationC.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private MyMomentPageFragment injectMyMomentPageFragment(MyMomentPageFragment instance) {
          MyMomentPageFragment_MembersInjector.c(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private NoFollowShipExceptionFragment injectNoFollowShipExceptionFragment(
            NoFollowShipExceptionFragment instance) {
          NoFollowShipExceptionFragment_MembersInjector.c(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private OfflineFragment injectOfflineFragment(OfflineFragment instance) {
          OfflineFragment_MembersInjector.c(instance,
              DaggerVApplication_HiltComponents_ApplicationC.playerManager(DaggerVApplication_HiltComponents_ApplicationC.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private PlaybackCommentFragment injectPlaybackCommentFragment(
            PlaybackCommentFragment instance) {
          // Navigation here uses both the activity's navigator and its navigationHelper(), the
          // same pair that FanshipDetailFragment receives.
          PlaybackCommentFragment_MembersInjector.d(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          PlaybackCommentFragment_MembersInjector.e(instance, ActivityCImpl.this.navigationHelper());
          // The playback view model provider is handed over wrapped, not resolved, so this
          // injection does not itself ask for a PlaybackViewModel. The provider comes from the
          // getter rather than the field, so a null playbackViewModelProvider is never passed on.
          PlaybackCommentFragment_MembersInjector.b(instance, DoubleCheck.a(getPlaybackViewModelProvider()));
          return instance;
        }
      }
    }
  }
}
