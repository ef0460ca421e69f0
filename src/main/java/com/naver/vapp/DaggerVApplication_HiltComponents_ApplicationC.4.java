package com.naver.vapp;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.naver.vapp.base.navigation.Navigator;
import com.naver.vapp.base.playback.PlayerManager;
import com.naver.vapp.base.player.PlaybackApi;
import com.naver.vapp.base.store.buycoin.BuyCoinViewModel_AssistedFactory;
import com.naver.vapp.di.AppProvidesModule;
import com.naver.vapp.di.NetModule;
import com.naver.vapp.di.PlaybackApiModule;
import com.naver.vapp.di.ViewWithFragmentModule;
import com.naver.vapp.shared.api.managers.ActivityManager;
import com.naver.vapp.shared.api.managers.AuthorLanguageFilterManager;
import com.naver.vapp.shared.api.service.RxContentCompat;
import com.naver.vapp.shared.manager.NoticesDBManager;
import com.naver.vapp.ui.channeltab.celebstore.CelebStoreViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.ChannelHomeFragment;
import com.naver.vapp.ui.channeltab.channelhome.about.ChannelAboutRepository;
import com.naver.vapp.ui.channeltab.channelhome.board.drawer.BoardDrawerViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.board.drawer.BoardDrawerViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.channelhome.board.repository.BoardRepository;
import com.naver.vapp.ui.channeltab.fanshipplus.ticket.FanshipTicketRepository;
import com.naver.vapp.ui.channeltab.fanshipplus.ticket.FanshipTicketViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.WelcomeKitRepository;
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.WelcomeKitViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.my.ChannelMyFragment;
import com.naver.vapp.ui.channeltab.my.ChannelMyRepository;
import com.naver.vapp.ui.channeltab.my.editprofile.ProfileEditRepository;
import com.naver.vapp.ui.channeltab.my.setting.ChannelLeaveViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.my.specialmessage.end.SpecialMessageRepository;
import com.naver.vapp.ui.channeltab.my.specialmessage.end.SpecialMessageViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.my.specialmessage.end.SpecialMessageViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.schedule.post.TimezoneViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.writing.WritingActivity;
import com.naver.vapp.ui.channeltab.writing.WritingActivity_MembersInjector;
import com.naver.vapp.ui.channeltab.writing.WritingViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.writing.shareoption.country.CountySearchViewModel_AssistedFactory;
import com.naver.vapp.ui.delivery.DeliveryCommonViewModel_AssistedFactory;
import com.naver.vapp.ui.delivery.DeliveryCommonViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.delivery.DeliveryRepository;
import com.naver.vapp.ui.error.ProfileDeniedViewModel_AssistedFactory;
import com.naver.vapp.ui.error.ProfileDeniedViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.globaltab.BottomMenuUpdateManager;
import com.naver.vapp.ui.globaltab.discover.DiscoverRepository;
import com.naver.vapp.ui.globaltab.discover.DiscoverViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.feed.FeedFragment;
import com.naver.vapp.ui.globaltab.more.notice.NoticeRedDotViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.notice.NoticeRedDotViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.globaltab.more.store.StoreRepository;
import com.naver.vapp.ui.globaltab.more.store.fanship.FanshipDetailViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.noti.NotiViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.noti.NotiViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.home.search.channellist.ChannelListRepository;
import com.naver.vapp.ui.home.search.channellist.ChannelListViewModel_AssistedFactory;
import com.naver.vapp.ui.home.search.tagend.TagEndViewModel_AssistedFactory;
import com.naver.vapp.ui.live.fragments.LiveBroadcastViewModel_AssistedFactory;
import com.naver.vapp.ui.live.fragments.LiveEndFragment;
import com.naver.vapp.ui.live.fragments.LiveEndFragment_Factory;
import com.naver.vapp.ui.live.fragments.LiveSettingFragment;
import com.naver.vapp.ui.live.fragments.LiveTypeFragment;
import com.naver.vapp.ui.moment.viewmodel.MomentPickedViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.PlaybackViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.component.PlaybackVideoViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.component.cardboard.CardboardViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.component.liveend.LiveEndOverlayViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.component.liveend.LiveEndOverlayViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.playback.menu.PlaybackBottomMenu;
import com.naver.vapp.ui.playback.menu.playlist.VideoListViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.thumbnailseek.ThumbnailSeekViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.viewmodel.TimeBarViewModel;
import com.naver.vapp.ui.playback.widget.BadgeViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.widget.BadgeViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.playback.widget.CountBarViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.widget.CountBarViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.playback.widget.PlaybackMenuViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.widget.PlaybackOverlayViewModel_AssistedFactory;
import com.naver.vapp.ui.post.base.PostCommentViewModel_AssistedFactory;
import com.naver.vapp.ui.post.base.PostRepository;
import com.naver.vapp.ui.post.common.PostEntryRepository;
import com.naver.vapp.ui.post.event.EventViewModel_AssistedFactory;
import com.naver.vapp.ui.splash.SplashFragment;
import com.naver.vapp.ui.splash.SplashFragment_Factory;
import com.naver.vapp.ui.splash.SplashFragment_MembersInjector;
import com.naver.vapp.ui.successive.agreement.AgreementViewModel_AssistedFactory;
import com.naver.vapp.ui.successive.agreement.AgreementViewModel_AssistedFactory_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;

