package com.naver.vapp;
import com.naver.vapp.base.player.PlaybackApi;
import com.naver.vapp.base.uploader.UploadRepository;
import com.naver.vapp.di.AppProvidesModule;
import com.naver.vapp.di.NetModule;
import com.naver.vapp.shared.api.managers.ActivityManager;
import com.naver.vapp.shared.di.SharedModule;
import com.naver.vapp.shared.manager.ChatDBManager;
import com.naver.vapp.ui.channeltab.celebstore.CelebStoreViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.ChannelHomeFragment;
import com.naver.vapp.ui.channeltab.channelhome.ChannelHomeRepository;
import com.naver.vapp.ui.channeltab.channelhome.ChannelHomeViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.ChannelHomeViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.channelhome.board.option.move.PostMoveOptionViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChatUploadViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.chat.viewer.ChatPhotoViewerViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.chat.viewer.ChatViewerRepository;
import com.naver.vapp.ui.channeltab.channelhome.join.ChannelJoinRepository;
import com.naver.vapp.ui.channeltab.channelhome.join.ChannelJoinViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.fanshipplus.MyFanshipRepository;
import com.naver.vapp.ui.channeltab.fanshipplus.MyFanshipViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.WelcomeKitViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.WelcomeKitViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.confirm.ConfirmApplicationRepository;
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.confirm.ConfirmApplicationViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.my.chemi.ChemiRepository;
import com.naver.vapp.ui.channeltab.my.chemi.ChemiViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.my.setting.ChannelLeaveRepository;
import com.naver.vapp.ui.channeltab.my.setting.ChannelLeaveViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.my.specialmessage.SpecialMessageListRepository;
import com.naver.vapp.ui.channeltab.my.specialmessage.SpecialMessageListViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.my.specialmessage.end.SpecialMessageRepository;
import com.naver.vapp.ui.channeltab.my.specialmessage.end.SpecialMessageViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.schedule.post.PostScheduleViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.schedule.post.PostScheduleViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.writing.WritingCommonViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.writing.WritingRepository;
import com.naver.vapp.ui.channeltab.writing.shareoption.country.CountySearchViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.GlobalTabViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.mycoin.MyCoinRepository;
import com.naver.vapp.ui.globaltab.more.mycoin.MyCoinViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.mycoin.MyCoinViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.globaltab.more.mymoment.MyMomentPageViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.mymoment.repository.MyMomentRepository;
import com.naver.vapp.ui.globaltab.more.notice.NoticeRedDotViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.notice.NoticeViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.setting.account.AccountViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.store.AgreementRepository;
import com.naver.vapp.ui.globaltab.more.store.main.GlobalStoreViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.store.main.GlobalStoreViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.globaltab.more.watched.MyWatchedViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.noti.NotiViewModel_AssistedFactory;
import com.naver.vapp.ui.home.GlobalEvent_AssistedFactory;
import com.naver.vapp.ui.home.GlobalEvent_AssistedFactory_Factory;
import com.naver.vapp.ui.home.search.SearchRepository;
import com.naver.vapp.ui.home.search.SearchViewModel_AssistedFactory;
import com.naver.vapp.ui.home.search.SearchViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.home.search.channellist.ChannelListRepository;
import com.naver.vapp.ui.home.search.channellist.ChannelListViewModel_AssistedFactory;
import com.naver.vapp.ui.home.search.result.SearchResultViewModel_AssistedFactory;
import com.naver.vapp.ui.home.search.result.SearchResultViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.live.fragments.LiveEndFragment;
import com.naver.vapp.ui.live.fragments.LiveTypeFragment;
import com.naver.vapp.ui.playback.PlaybackContext;
import com.naver.vapp.ui.playback.component.PIPOverlayViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.component.stick.StickDetailViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.viewmodel.ConnectRealLightStickViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.widget.CountBarViewModel_AssistedFactory;
import com.naver.vapp.ui.post.base.PostRepository;
import com.naver.vapp.ui.post.comment.CommentEditViewModel_AssistedFactory;
import com.naver.vapp.ui.post.comment.CommentListViewModel_AssistedFactory;
import com.naver.vapp.ui.post.comment.CommentListViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.post.comment.CommentRepository;
import com.naver.vapp.ui.post.comment.CommentViewModel_AssistedFactory;
import com.naver.vapp.ui.post.starpick.StarEmotionViewModel_AssistedFactory;
import com.naver.vapp.ui.splash.SplashFragment;
import com.naver.vapp.ui.splash.SplashViewModel_AssistedFactory;
import com.naver.vapp.ui.successive.agreement.AgreementViewModel_AssistedFactory;
import dagger.internal.MemoizedSentinel;

