package com.naver.vapp;
import android.app.Service;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.naver.vapp.base.navigation.Navigator;
import com.naver.vapp.base.playback.service.PlayerService;
import com.naver.vapp.base.playback.service.PlayerService_MembersInjector;
import com.naver.vapp.base.player.PlaybackApi;
import com.naver.vapp.base.store.buycoin.BuyCoinViewModel_AssistedFactory;
import com.naver.vapp.di.ManagerModule;
import com.naver.vapp.di.NetModule;
import com.naver.vapp.shared.api.managers.ActivityManager;
import com.naver.vapp.shared.api.managers.AuthorLanguageFilterManager;
import com.naver.vapp.shared.api.service.RxContent;
import com.naver.vapp.shared.api.service.RxContentCompat;
import com.naver.vapp.shared.di.SharedModule;
import com.naver.vapp.shared.manager.NoticesDBManager;
import com.naver.vapp.ui.channeltab.ChannelTabViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.ChannelVideoListRepository;
import com.naver.vapp.ui.channeltab.celebstore.CelebStoreViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.ChannelHomeRepository;
import com.naver.vapp.ui.channeltab.channelhome.ChannelHomeViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.ChannelRepository;
import com.naver.vapp.ui.channeltab.channelhome.about.ChannelAboutRepository;
import com.naver.vapp.ui.channeltab.channelhome.about.ChannelAboutViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.board.option.move.PostMoveOptionViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatRepository;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChatBottomMenu;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChatBottomSheetViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChatMemberViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChatNoticeViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.chat.room.ChannelChatRoomViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.join.ChannelJoinRepository;
import com.naver.vapp.ui.channeltab.channelhome.join.ChannelJoinViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.fanshipplus.ticket.FanshipTicketRepository;
import com.naver.vapp.ui.channeltab.fanshipplus.ticket.FanshipTicketViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.WelcomeKitRepository;
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.WelcomeKitViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.my.ChannelMyRepository;
import com.naver.vapp.ui.channeltab.my.ChannelMyViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.my.editprofile.ProfileEditRepository;
import com.naver.vapp.ui.channeltab.my.editprofile.ProfileEditViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.my.setting.ChannelLeaveRepository;
import com.naver.vapp.ui.channeltab.my.setting.ChannelLeaveViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.my.setting.ChannelMySettingRepository;
import com.naver.vapp.ui.channeltab.my.setting.ChannelMySettingViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.schedule.ScheduleRepository;
import com.naver.vapp.ui.channeltab.schedule.post.PostScheduleViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.schedule.post.ReminderViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.schedule.post.TimezoneViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.writing.WritingCommonViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.writing.WritingRepository;
import com.naver.vapp.ui.channeltab.writing.WritingViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.writing.service.PostingService;
import com.naver.vapp.ui.channeltab.writing.service.PostingViewModel_AssistedFactory;
import com.naver.vapp.ui.error.ProfileDeniedViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.GlobalTabViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.feed.FeedViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.feed.repository.FeedRepository;
import com.naver.vapp.ui.globaltab.more.bookmark.BookmarkViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.following.FollowingRepository;
import com.naver.vapp.ui.globaltab.more.following.FollowingViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.purchased.PurchasesRepository;
import com.naver.vapp.ui.globaltab.more.purchased.lightstick.PurchasesLightStickViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.purchased.membership.PurchasesFanshipViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.purchased.sticker.PurchasesStickerViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.setting.account.PrivacyViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.setting.account.ProfileInfoViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.setting.push.PushSettingForChannelViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.setting.push.PushSettingViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.store.StoreRepository;
import com.naver.vapp.ui.globaltab.more.store.fanship.FanshipDetailViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.store.main.GlobalStoreViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.ProductViewModel_AssistedFactory;
import com.naver.vapp.ui.home.ConfigurationState;
import com.naver.vapp.ui.home.FeedLazyRequest_AssistedFactory;
import com.naver.vapp.ui.home.GlobalEvent_AssistedFactory;
import com.naver.vapp.ui.home.GlobalViewModel_AssistedFactory;
import com.naver.vapp.ui.home.search.channellist.ChannelListRepository;
import com.naver.vapp.ui.home.search.channellist.ChannelListViewModel_AssistedFactory;
import com.naver.vapp.ui.home.search.tagend.TagEndViewModel_AssistedFactory;
import com.naver.vapp.ui.live.LiveRepository;
import com.naver.vapp.ui.live.LiveViewModel_AssistedFactory;
import com.naver.vapp.ui.live.fragments.LiveBroadcastViewModel_AssistedFactory;
import com.naver.vapp.ui.live.fragments.LiveEndViewModel_AssistedFactory;
import com.naver.vapp.ui.live.fragments.LiveSettingViewModel_AssistedFactory;
import com.naver.vapp.ui.live.fragments.LiveTypeViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.PlaybackViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.component.PlaybackVideoViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.component.cardboard.CardboardViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.component.chat.LiveHistoryChatRepository;
import com.naver.vapp.ui.playback.component.chat.LiveHistoryChatViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.component.liveend.LiveEndOverlayViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.component.moment.MomentMoreTailViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.menu.PlaybackBottomMenu;
import com.naver.vapp.ui.playback.menu.playlist.VideoListViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.thumbnailseek.ThumbnailSeekViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.viewmodel.LikeOverlayViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.widget.PlaybackOverlayViewModel_AssistedFactory;
import com.naver.vapp.ui.post.base.PostCommentViewModel_AssistedFactory;
import com.naver.vapp.ui.post.base.PostRepository;
import com.naver.vapp.ui.post.base.PostViewModel_AssistedFactory;
import com.naver.vapp.ui.post.common.PostEntryRepository;
import com.naver.vapp.ui.post.common.PostEntryViewModel_AssistedFactory;
import com.naver.vapp.ui.post.event.EventRepository;
import com.naver.vapp.ui.post.event.EventViewModel_AssistedFactory;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application-scoped Hilt component. It holds the module instances and lazily created, memoized
 * bindings that are shared by the service and activity subcomponents defined inside it.
 */
