package com.naver.vapp;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import com.naver.vapp.base.navigation.Navigator;
import com.naver.vapp.base.player.PlaybackApi;
import com.naver.vapp.base.store.buycoin.BuyCoinFragment;
import com.naver.vapp.base.store.buycoin.BuyCoinViewModel_AssistedFactory;
import com.naver.vapp.shared.api.managers.AuthorLanguageFilterManager;
import com.naver.vapp.shared.api.service.RxContent;
import com.naver.vapp.shared.manager.NoticesDBManager;
import com.naver.vapp.ui.channeltab.channelhome.ChannelHomeFragment;
import com.naver.vapp.ui.channeltab.channelhome.ChannelHomeRepository;
import com.naver.vapp.ui.channeltab.channelhome.ChannelHomeViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.about.ChannelAboutViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.board.BoardFragment;
import com.naver.vapp.ui.channeltab.channelhome.board.option.PostPinOptionFragment;
import com.naver.vapp.ui.channeltab.channelhome.board.repository.BoardRepository;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatRepository;
import com.naver.vapp.ui.channeltab.channelhome.chat.room.ChannelChatRoomListFragment;
import com.naver.vapp.ui.channeltab.channelhome.chat.room.ChannelChatRoomViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.chat.viewer.ChatPhotoViewerFragment;
import com.naver.vapp.ui.channeltab.channelhome.join.ChannelJoinFragment;
import com.naver.vapp.ui.channeltab.channelhome.join.ChannelJoinViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.search.SearchChannelVideoFragment;
import com.naver.vapp.ui.channeltab.fanshipplus.ticket.FanshipTicketRepository;
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.confirm.ConfirmApplicationFragment;
import com.naver.vapp.ui.channeltab.my.chemi.ChemiFragment;
import com.naver.vapp.ui.channeltab.my.editprofile.ProfileEditRepository;
import com.naver.vapp.ui.channeltab.my.setting.ChannelLeaveRepository;
import com.naver.vapp.ui.channeltab.my.setting.ChannelLeaveViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.my.setting.ChannelMySettingFragment;
import com.naver.vapp.ui.channeltab.my.setting.ChannelMySettingViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.my.specialmessage.SpecialMessageListFragment;
import com.naver.vapp.ui.channeltab.my.specialmessage.end.SpecialMessageViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.schedule.list.ScheduleListViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.schedule.post.PostScheduleFragment;
import com.naver.vapp.ui.channeltab.schedule.post.ReminderFragment;
import com.naver.vapp.ui.channeltab.schedule.post.ReminderViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.schedule.post.TimezoneViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.writing.WritingPostFragment;
import com.naver.vapp.ui.channeltab.writing.WritingViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.writing.shareoption.country.CountrySearchFragment;
import com.naver.vapp.ui.delivery.DeliveryRepository;
import com.naver.vapp.ui.error.NoFollowShipExceptionFragment;
import com.naver.vapp.ui.error.ProfileDeniedExceptionFragment;
import com.naver.vapp.ui.globaltab.GlobalTabFragment;
import com.naver.vapp.ui.globaltab.GlobalTabViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.discover.DiscoverViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.feed.FeedViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.bookmark.BookmarkViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.bookmark.repository.BookmarkRepository;
import com.naver.vapp.ui.globaltab.more.devicesetting.DeviceSettingFragment;
import com.naver.vapp.ui.globaltab.more.following.FollowingFragment;
import com.naver.vapp.ui.globaltab.more.following.FollowingViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.laboratory.LaboratoryFragment;
import com.naver.vapp.ui.globaltab.more.mycoin.MyCoinFragment;
import com.naver.vapp.ui.globaltab.more.mylightstick.MyLightStickFragment;
import com.naver.vapp.ui.globaltab.more.purchased.PurchasesContainerFragment;
import com.naver.vapp.ui.globaltab.more.purchased.sticker.PurchasesStickerViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.setting.DeveloperFragment;
import com.naver.vapp.ui.globaltab.more.setting.SettingsFragment;
import com.naver.vapp.ui.globaltab.more.setting.account.PasswordCheckFragment;
import com.naver.vapp.ui.globaltab.more.setting.account.ProfileInfoFragment;
import com.naver.vapp.ui.globaltab.more.setting.account.ProfileInfoViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.setting.account.edit.EditBirthdateProfileFragment;
import com.naver.vapp.ui.globaltab.more.setting.account.edit.EditNameProfileFragment;
import com.naver.vapp.ui.globaltab.more.setting.account.edit.EditPhoneProfileFragment;
import com.naver.vapp.ui.globaltab.more.setting.push.PushSettingForChannelListFragment;
import com.naver.vapp.ui.globaltab.more.store.AgreementRepository;
import com.naver.vapp.ui.globaltab.more.store.fanship.FanshipDetailViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.store.main.GlobalStoreViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.store.stick.StickViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.more.store.sticker.StickerViewModel_AssistedFactory;
import com.naver.vapp.ui.home.FeedLazyRequest_AssistedFactory;
import com.naver.vapp.ui.home.search.SearchViewModel_AssistedFactory;
import com.naver.vapp.ui.home.search.channel.SearchChannelFragment;
import com.naver.vapp.ui.home.search.channel.SearchChannelViewModel_AssistedFactory;
import com.naver.vapp.ui.home.search.channellist.ChannelListFragment;
import com.naver.vapp.ui.home.search.channellist.ChannelListViewModel_AssistedFactory;
import com.naver.vapp.ui.home.search.history.SearchHistoryFragment;
import com.naver.vapp.ui.home.search.tagend.TagEndRepository;
import com.naver.vapp.ui.live.fragments.LiveSettingFragment;
import com.naver.vapp.ui.login.LoginByEmailFragment;
import com.naver.vapp.ui.login.SnsLoginFragment;
import com.naver.vapp.ui.mediaviewer.MediaViewerFragment;
import com.naver.vapp.ui.moment.MomentPlaylistFragment;
import com.naver.vapp.ui.moment.V2MomentVideoFragment;
import com.naver.vapp.ui.offline.OfflineFragment;
import com.naver.vapp.ui.playback.PlaybackFragment;
import com.naver.vapp.ui.playback.PlaybackViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.component.PIPOverlayViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.component.PlaybackVideoViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.component.cardboard.CardboardDialogFragment;
import com.naver.vapp.ui.playback.component.cardboard.CardboardViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.component.chat.LiveHistoryChatFragment;
import com.naver.vapp.ui.playback.component.chat.PlaybackChatViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.component.error.ErrorOverlayFragment;
import com.naver.vapp.ui.playback.component.info.PlaybackInfoFragment;
import com.naver.vapp.ui.playback.component.livechat.PlaybackLiveChatViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.component.stick.StickListViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.menu.PlaybackBottomMenu;
import com.naver.vapp.ui.playback.menu.playlist.VideoListViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.repository.PlaybackRepository;
import com.naver.vapp.ui.playback.viewmodel.ConnectRealLightStickViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.viewmodel.LikeOverlayViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.viewmodel.PlaybackInfoViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.widget.BadgeViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.widget.CountBarViewModel_AssistedFactory;
import com.naver.vapp.ui.playback.widget.PlaybackOverlayViewModel_AssistedFactory;
import com.naver.vapp.ui.post.base.PostCommentViewModel_AssistedFactory;
import com.naver.vapp.ui.post.base.PostRepository;
import com.naver.vapp.ui.post.comment.CommentEditFragment;
import com.naver.vapp.ui.post.event.EventRepository;
import com.naver.vapp.ui.post.event.EventViewModel_AssistedFactory;
import com.naver.vapp.ui.post.starpick.StarPickFragment;
import com.naver.vapp.ui.successive.agreement.AgreementViewModel_AssistedFactory;
import com.naver.vapp.ui.successive.essential.EssentialViewModel_AssistedFactory;
import com.naver.vapp.ui.successive.essential.email.EssentialEmailFragment;
import com.naver.vapp.ui.successive.essential.parent.EssentialParentFragment;
import com.naver.vapp.ui.successive.essential.parent.EssentialParentPeriodFragment;
import com.naver.vapp.ui.successive.essential.parent.EssentialParentViewModel_AssistedFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.MemoizedSentinel;