import javax.inject.Provider;

/**
 * Root component of the app; it owns the module instances and the application-wide providers, and
 * ActivityRetainedCImpl and ActivityCImpl are nested inside it so they can reach those fields
 * directly.
 */
public final class DaggerVApplication_HiltComponents_ApplicationC extends VApplication_HiltComponents.ApplicationC {
    /**
     * The provider fields are volatile and start null; a getter fills one in on first use, so a
     * provider is only built when a binding needs it.
     */
    private volatile Provider<ActivityManager> activityManagerProvider;
    private volatile Provider<ChatDBManager> chatDBManagerProvider;
    private volatile Provider<String> stringProvider;
    private volatile Provider<PlaybackApi> playbackApiProvider;
    /**
     * Each lazy slot starts as a MemoizedSentinel, not null, so a null result can still be cached;
     * a slot holds a real value only once something other than the sentinel has been stored.
     */
    private volatile Object firstLazyInstance = new MemoizedSentinel();
    private volatile Object secondLazyInstance = new MemoizedSentinel();
    private volatile Object thirdLazyInstance = new MemoizedSentinel();
    private volatile Object fourthLazyInstance = new MemoizedSentinel();
    /**
     * The module instances are final and are set once when the component is built; the
     * static-style helpers such as coinApiOf and rxFanshipOf are passed the outer instance so they
     * can read its state.
     */
    private final NetModule netModule;
    private final SharedModule sharedModule;
    private final AppProvidesModule appProvidesModule;

    /**
     * Component for the activity-retained scope; it is an inner class, so each instance is tied to
     * one ApplicationC.
     */
    public final class ActivityRetainedCImpl extends VApplication_HiltComponents.ActivityRetainedC {

