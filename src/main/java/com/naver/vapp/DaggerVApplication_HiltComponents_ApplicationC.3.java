package com.naver.vapp;

import android.app.Activity;
import android.content.Context;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.naver.vapp.base.playback.PlayerManager;
import com.naver.vapp.base.player.PlaybackApi;
import com.naver.vapp.base.store.Market;
import com.naver.vapp.base.uploader.UploadRepository;
import com.naver.vapp.base.widget.footer.StoreFooterViewModel_AssistedFactory;
import com.naver.vapp.di.AppProvidesModule;
import com.naver.vapp.di.ManagerModule;
import com.naver.vapp.di.NetModule;
import com.naver.vapp.di.PlaybackApiModule;
import com.naver.vapp.di.ViewWithFragmentModule;
import com.naver.vapp.shared.api.managers.InitManager;
import com.naver.vapp.shared.api.service.RxContent;
import com.naver.vapp.shared.api.service.RxFanship;
import com.naver.vapp.shared.di.SharedModule;
import com.naver.vapp.shared.manager.NoticesDBManager;
import com.naver.vapp.shared.manager.StickManager;
import com.naver.vapp.ui.channeltab.channelhome.ChannelHomeFragment;
import com.naver.vapp.ui.channeltab.channelhome.board.BoardFragment;
import com.naver.vapp.ui.channeltab.channelhome.board.BoardViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.board.drawer.BoardDrawerViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.board.drawer.LiveSettingRepository;
import com.naver.vapp.ui.channeltab.channelhome.board.filter.viewmodel.BoardStarFilterViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.board.repository.BoardRepository;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChatUploadViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.chat.viewer.ChatPhotoViewerViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.chat.viewer.ChatViewerRepository;
import com.naver.vapp.ui.channeltab.channelhome.search.SearchChannelVideoRepository;
import com.naver.vapp.ui.channeltab.channelhome.search.SearchChannelVideoViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.fanshipplus.MyFanshipRepository;
import com.naver.vapp.ui.channeltab.fanshipplus.MyFanshipViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.WelcomeKitViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.confirm.ConfirmApplicationRepository;
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.confirm.ConfirmApplicationViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.my.ChannelMyFragment;
import com.naver.vapp.ui.channeltab.my.chemi.ChemiRepository;
import com.naver.vapp.ui.channeltab.my.chemi.ChemiViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.my.specialmessage.SpecialMessageListRepository;
import com.naver.vapp.ui.channeltab.my.specialmessage.SpecialMessageListViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.my.specialmessage.end.SpecialMessageRepository;
import com.naver.vapp.ui.channeltab.my.specialmessage.end.SpecialMessageViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.schedule.list.ScheduleListViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.writing.shareoption.ShareOptionsViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.writing.shareoption.country.CountySearchViewModel_AssistedFactory;
import com.naver.vapp.ui.delivery.DeliveryCommonViewModel_AssistedFactory;
import com.naver.vapp.ui.delivery.DeliveryRepository;
import com.naver.vapp.ui.globaltab.discover.DiscoverRepository;
import com.naver.vapp.ui.globaltab.discover.DiscoverViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.feed.FeedFragment;
import com.naver.vapp.ui.globaltab.more.MoreRepository;
import com.naver.vapp.ui.globaltab.more.MoreViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.bookmark.BookmarkViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.bookmark.repository.BookmarkRepository;
import com.naver.vapp.ui.globaltab.more.mycoin.MyCoinRepository;
import com.naver.vapp.ui.globaltab.more.mycoin.MyCoinViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.mymoment.MyMomentPageViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.mymoment.repository.MyMomentRepository;
import com.naver.vapp.ui.globaltab.more.notice.NoticeRedDotViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.notice.NoticeViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.setting.SettingsViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.setting.account.AccountViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.store.AgreementRepository;
import com.naver.vapp.ui.globaltab.more.store.stick.StickViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.store.sticker.StickerViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.store.sticker.download.ui.StickerDownloadViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.ProductFragment;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.ProductViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.watched.MyWatchedViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.noti.NotiViewModel_AssistedFactory;
import com.naver.vapp.ui.home.search.SearchRepository;
import com.naver.vapp.ui.home.search.SearchViewModel_AssistedFactory;
import com.naver.vapp.ui.home.search.channel.SearchChannelViewModel_AssistedFactory;
import com.naver.vapp.ui.home.search.channellist.ChannelListRepository;
import com.naver.vapp.ui.home.search.channellist.ChannelListViewModel_AssistedFactory;
import com.naver.vapp.ui.home.search.channellist.ChannelListViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.home.search.result.SearchResultViewModel_AssistedFactory;
import com.naver.vapp.ui.home.search.tagend.TagEndRepository;
import com.naver.vapp.ui.home.search.tagend.TagEndViewModel_AssistedFactory;
import com.naver.vapp.ui.live.fragments.LiveBroadcastFragment;
import com.naver.vapp.ui.live.fragments.LiveEndFragment;
import com.naver.vapp.ui.live.fragments.LiveSettingFragment;
import com.naver.vapp.ui.live.fragments.LiveTypeFragment;
import com.naver.vapp.ui.live.fragments.LiveTypeFragment_MembersInjector;
import com.naver.vapp.ui.login.SnsLoginGraphViewModel_AssistedFactory;
import com.naver.vapp.ui.moment.viewmodel.MomentPickedViewModel_AssistedFactory;
import com.naver.vapp.ui.moment.viewmodel.MomentUploadViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.PlaybackContext;
import com.naver.vapp.ui.playback.PlaybackEvent;
import com.naver.vapp.ui.playback.component.PIPOverlayViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.component.chat.PlaybackChatViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.component.error.ErrorOverlayViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.component.livechat.PlaybackLiveChatViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.component.stick.StickDetailViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.component.stick.StickListViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.repository.PlaybackRepository;
import com.naver.vapp.ui.playback.viewmodel.ConnectRealLightStickViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.viewmodel.PlaybackInfoViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.viewmodel.TimeBarViewModel;
import com.naver.vapp.ui.playback.widget.BadgeViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.widget.CountBarViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.widget.PlaybackMenuViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.widget.PlaybackOverlayViewModel_AssistedFactory;
import com.naver.vapp.ui.post.base.LikeRepository;
import com.naver.vapp.ui.post.comment.CommentEditRepository;
import com.naver.vapp.ui.post.comment.CommentEditViewModel_AssistedFactory;
import com.naver.vapp.ui.post.comment.CommentListViewModel_AssistedFactory;
import com.naver.vapp.ui.post.comment.CommentRepository;
import com.naver.vapp.ui.post.comment.CommentViewModel_AssistedFactory;
import com.naver.vapp.ui.post.event.EventRepository;
import com.naver.vapp.ui.post.starpick.StarEmotionViewModel_AssistedFactory;
import com.naver.vapp.ui.splash.SplashFragment;
import com.naver.vapp.ui.splash.SplashViewModel_AssistedFactory;
import com.naver.vapp.ui.successive.agreement.AgreementViewModel_AssistedFactory;
import com.naver.vapp.ui.successive.essential.EssentialViewModel_AssistedFactory;
import com.naver.vapp.ui.successive.essential.parent.EssentialParentViewModel_AssistedFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.MemoizedSentinel;

