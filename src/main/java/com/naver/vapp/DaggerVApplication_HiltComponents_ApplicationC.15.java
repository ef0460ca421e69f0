package com.naver.vapp;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.naver.vapp.base.navigation.PlaybackHostFragment;
import com.naver.vapp.base.navigation.PlaybackHostFragment_MembersInjector;
import com.naver.vapp.base.store.buycoin.BuyCoinViewModel_AssistedFactory;
import com.naver.vapp.base.widget.footer.StoreFooterViewModel_AssistedFactory;
import com.naver.vapp.di.AppProvidesModule;
import com.naver.vapp.di.FragmentProvidesModule;
import com.naver.vapp.di.ManagerModule;
import com.naver.vapp.di.NetModule;
import com.naver.vapp.di.ViewWithFragmentModule;
import com.naver.vapp.shared.api.managers.ActivityManager;
import com.naver.vapp.shared.api.managers.AuthorLanguageFilterManager;
import com.naver.vapp.shared.api.service.RxContentCompat;
import com.naver.vapp.shared.di.SharedModule;
import com.naver.vapp.ui.channeltab.ChannelTabFragment;
import com.naver.vapp.ui.channeltab.ChannelTabViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.ChannelVideoListRepository;
import com.naver.vapp.ui.channeltab.celebstore.CelebStoreFragment;
import com.naver.vapp.ui.channeltab.celebstore.CelebStoreViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.ChannelHomeFragment;
import com.naver.vapp.ui.channeltab.channelhome.about.ChannelAboutRepository;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChatMemberViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChatNoticeViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.chat.viewer.ChatViewerRepository;
import com.naver.vapp.ui.channeltab.channelhome.join.ChannelJoinRepository;
import com.naver.vapp.ui.channeltab.fanshipplus.ticket.FanshipTicketViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.WelcomeKitRepository;
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.WelcomeKitViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.my.ChannelMyFragment;
import com.naver.vapp.ui.channeltab.my.editprofile.ProfileEditViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.my.setting.ChannelLeaveViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.my.setting.ChannelMySettingRepository;
import com.naver.vapp.ui.channeltab.my.specialmessage.SpecialMessageListViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.my.specialmessage.end.SpecialMessageFragment;
import com.naver.vapp.ui.channeltab.my.specialmessage.end.SpecialMessageRepository;
import com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailFragment;
import com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.writing.WritingCommonViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.writing.service.PostingViewModel_AssistedFactory;
import com.naver.vapp.ui.error.ChannelPermissionExceptionFragment;
import com.naver.vapp.ui.error.MemberLevelExceptionFragment;
import com.naver.vapp.ui.error.ProfileDeniedViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.discover.DiscoverFragment;
import com.naver.vapp.ui.globaltab.discover.chart.DiscoverChartFragment;
import com.naver.vapp.ui.globaltab.feed.FeedFragment;
import com.naver.vapp.ui.globaltab.feed.repository.FeedRepository;
import com.naver.vapp.ui.globaltab.more.MoreRepository;
import com.naver.vapp.ui.globaltab.more.MoreViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.following.FollowingRepository;
import com.naver.vapp.ui.globaltab.more.mymoment.MyMomentPageFragment;
import com.naver.vapp.ui.globaltab.more.purchased.PurchasesRepository;
import com.naver.vapp.ui.globaltab.more.purchased.membership.PurchasesFanshipViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.setting.SettingsViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.setting.account.AccountFragment;
import com.naver.vapp.ui.globaltab.more.setting.push.PushSettingForChannelViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.setting.push.PushSettingViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.store.StoreRepository;
import com.naver.vapp.ui.globaltab.more.store.fanship.FanshipDetailFragment;
import com.naver.vapp.ui.globaltab.more.store.main.GlobalStoreFragment;
import com.naver.vapp.ui.globaltab.more.store.sticker.StickerFragment;
import com.naver.vapp.ui.globaltab.more.store.sticker.StickerViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.store.sticker.download.ui.StickerDownloadViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.ProductViewModel_AssistedFactory;
import com.naver.vapp.ui.home.ConfigurationState;
import com.naver.vapp.ui.home.GlobalEvent_AssistedFactory;
import com.naver.vapp.ui.home.GlobalViewModel_AssistedFactory;
import com.naver.vapp.ui.home.search.channellist.ChannelListRepository;
import com.naver.vapp.ui.home.search.tagend.TagEndRepository;
import com.naver.vapp.ui.home.search.tagend.TagEndViewModel_AssistedFactory;
import com.naver.vapp.ui.live.LiveViewModel_AssistedFactory;
import com.naver.vapp.ui.live.fragments.LiveBroadcastFragment;
import com.naver.vapp.ui.live.fragments.LiveBroadcastViewModel_AssistedFactory;
import com.naver.vapp.ui.live.fragments.LiveEndFragment;
import com.naver.vapp.ui.live.fragments.LiveEndViewModel_AssistedFactory;
import com.naver.vapp.ui.live.fragments.LiveSettingViewModel_AssistedFactory;
import com.naver.vapp.ui.live.fragments.LiveTypeFragment;
import com.naver.vapp.ui.login.SnsLoginGraphViewModel_AssistedFactory;
import com.naver.vapp.ui.moment.MomentEntryFragment;
import com.naver.vapp.ui.moment.MomentFragment;
import com.naver.vapp.ui.moment.MomentPlaybackUiFragment;
import com.naver.vapp.ui.moment.MomentUploadFragment;
import com.naver.vapp.ui.moment.exception.MomentEmptyExceptionFragment;
import com.naver.vapp.ui.playback.PlaybackFragment;
import com.naver.vapp.ui.playback.PlaybackFragment_MembersInjector;
import com.naver.vapp.ui.playback.PlaybackViewModel;
import com.naver.vapp.ui.playback.VideoFragment;
import com.naver.vapp.ui.playback.component.MomentPreviewOverlayFragment;
import com.naver.vapp.ui.playback.component.chat.LiveHistoryChatViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.component.chat.PlaybackCommentFragment;
import com.naver.vapp.ui.playback.component.info.PlaybackInfoFragment;
import com.naver.vapp.ui.playback.component.info.PlaybackInfoFragment_MembersInjector;
import com.naver.vapp.ui.playback.component.liveend.LiveEndOverlayFragment;
import com.naver.vapp.ui.playback.component.liveend.LiveEndOverlayViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.component.moment.MomentMoreTailFragment;
import com.naver.vapp.ui.playback.component.seek.DoubleTapSeekFragment;
import com.naver.vapp.ui.playback.component.stick.StickDetailDialogFragment;
import com.naver.vapp.ui.playback.component.stick.StickDetailViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.thumbnailseek.ThumbnailSeekViewModel_AssistedFactory;
import com.naver.vapp.ui.post.base.PostCommentViewModel_AssistedFactory;
import com.naver.vapp.ui.post.base.PostFragment;
import com.naver.vapp.ui.post.base.PostViewModel_AssistedFactory;
import com.naver.vapp.ui.post.comment.CommentListFragment;
import com.naver.vapp.ui.post.common.PostEntryFragment;
import com.naver.vapp.ui.post.common.PostEntryRepository;
import com.naver.vapp.ui.post.event.EventFragment;
import com.naver.vapp.ui.post.reply.ReplyFragment;
import com.naver.vapp.ui.post.starpick.StarEmotionViewModel_AssistedFactory;
import com.naver.vapp.ui.splash.SplashFragment;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import java.util.Set;

