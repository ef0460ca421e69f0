package com.naver.vapp;
import android.content.Context;
import com.naver.vapp.base.playback.PlayerManager;
import com.naver.vapp.base.store.Market;
import com.naver.vapp.base.uploader.UploadRepository;
import com.naver.vapp.di.AppProvidesModule;
import com.naver.vapp.di.FragmentProvidesModule;
import com.naver.vapp.di.NetModule;
import com.naver.vapp.di.PlaybackApiModule;
import com.naver.vapp.shared.api.service.RxContent;
import com.naver.vapp.shared.di.SharedModule;
import com.naver.vapp.ui.channeltab.channelhome.ChannelHomeFragment;
import com.naver.vapp.ui.channeltab.channelhome.ChannelHomeRepository;
import com.naver.vapp.ui.channeltab.channelhome.ChannelHomeViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.ChannelRepository;
import com.naver.vapp.ui.channeltab.channelhome.board.BoardFragment;
import com.naver.vapp.ui.channeltab.channelhome.board.option.move.PostMoveOptionViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.board.option.move.PostMoveOptionViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatRepository;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChatBottomMenu;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChatBottomSheetViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChatMemberViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChatNoticeViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.chat.room.ChannelChatRoomViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.search.SearchChannelVideoRepository;
import com.naver.vapp.ui.channeltab.channelhome.search.SearchChannelVideoViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.search.SearchChannelVideoViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.fanshipplus.MyFanshipRepository;
import com.naver.vapp.ui.channeltab.fanshipplus.MyFanshipViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.WelcomeKitRepository;
import com.naver.vapp.ui.channeltab.my.chemi.ChemiViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.my.chemi.ChemiViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.my.specialmessage.SpecialMessageListRepository;
import com.naver.vapp.ui.channeltab.my.specialmessage.SpecialMessageListViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.writing.shareoption.ShareOptionsViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.feed.FeedFragment;
import com.naver.vapp.ui.globaltab.feed.FeedViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.MoreRepository;
import com.naver.vapp.ui.globaltab.more.MoreViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.MoreViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.globaltab.more.bookmark.repository.BookmarkRepository;
import com.naver.vapp.ui.globaltab.more.following.FollowingRepository;
import com.naver.vapp.ui.globaltab.more.following.FollowingViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.following.FollowingViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.globaltab.more.mycoin.MyCoinRepository;
import com.naver.vapp.ui.globaltab.more.mycoin.MyCoinViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.mymoment.MyMomentPageViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.mymoment.repository.MyMomentRepository;
import com.naver.vapp.ui.globaltab.more.setting.SettingsViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.ProductFragment;
import com.naver.vapp.ui.home.search.SearchRepository;
import com.naver.vapp.ui.home.search.SearchViewModel_AssistedFactory;
import com.naver.vapp.ui.home.search.channel.SearchChannelViewModel_AssistedFactory;
import com.naver.vapp.ui.home.search.channel.SearchChannelViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.home.search.channellist.ChannelListRepository;
import com.naver.vapp.ui.home.search.channellist.ChannelListViewModel_AssistedFactory;
import com.naver.vapp.ui.home.search.result.SearchResultViewModel_AssistedFactory;
import com.naver.vapp.ui.live.fragments.LiveBroadcastFragment;
import com.naver.vapp.ui.live.fragments.LiveSettingFragment;
import com.naver.vapp.ui.live.fragments.LiveTypeFragment;
import com.naver.vapp.ui.login.SnsLoginGraphViewModel_AssistedFactory;
import com.naver.vapp.ui.moment.viewmodel.MomentUploadViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.menu.playlist.VideoListViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.menu.playlist.VideoListViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.post.base.LikeRepository;
import com.naver.vapp.ui.post.base.PostCommentViewModel_AssistedFactory;
import com.naver.vapp.ui.post.comment.CommentEditRepository;
import com.naver.vapp.ui.post.comment.CommentEditViewModel_AssistedFactory;
import com.naver.vapp.ui.post.comment.CommentEditViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.post.comment.CommentListViewModel_AssistedFactory;
import com.naver.vapp.ui.post.comment.CommentRepository;
import com.naver.vapp.ui.post.common.PostEntryRepository;
import com.naver.vapp.ui.post.common.PostEntryViewModel_AssistedFactory;
import com.naver.vapp.ui.post.common.PostEntryViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.splash.SplashFragment;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.MemoizedSentinel;

