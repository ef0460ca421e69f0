package com.naver.vapp;

import com.naver.vapp.base.store.Market;
import com.naver.vapp.base.store.buycoin.BuyCoinViewModel_AssistedFactory;
import com.naver.vapp.base.uploader.UploadRepository;
import com.naver.vapp.di.AppProvidesModule;
import com.naver.vapp.di.NetModule;
import com.naver.vapp.di.PlaybackApiModule;
import com.naver.vapp.shared.di.SharedModule;
import com.naver.vapp.ui.channeltab.celebstore.CelebStoreViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.ChannelHomeFragment;
import com.naver.vapp.ui.channeltab.channelhome.about.ChannelAboutRepository;
import com.naver.vapp.ui.channeltab.channelhome.about.ChannelAboutViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.about.ChannelAboutViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.channelhome.board.BoardViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatRepository;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChatUploadViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChatUploadViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.channelhome.chat.room.ChannelChatRoomViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.chat.room.ChannelChatRoomViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.channelhome.chat.viewer.ChatPhotoViewerViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.chat.viewer.ChatViewerRepository;
import com.naver.vapp.ui.channeltab.channelhome.search.SearchChannelVideoRepository;
import com.naver.vapp.ui.channeltab.channelhome.search.SearchChannelVideoViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.my.chemi.ChemiRepository;
import com.naver.vapp.ui.channeltab.my.chemi.ChemiViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.schedule.ScheduleRepository;
import com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.schedule.list.ScheduleListViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.schedule.list.ScheduleListViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.schedule.post.TimezoneViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.feed.FeedFragment;
import com.naver.vapp.ui.globaltab.feed.FeedFragment_Factory;
import com.naver.vapp.ui.globaltab.feed.FeedViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.feed.FeedViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.globaltab.feed.repository.FeedRepository;
import com.naver.vapp.ui.globaltab.more.MoreRepository;
import com.naver.vapp.ui.globaltab.more.MoreViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.mycoin.MyCoinRepository;
import com.naver.vapp.ui.globaltab.more.store.StoreRepository;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.ProductFragment;
import com.naver.vapp.ui.home.FeedLazyRequest_AssistedFactory;
import com.naver.vapp.ui.home.search.SearchRepository;
import com.naver.vapp.ui.home.search.channel.SearchChannelViewModel_AssistedFactory;
import com.naver.vapp.ui.home.search.channellist.ChannelListRepository;
import com.naver.vapp.ui.home.search.channellist.ChannelListViewModel_AssistedFactory;
import com.naver.vapp.ui.home.search.tagend.TagEndViewModel_AssistedFactory;
import com.naver.vapp.ui.live.LiveRepository;
import com.naver.vapp.ui.live.LiveViewModel_AssistedFactory;
import com.naver.vapp.ui.live.fragments.LiveEndFragment;
import com.naver.vapp.ui.live.fragments.LiveTypeViewModel_AssistedFactory;
import com.naver.vapp.ui.moment.viewmodel.MomentPickedViewModel_AssistedFactory;
import com.naver.vapp.ui.moment.viewmodel.MomentPickedViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.moment.viewmodel.MomentUploadViewModel_AssistedFactory;
import com.naver.vapp.ui.moment.viewmodel.MomentUploadViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.playback.PlaybackViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.PlaybackViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.playback.component.PlaybackVideoViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.component.PlaybackVideoViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.playback.component.cardboard.CardboardViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.component.moment.MomentMoreTailViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.component.moment.MomentMoreTailViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.playback.repository.PlaybackRepository;
import com.naver.vapp.ui.playback.thumbnailseek.ThumbnailSeekViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.thumbnailseek.ThumbnailSeekViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.playback.viewmodel.TimeBarViewModel;
import com.naver.vapp.ui.splash.SplashFragment;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.MemoizedSentinel;

import javax.inject.Provider;

/**
 * Application-level component. It holds the module instances and the application-wide values that
 * are built on first use, and it nests the activity-retained and activity components so they can
 * reach its members.
 */