public final class DaggerVApplication_HiltComponents_ApplicationC extends VApplication_HiltComponents.ApplicationC {
  /**
   * The volatile provider fields are set lazily on first use, so every reader must go through the
   * accessor instead of reading the field directly. Volatile makes a provider published by one
   * thread visible to the others.
   */
  private volatile Provider<RxContentCompat> rxContentCompatProvider;

  private volatile Provider<AuthorLanguageFilterManager> authorLanguageFilterManagerProvider;

  private volatile Provider<ActivityManager> activityManagerProvider;

  private volatile Provider<String> stringProvider;

  private volatile Provider<PlaybackApi> playbackApi;

  private volatile Provider<NoticesDBManager> noticesDBManagerProvider;

  private volatile Provider<RxContent> rxContentProvider;

  /**
   * MemoizedSentinel marks a slot that has not been computed yet. A volatile Object is used
   * instead of null so that a binding that legitimately resolves to null can still be told apart
   * from "not yet created".
   */
  private volatile Object cachedInstance6 = new MemoizedSentinel();

  private volatile Object cachedInstance8 = new MemoizedSentinel();

  private volatile Object cachedObjectD = new MemoizedSentinel();

  /**
   * The module instances are final and fixed at construction. Bindings that delegate to a module
   * method always use these same instances for the component's whole lifetime.
   */
  private final ApplicationContextModule applicationContextModule;

  private final ManagerModule managerModule;

  private final NetModule netModule;

  private final SharedModule sharedModule;

  // Resolves a binding by its index in the component.
  public final class SwitchingProvider<T> implements Provider<T> {
    /**
     * The index selects which branch of get() runs. It has to match exactly the id each provider
     * field was created with, because renumbering a case silently returns a different type through
     * the unchecked cast.
     */
    private final int providerId;