import javax.inject.Provider;

/**
 * Application-wide component. Each binding is reached either through a lazily created provider
 * field or a memoized field that holds a MemoizedSentinel until its first value is stored.
 */
public final class DaggerVApplication_HiltComponents_ApplicationC extends VApplication_HiltComponents.ApplicationC {

  /**
   * Null until the first request for it, then reused. It is volatile, so a thread that reads it
   * after the write sees the stored provider.
   */
  private volatile Provider<PlayerManager> playerManagerProvider;

  private volatile Provider<Context> contextProvider;

  private volatile Provider<RxContent> rxContentProvider;

  // Scoped bindings, created on first use.
  private volatile Object rxContentCompat = new MemoizedSentinel();

  /**
   * Holds the sentinel until the binding is first built. Code that reads it must compare it
   * against MemoizedSentinel before casting, since the initial object is not a repository.
   */
  private volatile Object channelFanshipRepository = new MemoizedSentinel();

  /**
   * Same sentinel scheme as above: a read that still finds a MemoizedSentinel means the instance
   * has not been created yet.
   */
  private volatile Object scopedInstance = new MemoizedSentinel();

  /**
   * Module instances are final and set once. The repositories in the nested components get their
   * API objects from the outer component through its static ...Of accessors.
   */
  private final NetModule netModule;

  private final SharedModule sharedModule;

  private final FragmentProvidesModule fragmentProvidesModule;

  private final PlaybackApiModule playbackApiModule;

  private final AppProvidesModule appProvidesModule;

  /**
   * Nested under the application component, so it and its activity component can reach the
   * application-scoped bindings through the outer instance.
   */
  public final class ActivityRetainedCImpl extends VApplication_HiltComponents.ActivityRetainedC {

    /**
     * Activity-level component. Most bindings here are unscoped: the plain factory methods build a
     * new object on every call, and the Provider fields only cache the provider, not the object it
     * returns.
     */
    public final class ActivityCImpl extends VApplication_HiltComponents.ActivityC {
      /**
       * Each Provider field below starts null and is filled by the matching getter. The getters
       * check and then write without locking, so two threads could each create a
       * SwitchingProvider. Only one of them stays stored, and both dispatch on the same id.
       */
      private volatile Provider<VideoListViewModel_AssistedFactory> videoListViewModelFactoryProvider;

      private volatile Provider<PostCommentViewModel_AssistedFactory> postCommentViewModelFactoryProvider;

      private volatile Provider<WelcomeKitRepository> welcomeKitRepositoryProvider;

      private volatile Provider<PostEntryRepository> postEntryRepositoryProvider;

      private volatile Provider<PostEntryViewModel_AssistedFactory> postEntryViewModelFactoryProvider;

      private volatile Provider<FeedViewModel_AssistedFactory> feedViewModelFactoryProvider;

      private volatile Provider<FollowingRepository> followingRepositoryProvider;

      private volatile Provider<ChannelChatViewModel_AssistedFactory> channelChatViewModelFactoryProvider;

      private volatile Provider<FollowingViewModel_AssistedFactory> followingViewModelFactoryProvider;

      private volatile Provider<ChannelListRepository> channelListRepositoryProvider;

      private volatile Provider<ChannelListViewModel_AssistedFactory> channelListViewModelFactoryProvider;

      private volatile Provider<SplashFragment> splashFragmentProvider;

      private volatile Provider<MomentUploadViewModel_AssistedFactory> momentUploadViewModelFactoryProvider;

      private volatile Provider<UploadRepository> uploadRepositoryProvider;

      private volatile Provider<MoreRepository> moreRepositoryProvider;

      private volatile Provider<SearchChannelVideoRepository> searchChannelVideoRepositoryProvider;

      private volatile Provider<FeedFragment> feedFragmentProvider;

      private volatile Provider<MoreViewModel_AssistedFactory> moreViewModelFactoryProvider;

      private volatile Provider<SearchChannelVideoViewModel_AssistedFactory> searchChannelVideoViewModelFactoryProvider;

      private volatile Provider<ChannelHomeFragment> channelHomeFragmentProvider;

      private volatile Provider<ChemiViewModel_AssistedFactory> chemiViewModelFactoryProvider;

      private volatile Provider<SearchChannelViewModel_AssistedFactory> searchChannelViewModelFactoryProvider;

