package com.naver.vapp;

import android.app.Activity;
import android.content.Context;
import androidx.hilt.lifecycle.ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory;
import androidx.lifecycle.ViewModelProvider;
import com.naver.vapp.base.navigation.PlaybackNavigator;
import com.naver.vapp.base.player.PlaybackApi;
import com.naver.vapp.di.AppProvidesModule;
import com.naver.vapp.di.NetModule;
import com.naver.vapp.di.PlaybackApiModule;
import com.naver.vapp.shared.api.managers.InitManager;
import com.naver.vapp.shared.di.SharedModule;
import com.naver.vapp.shared.manager.StickManager;
import com.naver.vapp.ui.channeltab.channelhome.ChannelHomeFragment;
import com.naver.vapp.ui.channeltab.channelhome.ChannelHomeRepository;
import com.naver.vapp.ui.channeltab.channelhome.about.ChannelAboutViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.board.BoardFragment;
import com.naver.vapp.ui.channeltab.channelhome.board.drawer.BoardDrawerViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.board.drawer.LiveSettingRepository;
import com.naver.vapp.ui.channeltab.channelhome.board.option.move.PostMoveOptionViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.board.repository.BoardRepository;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatRepository;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.chat.room.ChannelChatRoomViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.my.ChannelMyViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.my.ChannelMyViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.my.editprofile.ProfileEditViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.my.editprofile.ProfileEditViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.my.setting.ChannelMySettingRepository;
import com.naver.vapp.ui.channeltab.my.setting.ChannelMySettingViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.my.setting.ChannelMySettingViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.schedule.ScheduleRepository;
import com.naver.vapp.ui.channeltab.schedule.post.PostScheduleViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.writing.WritingCommonViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.writing.WritingViewModel_AssistedFactory;
import com.naver.vapp.ui.delivery.DeliveryRepository;
import com.naver.vapp.ui.globaltab.discover.DiscoverRepository;
import com.naver.vapp.ui.globaltab.discover.DiscoverViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.discover.DiscoverViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.globaltab.feed.FeedFragment;
import com.naver.vapp.ui.globaltab.feed.FeedViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.feed.guesthome.GuestHome;
import com.naver.vapp.ui.globaltab.feed.repository.FeedRepository;
import com.naver.vapp.ui.globaltab.more.following.FollowingRepository;
import com.naver.vapp.ui.globaltab.more.following.FollowingViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.notice.NoticeRedDotViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.notice.NoticeViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.notice.NoticeViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.globaltab.more.purchased.membership.PurchasesFanshipViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.purchased.membership.PurchasesFanshipViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.globaltab.more.setting.account.AccountViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.setting.account.ProfileInfoViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.setting.account.ProfileInfoViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.home.FeedLazyRequest_AssistedFactory;
import com.naver.vapp.ui.home.search.channellist.ChannelListRepository;
import com.naver.vapp.ui.home.search.channellist.ChannelListViewModel_AssistedFactory;
import com.naver.vapp.ui.live.fragments.LiveBroadcastFragment;
import com.naver.vapp.ui.live.fragments.LiveEndViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.component.PIPOverlayViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.component.PIPOverlayViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.playback.component.chat.LiveHistoryChatRepository;
import com.naver.vapp.ui.playback.component.chat.LiveHistoryChatViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.component.chat.LiveHistoryChatViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.playback.component.error.ErrorOverlayViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.component.stick.StickDetailViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.component.stick.StickDetailViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.playback.menu.PlaybackBottomMenu;
import com.naver.vapp.ui.post.base.PostViewModel_AssistedFactory;
import com.naver.vapp.ui.post.common.PostEntryRepository;
import com.naver.vapp.ui.post.common.PostEntryViewModel_AssistedFactory;
import com.naver.vapp.ui.post.event.EventRepository;
import com.naver.vapp.ui.post.event.EventViewModel_AssistedFactory;
import com.naver.vapp.ui.post.starpick.StarEmotionViewModel_AssistedFactory;
import com.naver.vapp.ui.post.starpick.StarEmotionViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.splash.SplashFragment;
import com.naver.vapp.ui.splash.SplashViewModel_AssistedFactory;
import com.naver.vapp.ui.splash.SplashViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.successive.essential.EssentialViewModel_AssistedFactory;
import com.naver.vapp.ui.successive.essential.parent.EssentialParentViewModel_AssistedFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.MemoizedSentinel;