import javax.inject.Provider;

/**
 * Root component for the application. Each holder field below starts as a MemoizedSentinel and is
 * later replaced by the created value. Keeping the sentinel rather than null lets a null result
 * still count as already created. The fields are volatile so that a value written by one thread is
 * seen by others that read the field.
 */
public final class DaggerVApplication_HiltComponents_ApplicationC extends VApplication_HiltComponents.ApplicationC {
  /**
   * The numbered memoized fields carry no type. Each one is cast back by the code that reads it,
   * so a field must always be written and read as the same type.
   */
  private volatile Object memoizedValue1 = new MemoizedSentinel();

  private volatile Object memoizedValue2 = new MemoizedSentinel();

  private volatile Object memoizedValue3 = new MemoizedSentinel();

  private volatile Object memoizedValue4 = new MemoizedSentinel();

  private volatile Object memoizedValue5 = new MemoizedSentinel();

  /**
   * The cachedInstance fields follow the same sentinel convention as the memoizedValue fields. Any
   * code that fills them has to compare against the sentinel, not against null.
   */
  private volatile Object cachedInstance6 = new MemoizedSentinel();

  private volatile Object cachedInstance7 = new MemoizedSentinel();

  private volatile Object cachedInstance8 = new MemoizedSentinel();

  /**
   * The module instances are final and are set once when the component is built. Providers that
   * need a module's factory methods read these fields, so none of them may be null when a binding
   * is requested.
   */
  private final ManagerModule managerModule;

  private final NetModule netModule;

  private final SharedModule sharedModule;

  private final PlaybackApiModule playbackApiModule;

  private final AppProvidesModule appProvidesModule;

