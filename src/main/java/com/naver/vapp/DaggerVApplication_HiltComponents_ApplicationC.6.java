package com.naver.vapp;
import com.naver.vapp.base.store.buycoin.BuyCoinViewModel_AssistedFactory;
import com.naver.vapp.base.store.buycoin.BuyCoinViewModel_AssistedFactory_Factory;
import com.naver.vapp.base.widget.footer.StoreFooterViewModel_AssistedFactory;
import com.naver.vapp.base.widget.footer.StoreFooterViewModel_AssistedFactory_Factory;
import com.naver.vapp.di.AppProvidesModule;
import com.naver.vapp.di.FragmentProvidesModule;
import com.naver.vapp.di.NetModule;
import com.naver.vapp.di.PlaybackApiModule;
import com.naver.vapp.shared.api.managers.InitManager;
import com.naver.vapp.shared.api.service.RxContent;
import com.naver.vapp.shared.di.SharedModule;
import com.naver.vapp.ui.channeltab.ChannelVideoListRepository;
import com.naver.vapp.ui.channeltab.channelhome.ChannelHomeFragment;
import com.naver.vapp.ui.channeltab.channelhome.about.ChannelAboutRepository;
import com.naver.vapp.ui.channeltab.channelhome.board.drawer.LiveSettingRepository;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChatBottomMenu;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChatBottomSheetViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChatBottomSheetViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.my.ChannelMyRepository;
import com.naver.vapp.ui.channeltab.my.ChannelMyViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.my.editprofile.ProfileEditRepository;
import com.naver.vapp.ui.channeltab.my.editprofile.ProfileEditViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.my.setting.ChannelMySettingRepository;
import com.naver.vapp.ui.channeltab.my.setting.ChannelMySettingViewModel_AssistedFactory;
import com.naver.vapp.ui.error.ProfileDeniedViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.BottomMenuUpdateManager;
import com.naver.vapp.ui.globaltab.feed.FeedFragment;
import com.naver.vapp.ui.globaltab.more.MoreRepository;
import com.naver.vapp.ui.globaltab.more.bookmark.BookmarkViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.bookmark.BookmarkViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.globaltab.more.bookmark.repository.BookmarkRepository;
import com.naver.vapp.ui.globaltab.more.following.FollowingRepository;
import com.naver.vapp.ui.globaltab.more.following.FollowingViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.purchased.PurchasesRepository;
import com.naver.vapp.ui.globaltab.more.purchased.membership.PurchasesFanshipViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.purchased.sticker.PurchasesStickerViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.purchased.sticker.PurchasesStickerViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.globaltab.more.setting.account.ProfileInfoViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.setting.push.PushSettingForChannelViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.setting.push.PushSettingForChannelViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.globaltab.more.store.AgreementRepository;
import com.naver.vapp.ui.globaltab.more.store.main.GlobalStoreViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.store.sticker.StickerViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.store.sticker.StickerViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.globaltab.more.store.sticker.download.ui.StickerDownloadViewModel_AssistedFactory;
import com.naver.vapp.ui.home.ConfigurationState;
import com.naver.vapp.ui.home.GlobalEvent_AssistedFactory;
import com.naver.vapp.ui.home.search.channellist.ChannelListRepository;
import com.naver.vapp.ui.home.search.channellist.ChannelListViewModel_AssistedFactory;
import com.naver.vapp.ui.home.search.tagend.TagEndRepository;
import com.naver.vapp.ui.home.search.tagend.TagEndViewModel_AssistedFactory;
import com.naver.vapp.ui.live.fragments.LiveBroadcastViewModel_AssistedFactory;
import com.naver.vapp.ui.live.fragments.LiveEndFragment;
import com.naver.vapp.ui.live.fragments.LiveEndViewModel_AssistedFactory;
import com.naver.vapp.ui.live.fragments.LiveSettingViewModel_AssistedFactory;
import com.naver.vapp.ui.live.fragments.LiveSettingViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.live.fragments.LiveTypeFragment;
import com.naver.vapp.ui.live.fragments.LiveTypeFragment_Factory;
import com.naver.vapp.ui.playback.PlaybackEvent;
import com.naver.vapp.ui.playback.component.chat.LiveHistoryChatRepository;
import com.naver.vapp.ui.playback.component.livechat.PlaybackLiveChatViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.component.livechat.PlaybackLiveChatViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.playback.component.liveend.LiveEndOverlayViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.menu.playlist.VideoListViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.thumbnailseek.ThumbnailSeekViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.viewmodel.LikeOverlayViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.viewmodel.PlaybackInfoViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.viewmodel.PlaybackInfoViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.playback.widget.BadgeViewModel_AssistedFactory;
import com.naver.vapp.ui.post.event.EventRepository;
import com.naver.vapp.ui.post.event.EventViewModel_AssistedFactory;
import com.naver.vapp.ui.post.event.EventViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.splash.SplashFragment;
import com.naver.vapp.ui.successive.agreement.AgreementViewModel_AssistedFactory;
import com.naver.vapp.ui.successive.essential.EssentialViewModel_AssistedFactory;
import com.naver.vapp.ui.successive.essential.EssentialViewModel_AssistedFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;