import javax.inject.Provider;

public final class DaggerVApplication_HiltComponents_ApplicationC extends VApplication_HiltComponents.ApplicationC {
  /**
   * Held for the life of the application component; it supplies the application context to every
   * binding that needs it, including those in the nested components.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Provider fields start null and are filled on first request; volatile makes a provider stored
   * by one thread visible to others without a lock.
   */
  private volatile Provider<String> stringProvider;

  private volatile Provider<AuthorLanguageFilterManager> authorLanguageFilterManagerProvider;

  private volatile Provider<RxContent> rxContentProvider;

  private volatile Provider<PlaybackApi> playbackApiProvider;

  private volatile Provider<NoticesDBManager> noticesDBManagerProvider;

  /**
   * A MemoizedSentinel, not null, marks a scoped slot as not yet built, so a binding that
   * legitimately yields null is still built only once. The field is volatile so a thread that sees
   * the real instance also sees it fully constructed.
   */
  private volatile Object firstScopedInstance = new MemoizedSentinel();

  private volatile Object secondScopedInstance = new MemoizedSentinel();

  private volatile Object thirdScopedInstance = new MemoizedSentinel();

  /**
   * Inner, not static, so each activity-retained component is tied to one application component
   * and can reach its singletons and providers directly.
   */
  public final class ActivityRetainedCImpl extends VApplication_HiltComponents.ActivityRetainedC {