public final class DaggerVApplication_HiltComponents_ApplicationC extends VApplication_HiltComponents.ApplicationC {
    // Lazily initialized singletons; the sentinel marks "not yet created".
    private volatile Object channelChatApi = new MemoizedSentinel();
    /**
     * Each field starts out holding the sentinel and not null, so a stored value of null is never
     * confused with "not yet built".
     */
    private volatile Object feedEventBus = new MemoizedSentinel();
    private volatile Object momentUploader = new MemoizedSentinel();
    private volatile Object playbackDataSource = new MemoizedSentinel();
    /**
     * These module instances are fixed once the component is constructed and are never reassigned.
     */
    private final NetModule netModule;
    private final SharedModule sharedModule;
    private final PlaybackApiModule playbackApiModule;
    private final AppProvidesModule appProvidesModule;

    /**
     * Inner (non-static) class, so every instance is tied to one application component and reads
     * its members through the outer this.
     */
    public final class ActivityRetainedCImpl extends VApplication_HiltComponents.ActivityRetainedC {

        /**
         * Activity-scoped component, one per activity, nested inside its retained component.
         * Providers and values cached here live only as long as this instance.
         */
        public final class ActivityCImpl extends VApplication_HiltComponents.ActivityC {
            /**
             * Every Provider field below stays null until its getter first runs. Code must go
             * through the getter and not read these fields directly.
             */
            private volatile Provider<TagEndViewModel_AssistedFactory> tagEndViewModelAssistedFactoryProvider;
            private volatile Provider<PlaybackVideoViewModel_AssistedFactory> playbackVideoViewModelAssistedFactoryProvider;
            private volatile Provider<ThumbnailSeekViewModel_AssistedFactory> thumbnailSeekViewModelAssistedFactoryProvider;
            private volatile Provider<TimezoneViewModel_AssistedFactory> timezoneViewModelAssistedFactoryProvider;
            private volatile Provider<CardboardViewModel_AssistedFactory> cardboardViewModelAssistedFactoryProvider;
            private volatile Provider<PlaybackViewModel_AssistedFactory> playbackViewModelAssistedFactoryProvider;
            private volatile Provider<ChannelAboutViewModel_AssistedFactory> channelAboutViewModelAssistedFactoryProvider;
            private volatile Provider<FeedLazyRequest_AssistedFactory> feedLazyRequestAssistedFactoryProvider;
            private volatile Provider<FeedRepository> feedRepositoryProvider;
            private volatile Provider<ChannelChatRoomViewModel_AssistedFactory> channelChatRoomViewModelAssistedFactoryProvider;
            private volatile Provider<ScheduleRepository> scheduleRepositoryProvider;
            private volatile Provider<ChannelChatRepository> channelChatRepositoryProvider;
            private volatile Provider<ChannelListRepository> channelListRepositoryProvider;
            private volatile Provider<ChannelListViewModel_AssistedFactory> channelListViewModelAssistedFactoryProvider;
            private volatile Provider<MomentMoreTailViewModel_AssistedFactory> momentMoreTailViewModelAssistedFactoryProvider;
            private volatile Provider<ChatViewerRepository> chatViewerRepositoryProvider;
            private volatile Provider<MomentPickedViewModel_AssistedFactory> momentPickedViewModelAssistedFactoryProvider;
            private volatile Provider<ScheduleDetailViewModel_AssistedFactory> scheduleDetailViewModelAssistedFactoryProvider;
            private volatile Provider<SplashFragment> splashFragmentProvider;
            private volatile Provider<ChatPhotoViewerViewModel_AssistedFactory> chatPhotoViewerViewModelAssistedFactoryProvider;
            private volatile Provider<MomentUploadViewModel_AssistedFactory> momentUploadViewModelAssistedFactoryProvider;
            private volatile Provider<ScheduleListViewModel_AssistedFactory> scheduleListViewModelAssistedFactoryProvider;
            private volatile Provider<UploadRepository> uploadRepositoryProvider;
            private volatile Provider<MoreRepository> moreRepositoryProvider;
            private volatile Provider<SearchChannelVideoRepository> searchChannelVideoRepositoryProvider;
            private volatile Provider<FeedFragment> feedFragmentProvider;
            private volatile Provider<ChatUploadViewModel_AssistedFactory> chatUploadViewModelAssistedFactoryProvider;
            private volatile Provider<MoreViewModel_AssistedFactory> moreViewModelAssistedFactoryProvider;
            private volatile Provider<SearchChannelVideoViewModel_AssistedFactory> searchChannelVideoViewModelAssistedFactoryProvider;
            private volatile Provider<ChannelHomeFragment> channelHomeFragmentProvider;
            private volatile Provider<ChemiRepository> chemiRepositoryProvider;
            private volatile Provider<MyCoinRepository> myCoinRepositoryProvider;
            private volatile Provider<SearchRepository> searchRepositoryProvider;
            private volatile Provider<ChemiViewModel_AssistedFactory> chemiViewModelAssistedFactoryProvider;
            private volatile Provider<Market> marketProvider;
            private volatile Provider<SearchChannelViewModel_AssistedFactory> searchChannelViewModelAssistedFactoryProvider;
            private volatile Provider<ProductFragment> productFragmentProvider;
            private volatile Provider<LiveEndFragment> liveEndFragmentProvider;
            private volatile Provider<PlaybackRepository> playbackRepositoryProvider;
            private volatile Provider<BoardViewModel_AssistedFactory> boardViewModelAssistedFactoryProvider;
            private volatile Provider<TimeBarViewModel> timeBarViewModelProvider;
            /**
             * Starts as the sentinel like the application-level fields. getPlaybackContext() is
             * what turns it into a value, and the shown code never assigns it directly.
             */
            private volatile Object playbackContext = new MemoizedSentinel();

