package com.naver.vapp;

import android.content.Context;
import com.naver.vapp.base.playback.PlayerManager;
import com.naver.vapp.base.player.PlaybackApi;
import com.naver.vapp.base.store.buycoin.BuyCoinViewModel_AssistedFactory;
import com.naver.vapp.di.NetModule;
import com.naver.vapp.shared.api.managers.ActivityManager;
import com.naver.vapp.shared.api.managers.AuthorLanguageFilterManager;
import com.naver.vapp.shared.api.managers.InitManager;
import com.naver.vapp.shared.api.service.RxContent;
import com.naver.vapp.shared.api.service.RxContentCompat;
import com.naver.vapp.shared.api.service.RxFanship;
import com.naver.vapp.shared.manager.ChatDBManager;
import com.naver.vapp.shared.manager.NoticesDBManager;
import com.naver.vapp.shared.manager.StickManager;
import com.naver.vapp.ui.channeltab.ChannelTabViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.ChannelVideoListRepository;
import com.naver.vapp.ui.channeltab.celebstore.CelebStoreViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.ChannelHomeRepository;
import com.naver.vapp.ui.channeltab.channelhome.ChannelHomeViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.ChannelRepository;
import com.naver.vapp.ui.channeltab.channelhome.about.ChannelAboutRepository;
import com.naver.vapp.ui.channeltab.channelhome.about.ChannelAboutViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatRepository;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChatBottomMenu;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChatBottomSheetViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChatMemberViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChatNoticeViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.chat.room.ChannelChatRoomViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.chat.viewer.ChatPhotoViewerViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.chat.viewer.ChatViewerRepository;
import com.naver.vapp.ui.channeltab.channelhome.join.ChannelJoinRepository;
import com.naver.vapp.ui.channeltab.channelhome.join.ChannelJoinViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.my.ChannelMyRepository;
import com.naver.vapp.ui.channeltab.my.ChannelMyViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.my.editprofile.ProfileEditRepository;
import com.naver.vapp.ui.channeltab.my.editprofile.ProfileEditViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.my.setting.ChannelLeaveRepository;
import com.naver.vapp.ui.channeltab.my.setting.ChannelLeaveViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.my.setting.ChannelMySettingRepository;
import com.naver.vapp.ui.channeltab.my.setting.ChannelMySettingViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.schedule.ScheduleRepository;
import com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.schedule.post.PostScheduleViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.schedule.post.ReminderViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.writing.WritingRepository;
import com.naver.vapp.ui.channeltab.writing.service.PostingViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.writing.shareoption.country.CountySearchViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.error.ProfileDeniedViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.GlobalTabViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.globaltab.more.bookmark.BookmarkViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.purchased.PurchasesRepository;
import com.naver.vapp.ui.globaltab.more.purchased.lightstick.PurchasesLightStickViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.purchased.membership.PurchasesFanshipViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.purchased.sticker.PurchasesStickerViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.setting.account.AccountViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.globaltab.more.setting.account.PrivacyViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.setting.account.ProfileInfoViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.setting.push.PushSettingForChannelViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.setting.push.PushSettingViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.store.StoreRepository;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.ProductViewModel_AssistedFactory;
import com.naver.vapp.ui.home.FeedLazyRequest_AssistedFactory_Factory;
import com.naver.vapp.ui.home.search.channellist.ChannelListRepository;
import com.naver.vapp.ui.home.search.channellist.ChannelListViewModel_AssistedFactory;
import com.naver.vapp.ui.live.fragments.LiveBroadcastViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.live.fragments.LiveEndViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.playback.component.cardboard.CardboardViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.viewmodel.ConnectRealLightStickViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.post.base.PostCommentViewModel_AssistedFactory;
import com.naver.vapp.ui.post.base.PostViewModel_AssistedFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.MemoizedSentinel;

import javax.inject.Provider;

/**
 * Hilt application component: application-scoped providers, the activity-retained and activity
 * component wiring, and the switch-based provider that creates activity-scoped objects by id.
 */
