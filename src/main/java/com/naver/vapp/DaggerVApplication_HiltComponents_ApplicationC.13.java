package com.naver.vapp;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory;
import androidx.lifecycle.ViewModelProvider;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.naver.vapp.base.playback.PlayerLoader;
import com.naver.vapp.base.store.buycoin.BuyCoinViewModel_AssistedFactory;
import com.naver.vapp.di.FragmentProvidesModule;
import com.naver.vapp.di.FragmentProvidesModule_ProvidePlaybackViewModelFactory;
import com.naver.vapp.di.ManagerModule;
import com.naver.vapp.di.NetModule;
import com.naver.vapp.di.PlaybackApiModule;
import com.naver.vapp.shared.api.managers.AuthorLanguageFilterManager;
import com.naver.vapp.shared.api.service.RxContent;
import com.naver.vapp.shared.di.SharedModule;
import com.naver.vapp.ui.channeltab.ChannelTabFragment;
import com.naver.vapp.ui.channeltab.ChannelTabFragment_MembersInjector;
import com.naver.vapp.ui.channeltab.ChannelVideoListRepository;
import com.naver.vapp.ui.channeltab.celebstore.CelebStoreFragment;
import com.naver.vapp.ui.channeltab.celebstore.CelebStoreFragment_MembersInjector;
import com.naver.vapp.ui.channeltab.channelhome.ChannelHomeViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.board.option.move.PostMoveOptionViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatRepository;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.chat.room.ChannelChatRoomViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.join.ChannelJoinViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.WelcomeKitRepository;
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.WelcomeKitViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.my.editprofile.ProfileEditRepository;
import com.naver.vapp.ui.channeltab.my.editprofile.ProfileEditViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.my.setting.ChannelLeaveViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.my.specialmessage.SpecialMessageListFragment;
import com.naver.vapp.ui.channeltab.my.specialmessage.SpecialMessageListFragment_MembersInjector;
import com.naver.vapp.ui.channeltab.my.specialmessage.end.SpecialMessageFragment;
import com.naver.vapp.ui.channeltab.my.specialmessage.end.SpecialMessageFragment_MembersInjector;
import com.naver.vapp.ui.channeltab.schedule.ScheduleRepository;
import com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailFragment;
import com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailFragment_MembersInjector;
import com.naver.vapp.ui.channeltab.schedule.post.PostScheduleViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.writing.WritingCommonViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.writing.WritingRepository;
import com.naver.vapp.ui.channeltab.writing.WritingViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.writing.service.PostingViewModel_AssistedFactory;
import com.naver.vapp.ui.error.ChannelPermissionExceptionFragment;
import com.naver.vapp.ui.error.ChannelPermissionExceptionFragment_MembersInjector;
import com.naver.vapp.ui.error.ProfileDeniedViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.discover.DiscoverFragment;
import com.naver.vapp.ui.globaltab.discover.DiscoverFragment_MembersInjector;
import com.naver.vapp.ui.globaltab.discover.chart.DiscoverChartFragment;
import com.naver.vapp.ui.globaltab.discover.chart.DiscoverChartFragment_MembersInjector;
import com.naver.vapp.ui.globaltab.feed.FeedFragment;
import com.naver.vapp.ui.globaltab.more.bookmark.repository.BookmarkRepository;
import com.naver.vapp.ui.globaltab.more.purchased.PurchasesRepository;
import com.naver.vapp.ui.globaltab.more.purchased.lightstick.PurchasesLightStickViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.purchased.membership.PurchasesFanshipViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.purchased.sticker.PurchasesStickerViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.setting.DeveloperFragment;
import com.naver.vapp.ui.globaltab.more.setting.DeveloperFragment_MembersInjector;
import com.naver.vapp.ui.globaltab.more.setting.account.AccountFragment;
import com.naver.vapp.ui.globaltab.more.setting.account.AccountFragment_MembersInjector;
import com.naver.vapp.ui.globaltab.more.setting.account.PrivacyViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.setting.account.ProfileInfoViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.store.sticker.StickerFragment;
import com.naver.vapp.ui.globaltab.more.store.sticker.StickerFragment_MembersInjector;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.ProductViewModel_AssistedFactory;
import com.naver.vapp.ui.home.search.channellist.ChannelListViewModel_AssistedFactory;
import com.naver.vapp.ui.moment.V2MomentVideoFragment;
import com.naver.vapp.ui.moment.V2MomentVideoFragment_MembersInjector;
import com.naver.vapp.ui.moment.menu.MomentBottomMenu;
import com.naver.vapp.ui.moment.repository.MomentEntryRepository;
import com.naver.vapp.ui.playback.PlaybackViewModel;
import com.naver.vapp.ui.playback.PlaybackViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.VideoFragment;
import com.naver.vapp.ui.playback.VideoFragment_MembersInjector;
import com.naver.vapp.ui.playback.component.error.ErrorOverlayFragment;
import com.naver.vapp.ui.playback.component.error.ErrorOverlayFragment_MembersInjector;
import com.naver.vapp.ui.playback.component.seek.DoubleTapSeekFragment;
import com.naver.vapp.ui.playback.component.seek.DoubleTapSeekFragment_MembersInjector;
import com.naver.vapp.ui.playback.component.stick.StickDetailDialogFragment;
import com.naver.vapp.ui.playback.component.stick.StickDetailDialogFragment_MembersInjector;
import com.naver.vapp.ui.post.base.PostCommentViewModel_AssistedFactory;
import com.naver.vapp.ui.post.base.PostViewModel_AssistedFactory;
import com.naver.vapp.ui.post.comment.CommentEditFragment;
import com.naver.vapp.ui.post.comment.CommentEditFragment_MembersInjector;
import com.naver.vapp.ui.post.comment.CommentListFragment;
import com.naver.vapp.ui.post.comment.CommentListFragment_MembersInjector;
import com.naver.vapp.ui.post.common.PostEntryViewModel_AssistedFactory;
import com.naver.vapp.ui.post.event.EventFragment;
import com.naver.vapp.ui.post.event.EventFragment_MembersInjector;
import com.naver.vapp.ui.post.reply.ReplyFragment;
import com.naver.vapp.ui.post.reply.ReplyFragment_MembersInjector;
import com.naver.vapp.ui.post.starpick.StarPickFragment;
import com.naver.vapp.ui.post.starpick.StarPickFragment_MembersInjector;
import com.naver.vapp.ui.splash.SplashFragment;
import com.naver.vapp.ui.splash.SplashFragment_MembersInjector;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.MemoizedSentinel;