import javax.inject.Provider;

/**
 * Application-wide component that owns the module instances and the lazily built app-level
 * providers. Activity, retained and fragment components are nested inner classes so they can read
 * these fields and the enclosing instance's members directly.
 */
public final class DaggerVApplication_HiltComponents_ApplicationC extends VApplication_HiltComponents.ApplicationC {
    /**
     * Provider fields are volatile and start null; each is built on first request, so several
     * threads may read them without holding a lock.
     */
    private volatile Provider<RxContentCompat> rxContentCompatProvider;
    private volatile Provider<AuthorLanguageFilterManager> authorLanguageFilterManagerProvider;
    private volatile Provider<ActivityManager> activityManagerProvider;
    /**
     * Module instances are final and fixed at construction; every nested component reaches them
     * through the enclosing application component rather than keeping copies.
     */
    private final ApplicationContextModule applicationContextModule;
    private final ManagerModule managerModule;
    private final NetModule netModule;
    private final SharedModule sharedModule;
    private final FragmentProvidesModule fragmentProvidesModule;
    private final AppProvidesModule appProvidesModule;
    private final ViewWithFragmentModule viewWithFragmentModule;

    /**
     * Inner (non-static) class: each retained component is tied to exactly one application
     * component instance and can only be created from it.
     */
    public final class ActivityRetainedCImpl extends VApplication_HiltComponents.ActivityRetainedC {

