package com.naver.vapp;

import android.content.Context;
import android.content.res.Configuration;
import com.naver.vapp.base.playback.PlayerManager;
import com.naver.vapp.base.player.PlaybackApi;
import com.naver.vapp.base.reallightstick.RealLightStickManager;
import com.naver.vapp.di.AppProvidesModule;
import com.naver.vapp.di.AppProvidesModule_ProvideConfigurationFactory;
import com.naver.vapp.di.FragmentProvidesModule;
import com.naver.vapp.di.FragmentProvidesModule_ProvideCountBarDefaultStringFactory;
import com.naver.vapp.di.ManagerModule;
import com.naver.vapp.di.ManagerModule_ProvideActivityManagerFactory;
import com.naver.vapp.di.ManagerModule_ProvideBookmarkManagerFactory;
import com.naver.vapp.di.ManagerModule_ProvideChannelManagerFactory;
import com.naver.vapp.di.ManagerModule_ProvidePlayerManagerFactory;
import com.naver.vapp.di.ManagerModule_ProvideRealLightStickManagerFactory;
import com.naver.vapp.di.ManagerModule_ProvideStickManagerFactory;
import com.naver.vapp.di.ManagerModule_ProvideWatchedVideoManagerFactory;
import com.naver.vapp.di.NetModule;
import com.naver.vapp.di.NetModule_ProvidePostApisFactory;
import com.naver.vapp.di.NetModule_ProvideRxCommentFactory;
import com.naver.vapp.di.NetModule_ProvideRxContentCompatFactory;
import com.naver.vapp.di.NetModule_ProvideRxContentFactory;
import com.naver.vapp.di.NetModule_ProvideRxFanshipFactory;
import com.naver.vapp.di.NetModule_ProvideRxLiveFactory;
import com.naver.vapp.di.NetModule_ProvideRxUploadFactory;
import com.naver.vapp.di.NetModule_ProvideRxUserFactory;
import com.naver.vapp.di.NetModule_ProvideRxVhsFactory;
import com.naver.vapp.di.PlaybackApiModule;
import com.naver.vapp.di.PlaybackApiModule_ProvidePlaybackApiFactory;
import com.naver.vapp.di.PlaybackApiModule_ProvidePlaybackApiLikeOverlayFactory;
import com.naver.vapp.di.ViewWithFragmentModule;
import com.naver.vapp.shared.api.managers.ActivityManager;
import com.naver.vapp.shared.api.managers.AuthorLanguageFilterManager;
import com.naver.vapp.shared.api.managers.InitManager;
import com.naver.vapp.shared.api.service.PostApis;
import com.naver.vapp.shared.api.service.RxComment;
import com.naver.vapp.shared.api.service.RxContent;
import com.naver.vapp.shared.api.service.RxContentCompat;
import com.naver.vapp.shared.api.service.RxFanship;
import com.naver.vapp.shared.api.service.RxLive;
import com.naver.vapp.shared.api.service.RxUpload;
import com.naver.vapp.shared.api.service.RxUser;
import com.naver.vapp.shared.api.service.RxVhs;
import com.naver.vapp.shared.di.SharedModule;
import com.naver.vapp.shared.di.SharedModule_ProvideChatDBManagerFactory;
import com.naver.vapp.shared.di.SharedModule_ProvideFilterLanguageManagerFactory;
import com.naver.vapp.shared.di.SharedModule_ProvideInitManagerFactory;
import com.naver.vapp.shared.di.SharedModule_ProvideNoticeDBManagerFactory;
import com.naver.vapp.shared.manager.ChatDBManager;
import com.naver.vapp.shared.manager.NoticesDBManager;
import com.naver.vapp.shared.manager.StickManager;
import com.naver.vapp.shared.manager.WatchedVideoManager;
import com.naver.vapp.ui.globaltab.more.bookmark.BookmarkManager;
import com.naver.vapp.ui.moment.ChannelManager;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerVApplication_HiltComponents_ApplicationC extends VApplication_HiltComponents.ApplicationC {
  private final ApplicationContextModule applicationContextModule;

  private final PlaybackApiModule playbackApiModule;

  private final ManagerModule managerModule;

  private final NetModule netModule;

  private final SharedModule sharedModule;

  private final FragmentProvidesModule fragmentProvidesModule;

  private final AppProvidesModule appProvidesModule;

  private final ViewWithFragmentModule viewWithFragmentModule;

  // Provider fields are filled lazily and never locked; a race can build two SwitchingProvider
  // objects, which is harmless because they hold nothing but an index.
  private volatile Provider<AuthorLanguageFilterManager> authorLanguageFilterManagerProvider;

  private volatile Provider<ActivityManager> activityManagerProvider;

  private volatile Provider<Context> contextProvider;

  private volatile Provider<ChatDBManager> chatDBManagerProvider;

  private volatile Provider<String> stringProvider;

  private volatile Provider<PlaybackApi> playbackApi;

  private volatile Provider<NoticesDBManager> noticesDBManagerProvider;

  private volatile Provider<InitManager> initManagerProvider;

  private volatile Provider<PlaybackApi> playbackApiProvider;

  private volatile Provider<RxFanship> rxFanship;

  private volatile Provider<RxContent> rxContentProvider;

  private volatile Provider<RxContentCompat> rxContentCompatProvider;

  private volatile Provider<PlayerManager> playerManagerProvider;

  private volatile Provider<StickManager> stickManager;

  // Each of these fields starts as its own MemoizedSentinel; that object marks "not yet created"
  // and is also the lock for first creation, so it must be a fresh instance per field and never
  // shared.
  private volatile Object rxFanshipInstance = new MemoizedSentinel();

  private volatile Object rxContentInstance = new MemoizedSentinel();

  private volatile Object rxUserInstance = new MemoizedSentinel();

  private volatile Object rxVhsInstance = new MemoizedSentinel();

  private volatile Object rxCommentInstance = new MemoizedSentinel();

  private volatile Object rxUploadInstance = new MemoizedSentinel();

  private volatile Object rxLiveInstance = new MemoizedSentinel();

  private volatile Object rxContentCompatInstance = new MemoizedSentinel();

  private volatile Object postApisInstance = new MemoizedSentinel();

  // Only the builder calls this; module parameters arrive in a different order than they are
  // stored, so reordering them means matching every call site argument by argument.
  private DaggerVApplication_HiltComponents_ApplicationC(
      FragmentProvidesModule fragmentProvidesModuleParam,
      AppProvidesModule appProvidesModuleParam, NetModule netModuleParam,
      SharedModule sharedModuleParam, ManagerModule managerModuleParam,
      ViewWithFragmentModule viewWithFragmentModuleParam,
      ApplicationContextModule applicationContextModuleParam,
      PlaybackApiModule playbackApiModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    this.managerModule = managerModuleParam;
    this.netModule = netModuleParam;
    this.sharedModule = sharedModuleParam;
    this.fragmentProvidesModule = fragmentProvidesModuleParam;
    this.playbackApiModule = playbackApiModuleParam;
    this.appProvidesModule = appProvidesModuleParam;
    this.viewWithFragmentModule = viewWithFragmentModuleParam;
  }

  // A new builder per call; each service component built from it is separate from the others.
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder();
  }

  // Likewise, each retained component builder is new and shares only this application component.
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder();
  }

  // Nothing is field-injected into VApplication, so this is left empty on purpose.
  @Override
  public void injectVApplication(VApplication vApplication) {}

  // Unscoped binding: every call creates a new instance from the module; callers that need one
  // shared instance must keep their own reference.
  private AuthorLanguageFilterManager provideAuthorLanguageFilterManager() {
    return SharedModule_ProvideFilterLanguageManagerFactory.provideFilterLanguageManager(sharedModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private ActivityManager provideActivityManager() {
    return ManagerModule_ProvideActivityManagerFactory.provideActivityManager(managerModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private Configuration provideConfiguration() {
    return AppProvidesModule_ProvideConfigurationFactory.provideConfiguration(appProvidesModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private BookmarkManager provideBookmarkManager() {
    return ManagerModule_ProvideBookmarkManagerFactory.provideBookmarkManager(managerModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private ChannelManager provideChannelManager() {
    return ManagerModule_ProvideChannelManagerFactory.provideChannelManager(managerModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private String provideCountBarDefaultString() {
    return FragmentProvidesModule_ProvideCountBarDefaultStringFactory.provideCountBarDefaultString(fragmentProvidesModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private PlayerManager providePlayerManager() {
    return ManagerModule_ProvidePlayerManagerFactory.providePlayerManager(managerModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private ChatDBManager provideChatDBManager() {
    return SharedModule_ProvideChatDBManagerFactory.provideChatDBManager(sharedModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private StickManager provideStickManager() {
    return ManagerModule_ProvideStickManagerFactory.provideStickManager(managerModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private RealLightStickManager provideRealLightStickManager() {
    return ManagerModule_ProvideRealLightStickManagerFactory.provideRealLightStickManager(managerModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private WatchedVideoManager provideWatchedVideoManager() {
    return ManagerModule_ProvideWatchedVideoManagerFactory.provideWatchedVideoManager(managerModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private InitManager provideInitManager() {
    return SharedModule_ProvideInitManagerFactory.provideInitManager(sharedModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private NoticesDBManager provideNoticesDBManager() {
    return SharedModule_ProvideNoticeDBManagerFactory.provideNoticeDBManager(sharedModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  // The plain and like-overlay PlaybackApi both call into the same module with the application
  // context, and each call builds a new object, so the two are never the same instance.
  private PlaybackApi providePlaybackApi() {
    return PlaybackApiModule_ProvidePlaybackApiFactory.providePlaybackApi(playbackApiModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private PlaybackApi providePlaybackApiLikeOverlay() {
    return PlaybackApiModule_ProvidePlaybackApiLikeOverlayFactory.providePlaybackApiLikeOverlay(playbackApiModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  // Unsynchronized lazy init: volatile makes the stored provider visible to other threads, and a
  // duplicate created under a race behaves the same, so no lock is needed.
  private Provider<AuthorLanguageFilterManager> getAuthorLanguageFilterManagerProvider() {
    Provider<AuthorLanguageFilterManager> provider = authorLanguageFilterManagerProvider;
    if (provider == null) {
      // Index 12 must match the case in SwitchingProvider.get that builds
      // AuthorLanguageFilterManager; changing one without the other returns the wrong type and
      // fails only at the caller's cast.
      provider = new SwitchingProvider<>(12);
      authorLanguageFilterManagerProvider = provider;
    }
    return provider;
  }

  private Provider<ActivityManager> getActivityManagerProvider() {
    Provider<ActivityManager> provider = activityManagerProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(13);
      activityManagerProvider = provider;
    }
    return provider;
  }

  private Provider<Context> getContextProvider() {
    Provider<Context> provider = contextProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(1);
      contextProvider = provider;
    }
    return provider;
  }

  private Provider<ChatDBManager> getChatDBManagerProvider() {
    Provider<ChatDBManager> provider = chatDBManagerProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(2);
      chatDBManagerProvider = provider;
    }
    return provider;
  }

  private Provider<String> getCountBarDefaultStringProvider() {
    Provider<String> provider = stringProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(3);
      stringProvider = provider;
    }
    return provider;
  }

  // This provider uses index 4 (plain PlaybackApi), whereas the like-overlay provider below uses
  // index 8; both produce PlaybackApi, so the index alone decides which variant is built.
  private Provider<PlaybackApi> getPlaybackApiProvider() {
    Provider<PlaybackApi> provider = playbackApi;
    if (provider == null) {
      provider = new SwitchingProvider<>(4);
      playbackApi = provider;
    }
    return provider;
  }

  private Provider<NoticesDBManager> getNoticesDBManagerProvider() {
    Provider<NoticesDBManager> provider = noticesDBManagerProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(5);
      noticesDBManagerProvider = provider;
    }
    return provider;
  }

  private Provider<InitManager> getInitManagerProvider() {
    Provider<InitManager> provider = initManagerProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(6);
      initManagerProvider = provider;
    }
    return provider;
  }

  private Provider<StickManager> getStickManagerProvider() {
    Provider<StickManager> provider = stickManager;
    if (provider == null) {
      provider = new SwitchingProvider<>(7);
      stickManager = provider;
    }
    return provider;
  }

  // Despite the field name playbackApiProvider, this is the like-overlay variant at index 8; the
  // plain one lives in the field named playbackApi.
  private Provider<PlaybackApi> getPlaybackApiLikeOverlayProvider() {
    Provider<PlaybackApi> provider = playbackApiProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(8);
      playbackApiProvider = provider;
    }
    return provider;
  }

  // Index 9 goes through getRxFanship, so every get() on this provider returns the one memoized
  // RxFanship rather than a new one.
  private Provider<RxFanship> getRxFanshipProvider() {
    Provider<RxFanship> provider = rxFanship;
    if (provider == null) {
      provider = new SwitchingProvider<>(9);
      rxFanship = provider;
    }
    return provider;
  }

  private Provider<RxContent> getRxContentProvider() {
    Provider<RxContent> provider = rxContentProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(10);
      rxContentProvider = provider;
    }
    return provider;
  }

  private Provider<RxContentCompat> getRxContentCompatProvider() {
    Provider<RxContentCompat> provider = rxContentCompatProvider;
    if (provider == null) {
      provider = new SwitchingProvider<>(11);
      rxContentCompatProvider = provider;
    }
    return provider;
  }

  private Provider<PlayerManager> getPlayerManagerProvider() {
    Provider<PlayerManager> provider = playerManagerProvider;
    if (provider == null) {
      // PlayerManager takes index 0; the numbers are keys into SwitchingProvider.get, not an
      // ordering, and must stay unique.
      provider = new SwitchingProvider<>(0);
      playerManagerProvider = provider;
    }
    return provider;
  }

  // Double-checked lazy singleton: the unlocked read skips the lock once a real instance is
  // stored, and the re-read inside the lock stops two threads that both saw the sentinel from each
  // building an instance.
  private PostApis getPostApis() {
    Object localInstance = postApisInstance;
    if (localInstance instanceof MemoizedSentinel) {
      // The lock is the sentinel object itself, not this component, so each memoized binding locks
      // separately and one slow network factory does not hold up the others.
      synchronized (localInstance) {
        localInstance = postApisInstance;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = NetModule_ProvidePostApisFactory.providePostApis(netModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          // reentrantCheck guards against the factory reaching this same getter again while it
          // runs; if the field was already replaced by a different instance, that is treated as a
          // scoping error instead of silently keeping two instances.
          postApisInstance = DoubleCheck.reentrantCheck(postApisInstance, localInstance);
        }
      }
    }
    // The cast is safe only because the field holds either the sentinel or a PostApis, and the
    // branch above has swapped out the sentinel before this point.
    return (PostApis) localInstance;
  }

  private RxFanship getRxFanship() {
    Object localInstance = rxFanshipInstance;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = rxFanshipInstance;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = NetModule_ProvideRxFanshipFactory.provideRxFanship(netModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          rxFanshipInstance = DoubleCheck.reentrantCheck(rxFanshipInstance, localInstance);
        }
      }
    }
    return (RxFanship) localInstance;
  }

  private RxContent getRxContent() {
    Object localInstance = rxContentInstance;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = rxContentInstance;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = NetModule_ProvideRxContentFactory.provideRxContent(netModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          rxContentInstance = DoubleCheck.reentrantCheck(rxContentInstance, localInstance);
        }
      }
    }
    return (RxContent) localInstance;
  }

  private RxContentCompat getRxContentCompat() {
    Object localInstance = rxContentCompatInstance;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = rxContentCompatInstance;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = NetModule_ProvideRxContentCompatFactory.provideRxContentCompat(netModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          rxContentCompatInstance = DoubleCheck.reentrantCheck(rxContentCompatInstance, localInstance);
        }
      }
    }
    return (RxContentCompat) localInstance;
  }

  private RxUpload getRxUpload() {
    Object localInstance = rxUploadInstance;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = rxUploadInstance;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = NetModule_ProvideRxUploadFactory.provideRxUpload(netModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          rxUploadInstance = DoubleCheck.reentrantCheck(rxUploadInstance, localInstance);
        }
      }
    }
    return (RxUpload) localInstance;
  }

  private RxLive getRxLive() {
    Object localInstance = rxLiveInstance;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = rxLiveInstance;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = NetModule_ProvideRxLiveFactory.provideRxLive(netModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          rxLiveInstance = DoubleCheck.reentrantCheck(rxLiveInstance, localInstance);
        }
      }
    }
    return (RxLive) localInstance;
  }

  private RxUser getRxUser() {
    Object localInstance = rxUserInstance;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = rxUserInstance;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = NetModule_ProvideRxUserFactory.provideRxUser(netModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          rxUserInstance = DoubleCheck.reentrantCheck(rxUserInstance, localInstance);
        }
      }
    }
    return (RxUser) localInstance;
  }

  private RxVhs getRxVhs() {
    Object localInstance = rxVhsInstance;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = rxVhsInstance;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = NetModule_ProvideRxVhsFactory.provideRxVhs(netModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          rxVhsInstance = DoubleCheck.reentrantCheck(rxVhsInstance, localInstance);
        }
      }
    }
    return (RxVhs) localInstance;
  }

  private RxComment getRxComment() {
    Object localInstance = rxCommentInstance;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = rxCommentInstance;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = NetModule_ProvideRxCommentFactory.provideRxComment(netModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          rxCommentInstance = DoubleCheck.reentrantCheck(rxCommentInstance, localInstance);
        }
      }
    }
    return (RxComment) localInstance;
  }

  public static Builder builder() {
    return new Builder();
  }

  // Static accessors let the nested subcomponents reach this component's private bindings; the
  // ...Of forms return a new unscoped instance, or the memoized one for the network services.
  public static AuthorLanguageFilterManager authorLanguageFilterManagerOf(
      DaggerVApplication_HiltComponents_ApplicationC impl) {
    return impl.provideAuthorLanguageFilterManager();
  }

  // Raw Provider type to match how subcomponents use it; the element type is
  // AuthorLanguageFilterManager.
  public static Provider authorLanguageFilterManagerProviderOf(
      DaggerVApplication_HiltComponents_ApplicationC impl) {
    return impl.getAuthorLanguageFilterManagerProvider();
  }

  public static ActivityManager activityManagerOf(
      DaggerVApplication_HiltComponents_ApplicationC impl) {
    return impl.provideActivityManager();
  }

  public static Provider activityManagerProviderOf(
      DaggerVApplication_HiltComponents_ApplicationC impl) {
    return impl.getActivityManagerProvider();
  }

  public static Provider contextProviderOf(
      DaggerVApplication_HiltComponents_ApplicationC impl) {
    return impl.getContextProvider();
  }

  public static ChatDBManager chatDBManagerOf(DaggerVApplication_HiltComponents_ApplicationC impl) {
    return impl.provideChatDBManager();
  }

  public static Provider chatDBManagerProviderOf(
      DaggerVApplication_HiltComponents_ApplicationC impl) {
    return impl.getChatDBManagerProvider();
  }

  public static Configuration configurationOf(DaggerVApplication_HiltComponents_ApplicationC impl) {
    return impl.provideConfiguration();
  }

  public static BookmarkManager bookmarkManagerOf(
      DaggerVApplication_HiltComponents_ApplicationC impl) {
    return impl.provideBookmarkManager();
  }

  public static ChannelManager channelManagerOf(
      DaggerVApplication_HiltComponents_ApplicationC impl) {
    return impl.provideChannelManager();
  }

  public static String countBarDefaultStringOf(
      DaggerVApplication_HiltComponents_ApplicationC impl) {
    return impl.provideCountBarDefaultString();
  }

  public static Provider countBarDefaultStringProviderOf(
      DaggerVApplication_HiltComponents_ApplicationC impl) {
    return impl.getCountBarDefaultStringProvider();
  }

  public static PlaybackApi playbackApiOf(DaggerVApplication_HiltComponents_ApplicationC impl) {
    return impl.providePlaybackApi();
  }

  public static Provider playbackApiProviderOf(
      DaggerVApplication_HiltComponents_ApplicationC impl) {
    return impl.getPlaybackApiProvider();
  }

  public static NoticesDBManager noticesDBManagerOf(
      DaggerVApplication_HiltComponents_ApplicationC impl) {
    return impl.provideNoticesDBManager();
  }

  public static Provider noticesDBManagerProviderOf(
      DaggerVApplication_HiltComponents_ApplicationC impl) {
    return impl.getNoticesDBManagerProvider();
  }

  public static InitManager initManagerOf(DaggerVApplication_HiltComponents_ApplicationC impl) {
    return impl.provideInitManager();
  }

  public static Provider initManagerProviderOf(
      DaggerVApplication_HiltComponents_ApplicationC impl) {
    return impl.getInitManagerProvider();
  }

  public static StickManager stickManagerOf(DaggerVApplication_HiltComponents_ApplicationC impl) {
    return impl.provideStickManager();
  }

  public static Provider stickManagerProviderOf(
      DaggerVApplication_HiltComponents_ApplicationC impl) {
    return impl.getStickManagerProvider();
  }

  public static Provider playbackApiLikeOverlayProviderOf(
      DaggerVApplication_HiltComponents_ApplicationC impl) {
    return impl.getPlaybackApiLikeOverlayProvider();
  }

  public static PlaybackApi playbackApiLikeOverlayOf(
      DaggerVApplication_HiltComponents_ApplicationC impl) {
    return impl.providePlaybackApiLikeOverlay();
  }

  // Returns the single memoized RxFanship, the same object that the index-9 provider hands out.
  public static RxFanship rxFanshipOf(DaggerVApplication_HiltComponents_ApplicationC impl) {
    return impl.getRxFanship();
  }

  public static Provider rxFanshipProviderOf(
      DaggerVApplication_HiltComponents_ApplicationC impl) {
    return impl.getRxFanshipProvider();
  }

  public static RxContent rxContentOf(DaggerVApplication_HiltComponents_ApplicationC impl) {
    return impl.getRxContent();
  }

  public static Provider rxContentProviderOf(DaggerVApplication_HiltComponents_ApplicationC impl) {
    return impl.getRxContentProvider();
  }

  public static RxContentCompat rxContentCompatOf(
      DaggerVApplication_HiltComponents_ApplicationC impl) {
    return impl.getRxContentCompat();
  }

  public static Provider rxContentCompatProviderOf(
      DaggerVApplication_HiltComponents_ApplicationC impl) {
    return impl.getRxContentCompatProvider();
  }

  public static RxUser rxUserOf(DaggerVApplication_HiltComponents_ApplicationC impl) {
    return impl.getRxUser();
  }

  public static RxVhs rxVhsOf(DaggerVApplication_HiltComponents_ApplicationC impl) {
    return impl.getRxVhs();
  }

  public static RxComment rxCommentOf(DaggerVApplication_HiltComponents_ApplicationC impl) {
    return impl.getRxComment();
  }

  public static RxUpload rxUploadOf(DaggerVApplication_HiltComponents_ApplicationC impl) {
    return impl.getRxUpload();
  }

  public static RxLive rxLiveOf(DaggerVApplication_HiltComponents_ApplicationC impl) {
    return impl.getRxLive();
  }

  public static PostApis postApisOf(DaggerVApplication_HiltComponents_ApplicationC impl) {
    return impl.getPostApis();
  }

  public static PlayerManager playerManagerOf(DaggerVApplication_HiltComponents_ApplicationC impl) {
    return impl.providePlayerManager();
  }

  public static Provider playerManagerProviderOf(
      DaggerVApplication_HiltComponents_ApplicationC impl) {
    return impl.getPlayerManagerProvider();
  }

  public static RealLightStickManager realLightStickManagerOf(
      DaggerVApplication_HiltComponents_ApplicationC impl) {
    return impl.provideRealLightStickManager();
  }

  public static WatchedVideoManager watchedVideoManagerOf(
      DaggerVApplication_HiltComponents_ApplicationC impl) {
    return impl.provideWatchedVideoManager();
  }

  // Gives subcomponents the module instance this component was built with, so all of them share
  // one module object.
  public static FragmentProvidesModule fragmentProvidesModuleOf(
      DaggerVApplication_HiltComponents_ApplicationC impl) {
    return impl.fragmentProvidesModule;
  }

  public static ViewWithFragmentModule viewWithFragmentModuleOf(
      DaggerVApplication_HiltComponents_ApplicationC impl) {
    return impl.viewWithFragmentModule;
  }

  public static ApplicationContextModule applicationContextModuleOf(
      DaggerVApplication_HiltComponents_ApplicationC impl) {
    return impl.applicationContextModule;
  }

  // Hands out each binding by its index, created on first request.
  public final class SwitchingProvider<T> implements Provider<T> {
    private final int providerId;

    private SwitchingProvider(int providerId) {
      this.providerId = providerId;
    }

    @Override
    public T get() {
      // Every case must agree with the index passed at creation; unscoped cases build anew on each
      // get(), while cases 9 to 11 return the memoized network singletons.
      switch (providerId) {
        case 0: // com.naver.vapp.base.playback.PlayerManager 
        return (T) DaggerVApplication_HiltComponents_ApplicationC.this.providePlayerManager();

        // Context comes straight from the application context module, never through a cached
        // field, so it is always the application context and never an activity's.
        case 1: // android.content.Context 
        return (T) ApplicationContextModule_ProvideContextFactory.provideContext(DaggerVApplication_HiltComponents_ApplicationC.this.applicationContextModule);

        case 2: // com.naver.vapp.shared.manager.ChatDBManager 
        return (T) DaggerVApplication_HiltComponents_ApplicationC.this.provideChatDBManager();

        case 3: // java.lang.String 
        return (T) DaggerVApplication_HiltComponents_ApplicationC.this.provideCountBarDefaultString();

        case 4: // com.naver.vapp.base.player.PlaybackApi 
        return (T) DaggerVApplication_HiltComponents_ApplicationC.this.providePlaybackApi();

        case 5: // com.naver.vapp.shared.manager.NoticesDBManager 
        return (T) DaggerVApplication_HiltComponents_ApplicationC.this.provideNoticesDBManager();

        case 6: // com.naver.vapp.shared.api.managers.InitManager 
        return (T) DaggerVApplication_HiltComponents_ApplicationC.this.provideInitManager();

        case 7: // com.naver.vapp.shared.manager.StickManager 
        return (T) DaggerVApplication_HiltComponents_ApplicationC.this.provideStickManager();

        case 8: // com.naver.vapp.base.player.PlaybackApi 
        return (T) DaggerVApplication_HiltComponents_ApplicationC.this.providePlaybackApiLikeOverlay();

        case 9: // com.naver.vapp.shared.api.service.RxFanship 
        return (T) DaggerVApplication_HiltComponents_ApplicationC.this.getRxFanship();

        case 10: // com.naver.vapp.shared.api.service.RxContent 
        return (T) DaggerVApplication_HiltComponents_ApplicationC.this.getRxContent();

        case 11: // com.naver.vapp.shared.api.service.RxContentCompat 
        return (T) DaggerVApplication_HiltComponents_ApplicationC.this.getRxContentCompat();

        case 12: // com.naver.vapp.shared.api.managers.AuthorLanguageFilterManager 
        return (T) DaggerVApplication_HiltComponents_ApplicationC.this.provideAuthorLanguageFilterManager();

        case 13: // com.naver.vapp.shared.api.managers.ActivityManager 
        return (T) DaggerVApplication_HiltComponents_ApplicationC.this.provideActivityManager();

        // Reached only if a provider was built with an index that has no case here; AssertionError
        // carries the bad index.
        default: throw new AssertionError(providerId);
      }
    }
  }
}
