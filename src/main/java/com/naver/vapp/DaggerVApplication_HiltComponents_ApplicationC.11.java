package com.naver.vapp;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.naver.vapp.base.player.PlaybackApi;
import com.naver.vapp.base.widget.footer.StoreFooterViewModel_AssistedFactory;
import com.naver.vapp.di.AppProvidesModule;
import com.naver.vapp.di.ManagerModule;
import com.naver.vapp.di.NetModule;
import com.naver.vapp.di.PlaybackApiModule;
import com.naver.vapp.di.ViewWithFragmentModule;
import com.naver.vapp.shared.api.managers.InitManager;
import com.naver.vapp.shared.di.SharedModule;
import com.naver.vapp.shared.manager.ChatDBManager;
import com.naver.vapp.shared.manager.NoticesDBManager;
import com.naver.vapp.shared.manager.StickManager;
import com.naver.vapp.ui.channeltab.channelhome.ChannelHomeFragment;
import com.naver.vapp.ui.channeltab.channelhome.ChannelHomeRepository;
import com.naver.vapp.ui.channeltab.channelhome.about.ChannelAboutViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.board.drawer.BoardDrawerViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.board.drawer.LiveSettingRepository;
import com.naver.vapp.ui.channeltab.channelhome.board.repository.BoardRepository;
import com.naver.vapp.ui.channeltab.channelhome.join.ChannelJoinViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.join.ChannelJoinViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.fanshipplus.MyFanshipRepository;
import com.naver.vapp.ui.channeltab.fanshipplus.MyFanshipViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.fanshipplus.MyFanshipViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.confirm.ConfirmApplicationRepository;
import com.naver.vapp.ui.channeltab.my.ChannelMyFragment;
import com.naver.vapp.ui.channeltab.my.ChannelMyRepository;
import com.naver.vapp.ui.channeltab.my.ChannelMyViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.my.setting.ChannelLeaveRepository;
import com.naver.vapp.ui.channeltab.my.setting.ChannelLeaveViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.my.setting.ChannelLeaveViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.my.setting.ChannelMySettingRepository;
import com.naver.vapp.ui.channeltab.my.setting.ChannelMySettingViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.writing.WritingViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.writing.WritingViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.writing.service.PostingViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.writing.service.PostingViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.writing.shareoption.ShareOptionsViewModel_AssistedFactory;
import com.naver.vapp.ui.delivery.DeliveryCommonViewModel_AssistedFactory;
import com.naver.vapp.ui.delivery.DeliveryRepository;
import com.naver.vapp.ui.globaltab.discover.DiscoverRepository;
import com.naver.vapp.ui.globaltab.discover.DiscoverViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.feed.FeedFragment;
import com.naver.vapp.ui.globaltab.feed.FeedFragment_MembersInjector;
import com.naver.vapp.ui.globaltab.feed.guesthome.GuestHome;
import com.naver.vapp.ui.globaltab.more.mymoment.MyMomentPageViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.mymoment.MyMomentPageViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.globaltab.more.notice.NoticeRedDotViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.notice.NoticeViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.setting.SettingsViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.setting.SettingsViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.globaltab.more.setting.account.AccountViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.store.stick.StickViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.store.sticker.StickerViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.store.sticker.download.ui.StickerDownloadViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.ProductFragment;
import com.naver.vapp.ui.home.ConfigurationState;
import com.naver.vapp.ui.home.GlobalViewModel_AssistedFactory;
import com.naver.vapp.ui.home.GlobalViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.home.HomeActivity;
import com.naver.vapp.ui.home.HomeActivity_MembersInjector;
import com.naver.vapp.ui.home.search.channellist.ChannelListRepository;
import com.naver.vapp.ui.home.search.tagend.TagEndViewModel_AssistedFactory;
import com.naver.vapp.ui.login.SnsLoginGraphViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.PlaybackEvent;
import com.naver.vapp.ui.playback.component.PIPOverlayViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.component.chat.PlaybackChatViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.component.stick.StickDetailViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.component.stick.StickListViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.repository.PlaybackRepository;
import com.naver.vapp.ui.playback.viewmodel.LikeOverlayViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.viewmodel.LikeOverlayViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.playback.viewmodel.PlaybackInfoViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.widget.BadgeViewModel_AssistedFactory;
import com.naver.vapp.ui.post.base.PostViewModel_AssistedFactory;
import com.naver.vapp.ui.post.base.PostViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.post.comment.CommentEditRepository;
import com.naver.vapp.ui.post.comment.CommentEditViewModel_AssistedFactory;
import com.naver.vapp.ui.post.comment.CommentListViewModel_AssistedFactory;
import com.naver.vapp.ui.post.comment.CommentRepository;
import com.naver.vapp.ui.post.comment.CommentViewModel_AssistedFactory;
import com.naver.vapp.ui.post.comment.CommentViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.post.starpick.StarEmotionViewModel_AssistedFactory;
import com.naver.vapp.ui.splash.SplashFragment;
import dagger.internal.MemoizedSentinel;