import java.util.Map;

import javax.inject.Provider;

/**
 * Application-wide component. Bindings are created on first request, not at construction: each
 * Provider field stays null until its getter runs, and each instance field holds a
 * MemoizedSentinel until its value is first built.
 */
public final class DaggerVApplication_HiltComponents_ApplicationC extends VApplication_HiltComponents.ApplicationC {
  /**
   * Volatile, so a Provider written on one thread is seen fully built on another. Two threads can
   * still race, and each would make its own SwitchingProvider; the last write wins.
   */
  private volatile Provider<RxContentCompat> rxContentCompatProvider;

  private volatile Provider<AuthorLanguageFilterManager> authorLanguageFilterManagerProvider;

  private volatile Provider<ActivityManager> activityManagerProvider;

  private volatile Provider<PlayerManager> playerManagerProvider;

  private volatile Provider<String> stringProvider;

  private volatile Provider<NoticesDBManager> noticesDBManagerProvider;

  private volatile Provider<PlaybackApi> playbackApiProvider;

  /**
   * A MemoizedSentinel here means "not built yet". The fields are not null at the start, so the
   * first instance has an object to synchronize on.
   */
  private volatile Object singletonInstance = new MemoizedSentinel();

  private volatile Object sharedInstance = new MemoizedSentinel();

  private volatile Object cachedInstance = new MemoizedSentinel();

  /**
   * Module instances are final and fixed for the component's lifetime. The lazy getters read them
   * as they need them.
   */
  private final NetModule netModule;

  private final PlaybackApiModule playbackApiModule;

  private final AppProvidesModule appProvidesModule;

  private final ViewWithFragmentModule viewWithFragmentModule;

  /**
   * Component that lives as long as an activity's retained state. The activity component is nested
   * inside it, so it can reach the outer application component's bindings through the enclosing
   * instance.
   */
  public final class ActivityRetainedCImpl extends VApplication_HiltComponents.ActivityRetainedC {

    /**
     * Per-activity component. Every Provider field here starts null and is filled by its getter on
     * first use. The int given to each SwitchingProvider picks which binding it builds. Changing a
     * number sends requests to a different binding.
     */
    public final class ActivityCImpl extends VApplication_HiltComponents.ActivityC {
      private volatile Provider<TagEndViewModel_AssistedFactory> tagEndViewModelFactoryProvider;

      private volatile Provider<StoreRepository> storeRepositoryProvider;

      private volatile Provider<PostRepository> postRepositoryProvider;

      private volatile Provider<PlaybackVideoViewModel_AssistedFactory> playbackVideoViewModelFactoryProvider;

      private volatile Provider<ThumbnailSeekViewModel_AssistedFactory> thumbnailSeekViewModelFactoryProvider;

      private volatile Provider<BuyCoinViewModel_AssistedFactory> buyCoinViewModelFactoryProvider;

      private volatile Provider<EventViewModel_AssistedFactory> eventViewModelFactoryProvider;

      private volatile Provider<PlaybackBottomMenu> playbackBottomMenuProvider;

      private volatile Provider<TimezoneViewModel_AssistedFactory> timezoneViewModelFactoryProvider;

      private volatile Provider<CardboardViewModel_AssistedFactory> cardboardViewModelFactoryProvider;

      private volatile Provider<FanshipDetailViewModel_AssistedFactory> fanshipDetailViewModelFactoryProvider;

      private volatile Provider<PlaybackViewModel_AssistedFactory> playbackViewModelFactoryProvider;

      private volatile Provider<VideoListViewModel_AssistedFactory> videoListViewModelFactoryProvider;