public final class DaggerVApplication_HiltComponents_ApplicationC extends VApplication_HiltComponents.ApplicationC {
  /**
   * Each memoized field starts as a MemoizedSentinel, not null, so "not yet created" stays
   * distinct from a binding whose value is legitimately null; a getter compares against the
   * sentinel to decide whether to build the instance.
   */
  private volatile Object memoizedValue1 = new MemoizedSentinel();

  private volatile Object memoizedValue2 = new MemoizedSentinel();

  private volatile Object memoizedValue3 = new MemoizedSentinel();

  private volatile Object memoizedValue4 = new MemoizedSentinel();

  private volatile Object memoizedValue5 = new MemoizedSentinel();

  /**
   * The sentinel scheme from memoizedValue1 applies here too; these fields differ only in name,
   * and each must hold a single instance for the life of the application component once set.
   */
  private volatile Object cachedInstance6 = new MemoizedSentinel();

  private volatile Object cachedInstance7 = new MemoizedSentinel();

  private volatile Object cachedInstance8 = new MemoizedSentinel();

  /**
   * Provider fields are volatile and start null, so they can be created lazily on first request;
   * volatile makes a provider written by one thread visible to the others that read it.
   */
  private volatile Provider<RxContentCompat> rxContentCompatProvider;

  private volatile Provider<AuthorLanguageFilterManager> authorLanguageFilterManagerProvider;

  private volatile Provider<ActivityManager> activityManagerProvider;

  private volatile Provider<PlayerManager> playerManagerProvider;

  private volatile Provider<Context> contextProvider;

  private volatile Provider<ChatDBManager> chatDBManagerProvider;

  private volatile Provider<String> stringProvider;

  /**
   * There are two PlaybackApi provider fields, so two distinct PlaybackApi bindings exist in this
   * component; a change to one does not carry over to the other.
   */
  private volatile Provider<PlaybackApi> playbackApi;

  private volatile Provider<NoticesDBManager> noticesDBManagerProvider;

  private volatile Provider<InitManager> initManagerProvider;

  private volatile Provider<StickManager> stickManager;

  private volatile Provider<PlaybackApi> playbackApiProvider;

  private volatile Provider<RxFanship> rxFanship;

  private volatile Provider<RxContent> rxContentProvider;

  /**
   * Another sentinel-initialised memo field; as with the others, a read that sees the
   * MemoizedSentinel means the value has not yet been built.
   */
  private volatile Object cachedObjectD = new MemoizedSentinel();

  /**
   * Set once when the component is built and never reassigned; bindings that need the application
   * Context read it through this module.
   */
  private final ApplicationContextModule applicationContextModule;

  private final NetModule netModule;

  /**
   * Activity-retained component nested inside the application component; as an inner class it
   * reaches the application-scoped fields above directly.
   */
  public final class ActivityRetainedCImpl extends VApplication_HiltComponents.ActivityRetainedC {

    /**
     * Activity component: it holds providers for view-model assisted factories and repositories,
     * and any of these objects built here is tied to a single ActivityCImpl instance.
     */
    public final class ActivityCImpl extends VApplication_HiltComponents.ActivityC {
      /**
       * These providers are volatile and lazily assigned in the same way as the application-level
       * ones, so each is created only when something first asks for it.
       */
      private volatile Provider<BookmarkViewModel_AssistedFactory> bookmarkViewModelAssistedFactoryProvider;

      private volatile Provider<StoreRepository> storeRepositoryProvider;

      private volatile Provider<BuyCoinViewModel_AssistedFactory> buyCoinViewModelAssistedFactoryProvider;

      private volatile Provider<CardboardViewModel_AssistedFactory> cardboardViewModelAssistedFactoryProvider;

      private volatile Provider<CelebStoreViewModel_AssistedFactory> celebStoreViewModelAssistedFactoryProvider;

      private volatile Provider<PostCommentViewModel_AssistedFactory> postCommentViewModelAssistedFactoryProvider;

      private volatile Provider<ChannelAboutRepository> channelAboutRepositoryProvider;

      private volatile Provider<ChannelAboutViewModel_AssistedFactory> channelAboutViewModelAssistedFactoryProvider;

      private volatile Provider<ChannelHomeRepository> channelHomeRepositoryProvider;