    /**
     * One instance per activity. It nests inside the retained component, so its bindings can use
     * both retained-scope and application-scope objects, but not the other way round.
     */
    public final class ActivityCImpl extends VApplication_HiltComponents.ActivityC {

      /**
       * Same sentinel pattern as the application-level slots, but scoped to this activity. A new
       * activity gets a new component and so a fresh instance, while objects in the outer
       * components survive.
       */
      private volatile Object activityScopedInstance = new MemoizedSentinel();

      /**
       * The activity this component serves. Bindings created here may hold it, so they must not
       * outlive the activity.
       */
      private final Activity activity;

      /**
       * Each provider below is created lazily and cached in its field. Requests for the same type
       * from this activity's fragments reuse the provider instead of building a new one.
       */
      private volatile Provider<Navigator> navigator;

      private volatile Provider<AgreementRepository> agreementRepository;

      /**
       * Assisted factories are cached as providers; each ViewModel they create still gets its
       * runtime arguments from the caller, so one factory serves many ViewModel instances.
       */
      private volatile Provider<AgreementViewModel_AssistedFactory> agreementViewModelFactory;

      private volatile Provider<BadgeViewModel_AssistedFactory> badgeViewModelFactory;

      private volatile Provider<BookmarkRepository> bookmarkRepository;

      private volatile Provider<BookmarkViewModel_AssistedFactory> bookmarkViewModelFactory;

      private volatile Provider<BoardRepository> boardRepository;

      private volatile Provider<BuyCoinViewModel_AssistedFactory> buyCoinViewModelFactory;

      private volatile Provider<CardboardViewModel_AssistedFactory> cardboardViewModelFactory;

      private volatile Provider<ChannelAboutViewModel_AssistedFactory> channelAboutViewModelFactory;

      private volatile Provider<ChannelChatRepository> channelChatRepository;

      private volatile Provider<ChannelChatRoomViewModel_AssistedFactory> channelChatRoomViewModelFactory;

      private volatile Provider<ChannelHomeRepository> channelHomeRepository;

      private volatile Provider<ChannelHomeViewModel_AssistedFactory> channelHomeViewModelFactory;

      private volatile Provider<ChannelJoinViewModel_AssistedFactory> channelJoinViewModelFactory;

      private volatile Provider<ChannelLeaveRepository> channelLeaveRepository;

      private volatile Provider<ChannelLeaveViewModel_AssistedFactory> channelLeaveViewModelFactory;

      private volatile Provider<ChannelListViewModel_AssistedFactory> channelListViewModelFactory;

      private volatile Provider<ChannelMySettingViewModel_AssistedFactory> channelMySettingViewModelFactory;