        /**
         * Per-activity component. Bindings cached here live as long as this instance, so every
         * fragment injected through it shares the same navigator, playback context and view model.
         */
        public final class ActivityCImpl extends VApplication_HiltComponents.ActivityC {
            /**
             * Like the application-level providers, these start null and are built on first use,
             * so a factory that is never asked for is never allocated.
             */
            private volatile Provider<TagEndViewModel_AssistedFactory> tagEndViewModelFactoryProvider;
            private volatile Provider<StoreRepository> storeRepositoryProvider;
            private volatile Provider<ThumbnailSeekViewModel_AssistedFactory> thumbnailSeekViewModelFactoryProvider;
            private volatile Provider<BuyCoinViewModel_AssistedFactory> buyCoinViewModelFactoryProvider;
            private volatile Provider<CelebStoreViewModel_AssistedFactory> celebStoreViewModelFactoryProvider;
            private volatile Provider<PostCommentViewModel_AssistedFactory> postCommentViewModelFactoryProvider;
            private volatile Provider<WelcomeKitRepository> welcomeKitRepositoryProvider;
            private volatile Provider<ChannelAboutRepository> channelAboutRepositoryProvider;
            private volatile Provider<FanshipTicketViewModel_AssistedFactory> fanshipTicketViewModelFactoryProvider;
            private volatile Provider<PostEntryRepository> postEntryRepositoryProvider;
            private volatile Provider<WelcomeKitViewModel_AssistedFactory> welcomeKitViewModelFactoryProvider;
            private volatile Provider<WritingCommonViewModel_AssistedFactory> writingCommonViewModelFactoryProvider;
            private volatile Provider<FeedRepository> feedRepositoryProvider;
            private volatile Provider<FollowingRepository> followingRepositoryProvider;
            private volatile Provider<ChannelChatViewModel_AssistedFactory> channelChatViewModelFactoryProvider;
            private volatile Provider<PostViewModel_AssistedFactory> postViewModelFactoryProvider;
            private volatile Provider<ConfigurationState> configurationStateProvider;
            private volatile Provider<ChannelJoinRepository> channelJoinRepositoryProvider;
            private volatile Provider<GlobalEvent_AssistedFactory> globalEventFactoryProvider;
            private volatile Provider<PostingViewModel_AssistedFactory> postingViewModelFactoryProvider;
            private volatile Provider<ChannelVideoListRepository> channelVideoListRepositoryProvider;
            private volatile Provider<ChannelLeaveViewModel_AssistedFactory> channelLeaveViewModelFactoryProvider;
            private volatile Provider<ProductViewModel_AssistedFactory> productViewModelFactoryProvider;
            private volatile Provider<ChannelListRepository> channelListRepositoryProvider;
            private volatile Provider<GlobalViewModel_AssistedFactory> globalViewModelFactoryProvider;
            private volatile Provider<ProfileDeniedViewModel_AssistedFactory> profileDeniedViewModelFactoryProvider;
            private volatile Provider<ChannelMySettingRepository> channelMySettingRepositoryProvider;
            private volatile Provider<LiveBroadcastViewModel_AssistedFactory> liveBroadcastViewModelFactoryProvider;
            private volatile Provider<ProfileEditViewModel_AssistedFactory> profileEditViewModelFactoryProvider;
            private volatile Provider<LiveEndOverlayViewModel_AssistedFactory> liveEndOverlayViewModelFactoryProvider;
            private volatile Provider<LiveEndViewModel_AssistedFactory> liveEndViewModelFactoryProvider;
            private volatile Provider<PurchasesRepository> purchasesRepositoryProvider;
            private volatile Provider<PurchasesFanshipViewModel_AssistedFactory> purchasesFanshipViewModelFactoryProvider;
            private volatile Provider<LiveHistoryChatViewModel_AssistedFactory> liveHistoryChatViewModelFactoryProvider;
            private volatile Provider<ChannelTabViewModel_AssistedFactory> channelTabViewModelFactoryProvider;
            private volatile Provider<LiveSettingViewModel_AssistedFactory> liveSettingViewModelFactoryProvider;
            private volatile Provider<PurchasesVlivePlusViewModel_AssistedFactory> purchasesVlivePlusViewModelFactoryProvider;
            private volatile Provider<PushSettingForChannelViewModel_AssistedFactory> pushSettingForChannelViewModelFactoryProvider;
            private volatile Provider<ChatMemberViewModel_AssistedFactory> chatMemberViewModelFactoryProvider;
            private volatile Provider<LiveViewModel_AssistedFactory> liveViewModelFactoryProvider;
            private volatile Provider<PushSettingViewModel_AssistedFactory> pushSettingViewModelFactoryProvider;
            private volatile Provider<ChatNoticeViewModel_AssistedFactory> chatNoticeViewModelFactoryProvider;
            private volatile Provider<ChatViewerRepository> chatViewerRepositoryProvider;
            private volatile Provider<ScheduleDetailViewModel_AssistedFactory> scheduleDetailViewModelFactoryProvider;
            private volatile Provider<SplashFragment> splashFragmentProvider;
            private volatile Provider<MoreRepository> moreRepositoryProvider;
            private volatile Provider<MoreViewModel_AssistedFactory> moreViewModelFactoryProvider;
            private volatile Provider<ChannelHomeFragment> channelHomeFragmentProvider;
            private volatile Provider<ChannelMyFragment> channelMyFragmentProvider;
            private volatile Provider<SettingsViewModel_AssistedFactory> settingsViewModelFactoryProvider;
            private volatile Provider<SnsLoginGraphViewModel_AssistedFactory> snsLoginGraphViewModelFactoryProvider;
            private volatile Provider<SpecialMessageListViewModel_AssistedFactory> specialMessageListViewModelFactoryProvider;
            private volatile Provider<SpecialMessageRepository> specialMessageRepositoryProvider;
            private volatile Provider<StarEmotionViewModel_AssistedFactory> starEmotionViewModelFactoryProvider;
            private volatile Provider<StickDetailViewModel_AssistedFactory> stickDetailViewModelFactoryProvider;
            private volatile Provider<StickerDownloadViewModel_AssistedFactory> stickerDownloadViewModelFactoryProvider;
            private volatile Provider<StickerViewModel_AssistedFactory> stickerViewModelFactoryProvider;
            private volatile Provider<StoreFooterViewModel_AssistedFactory> storeFooterViewModelFactoryProvider;
            private volatile Provider<TagEndRepository> tagEndRepositoryProvider;
            // Lazily created activity-scoped instances
            private volatile Object navigator = new MemoizedSentinel();
            /**
             * A MemoizedSentinel marks a value not yet created. A getter sees the sentinel, builds
             * the value once and replaces it. Null cannot serve as the marker because null may be
             * a legitimate provided value.
             */
            private volatile Object actionHelper = new MemoizedSentinel();
            /**
             * The single cached playback view model for this activity; fragments that reach it
             * through this component see the same instance.
             */
            private volatile Object playbackViewModel = new MemoizedSentinel();
            /**
             * Read through getPlaybackContext(), so all playback fragments under one activity
             * share one context object.
             */
            private volatile Object playbackContext = new MemoizedSentinel();
            /**
             * The activity this component serves. It is fixed at construction, so one component
             * must never be reused for another activity.
             */
            private final Activity activity;