import javax.inject.Provider;

/**
 * Root component of the dependency graph. Fields whose type is Provider start null and are filled
 * on first use; the Object fields start as a MemoizedSentinel and are replaced by the real
 * instance on first use, so a sentinel always means "not built yet".
 */
public final class DaggerVApplication_HiltComponents_ApplicationC extends VApplication_HiltComponents.ApplicationC {
  private volatile Provider<InitManager> initManagerProvider;

  private volatile Provider<RxContent> rxContentProvider;

  /**
   * Holds either the MemoizedSentinel or the built value. Volatile so that a value written under
   * the lock is seen by threads that read it without the lock.
   */
  private volatile Object cachedInstance8 = new MemoizedSentinel();

  private volatile Object memoizedValue3 = new MemoizedSentinel();

  private volatile Object memoizedValue4 = new MemoizedSentinel();

  /**
   * Module instances are final and set once, so every binding built from them in this component
   * sees the same module.
   */
  private final NetModule netModule;

  private final SharedModule sharedModule;

  private final FragmentProvidesModule fragmentProvidesModule;

  private final PlaybackApiModule playbackApiModule;

  private final AppProvidesModule appProvidesModule;

  /**
   * Nested inside the application component so its code can reach the outer instance through the
   * qualified this, which the accessor calls below use.
   */
  public final class ActivityRetainedCImpl extends VApplication_HiltComponents.ActivityRetainedC {

    /**
     * Activity-level component. Members here may depend on application-level bindings reached
     * through static accessor methods on the outer class, but not the other way round.
     */
    public final class ActivityCImpl extends VApplication_HiltComponents.ActivityC {
      /**
       * Each Provider field is filled lazily by its matching accessor method. Because the fields
       * are volatile, a thread that sees a non-null value also sees a fully built provider.
       */
      private volatile Provider<BookmarkViewModel_AssistedFactory> bookmarkViewModelFactoryProvider;

      private volatile Provider<EventRepository> eventRepositoryProvider;

      private volatile Provider<TagEndViewModel_AssistedFactory> tagEndViewModelFactoryProvider;

      private volatile Provider<ThumbnailSeekViewModel_AssistedFactory> thumbnailSeekViewModelFactoryProvider;

      private volatile Provider<VideoListViewModel_AssistedFactory> videoListViewModelFactoryProvider;

      private volatile Provider<ChannelAboutRepository> channelAboutRepositoryProvider;

      private volatile Provider<ChannelVideoListRepository> channelVideoListRepositoryProvider;

      private volatile Provider<ChannelListRepository> channelListRepositoryProvider;

      private volatile Provider<ChannelListViewModel_AssistedFactory> channelListViewModelFactoryProvider;

      private volatile Provider<LikeOverlayViewModel_AssistedFactory> likeOverlayViewModelFactoryProvider;

      private volatile Provider<ProfileEditRepository> profileEditRepositoryProvider;

      private volatile Provider<ChannelMySettingRepository> channelMySettingRepositoryProvider;

      private volatile Provider<LiveBroadcastViewModel_AssistedFactory> liveBroadcastViewModelFactoryProvider;

      private volatile Provider<ProfileEditViewModel_AssistedFactory> profileEditViewModelFactoryProvider;

      private volatile Provider<ChannelMySettingViewModel_AssistedFactory> channelMySettingViewModelFactoryProvider;

      private volatile Provider<LiveEndOverlayViewModel_AssistedFactory> liveEndOverlayViewModelFactoryProvider;

      private volatile Provider<ProfileInfoViewModel_AssistedFactory> profileInfoViewModelFactoryProvider;

      private volatile Provider<ChannelMyRepository> channelMyRepositoryProvider;