      private volatile Provider<ConnectRealLightStickViewModel_AssistedFactory> connectRealLightStickViewModelFactory;

      private volatile Provider<CountBarViewModel_AssistedFactory> countBarViewModelFactory;

      private volatile Provider<DiscoverViewModel_AssistedFactory> discoverViewModelFactory;

      private volatile Provider<DeliveryRepository> deliveryRepository;

      private volatile Provider<EssentialParentViewModel_AssistedFactory> essentialParentViewModelFactory;

      private volatile Provider<EssentialViewModel_AssistedFactory> essentialViewModelFactory;

      private volatile Provider<EventRepository> eventRepository;

      private volatile Provider<EventViewModel_AssistedFactory> eventViewModelFactory;

      private volatile Provider<FanshipDetailViewModel_AssistedFactory> fanshipDetailViewModelFactory;

      private volatile Provider<FeedLazyRequest_AssistedFactory> feedLazyRequestFactory;

      private volatile Provider<FeedViewModel_AssistedFactory> feedViewModelFactory;

      private volatile Provider<FollowingViewModel_AssistedFactory> followingViewModelFactory;

      private volatile Provider<GlobalStoreViewModel_AssistedFactory> globalStoreViewModelFactory;

      private volatile Provider<GlobalTabViewModel_AssistedFactory> globalTabViewModelFactory;

      private volatile Provider<LikeOverlayViewModel_AssistedFactory> likeOverlayViewModelFactory;

      private volatile Provider<PIPOverlayViewModel_AssistedFactory> pipOverlayViewModelFactory;

      private volatile Provider<ProfileEditRepository> profileEditRepository;

      private volatile Provider<ProfileInfoViewModel_AssistedFactory> profileInfoViewModelFactory;

      private volatile Provider<PurchasesStickerViewModel_AssistedFactory> purchasesStickerViewModelFactory;

      private volatile Provider<PlaybackChatViewModel_AssistedFactory> playbackChatViewModelFactory;

      private volatile Provider<PlaybackInfoViewModel_AssistedFactory> playbackInfoViewModelFactory;

      private volatile Provider<PlaybackLiveChatViewModel_AssistedFactory> playbackLiveChatViewModelFactory;

      private volatile Provider<PlaybackOverlayViewModel_AssistedFactory> playbackOverlayViewModelFactory;

      private volatile Provider<PlaybackRepository> playbackRepository;

      private volatile Provider<PlaybackViewModel_AssistedFactory> playbackViewModelFactory;

      private volatile Provider<PlaybackVideoViewModel_AssistedFactory> playbackVideoViewModelFactory;

      private volatile Provider<PostCommentViewModel_AssistedFactory> postCommentViewModelFactory;

      private volatile Provider<PostRepository> postRepository;

      private volatile Provider<PlaybackBottomMenu> playbackBottomMenu;

      private volatile Provider<ReminderViewModel_AssistedFactory> reminderViewModelFactory;

      private volatile Provider<ScheduleListViewModel_AssistedFactory> scheduleListViewModelFactory;

      private volatile Provider<SearchChannelViewModel_AssistedFactory> searchChannelViewModelFactory;

      private volatile Provider<SearchViewModel_AssistedFactory> searchViewModelFactory;

      private volatile Provider<SpecialMessageViewModel_AssistedFactory> specialMessageViewModelFactory;

      private volatile Provider<StickViewModel_AssistedFactory> stickViewModelFactory;

      private volatile Provider<StickListViewModel_AssistedFactory> stickListViewModelFactory;

      private volatile Provider<StickerViewModel_AssistedFactory> stickerViewModelFactory;

      private volatile Provider<TagEndRepository> tagEndRepository;

      private volatile Provider<FanshipTicketRepository> fanshipTicketRepository;

      private volatile Provider<TimezoneViewModel_AssistedFactory> timezoneViewModelFactory;

      private volatile Provider<VideoListViewModel_AssistedFactory> videoListViewModelFactory;

      private volatile Provider<WritingViewModel_AssistedFactory> writingViewModelFactory;