            // Each provider getter creates its SwitchingProvider on first use and caches it.
            private Provider<ScheduleDetailViewModel_AssistedFactory> getScheduleDetailViewModelAssistedFactoryProvider() {
                // The volatile field is read once into a local, so the common cached path costs a
                // single volatile read and returns the value that was checked.
                Provider provider = this.scheduleDetailViewModelAssistedFactoryProvider;
                // There is no lock around the check and the store. Two threads that both see null
                // can each build a provider, and the later store wins.
                if (provider == null) {
                    // The integer tells SwitchingProvider which binding to produce. Every getter
                    // shown uses its own number, so a copied getter must not reuse another
                    // getter's value.
                    provider = new SwitchingProvider<>(152);
                    // The local is stored before it is returned, so later calls on this component
                    // get the same provider instance.
                    this.scheduleDetailViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            private Provider<TagEndViewModel_AssistedFactory> getTagEndViewModelAssistedFactoryProvider() {
                Provider provider = tagEndViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(175);
                    tagEndViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            /**
             * Static accessor that takes the component explicitly, so code outside this class can
             * reach the private instance method. It adds no caching of its own.
             */
            public static LiveRepository liveRepositoryOf(ActivityCImpl impl) {
                return impl.liveRepository();
            }

            public static ScheduleDetailViewModel_AssistedFactory scheduleDetailViewModelAssistedFactoryOf(ActivityCImpl impl) {
                return impl.scheduleDetailViewModelAssistedFactory();
            }

            public static BuyCoinViewModel_AssistedFactory buyCoinViewModelAssistedFactoryOf(ActivityCImpl impl) {
                return impl.buyCoinViewModelAssistedFactory();
            }

            /**
             * The factory receives a Provider rather than a repository. The repository is only
             * built when the factory asks the provider for it, and not when the factory itself is
             * created.
             */
            private ChannelAboutViewModel_AssistedFactory channelAboutViewModelAssistedFactory() {
                return ChannelAboutViewModel_AssistedFactory_Factory.newInstance(getChannelAboutRepositoryProvider());
            }

            private ChatUploadViewModel_AssistedFactory chatUploadViewModelAssistedFactory() {
                // The upload manager provider comes from the application component through its
                // static accessor, so it is shared across activities. The upload repository
                // provider is cached per activity.
                return ChatUploadViewModel_AssistedFactory_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.uploadManagerProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this),
                        getUploadRepositoryProvider());
            }

            private FeedFragment feedFragment() {
                // Constructor injection runs first and member injection second. The fragment is
                // not complete until injectFeedFragment returns.
                return injectFeedFragment(FeedFragment_Factory.newInstance(navigator()));
            }

            private Provider<Market> getMarketProvider() {
                Provider provider = this.marketProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(107);
                    this.marketProvider = provider;
                }
                return provider;
            }