import javax.inject.Provider;

/**
 * Application-scoped component. Application-wide dependencies live here, and the nested
 * activity-retained, activity and fragment components reach back to it through the outer instance.
 */
public final class DaggerVApplication_HiltComponents_ApplicationC extends VApplication_HiltComponents.ApplicationC {
  private final ApplicationContextModule applicationContextModule;

  private final NetModule netModule;

  private final PlaybackApiModule playbackApiModule;

  private final SharedModule sharedModule;

  private final ManagerModule managerModule;

  private final FragmentProvidesModule fragmentProvidesModule;

  /**
   * Filled in lazily on first request. It is volatile so that a provider written by one thread is
   * visible to others. A race can at most build two equivalent providers, and the field just keeps
   * the last one written.
   */
  private volatile Provider<RxContent> rxContentProvider;

  private volatile Provider<AuthorLanguageFilterManager> authorLanguageFilterManagerProvider;


  public final class ActivityRetainedCImpl extends VApplication_HiltComponents.ActivityRetainedC {
    public final class ActivityCImpl extends VApplication_HiltComponents.ActivityC {
      /**
       * Each of these four fields starts as a MemoizedSentinel rather than null, so the check for
       * "not yet computed" stays distinct from a binding whose value is legitimately null. They
       * are volatile to support double-checked initialization.
       */
      private volatile Object memoizedInstance =new MemoizedSentinel();

      private volatile Object memoizedValue =new MemoizedSentinel();

      private volatile Object memoizedBinding =new MemoizedSentinel();

      private volatile Object memoizedObject =new MemoizedSentinel();

      /**
       * Every provider field in this component starts as null and is created on first access.
       * Reads go through a local copy so that a concurrent write cannot turn a non-null check into
       * a null return.
       */
      private volatile Provider<SplashFragment> splashFragmentProvider;

      private volatile Provider<BookmarkRepository> bookmarkRepositoryProvider;

      private volatile Provider<FeedFragment> feedFragmentProvider;

      private volatile Provider<BuyCoinViewModel_AssistedFactory> buyCoinViewModel_AssistedFactoryProvider;

      private volatile Provider<ChannelChatRepository> channelChatRepositoryProvider;

      private volatile Provider<ChannelChatRoomViewModel_AssistedFactory> channelChatRoomViewModel_AssistedFactoryProvider;

      private volatile Provider<ChannelChatViewModel_AssistedFactory> channelChatViewModel_AssistedFactoryProvider;

      private volatile Provider<ChannelHomeViewModel_AssistedFactory> channelHomeViewModel_AssistedFactoryProvider;