      /**
       * Inner to the activity component, so every fragment injected here shares that activity's
       * repositories and factories. Each fragment gets its own FragmentCImpl.
       */
      public final class FragmentCImpl extends VApplication_HiltComponents.FragmentC {

        /**
         * The fragment this component was built for. It is final, so one component never serves a
         * second fragment.
         */
        private final Fragment fragment;

        /**
         * Each override here matches a method declared on FragmentC and hands the fragment to its
         * matching members helper, which sets its injected fields. This must run before the
         * fragment reads any of those fields.
         */
        @Override
        public void injectCommentEditFragment(CommentEditFragment commentEditFragment) {
          injectCommentEditFragmentMembers(commentEditFragment);
        }

        @Override
        public void injectNoFollowShipExceptionFragment(
            NoFollowShipExceptionFragment noFollowShipExceptionFragment) {
          injectNoFollowShipExceptionFragmentMembers(noFollowShipExceptionFragment);
        }

        @Override
        public void injectPlaybackInfoFragment(PlaybackInfoFragment playbackInfoFragment) {
          injectPlaybackInfoFragmentMembers(playbackInfoFragment);
        }

        @Override
        public void injectPostPinOptionFragment(PostPinOptionFragment postPinOptionFragment) {
          injectPostPinOptionFragmentMembers(postPinOptionFragment);
        }

        @Override
        public void injectOfflineFragment(OfflineFragment offlineFragment) {
          injectOfflineFragmentMembers(offlineFragment);
        }

        @Override
        public void injectErrorOverlayFragment(ErrorOverlayFragment errorOverlayFragment) {
          injectErrorOverlayFragmentMembers(errorOverlayFragment);
        }

        @Override
        public void injectLiveSettingFragment(LiveSettingFragment liveSettingFragment) {
          injectLiveSettingFragmentMembers(liveSettingFragment);
        }

        @Override
        public void injectMomentPlaylistFragment(MomentPlaylistFragment momentPlaylistFragment) {
          injectMomentPlaylistFragmentMembers(momentPlaylistFragment);
        }

        @Override
        public void injectV2MomentVideoFragment(V2MomentVideoFragment v2MomentVideoFragment) {
          injectV2MomentVideoFragmentMembers(v2MomentVideoFragment);
        }

        @Override
        public void injectFollowingFragment(FollowingFragment followingFragment) {
          injectFollowingFragmentMembers(followingFragment);
        }

        @Override
        public void injectPlaybackFragment(PlaybackFragment playbackFragment) {
          injectPlaybackFragmentMembers(playbackFragment);
        }

        @Override
        public void injectSpecialMessageListFragment(
            SpecialMessageListFragment specialMessageListFragment) {
          injectSpecialMessageListFragmentMembers(specialMessageListFragment);
        }

        @Override
        public void injectMediaViewerFragment(MediaViewerFragment mediaViewerFragment) {
          injectMediaViewerFragmentMembers(mediaViewerFragment);
        }

        @Override
        public void injectPushSettingForChannelListFragment(
            PushSettingForChannelListFragment pushSettingForChannelListFragment) {
          injectPushSettingForChannelListFragmentMembers(pushSettingForChannelListFragment);
        }

        @Override
        public void injectGlobalTabFragment(GlobalTabFragment globalTabFragment) {
          injectGlobalTabFragmentMembers(globalTabFragment);
        }

        @Override
        public void injectStarPickFragment(StarPickFragment starPickFragment) {
          injectStarPickFragmentMembers(starPickFragment);
        }

        @Override
        public void injectDeveloperFragment(DeveloperFragment developerFragment) {
          injectDeveloperFragmentMembers(developerFragment);
        }

        /**
         * Private, so only the enclosing activity component can create it. That keeps every
         * fragment component linked to a live activity component.
         */
        private FragmentCImpl(Fragment fragment) {
          this.fragment = fragment;
        }

        // The fragments below have no members to inject.

        @Override
        public void injectChannelListFragment(ChannelListFragment channelListFragment) {}