      private volatile Provider<CelebStoreViewModel_AssistedFactory> celebStoreViewModelFactoryProvider;

      private volatile Provider<FanshipTicketRepository> fanshipTicketRepositoryProvider;

      private volatile Provider<PostCommentViewModel_AssistedFactory> postCommentViewModelFactoryProvider;

      private volatile Provider<WelcomeKitRepository> welcomeKitRepositoryProvider;

      private volatile Provider<ChannelAboutRepository> channelAboutRepositoryProvider;

      private volatile Provider<FanshipTicketViewModel_AssistedFactory> fanshipTicketViewModelFactoryProvider;

      private volatile Provider<PostEntryRepository> postEntryRepositoryProvider;

      private volatile Provider<WelcomeKitViewModel_AssistedFactory> welcomeKitViewModelFactoryProvider;

      private volatile Provider<ChannelLeaveViewModel_AssistedFactory> channelLeaveViewModelFactoryProvider;

      private volatile Provider<Navigator> navigatorProvider;

      private volatile Provider<ChannelListRepository> channelListRepositoryProvider;

      private volatile Provider<ProfileDeniedViewModel_AssistedFactory> profileDeniedViewModelFactoryProvider;

      private volatile Provider<ChannelListViewModel_AssistedFactory> channelListViewModelFactoryProvider;

      private volatile Provider<ProfileEditRepository> profileEditRepositoryProvider;

      private volatile Provider<LiveBroadcastViewModel_AssistedFactory> liveBroadcastViewModelFactoryProvider;

      private volatile Provider<LiveEndOverlayViewModel_AssistedFactory> liveEndOverlayViewModelFactoryProvider;

      private volatile Provider<ChannelMyRepository> channelMyRepositoryProvider;

      private volatile Provider<MomentPickedViewModel_AssistedFactory> momentPickedViewModelFactoryProvider;

      private volatile Provider<FeedFragment> feedFragmentProvider;

      private volatile Provider<ChannelHomeFragment> channelHomeFragmentProvider;

      private volatile Provider<ChannelMyFragment> channelMyFragmentProvider;

      private volatile Provider<LiveTypeFragment> liveTypeFragmentProvider;

      private volatile Provider<LiveSettingFragment> liveSettingFragmentProvider;

      private volatile Provider<LiveEndFragment> liveEndFragmentProvider;

      private volatile Provider<NotiViewModel_AssistedFactory> notiViewModelFactoryProvider;

      private volatile Provider<SpecialMessageRepository> specialMessageRepositoryProvider;

      private volatile Provider<SpecialMessageViewModel_AssistedFactory> specialMessageViewModelFactoryProvider;

      private volatile Provider<AgreementViewModel_AssistedFactory> agreementViewModelFactoryProvider;

      private volatile Provider<CountBarViewModel_AssistedFactory> countBarViewModelFactoryProvider;

      private volatile Provider<CountySearchViewModel_AssistedFactory> countySearchViewModelFactoryProvider;

      private volatile Provider<BadgeViewModel_AssistedFactory> badgeViewModelFactoryProvider;

      private volatile Provider<DeliveryCommonViewModel_AssistedFactory> deliveryCommonViewModelFactoryProvider;

      private volatile Provider<BoardRepository> boardRepositoryProvider;

      // Activity-scoped Navigator, created once on first use
      private volatile Object navigatorInstance = new MemoizedSentinel();

      /**
       * The static access* methods let code outside this class reach private getters. Each one
       * only passes the call through to the getter on the given instance.
       */
      public static CountBarViewModel_AssistedFactory accessCountBarViewModelFactory(ActivityCImpl impl) {
        return impl.getCountBarViewModelFactory();
      }

      public static PlaybackMenuViewModel_AssistedFactory accessPlaybackMenuViewModelFactory(ActivityCImpl impl) {
        return impl.getPlaybackMenuViewModelFactory();
      }

      public static WelcomeKitRepository accessWelcomeKitRepository(ActivityCImpl impl) {
        return impl.getWelcomeKitRepository();
      }

      /**
       * No caching: every call returns a new factory. It gets a Provider rather than a built
       * repository, so the repository is only made when the factory asks for it.
       */
      private AgreementViewModel_AssistedFactory getAgreementViewModelFactory() {
        return AgreementViewModel_AssistedFactory_Factory.newInstance(getAgreementRepositoryProvider());
      }