        /**
         * Component for one activity; an inner class of ActivityRetainedCImpl, so it can reach
         * both the retained-scope state and the application-scope state.
         */
        public final class ActivityCImpl extends VApplication_HiltComponents.ActivityC {
            /**
             * Every provider field below stays null until its getter runs; nothing in the
             * constructor path fills them in.
             */
            private volatile Provider<PostRepository> postRepositoryProvider;
            private volatile Provider<CelebStoreViewModel_AssistedFactory> celebStoreViewModelAssistedFactoryProvider;
            private volatile Provider<WelcomeKitViewModel_AssistedFactory> welcomeKitViewModelAssistedFactoryProvider;
            private volatile Provider<WritingCommonViewModel_AssistedFactory> writingCommonViewModelAssistedFactoryProvider;
            private volatile Provider<ChannelHomeRepository> channelHomeRepositoryProvider;
            private volatile Provider<PostMoveOptionViewModel_AssistedFactory> postMoveOptionViewModelAssistedFactoryProvider;
            private volatile Provider<PostScheduleViewModel_AssistedFactory> postScheduleViewModelAssistedFactoryProvider;
            private volatile Provider<ChannelHomeViewModel_AssistedFactory> channelHomeViewModelAssistedFactoryProvider;
            private volatile Provider<WritingRepository> writingRepositoryProvider;
            private volatile Provider<ChannelJoinRepository> channelJoinRepositoryProvider;
            private volatile Provider<GlobalEvent_AssistedFactory> globalEventAssistedFactoryProvider;
            private volatile Provider<GlobalStoreViewModel_AssistedFactory> globalStoreViewModelAssistedFactoryProvider;
            private volatile Provider<GlobalTabViewModel_AssistedFactory> globalTabViewModelAssistedFactoryProvider;
            private volatile Provider<ChannelListRepository> channelListRepositoryProvider;
            private volatile Provider<SplashFragment> splashFragmentProvider;
            private volatile Provider<ChannelHomeFragment> channelHomeFragmentProvider;
            private volatile Provider<MyCoinRepository> myCoinRepositoryProvider;
            private volatile Provider<SearchRepository> searchRepositoryProvider;
            private volatile Provider<MyCoinViewModel_AssistedFactory> myCoinViewModelAssistedFactoryProvider;
            private volatile Provider<SearchResultViewModel_AssistedFactory> searchResultViewModelAssistedFactoryProvider;
            private volatile Provider<CommentEditViewModel_AssistedFactory> commentEditViewModelAssistedFactoryProvider;
            private volatile Provider<SearchViewModel_AssistedFactory> searchViewModelAssistedFactoryProvider;
            private volatile Provider<LiveTypeFragment> liveTypeFragmentProvider;
            private volatile Provider<CommentRepository> commentRepositoryProvider;
            private volatile Provider<CommentListViewModel_AssistedFactory> commentListViewModelAssistedFactoryProvider;
            private volatile Provider<LiveEndFragment> liveEndFragmentProvider;
            private volatile Provider<CommentViewModel_AssistedFactory> commentViewModelAssistedFactoryProvider;
            private volatile Provider<MyWatchedViewModel_AssistedFactory> myWatchedViewModelAssistedFactoryProvider;
            private volatile Provider<SpecialMessageListRepository> specialMessageListRepositoryProvider;
            private volatile Provider<ConfirmApplicationRepository> confirmApplicationRepositoryProvider;
            private volatile Provider<NotiViewModel_AssistedFactory> notiViewModelAssistedFactoryProvider;
            private volatile Provider<SpecialMessageListViewModel_AssistedFactory> specialMessageListViewModelAssistedFactoryProvider;
            private volatile Provider<AccountViewModel_AssistedFactory> accountViewModelAssistedFactoryProvider;
            private volatile Provider<ConfirmApplicationViewModel_AssistedFactory> confirmApplicationViewModelAssistedFactoryProvider;
            private volatile Provider<NoticeRedDotViewModel_AssistedFactory> noticeRedDotViewModelAssistedFactoryProvider;
            private volatile Provider<SpecialMessageRepository> specialMessageRepositoryProvider;
            private volatile Provider<AgreementRepository> agreementRepositoryProvider;
            private volatile Provider<ConnectRealLightStickViewModel_AssistedFactory> connectRealLightStickViewModelAssistedFactoryProvider;
            private volatile Provider<NoticeViewModel_AssistedFactory> noticeViewModelAssistedFactoryProvider;
            private volatile Provider<SpecialMessageViewModel_AssistedFactory> specialMessageViewModelAssistedFactoryProvider;
            private volatile Provider<AgreementViewModel_AssistedFactory> agreementViewModelAssistedFactoryProvider;
            private volatile Provider<CountBarViewModel_AssistedFactory> countBarViewModelAssistedFactoryProvider;
            private volatile Provider<PIPOverlayViewModel_AssistedFactory> pipOverlayViewModelAssistedFactoryProvider;
            private volatile Provider<SplashViewModel_AssistedFactory> splashViewModelAssistedFactoryProvider;
            private volatile Provider<PlaybackContext> playbackContextProvider;
            private volatile Provider<CountySearchViewModel_AssistedFactory> countySearchViewModelAssistedFactoryProvider;
            /**
             * Activity-scoped lazy slots that follow the same sentinel rule as the
             * application-level ones: the sentinel means "not computed yet", so a stored value is
             * returned as-is, even when it is null.
             */
            private volatile Object firstActivityLazyInstance = new MemoizedSentinel();
            private volatile Object secondActivityLazyInstance = new MemoizedSentinel();

            /**
             * Static access methods such as this one let code outside the class reach the private
             * factory methods; they only pass the call through to impl and add no caching.
             */
            public static ChatPhotoViewerViewModel_AssistedFactory accessChatPhotoViewerViewModelAssistedFactory(ActivityCImpl impl) {
                return impl.chatPhotoViewerViewModelAssistedFactory();
            }

            public static MyFanshipViewModel_AssistedFactory accessMyFanshipViewModelAssistedFactory(ActivityCImpl impl) {
                return impl.myFanshipViewModelAssistedFactory();
            }

            public static SpecialMessageViewModel_AssistedFactory accessSpecialMessageViewModelAssistedFactory(ActivityCImpl impl) {
                return impl.specialMessageViewModelAssistedFactory();
            }

            public static ChannelJoinViewModel_AssistedFactory accessChannelJoinViewModelAssistedFactory(ActivityCImpl impl) {
                return impl.channelJoinViewModelAssistedFactory();
            }

            // Provider getters below create their SwitchingProvider lazily on first use.
            private Provider<ChannelHomeRepository> getChannelHomeRepositoryProvider() {
                // The field is read once into a local, so the null check and the return see the
                // same reference even if another thread writes the field in between.
                Provider<ChannelHomeRepository> provider = channelHomeRepositoryProvider;
                if (provider == null) {
                    // The integer picks which binding this SwitchingProvider builds; it has to
                    // match the case of the same number inside SwitchingProvider, so renumbering
                    // one side without the other would make it return the wrong type.
                    provider = new SwitchingProvider<>(29);
                    // Two threads can both see null and each create a provider; the last write
                    // wins, and both providers are equal in what they do, so the race only costs
                    // an extra allocation.
                    channelHomeRepositoryProvider = provider;
                }
                return provider;
            }