        /**
         * These overrides must exist because FragmentC declares them, but each body does nothing.
         * If an injected field is later added to one of these fragments, its body has to call a
         * members helper, or the field will stay unset at runtime.
         */
        @Override
        public void injectEditPhoneProfileFragment(
            EditPhoneProfileFragment editPhoneProfileFragment) {}

        @Override
        public void injectCardboardDialogFragment(CardboardDialogFragment cardboardDialogFragment) {}

        @Override
        public void injectMyCoinFragment(MyCoinFragment myCoinFragment) {}

        @Override
        public void injectPostScheduleFragment(PostScheduleFragment postScheduleFragment) {}

        @Override
        public void injectSnsLoginFragment(SnsLoginFragment snsLoginFragment) {}

        @Override
        public void injectSearchChannelFragment(SearchChannelFragment searchChannelFragment) {}

        @Override
        public void injectDeviceSettingFragment(DeviceSettingFragment deviceSettingFragment) {}

        @Override
        public void injectChannelJoinFragment(ChannelJoinFragment channelJoinFragment) {}

        @Override
        public void injectLoginByEmailFragment(LoginByEmailFragment loginByEmailFragment) {}

        @Override
        public void injectSearchHistoryFragment(SearchHistoryFragment searchHistoryFragment) {}

        @Override
        public void injectMyLightStickFragment(MyLightStickFragment myLightStickFragment) {}

        /**
         * Because this is a no-op, ChannelHomeFragment can only get its dependencies some other
         * way, for example through an assisted ViewModel factory from the activity component.
         */
        @Override
        public void injectChannelHomeFragment(ChannelHomeFragment channelHomeFragment) {}

        @Override
        public void injectChannelMySettingFragment(
            ChannelMySettingFragment channelMySettingFragment) {}

        @Override
        public void injectBuyCoinFragment(BuyCoinFragment buyCoinFragment) {}

        @Override
        public void injectLaboratoryFragment(LaboratoryFragment laboratoryFragment) {}

        @Override
        public void injectEssentialParentPeriodFragment(
            EssentialParentPeriodFragment essentialParentPeriodFragment) {}

        @Override
        public void injectPasswordCheckFragment(PasswordCheckFragment passwordCheckFragment) {}

        @Override
        public void injectWritingPostFragment(WritingPostFragment writingPostFragment) {}

        @Override
        public void injectEditNameProfileFragment(EditNameProfileFragment editNameProfileFragment) {}

        @Override
        public void injectProfileDeniedExceptionFragment(
            ProfileDeniedExceptionFragment profileDeniedExceptionFragment) {}

        @Override
        public void injectConfirmApplicationFragment(
            ConfirmApplicationFragment confirmApplicationFragment) {}

        @Override
        public void injectEditBirthdateProfileFragment(
            EditBirthdateProfileFragment editBirthdateProfileFragment) {}

        @Override
        public void injectChatPhotoViewerFragment(ChatPhotoViewerFragment chatPhotoViewerFragment) {}

        @Override
        public void injectSearchChannelVideoFragment(
            SearchChannelVideoFragment searchChannelVideoFragment) {}

        @Override
        public void injectChemiFragment(ChemiFragment chemiFragment) {}

        @Override
        public void injectChannelChatRoomListFragment(
            ChannelChatRoomListFragment channelChatRoomListFragment) {}

        @Override
        public void injectBoardFragment(BoardFragment boardFragment) {}

        @Override
        public void injectEssentialEmailFragment(EssentialEmailFragment essentialEmailFragment) {}

        @Override
        public void injectReminderFragment(ReminderFragment reminderFragment) {}

        @Override
        public void injectCountrySearchFragment(CountrySearchFragment countrySearchFragment) {}

        @Override
        public void injectPurchasesContainerFragment(
            PurchasesContainerFragment purchasesContainerFragment) {}

        @Override
        public void injectProfileInfoFragment(ProfileInfoFragment profileInfoFragment) {}

        @Override
        public void injectEssentialParentFragment(EssentialParentFragment essentialParentFragment) {}

        @Override
        public void injectSettingsFragment(SettingsFragment settingsFragment) {}

        @Override
        public void injectLiveHistoryChatFragment(LiveHistoryChatFragment liveHistoryChatFragment) {}
      }
    }
  }
}
