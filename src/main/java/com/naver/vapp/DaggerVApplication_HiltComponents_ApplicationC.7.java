package com.naver.vapp;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.naver.vapp.base.store.Market;
import com.naver.vapp.base.store.RxStore;
import com.naver.vapp.base.widget.footer.StoreFooterViewModel_AssistedFactory;
import com.naver.vapp.di.NetModule;
import com.naver.vapp.shared.di.SharedModule;
import com.naver.vapp.ui.channeltab.channelhome.about.ChannelAboutRepository;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChatMemberViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChatNoticeViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.chat.viewer.ChatPhotoViewerViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.chat.viewer.ChatPhotoViewerViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.fanshipplus.ticket.FanshipTicketViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.fanshipplus.ticket.FanshipTicketViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.WelcomeKitRepository;
import com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.schedule.post.ReminderViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.schedule.post.TimezoneViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.writing.WritingCommonViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.bookmark.BookmarkViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.bookmark.repository.BookmarkRepository;
import com.naver.vapp.ui.globaltab.more.setting.push.PushSettingForChannelViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.setting.push.PushSettingViewModel_AssistedFactory;
import com.naver.vapp.ui.home.search.channellist.ChannelListRepository;
import com.naver.vapp.ui.home.search.channellist.ChannelListViewModel_AssistedFactory;
import com.naver.vapp.ui.home.search.tagend.TagEndRepository;
import com.naver.vapp.ui.home.search.tagend.TagEndViewModel_AssistedFactory;
import com.naver.vapp.ui.home.search.tagend.TagEndViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.live.LiveViewModel_AssistedFactory;
import com.naver.vapp.ui.live.fragments.LiveSettingViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.component.chat.LiveHistoryChatRepository;
import com.naver.vapp.ui.playback.component.moment.MomentMoreTailViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.repository.PlaybackRepository;
import com.naver.vapp.ui.playback.widget.PlaybackOverlayViewModel_AssistedFactory;
import com.naver.vapp.ui.splash.SplashFragment;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.MemoizedSentinel;

import java.util.Map;

import javax.inject.Provider;

/**
 * This is the application-level component. The nested ActivityRetainedCImpl and ActivityCImpl are
 * inner classes, so every activity component holds a reference to this instance and reads
 * application bindings through it.
 */
public final class DaggerVApplication_HiltComponents_ApplicationC extends VApplication_HiltComponents.ApplicationC {
    private final NetModule netModule;
    private final SharedModule sharedModule;

    public final class ActivityRetainedCImpl extends VApplication_HiltComponents.ActivityRetainedC {

        /**
         * This is the activity-level component. Providers stored in its fields live as long as
         * this component does; the caching methods below create them on first use.
         */
        public final class ActivityCImpl extends VApplication_HiltComponents.ActivityC {
            private volatile Provider<PlaybackOverlayViewModel_AssistedFactory> playbackOverlayViewModelFactoryProvider;
            private volatile Provider<TimezoneViewModel_AssistedFactory> timezoneViewModelFactoryProvider;
            private volatile Provider<WelcomeKitRepository> welcomeKitRepositoryProvider;
            private volatile Provider<ChannelAboutRepository> channelAboutRepositoryProvider;
            private volatile Provider<FanshipTicketViewModel_AssistedFactory> fanshipTicketViewModelFactoryProvider;
            private volatile Provider<WritingCommonViewModel_AssistedFactory> writingCommonViewModelFactoryProvider;
            private volatile Provider<ChannelListRepository> channelListRepositoryProvider;
            private volatile Provider<ChannelListViewModel_AssistedFactory> channelListViewModelFactoryProvider;
            private volatile Provider<ChatMemberViewModel_AssistedFactory> chatMemberViewModelFactoryProvider;
            private volatile Provider<LiveViewModel_AssistedFactory> liveViewModelFactoryProvider;
            private volatile Provider<PushSettingViewModel_AssistedFactory> pushSettingViewModelFactoryProvider;
            private volatile Provider<ChatNoticeViewModel_AssistedFactory> chatNoticeViewModelFactoryProvider;
            private volatile Provider<MomentMoreTailViewModel_AssistedFactory> momentMoreTailViewModelFactoryProvider;
            private volatile Provider<ReminderViewModel_AssistedFactory> reminderViewModelFactoryProvider;
            private volatile Provider<SplashFragment> splashFragmentProvider;
            private volatile Provider<ChatPhotoViewerViewModel_AssistedFactory> chatPhotoViewerViewModelFactoryProvider;
            private volatile Provider<StoreFooterViewModel_AssistedFactory> storeFooterViewModelFactoryProvider;
            private volatile Provider<TagEndRepository> tagEndRepositoryProvider;
            // Holds the sentinel until the scoped instance is first created.
            private volatile Object memoizedInstance = new MemoizedSentinel();