      private volatile Provider<ProductFragment> productFragmentProvider;

      private volatile Provider<CommentEditRepository> commentEditRepositoryProvider;

      private volatile Provider<MyCoinViewModel_AssistedFactory> myCoinViewModelFactoryProvider;

      private volatile Provider<SearchResultViewModel_AssistedFactory> searchResultViewModelFactoryProvider;

      private volatile Provider<BoardFragment> boardFragmentProvider;

      private volatile Provider<CommentEditViewModel_AssistedFactory> commentEditViewModelFactoryProvider;

      private volatile Provider<MyFanshipRepository> myFanshipRepositoryProvider;

      private volatile Provider<SearchViewModel_AssistedFactory> searchViewModelFactoryProvider;

      private volatile Provider<LiveTypeFragment> liveTypeFragmentProvider;

      private volatile Provider<CommentRepository> commentRepositoryProvider;

      private volatile Provider<MyFanshipViewModel_AssistedFactory> myFanshipViewModelFactoryProvider;

      private volatile Provider<SettingsViewModel_AssistedFactory> settingsViewModelFactoryProvider;

      private volatile Provider<LiveSettingFragment> liveSettingFragmentProvider;

      private volatile Provider<CommentListViewModel_AssistedFactory> commentListViewModelFactoryProvider;

      private volatile Provider<MyMomentRepository> myMomentRepositoryProvider;

      private volatile Provider<ShareOptionsViewModel_AssistedFactory> shareOptionsViewModelFactoryProvider;

      private volatile Provider<LiveBroadcastFragment> liveBroadcastFragmentProvider;

      private volatile Provider<LikeRepository> likeRepositoryProvider;

      private volatile Provider<MyMomentPageViewModel_AssistedFactory> myMomentPageViewModelFactoryProvider;

      private volatile Provider<SnsLoginGraphViewModel_AssistedFactory> snsLoginGraphViewModelFactoryProvider;

      private volatile Provider<BookmarkRepository> bookmarkRepositoryProvider;

      // Scoped bindings, created on first use.
      private volatile Object scopedInstance = new MemoizedSentinel();

      /**
       * Second memoized slot of this component. It works like scopedInstance: it holds the
       * sentinel until the binding is built once, and later reads return that same object.
       */
      private volatile Object scopedBinding = new MemoizedSentinel();

      // The provider getters below create their switching provider lazily on first call.
      private Provider<PostCommentViewModel_AssistedFactory> postCommentViewModelFactoryProvider() {
        // The field is read once into a local, so the null check and the return use the same
        // reference even if another thread writes the field in between.
        Provider provider = postCommentViewModelFactoryProvider;
        if (provider == null) {
          // The integer picks which binding this provider builds when get() is called. It must
          // match the binding in SwitchingProvider's dispatch, because a wrong id returns an
          // object of a different type behind this generic signature.
          provider = new SwitchingProvider<>(128);
          postCommentViewModelFactoryProvider = provider;
        }
        return provider;
      }

      private Provider<SearchChannelVideoRepository> searchChannelVideoRepositoryProvider() {
        Provider provider = this.searchChannelVideoRepositoryProvider;
        if (provider == null) {
          // Id 155 must map to the SearchChannelVideoRepository binding. Id 154, used by the
          // view-model factory that depends on it, is a separate entry.
          provider = new SwitchingProvider<>(155);
          this.searchChannelVideoRepositoryProvider = provider;
        }
        return provider;
      }