            private Provider<PlaybackRepository> getPlaybackRepositoryProvider() {
                Provider provider = this.playbackRepositoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(119);
                    this.playbackRepositoryProvider = provider;
                }
                return provider;
            }

            /**
             * Each call returns a new factory. Only the repository provider inside it is cached on
             * this component.
             */
            private ScheduleListViewModel_AssistedFactory scheduleListViewModelAssistedFactory() {
                return ScheduleListViewModel_AssistedFactory_Factory.newInstance(getScheduleRepositoryProvider());
            }

            /**
             * Thumbnail seek, moment tail, moment picked, playback video and playback view-model
             * factories all take the same playback context provider. Because that provider comes
             * from this component, they all read one activity-wide playback context.
             */
            private ThumbnailSeekViewModel_AssistedFactory thumbnailSeekViewModelAssistedFactory() {
                return ThumbnailSeekViewModel_AssistedFactory_Factory.newInstance(getPlaybackContextProvider());
            }

            public static LiveTypeViewModel_AssistedFactory liveTypeViewModelAssistedFactoryOf(ActivityCImpl impl) {
                return impl.liveTypeViewModelAssistedFactory();
            }

            public static ScheduleListViewModel_AssistedFactory scheduleListViewModelAssistedFactoryOf(ActivityCImpl impl) {
                return impl.scheduleListViewModelAssistedFactory();
            }

            public static StoreRepository storeRepositoryOf(ActivityCImpl impl) {
                return impl.storeRepository();
            }