import javax.inject.Provider;

// Generated dependency-injection component. This section holds activity-scoped factory,
// repository and members-injection code.
public final class DaggerVApplication_HiltComponents_ApplicationC extends VApplication_HiltComponents.ApplicationC {
  /**
   * Each of these provider fields starts null and is filled on first request by its getter. They
   * are volatile so a provider stored by one thread is seen by others without a lock.
   */
  private volatile Provider<ChatDBManager> chatDBManagerProvider;
  private volatile Provider<NoticesDBManager> noticesDBManagerProvider;
  private volatile Provider<InitManager> initManagerProvider;
  private volatile Provider<StickManager> stickManagerProvider;
  private volatile Provider<PlaybackApi> playbackApiProvider;
  /**
   * A MemoizedSentinel, not null, marks a value as not yet computed, so a computed null can still
   * be cached and told apart from "never built".
   */
  private volatile Object singletonInstance = new MemoizedSentinel();
  private volatile Object singletonValue = new MemoizedSentinel();
  private final ManagerModule managerModule;
  private final NetModule netModule;
  private final SharedModule sharedModule;
  private final PlaybackApiModule playbackApiModule;
  private final AppProvidesModule appProvidesModule;
  private final ViewWithFragmentModule viewWithFragmentModule;

  /**
   * Inner classes let activity-level code reach the application component's modules and providers
   * through the outer instance, with no extra wiring.
   */
  public final class ActivityRetainedCImpl extends VApplication_HiltComponents.ActivityRetainedC {

    /**
     * Activity-scoped part of the graph. Its cached providers live as long as this instance, so
     * each activity gets its own set and none leak into another activity.
     */
    public final class ActivityCImpl extends VApplication_HiltComponents.ActivityC {
      private volatile Provider<ChannelAboutViewModel_AssistedFactory> channelAboutViewModelFactory;
      private volatile Provider<ChannelHomeRepository> channelHomeRepository;
      private volatile Provider<WritingViewModel_AssistedFactory> writingViewModelFactory;
      private volatile Provider<PostViewModel_AssistedFactory> postViewModelFactory;
      private volatile Provider<ConfigurationState> configurationState;
      private volatile Provider<PostingViewModel_AssistedFactory> postingViewModelFactory;
      private volatile Provider<ChannelJoinViewModel_AssistedFactory> channelJoinViewModelFactory;
      private volatile Provider<ChannelLeaveRepository> channelLeaveRepository;
      private volatile Provider<ChannelLeaveViewModel_AssistedFactory> channelLeaveViewModelFactory;
      private volatile Provider<ChannelListRepository> channelListRepository;
      private volatile Provider<GlobalViewModel_AssistedFactory> globalViewModelFactory;
      private volatile Provider<LikeOverlayViewModel_AssistedFactory> likeOverlayViewModelFactory;
      private volatile Provider<SplashFragment> splashFragmentProvider;
      private volatile Provider<FeedFragment> feedFragmentProvider;
      private volatile Provider<ChannelHomeFragment> channelHomeFragment;
      private volatile Provider<ChannelMyFragment> channelMyFragment;
      private volatile Provider<ProductFragment> productFragmentProvider;
      private volatile Provider<MyFanshipRepository> myFanshipRepository;
      private volatile Provider<MyFanshipViewModel_AssistedFactory> myFanshipViewModelFactory;
      private volatile Provider<SettingsViewModel_AssistedFactory> settingsViewModelFactory;
      private volatile Provider<ShareOptionsViewModel_AssistedFactory> shareOptionsViewModelFactory;
      private volatile Provider<SnsLoginGraphViewModel_AssistedFactory> snsLoginGraphViewModelFactory;
      private volatile Provider<CommentViewModel_AssistedFactory> commentViewModelAssistedFactory;
      private volatile Provider<AccountViewModel_AssistedFactory> accountViewModelFactory;
      private volatile Provider<PlaybackChatViewModel_AssistedFactory> playbackChatViewModelFactory;
      private volatile Provider<StarEmotionViewModel_AssistedFactory> starEmotionViewModelFactory;
      private volatile Provider<BadgeViewModel_AssistedFactory> badgeViewModelFactory;
      private volatile Provider<DeliveryRepository> deliveryRepository;
      private volatile Provider<PlaybackRepository> playbackRepository;
      private volatile Provider<StickDetailViewModel_AssistedFactory> stickDetailViewModelFactory;
      private volatile Provider<LiveSettingRepository> liveSettingRepository;
      private volatile Provider<DeliveryCommonViewModel_AssistedFactory> deliveryCommonViewModelFactory;
      private volatile Provider<StickListViewModel_AssistedFactory> stickListViewModelFactory;
      private volatile Provider<BoardDrawerViewModel_AssistedFactory> boardDrawerViewModelFactory;
      private volatile Provider<DiscoverRepository> discoverRepository;
      private volatile Provider<PlaybackEvent> playbackEvent;
      private volatile Provider<StickViewModel_AssistedFactory> stickViewModelFactory;
      private volatile Provider<BoardRepository> boardRepository;
      private volatile Provider<DiscoverViewModel_AssistedFactory> discoverViewModelFactory;
      private volatile Provider<PlaybackInfoViewModel_AssistedFactory> playbackInfoViewModelFactory;
      private volatile Provider<StickerDownloadViewModel_AssistedFactory> stickerDownloadViewModelFactory;
      /**
       * These four slots share the sentinel rule of the outer component. A slot holds the sentinel
       * until its value is first computed.
       */
      private volatile Object activityInstance = new MemoizedSentinel();
      private volatile Object activityValue = new MemoizedSentinel();
      private volatile Object activityObject = new MemoizedSentinel();
      private volatile Object activityBinding = new MemoizedSentinel();