      private volatile Provider<LiveEndViewModel_AssistedFactory> liveEndViewModelFactoryProvider;

      private volatile Provider<PurchasesRepository> purchasesRepositoryProvider;

      private volatile Provider<ChannelMyViewModel_AssistedFactory> channelMyViewModelFactoryProvider;

      private volatile Provider<LiveHistoryChatRepository> liveHistoryChatRepositoryProvider;

      private volatile Provider<PurchasesStickerViewModel_AssistedFactory> purchasesStickerViewModelFactoryProvider;

      private volatile Provider<ChatBottomMenu> chatBottomMenuProvider;

      private volatile Provider<LiveSettingViewModel_AssistedFactory> liveSettingViewModelFactoryProvider;

      private volatile Provider<PurchasesVlivePlusViewModel_AssistedFactory> purchasesVlivePlusViewModelFactoryProvider;

      private volatile Provider<SplashFragment> splashFragmentProvider;

      private volatile Provider<MoreRepository> moreRepositoryProvider;

      private volatile Provider<FeedFragment> feedFragmentProvider;

      private volatile Provider<ChannelHomeFragment> channelHomeFragmentProvider;

      private volatile Provider<LiveTypeFragment> liveTypeFragmentProvider;

      private volatile Provider<LiveEndFragment> liveEndFragmentProvider;

      private volatile Provider<LiveSettingRepository> liveSettingRepositoryProvider;

      private volatile Provider<PlaybackEvent> playbackEventProvider;

      private volatile Provider<PlaybackInfoViewModel_AssistedFactory> playbackInfoViewModelFactoryProvider;

      private volatile Provider<StickerDownloadViewModel_AssistedFactory> stickerDownloadViewModelFactoryProvider;

      private volatile Provider<StickerViewModel_AssistedFactory> stickerViewModelFactoryProvider;

      private volatile Provider<StoreFooterViewModel_AssistedFactory> storeFooterViewModelFactoryProvider;

      private volatile Provider<BookmarkRepository> bookmarkRepositoryProvider;

      private volatile Provider<EssentialViewModel_AssistedFactory> essentialViewModelFactoryProvider;

      private volatile Provider<TagEndRepository> tagEndRepositoryProvider;

      /**
       * The three sentinel fields below hold one instance per activity component. Each is built at
       * most once, by the locked check in its accessor.
       */
      private volatile Object activityScopedInstance = new MemoizedSentinel();

      private volatile Object bottomMenuUpdateManager = new MemoizedSentinel();

      private volatile Object playbackEvent = new MemoizedSentinel();

      /**
       * Builds the provider lazily and without a lock. Two threads may each create a
       * SwitchingProvider and one write wins. That only wastes an object, since both use the same
       * id and give out equal bindings. The id 21 picks the binding inside SwitchingProvider, so
       * it must not be changed on its own.
       */
      private Provider<BookmarkRepository> bookmarkRepositoryProvider() {
        Provider<BookmarkRepository> local = this.bookmarkRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(21);
          this.bookmarkRepositoryProvider = local;
        }
        return local;
      }

      /**
       * Unscoped: every call builds a new repository. The service is taken from the outer
       * component each time.
       */
      private ChannelVideoListRepository channelVideoListRepository() {
        return new ChannelVideoListRepository(DaggerVApplication_HiltComponents_ApplicationC.channelVideoServiceOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      /**
       * Gets the repository's provider, not an instance, so the repository is only built when the
       * factory asks for it.
       */
      private EssentialViewModel_AssistedFactory essentialViewModelFactory() {
        return EssentialViewModel_AssistedFactory_Factory.newInstance(agreementRepositoryProvider());
      }

      private Provider<LiveSettingRepository> liveSettingRepositoryProvider() {
        Provider<LiveSettingRepository> local = this.liveSettingRepositoryProvider;
        if (local == null) {
          // The number is the dispatch key that SwitchingProvider uses to pick this binding. It
          // has to stay paired with the same key in the switch.
          local = new SwitchingProvider<>(16);
          this.liveSettingRepositoryProvider = local;
        }
        return local;
      }

      // Lazily creates the activity-scoped instance once, guarded by double-checked locking.
      private PlaybackEvent playbackEvent() {
        Object local = this.playbackEvent;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            // Read again under the lock, because another thread may have stored the instance
            // between the first check and taking the lock.
            Object current = this.playbackEvent;
            if (current instanceof MemoizedSentinel) {
              current = new PlaybackEvent();
              // reentrantCheck guards against a build that, through a dependency cycle, set this
              // field while the constructor ran. If the two instances differ, it throws instead of
              // quietly keeping one of them.
              this.playbackEvent = DoubleCheck.reentrantCheck(this.playbackEvent, current);
            }
            // Returns the instance built or found under the lock. It does not read the field
            // again, so the value is the one this thread checked.
            local = current;
          }
        }
        return (PlaybackEvent) local;
      }