      private volatile Provider<ChannelJoinViewModel_AssistedFactory> channelJoinViewModel_AssistedFactoryProvider;

      private volatile Provider<ChannelLeaveViewModel_AssistedFactory> channelLeaveViewModel_AssistedFactoryProvider;

      private volatile Provider<ChannelListViewModel_AssistedFactory> channelListViewModel_AssistedFactoryProvider;

      private volatile Provider<ChannelVideoListRepository> channelVideoListRepositoryProvider;

      private volatile Provider<PlaybackViewModel_AssistedFactory> playbackViewModel_AssistedFactoryProvider;

      private volatile Provider<PostCommentViewModel_AssistedFactory> postCommentViewModel_AssistedFactoryProvider;

      private volatile Provider<PostEntryViewModel_AssistedFactory> postEntryViewModel_AssistedFactoryProvider;

      private volatile Provider<PostMoveOptionViewModel_AssistedFactory> postMoveOptionViewModel_AssistedFactoryProvider;

      private volatile Provider<PostScheduleViewModel_AssistedFactory> postScheduleViewModel_AssistedFactoryProvider;

      private volatile Provider<PostViewModel_AssistedFactory> postViewModel_AssistedFactoryProvider;

      private volatile Provider<PostingViewModel_AssistedFactory> postingViewModel_AssistedFactoryProvider;

      private volatile Provider<PrivacyViewModel_AssistedFactory> privacyViewModel_AssistedFactoryProvider;

      private volatile Provider<ProductViewModel_AssistedFactory> productViewModel_AssistedFactoryProvider;

      private volatile Provider<ProfileDeniedViewModel_AssistedFactory> profileDeniedViewModel_AssistedFactoryProvider;

      private volatile Provider<ProfileEditRepository> profileEditRepositoryProvider;

      private volatile Provider<ProfileEditViewModel_AssistedFactory> profileEditViewModel_AssistedFactoryProvider;

      private volatile Provider<ProfileInfoViewModel_AssistedFactory> profileInfoViewModel_AssistedFactoryProvider;

      private volatile Provider<PurchasesFanshipViewModel_AssistedFactory> purchasesFanshipViewModel_AssistedFactoryProvider;

      private volatile Provider<PurchasesLightStickViewModel_AssistedFactory> purchasesLightStickViewModel_AssistedFactoryProvider;

      private volatile Provider<PurchasesRepository> purchasesRepositoryProvider;

      private volatile Provider<PurchasesStickerViewModel_AssistedFactory> purchasesStickerViewModel_AssistedFactoryProvider;

      private volatile Provider<PurchasesVlivePlusViewModel_AssistedFactory> purchasesVlivePlusViewModel_AssistedFactoryProvider;

      private volatile Provider<ScheduleRepository> scheduleRepositoryProvider;

      private volatile Provider<WelcomeKitRepository> welcomeKitRepositoryProvider;

      private volatile Provider<WelcomeKitViewModel_AssistedFactory> welcomeKitViewModel_AssistedFactoryProvider;

      private volatile Provider<WritingCommonViewModel_AssistedFactory> writingCommonViewModel_AssistedFactoryProvider;

      private volatile Provider<WritingRepository> writingRepositoryProvider;

      private volatile Provider<WritingViewModel_AssistedFactory> writingViewModel_AssistedFactoryProvider;

      /**
       * The Activity this component was built for. Activity-scoped bindings that need the host
       * activity take it from here.
       */
      private final Activity activity;

      /**
       * Fragment-level component. It holds the hosting Fragment and resolves fragment bindings
       * from the enclosing activity and application components.
       */
      public final class FragmentCImpl extends VApplication_HiltComponents.FragmentC {
        /**
         * Cache for the SwitchingProvider handed out by getPlaybackViewModelProvider. It stays
         * null until first requested.
         */
        private volatile Provider<PlaybackViewModel> playbackViewModelProvider;

        private final Fragment fragment;

        /**
         * A new call to the module's factory method is made each time. Nothing is memoized here,
         * so whether the same PlaybackViewModel comes back depends on what the module does with
         * the fragment.
         */
        private PlaybackViewModel getPlaybackViewModel() {
          return FragmentProvidesModule_ProvidePlaybackViewModelFactory.providePlaybackViewModel(DaggerVApplication_HiltComponents_ApplicationC.getFragmentProvidesModule(DaggerVApplication_HiltComponents_ApplicationC.this), fragment);
        }