            /**
             * Builds a new RxStore on every call, because nothing is cached. It takes the
             * application Context and the store service that the enclosing application component
             * exposes.
             */
            private RxStore rxStore() {
                // The application context comes from the module held by the outer component,
                // reached through its static accessor because this is a nested inner class.
                return new RxStore(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerVApplication_HiltComponents_ApplicationC.accessApplicationContextModule(DaggerVApplication_HiltComponents_ApplicationC.this)),
                        DaggerVApplication_HiltComponents_ApplicationC.accessStoreService(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

            /**
             * Returns the provider for TagEndRepository, built on first use. Callers get a
             * Provider rather than an instance, so nothing is constructed until get() is called on
             * it.
             */
            private Provider<TagEndRepository> tagEndRepositoryProvider() {
                // Reads the volatile field once into a local, so the null check and the return see
                // the same value even if another thread writes the field in between.
                Provider provider = this.tagEndRepositoryProvider;
                if (provider == null) {
                    // Lazily creates this provider the first time it is asked for and caches it in
                    // the volatile field, so later calls reuse the same instance. The check is not
                    // synchronized, so two threads racing here may each build a SwitchingProvider
                    // and the last write wins. That is harmless only because a SwitchingProvider
                    // holds nothing but its id: either copy resolves the same binding. The id 176
                    // selects which binding the provider resolves and must stay in step with the
                    // switch that interprets it.
                    provider = new SwitchingProvider<>(176);
                    this.tagEndRepositoryProvider = provider;
                }
                return provider;
            }

            /**
             * Static accessors like this let code outside ActivityCImpl reach its private factory
             * methods. Each call delegates directly, so it yields whatever the private method
             * yields; where that method builds a fresh object, the caller gets a new instance.
             */
            public static LiveHistoryChatRepository accessLiveHistoryChatRepository(ActivityCImpl impl) {
                return impl.liveHistoryChatRepository();
            }

            public static PushSettingForChannelViewModel_AssistedFactory accessPushSettingForChannelViewModelFactory(ActivityCImpl impl) {
                return impl.pushSettingForChannelViewModelFactory();
            }

            public static BookmarkViewModel_AssistedFactory accessBookmarkViewModelFactory(ActivityCImpl impl) {
                return impl.bookmarkViewModelFactory();
            }

            /**
             * Creates a new ChannelAboutRepository on every call, backed by the application-level
             * ApiService. The cached provider above does not make this instance shared.
             */
            private ChannelAboutRepository channelAboutRepository() {
                return new ChannelAboutRepository(DaggerVApplication_HiltComponents_ApplicationC.accessApiService(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

            /**
             * The factory receives a provider for the repository rather than the repository
             * itself, so the repository is built only when the factory needs it.
             */
            private ChatPhotoViewerViewModel_AssistedFactory chatPhotoViewerViewModelFactory() {
                return ChatPhotoViewerViewModel_AssistedFactory_Factory.newInstance(chatPhotoViewerRepositoryProvider());
            }

            /**
             * Like the other assisted factories here, this one is built fresh on each call,
             * wrapping a repository provider.
             */
            private FanshipTicketViewModel_AssistedFactory fanshipTicketViewModelFactory() {
                return FanshipTicketViewModel_AssistedFactory_Factory.newInstance(fanshipTicketRepositoryProvider());
            }

            // Maps each ViewModel class name to the provider of its assisted factory.
            private Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactoryMap() {
                // The expected size of 119 only pre-sizes the builder. Adding or removing entries
                // without updating it still works, just with a resize or some spare capacity. Keys
                // are fully qualified class names; ImmutableMap rejects a duplicate key when
                // build() runs, so every name must appear exactly once. Each value is a provider,
                // so building this map creates no factories. A factory is created only when the
                // provider for the requested ViewModel is asked for one. The raw (Map) cast drops
                // the generic types of the builder so the result fits the declared wildcard map
                // type. Each put must pair a name with the provider for that same class, because
                // nothing here checks the match.
                return (Map) ImmutableMap.builderWithExpectedSize(119).put("com.naver.vapp.ui.globaltab.more.setting.account.AccountViewModel", accountViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.successive.agreement.AgreementViewModel", agreementViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.playback.widget.BadgeViewModel", badgeViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.channelhome.board.drawer.BoardDrawerViewModel", boardDrawerViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.channelhome.board.filter.viewmodel.BoardStarFilterViewModel",
                        boardStarFilterViewModelFactoryProvider()).put("com.naver.vapp.ui.channeltab.channelhome.board.BoardViewModel", boardViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.more.bookmark.BookmarkViewModel", bookmarkViewModelFactoryProvider())
                        .put("com.naver.vapp.base.store.buycoin.BuyCoinViewModel", buyCoinViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.playback.component.cardboard.CardboardViewModel", cardboardViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.celebstore.CelebStoreViewModel", celebStoreViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.channelhome.about.ChannelAboutViewModel", channelAboutViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.channelhome.chat.room.ChannelChatRoomViewModel", channelChatRoomViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel", channelChatViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.channelhome.ChannelHomeViewModel", channelHomeViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.channelhome.join.ChannelJoinViewModel", channelJoinViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.my.setting.ChannelLeaveViewModel", channelLeaveViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.home.search.channellist.ChannelListViewModel", channelListViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.my.setting.ChannelMySettingViewModel", channelMySettingViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.my.ChannelMyViewModel", channelMyViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.ChannelTabViewModel", channelTabViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.channelhome.chat.ChatBottomSheetViewModel", chatBottomSheetViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.channelhome.chat.ChatMemberViewModel", chatMemberViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.channelhome.chat.ChatNoticeViewModel", chatNoticeViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.channelhome.chat.viewer.ChatPhotoViewerViewModel", chatPhotoViewerViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.channelhome.chat.ChatUploadViewModel", chatUploadViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.my.chemi.ChemiViewModel", chemiViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.post.comment.CommentEditViewModel", commentEditViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.post.comment.CommentListViewModel", commentListViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.post.comment.CommentViewModel", commentViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.confirm.ConfirmApplicationViewModel",
                        confirmApplicationViewModelFactoryProvider()).put("com.naver.vapp.ui.playback.viewmodel.ConnectRealLightStickViewModel", connectRealLightStickViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.playback.widget.CountBarViewModel", countBarViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.writing.shareoption.country.CountySearchViewModel", countySearchViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.delivery.DeliveryCommonViewModel", deliveryCommonViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.discover.DiscoverViewModel", discoverViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.playback.component.error.ErrorOverlayViewModel", errorOverlayViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.successive.essential.parent.EssentialParentViewModel", essentialParentViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.successive.essential.EssentialViewModel", essentialViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.post.event.EventViewModel", eventViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.more.store.fanship.FanshipDetailViewModel", fanshipDetailViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.fanshipplus.ticket.FanshipTicketViewModel", fanshipTicketViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.home.FeedLazyRequest", feedLazyRequestFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.feed.FeedViewModel", feedViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.more.following.FollowingViewModel", followingViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.home.GlobalEvent", globalEventFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.more.store.main.GlobalStoreViewModel", globalStoreViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.GlobalTabViewModel", globalTabViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.home.GlobalViewModel", globalViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.playback.viewmodel.LikeOverlayViewModel", likeOverlayViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.live.fragments.LiveBroadcastViewModel", liveBroadcastViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.playback.component.liveend.LiveEndOverlayViewModel", liveEndOverlayViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.live.fragments.LiveEndViewModel", liveEndViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.playback.component.chat.LiveHistoryChatViewModel", liveHistoryChatViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.live.fragments.LiveSettingViewModel", liveSettingViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.live.fragments.LiveTypeViewModel", liveTypeViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.live.LiveViewModel", liveViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.playback.component.moment.MomentMoreTailViewModel", momentMoreTailViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.moment.viewmodel.MomentPickedViewModel", momentPickedViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.moment.viewmodel.MomentUploadViewModel", momentUploadViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.more.MoreViewModel", moreViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.more.mycoin.MyCoinViewModel", myCoinViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.fanshipplus.MyFanshipViewModel", myFanshipViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.more.mymoment.MyMomentPageViewModel", myMomentPageViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.more.watched.MyWatchedViewModel", myWatchedViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.noti.NotiViewModel", notiViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.more.notice.NoticeRedDotViewModel", noticeRedDotViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.more.notice.NoticeViewModel", noticeViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.playback.component.PIPOverlayViewModel", pipOverlayViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.playback.component.chat.PlaybackChatViewModel", playbackChatViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.playback.viewmodel.PlaybackInfoViewModel", playbackInfoViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.playback.component.livechat.PlaybackLiveChatViewModel", playbackLiveChatViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.playback.widget.PlaybackMenuViewModel", playbackMenuViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.playback.widget.PlaybackOverlayViewModel", playbackOverlayViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.playback.component.PlaybackVideoViewModel", playbackVideoViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.playback.PlaybackViewModel", playbackViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.post.base.PostCommentViewModel", postCommentViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.post.common.PostEntryViewModel", postEntryViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.channelhome.board.option.move.PostMoveOptionViewModel", postMoveOptionViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.schedule.post.PostScheduleViewModel", postScheduleViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.post.base.PostViewModel", postViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.writing.service.PostingViewModel", postingViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.more.setting.account.PrivacyViewModel", privacyViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.more.store.vliveplus.ProductViewModel", productViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.error.ProfileDeniedViewModel", profileDeniedViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.my.editprofile.ProfileEditViewModel", profileEditViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.more.setting.account.ProfileInfoViewModel", profileInfoViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.more.purchased.membership.PurchasesFanshipViewModel", purchasesFanshipViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.more.purchased.lightstick.PurchasesLightStickViewModel", purchasesLightStickViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.more.purchased.sticker.PurchasesStickerViewModel", purchasesStickerViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusViewModel", purchasesVlivePlusViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.more.setting.push.PushSettingForChannelViewModel", pushSettingForChannelViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.more.setting.push.PushSettingViewModel", pushSettingViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.schedule.post.ReminderViewModel", reminderViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailViewModel", scheduleDetailViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.schedule.list.ScheduleListViewModel", scheduleListViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.channelhome.search.SearchChannelVideoViewModel", searchChannelVideoViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.home.search.channel.SearchChannelViewModel", searchChannelViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.home.search.result.SearchResultViewModel", searchResultViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.home.search.SearchViewModel", searchViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.more.setting.SettingsViewModel", settingsViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.writing.shareoption.ShareOptionsViewModel", shareOptionsViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.login.SnsLoginGraphViewModel", snsLoginGraphViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.my.specialmessage.SpecialMessageListViewModel", specialMessageListViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.my.specialmessage.end.SpecialMessageViewModel", specialMessageViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.splash.SplashViewModel", splashViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.post.starpick.StarEmotionViewModel", starEmotionViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.playback.component.stick.StickDetailViewModel", stickDetailViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.playback.component.stick.StickListViewModel", stickListViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.more.store.stick.StickViewModel", stickViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.more.store.sticker.download.ui.StickerDownloadViewModel", stickerDownloadViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.more.store.sticker.StickerViewModel", stickerViewModelFactoryProvider())
                        .put("com.naver.vapp.base.widget.footer.StoreFooterViewModel", storeFooterViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.home.search.tagend.TagEndViewModel", tagEndViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.playback.thumbnailseek.ThumbnailSeekViewModel", thumbnailSeekViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.schedule.post.TimezoneViewModel", timezoneViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.playback.menu.playlist.VideoListViewModel", videoListViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.WelcomeKitViewModel", welcomeKitViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.writing.WritingCommonViewModel", writingCommonViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.writing.WritingViewModel", writingViewModelFactoryProvider()).build();
            }

            /**
             * The provider is cached per ActivityCImpl, so every lookup of
             * PlaybackOverlayViewModel in this component shares one provider object.
             */
            private Provider<PlaybackOverlayViewModel_AssistedFactory> playbackOverlayViewModelFactoryProvider() {
                Provider provider = playbackOverlayViewModelFactoryProvider;
                if (provider == null) {
                    // The id 123 is the only thing telling this SwitchingProvider to resolve the
                    // PlaybackOverlayViewModel factory. Reusing or changing the number would route
                    // requests to a different binding.
                    provider = new SwitchingProvider<>(123);
                    playbackOverlayViewModelFactoryProvider = provider;
                }
                return provider;
            }

            private ScheduleDetailViewModel_AssistedFactory scheduleDetailViewModelFactory() {
                // The argument order must match newInstance: the schedule repository provider
                // first, then the channel repository provider.
                return ScheduleDetailViewModel_AssistedFactory_Factory.newInstance(scheduleRepositoryProvider(), channelRepositoryProvider());
            }

            private TagEndViewModel_AssistedFactory tagEndViewModelFactory() {
                // Wraps the lazily created TagEndRepository provider, so building this factory
                // does not construct the repository.
                return TagEndViewModel_AssistedFactory_Factory.newInstance(tagEndRepositoryProvider());
            }

            public static LiveSettingViewModel_AssistedFactory accessLiveSettingViewModelFactory(ActivityCImpl impl) {
                return impl.liveSettingViewModelFactory();
            }

            public static PushSettingViewModel_AssistedFactory accessPushSettingViewModelFactory(ActivityCImpl impl) {
                return impl.pushSettingViewModelFactory();
            }

            public static BookmarkRepository accessBookmarkRepository(ActivityCImpl impl) {
                return impl.bookmarkRepository();
            }

            private Provider<ChannelAboutRepository> channelAboutRepositoryProvider() {
                Provider provider = channelAboutRepositoryProvider;
                if (provider == null) {
                    // The id 27 selects the ChannelAboutRepository binding, which is constructed
                    // by channelAboutRepository() below.
                    provider = new SwitchingProvider<>(27);
                    channelAboutRepositoryProvider = provider;
                }
                return provider;
            }

            private Provider<ChatPhotoViewerViewModel_AssistedFactory> chatPhotoViewerViewModelFactoryProvider() {
                Provider provider = this.chatPhotoViewerViewModelFactoryProvider;
                if (provider == null) {
                    // The id 49 selects the ChatPhotoViewerViewModel factory binding. Like the
                    // other lazy providers here, a racing first call may build a duplicate, and
                    // that is harmless.
                    provider = new SwitchingProvider<>(49);
                    this.chatPhotoViewerViewModelFactoryProvider = provider;
                }
                return provider;
            }

            private Provider<FanshipTicketViewModel_AssistedFactory> fanshipTicketViewModelFactoryProvider() {
                Provider provider = fanshipTicketViewModelFactoryProvider;
                if (provider == null) {
                    // The id 77 selects the FanshipTicketViewModel factory binding.
                    provider = new SwitchingProvider<>(77);
                    fanshipTicketViewModelFactoryProvider = provider;
                }
                return provider;
            }

            /**
             * Creates a new Market on every call, built only from the application Context.
             */
            private Market market() {
                return new Market(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerVApplication_HiltComponents_ApplicationC.accessApplicationContextModule(DaggerVApplication_HiltComponents_ApplicationC.this)));
            }

            /**
             * Creates a new PlaybackRepository on every call, sharing the application-level
             * ApiService.
             */
            private PlaybackRepository playbackRepository() {
                return new PlaybackRepository(DaggerVApplication_HiltComponents_ApplicationC.accessApiService(DaggerVApplication_HiltComponents_ApplicationC.this));
            }
        }
    }
}