      private PurchasesStickerViewModel_AssistedFactory purchasesStickerViewModelFactory() {
        // The shared dependency is resolved now, each time the factory is built. The purchases
        // repository is passed as a provider, so it is resolved later.
        return PurchasesStickerViewModel_AssistedFactory_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.sharedFactoryDependencyOf(DaggerVApplication_HiltComponents_ApplicationC.this),
            purchasesRepositoryProvider());
      }

      private Provider<StickerDownloadViewModel_AssistedFactory> stickerDownloadViewModelFactoryProvider() {
        Provider<StickerDownloadViewModel_AssistedFactory> local = this.stickerDownloadViewModelFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(172);
          this.stickerDownloadViewModelFactoryProvider = local;
        }
        return local;
      }

      /**
       * The static accessors below let SwitchingProvider and other nested classes call the private
       * methods of a given component instance. Each one only forwards to that instance.
       */
      public static FollowingViewModel_AssistedFactory followingViewModelFactoryOf(ActivityCImpl impl) {
        return impl.followingViewModelFactory();
      }

      public static ProfileDeniedViewModel_AssistedFactory profileDeniedViewModelFactoryOf(ActivityCImpl impl) {
        return impl.profileDeniedViewModelFactory();
      }

      public static LiveEndFragment liveEndFragmentOf(ActivityCImpl impl) {
        return impl.liveEndFragment();
      }

      private BookmarkViewModel_AssistedFactory bookmarkViewModelFactory() {
        // Order of arguments follows the newInstance signature: bookmark repository provider
        // first, shared dependency second.
        return BookmarkViewModel_AssistedFactory_Factory.newInstance(bookmarkRepositoryProvider(),
            DaggerVApplication_HiltComponents_ApplicationC.sharedFactoryDependencyOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      private Provider<ChannelVideoListRepository> channelVideoListRepositoryProvider() {
        Provider<ChannelVideoListRepository> local = this.channelVideoListRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(139);
          this.channelVideoListRepositoryProvider = local;
        }
        return local;
      }

      private Provider<EssentialViewModel_AssistedFactory> essentialViewModelFactoryProvider() {
        Provider<EssentialViewModel_AssistedFactory> local = this.essentialViewModelFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(72);
          this.essentialViewModelFactoryProvider = local;
        }
        return local;
      }

      private LiveSettingViewModel_AssistedFactory liveSettingViewModelFactory() {
        // Both repositories are passed lazily, as providers.
        return LiveSettingViewModel_AssistedFactory_Factory.newInstance(liveRepositoryProvider(), liveSettingRepositoryProvider());
      }

      /**
       * Wraps the scoped playbackEvent() behind a Provider with key 120. Every get() on it gives
       * the same per-activity instance, not a new one.
       */
      private Provider<PlaybackEvent> playbackEventProvider() {
        Provider<PlaybackEvent> local = this.playbackEventProvider;
        if (local == null) {
          local = new SwitchingProvider<>(120);
          this.playbackEventProvider = local;
        }
        return local;
      }

      private Provider<PurchasesStickerViewModel_AssistedFactory> purchasesStickerViewModelFactoryProvider() {
        Provider<PurchasesStickerViewModel_AssistedFactory> local = this.purchasesStickerViewModelFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(147);
          this.purchasesStickerViewModelFactoryProvider = local;
        }
        return local;
      }

      private StickerViewModel_AssistedFactory stickerViewModelFactory() {
        return StickerViewModel_AssistedFactory_Factory.newInstance(storeRepositoryProvider());
      }

      public static FollowingRepository followingRepositoryOf(ActivityCImpl impl) {
        return impl.followingRepository();
      }

      public static ProfileEditViewModel_AssistedFactory profileEditViewModelFactoryOf(ActivityCImpl impl) {
        return impl.profileEditViewModelFactory();
      }

      public static AgreementViewModel_AssistedFactory agreementViewModelFactoryOf(ActivityCImpl impl) {
        return impl.agreementViewModelFactory();
      }

      private Provider<BookmarkViewModel_AssistedFactory> bookmarkViewModelFactoryProvider() {
        Provider<BookmarkViewModel_AssistedFactory> local = this.bookmarkViewModelFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(20);
          this.bookmarkViewModelFactoryProvider = local;
        }
        return local;
      }

      /**
       * A new ChatBottomMenu on each call, built with the application Context from the outer
       * component's context module. It gets no activity Context.
       */
      private ChatBottomMenu chatBottomMenu() {
        return new ChatBottomMenu(ApplicationContextModule_ProvideContextFactory.c(DaggerVApplication_HiltComponents_ApplicationC.applicationContextModuleOf(DaggerVApplication_HiltComponents_ApplicationC.this)));
      }

      /**
       * Unscoped. Compare bottomMenuUpdateManager(), which uses the same event service but is
       * built only once per activity.
       */
      private EventRepository eventRepository() {
        return new EventRepository(DaggerVApplication_HiltComponents_ApplicationC.eventServiceOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      private Provider<LiveSettingViewModel_AssistedFactory> liveSettingViewModelFactoryProvider() {
        Provider<LiveSettingViewModel_AssistedFactory> local = this.liveSettingViewModelFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(96);
          this.liveSettingViewModelFactoryProvider = local;
        }
        return local;
      }

      private PlaybackInfoViewModel_AssistedFactory playbackInfoViewModelFactory() {
        // Playback context, comments, playback repository and playback event go in as providers.
        // The info service and info manager are resolved right away from the outer component.
        return PlaybackInfoViewModel_AssistedFactory_Factory.newInstance(playbackContextProvider(),
            DaggerVApplication_HiltComponents_ApplicationC.playbackInfoServiceOf(DaggerVApplication_HiltComponents_ApplicationC.this),
            commentRepositoryProvider(), playbackRepositoryProvider(),
            DaggerVApplication_HiltComponents_ApplicationC.playbackInfoManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this),
            playbackEventProvider());
      }

      private PurchasesVlivePlusViewModel_AssistedFactory purchasesVlivePlusViewModelFactory() {
        return PurchasesVlivePlusViewModel_AssistedFactory_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.sharedFactoryDependencyOf(DaggerVApplication_HiltComponents_ApplicationC.this),
            purchasesRepositoryProvider());
      }

      private Provider<StickerViewModel_AssistedFactory> stickerViewModelFactoryProvider() {
        Provider<StickerViewModel_AssistedFactory> local = this.stickerViewModelFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(173);
          this.stickerViewModelFactoryProvider = local;
        }
        return local;
      }

      public static GlobalEvent_AssistedFactory globalEventFactoryOf(ActivityCImpl impl) {
        return impl.globalEventFactory();
      }

      public static ProfileEditRepository profileEditRepositoryOf(ActivityCImpl impl) {
        return impl.profileEditRepository();
      }

      public static AgreementRepository agreementRepositoryOf(ActivityCImpl impl) {
        return impl.agreementRepository();
      }

      // Lazily creates the activity-scoped instance once, guarded by double-checked locking.
      private BottomMenuUpdateManager bottomMenuUpdateManager() {
        Object local = this.bottomMenuUpdateManager;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            Object current = this.bottomMenuUpdateManager;
            if (current instanceof MemoizedSentinel) {
              // The event service is resolved inside the lock. A slow or throwing service lookup
              // holds other callers here, and if it throws, the field keeps the sentinel so the
              // next call tries again.
              current = new BottomMenuUpdateManager(DaggerVApplication_HiltComponents_ApplicationC.eventServiceOf(DaggerVApplication_HiltComponents_ApplicationC.this));
              this.bottomMenuUpdateManager = DoubleCheck.reentrantCheck(this.bottomMenuUpdateManager, current);
            }
            local = current;
          }
        }
        return (BottomMenuUpdateManager) local;
      }

      private Provider<ChatBottomMenu> chatBottomMenuProvider() {
        Provider<ChatBottomMenu> local = this.chatBottomMenuProvider;
        if (local == null) {
          local = new SwitchingProvider<>(46);
          this.chatBottomMenuProvider = local;
        }
        return local;
      }

      private Provider<EventRepository> eventRepositoryProvider() {
        Provider<EventRepository> local = this.eventRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(74);
          this.eventRepositoryProvider = local;
        }
        return local;
      }

      private LiveTypeFragment liveTypeFragment() {
        // The fragment is created through its factory with a navigator. It then goes through
        // member injection before it is returned, so callers get a fully injected fragment.
        return injectLiveTypeFragment(LiveTypeFragment_Factory.newInstance(navigator()));
      }

      private Provider<PlaybackInfoViewModel_AssistedFactory> playbackInfoViewModelFactoryProvider() {
        Provider<PlaybackInfoViewModel_AssistedFactory> local = this.playbackInfoViewModelFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(118);
          this.playbackInfoViewModelFactoryProvider = local;
        }
        return local;
      }

      private Provider<PurchasesVlivePlusViewModel_AssistedFactory> purchasesVlivePlusViewModelFactoryProvider() {
        Provider<PurchasesVlivePlusViewModel_AssistedFactory> local = this.purchasesVlivePlusViewModelFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(148);
          this.purchasesVlivePlusViewModelFactoryProvider = local;
        }
        return local;
      }

      private StoreFooterViewModel_AssistedFactory storeFooterViewModelFactory() {
        // Both dependencies come from the outer component and are resolved right away, at factory
        // build time.
        return StoreFooterViewModel_AssistedFactory_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.sharedFactoryDependencyOf(DaggerVApplication_HiltComponents_ApplicationC.this),
            DaggerVApplication_HiltComponents_ApplicationC.storeFooterDependencyOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      public static ConfigurationState configurationStateOf(ActivityCImpl impl) {
        return impl.configurationState();
      }

      public static ProfileInfoViewModel_AssistedFactory profileInfoViewModelFactoryOf(ActivityCImpl impl) {
        return impl.profileInfoViewModelFactory();
      }

      public static BadgeViewModel_AssistedFactory badgeViewModelFactoryOf(ActivityCImpl impl) {
        return impl.badgeViewModelFactory();
      }

      private BuyCoinViewModel_AssistedFactory buyCoinViewModelFactory() {
        // Takes the same store repository provider as stickerViewModelFactory(), so both factories
        // resolve the store repository from one binding.
        return BuyCoinViewModel_AssistedFactory_Factory.newInstance(storeRepositoryProvider());
      }

      private ChatBottomSheetViewModel_AssistedFactory chatBottomSheetViewModelFactory() {
        return ChatBottomSheetViewModel_AssistedFactory_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.sharedFactoryDependencyOf(DaggerVApplication_HiltComponents_ApplicationC.this),
            chatBottomMenuProvider());
      }

      private EventViewModel_AssistedFactory eventViewModelFactory() {
        // All three repositories are passed as providers. None of them is built until the view
        // model asks for it.
        return EventViewModel_AssistedFactory_Factory.newInstance(eventRepositoryProvider(), postRepositoryProvider(), likeRepositoryProvider());
      }

      private Provider<LiveTypeFragment> liveTypeFragmentProvider() {
        Provider<LiveTypeFragment> local = this.liveTypeFragmentProvider;
        if (local == null) {
          // Key 6 chooses the LiveTypeFragment branch. Each get() calls liveTypeFragment() and
          // gives a new fragment.
          local = new SwitchingProvider<>(6);
          this.liveTypeFragmentProvider = local;
        }
        return local;
      }

      private PlaybackLiveChatViewModel_AssistedFactory playbackLiveChatViewModelFactory() {
        // Takes only the playback context provider. The chat view model gets nothing else from
        // this component.
        return PlaybackLiveChatViewModel_AssistedFactory_Factory.newInstance(playbackContextProvider());
      }

      private PushSettingForChannelViewModel_AssistedFactory pushSettingForChannelViewModelFactory() {
        // Uses the following repository provider, which also backs followingRepositoryOf.
        return PushSettingForChannelViewModel_AssistedFactory_Factory.newInstance(followingRepositoryProvider());
      }

      private Provider<StoreFooterViewModel_AssistedFactory> storeFooterViewModelFactoryProvider() {
        Provider<StoreFooterViewModel_AssistedFactory> local = this.storeFooterViewModelFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(174);
          this.storeFooterViewModelFactoryProvider = local;
        }
        return local;
      }

      public static GlobalStoreViewModel_AssistedFactory globalStoreViewModelFactoryOf(ActivityCImpl impl) {
        return impl.globalStoreViewModelFactory();
      }

      public static PurchasesFanshipViewModel_AssistedFactory purchasesFanshipViewModelFactoryOf(ActivityCImpl impl) {
        return impl.purchasesFanshipViewModelFactory();
      }
    }
  }
}