        /**
         * Static bridge to the private getter, so code outside this class can obtain the
         * fragment's PlaybackViewModel without access to the private method.
         */
        public static PlaybackViewModel accessPlaybackViewModel(FragmentCImpl impl) {
          return impl.getPlaybackViewModel();
        }

        /**
         * Unscoped: a new repository is built on every call. Only the RxContent it wraps comes
         * from the application component.
         */
        private MomentEntryRepository getMomentEntryRepository() {
          return new MomentEntryRepository(DaggerVApplication_HiltComponents_ApplicationC.getRxContent(DaggerVApplication_HiltComponents_ApplicationC.this));
        }

        /**
         * Unscoped and built fresh on every call, with the application Context rather than the
         * activity. This keeps the menu from holding the activity.
         */
        private MomentBottomMenu getMomentBottomMenu() {
          return new MomentBottomMenu(ApplicationContextModule_ProvideContextFactory.c(DaggerVApplication_HiltComponents_ApplicationC.getApplicationContextModule(DaggerVApplication_HiltComponents_ApplicationC.this)));
        }

        // Created lazily on first use.
        private Provider<PlaybackViewModel> getPlaybackViewModelProvider() {
          // The field is copied to a local first. After this point only the local is read, so the
          // value returned is the same one that was checked for null.
          Provider<PlaybackViewModel> provider = playbackViewModelProvider;
          if (provider == null) {
            // Index 0 selects the PlaybackViewModel branch inside SwitchingProvider. The index
            // must match the case that SwitchingProvider handles for this binding.
            provider = new SwitchingProvider<>(0);
            playbackViewModelProvider = provider;
          }
          return provider;
        }

        private PlayerLoader getPlayerLoader() {
          // A new PlayerLoader is built on each call. Its PlaybackApi and watched-video manager
          // come from the application component, so separate loaders share those collaborators.
          return new PlayerLoader(DaggerVApplication_HiltComponents_ApplicationC.playbackApi(DaggerVApplication_HiltComponents_ApplicationC.this), DaggerVApplication_HiltComponents_ApplicationC.watchedVideoManager(DaggerVApplication_HiltComponents_ApplicationC.this));
        }

        private ViewModelProvider.Factory getViewModelFactory() {
          // The factory combines this fragment, the Application and the activity's map of assisted
          // ViewModel factories. ViewModels created through it therefore see activity-level
          // factories, not fragment-scoped ones.
          return ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory.provideFactory(fragment, ApplicationContextModule_ProvideApplicationFactory.c(DaggerVApplication_HiltComponents_ApplicationC.getApplicationContextModule(DaggerVApplication_HiltComponents_ApplicationC.this)), ActivityCImpl.getViewModelFactories(ActivityCImpl.this));
        }