      /**
       * This creates a new UploadRepository on each call. Two callers get two instances unless
       * they share the object through the cached provider that uses id 52.
       */
      private UploadRepository uploadRepository() {
        // The outer-class static accessors hand the application component's API bindings to this
        // activity-level object, because the nested class cannot name the outer private members
        // directly.
        return new UploadRepository(DaggerVApplication_HiltComponents_ApplicationC.uploadApiOf(DaggerVApplication_HiltComponents_ApplicationC.this),
            DaggerVApplication_HiltComponents_ApplicationC.repositoryApiOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      /**
       * Static bridge so code outside this class, such as SwitchingProvider, can reach the private
       * factory methods. The impl argument must be a live ActivityCImpl, since the call goes
       * straight through to it.
       */
      public static ChannelRepository channelRepositoryOf(ActivityCImpl impl) {
        return impl.channelRepository();
      }

      public static MoreViewModel_AssistedFactory moreViewModelFactoryOf(ActivityCImpl impl) {
        return impl.moreViewModelFactory();
      }

      public static SearchResultViewModel_AssistedFactory searchResultViewModelFactoryOf(ActivityCImpl impl) {
        return impl.searchResultViewModelFactory();
      }

      public static ChannelChatRoomViewModel_AssistedFactory channelChatRoomViewModelFactoryOf(ActivityCImpl impl) {
        return impl.channelChatRoomViewModelFactory();
      }

      private ChannelChatViewModel_AssistedFactory channelChatViewModelFactory() {
        // The factory receives the chat repository as a Provider rather than an instance, so the
        // repository is built only when the factory asks for it. Chat API and chat manager are
        // passed from the application component.
        return ChannelChatViewModel_AssistedFactory_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.chatApiOf(DaggerVApplication_HiltComponents_ApplicationC.this),
            DaggerVApplication_HiltComponents_ApplicationC.chatManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this),
            channelChatRepositoryProvider());
      }

      private ChemiViewModel_AssistedFactory chemiViewModelFactory() {
        // Passing a provider means the chemi repository is built lazily, possibly once per get()
        // if that binding is unscoped.
        return ChemiViewModel_AssistedFactory_Factory.newInstance(chemiRepositoryProvider());
      }

      private Provider<FeedViewModel_AssistedFactory> feedViewModelFactoryProvider() {
        Provider provider = feedViewModelFactoryProvider;
        if (provider == null) {
          // Id 80 resolves to the feed view-model factory. Renumbering any SwitchingProvider id
          // requires updating the dispatch in step.
          provider = new SwitchingProvider<>(80);
          feedViewModelFactoryProvider = provider;
        }
        return provider;
      }

      private Provider<MomentUploadViewModel_AssistedFactory> momentUploadViewModelFactoryProvider() {
        Provider provider = this.momentUploadViewModelFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(102);
          this.momentUploadViewModelFactoryProvider = provider;
        }
        return provider;
      }