import javax.inject.Provider;

/**
 * Root component for the application scope: it holds the modules and the app-wide providers, and
 * nests the activity-retained and activity components so they can reach its private state through
 * the static accessors.
 */
public final class DaggerVApplication_HiltComponents_ApplicationC extends VApplication_HiltComponents.ApplicationC {
    /**
     * Each provider field starts null and is filled on first use. Volatile makes a written
     * provider visible to other threads without holding a lock.
     */
    private volatile Provider<Context> contextProvider;
    private volatile Provider<InitManager> initManagerProvider;
    private volatile Provider<StickManager> stickManagerProvider;
    private volatile Provider<PlaybackApi> playbackApiProvider;
    /**
     * A MemoizedSentinel marks "not computed yet". Null can't serve as the marker, because null
     * may be a legitimate cached value. Any check against this field must compare with the
     * sentinel type, not with null.
     */
    private volatile Object cachedInstance = new MemoizedSentinel();
    private volatile Object cachedDependency = new MemoizedSentinel();
    /**
     * The modules are final and set once at construction. Every factory below that needs the
     * application context or an API reads them through this instance.
     */
    private final ApplicationContextModule applicationContextModule;
    private final NetModule netModule;
    private final SharedModule sharedModule;
    private final PlaybackApiModule playbackApiModule;
    private final AppProvidesModule appProvidesModule;

    /**
     * Lives as long as retained activity state and is nested so it can reach the enclosing
     * application component's fields.
     */
    public final class ActivityRetainedCImpl extends VApplication_HiltComponents.ActivityRetainedC {

        /**
         * Per-activity component. Its providers and memo fields are scoped to one Activity
         * instance, and nothing here is shared across activities.
         */
        public final class ActivityCImpl extends VApplication_HiltComponents.ActivityC {
            private volatile Provider<ChannelAboutViewModel_AssistedFactory> channelAboutViewModelFactory;
            private volatile Provider<FeedLazyRequest_AssistedFactory> feedLazyRequestFactory;
            private volatile Provider<PostEntryViewModel_AssistedFactory> postEntryViewModelFactory;
            private volatile Provider<WritingCommonViewModel_AssistedFactory> writingCommonViewModelFactory;
            private volatile Provider<ChannelHomeRepository> channelHomeRepository;
            private volatile Provider<FeedRepository> feedRepository;
            private volatile Provider<PostMoveOptionViewModel_AssistedFactory> postMoveOptionViewModelFactory;
            private volatile Provider<WritingViewModel_AssistedFactory> writingViewModelFactory;
            private volatile Provider<ChannelChatRoomViewModel_AssistedFactory> channelChatRoomViewModelFactory;
            private volatile Provider<FeedViewModel_AssistedFactory> feedViewModelFactory;
            private volatile Provider<ScheduleRepository> scheduleRepository;
            private volatile Provider<ChannelChatRepository> channelChatRepository;
            private volatile Provider<FollowingRepository> followingRepository;
            private volatile Provider<PostScheduleViewModel_AssistedFactory> postScheduleViewModelFactory;
            private volatile Provider<ChannelChatViewModel_AssistedFactory> channelChatViewModelFactory;
            private volatile Provider<FollowingViewModel_AssistedFactory> followingViewModelFactory;
            private volatile Provider<PostViewModel_AssistedFactory> postViewModelFactory;
            private volatile Provider<ChannelListRepository> channelListRepository;
            private volatile Provider<ChannelListViewModel_AssistedFactory> channelListViewModelFactory;
            private volatile Provider<ChannelMySettingRepository> channelMySettingRepository;
            private volatile Provider<ProfileEditViewModel_AssistedFactory> profileEditViewModelFactory;
            private volatile Provider<ChannelMySettingViewModel_AssistedFactory> channelMySettingViewModelFactory;
            private volatile Provider<ProfileInfoViewModel_AssistedFactory> profileInfoViewModelFactory;
            private volatile Provider<LiveEndViewModel_AssistedFactory> liveEndViewModelFactory;
            private volatile Provider<LiveHistoryChatRepository> liveHistoryChatRepository;
            private volatile Provider<LiveHistoryChatViewModel_AssistedFactory> liveHistoryChatViewModelFactory;
            private volatile Provider<SplashFragment> splashFragmentProvider;
            private volatile Provider<FeedFragment> feedFragmentProvider;
            private volatile Provider<ChannelHomeFragment> channelHomeFragment;
            private volatile Provider<BoardFragment> boardFragment;
            private volatile Provider<LiveBroadcastFragment> liveBroadcastFragment;
            private volatile Provider<AccountViewModel_AssistedFactory> accountViewModelFactory;
            private volatile Provider<NoticeRedDotViewModel_AssistedFactory> noticeRedDotViewModelFactory;
            private volatile Provider<NoticeViewModel_AssistedFactory> noticeViewModelFactory;
            private volatile Provider<PIPOverlayViewModel_AssistedFactory> pipOverlayViewModelFactory;
            private volatile Provider<SplashViewModel_AssistedFactory> splashViewModelFactory;
            private volatile Provider<StarEmotionViewModel_AssistedFactory> starEmotionViewModelFactory;
            private volatile Provider<DeliveryRepository> deliveryRepository;
            private volatile Provider<LiveSettingRepository> liveSettingRepository;
            private volatile Provider<BoardDrawerViewModel_AssistedFactory> boardDrawerViewModelFactory;
            private volatile Provider<DiscoverRepository> discoverRepository;
            private volatile Provider<BoardRepository> boardRepository;
            /**
             * Same sentinel convention as the application component: compare with
             * MemoizedSentinel, never with null, to tell whether a value has been computed.
             */
            private volatile Object memoizedInstance = new MemoizedSentinel();
            private volatile Object memoizedDependency = new MemoizedSentinel();
            /**
             * The activity this component serves. It is passed into the ViewModel factory, so it
             * must be the live activity, not the application.
             */
            private final Activity activity;