            /**
             * Per-fragment component nested in the activity component, so it can call
             * activity-scoped providers through ActivityCImpl.this.
             */
            public final class FragmentCImpl extends VApplication_HiltComponents.FragmentC {
                /**
                 * Built on first use and handed to PlaybackInfoFragment only inside
                 * DoubleCheck.lazy, so the view model is not resolved until the fragment first
                 * asks for it.
                 */
                private volatile Provider<PlaybackViewModel> playbackViewModelProvider;
                /**
                 * The fragment this component was created for; one instance serves one fragment.
                 */
                private final Fragment fragment;

                /**
                 * The return value can be ignored because injection mutates the passed instance in
                 * place; it is returned only to allow chaining.
                 */
                @CanIgnoreReturnValue
                private PlaybackFragment injectPlaybackFragment(PlaybackFragment instance) {
                    PlaybackFragment_MembersInjector.injectRealLightStickManager(instance,
                            DaggerVApplication_HiltComponents_ApplicationC.realLightStickManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this));
                    PlaybackFragment_MembersInjector.injectPlayerManager(instance,
                            DaggerVApplication_HiltComponents_ApplicationC.playerManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this));
                    // Uses the activity-cached navigator, so this fragment and
                    // PlaybackHostFragment in the same activity get the same navigator object.
                    PlaybackFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.provideNavigator(ActivityCImpl.this));
                    return instance;
                }