      private volatile Provider<ChannelChatRoomViewModel_AssistedFactory> channelChatRoomViewModelAssistedFactoryProvider;

      private volatile Provider<ScheduleRepository> scheduleRepositoryProvider;

      private volatile Provider<ChannelChatRepository> channelChatRepositoryProvider;

      private volatile Provider<PostScheduleViewModel_AssistedFactory> postScheduleViewModelAssistedFactoryProvider;

      private volatile Provider<ChannelChatViewModel_AssistedFactory> channelChatViewModelAssistedFactoryProvider;

      private volatile Provider<PostViewModel_AssistedFactory> postViewModelAssistedFactoryProvider;

      private volatile Provider<ChannelHomeViewModel_AssistedFactory> channelHomeViewModelAssistedFactoryProvider;

      private volatile Provider<WritingRepository> writingRepositoryProvider;

      private volatile Provider<ChannelJoinRepository> channelJoinRepositoryProvider;

      private volatile Provider<PostingViewModel_AssistedFactory> postingViewModelAssistedFactoryProvider;

      private volatile Provider<ChannelJoinViewModel_AssistedFactory> channelJoinViewModelAssistedFactoryProvider;

      private volatile Provider<PrivacyViewModel_AssistedFactory> privacyViewModelAssistedFactoryProvider;

      private volatile Provider<ChannelLeaveRepository> channelLeaveRepositoryProvider;

      private volatile Provider<ChannelVideoListRepository> channelVideoListRepositoryProvider;

      private volatile Provider<ChannelLeaveViewModel_AssistedFactory> channelLeaveViewModelAssistedFactoryProvider;

      private volatile Provider<ProductViewModel_AssistedFactory> productViewModelAssistedFactoryProvider;

      private volatile Provider<ChannelListRepository> channelListRepositoryProvider;

      private volatile Provider<ProfileDeniedViewModel_AssistedFactory> profileDeniedViewModelAssistedFactoryProvider;

      private volatile Provider<ChannelListViewModel_AssistedFactory> channelListViewModelAssistedFactoryProvider;

      private volatile Provider<ProfileEditRepository> profileEditRepositoryProvider;

      private volatile Provider<ChannelMySettingRepository> channelMySettingRepositoryProvider;

      private volatile Provider<ProfileEditViewModel_AssistedFactory> profileEditViewModelAssistedFactoryProvider;

      private volatile Provider<ChannelMySettingViewModel_AssistedFactory> channelMySettingViewModelAssistedFactoryProvider;

      private volatile Provider<ProfileInfoViewModel_AssistedFactory> profileInfoViewModelAssistedFactoryProvider;

      private volatile Provider<ChannelMyRepository> channelMyRepositoryProvider;

      private volatile Provider<PurchasesRepository> purchasesRepositoryProvider;

      private volatile Provider<ChannelMyViewModel_AssistedFactory> channelMyViewModelAssistedFactoryProvider;

      private volatile Provider<PurchasesFanshipViewModel_AssistedFactory> purchasesFanshipViewModelAssistedFactoryProvider;

      private volatile Provider<ChannelRepository> channelRepositoryProvider;

      private volatile Provider<PurchasesLightStickViewModel_AssistedFactory> purchasesLightStickViewModelAssistedFactoryProvider;

      private volatile Provider<ChannelTabViewModel_AssistedFactory> channelTabViewModelAssistedFactoryProvider;

      private volatile Provider<PurchasesStickerViewModel_AssistedFactory> purchasesStickerViewModelAssistedFactoryProvider;

      private volatile Provider<ChatBottomMenu> chatBottomMenuProvider;

      private volatile Provider<PurchasesVlivePlusViewModel_AssistedFactory> purchasesVlivePlusViewModelAssistedFactoryProvider;

      private volatile Provider<ChatBottomSheetViewModel_AssistedFactory> chatBottomSheetViewModelAssistedFactoryProvider;

      private volatile Provider<PushSettingForChannelViewModel_AssistedFactory> pushSettingForChannelViewModelAssistedFactoryProvider;

      private volatile Provider<ChatMemberViewModel_AssistedFactory> chatMemberViewModelAssistedFactoryProvider;