      /**
       * Lazy, unsynchronized setup. The returned Provider is the same object across calls once the
       * field is set. Under a race, two different Providers may be handed out, but both use index
       * 37.
       */
      private Provider<ChannelListViewModel_AssistedFactory> getChannelListViewModelFactoryProvider() {
        Provider provider = channelListViewModelFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(37);
          channelListViewModelFactoryProvider = provider;
        }
        return provider;
      }

      /**
       * A new factory on each call. The playback context comes in as a Provider, so each view
       * model can resolve it when it is created. The second argument comes from the enclosing
       * application component.
       */
      private CountBarViewModel_AssistedFactory getCountBarViewModelFactory() {
        return CountBarViewModel_AssistedFactory_Factory.newInstance(getPlaybackContextProvider(),
            DaggerVApplication_HiltComponents_ApplicationC.countBarDependency(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      private Provider<LiveBroadcastViewModel_AssistedFactory> getLiveBroadcastViewModelFactoryProvider() {
        Provider provider = liveBroadcastViewModelFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(91);
          liveBroadcastViewModelFactoryProvider = provider;
        }
        return provider;
      }

      /**
       * Double-checked locking. This gives one Navigator per activity component, even when it is
       * first requested from several threads at once.
       */
      private Navigator getNavigator() {
        Object local = this.navigatorInstance;
        // Fast path: once the field holds a Navigator, later calls return it without taking a
        // lock.
        if (local instanceof MemoizedSentinel) {
          // The lock is the sentinel object itself. Every thread that sees it locks the same
          // monitor, because the sentinel is replaced only inside this block.
          synchronized (local) {
            // Read the field again under the lock, in case another thread already stored the
            // Navigator while this one waited.
            local = this.navigatorInstance;
            if (local instanceof MemoizedSentinel) {
              // Built from a dependency supplied by the application component, so every Navigator
              // in this activity shares that application-level object.
              local = new Navigator(DaggerVApplication_HiltComponents_ApplicationC.navigatorDependency(DaggerVApplication_HiltComponents_ApplicationC.this));
              // reentrantCheck makes sure the field still held the sentinel when construction
              // finished. If building the Navigator had already stored a different instance
              // through a cycle, it throws instead of keeping two Navigators.
              this.navigatorInstance = DoubleCheck.reentrantCheck(this.navigatorInstance, local);
            }
          }
        }
        // The cast is valid because, after the block above, local holds either a stored Navigator
        // or the one just built.
        return (Navigator) local;
      }

      /**
       * No caching: a new factory on each call, built from a dependency in the application
       * component.
       */
      private ProfileDeniedViewModel_AssistedFactory getProfileDeniedViewModelFactory() {
        return ProfileDeniedViewModel_AssistedFactory_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.profileDeniedDependency(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      /**
       * Index 166 is this repository's binding. The field is set without a lock, so a racing first
       * call may build a second Provider.
       */
      private Provider<SpecialMessageRepository> getSpecialMessageRepositoryProvider() {
        Provider provider = this.specialMessageRepositoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(166);
          this.specialMessageRepositoryProvider = provider;
        }
        return provider;
      }

      /**
       * Field injection for a fragment that was already constructed. It returns the same instance
       * so calls can be chained, and callers may ignore the result, as the annotation says.
       */
      @CanIgnoreReturnValue
      private SplashFragment injectSplashFragment(SplashFragment instance) {
        // Uses the activity's memoized Navigator, so the splash fragment shares it with the other
        // fragments here.
        SplashFragment_MembersInjector.injectNavigator(instance, getNavigator());
        return instance;
      }

      public static DeliveryCommonViewModel_AssistedFactory accessDeliveryCommonViewModelFactory(ActivityCImpl impl) {
        return impl.getDeliveryCommonViewModelFactory();
      }

      public static PlaybackOverlayViewModel_AssistedFactory accessPlaybackOverlayViewModelFactory(ActivityCImpl impl) {
        return impl.getPlaybackOverlayViewModelFactory();
      }

      public static WritingViewModel_AssistedFactory accessWritingViewModelFactory(ActivityCImpl impl) {
        return impl.getWritingViewModelFactory();
      }

      /**
       * Index 11 selects the agreement factory binding. The Provider is cached after the first
       * call.
       */
      private Provider<AgreementViewModel_AssistedFactory> getAgreementViewModelFactoryProvider() {
        Provider provider = this.agreementViewModelFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(11);
          this.agreementViewModelFactoryProvider = provider;
        }
        return provider;
      }

      /**
       * The fragment is new on each call. Only its Navigator argument is shared.
       */
      private ChannelMyFragment getChannelMyFragment() {
        return new ChannelMyFragment(getNavigator());
      }

      private Provider<CountBarViewModel_AssistedFactory> getCountBarViewModelFactoryProvider() {
        Provider provider = this.countBarViewModelFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(64);
          this.countBarViewModelFactoryProvider = provider;
        }
        return provider;
      }

      /**
       * Constructor injection comes first, then member injection. Member injection needs the
       * instance to exist, so the order cannot be swapped.
       */
      private LiveEndFragment getLiveEndFragment() {
        return injectLiveEndFragment(LiveEndFragment_Factory.newInstance(getNavigator()));
      }

      /**
       * This Provider (index 89) is separate from getNavigator(). Callers that hold it get the
       * Navigator only when they call get().
       */
      private Provider<Navigator> getNavigatorProvider() {
        Provider provider = navigatorProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(89);
          navigatorProvider = provider;
        }
        return provider;
      }