      /**
       * The static "Of" accessors take the instance explicitly so other classes can reach the
       * private creation methods. Each one just delegates, so it returns whatever the delegate
       * builds.
       */
      public static StickListViewModel_AssistedFactory stickListViewModelFactoryOf(ActivityCImpl impl) {
        return impl.createStickListViewModelFactory();
      }

      public static ChannelListRepository channelListRepositoryOf(ActivityCImpl impl) {
        return impl.createChannelListRepository();
      }

      /**
       * Passes a Provider rather than an instance, so the repository is only resolved when the
       * factory asks for it, not when the factory is built.
       */
      private ChannelJoinViewModel_AssistedFactory createChannelJoinViewModelFactory() {
        return ChannelJoinViewModel_AssistedFactory_Factory.newInstance(getChannelJoinRepositoryProvider());
      }

      /**
       * Comment and like repositories are passed as separate providers. The factory can resolve
       * either one on its own, in any order.
       */
      private CommentViewModel_AssistedFactory createCommentViewModelFactory() {
        return CommentViewModel_AssistedFactory_Factory.newInstance(getCommentRepositoryProvider(), getLikeRepositoryProvider());
      }

      /**
       * Mixes application-level providers, reached through the outer instance, with activity-level
       * ones. Moving a binding between the two levels changes how long the shared object lives.
       */
      private GlobalViewModel_AssistedFactory createGlobalViewModelFactory() {
        return GlobalViewModel_AssistedFactory_Factory.newInstance(
            DaggerVApplication_HiltComponents_ApplicationC.initManagerProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this),
            navigatorProvider(), playbackContextProvider(),
            DaggerVApplication_HiltComponents_ApplicationC.vPlayerManagerProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      /**
       * Lazy cache pattern. Read the volatile field once into a local so the null check and the
       * return use the same value. Two racing callers may each build a provider, and the later
       * write replaces the earlier one. The number is the key the provider is built with, and each
       * field keeps its own number, here 109.
       */
      private Provider<MyFanshipRepository> getMyFanshipRepositoryProvider() {
        Provider<MyFanshipRepository> result = myFanshipRepository;
        if (result == null) {
          result = new SwitchingProvider<>(109);
          myFanshipRepository = result;
        }
        return result;
      }

      /**
       * Like the comment factory, this takes the shared like-repository provider next to its own
       * post repository.
       */
      private PostViewModel_AssistedFactory createPostViewModelFactory() {
        return PostViewModel_AssistedFactory_Factory.newInstance(getPostRepositoryProvider(), getLikeRepositoryProvider());
      }

      /**
       * Navigator comes from this activity, while URL mapper and player manager come from the
       * application component.
       */
      private SettingsViewModel_AssistedFactory createSettingsViewModelFactory() {
        return SettingsViewModel_AssistedFactory_Factory.newInstance(navigatorProvider(),
            DaggerVApplication_HiltComponents_ApplicationC.commonUrlMapperProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this),
            DaggerVApplication_HiltComponents_ApplicationC.vPlayerManagerProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      private WritingViewModel_AssistedFactory createWritingViewModelFactory() {
        return WritingViewModel_AssistedFactory_Factory.newInstance(getWritingRepositoryProvider());
      }

      public static CommentEditViewModel_AssistedFactory commentEditViewModelFactoryOf(ActivityCImpl impl) {
        return impl.getCommentEditViewModelFactory();
      }

      public static NoticeRedDotViewModel_AssistedFactory noticeRedDotViewModelFactoryOf(ActivityCImpl impl) {
        return impl.createNoticeRedDotViewModelFactory();
      }

      public static StickViewModel_AssistedFactory stickViewModelFactoryOf(ActivityCImpl impl) {
        return impl.createStickViewModelFactory();
      }

      public static ChannelMySettingViewModel_AssistedFactory channelMySettingViewModelFactoryOf(ActivityCImpl impl) {
        return impl.createChannelMySettingFactory();
      }

      /**
       * Same cache pattern with key 33. A key must stay tied to this one binding, or the provider
       * would yield a different object.
       */
      private Provider<ChannelJoinViewModel_AssistedFactory> getChannelJoinViewModelFactoryProvider() {
        Provider<ChannelJoinViewModel_AssistedFactory> result = channelJoinViewModelFactory;
        if (result == null) {
          result = new SwitchingProvider<>(33);
          channelJoinViewModelFactory = result;
        }
        return result;
      }

      /**
       * Key 59. The field name differs from the getter, but it caches the same provider type.
       */
      private Provider<CommentViewModel_AssistedFactory> getCommentViewModelFactoryProvider() {
        Provider<CommentViewModel_AssistedFactory> result = commentViewModelAssistedFactory;
        if (result == null) {
          result = new SwitchingProvider<>(59);
          commentViewModelAssistedFactory = result;
        }
        return result;
      }

      /**
       * Key 88. The returned provider is reused on every later call for this activity.
       */
      private Provider<GlobalViewModel_AssistedFactory> getGlobalViewModelFactoryProvider() {
        Provider<GlobalViewModel_AssistedFactory> result = globalViewModelFactory;
        if (result == null) {
          result = new SwitchingProvider<>(88);
          globalViewModelFactory = result;
        }
        return result;
      }

      private MyFanshipViewModel_AssistedFactory createMyFanshipViewModelFactory() {
        return MyFanshipViewModel_AssistedFactory_Factory.newInstance(getMyFanshipRepositoryProvider());
      }

      /**
       * Key 134. Keys 134 and 135 are next to each other but belong to different factories.
       */
      private Provider<PostViewModel_AssistedFactory> getPostViewModelFactoryProvider() {
        Provider<PostViewModel_AssistedFactory> result = postViewModelFactory;
        if (result == null) {
          result = new SwitchingProvider<>(134);
          postViewModelFactory = result;
        }
        return result;
      }

      private Provider<SettingsViewModel_AssistedFactory> getSettingsViewModelFactoryProvider() {
        Provider<SettingsViewModel_AssistedFactory> result = settingsViewModelFactory;
        if (result == null) {
          result = new SwitchingProvider<>(160);
          settingsViewModelFactory = result;
        }
        return result;
      }

      private Provider<WritingViewModel_AssistedFactory> getWritingViewModelFactoryProvider() {
        Provider<WritingViewModel_AssistedFactory> result = writingViewModelFactory;
        if (result == null) {
          result = new SwitchingProvider<>(183);
          writingViewModelFactory = result;
        }
        return result;
      }

      public static CommentEditRepository commentEditRepositoryOf(ActivityCImpl impl) {
        return impl.getCommentEditRepository();
      }

      public static NoticeViewModel_AssistedFactory noticeViewModelFactoryOf(ActivityCImpl impl) {
        return impl.createNoticeFactory();
      }

      public static StickerViewModel_AssistedFactory stickerViewModelFactoryOf(ActivityCImpl impl) {
        return impl.createStickerViewModelFactory();
      }

      public static ChannelMySettingRepository channelMySettingRepositoryOf(ActivityCImpl impl) {
        return impl.createChannelMySettingRepository();
      }

      private ChannelLeaveRepository createChannelLeaveRepository() {
        return new ChannelLeaveRepository(
            DaggerVApplication_HiltComponents_ApplicationC.rxFanshipOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      /**
       * Built fresh on each call. Sharing one ConfigurationState per activity depends on going
       * through the cached provider with key 85.
       */
      private ConfigurationState createConfigurationState() {
        return new ConfigurationState(
            DaggerVApplication_HiltComponents_ApplicationC.configurationOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      /**
       * Each GuestHome gets a newly created navigator, not one shared with the activity.
       */
      private GuestHome createGuestHome() {
        return new GuestHome(createNavigator());
      }

      private Provider<MyFanshipViewModel_AssistedFactory> getMyFanshipViewModelFactoryProvider() {
        Provider<MyFanshipViewModel_AssistedFactory> result = myFanshipViewModelFactory;
        if (result == null) {
          result = new SwitchingProvider<>(108);
          myFanshipViewModelFactory = result;
        }
        return result;
      }

      /**
       * Shares the writing repository provider with the writing factory. Both factories get the
       * same provider source.
       */
      private PostingViewModel_AssistedFactory createPostingViewModelFactory() {
        return PostingViewModel_AssistedFactory_Factory.newInstance(getWritingRepositoryProvider());
      }

      private Provider<ShareOptionsViewModel_AssistedFactory> getShareOptionsViewModelFactoryProvider(
          ) {
        Provider<ShareOptionsViewModel_AssistedFactory> result = shareOptionsViewModelFactory;
        if (result == null) {
          result = new SwitchingProvider<>(161);
          shareOptionsViewModelFactory = result;
        }
        return result;
      }

      /**
       * Members are set in this order: guest home, bookmark manager, bottom menu manager. A new
       * FeedFragment member must be added here too, or it stays unset. The same instance is
       * returned, so callers may ignore the result.
       */
      @CanIgnoreReturnValue
      private FeedFragment injectFeedFragment(FeedFragment instance) {
        FeedFragment_MembersInjector.injectGuestHome(instance, createGuestHome());
        FeedFragment_MembersInjector.injectBookmarkManager(instance,
            DaggerVApplication_HiltComponents_ApplicationC.bookmarkManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this));
        FeedFragment_MembersInjector.injectBottomMenuUpdateManager(instance, getBottomMenuUpdateManager());
        return instance;
      }

      public static CommentListViewModel_AssistedFactory commentListViewModelFactoryOf(ActivityCImpl impl) {
        return impl.getCommentListViewModelFactory();
      }

      public static PIPOverlayViewModel_AssistedFactory pipOverlayViewModelFactoryOf(ActivityCImpl impl) {
        return impl.createPipOverlayFactory();
      }

      public static StoreFooterViewModel_AssistedFactory storeFooterViewModelFactoryOf(ActivityCImpl impl) {
        return impl.createStoreFooterViewModelFactory();
      }

      public static ChannelMyViewModel_AssistedFactory channelMyViewModelFactoryOf(ActivityCImpl impl) {
        return impl.createChannelMyFactory();
      }

      /**
       * Key 36 caches the repository provider used by the leave view-model factory.
       */
      private Provider<ChannelLeaveRepository> getChannelLeaveRepositoryProvider() {
        Provider<ChannelLeaveRepository> result = channelLeaveRepository;
        if (result == null) {
          result = new SwitchingProvider<>(36);
          channelLeaveRepository = result;
        }
        return result;
      }

      /**
       * Key 85. Through this provider the configuration state can be shared within the activity,
       * unlike direct calls to the create method.
       */
      private Provider<ConfigurationState> getConfigurationStateProvider() {
        Provider<ConfigurationState> result = configurationState;
        if (result == null) {
          result = new SwitchingProvider<>(85);
          configurationState = result;
        }
        return result;
      }

      /**
       * Stick manager and playback API come from the application component. The playback context
       * is activity-level.
       */
      private LikeOverlayViewModel_AssistedFactory createLikeOverlayViewModelFactory() {
        return LikeOverlayViewModel_AssistedFactory_Factory.newInstance(playbackContextProvider(),
            DaggerVApplication_HiltComponents_ApplicationC.stickManagerProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this),
            DaggerVApplication_HiltComponents_ApplicationC.playbackApiProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      /**
       * Combines the activity's moment repository and navigator with the application's player
       * manager.
       */
      private MyMomentPageViewModel_AssistedFactory createMyMomentPageViewModelFactory() {
        return MyMomentPageViewModel_AssistedFactory_Factory.newInstance(getMyMomentRepositoryProvider(), navigatorProvider(),
            DaggerVApplication_HiltComponents_ApplicationC.vPlayerManagerProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      private Provider<PostingViewModel_AssistedFactory> getPostingViewModelFactoryProvider() {
        Provider<PostingViewModel_AssistedFactory> result = postingViewModelFactory;
        if (result == null) {
          result = new SwitchingProvider<>(135);
          postingViewModelFactory = result;
        }
        return result;
      }

      private Provider<SnsLoginGraphViewModel_AssistedFactory> getSnsLoginGraphViewModelFactoryProvider(
          ) {
        Provider<SnsLoginGraphViewModel_AssistedFactory> result = snsLoginGraphViewModelFactory;
        if (result == null) {
          result = new SwitchingProvider<>(162);
          snsLoginGraphViewModelFactory = result;
        }
        return result;
      }

      /**
       * Sets every HomeActivity member before the activity uses them. The navigator is newly
       * created here, so it is not the instance handed to GuestHome. Player manager and content
       * API come from the application component.
       */
      @CanIgnoreReturnValue
      private HomeActivity injectHomeActivity(HomeActivity instance) {
        HomeActivity_MembersInjector.injectManager(instance,
            DaggerVApplication_HiltComponents_ApplicationC.initManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this));
        HomeActivity_MembersInjector.injectNavigator(instance, createNavigator());
        HomeActivity_MembersInjector.injectContentApi(instance,
            DaggerVApplication_HiltComponents_ApplicationC.rxContentOf(DaggerVApplication_HiltComponents_ApplicationC.this));
        HomeActivity_MembersInjector.injectPlaybackContext(instance, getPlaybackContext());
        HomeActivity_MembersInjector.injectBottomMenuUpdateManager(instance, getBottomMenuUpdateManager());
        HomeActivity_MembersInjector.injectSystemUiManager(instance, getSystemUiManager());
        HomeActivity_MembersInjector.injectPlayerManager(instance,
            DaggerVApplication_HiltComponents_ApplicationC.vPlayerManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this));
        return instance;
      }

      public static CommentRepository commentRepositoryOf(ActivityCImpl impl) {
        return impl.getCommentRepository();
      }

      public static PlaybackChatViewModel_AssistedFactory playbackChatViewModelFactoryOf(ActivityCImpl impl) {
        return impl.createPlaybackChatViewModelFactory();
      }

      public static TagEndViewModel_AssistedFactory tagEndViewModelFactoryOf(ActivityCImpl impl) {
        return impl.createTagEndViewModelFactory();
      }

      public static ChannelMyRepository channelMyRepositoryOf(ActivityCImpl impl) {
        return impl.createChannelMyRepository();
      }

      private ChannelLeaveViewModel_AssistedFactory createChannelLeaveViewModelFactory() {
        return ChannelLeaveViewModel_AssistedFactory_Factory.newInstance(getChannelLeaveRepositoryProvider());
      }

      /**
       * The market object is created new for each repository, next to the shared content API from
       * the application component.
       */
      private ConfirmApplicationRepository createConfirmApplicationRepository() {
        return new ConfirmApplicationRepository(
            DaggerVApplication_HiltComponents_ApplicationC.rxContentOf(DaggerVApplication_HiltComponents_ApplicationC.this),
            createMarket());
      }

      /**
       * Key 90. It is cached per activity like the other factory providers.
       */
      private Provider<LikeOverlayViewModel_AssistedFactory> getLikeOverlayViewModelFactoryProvider(
          ) {
        Provider<LikeOverlayViewModel_AssistedFactory> result = likeOverlayViewModelFactory;
        if (result == null) {
          result = new SwitchingProvider<>(90);
          likeOverlayViewModelFactory = result;
        }
        return result;
      }
    }
  }
}