            private Provider<ChannelAboutViewModel_AssistedFactory> getChannelAboutViewModelAssistedFactoryProvider() {
                Provider provider = channelAboutViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(26);
                    channelAboutViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            private Provider<ChatUploadViewModel_AssistedFactory> getChatUploadViewModelAssistedFactoryProvider() {
                Provider provider = this.chatUploadViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(51);
                    this.chatUploadViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            private Provider<FeedFragment> getFeedFragmentProvider() {
                Provider provider = this.feedFragmentProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(1);
                    this.feedFragmentProvider = provider;
                }
                return provider;
            }

            private MomentMoreTailViewModel_AssistedFactory momentMoreTailViewModelAssistedFactory() {
                return MomentMoreTailViewModel_AssistedFactory_Factory.newInstance(getPlaybackContextProvider());
            }

            private PlaybackVideoViewModel_AssistedFactory playbackVideoViewModelAssistedFactory() {
                return PlaybackVideoViewModel_AssistedFactory_Factory.newInstance(getPlaybackContextProvider());
            }

            private Provider<ScheduleListViewModel_AssistedFactory> getScheduleListViewModelAssistedFactoryProvider() {
                Provider provider = this.scheduleListViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(153);
                    this.scheduleListViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            private Provider<ThumbnailSeekViewModel_AssistedFactory> getThumbnailSeekViewModelAssistedFactoryProvider() {
                Provider provider = thumbnailSeekViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(177);
                    thumbnailSeekViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            public static LiveViewModel_AssistedFactory liveViewModelAssistedFactoryOf(ActivityCImpl impl) {
                return impl.liveViewModelAssistedFactory();
            }

            public static SearchChannelVideoViewModel_AssistedFactory searchChannelVideoViewModelAssistedFactoryOf(ActivityCImpl impl) {
                return impl.searchChannelVideoViewModelAssistedFactory();
            }

            public static CardboardViewModel_AssistedFactory cardboardViewModelAssistedFactoryOf(ActivityCImpl impl) {
                return impl.cardboardViewModelAssistedFactory();
            }

            /**
             * Each call builds a new repository. The API service and the chat API come from the
             * application component, and the context is the application context, not the activity.
             */
            private ChannelChatRepository channelChatRepository() {
                return new ChannelChatRepository(DaggerVApplication_HiltComponents_ApplicationC.apiServiceOf(DaggerVApplication_HiltComponents_ApplicationC.this),
                        DaggerVApplication_HiltComponents_ApplicationC.channelChatApiOf(DaggerVApplication_HiltComponents_ApplicationC.this),
                        ApplicationContextModule_ProvideContextFactory.provideContext(DaggerVApplication_HiltComponents_ApplicationC.applicationContextModuleOf(DaggerVApplication_HiltComponents_ApplicationC.this)));
            }

            /**
             * Gets the application context and not the activity context, so the repository never
             * holds on to the activity.
             */
            private ChatViewerRepository chatViewerRepository() {
                return new ChatViewerRepository(DaggerVApplication_HiltComponents_ApplicationC.apiServiceOf(DaggerVApplication_HiltComponents_ApplicationC.this),
                        ApplicationContextModule_ProvideContextFactory.provideContext(DaggerVApplication_HiltComponents_ApplicationC.applicationContextModuleOf(DaggerVApplication_HiltComponents_ApplicationC.this)));
            }

            private Provider<FeedLazyRequest_AssistedFactory> getFeedLazyRequestAssistedFactoryProvider() {
                Provider provider = feedLazyRequestAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(79);
                    feedLazyRequestAssistedFactoryProvider = provider;
                }
                return provider;
            }

            private Provider<MomentMoreTailViewModel_AssistedFactory> getMomentMoreTailViewModelAssistedFactoryProvider() {
                Provider provider = this.momentMoreTailViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(100);
                    this.momentMoreTailViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            private Provider<PlaybackVideoViewModel_AssistedFactory> getPlaybackVideoViewModelAssistedFactoryProvider() {
                Provider provider = playbackVideoViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(125);
                    playbackVideoViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            /**
             * There is no caching here. Callers that need one shared instance must go through
             * getScheduleRepositoryProvider(), and whether that provider caches depends on
             * SwitchingProvider.
             */
            private ScheduleRepository scheduleRepository() {
                return new ScheduleRepository(DaggerVApplication_HiltComponents_ApplicationC.apiServiceOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

            /**
             * Takes the resolved playback context directly, not a Provider. The context is
             * therefore fixed for this view model from the moment it is constructed.
             */
            private TimeBarViewModel timeBarViewModel() {
                return new TimeBarViewModel(getPlaybackContext());
            }

            public static MomentMoreTailViewModel_AssistedFactory momentMoreTailViewModelAssistedFactoryOf(ActivityCImpl impl) {
                return impl.momentMoreTailViewModelAssistedFactory();
            }

            public static SearchChannelVideoRepository searchChannelVideoRepositoryOf(ActivityCImpl impl) {
                return impl.searchChannelVideoRepository();
            }

            public static CelebStoreViewModel_AssistedFactory celebStoreViewModelAssistedFactoryOf(ActivityCImpl impl) {
                return impl.celebStoreViewModelAssistedFactory();
            }

            private Provider<ChannelChatRepository> getChannelChatRepositoryProvider() {
                Provider provider = channelChatRepositoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(31);
                    channelChatRepositoryProvider = provider;
                }
                return provider;
            }

            private Provider<ChatViewerRepository> getChatViewerRepositoryProvider() {
                Provider provider = this.chatViewerRepositoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(50);
                    this.chatViewerRepositoryProvider = provider;
                }
                return provider;
            }

            /**
             * Both arguments come from the application component, so every FeedRepository built
             * here shares the same user manager and API service.
             */
            private FeedRepository feedRepository() {
                return new FeedRepository(DaggerVApplication_HiltComponents_ApplicationC.userManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this),
                        DaggerVApplication_HiltComponents_ApplicationC.apiServiceOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

            private MomentPickedViewModel_AssistedFactory momentPickedViewModelAssistedFactory() {
                return MomentPickedViewModel_AssistedFactory_Factory.newInstance(getPlaybackContextProvider());
            }

            /**
             * Arguments are passed in constructor order. The playback data source and settings are
             * application-wide, while the context, bottom menu and event providers are per
             * activity.
             */
            private PlaybackViewModel_AssistedFactory playbackViewModelAssistedFactory() {
                return PlaybackViewModel_AssistedFactory_Factory.newInstance(getPlaybackContextProvider(),
                        DaggerVApplication_HiltComponents_ApplicationC.playbackDataSourceOf(DaggerVApplication_HiltComponents_ApplicationC.this),
                        DaggerVApplication_HiltComponents_ApplicationC.playbackSettingsOf(DaggerVApplication_HiltComponents_ApplicationC.this),
                        getPlaybackBottomMenuProvider(), getPlaybackEventProvider());
            }

            private Provider<ScheduleRepository> getScheduleRepositoryProvider() {
                Provider provider = scheduleRepositoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(133);
                    scheduleRepositoryProvider = provider;
                }
                return provider;
            }

            private Provider<TimeBarViewModel> getTimeBarViewModelProvider() {
                Provider provider = this.timeBarViewModelProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(124);
                    this.timeBarViewModelProvider = provider;
                }
                return provider;
            }

            public static MomentPickedViewModel_AssistedFactory momentPickedViewModelAssistedFactoryOf(ActivityCImpl impl) {
                return impl.momentPickedViewModelAssistedFactory();
            }

            public static SearchChannelViewModel_AssistedFactory searchChannelViewModelAssistedFactoryOf(ActivityCImpl impl) {
                return impl.searchChannelViewModelAssistedFactory();
            }

            public static ChannelAboutViewModel_AssistedFactory channelAboutViewModelAssistedFactoryOf(ActivityCImpl impl) {
                return impl.channelAboutViewModelAssistedFactory();
            }

            /**
             * Takes the channel home and live setting repository providers, and does not take a
             * channel chat repository.
             */
            private ChannelChatRoomViewModel_AssistedFactory channelChatRoomViewModelAssistedFactory() {
                return ChannelChatRoomViewModel_AssistedFactory_Factory.newInstance(getChannelHomeRepositoryProvider(), getLiveSettingRepositoryProvider());
            }

            private ChemiRepository chemiRepository() {
                return new ChemiRepository(DaggerVApplication_HiltComponents_ApplicationC.apiServiceOf(DaggerVApplication_HiltComponents_ApplicationC.this),
                        DaggerVApplication_HiltComponents_ApplicationC.userManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

            private Provider<FeedRepository> getFeedRepositoryProvider() {
                Provider provider = feedRepositoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(81);
                    feedRepositoryProvider = provider;
                }
                return provider;
            }

            private Provider<MomentPickedViewModel_AssistedFactory> getMomentPickedViewModelAssistedFactoryProvider() {
                Provider provider = this.momentPickedViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(101);
                    this.momentPickedViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            private Provider<PlaybackViewModel_AssistedFactory> getPlaybackViewModelAssistedFactoryProvider() {
                Provider provider = playbackViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(126);
                    playbackViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            private SearchChannelVideoRepository searchChannelVideoRepository() {
                return new SearchChannelVideoRepository(DaggerVApplication_HiltComponents_ApplicationC.apiServiceOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

            private Provider<TimezoneViewModel_AssistedFactory> getTimezoneViewModelAssistedFactoryProvider() {
                Provider provider = timezoneViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(178);
                    timezoneViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            public static MomentUploadViewModel_AssistedFactory momentUploadViewModelAssistedFactoryOf(ActivityCImpl impl) {
                return impl.momentUploadViewModelAssistedFactory();
            }

            public static SearchRepository searchRepositoryOf(ActivityCImpl impl) {
                return impl.searchRepository();
            }

            public static ChannelAboutRepository channelAboutRepositoryOf(ActivityCImpl impl) {
                return impl.channelAboutRepository();
            }

            private Provider<ChannelChatRoomViewModel_AssistedFactory> getChannelChatRoomViewModelAssistedFactoryProvider() {
                Provider provider = channelChatRoomViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(28);
                    channelChatRoomViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            private Provider<ChemiRepository> getChemiRepositoryProvider() {
                Provider provider = this.chemiRepositoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(54);
                    this.chemiRepositoryProvider = provider;
                }
                return provider;
            }

            /**
             * The feed event bus is memoized at application level, so all feed view-model
             * factories across activities publish to one bus. The repository provider is cached
             * per activity.
             */
            private FeedViewModel_AssistedFactory feedViewModelAssistedFactory() {
                return FeedViewModel_AssistedFactory_Factory.newInstance(getFeedRepositoryProvider(),
                        DaggerVApplication_HiltComponents_ApplicationC.feedEventBusOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

            /**
             * The only dependency is the application-level moment uploader, so uploads started
             * from different activities go to the same uploader.
             */
            private MomentUploadViewModel_AssistedFactory momentUploadViewModelAssistedFactory() {
                return MomentUploadViewModel_AssistedFactory_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.momentUploaderOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }
        }
    }
}