      private Provider<ProfileDeniedViewModel_AssistedFactory> getProfileDeniedViewModelFactoryProvider() {
        Provider provider = profileDeniedViewModelFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(140);
          profileDeniedViewModelFactoryProvider = provider;
        }
        return provider;
      }

      /**
       * The repository is passed as a lazy Provider, not resolved here. That keeps the factory
       * cheap to build and defers making the repository.
       */
      private SpecialMessageViewModel_AssistedFactory getSpecialMessageViewModelFactory() {
        return SpecialMessageViewModel_AssistedFactory_Factory.newInstance(getSpecialMessageRepositoryProvider());
      }

      /**
       * Gives the activity the same scoped Navigator that this component hands to its fragments.
       */
      @CanIgnoreReturnValue
      private WritingActivity injectWritingActivity(WritingActivity instance) {
        WritingActivity_MembersInjector.injectNavigator(instance, getNavigator());
        return instance;
      }

      public static DeliveryRepository accessDeliveryRepository(ActivityCImpl impl) {
        return impl.getDeliveryRepository();
      }

      public static TimeBarViewModel accessTimeBarViewModel(ActivityCImpl impl) {
        return impl.getTimeBarViewModel();
      }

      /**
       * Raw Map type. Callers cannot rely on generic type checks for keys or values.
       */
      public static Map accessViewModelFactories(ActivityCImpl impl) {
        return impl.getViewModelFactories();
      }

      /**
       * Same pattern as the count-bar factory: a lazy playback context plus an application-level
       * dependency. A new factory on each call.
       */
      private BadgeViewModel_AssistedFactory getBadgeViewModelFactory() {
        return BadgeViewModel_AssistedFactory_Factory.newInstance(getPlaybackContextProvider(),
            DaggerVApplication_HiltComponents_ApplicationC.badgeDependency(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      /**
       * Index 3 builds a ChannelMyFragment through getChannelMyFragment, so each get() on this
       * Provider gives a new fragment.
       */
      private Provider<ChannelMyFragment> getChannelMyFragmentProvider() {
        Provider provider = this.channelMyFragmentProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(3);
          this.channelMyFragmentProvider = provider;
        }
        return provider;
      }

      private Provider<CountySearchViewModel_AssistedFactory> getCountySearchViewModelFactoryProvider() {
        Provider provider = this.countySearchViewModelFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(65);
          this.countySearchViewModelFactoryProvider = provider;
        }
        return provider;
      }

      /**
       * Index 9 selects the live-end fragment binding. The fragment itself is created on each
       * get().
       */
      private Provider<LiveEndFragment> getLiveEndFragmentProvider() {
        Provider provider = this.liveEndFragmentProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(9);
          this.liveEndFragmentProvider = provider;
        }
        return provider;
      }