  private final ViewWithFragmentModule viewWithFragmentModule;

  /**
   * The Provider fields are filled lazily and stay null until first use. They are volatile so that
   * concurrent callers see a provider that another thread has just published. Creating a second
   * provider in a race is harmless, because a later write only replaces one equivalent provider
   * with another.
   */
  private volatile Provider<Context> contextProvider;

  private volatile Provider<String> stringProvider;

  private volatile Provider<PlayerManager> playerManagerProvider;

  private volatile Provider<PlaybackApi> playbackApi;

  private volatile Provider<NoticesDBManager> noticesDBManagerProvider;

  private volatile Provider<InitManager> initManagerProvider;

  private volatile Provider<StickManager> stickManager;

  /**
   * playbackApi and playbackApiProvider both hold Provider<PlaybackApi>. Keep them distinct when
   * wiring bindings, because they are separate fields and may be filled by different paths.
   */
  private volatile Provider<PlaybackApi> playbackApiProvider;

  private volatile Provider<RxFanship> rxFanship;

  private volatile Provider<RxContent> rxContentProvider;

  /**
   * Component for activity-retained scope, nested as an inner class so that it can reach the
   * application component's modules and providers.
   */
  public final class ActivityRetainedCImpl extends VApplication_HiltComponents.ActivityRetainedC {