                /**
                 * Only the navigator is injected here. If more members are added to
                 * PlaybackHostFragment, they must be wired in this method or they stay null.
                 */
                @CanIgnoreReturnValue
                private PlaybackHostFragment injectPlaybackHostFragment(PlaybackHostFragment instance) {
                    PlaybackHostFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.provideNavigator(ActivityCImpl.this));
                    return instance;
                }

                /**
                 * Mixes three lifetimes: the player manager is app-wide, the playback context is
                 * activity-wide, and the view model is lazy per fragment.
                 */
                @CanIgnoreReturnValue
                private PlaybackInfoFragment injectPlaybackInfoFragment(PlaybackInfoFragment instance) {
                    PlaybackInfoFragment_MembersInjector.injectPlayerManager(instance,
                            DaggerVApplication_HiltComponents_ApplicationC.playerManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this));
                    // Reads the activity's memoized playback context; the first caller creates it
                    // and later fragments reuse it.
                    PlaybackInfoFragment_MembersInjector.injectPc(instance, ActivityCImpl.this.getPlaybackContext());
                    // DoubleCheck.lazy wraps the provider, so the first get() creates or fetches
                    // the view model and later calls return that same object, thread-safely.
                    PlaybackInfoFragment_MembersInjector.injectLazyPlaybackViewModel(instance, DoubleCheck.lazy(getPlaybackViewModelProvider()));
                    return instance;
                }

                /**
                 * Returns a one-element immutable set holding the factory that builds this
                 * fragment's view models. A fresh factory is made on every call, so callers should
                 * not expect the same instance twice.
                 */
                @Override
                public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
                    // ImmutableSet.of with one element never throws on duplicates; callers cannot
                    // modify the returned set.
                    return ImmutableSet.<ViewModelProvider.Factory>of(createViewModelFactory());
                }

                /**
                 * Each inject overload forwards to a private injector for that exact fragment
                 * type. Overload resolution uses the static type, so a subclass gets the members
                 * of the overload it matched.
                 */
                @Override
                public void inject(CommentListFragment commentListFragment) {
                    injectCommentListFragment(commentListFragment);
                }

                @Override
                public void inject(GlobalStoreFragment globalStoreFragment) {
                    injectGlobalStoreFragment(globalStoreFragment);
                }

                @Override
                public void inject(MyMomentPageFragment myMomentPageFragment) {
                    injectMyMomentPageFragment(myMomentPageFragment);
                }

                @Override
                public void inject(EventFragment eventFragment) {
                    injectEventFragment(eventFragment);
                }

                @Override
                public void inject(DiscoverChartFragment discoverChartFragment) {
                    injectDiscoverChartFragment(discoverChartFragment);
                }

                @Override
                public void inject(PostFragment postFragment) {
                    injectPostFragment(postFragment);
                }

                @Override
                public void inject(FeedFragment feedFragment) {
                    injectFeedFragment(feedFragment);
                }

                @Override
                public void inject(ChannelPermissionExceptionFragment channelPermissionExceptionFragment) {
                    injectChannelPermissionExceptionFragment(channelPermissionExceptionFragment);
                }

                @Override
                public void inject(VideoFragment videoFragment) {
                    injectVideoFragment(videoFragment);
                }

                @Override
                public void inject(MemberLevelExceptionFragment memberLevelExceptionFragment) {
                    injectMemberLevelExceptionFragment(memberLevelExceptionFragment);
                }

                @Override
                public void inject(MomentPlaybackUiFragment momentPlaybackUiFragment) {
                    injectMomentPlaybackUiFragment(momentPlaybackUiFragment);
                }

                @Override
                public void inject(MomentEntryFragment momentEntryFragment) {
                    injectMomentEntryFragment(momentEntryFragment);
                }

                /**
                 * Returns a new builder on every call. Views created inside this fragment get
                 * their own child component with access to this fragment's bindings.
                 */
                @Override
                public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
                    return new ViewWithFragmentCBuilder();
                }

                @Override
                public void inject(ChannelTabFragment channelTabFragment) {
                    injectChannelTabFragment(channelTabFragment);
                }

                @Override
                public void inject(PostEntryFragment postEntryFragment) {
                    injectPostEntryFragment(postEntryFragment);
                }

                @Override
                public void inject(StickDetailDialogFragment stickDetailDialogFragment) {
                    injectStickDetailDialogFragment(stickDetailDialogFragment);
                }

                @Override
                public void inject(MomentUploadFragment momentUploadFragment) {
                    injectMomentUploadFragment(momentUploadFragment);
                }

                @Override
                public void inject(ScheduleDetailFragment scheduleDetailFragment) {
                    injectScheduleDetailFragment(scheduleDetailFragment);
                }

                @Override
                public void inject(SpecialMessageFragment specialMessageFragment) {
                    injectSpecialMessageFragment(specialMessageFragment);
                }

                /**
                 * SplashFragment can also be supplied by the activity through
                 * splashFragmentProvider; injecting here fills members on an instance that was
                 * already constructed.
                 */
                @Override
                public void inject(SplashFragment splashFragment) {
                    injectSplashFragment(splashFragment);
                }

                @Override
                public void inject(DiscoverFragment discoverFragment) {
                    injectDiscoverFragment(discoverFragment);
                }

                @Override
                public void inject(ReplyFragment replyFragment) {
                    injectReplyFragment(replyFragment);
                }

                @Override
                public void inject(FanshipDetailFragment fanshipDetailFragment) {
                    injectFanshipDetailFragment(fanshipDetailFragment);
                }

                @Override
                public void inject(PlaybackCommentFragment playbackCommentFragment) {
                    injectPlaybackCommentFragment(playbackCommentFragment);
                }

                /**
                 * Forwards to injectPlaybackHostFragment, which sets only the navigator shared
                 * across the activity.
                 */
                @Override
                public void inject(PlaybackHostFragment playbackHostFragment) {
                    injectPlaybackHostFragment(playbackHostFragment);
                }

                @Override
                public void inject(CelebStoreFragment celebStoreFragment) {
                    injectCelebStoreFragment(celebStoreFragment);
                }

                @Override
                public void inject(MomentMoreTailFragment momentMoreTailFragment) {
                    injectMomentMoreTailFragment(momentMoreTailFragment);
                }

                @Override
                public void inject(AccountFragment accountFragment) {
                    injectAccountFragment(accountFragment);
                }

                @Override
                public void inject(LiveEndOverlayFragment liveEndOverlayFragment) {
                    injectLiveEndOverlayFragment(liveEndOverlayFragment);
                }

                @Override
                public void inject(DoubleTapSeekFragment doubleTapSeekFragment) {
                    injectDoubleTapSeekFragment(doubleTapSeekFragment);
                }

                @Override
                public void inject(StickerFragment stickerFragment) {
                    injectStickerFragment(stickerFragment);
                }

                @Override
                public void inject(MomentFragment momentFragment) {
                    injectMomentFragment(momentFragment);
                }

                @Override
                public void inject(MomentEmptyExceptionFragment momentEmptyExceptionFragment) {
                    injectMomentEmptyExceptionFragment(momentEmptyExceptionFragment);
                }

                @Override
                public void inject(MomentPreviewOverlayFragment momentPreviewOverlayFragment) {
                    injectMomentPreviewOverlayFragment(momentPreviewOverlayFragment);
                }

                @Override
                public void inject(LiveTypeFragment liveTypeFragment) {
                    injectLiveTypeFragment(liveTypeFragment);
                }

                @Override
                public void inject(LiveEndFragment liveEndFragment) {
                    injectLiveEndFragment(liveEndFragment);
                }

                @Override
                public void inject(LiveBroadcastFragment liveBroadcastFragment) {
                    injectLiveBroadcastFragment(liveBroadcastFragment);
                }
            }
        }
    }
}