    public SwitchingProvider(int providerId) {
      this.providerId = providerId;
    }

    @Override
    public T get(){
      // Routing every binding through one class and a switch avoids generating a separate Provider
      // class per binding. Each case calls back into the outer component's static accessor, which
      // owns any caching.
      switch (providerId) {
        case 0:
        return (T) DaggerVApplication_HiltComponents_ApplicationC.playerManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this);

        case 1:
        // The Context comes from the ApplicationContextModule held by this component, so the
        // application context is returned, never an activity or service context.
        return (T) ApplicationContextModule_ProvideContextFactory.provideContext(DaggerVApplication_HiltComponents_ApplicationC.applicationContextModuleOf(DaggerVApplication_HiltComponents_ApplicationC.this));

        case 2:
        return (T) DaggerVApplication_HiltComponents_ApplicationC.chatDBManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this);

        case 3:
        return (T) DaggerVApplication_HiltComponents_ApplicationC.countBarDefaultStringOf(DaggerVApplication_HiltComponents_ApplicationC.this);

        case 4:
        return (T) DaggerVApplication_HiltComponents_ApplicationC.playbackApiOf(DaggerVApplication_HiltComponents_ApplicationC.this);

        case 5:
        return (T) DaggerVApplication_HiltComponents_ApplicationC.noticesDBManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this);