    /**
     * Component for a single activity, nested inside the retained component. The activity-level
     * provider and memoized fields below follow the same lazy, volatile and sentinel rules as the
     * application-level fields.
     */
    public final class ActivityCImpl extends VApplication_HiltComponents.ActivityC {
      private volatile Provider<BookmarkViewModel_AssistedFactory> bookmarkViewModelAssistedFactoryProvider;
      private volatile Provider<EventRepository> eventRepositoryProvider;
      private volatile Provider<PlaybackOverlayViewModel_AssistedFactory> playbackOverlayViewModelAssistedFactoryProvider;
      private volatile Provider<TagEndViewModel_AssistedFactory> tagEndViewModelAssistedFactoryProvider;
      private volatile Provider<ProductViewModel_AssistedFactory> productViewModelAssistedFactoryProvider;
      private volatile Provider<ChannelListRepository> channelListRepositoryProvider;
      private volatile Provider<ChannelListViewModel_AssistedFactory> channelListViewModelAssistedFactoryProvider;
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
      private volatile Provider<ChannelMyFragment> channelMyFragmentProvider;
      private volatile Provider<ChemiViewModel_AssistedFactory> chemiViewModelAssistedFactoryProvider;
      private volatile Provider<Market> marketProvider;
      private volatile Provider<SearchChannelViewModel_AssistedFactory> searchChannelViewModelAssistedFactoryProvider;
      private volatile Provider<ProductFragment> productFragmentProvider;
      private volatile Provider<CommentEditRepository> commentEditRepositoryProvider;
      private volatile Provider<MyCoinViewModel_AssistedFactory> myCoinViewModelAssistedFactoryProvider;
      private volatile Provider<SearchResultViewModel_AssistedFactory> searchResultViewModelAssistedFactoryProvider;
      private volatile Provider<BoardFragment> boardFragmentProvider;
      private volatile Provider<CommentEditViewModel_AssistedFactory> commentEditViewModelAssistedFactoryProvider;
      private volatile Provider<MyFanshipRepository> myFanshipRepositoryProvider;
      private volatile Provider<SearchViewModel_AssistedFactory> searchViewModelAssistedFactoryProvider;
      private volatile Provider<LiveTypeFragment> liveTypeFragmentProvider;
      private volatile Provider<CommentRepository> commentRepositoryProvider;
      private volatile Provider<MyFanshipViewModel_AssistedFactory> myFanshipViewModelAssistedFactoryProvider;
      private volatile Provider<SettingsViewModel_AssistedFactory> settingsViewModelAssistedFactoryProvider;
      private volatile Provider<LiveSettingFragment> liveSettingFragmentProvider;
      private volatile Provider<CommentListViewModel_AssistedFactory> commentListViewModelAssistedFactoryProvider;
      private volatile Provider<MyMomentRepository> myMomentRepositoryProvider;
      private volatile Provider<ShareOptionsViewModel_AssistedFactory> shareOptionsViewModelAssistedFactoryProvider;
      private volatile Provider<LiveBroadcastFragment> liveBroadcastFragmentProvider;
      private volatile Provider<LikeRepository> likeRepositoryProvider;
      private volatile Provider<MyMomentPageViewModel_AssistedFactory> myMomentPageViewModelAssistedFactoryProvider;
      private volatile Provider<SnsLoginGraphViewModel_AssistedFactory> snsLoginGraphViewModelAssistedFactoryProvider;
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
      private volatile Provider<PlaybackChatViewModel_AssistedFactory> playbackChatViewModelAssistedFactoryProvider;
      private volatile Provider<StarEmotionViewModel_AssistedFactory> starEmotionViewModelAssistedFactoryProvider;
      private volatile Provider<BadgeViewModel_AssistedFactory> badgeViewModelAssistedFactoryProvider;
      private volatile Provider<DeliveryRepository> deliveryRepositoryProvider;
      private volatile Provider<PlaybackRepository> playbackRepositoryProvider;
      private volatile Provider<StickDetailViewModel_AssistedFactory> stickDetailViewModelAssistedFactoryProvider;
      private volatile Provider<LiveSettingRepository> liveSettingRepositoryProvider;
      private volatile Provider<DeliveryCommonViewModel_AssistedFactory> deliveryCommonViewModelAssistedFactoryProvider;
      private volatile Provider<StickListViewModel_AssistedFactory> stickListViewModelAssistedFactoryProvider;
      private volatile Provider<BoardDrawerViewModel_AssistedFactory> boardDrawerViewModelAssistedFactoryProvider;
      private volatile Provider<DiscoverRepository> discoverRepositoryProvider;
      private volatile Provider<PlaybackEvent> playbackEventProvider;
      private volatile Provider<StickViewModel_AssistedFactory> stickViewModelAssistedFactoryProvider;
      private volatile Provider<BoardRepository> boardRepositoryProvider;
      private volatile Provider<DiscoverViewModel_AssistedFactory> discoverViewModelAssistedFactoryProvider;
      private volatile Provider<PlaybackInfoViewModel_AssistedFactory> playbackInfoViewModelAssistedFactoryProvider;
      private volatile Provider<StickerDownloadViewModel_AssistedFactory> stickerDownloadViewModelAssistedFactoryProvider;
      private volatile Provider<BoardStarFilterViewModel_AssistedFactory> boardStarFilterViewModelAssistedFactoryProvider;
      private volatile Provider<ErrorOverlayViewModel_AssistedFactory> errorOverlayViewModelAssistedFactoryProvider;
      private volatile Provider<PlaybackLiveChatViewModel_AssistedFactory> playbackLiveChatViewModelAssistedFactoryProvider;
      private volatile Provider<StickerViewModel_AssistedFactory> stickerViewModelAssistedFactoryProvider;
      private volatile Provider<BoardViewModel_AssistedFactory> boardViewModelAssistedFactoryProvider;
      private volatile Provider<EssentialParentViewModel_AssistedFactory> essentialParentViewModelAssistedFactoryProvider;
      private volatile Provider<PlaybackMenuViewModel_AssistedFactory> playbackMenuViewModelAssistedFactoryProvider;
      private volatile Provider<StoreFooterViewModel_AssistedFactory> storeFooterViewModelAssistedFactoryProvider;
      private volatile Provider<BookmarkRepository> bookmarkRepositoryProvider;
      private volatile Provider<EssentialViewModel_AssistedFactory> essentialViewModelAssistedFactoryProvider;
      private volatile Provider<TimeBarViewModel> timeBarViewModelProvider;
      private volatile Provider<TagEndRepository> tagEndRepositoryProvider;
      /**
       * These memoize activity-scoped values and start as the sentinel, so the first read creates
       * the value and later reads return that same instance for the life of this component.
       */
      private volatile Object memoizedActivityValue1 = new MemoizedSentinel();
      private volatile Object memoizedActivityValue2 = new MemoizedSentinel();
      private volatile Object memoizedActivityValue3 = new MemoizedSentinel();
      private volatile Object memoizedActivityValue4 = new MemoizedSentinel();
      private volatile Object memoizedActivityValue5 = new MemoizedSentinel();
      private volatile Object memoizedActivityValue6 = new MemoizedSentinel();
      /**
       * The activity this component was built for. It is final and fixed for the component's
       * lifetime.
       */
      private final Activity activity;

      /**
       * Static accessor that lets code outside this class reach the private
       * confirmApplicationRepository() factory. Each call goes through that method, so whether a
       * new repository is built on each call depends on that method.
       */
      public static ConfirmApplicationRepository confirmApplicationRepositoryOf(ActivityCImpl impl) {
        return impl.confirmApplicationRepository();
      }