            private Provider<CommentEditViewModel_AssistedFactory> getCommentEditViewModelAssistedFactoryProvider() {
                Provider<CommentEditViewModel_AssistedFactory> provider = this.commentEditViewModelAssistedFactoryProvider;
                if (provider == null) {
                    // The index differs for each binding; reusing one index for two getters would
                    // make both return the same kind of object.
                    provider = new SwitchingProvider<>(55);
                    this.commentEditViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            /**
             * This builds a new factory on each call rather than caching one, so callers that need
             * one shared instance must keep their own reference.
             */
            private GlobalEvent_AssistedFactory globalEventAssistedFactory() {
                // It passes the provider, not a built value, so the configuration state is only
                // created when the factory actually asks for it.
                return GlobalEvent_AssistedFactory_Factory.newInstance(getConfigurationStateProvider());
            }

            private MyCoinRepository myCoinRepository() {
                // The outer-class qualifier is needed because this method runs inside the inner
                // activity component but reads a binding that belongs to the application
                // component.
                return new MyCoinRepository(DaggerVApplication_HiltComponents_ApplicationC.coinApiOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

            private Provider<PostMoveOptionViewModel_AssistedFactory> getPostMoveOptionViewModelAssistedFactoryProvider() {
                Provider<PostMoveOptionViewModel_AssistedFactory> provider = postMoveOptionViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(131);
                    postMoveOptionViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            private Provider<SearchRepository> getSearchRepositoryProvider() {
                Provider<SearchRepository> provider = this.searchRepositoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(157);
                    this.searchRepositoryProvider = provider;
                }
                return provider;
            }

            private WelcomeKitViewModel_AssistedFactory welcomeKitViewModelAssistedFactory() {
                // The repository provider is handed over unresolved, which puts off building the
                // repository until the view model needs it.
                return WelcomeKitViewModel_AssistedFactory_Factory.newInstance(getWelcomeKitRepositoryProvider());
            }

            /**
             * Like the other access methods, this builds the object fresh through impl and caches
             * nothing of its own.
             */
            public static ChatViewerRepository accessChatViewerRepository(ActivityCImpl impl) {
                return impl.chatViewerRepository();
            }

            public static MyFanshipRepository accessMyFanshipRepository(ActivityCImpl impl) {
                return impl.myFanshipRepository();
            }

            public static SpecialMessageRepository accessSpecialMessageRepository(ActivityCImpl impl) {
                return impl.specialMessageRepository();
            }

            public static ChannelJoinRepository accessChannelJoinRepository(ActivityCImpl impl) {
                return impl.channelJoinRepository();
            }

            private ChannelHomeViewModel_AssistedFactory channelHomeViewModelAssistedFactory() {
                // Both dependencies arrive as providers, so making this factory does not yet
                // create either repository.
                return ChannelHomeViewModel_AssistedFactory_Factory.newInstance(getChannelHomeRepositoryProvider(), getLiveSettingRepositoryProvider());
            }

            private CommentListViewModel_AssistedFactory commentListViewModelAssistedFactory() {
                // The comment repository provider is resolved lazily through its getter, so making
                // this factory does not reach the network layer.
                return CommentListViewModel_AssistedFactory_Factory.newInstance(getCommentRepositoryProvider());
            }

            private Provider<GlobalEvent_AssistedFactory> getGlobalEventAssistedFactoryProvider() {
                Provider<GlobalEvent_AssistedFactory> provider = globalEventAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(84);
                    globalEventAssistedFactoryProvider = provider;
                }
                return provider;
            }

            private Provider<MyCoinRepository> getMyCoinRepositoryProvider() {
                Provider<MyCoinRepository> provider = this.myCoinRepositoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(106);
                    this.myCoinRepositoryProvider = provider;
                }
                return provider;
            }

            private PostRepository postRepository() {
                // Each call makes a new PostRepository with no caching here; any scoping is up to
                // the SwitchingProvider case numbered 75.
                return new PostRepository(DaggerVApplication_HiltComponents_ApplicationC.rxFanshipOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

            private SearchResultViewModel_AssistedFactory searchResultViewModelAssistedFactory() {
                // Search results and search share one search repository provider through
                // getSearchRepositoryProvider, so both factories use the same provider instance
                // once it has been created.
                return SearchResultViewModel_AssistedFactory_Factory.newInstance(getSearchRepositoryProvider());
            }

            private Provider<WelcomeKitViewModel_AssistedFactory> getWelcomeKitViewModelAssistedFactoryProvider() {
                Provider<WelcomeKitViewModel_AssistedFactory> provider = welcomeKitViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(180);
                    welcomeKitViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            public static ChatUploadViewModel_AssistedFactory accessChatUploadViewModelAssistedFactory(ActivityCImpl impl) {
                return impl.chatUploadViewModelAssistedFactory();
            }

            public static MyMomentPageViewModel_AssistedFactory accessMyMomentPageViewModelAssistedFactory(ActivityCImpl impl) {
                return impl.myMomentPageViewModelAssistedFactory();
            }

            public static SplashViewModel_AssistedFactory accessSplashViewModelAssistedFactory(ActivityCImpl impl) {
                return impl.splashViewModelAssistedFactory();
            }

            public static ChannelLeaveViewModel_AssistedFactory accessChannelLeaveViewModelAssistedFactory(ActivityCImpl impl) {
                return impl.channelLeaveViewModelAssistedFactory();
            }

            private Provider<ChannelHomeViewModel_AssistedFactory> getChannelHomeViewModelAssistedFactoryProvider() {
                Provider<ChannelHomeViewModel_AssistedFactory> provider = channelHomeViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(32);
                    channelHomeViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            private Provider<CommentListViewModel_AssistedFactory> getCommentListViewModelAssistedFactoryProvider() {
                Provider<CommentListViewModel_AssistedFactory> provider = this.commentListViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(57);
                    this.commentListViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            private GlobalStoreViewModel_AssistedFactory globalStoreViewModelAssistedFactory() {
                // Only the store repository provider is passed in; nothing is built until the
                // factory is used.
                return GlobalStoreViewModel_AssistedFactory_Factory.newInstance(getStoreRepositoryProvider());
            }

            private MyCoinViewModel_AssistedFactory myCoinViewModelAssistedFactory() {
                // The first argument is read straight from the application component, while the
                // other two stay lazy providers; that asymmetry decides which dependency gets
                // built as soon as the factory is made.
                return MyCoinViewModel_AssistedFactory_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.myCoinDependencyOf(DaggerVApplication_HiltComponents_ApplicationC.this),
                        getMyCoinRepositoryProvider(), getMarketProvider());
            }

            private Provider<PostRepository> getPostRepositoryProvider() {
                Provider<PostRepository> provider = postRepositoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(75);
                    postRepositoryProvider = provider;
                }
                return provider;
            }

            private Provider<SearchResultViewModel_AssistedFactory> getSearchResultViewModelAssistedFactoryProvider() {
                Provider<SearchResultViewModel_AssistedFactory> provider = this.searchResultViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(158);
                    this.searchResultViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            private Provider<WritingCommonViewModel_AssistedFactory> getWritingCommonViewModelAssistedFactoryProvider() {
                Provider<WritingCommonViewModel_AssistedFactory> provider = writingCommonViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(182);
                    writingCommonViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            /**
             * It passes straight through to uploadRepository on the given activity component; a
             * null impl would fail here with a NullPointerException.
             */
            public static UploadRepository accessUploadRepository(ActivityCImpl impl) {
                return impl.uploadRepository();
            }

            public static MyMomentRepository accessMyMomentRepository(ActivityCImpl impl) {
                return impl.myMomentRepository();
            }

            public static StarEmotionViewModel_AssistedFactory accessStarEmotionViewModelAssistedFactory(ActivityCImpl impl) {
                return impl.starEmotionViewModelAssistedFactory();
            }

            public static ChannelLeaveRepository accessChannelLeaveRepository(ActivityCImpl impl) {
                return impl.channelLeaveRepository();
            }

            private ChannelJoinRepository channelJoinRepository() {
                // ChannelJoinRepository needs both the fanship and the upload services from the
                // application scope; the argument order has to match its constructor.
                return new ChannelJoinRepository(DaggerVApplication_HiltComponents_ApplicationC.rxFanshipOf(DaggerVApplication_HiltComponents_ApplicationC.this),
                        DaggerVApplication_HiltComponents_ApplicationC.rxUploadOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

            private CommentRepository commentRepository() {
                // CommentRepository depends only on the fanship service from the application
                // component.
                return new CommentRepository(DaggerVApplication_HiltComponents_ApplicationC.rxFanshipOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

            private Provider<GlobalStoreViewModel_AssistedFactory> getGlobalStoreViewModelAssistedFactoryProvider() {
                Provider<GlobalStoreViewModel_AssistedFactory> provider = globalStoreViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(86);
                    globalStoreViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            private Provider<MyCoinViewModel_AssistedFactory> getMyCoinViewModelAssistedFactoryProvider() {
                Provider<MyCoinViewModel_AssistedFactory> provider = this.myCoinViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(105);
                    this.myCoinViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            private PostScheduleViewModel_AssistedFactory postScheduleViewModelAssistedFactory() {
                // All three repositories are passed as providers, so a PostSchedule factory can
                // exist without any of them having been built yet.
                return PostScheduleViewModel_AssistedFactory_Factory.newInstance(getScheduleRepositoryProvider(), getUploadRepositoryProvider(), getChannelRepositoryProvider());
            }

            private SearchViewModel_AssistedFactory searchViewModelAssistedFactory() {
                // This reuses the same search repository provider as the search results factory,
                // and it only takes effect once that getter has run.
                return SearchViewModel_AssistedFactory_Factory.newInstance(getSearchRepositoryProvider());
            }

            private WritingRepository writingRepository() {
                // The writing API is the first argument and the fanship service the second,
                // matching the WritingRepository constructor.
                return new WritingRepository(DaggerVApplication_HiltComponents_ApplicationC.writingApiOf(DaggerVApplication_HiltComponents_ApplicationC.this),
                        DaggerVApplication_HiltComponents_ApplicationC.rxFanshipOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

            public static ChemiViewModel_AssistedFactory accessChemiViewModelAssistedFactory(ActivityCImpl impl) {
                return impl.chemiViewModelAssistedFactory();
            }

            public static MyWatchedViewModel_AssistedFactory accessMyWatchedViewModelAssistedFactory(ActivityCImpl impl) {
                return impl.myWatchedViewModelAssistedFactory();
            }

            public static StickDetailViewModel_AssistedFactory accessStickDetailViewModelAssistedFactory(ActivityCImpl impl) {
                return impl.stickDetailViewModelAssistedFactory();
            }

            public static ChannelListViewModel_AssistedFactory accessChannelListViewModelAssistedFactory(ActivityCImpl impl) {
                return impl.channelListViewModelAssistedFactory();
            }

            private Provider<ChannelJoinRepository> getChannelJoinRepositoryProvider() {
                Provider<ChannelJoinRepository> provider = channelJoinRepositoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(34);
                    channelJoinRepositoryProvider = provider;
                }
                return provider;
            }

            private Provider<CommentRepository> getCommentRepositoryProvider() {
                Provider<CommentRepository> provider = this.commentRepositoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(58);
                    this.commentRepositoryProvider = provider;
                }
                return provider;
            }

            private Provider<GlobalTabViewModel_AssistedFactory> getGlobalTabViewModelAssistedFactoryProvider() {
                Provider<GlobalTabViewModel_AssistedFactory> provider = globalTabViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(87);
                    globalTabViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            /**
             * This returns a new instance each time; the static accessor accessMyFanshipRepository
             * leads here, so external callers do not share one repository.
             */
            private MyFanshipRepository myFanshipRepository() {
                return new MyFanshipRepository(DaggerVApplication_HiltComponents_ApplicationC.rxFanshipOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

            private Provider<PostScheduleViewModel_AssistedFactory> getPostScheduleViewModelAssistedFactoryProvider() {
                Provider<PostScheduleViewModel_AssistedFactory> provider = postScheduleViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(132);
                    postScheduleViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            private Provider<SearchViewModel_AssistedFactory> getSearchViewModelAssistedFactoryProvider() {
                Provider<SearchViewModel_AssistedFactory> provider = this.searchViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(159);
                    this.searchViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            private Provider<WritingRepository> getWritingRepositoryProvider() {
                Provider<WritingRepository> provider = writingRepositoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(136);
                    writingRepositoryProvider = provider;
                }
                return provider;
            }

            public static ChemiRepository accessChemiRepository(ActivityCImpl impl) {
                return impl.chemiRepository();
            }

            public static NotiViewModel_AssistedFactory accessNotiViewModelAssistedFactory(ActivityCImpl impl) {
                return impl.notiViewModelAssistedFactory();
            }
        }
    }
}