      private volatile Provider<PushSettingViewModel_AssistedFactory> pushSettingViewModelAssistedFactoryProvider;

      private volatile Provider<ChatNoticeViewModel_AssistedFactory> chatNoticeViewModelAssistedFactoryProvider;

      private volatile Provider<ReminderViewModel_AssistedFactory> reminderViewModelAssistedFactoryProvider;

      private volatile Provider<ChatViewerRepository> chatViewerRepositoryProvider;

      private volatile Provider<ScheduleDetailViewModel_AssistedFactory> scheduleDetailViewModelAssistedFactoryProvider;

      private volatile Provider<ChatPhotoViewerViewModel_AssistedFactory> chatPhotoViewerViewModelAssistedFactoryProvider;

      /**
       * Provider that stands for many bindings at once and picks which one to build by its integer
       * id, which avoids a separate provider class per binding.
       */
      public final class SwitchingProvider<T> implements Provider<T> {

        // Creates the binding that this provider's id stands for.
        private T createInstance() {
          // Each id maps to exactly one binding, and the mapping must match the ids the providers
          // were created with; renumbering a case without updating its creator makes a provider
          // return an object of the wrong type, and the unchecked (T) cast below will not catch it
          // here.
          switch (id) {
            case 0:
            // Ids 0 to 9 build fragment-level objects through ActivityCImpl helpers; each helper
            // receives the enclosing ActivityCImpl so it can reach that activity's other
            // providers.
            return (T) ActivityCImpl.splashFragment(ActivityCImpl.this);

            case 1:
            return (T) ActivityCImpl.feedFragment(ActivityCImpl.this);

            case 2:
            return (T) ActivityCImpl.channelHomeFragment(ActivityCImpl.this);

            case 3:
            return (T) ActivityCImpl.channelMyFragment(ActivityCImpl.this);

            case 4:
            return (T) ActivityCImpl.productFragment(ActivityCImpl.this);

            case 5:
            return (T) ActivityCImpl.boardFragment(ActivityCImpl.this);

            case 6:
            return (T) ActivityCImpl.liveTypeFragment(ActivityCImpl.this);

            case 7:
            return (T) ActivityCImpl.liveSettingFragment(ActivityCImpl.this);

            case 8:
            return (T) ActivityCImpl.liveBroadcastFragment(ActivityCImpl.this);

            case 9:
            return (T) ActivityCImpl.liveEndFragment(ActivityCImpl.this);

            case 10:
            // Ids whose bindings have no dependencies call a static factory accessor directly
            // instead of an ActivityCImpl helper; these are 10, 63, 65, 79, 87, 91 and 93.
            return (T) AccountViewModel_AssistedFactory_Factory.c();

            case 11:
            // Ids 11 to 61 and most ids from 85 up delegate to bindingForIdN helpers, where N
            // equals the case id; keep that pairing when you add or move a case, or the provider
            // and the object it returns drift apart.
            return (T) ActivityCImpl.bindingForId11(ActivityCImpl.this);

            case 12:
            return (T) ActivityCImpl.bindingForId12(ActivityCImpl.this);

            case 13:
            return (T) ActivityCImpl.bindingForId13(ActivityCImpl.this);

            case 14:
            // Id 14 is the only case that calls an instance method on the enclosing component
            // instead of a static helper, so its value comes from this ActivityCImpl's own state.
            return (T) ActivityCImpl.this.getPlaybackContext();

            case 15:
            return (T) ActivityCImpl.bindingForId15(ActivityCImpl.this);

            case 16:
            return (T) ActivityCImpl.bindingForId16(ActivityCImpl.this);

            case 17:
            return (T) ActivityCImpl.bindingForId17(ActivityCImpl.this);

            case 18:
            return (T) ActivityCImpl.bindingForId18(ActivityCImpl.this);

            case 19:
            return (T) ActivityCImpl.bindingForId19(ActivityCImpl.this);

            case 20:
            return (T) ActivityCImpl.bindingForId20(ActivityCImpl.this);

            case 21:
            return (T) ActivityCImpl.bindingForId21(ActivityCImpl.this);

            case 22:
            return (T) ActivityCImpl.bindingForId22(ActivityCImpl.this);

            case 23:
            return (T) ActivityCImpl.bindingForId23(ActivityCImpl.this);

            case 24:
            return (T) ActivityCImpl.bindingForId24(ActivityCImpl.this);

            case 25:
            return (T) ActivityCImpl.bindingForId25(ActivityCImpl.this);

            case 26:
            return (T) ActivityCImpl.bindingForId26(ActivityCImpl.this);

            case 27:
            return (T) ActivityCImpl.bindingForId27(ActivityCImpl.this);

            case 28:
            return (T) ActivityCImpl.bindingForId28(ActivityCImpl.this);

            case 29:
            return (T) ActivityCImpl.bindingForId29(ActivityCImpl.this);

            case 30:
            return (T) ActivityCImpl.bindingForId30(ActivityCImpl.this);

            case 31:
            return (T) ActivityCImpl.bindingForId31(ActivityCImpl.this);

            case 32:
            return (T) ActivityCImpl.bindingForId32(ActivityCImpl.this);

            case 33:
            return (T) ActivityCImpl.bindingForId33(ActivityCImpl.this);

            case 34:
            return (T) ActivityCImpl.bindingForId34(ActivityCImpl.this);

            case 35:
            return (T) ActivityCImpl.bindingForId35(ActivityCImpl.this);

            case 36:
            return (T) ActivityCImpl.bindingForId36(ActivityCImpl.this);

            case 37:
            return (T) ActivityCImpl.bindingForId37(ActivityCImpl.this);

            case 38:
            return (T) ActivityCImpl.bindingForId38(ActivityCImpl.this);

            case 39:
            return (T) ActivityCImpl.bindingForId39(ActivityCImpl.this);

            case 40:
            return (T) ActivityCImpl.bindingForId40(ActivityCImpl.this);

            case 41:
            return (T) ActivityCImpl.bindingForId41(ActivityCImpl.this);

            case 42:
            return (T) ActivityCImpl.bindingForId42(ActivityCImpl.this);

            case 43:
            return (T) ActivityCImpl.bindingForId43(ActivityCImpl.this);

            case 44:
            return (T) ActivityCImpl.bindingForId44(ActivityCImpl.this);

            case 45:
            return (T) ActivityCImpl.bindingForId45(ActivityCImpl.this);

            case 46:
            return (T) ActivityCImpl.bindingForId46(ActivityCImpl.this);

            case 47:
            return (T) ActivityCImpl.bindingForId47(ActivityCImpl.this);

            case 48:
            return (T) ActivityCImpl.bindingForId48(ActivityCImpl.this);

            case 49:
            return (T) ActivityCImpl.bindingForId49(ActivityCImpl.this);

            case 50:
            return (T) ActivityCImpl.bindingForId50(ActivityCImpl.this);

            case 51:
            return (T) ActivityCImpl.bindingForId51(ActivityCImpl.this);

            case 52:
            return (T) ActivityCImpl.bindingForId52(ActivityCImpl.this);

            case 53:
            return (T) ActivityCImpl.bindingForId53(ActivityCImpl.this);

            case 54:
            return (T) ActivityCImpl.bindingForId54(ActivityCImpl.this);

            case 55:
            return (T) ActivityCImpl.bindingForId55(ActivityCImpl.this);

            case 56:
            return (T) ActivityCImpl.bindingForId56(ActivityCImpl.this);

            case 57:
            return (T) ActivityCImpl.bindingForId57(ActivityCImpl.this);

            case 58:
            return (T) ActivityCImpl.bindingForId58(ActivityCImpl.this);

            case 59:
            return (T) ActivityCImpl.bindingForId59(ActivityCImpl.this);

            case 60:
            return (T) ActivityCImpl.bindingForId60(ActivityCImpl.this);

            case 61:
            return (T) ActivityCImpl.bindingForId61(ActivityCImpl.this);

            case 62:
            // Ids 62 to 84 use helpers named after the repository or assisted factory they build,
            // apart from the static factory cases among them.
            return (T) ActivityCImpl.confirmApplicationRepository(ActivityCImpl.this);

            case 63:
            return (T) ConnectRealLightStickViewModel_AssistedFactory_Factory.c();

            case 64:
            return (T) ActivityCImpl.countBarViewModelAssistedFactory(ActivityCImpl.this);

            case 65:
            return (T) CountySearchViewModel_AssistedFactory_Factory.c();

            case 66:
            return (T) ActivityCImpl.deliveryCommonViewModelAssistedFactory(ActivityCImpl.this);

            case 67:
            return (T) ActivityCImpl.deliveryRepository(ActivityCImpl.this);

            case 68:
            return (T) ActivityCImpl.discoverViewModelAssistedFactory(ActivityCImpl.this);

            case 69:
            return (T) ActivityCImpl.discoverRepository(ActivityCImpl.this);

            case 70:
            return (T) ActivityCImpl.errorOverlayViewModelAssistedFactory(ActivityCImpl.this);

            case 71:
            return (T) ActivityCImpl.essentialParentViewModelAssistedFactory(ActivityCImpl.this);

            case 72:
            return (T) ActivityCImpl.essentialViewModelAssistedFactory(ActivityCImpl.this);

            case 73:
            return (T) ActivityCImpl.eventViewModelAssistedFactory(ActivityCImpl.this);

            case 74:
            return (T) ActivityCImpl.eventRepository(ActivityCImpl.this);

            case 75:
            return (T) ActivityCImpl.postRepository(ActivityCImpl.this);

            case 76:
            return (T) ActivityCImpl.fanshipDetailViewModelAssistedFactory(ActivityCImpl.this);

            case 77:
            return (T) ActivityCImpl.fanshipTicketViewModelAssistedFactory(ActivityCImpl.this);

            case 78:
            return (T) ActivityCImpl.fanshipTicketRepository(ActivityCImpl.this);

            case 79:
            return (T) FeedLazyRequest_AssistedFactory_Factory.c();

            case 80:
            return (T) ActivityCImpl.feedViewModelAssistedFactory(ActivityCImpl.this);

            case 81:
            return (T) ActivityCImpl.feedRepository(ActivityCImpl.this);

            case 82:
            return (T) ActivityCImpl.followingViewModelAssistedFactory(ActivityCImpl.this);

            case 83:
            return (T) ActivityCImpl.followingRepository(ActivityCImpl.this);

            case 84:
            return (T) ActivityCImpl.globalEventAssistedFactory(ActivityCImpl.this);

            case 85:
            return (T) ActivityCImpl.bindingForId85(ActivityCImpl.this);

            case 86:
            return (T) ActivityCImpl.bindingForId86(ActivityCImpl.this);

            case 87:
            return (T) GlobalTabViewModel_AssistedFactory_Factory.c();

            case 88:
            return (T) ActivityCImpl.bindingForId88(ActivityCImpl.this);

            case 89:
            // Id 89 builds the navigator through the same pattern as the other named helpers.
            return (T) ActivityCImpl.navigator(ActivityCImpl.this);

            case 90:
            return (T) ActivityCImpl.bindingForId90(ActivityCImpl.this);

            case 91:
            return (T) LiveBroadcastViewModel_AssistedFactory_Factory.c();

            case 92:
            return (T) ActivityCImpl.bindingForId92(ActivityCImpl.this);

            case 93:
            return (T) LiveEndViewModel_AssistedFactory_Factory.c();

            case 94:
            return (T) ActivityCImpl.bindingForId94(ActivityCImpl.this);

            case 95:
            return (T) ActivityCImpl.bindingForId95(ActivityCImpl.this);

            case 96:
            return (T) ActivityCImpl.bindingForId96(ActivityCImpl.this);

            case 97:
            return (T) ActivityCImpl.bindingForId97(ActivityCImpl.this);

            case 98:
            return (T) ActivityCImpl.bindingForId98(ActivityCImpl.this);

            case 99:
            return (T) ActivityCImpl.bindingForId99(ActivityCImpl.this);

            // Any id outside 0 to 99 fails fast with an AssertionError carrying that id, instead
            // of returning null, so a misnumbered provider is caught on first use.
            default: throw new AssertionError(id);
          }
        }
      }
    }
  }
}