      /**
       * Static accessor for the private playback live chat assisted factory method. It takes the
       * component instance explicitly because the target method is an instance method.
       */
      public static PlaybackLiveChatViewModel_AssistedFactory playbackLiveChatViewModelAssistedFactoryOf(ActivityCImpl impl) {
        return impl.playbackLiveChatViewModelAssistedFactory();
      }

      /**
       * Static accessor for the private welcome kit assisted factory method. It follows the same
       * pattern as the accessors above.
       */
      public static WelcomeKitViewModel_AssistedFactory welcomeKitViewModelAssistedFactoryOf(ActivityCImpl impl) {
        return impl.welcomeKitViewModelAssistedFactory();
      }

      // Each provider getter lazily creates a SwitchingProvider keyed by the binding's id.
      private Provider<AgreementRepository> getAgreementRepositoryProvider() {
        // The field is read once into a local, so the null check and the return act on the same
        // reference even if another thread writes the field in between.
        Provider provider = this.agreementRepositoryProvider;
        if (provider == null) {
          // The number is the binding's key inside SwitchingProvider. It has to match the case
          // that builds AgreementRepository, otherwise get() yields a different binding or fails
          // on an unknown key.
          provider = new SwitchingProvider<>(12);
          this.agreementRepositoryProvider = provider;
        }
        return provider;
      }

      private ChannelListViewModel_AssistedFactory channelListViewModelAssistedFactory() {
        // A new assisted factory is built on every call and is not memoized. It is given the
        // repository provider rather than a repository, so the repository is created only when the
        // factory asks for it.
        return ChannelListViewModel_AssistedFactory_Factory.newInstance(getChannelListRepositoryProvider());
      }

      private Provider<ConnectRealLightStickViewModel_AssistedFactory> getConnectRealLightStickViewModelAssistedFactoryProvider() {
        // This uses the same read-once, check, create and publish sequence as the getter above.
        Provider provider = this.connectRealLightStickViewModelAssistedFactoryProvider;
        if (provider == null) {
          // Key 63 must stay in line with the SwitchingProvider case for
          // ConnectRealLightStickViewModel_AssistedFactory.
          provider = new SwitchingProvider<>(63);
          this.connectRealLightStickViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      private Provider<LiveBroadcastFragment> getLiveBroadcastFragmentProvider() {
        Provider provider = this.liveBroadcastFragmentProvider;
        if (provider == null) {
          // Key 8 selects the LiveBroadcastFragment binding. The provider is kept after first use,
          // but whether each get() returns a new fragment is decided by SwitchingProvider.
          provider = new SwitchingProvider<>(8);
          this.liveBroadcastFragmentProvider = provider;
        }
        return provider;
      }

      private Provider<MyWatchedViewModel_AssistedFactory> getMyWatchedViewModelAssistedFactoryProvider() {
        Provider provider = this.myWatchedViewModelAssistedFactoryProvider;
        if (provider == null) {
          // Key 112 must match the MyWatchedViewModel_AssistedFactory case in SwitchingProvider.
          provider = new SwitchingProvider<>(112);
          this.myWatchedViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      private Provider<ProductViewModel_AssistedFactory> getProductViewModelAssistedFactoryProvider() {
        // This reads the field without "this."; it refers to the same volatile field as in the
        // other getters.
        Provider provider = productViewModelAssistedFactoryProvider;
        if (provider == null) {
          // Key 138 must match the ProductViewModel_AssistedFactory case in SwitchingProvider.
          provider = new SwitchingProvider<>(138);
          productViewModelAssistedFactoryProvider = provider;
        }
        return provider;
      }

      private SpecialMessageRepository specialMessageRepository() {
        // A new repository is created on every call, with no caching at this level. Its API comes
        // from the application component through the static accessor on the enclosing class.
        return new SpecialMessageRepository(DaggerVApplication_HiltComponents_ApplicationC.specialMessageApiOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      // Injects the application context into the fragment.
      @CanIgnoreReturnValue
      private LiveTypeFragment injectLiveTypeFragment(LiveTypeFragment instance) {
        // The context comes from the application context module held by the root component, so the
        // fragment receives the application context, not the activity. This avoids tying the
        // fragment's field to the activity's lifetime.
        LiveTypeFragment_MembersInjector.injectContext(instance,
            ApplicationContextModule_ProvideContextFactory.provideContext(DaggerVApplication_HiltComponents_ApplicationC.applicationContextModuleOf(DaggerVApplication_HiltComponents_ApplicationC.this)));
        // The same instance is returned so that callers can chain the call. The result may be
        // ignored, as the annotation allows.
        return instance;
      }
    }
  }
}