            private ProfileEditViewModel_AssistedFactory createProfileEditFactory() {
                return ProfileEditViewModel_AssistedFactory_Factory.c(profileEditRepositoryProvider());
            }

            /**
             * Lazy provider pattern used throughout. It reads the volatile field once into a
             * local, creates a SwitchingProvider on a miss, then publishes it. Two threads racing
             * here can each create a provider, and the later write replaces the earlier one. The
             * integer only selects which binding the switching provider builds, so each id must
             * stay unique and match that provider's dispatch.
             */
            private Provider<SplashFragment> lazySplashFragment() {
                Provider splashFragmentProvider = this.splashFragmentProvider;
                if (splashFragmentProvider == null) {
                    splashFragmentProvider = new SwitchingProvider<>(0);
                    this.splashFragmentProvider = splashFragmentProvider;
                }
                return splashFragmentProvider;
            }

            // Static accessors let the switching provider reach the private factory methods.
            public static ErrorOverlayViewModel_AssistedFactory errorOverlayFactoryOf(
                    ActivityCImpl impl) {
                return impl.createErrorOverlayViewModelFactory();
            }

            public static PlaybackBottomMenu playbackBottomMenuOf(ActivityCImpl impl) {
                return impl.createPlaybackBottomMenu();
            }

            public static GuestHome guestHomeOf(ActivityCImpl impl) {
                return impl.createGuestHome();
            }

            /**
             * Same check-then-publish pattern. Id 15 must keep mapping to the board drawer
             * factory.
             */
            private Provider<BoardDrawerViewModel_AssistedFactory> lazyBoardDrawerFactory() {
                Provider boardDrawerViewModelFactory = this.boardDrawerViewModelFactory;
                if (boardDrawerViewModelFactory == null) {
                    boardDrawerViewModelFactory = new SwitchingProvider<>(15);
                    this.boardDrawerViewModelFactory = boardDrawerViewModelFactory;
                }
                return boardDrawerViewModelFactory;
            }