        case 6:
        return (T) DaggerVApplication_HiltComponents_ApplicationC.initManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this);

        case 7:
        return (T) DaggerVApplication_HiltComponents_ApplicationC.stickManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this);

        case 8:
        return (T) DaggerVApplication_HiltComponents_ApplicationC.playbackApiLikeOverlayOf(DaggerVApplication_HiltComponents_ApplicationC.this);

        case 9:
        return (T) DaggerVApplication_HiltComponents_ApplicationC.rxFanshipOf(DaggerVApplication_HiltComponents_ApplicationC.this);

        case 10:
        return (T) DaggerVApplication_HiltComponents_ApplicationC.rxContentOf(DaggerVApplication_HiltComponents_ApplicationC.this);

        case 11:
        return (T) DaggerVApplication_HiltComponents_ApplicationC.rxContentCompatOf(DaggerVApplication_HiltComponents_ApplicationC.this);

        case 12:
        return (T) DaggerVApplication_HiltComponents_ApplicationC.authorLanguageFilterManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this);

        case 13:
        return (T) DaggerVApplication_HiltComponents_ApplicationC.activityManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this);

        // An id outside 0 to 13 can only come from a mismatch inside this component.
        // AssertionError with the id makes that mismatch fail immediately instead of returning
        // null.
        default: throw new AssertionError(providerId);
      }
    }
  }

  /**
   * Builds the service subcomponent. A Service must be supplied before build().
   */
  public final class ServiceCBuilder implements VApplication_HiltComponents.ServiceC.Builder {
    private Service service;

    private ServiceCBuilder() {
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Null is rejected here, at set time, so the error points to the caller that passed it
      // rather than surfacing later in build().
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public VApplication_HiltComponents.ServiceC build() {
      // Guards against build() being called without service() ever having been set. It throws
      // IllegalStateException naming Service instead of creating a component with no service.
      Preconditions.checkBuilderRequirement(service, Service.class);
      // ServiceCImpl is an inner class, so it shares this application component's singletons. Each
      // call creates a new service component.
      return new ServiceCImpl(service);
    }
  }

  /**
   * Activity-retained subcomponent. Each call to activityComponentBuilder() returns a new builder,
   * so each activity gets its own ActivityC.
   */
  public final class ActivityRetainedCImpl extends VApplication_HiltComponents.ActivityRetainedC {
    private ActivityRetainedCImpl() {
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder();
    }

    /**
     * Activity-scoped component. Its provider fields are filled lazily and are per instance, so
     * repositories and assisted factories obtained through one activity's component are not shared
     * with another activity's.
     */
    public final class ActivityCImpl extends VApplication_HiltComponents.ActivityC {
      /**
       * Every field starts out null and is filled on first request. Volatile makes the provider
       * assigned by one thread visible to the others.
       */
      private volatile Provider<BookmarkViewModel_AssistedFactory> bookmarkViewModel_AssistedFactoryProvider;
      private volatile Provider<EventRepository> eventRepositoryProvider;
      private volatile Provider<PlaybackOverlayViewModel_AssistedFactory> playbackOverlayViewModel_AssistedFactoryProvider;
      private volatile Provider<TagEndViewModel_AssistedFactory> tagEndViewModel_AssistedFactoryProvider;
      private volatile Provider<StoreRepository> storeRepositoryProvider;
      private volatile Provider<PostRepository> postRepositoryProvider;
      private volatile Provider<PlaybackVideoViewModel_AssistedFactory> playbackVideoViewModel_AssistedFactoryProvider;
      private volatile Provider<ThumbnailSeekViewModel_AssistedFactory> thumbnailSeekViewModel_AssistedFactoryProvider;
      private volatile Provider<BuyCoinViewModel_AssistedFactory> buyCoinViewModel_AssistedFactoryProvider;
      private volatile Provider<EventViewModel_AssistedFactory> eventViewModel_AssistedFactoryProvider;
      private volatile Provider<PlaybackBottomMenu> playbackBottomMenuProvider;
      private volatile Provider<TimezoneViewModel_AssistedFactory> timezoneViewModel_AssistedFactoryProvider;
      private volatile Provider<CardboardViewModel_AssistedFactory> cardboardViewModel_AssistedFactoryProvider;
      private volatile Provider<FanshipDetailViewModel_AssistedFactory> fanshipDetailViewModel_AssistedFactoryProvider;
      private volatile Provider<PlaybackViewModel_AssistedFactory> playbackViewModel_AssistedFactoryProvider;
      private volatile Provider<VideoListViewModel_AssistedFactory> videoListViewModel_AssistedFactoryProvider;
      private volatile Provider<CelebStoreViewModel_AssistedFactory> celebStoreViewModel_AssistedFactoryProvider;
      private volatile Provider<FanshipTicketRepository> fanshipTicketRepositoryProvider;
      private volatile Provider<PostCommentViewModel_AssistedFactory> postCommentViewModel_AssistedFactoryProvider;
      private volatile Provider<WelcomeKitRepository> welcomeKitRepositoryProvider;
      private volatile Provider<ChannelAboutRepository> channelAboutRepositoryProvider;
      private volatile Provider<FanshipTicketViewModel_AssistedFactory> fanshipTicketViewModel_AssistedFactoryProvider;
      private volatile Provider<PostEntryRepository> postEntryRepositoryProvider;
      private volatile Provider<WelcomeKitViewModel_AssistedFactory> welcomeKitViewModel_AssistedFactoryProvider;
      private volatile Provider<ChannelAboutViewModel_AssistedFactory> channelAboutViewModel_AssistedFactoryProvider;
      private volatile Provider<FeedLazyRequest_AssistedFactory> feedLazyRequest_AssistedFactoryProvider;
      private volatile Provider<PostEntryViewModel_AssistedFactory> postEntryViewModel_AssistedFactoryProvider;
      private volatile Provider<WritingCommonViewModel_AssistedFactory> writingCommonViewModel_AssistedFactoryProvider;
      private volatile Provider<ChannelHomeRepository> channelHomeRepositoryProvider;
      private volatile Provider<FeedRepository> feedRepositoryProvider;
      private volatile Provider<PostMoveOptionViewModel_AssistedFactory> postMoveOptionViewModel_AssistedFactoryProvider;
      private volatile Provider<WritingViewModel_AssistedFactory> writingViewModel_AssistedFactoryProvider;
      private volatile Provider<ChannelChatRoomViewModel_AssistedFactory> channelChatRoomViewModel_AssistedFactoryProvider;
      private volatile Provider<FeedViewModel_AssistedFactory> feedViewModel_AssistedFactoryProvider;
      private volatile Provider<ScheduleRepository> scheduleRepositoryProvider;
      private volatile Provider<ChannelChatRepository> channelChatRepositoryProvider;
      private volatile Provider<FollowingRepository> followingRepositoryProvider;
      private volatile Provider<PostScheduleViewModel_AssistedFactory> postScheduleViewModel_AssistedFactoryProvider;
      private volatile Provider<ChannelChatViewModel_AssistedFactory> channelChatViewModel_AssistedFactoryProvider;
      private volatile Provider<FollowingViewModel_AssistedFactory> followingViewModel_AssistedFactoryProvider;
      private volatile Provider<PostViewModel_AssistedFactory> postViewModel_AssistedFactoryProvider;
      private volatile Provider<ChannelHomeViewModel_AssistedFactory> channelHomeViewModel_AssistedFactoryProvider;
      private volatile Provider<ConfigurationState> configurationStateProvider;
      private volatile Provider<WritingRepository> writingRepositoryProvider;
      private volatile Provider<ChannelJoinRepository> channelJoinRepositoryProvider;
      private volatile Provider<GlobalEvent_AssistedFactory> globalEvent_AssistedFactoryProvider;
      private volatile Provider<PostingViewModel_AssistedFactory> postingViewModel_AssistedFactoryProvider;
      private volatile Provider<ChannelJoinViewModel_AssistedFactory> channelJoinViewModel_AssistedFactoryProvider;
      private volatile Provider<GlobalStoreViewModel_AssistedFactory> globalStoreViewModel_AssistedFactoryProvider;
      private volatile Provider<PrivacyViewModel_AssistedFactory> privacyViewModel_AssistedFactoryProvider;
      private volatile Provider<ChannelLeaveRepository> channelLeaveRepositoryProvider;
      private volatile Provider<GlobalTabViewModel_AssistedFactory> globalTabViewModel_AssistedFactoryProvider;
      private volatile Provider<ChannelVideoListRepository> channelVideoListRepositoryProvider;
      private volatile Provider<ChannelLeaveViewModel_AssistedFactory> channelLeaveViewModel_AssistedFactoryProvider;
      private volatile Provider<Navigator> navigatorProvider;
      private volatile Provider<ProductViewModel_AssistedFactory> productViewModel_AssistedFactoryProvider;
      private volatile Provider<ChannelListRepository> channelListRepositoryProvider;
      private volatile Provider<GlobalViewModel_AssistedFactory> globalViewModel_AssistedFactoryProvider;
      private volatile Provider<ProfileDeniedViewModel_AssistedFactory> profileDeniedViewModel_AssistedFactoryProvider;
      private volatile Provider<ChannelListViewModel_AssistedFactory> channelListViewModel_AssistedFactoryProvider;
      private volatile Provider<LikeOverlayViewModel_AssistedFactory> likeOverlayViewModel_AssistedFactoryProvider;
      private volatile Provider<ProfileEditRepository> profileEditRepositoryProvider;
      private volatile Provider<ChannelMySettingRepository> channelMySettingRepositoryProvider;
      private volatile Provider<LiveBroadcastViewModel_AssistedFactory> liveBroadcastViewModel_AssistedFactoryProvider;
      private volatile Provider<ProfileEditViewModel_AssistedFactory> profileEditViewModel_AssistedFactoryProvider;
      private volatile Provider<ChannelMySettingViewModel_AssistedFactory> channelMySettingViewModel_AssistedFactoryProvider;
      private volatile Provider<LiveEndOverlayViewModel_AssistedFactory> liveEndOverlayViewModel_AssistedFactoryProvider;
      private volatile Provider<ProfileInfoViewModel_AssistedFactory> profileInfoViewModel_AssistedFactoryProvider;
      private volatile Provider<ChannelMyRepository> channelMyRepositoryProvider;
      private volatile Provider<LiveEndViewModel_AssistedFactory> liveEndViewModel_AssistedFactoryProvider;
      private volatile Provider<PurchasesRepository> purchasesRepositoryProvider;
      private volatile Provider<ChannelMyViewModel_AssistedFactory> channelMyViewModel_AssistedFactoryProvider;
      private volatile Provider<LiveHistoryChatRepository> liveHistoryChatRepositoryProvider;
      private volatile Provider<PurchasesFanshipViewModel_AssistedFactory> purchasesFanshipViewModel_AssistedFactoryProvider;
      private volatile Provider<ChannelRepository> channelRepositoryProvider;
      private volatile Provider<LiveHistoryChatViewModel_AssistedFactory> liveHistoryChatViewModel_AssistedFactoryProvider;
      private volatile Provider<PurchasesLightStickViewModel_AssistedFactory> purchasesLightStickViewModel_AssistedFactoryProvider;
      private volatile Provider<ChannelTabViewModel_AssistedFactory> channelTabViewModel_AssistedFactoryProvider;
      private volatile Provider<LiveRepository> liveRepositoryProvider;
      private volatile Provider<PurchasesStickerViewModel_AssistedFactory> purchasesStickerViewModel_AssistedFactoryProvider;
      private volatile Provider<ChatBottomMenu> chatBottomMenuProvider;
      private volatile Provider<LiveSettingViewModel_AssistedFactory> liveSettingViewModel_AssistedFactoryProvider;
      private volatile Provider<PurchasesVlivePlusViewModel_AssistedFactory> purchasesVlivePlusViewModel_AssistedFactoryProvider;
      private volatile Provider<ChatBottomSheetViewModel_AssistedFactory> chatBottomSheetViewModel_AssistedFactoryProvider;
      private volatile Provider<LiveTypeViewModel_AssistedFactory> liveTypeViewModel_AssistedFactoryProvider;
      private volatile Provider<PushSettingForChannelViewModel_AssistedFactory> pushSettingForChannelViewModel_AssistedFactoryProvider;
      private volatile Provider<ChatMemberViewModel_AssistedFactory> chatMemberViewModel_AssistedFactoryProvider;
      private volatile Provider<LiveViewModel_AssistedFactory> liveViewModel_AssistedFactoryProvider;
      private volatile Provider<PushSettingViewModel_AssistedFactory> pushSettingViewModel_AssistedFactoryProvider;
      private volatile Provider<ChatNoticeViewModel_AssistedFactory> chatNoticeViewModel_AssistedFactoryProvider;
      private volatile Provider<MomentMoreTailViewModel_AssistedFactory> momentMoreTailViewModel_AssistedFactoryProvider;
      private volatile Provider<ReminderViewModel_AssistedFactory> reminderViewModel_AssistedFactoryProvider;
    }
  }

  /**
   * The constructor ignores the Service it is given, because none of the injections below depend
   * on the service instance itself.
   */
  public final class ServiceCImpl extends VApplication_HiltComponents.ServiceC {
    private ServiceCImpl(Service service) {
    }

    @Override
    public void injectPostingService(PostingService postingService) {
    }

    @Override
    public void inject(PlayerService playerService) {
      // Delegates to the private injector so the member-injection logic lives in one place. The
      // returned instance is discarded, as @CanIgnoreReturnValue allows.
      injectPlayerService2(playerService);
    }

    @CanIgnoreReturnValue
    private PlayerService injectPlayerService2(PlayerService instance) {
      // The player manager is taken from the application component, so every PlayerService
      // instance gets the same instance that SwitchingProvider id 0 hands out elsewhere.
      PlayerService_MembersInjector.injectPlayerManager(instance, DaggerVApplication_HiltComponents_ApplicationC.playerManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      return instance;
    }
  }
}