      private NotiViewModel_AssistedFactory getNotiViewModelFactory() {
        return NotiViewModel_AssistedFactory_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.noticeDependency(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      /**
       * Not cached: a new repository on each call. Its two dependencies come from the enclosing
       * application component.
       */
      private ProfileEditRepository getProfileEditRepository() {
        return new ProfileEditRepository(DaggerVApplication_HiltComponents_ApplicationC.channelMyDependency(DaggerVApplication_HiltComponents_ApplicationC.this),
            DaggerVApplication_HiltComponents_ApplicationC.profileEditDependency(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      private Provider<SpecialMessageViewModel_AssistedFactory> getSpecialMessageViewModelFactoryProvider() {
        Provider provider = this.specialMessageViewModelFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(165);
          this.specialMessageViewModelFactoryProvider = provider;
        }
        return provider;
      }

      public static DiscoverViewModel_AssistedFactory accessDiscoverViewModelFactory(ActivityCImpl impl) {
        return impl.getDiscoverViewModelFactory();
      }

      public static PlaybackVideoViewModel_AssistedFactory accessPlaybackVideoViewModelFactory(ActivityCImpl impl) {
        return impl.getPlaybackVideoViewModelFactory();
      }

      public static Navigator accessNavigator(ActivityCImpl impl) {
        return impl.getNavigator();
      }

      private Provider<BadgeViewModel_AssistedFactory> getBadgeViewModelFactoryProvider() {
        Provider provider = this.badgeViewModelFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(13);
          this.badgeViewModelFactoryProvider = provider;
        }
        return provider;
      }

      /**
       * A new repository on each call. Code that needs one shared instance has to keep a single
       * reference.
       */
      private ChannelMyRepository getChannelMyRepository() {
        return new ChannelMyRepository(DaggerVApplication_HiltComponents_ApplicationC.channelMyDependency(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      private DeliveryCommonViewModel_AssistedFactory getDeliveryCommonViewModelFactory() {
        return DeliveryCommonViewModel_AssistedFactory_Factory.newInstance(getDeliveryRepositoryProvider());
      }

      /**
       * Uses the same application dependency as the profile-denied factory, together with a lazy
       * playback context.
       */
      private LiveEndOverlayViewModel_AssistedFactory getLiveEndOverlayViewModelFactory() {
        return LiveEndOverlayViewModel_AssistedFactory_Factory.newInstance(getPlaybackContextProvider(),
            DaggerVApplication_HiltComponents_ApplicationC.profileDeniedDependency(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      private Provider<NotiViewModel_AssistedFactory> getNotiViewModelFactoryProvider() {
        Provider provider = this.notiViewModelFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(113);
          this.notiViewModelFactoryProvider = provider;
        }
        return provider;
      }

      private Provider<ProfileEditRepository> getProfileEditRepositoryProvider() {
        Provider provider = profileEditRepositoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(142);
          profileEditRepositoryProvider = provider;
        }
        return provider;
      }

      /**
       * The fragment has no constructor dependencies. Its Navigator is set afterwards, through
       * member injection.
       */
      private SplashFragment getSplashFragment() {
        return injectSplashFragment(SplashFragment_Factory.newInstance());
      }

      public static DiscoverRepository accessDiscoverRepository(ActivityCImpl impl) {
        return impl.getDiscoverRepository();
      }

      public static PlaybackViewModel_AssistedFactory accessPlaybackViewModelFactory(ActivityCImpl impl) {
        return impl.getPlaybackViewModelFactory();
      }

      public static BottomMenuUpdateManager accessBottomMenuUpdateManager(ActivityCImpl impl) {
        return impl.getBottomMenuUpdateManager();
      }

      /**
       * The factory takes a live-setting repository Provider, which resolves lazily.
       */
      private BoardDrawerViewModel_AssistedFactory getBoardDrawerViewModelFactory() {
        return BoardDrawerViewModel_AssistedFactory_Factory.newInstance(getLiveSettingRepositoryProvider());
      }

      /**
       * Index 42 selects the channel-my repository binding. The Provider is cached, but each get()
       * may still make a new repository.
       */
      private Provider<ChannelMyRepository> getChannelMyRepositoryProvider() {
        Provider provider = channelMyRepositoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(42);
          channelMyRepositoryProvider = provider;
        }
        return provider;
      }

      private Provider<DeliveryCommonViewModel_AssistedFactory> getDeliveryCommonViewModelFactoryProvider() {
        Provider provider = this.deliveryCommonViewModelFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(66);
          this.deliveryCommonViewModelFactoryProvider = provider;
        }
        return provider;
      }

      private Provider<LiveEndOverlayViewModel_AssistedFactory> getLiveEndOverlayViewModelFactoryProvider() {
        Provider provider = liveEndOverlayViewModelFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(92);
          liveEndOverlayViewModelFactoryProvider = provider;
        }
        return provider;
      }

      /**
       * A new factory on each call. It shares its application dependency with the noti view model
       * factory.
       */
      private NoticeRedDotViewModel_AssistedFactory getNoticeRedDotViewModelFactory() {
        return NoticeRedDotViewModel_AssistedFactory_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.noticeDependency(DaggerVApplication_HiltComponents_ApplicationC.this));
      }
    }
  }
}