      private PostEntryRepository postEntryRepository() {
        // PostEntryRepository depends only on the shared repository API from the application
        // component, and it is rebuilt on each call.
        return new PostEntryRepository(DaggerVApplication_HiltComponents_ApplicationC.repositoryApiOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      private SearchChannelVideoViewModel_AssistedFactory searchChannelVideoViewModelFactory() {
        return SearchChannelVideoViewModel_AssistedFactory_Factory.newInstance(searchChannelVideoRepositoryProvider());
      }

      private Provider<UploadRepository> uploadRepositoryProvider() {
        Provider provider = this.uploadRepositoryProvider;
        if (provider == null) {
          // Id 52 dispatches to the UploadRepository binding. The provider is cached, but whether
          // each get() builds a fresh repository depends on that binding.
          provider = new SwitchingProvider<>(52);
          this.uploadRepositoryProvider = provider;
        }
        return provider;
      }

      public static ChatBottomSheetViewModel_AssistedFactory chatBottomSheetViewModelFactoryOf(ActivityCImpl impl) {
        return impl.chatBottomSheetViewModelFactory();
      }

      public static MoreRepository moreRepositoryOf(ActivityCImpl impl) {
        return impl.moreRepository();
      }

      public static SearchViewModel_AssistedFactory searchViewModelFactoryOf(ActivityCImpl impl) {
        return impl.searchViewModelFactory();
      }

      public static ChannelHomeRepository channelHomeRepositoryOf(ActivityCImpl impl) {
        return impl.channelHomeRepository();
      }

      private Provider<ChannelChatViewModel_AssistedFactory> channelChatViewModelFactoryProvider() {
        Provider provider = channelChatViewModelFactoryProvider;
        if (provider == null) {
          // Id 30 is the channel chat view-model factory. It must stay distinct from the ids of
          // the repositories it depends on.
          provider = new SwitchingProvider<>(30);
          channelChatViewModelFactoryProvider = provider;
        }
        return provider;
      }

      private Provider<ChemiViewModel_AssistedFactory> chemiViewModelFactoryProvider() {
        Provider provider = this.chemiViewModelFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(53);
          this.chemiViewModelFactoryProvider = provider;
        }
        return provider;
      }

      private FollowingRepository followingRepository() {
        return new FollowingRepository(DaggerVApplication_HiltComponents_ApplicationC.repositoryApiOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      private MoreRepository moreRepository() {
        // The application Context is created from ApplicationContextModule on each call, not taken
        // from a cached provider. The MoreRepository also receives the more API and the more
        // preferences from the outer component.
        return new MoreRepository(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerVApplication_HiltComponents_ApplicationC.applicationContextModuleOf(DaggerVApplication_HiltComponents_ApplicationC.this)),
            DaggerVApplication_HiltComponents_ApplicationC.moreApiOf(DaggerVApplication_HiltComponents_ApplicationC.this),
            DaggerVApplication_HiltComponents_ApplicationC.morePreferencesOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      private Provider<PostEntryRepository> postEntryRepositoryProvider() {
        Provider provider = postEntryRepositoryProvider;
        if (provider == null) {
          // Id 130 is the post entry repository. Id 129, just below, is the view-model factory
          // that consumes it.
          provider = new SwitchingProvider<>(130);
          postEntryRepositoryProvider = provider;
        }
        return provider;
      }

      private Provider<SearchChannelVideoViewModel_AssistedFactory> searchChannelVideoViewModelFactoryProvider() {
        Provider provider = this.searchChannelVideoViewModelFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(154);
          this.searchChannelVideoViewModelFactoryProvider = provider;
        }
        return provider;
      }

      private VideoListViewModel_AssistedFactory videoListViewModelFactory() {
        // Playback context, event and repository are passed as providers, while PlayerManager is
        // resolved at once from the application component, so it is fetched as soon as this
        // factory is built.
        return VideoListViewModel_AssistedFactory_Factory.newInstance(playbackContextProvider(),
            DaggerVApplication_HiltComponents_ApplicationC.playerManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this),
            playbackEventProvider(), playbackRepositoryProvider());
      }

      public static ChatBottomMenu chatBottomMenuOf(ActivityCImpl impl) {
        return impl.chatBottomMenu();
      }

      public static MyCoinViewModel_AssistedFactory myCoinViewModelFactoryOf(ActivityCImpl impl) {
        return impl.myCoinViewModelFactory();
      }

      public static SettingsViewModel_AssistedFactory settingsViewModelFactoryOf(ActivityCImpl impl) {
        return impl.settingsViewModelFactory();
      }

      public static ChannelChatViewModel_AssistedFactory channelChatViewModelFactoryOf(ActivityCImpl impl) {
        return impl.channelChatViewModelFactory();
      }

      private ChannelHomeFragment channelHomeFragment() {
        // The fragment is built with the navigator through its constructor, and a new fragment
        // comes with each call. Callers that need one shared instance have to keep the one they
        // receive.
        return new ChannelHomeFragment(navigator());
      }

      private CommentEditRepository commentEditRepository() {
        return new CommentEditRepository(DaggerVApplication_HiltComponents_ApplicationC.repositoryApiOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      private Provider<FollowingRepository> followingRepositoryProvider() {
        Provider provider = followingRepositoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(83);
          followingRepositoryProvider = provider;
        }
        return provider;
      }

      private Provider<MoreRepository> moreRepositoryProvider() {
        Provider provider = this.moreRepositoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(104);
          this.moreRepositoryProvider = provider;
        }
        return provider;
      }

      private PostEntryViewModel_AssistedFactory postEntryViewModelFactory() {
        return PostEntryViewModel_AssistedFactory_Factory.newInstance(postEntryRepositoryProvider());
      }

      private SearchChannelViewModel_AssistedFactory searchChannelViewModelFactory() {
        return SearchChannelViewModel_AssistedFactory_Factory.newInstance(searchRepositoryProvider());
      }

      private Provider<VideoListViewModel_AssistedFactory> videoListViewModelFactoryProvider() {
        Provider provider = videoListViewModelFactoryProvider;
        if (provider == null) {
          // Id 179 is the video list view-model factory. The ids are not ordered by field or by
          // method position, so they cannot be inferred from placement.
          provider = new SwitchingProvider<>(179);
          videoListViewModelFactoryProvider = provider;
        }
        return provider;
      }

      public static ChatMemberViewModel_AssistedFactory chatMemberViewModelFactoryOf(ActivityCImpl impl) {
        return impl.chatMemberViewModelFactory();
      }

      public static MyCoinRepository myCoinRepositoryOf(ActivityCImpl impl) {
        return impl.myCoinRepository();
      }

      public static SpecialMessageListViewModel_AssistedFactory specialMessageListViewModelFactoryOf(ActivityCImpl impl) {
        return impl.specialMessageListViewModelFactory();
      }

      public static ChannelChatRepository channelChatRepositoryOf(ActivityCImpl impl) {
        return impl.channelChatRepository();
      }

      private Provider<ChannelHomeFragment> channelHomeFragmentProvider() {
        Provider provider = this.channelHomeFragmentProvider;
        if (provider == null) {
          // Id 2 builds ChannelHomeFragment through channelHomeFragment(). The same id must not be
          // reused for any other binding.
          provider = new SwitchingProvider<>(2);
          this.channelHomeFragmentProvider = provider;
        }
        return provider;
      }

      private Provider<CommentEditRepository> commentEditRepositoryProvider() {
        Provider provider = this.commentEditRepositoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(56);
          this.commentEditRepositoryProvider = provider;
        }
        return provider;
      }

      private FollowingViewModel_AssistedFactory followingViewModelFactory() {
        return FollowingViewModel_AssistedFactory_Factory.newInstance(followingRepositoryProvider());
      }

      private MoreViewModel_AssistedFactory moreViewModelFactory() {
        // Both dependencies go in as providers, so the navigator and the MoreRepository are
        // resolved only when the factory's created view model requests them.
        return MoreViewModel_AssistedFactory_Factory.newInstance(navigatorProvider(), moreRepositoryProvider());
      }

      private Provider<PostEntryViewModel_AssistedFactory> postEntryViewModelFactoryProvider() {
        Provider provider = postEntryViewModelFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(129);
          postEntryViewModelFactoryProvider = provider;
        }
        return provider;
      }