            private ChannelMySettingRepository createChannelMySettingRepository() {
                // The repository gets its API through the enclosing application component, so
                // every activity's repository uses the app-wide API instance rather than an
                // activity-local one.
                return new ChannelMySettingRepository(DaggerVApplication_HiltComponents_ApplicationC.channelApiOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

            private DeliveryRepository createDeliveryRepository() {
                return new DeliveryRepository(DaggerVApplication_HiltComponents_ApplicationC.globalApiOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

            private Provider<LiveEndViewModel_AssistedFactory> lazyLiveEndFactory() {
                Provider liveEndViewModelFactory = this.liveEndViewModelFactory;
                if (liveEndViewModelFactory == null) {
                    liveEndViewModelFactory = new SwitchingProvider<>(93);
                    this.liveEndViewModelFactory = liveEndViewModelFactory;
                }
                return liveEndViewModelFactory;
            }

            private Provider<NoticeRedDotViewModel_AssistedFactory> lazyNoticeRedDotFactory() {
                Provider noticeRedDotViewModelFactory = this.noticeRedDotViewModelFactory;
                if (noticeRedDotViewModelFactory == null) {
                    noticeRedDotViewModelFactory = new SwitchingProvider<>(114);
                    this.noticeRedDotViewModelFactory = noticeRedDotViewModelFactory;
                }
                return noticeRedDotViewModelFactory;
            }

            private Provider<ProfileEditViewModel_AssistedFactory> lazyProfileEditFactory() {
                Provider profileEditViewModelFactory = this.profileEditViewModelFactory;
                if (profileEditViewModelFactory == null) {
                    profileEditViewModelFactory = new SwitchingProvider<>(141);
                    this.profileEditViewModelFactory = profileEditViewModelFactory;
                }
                return profileEditViewModelFactory;
            }

            private SplashViewModel_AssistedFactory createSplashFactory() {
                // The splash factory receives the InitManager provider itself, not an instance, so
                // the manager is resolved only when the factory asks for it.
                return SplashViewModel_AssistedFactory_Factory.c(DaggerVApplication_HiltComponents_ApplicationC.initManagerProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

            public static EssentialParentViewModel_AssistedFactory essentialParentFactoryOf(
                    ActivityCImpl impl) {
                return impl.createEssentialParentViewModelFactory();
            }

            public static PostEntryViewModel_AssistedFactory postEntryFactoryOf(ActivityCImpl impl) {
                return impl.createPostEntryViewModelFactory();
            }

            public static PlaybackNavigator playbackNavigatorOf(ActivityCImpl impl) {
                return impl.getPlaybackNavigator();
            }

            private BoardFragment createBoardFragment() {
                // Each call builds a new fragment with a fresh navigator. Callers that need one
                // instance must cache it themselves or go through lazyBoardFragment.
                return new BoardFragment(createNavigator());
            }

            private Provider<ChannelMySettingRepository> lazyChannelMySettingRepository() {
                Provider channelMySettingRepository = this.channelMySettingRepository;
                if (channelMySettingRepository == null) {
                    channelMySettingRepository = new SwitchingProvider<>(40);
                    this.channelMySettingRepository = channelMySettingRepository;
                }
                return channelMySettingRepository;
            }

            private Provider<DeliveryRepository> lazyDeliveryRepository() {
                Provider deliveryRepository = this.deliveryRepository;
                if (deliveryRepository == null) {
                    deliveryRepository = new SwitchingProvider<>(67);
                    this.deliveryRepository = deliveryRepository;
                }
                return deliveryRepository;
            }

            private LiveHistoryChatRepository createLiveHistoryChatRepository() {
                // This uses the application context from ApplicationContextModule, not the
                // activity, so the repository does not hold the activity alive beyond its
                // lifetime.
                return new LiveHistoryChatRepository(ApplicationContextModule_ProvideContextFactory.c(DaggerVApplication_HiltComponents_ApplicationC.applicationContextModuleOf(DaggerVApplication_HiltComponents_ApplicationC.this)));
            }

            private NoticeViewModel_AssistedFactory createNoticeFactory() {
                // Passing the context provider rather than a Context defers the lookup until the
                // factory needs it.
                return NoticeViewModel_AssistedFactory_Factory.c(DaggerVApplication_HiltComponents_ApplicationC.contextProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

            private ProfileInfoViewModel_AssistedFactory createProfileInfoFactory() {
                return ProfileInfoViewModel_AssistedFactory_Factory.c(DaggerVApplication_HiltComponents_ApplicationC.contextProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

            private Provider<SplashViewModel_AssistedFactory> lazySplashFactory() {
                Provider splashViewModelFactory = this.splashViewModelFactory;
                if (splashViewModelFactory == null) {
                    splashViewModelFactory = new SwitchingProvider<>(167);
                    this.splashViewModelFactory = splashViewModelFactory;
                }
                return splashViewModelFactory;
            }

            public static EssentialViewModel_AssistedFactory essentialFactoryOf(ActivityCImpl impl) {
                return impl.createEssentialViewModelFactory();
            }

            public static PostEntryRepository postEntryRepositoryOf(ActivityCImpl impl) {
                return impl.createPostEntryRepository();
            }

            public static SplashFragment splashFragmentOf(ActivityCImpl impl) {
                return impl.createSplashFragment();
            }

            private Provider<BoardFragment> lazyBoardFragment() {
                Provider boardFragment = this.boardFragment;
                if (boardFragment == null) {
                    boardFragment = new SwitchingProvider<>(5);
                    this.boardFragment = boardFragment;
                }
                return boardFragment;
            }

            private ChannelMySettingViewModel_AssistedFactory createChannelMySettingFactory() {
                // This factory takes the lazy repository provider, so the repository is built only
                // when a ViewModel actually requests it.
                return ChannelMySettingViewModel_AssistedFactory_Factory.c(lazyChannelMySettingRepository());
            }

            private DiscoverRepository createDiscoverRepository() {
                return new DiscoverRepository(DaggerVApplication_HiltComponents_ApplicationC.globalApiOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

            private Provider<LiveHistoryChatRepository> lazyLiveHistoryChatRepository() {
                Provider liveHistoryChatRepository = this.liveHistoryChatRepository;
                if (liveHistoryChatRepository == null) {
                    liveHistoryChatRepository = new SwitchingProvider<>(95);
                    this.liveHistoryChatRepository = liveHistoryChatRepository;
                }
                return liveHistoryChatRepository;
            }

            private Provider<NoticeViewModel_AssistedFactory> lazyNoticeFactory() {
                Provider noticeViewModelFactory = this.noticeViewModelFactory;
                if (noticeViewModelFactory == null) {
                    noticeViewModelFactory = new SwitchingProvider<>(115);
                    this.noticeViewModelFactory = noticeViewModelFactory;
                }
                return noticeViewModelFactory;
            }

            private Provider<ProfileInfoViewModel_AssistedFactory> lazyProfileInfoFactory() {
                Provider profileInfoViewModelFactory = this.profileInfoViewModelFactory;
                if (profileInfoViewModelFactory == null) {
                    profileInfoViewModelFactory = new SwitchingProvider<>(143);
                    this.profileInfoViewModelFactory = profileInfoViewModelFactory;
                }
                return profileInfoViewModelFactory;
            }

            private StarEmotionViewModel_AssistedFactory createStarEmotionFactory() {
                return StarEmotionViewModel_AssistedFactory_Factory.c(postRepositoryProvider());
            }

            public static EventViewModel_AssistedFactory eventFactoryOf(ActivityCImpl impl) {
                return impl.createEventViewModelFactory();
            }

            public static PostMoveOptionViewModel_AssistedFactory postMoveOptionFactoryOf(
                    ActivityCImpl impl) {
                return impl.createPostMoveOptionViewModelFactory();
            }

            public static FeedFragment feedFragmentOf(ActivityCImpl impl) {
                return impl.feedFragment();
            }

            private BoardRepository createBoardRepository() {
                return new BoardRepository(DaggerVApplication_HiltComponents_ApplicationC.channelApiOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

            private Provider<ChannelMySettingViewModel_AssistedFactory> lazyChannelMySettingFactory(
                    ) {
                Provider channelMySettingViewModelFactory = this.channelMySettingViewModelFactory;
                if (channelMySettingViewModelFactory == null) {
                    channelMySettingViewModelFactory = new SwitchingProvider<>(39);
                    this.channelMySettingViewModelFactory = channelMySettingViewModelFactory;
                }
                return channelMySettingViewModelFactory;
            }

            private Provider<DiscoverRepository> lazyDiscoverRepository() {
                Provider discoverRepository = this.discoverRepository;
                if (discoverRepository == null) {
                    discoverRepository = new SwitchingProvider<>(69);
                    this.discoverRepository = discoverRepository;
                }
                return discoverRepository;
            }

            private LiveHistoryChatViewModel_AssistedFactory createLiveHistoryChatFactory() {
                // Both arguments are providers. Building this factory creates neither the
                // repository nor the context.
                return LiveHistoryChatViewModel_AssistedFactory_Factory.c(lazyLiveHistoryChatRepository(),
                        DaggerVApplication_HiltComponents_ApplicationC.contextProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

            private PIPOverlayViewModel_AssistedFactory createPipOverlayFactory() {
                // This needs three sources: the app context, the playback context from this
                // activity, and the app-wide playback API. Changing the argument order breaks the
                // factory call, because it matches parameters by position.
                return PIPOverlayViewModel_AssistedFactory_Factory.c(DaggerVApplication_HiltComponents_ApplicationC.contextProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this),
                        playbackContextProvider(),
                        DaggerVApplication_HiltComponents_ApplicationC.playbackApiProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

            /**
             * Builds the activity's ViewModelProvider.Factory from the activity, the Application
             * and the map of assisted ViewModel factories. Any ViewModel missing from that map
             * can't be created through this factory.
             */
            private ViewModelProvider.Factory createViewModelFactory() {
                // The second argument is the Application instance from the context module, not the
                // activity, so ViewModels do not outlive-reference the activity through it.
                return ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory.provideFactory(activity,
                        ApplicationContextModule_ProvideApplicationFactory.c(DaggerVApplication_HiltComponents_ApplicationC.applicationContextModuleOf(DaggerVApplication_HiltComponents_ApplicationC.this)),
                        viewModelAssistedFactories());
            }

            private Provider<StarEmotionViewModel_AssistedFactory> lazyStarEmotionFactory() {
                Provider starEmotionViewModelFactory = this.starEmotionViewModelFactory;
                if (starEmotionViewModelFactory == null) {
                    starEmotionViewModelFactory = new SwitchingProvider<>(168);
                    this.starEmotionViewModelFactory = starEmotionViewModelFactory;
                }
                return starEmotionViewModelFactory;
            }

            public static EventRepository eventRepositoryOf(ActivityCImpl impl) {
                return impl.createEventRepository();
            }

            public static PostScheduleViewModel_AssistedFactory postScheduleFactoryOf(
                    ActivityCImpl impl) {
                return impl.createPostScheduleViewModelFactory();
            }

            public static ChannelHomeFragment channelHomeFragmentOf(ActivityCImpl impl) {
                return impl.createChannelHomeFragment();
            }

            private Provider<BoardRepository> lazyBoardRepository() {
                Provider boardRepository = this.boardRepository;
                if (boardRepository == null) {
                    boardRepository = new SwitchingProvider<>(18);
                    this.boardRepository = boardRepository;
                }
                return boardRepository;
            }

            private ChannelMyViewModel_AssistedFactory createChannelMyFactory() {
                return ChannelMyViewModel_AssistedFactory_Factory.c(channelMyRepositoryProvider());
            }

            private DiscoverViewModel_AssistedFactory createDiscoverFactory() {
                return DiscoverViewModel_AssistedFactory_Factory.c(lazyDiscoverRepository());
            }

            private Provider<LiveHistoryChatViewModel_AssistedFactory> lazyLiveHistoryChatFactory() {
                Provider liveHistoryChatViewModelFactory = this.liveHistoryChatViewModelFactory;
                if (liveHistoryChatViewModelFactory == null) {
                    liveHistoryChatViewModelFactory = new SwitchingProvider<>(94);
                    this.liveHistoryChatViewModelFactory = liveHistoryChatViewModelFactory;
                }
                return liveHistoryChatViewModelFactory;
            }

            private Provider<PIPOverlayViewModel_AssistedFactory> lazyPipOverlayFactory() {
                Provider pipOverlayViewModelFactory = this.pipOverlayViewModelFactory;
                if (pipOverlayViewModelFactory == null) {
                    pipOverlayViewModelFactory = new SwitchingProvider<>(116);
                    this.pipOverlayViewModelFactory = pipOverlayViewModelFactory;
                }
                return pipOverlayViewModelFactory;
            }

            private PurchasesFanshipViewModel_AssistedFactory createPurchasesFanshipFactory() {
                // The context and repository are both passed as providers, so nothing is resolved
                // until the purchases ViewModel is created.
                return PurchasesFanshipViewModel_AssistedFactory_Factory.c(DaggerVApplication_HiltComponents_ApplicationC.contextProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this),
                        purchasesRepositoryProvider());
            }

            private StickDetailViewModel_AssistedFactory createStickDetailFactory() {
                // The playback context comes from this activity, while the stick manager and stick
                // API providers come from the application component, so stick state is shared
                // across activities.
                return StickDetailViewModel_AssistedFactory_Factory.c(playbackContextProvider(),
                        DaggerVApplication_HiltComponents_ApplicationC.stickManagerProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this),
                        DaggerVApplication_HiltComponents_ApplicationC.stickApiProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }
        }
    }
}