        @CanIgnoreReturnValue
        private AccountFragment injectAccountFragment(AccountFragment instance) {
          AccountFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.provideNavigator(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private ChannelPermissionExceptionFragment injectChannelPermissionExceptionFragment(
            ChannelPermissionExceptionFragment instance) {
          // Receives the activity's playback context, so every fragment in the same activity gets
          // that activity's context, not one of its own.
          ChannelPermissionExceptionFragment_MembersInjector.injectPc(instance, ActivityCImpl.this.getPlaybackContext());
          return instance;
        }

        @CanIgnoreReturnValue
        private ChannelTabFragment injectChannelTabFragment(ChannelTabFragment instance) {
          // Receives the application Context, not the activity. The fragment can keep it beyond
          // the activity's lifetime.
          ChannelTabFragment_MembersInjector.setAppContext(instance, ApplicationContextModule_ProvideContextFactory.c(DaggerVApplication_HiltComponents_ApplicationC.getApplicationContextModule(DaggerVApplication_HiltComponents_ApplicationC.this)));
          ChannelTabFragment_MembersInjector.setNavigator(instance, ActivityCImpl.provideNavigator(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private CommentEditFragment injectCommentEditFragment(CommentEditFragment instance) {
          CommentEditFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.provideNavigator(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private CommentListFragment injectCommentListFragment(CommentListFragment instance) {
          CommentListFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.provideNavigator(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private DeveloperFragment injectDeveloperFragment(DeveloperFragment instance) {
          // Both managers come from the application component, so this fragment works on the same
          // instances the rest of the app uses.
          DeveloperFragment_MembersInjector.injectNoticesDBManager(instance, DaggerVApplication_HiltComponents_ApplicationC.noticesDBManager(DaggerVApplication_HiltComponents_ApplicationC.this));
          DeveloperFragment_MembersInjector.injectPlayerManager(instance, DaggerVApplication_HiltComponents_ApplicationC.playerManager(DaggerVApplication_HiltComponents_ApplicationC.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private DiscoverChartFragment injectDiscoverChartFragment(DiscoverChartFragment instance) {
          DiscoverChartFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.provideNavigator(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private DiscoverFragment injectDiscoverFragment(DiscoverFragment instance) {
          DiscoverFragment_MembersInjector.injectPlayerManager(instance, DaggerVApplication_HiltComponents_ApplicationC.playerManager(DaggerVApplication_HiltComponents_ApplicationC.this));
          DiscoverFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.provideNavigator(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private DoubleTapSeekFragment injectDoubleTapSeekFragment(DoubleTapSeekFragment instance) {
          DoubleTapSeekFragment_MembersInjector.injectPc(instance, ActivityCImpl.this.getPlaybackContext());
          return instance;
        }

        @CanIgnoreReturnValue
        private ErrorOverlayFragment injectErrorOverlayFragment(ErrorOverlayFragment instance) {
          // The navigator and playback context are activity-level, while the player manager is
          // application-level. All three are set in this fixed order before the instance is
          // returned.
          ErrorOverlayFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.provideNavigator(ActivityCImpl.this));
          ErrorOverlayFragment_MembersInjector.injectPc(instance, ActivityCImpl.this.getPlaybackContext());
          ErrorOverlayFragment_MembersInjector.injectPlayerManager(instance, DaggerVApplication_HiltComponents_ApplicationC.playerManager(DaggerVApplication_HiltComponents_ApplicationC.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private EventFragment injectEventFragment(EventFragment instance) {
          EventFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.provideNavigator(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private ReplyFragment injectReplyFragment(ReplyFragment instance) {
          ReplyFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.provideNavigator(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private ScheduleDetailFragment injectScheduleDetailFragment(ScheduleDetailFragment instance) {
          ScheduleDetailFragment_MembersInjector.injectPlayerManager(instance, DaggerVApplication_HiltComponents_ApplicationC.playerManager(DaggerVApplication_HiltComponents_ApplicationC.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private SpecialMessageFragment injectSpecialMessageFragment(SpecialMessageFragment instance) {
          SpecialMessageFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.provideNavigator(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private SpecialMessageListFragment injectSpecialMessageListFragment(
            SpecialMessageListFragment instance) {
          SpecialMessageListFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.provideNavigator(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private SplashFragment injectSplashFragment(SplashFragment instance) {
          SplashFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.provideNavigator(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private StarPickFragment injectStarPickFragment(StarPickFragment instance) {
          StarPickFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.provideNavigator(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private StickDetailDialogFragment injectStickDetailDialogFragment(
            StickDetailDialogFragment instance) {
          StickDetailDialogFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.provideNavigator(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private StickerFragment injectStickerFragment(StickerFragment instance) {
          StickerFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.provideNavigator(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private V2MomentVideoFragment injectV2MomentVideoFragment(V2MomentVideoFragment instance) {
          V2MomentVideoFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.provideNavigator(ActivityCImpl.this));
          // Unlike the other dependencies here, the PlayerLoader is built fresh for each
          // injection, so two V2MomentVideoFragment instances never share a loader.
          V2MomentVideoFragment_MembersInjector.injectPlayerLoader(instance, getPlayerLoader());
          return instance;
        }

        @CanIgnoreReturnValue
        private VideoFragment injectVideoFragment(VideoFragment instance) {
          // The four fields are set in this order. Stick, player and light-stick managers come
          // from the application component, and the playback context comes from the hosting
          // activity.
          VideoFragment_MembersInjector.injectStickManager(instance, DaggerVApplication_HiltComponents_ApplicationC.stickManager(DaggerVApplication_HiltComponents_ApplicationC.this));
          VideoFragment_MembersInjector.injectPc(instance, ActivityCImpl.this.getPlaybackContext());
          VideoFragment_MembersInjector.injectPlayerManager(instance, DaggerVApplication_HiltComponents_ApplicationC.playerManager(DaggerVApplication_HiltComponents_ApplicationC.this));
          VideoFragment_MembersInjector.injectRealLightStickManager(instance, DaggerVApplication_HiltComponents_ApplicationC.realLightStickManager(DaggerVApplication_HiltComponents_ApplicationC.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private CelebStoreFragment injectCelebStoreFragment(CelebStoreFragment instance) {
          // Uses a setter-style injector, as ChannelTabFragment does, where the other fragments
          // use inject-style methods. The navigator is still the activity's.
          CelebStoreFragment_MembersInjector.setNavigator(instance, ActivityCImpl.provideNavigator(ActivityCImpl.this));
          return instance;
        }
      }
    }
  }
}