      private Provider<SearchChannelViewModel_AssistedFactory> searchChannelViewModelFactoryProvider() {
        Provider provider = this.searchChannelViewModelFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(156);
          this.searchChannelViewModelFactoryProvider = provider;
        }
        return provider;
      }

      private WelcomeKitRepository welcomeKitRepository() {
        return new WelcomeKitRepository(DaggerVApplication_HiltComponents_ApplicationC.welcomeKitApiOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      public static ChatNoticeViewModel_AssistedFactory chatNoticeViewModelFactoryOf(ActivityCImpl impl) {
        return impl.chatNoticeViewModelFactory();
      }

      public static Market marketOf(ActivityCImpl impl) {
        return impl.market();
      }

      public static SpecialMessageListRepository specialMessageListRepositoryOf(ActivityCImpl impl) {
        return impl.specialMessageListRepository();
      }

      public static ChannelHomeViewModel_AssistedFactory channelHomeViewModelFactoryOf(ActivityCImpl impl) {
        return impl.channelHomeViewModelFactory();
      }

      private ChannelHomeRepository channelHomeRepository() {
        return new ChannelHomeRepository(DaggerVApplication_HiltComponents_ApplicationC.repositoryApiOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      private CommentEditViewModel_AssistedFactory commentEditViewModelFactory() {
        return CommentEditViewModel_AssistedFactory_Factory.newInstance(commentEditRepositoryProvider());
      }

      private Provider<FollowingViewModel_AssistedFactory> followingViewModelFactoryProvider() {
        Provider provider = followingViewModelFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(82);
          followingViewModelFactoryProvider = provider;
        }
        return provider;
      }

      private Provider<MoreViewModel_AssistedFactory> moreViewModelFactoryProvider() {
        Provider provider = this.moreViewModelFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(103);
          this.moreViewModelFactoryProvider = provider;
        }
        return provider;
      }

      private PostMoveOptionViewModel_AssistedFactory postMoveOptionViewModelFactory() {
        // This factory receives the live-setting repository provider, not a post repository.
        // Changing the dependency here changes what the created view model talks to.
        return PostMoveOptionViewModel_AssistedFactory_Factory.newInstance(liveSettingRepositoryProvider());
      }

      private SearchRepository searchRepository() {
        return new SearchRepository(DaggerVApplication_HiltComponents_ApplicationC.repositoryApiOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      private Provider<WelcomeKitRepository> welcomeKitRepositoryProvider() {
        Provider provider = welcomeKitRepositoryProvider;
        if (provider == null) {
          // Id 181 is the welcome kit repository. The repository is built per request from the
          // welcome kit API.
          provider = new SwitchingProvider<>(181);
          welcomeKitRepositoryProvider = provider;
        }
        return provider;
      }
    }
  }
}
