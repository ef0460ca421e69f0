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
import android.app.Service;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.naver.vapp.ui.manager.SystemUiManager;
import com.naver.vapp.ui.manager.SystemUiManager_Factory;
import com.naver.vapp.base.navigation.Navigator;
import com.naver.vapp.base.playback.service.PlayerService;
import com.naver.vapp.base.playback.service.PlayerService_MembersInjector;
import com.naver.vapp.base.store.buycoin.BuyCoinViewModel_AssistedFactory;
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
import dagger.internal.Preconditions;
import android.app.Activity;
import com.naver.vapp.base.store.Market;
import com.naver.vapp.base.uploader.UploadRepository;
import com.naver.vapp.base.widget.footer.StoreFooterViewModel_AssistedFactory;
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
import com.naver.vapp.ui.globaltab.more.watched.MyWatchedViewModel_AssistedFactory;
import com.naver.vapp.ui.globaltab.noti.NotiViewModel_AssistedFactory;
import com.naver.vapp.ui.home.search.SearchRepository;
import com.naver.vapp.ui.home.search.SearchViewModel_AssistedFactory;
import com.naver.vapp.ui.home.search.channel.SearchChannelViewModel_AssistedFactory;
import com.naver.vapp.ui.home.search.channellist.ChannelListViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.home.search.result.SearchResultViewModel_AssistedFactory;
import com.naver.vapp.ui.home.search.tagend.TagEndRepository;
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
import com.naver.vapp.ui.post.base.LikeRepository;
import com.naver.vapp.ui.post.comment.CommentEditRepository;
import com.naver.vapp.ui.post.comment.CommentEditViewModel_AssistedFactory;
import com.naver.vapp.ui.post.comment.CommentListViewModel_AssistedFactory;
import com.naver.vapp.ui.post.comment.CommentRepository;
import com.naver.vapp.ui.post.comment.CommentViewModel_AssistedFactory;
import com.naver.vapp.ui.post.starpick.StarEmotionViewModel_AssistedFactory;
import com.naver.vapp.ui.splash.SplashFragment;
import com.naver.vapp.ui.splash.SplashViewModel_AssistedFactory;
import com.naver.vapp.ui.successive.agreement.AgreementViewModel_AssistedFactory;
import com.naver.vapp.ui.successive.essential.EssentialViewModel_AssistedFactory;
import com.naver.vapp.ui.successive.essential.parent.EssentialParentViewModel_AssistedFactory;
import com.naver.vapp.ui.channeltab.channelhome.board.drawer.BoardDrawerViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.my.specialmessage.end.SpecialMessageViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.writing.WritingActivity;
import com.naver.vapp.ui.channeltab.writing.WritingActivity_MembersInjector;
import com.naver.vapp.ui.delivery.DeliveryCommonViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.error.ProfileDeniedViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.globaltab.BottomMenuUpdateManager;
import com.naver.vapp.ui.globaltab.more.notice.NoticeRedDotViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.globaltab.noti.NotiViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.live.fragments.LiveEndFragment_Factory;
import com.naver.vapp.ui.playback.component.liveend.LiveEndOverlayViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.playback.widget.BadgeViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.playback.widget.CountBarViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.splash.SplashFragment_Factory;
import com.naver.vapp.ui.splash.SplashFragment_MembersInjector;
import com.naver.vapp.ui.successive.agreement.AgreementViewModel_AssistedFactory_Factory;
import java.util.Map;
import androidx.hilt.lifecycle.ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory;
import androidx.lifecycle.ViewModelProvider;
import com.naver.vapp.base.navigation.PlaybackNavigator;
import com.naver.vapp.base.navigation.PlaybackNavigator_Factory;
import com.naver.vapp.ui.channeltab.my.ChannelMyViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.my.editprofile.ProfileEditViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.my.setting.ChannelMySettingViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.globaltab.discover.DiscoverViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.globaltab.feed.guesthome.GuestHome;
import com.naver.vapp.ui.globaltab.more.notice.NoticeViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.globaltab.more.purchased.membership.PurchasesFanshipViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.globaltab.more.setting.account.ProfileInfoViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.playback.component.PIPOverlayViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.playback.component.chat.LiveHistoryChatViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.playback.component.stick.StickDetailViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.post.starpick.StarEmotionViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.splash.SplashViewModel_AssistedFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import com.naver.vapp.base.store.buycoin.BuyCoinViewModel_AssistedFactory_Factory;
import com.naver.vapp.base.widget.footer.StoreFooterViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChatBottomSheetViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.globaltab.more.bookmark.BookmarkViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.globaltab.more.purchased.sticker.PurchasesStickerViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.globaltab.more.setting.push.PushSettingForChannelViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.globaltab.more.store.sticker.StickerViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.live.fragments.LiveSettingViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.live.fragments.LiveTypeFragment_Factory;
import com.naver.vapp.ui.playback.component.livechat.PlaybackLiveChatViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.playback.viewmodel.PlaybackInfoViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.post.event.EventViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.successive.essential.EssentialViewModel_AssistedFactory_Factory;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.naver.vapp.base.store.RxStore;
import com.naver.vapp.ui.channeltab.channelhome.chat.viewer.ChatPhotoViewerViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.fanshipplus.ticket.FanshipTicketViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.home.search.tagend.TagEndViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.channelhome.about.ChannelAboutViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChatUploadViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.channelhome.chat.room.ChannelChatRoomViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.schedule.list.ScheduleListViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.globaltab.feed.FeedFragment_Factory;
import com.naver.vapp.ui.globaltab.feed.FeedViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.moment.viewmodel.MomentPickedViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.moment.viewmodel.MomentUploadViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.playback.PlaybackViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.playback.component.PlaybackVideoViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.playback.component.moment.MomentMoreTailViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.playback.thumbnailseek.ThumbnailSeekViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.channelhome.board.option.move.PostMoveOptionViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.channelhome.search.SearchChannelVideoViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.my.chemi.ChemiViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.globaltab.more.MoreViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.globaltab.more.following.FollowingViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.home.search.channel.SearchChannelViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.playback.menu.playlist.VideoListViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.post.comment.CommentEditViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.post.common.PostEntryViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.channelhome.ChannelHomeViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.WelcomeKitViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.schedule.post.PostScheduleViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.globaltab.more.mycoin.MyCoinViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.globaltab.more.store.main.GlobalStoreViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.home.GlobalEvent_AssistedFactory_Factory;
import com.naver.vapp.ui.home.search.SearchViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.home.search.result.SearchResultViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.post.comment.CommentListViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.channelhome.join.ChannelJoinViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.fanshipplus.MyFanshipViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.my.setting.ChannelLeaveViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.writing.WritingViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.writing.service.PostingViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.globaltab.feed.FeedFragment_MembersInjector;
import com.naver.vapp.ui.globaltab.more.mymoment.MyMomentPageViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.globaltab.more.setting.SettingsViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.home.GlobalViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.home.HomeActivity;
import com.naver.vapp.ui.home.HomeActivity_MembersInjector;
import com.naver.vapp.ui.playback.viewmodel.LikeOverlayViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.post.base.PostViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.post.comment.CommentViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.channeltab.writing.shareoption.country.CountySearchViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.globaltab.GlobalTabViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.globaltab.more.setting.account.AccountViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.home.FeedLazyRequest_AssistedFactory_Factory;
import com.naver.vapp.ui.live.fragments.LiveBroadcastViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.live.fragments.LiveEndViewModel_AssistedFactory_Factory;
import com.naver.vapp.ui.playback.viewmodel.ConnectRealLightStickViewModel_AssistedFactory_Factory;
import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory;
import com.naver.vapp.base.playback.PlayerLoader;
import com.naver.vapp.di.FragmentProvidesModule_ProvidePlaybackViewModelFactory;
import com.naver.vapp.ui.channeltab.ChannelTabFragment;
import com.naver.vapp.ui.channeltab.ChannelTabFragment_MembersInjector;
import com.naver.vapp.ui.channeltab.celebstore.CelebStoreFragment;
import com.naver.vapp.ui.channeltab.celebstore.CelebStoreFragment_MembersInjector;
import com.naver.vapp.ui.channeltab.my.specialmessage.SpecialMessageListFragment;
import com.naver.vapp.ui.channeltab.my.specialmessage.SpecialMessageListFragment_MembersInjector;
import com.naver.vapp.ui.channeltab.my.specialmessage.end.SpecialMessageFragment;
import com.naver.vapp.ui.channeltab.my.specialmessage.end.SpecialMessageFragment_MembersInjector;
import com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailFragment;
import com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailFragment_MembersInjector;
import com.naver.vapp.ui.error.ChannelPermissionExceptionFragment;
import com.naver.vapp.ui.error.ChannelPermissionExceptionFragment_MembersInjector;
import com.naver.vapp.ui.globaltab.discover.DiscoverFragment;
import com.naver.vapp.ui.globaltab.discover.DiscoverFragment_MembersInjector;
import com.naver.vapp.ui.globaltab.discover.chart.DiscoverChartFragment;
import com.naver.vapp.ui.globaltab.discover.chart.DiscoverChartFragment_MembersInjector;
import com.naver.vapp.ui.globaltab.more.setting.DeveloperFragment;
import com.naver.vapp.ui.globaltab.more.setting.DeveloperFragment_MembersInjector;
import com.naver.vapp.ui.globaltab.more.setting.account.AccountFragment;
import com.naver.vapp.ui.globaltab.more.setting.account.AccountFragment_MembersInjector;
import com.naver.vapp.ui.globaltab.more.store.sticker.StickerFragment;
import com.naver.vapp.ui.globaltab.more.store.sticker.StickerFragment_MembersInjector;
import com.naver.vapp.ui.moment.V2MomentVideoFragment;
import com.naver.vapp.ui.moment.V2MomentVideoFragment_MembersInjector;
import com.naver.vapp.ui.moment.menu.MomentBottomMenu;
import com.naver.vapp.ui.moment.repository.MomentEntryRepository;
import com.naver.vapp.ui.playback.PlaybackViewModel;
import com.naver.vapp.ui.playback.VideoFragment;
import com.naver.vapp.ui.playback.VideoFragment_MembersInjector;
import com.naver.vapp.ui.playback.component.error.ErrorOverlayFragment;
import com.naver.vapp.ui.playback.component.error.ErrorOverlayFragment_MembersInjector;
import com.naver.vapp.ui.playback.component.seek.DoubleTapSeekFragment;
import com.naver.vapp.ui.playback.component.seek.DoubleTapSeekFragment_MembersInjector;
import com.naver.vapp.ui.playback.component.stick.StickDetailDialogFragment;
import com.naver.vapp.ui.playback.component.stick.StickDetailDialogFragment_MembersInjector;
import com.naver.vapp.ui.post.comment.CommentEditFragment;
import com.naver.vapp.ui.post.comment.CommentEditFragment_MembersInjector;
import com.naver.vapp.ui.post.comment.CommentListFragment;
import com.naver.vapp.ui.post.comment.CommentListFragment_MembersInjector;
import com.naver.vapp.ui.post.event.EventFragment;
import com.naver.vapp.ui.post.event.EventFragment_MembersInjector;
import com.naver.vapp.ui.post.reply.ReplyFragment;
import com.naver.vapp.ui.post.reply.ReplyFragment_MembersInjector;
import com.naver.vapp.ui.post.starpick.StarPickFragment;
import com.naver.vapp.ui.post.starpick.StarPickFragment_MembersInjector;
import com.naver.vapp.ui.error.MemberLevelExceptionFragment;
import com.naver.vapp.ui.error.MemberLevelExceptionFragment_MembersInjector;
import com.naver.vapp.ui.error.NoFollowShipExceptionFragment;
import com.naver.vapp.ui.error.NoFollowShipExceptionFragment_MembersInjector;
import com.naver.vapp.ui.globaltab.GlobalTabFragment;
import com.naver.vapp.ui.globaltab.GlobalTabFragment_MembersInjector;
import com.naver.vapp.ui.globaltab.more.following.FollowingFragment;
import com.naver.vapp.ui.globaltab.more.following.FollowingFragment_MembersInjector;
import com.naver.vapp.ui.globaltab.more.mymoment.MyMomentPageFragment;
import com.naver.vapp.ui.globaltab.more.mymoment.MyMomentPageFragment_MembersInjector;
import com.naver.vapp.ui.globaltab.more.store.fanship.FanshipDetailFragment;
import com.naver.vapp.ui.globaltab.more.store.fanship.FanshipDetailFragment_MembersInjector;
import com.naver.vapp.ui.globaltab.more.store.main.GlobalStoreFragment;
import com.naver.vapp.ui.globaltab.more.store.main.GlobalStoreFragment_MembersInjector;
import com.naver.vapp.ui.live.fragments.LiveBroadcastFragment_MembersInjector;
import com.naver.vapp.ui.live.fragments.LiveEndFragment_MembersInjector;
import com.naver.vapp.ui.live.fragments.LiveSettingFragment_MembersInjector;
import com.naver.vapp.ui.mediaviewer.MediaViewerFragment;
import com.naver.vapp.ui.mediaviewer.MediaViewerFragment_MembersInjector;
import com.naver.vapp.ui.moment.MomentEntryFragment;
import com.naver.vapp.ui.moment.MomentEntryFragment_MembersInjector;
import com.naver.vapp.ui.moment.MomentFragment;
import com.naver.vapp.ui.moment.MomentFragment_MembersInjector;
import com.naver.vapp.ui.moment.MomentPlaybackUiFragment;
import com.naver.vapp.ui.moment.MomentPlaybackUiFragment_MembersInjector;
import com.naver.vapp.ui.moment.MomentPlaylistFragment;
import com.naver.vapp.ui.moment.MomentPlaylistFragment_MembersInjector;
import com.naver.vapp.ui.moment.MomentUploadFragment;
import com.naver.vapp.ui.moment.MomentUploadFragment_MembersInjector;
import com.naver.vapp.ui.moment.exception.MomentEmptyExceptionFragment;
import com.naver.vapp.ui.moment.exception.MomentEmptyExceptionFragment_MembersInjector;
import com.naver.vapp.ui.offline.OfflineFragment;
import com.naver.vapp.ui.offline.OfflineFragment_MembersInjector;
import com.naver.vapp.ui.playback.component.MomentPreviewOverlayFragment;
import com.naver.vapp.ui.playback.component.MomentPreviewOverlayFragment_MembersInjector;
import com.naver.vapp.ui.playback.component.chat.PlaybackCommentFragment;
import com.naver.vapp.ui.playback.component.chat.PlaybackCommentFragment_MembersInjector;
import com.naver.vapp.ui.playback.component.chat.VodChatFragment;
import com.naver.vapp.ui.playback.component.chat.VodChatFragment_MembersInjector;
import com.naver.vapp.ui.playback.component.liveend.LiveEndOverlayFragment;
import com.naver.vapp.ui.playback.component.liveend.LiveEndOverlayFragment_MembersInjector;
import com.naver.vapp.ui.playback.component.moment.MomentMoreTailFragment;
import com.naver.vapp.ui.playback.component.moment.MomentMoreTailFragment_MembersInjector;
import com.google.common.collect.ImmutableSet;
import com.naver.vapp.base.navigation.PlaybackHostFragment;
import com.naver.vapp.base.navigation.PlaybackHostFragment_MembersInjector;
import com.naver.vapp.ui.playback.PlaybackFragment;
import com.naver.vapp.ui.playback.PlaybackFragment_MembersInjector;
import com.naver.vapp.ui.playback.component.info.PlaybackInfoFragment;
import com.naver.vapp.ui.playback.component.info.PlaybackInfoFragment_MembersInjector;
import com.naver.vapp.ui.post.base.PostFragment;
import com.naver.vapp.ui.post.common.PostEntryFragment;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import java.util.Set;
import com.naver.vapp.base.store.buycoin.BuyCoinFragment;
import com.naver.vapp.ui.channeltab.channelhome.board.option.PostPinOptionFragment;
import com.naver.vapp.ui.channeltab.channelhome.chat.room.ChannelChatRoomListFragment;
import com.naver.vapp.ui.channeltab.channelhome.chat.viewer.ChatPhotoViewerFragment;
import com.naver.vapp.ui.channeltab.channelhome.join.ChannelJoinFragment;
import com.naver.vapp.ui.channeltab.channelhome.search.SearchChannelVideoFragment;
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.confirm.ConfirmApplicationFragment;
import com.naver.vapp.ui.channeltab.my.chemi.ChemiFragment;
import com.naver.vapp.ui.channeltab.my.setting.ChannelMySettingFragment;
import com.naver.vapp.ui.channeltab.schedule.post.PostScheduleFragment;
import com.naver.vapp.ui.channeltab.schedule.post.ReminderFragment;
import com.naver.vapp.ui.channeltab.writing.WritingPostFragmentV2;
import com.naver.vapp.ui.channeltab.writing.shareoption.country.CountrySearchFragment;
import com.naver.vapp.ui.error.ProfileDeniedExceptionFragment;
import com.naver.vapp.ui.globaltab.more.devicesetting.DeviceSettingFragment;
import com.naver.vapp.ui.globaltab.more.laboratory.LaboratoryFragment;
import com.naver.vapp.ui.globaltab.more.mycoin.MyCoinFragment;
import com.naver.vapp.ui.globaltab.more.mylightstick.MyLightStickFragment;
import com.naver.vapp.ui.globaltab.more.purchased.PurchasesContainerFragment;
import com.naver.vapp.ui.globaltab.more.setting.SettingsFragment;
import com.naver.vapp.ui.globaltab.more.setting.account.PasswordCheckFragment;
import com.naver.vapp.ui.globaltab.more.setting.account.ProfileInfoFragment;
import com.naver.vapp.ui.globaltab.more.setting.account.edit.EditBirthdateProfileFragment;
import com.naver.vapp.ui.globaltab.more.setting.account.edit.EditNameProfileFragment;
import com.naver.vapp.ui.globaltab.more.setting.account.edit.EditPhoneProfileFragment;
import com.naver.vapp.ui.globaltab.more.setting.push.PushSettingForChannelListFragment;
import com.naver.vapp.ui.home.search.channel.SearchChannelFragment;
import com.naver.vapp.ui.home.search.channellist.ChannelListFragment;
import com.naver.vapp.ui.home.search.history.SearchHistoryFragment;
import com.naver.vapp.ui.login.LoginByEmailFragment;
import com.naver.vapp.ui.login.SnsLoginFragment;
import com.naver.vapp.ui.playback.component.cardboard.CardboardDialogFragment;
import com.naver.vapp.ui.playback.component.chat.LiveHistoryChatFragment;
import com.naver.vapp.ui.successive.essential.email.EssentialEmailFragment;
import com.naver.vapp.ui.successive.essential.parent.EssentialParentFragment;
import com.naver.vapp.ui.successive.essential.parent.EssentialParentPeriodFragment;
import android.view.View;
import com.naver.vapp.ui.channeltab.channelhome.about.ChannelAboutFragment;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChannelHomeChatFragment;
import com.naver.vapp.ui.channeltab.fanshipplus.MyFanshipFragment;
import com.naver.vapp.ui.channeltab.fanshipplus.detail.MyFanshipDetailFragment;
import com.naver.vapp.ui.channeltab.fanshipplus.ticket.FanshipTicketFragment;
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.WelcomeKitInputFragment;
import com.naver.vapp.ui.channeltab.my.editprofile.ProfileEditFragment;
import com.naver.vapp.ui.channeltab.my.setting.ChannelLeaveFragment;
import com.naver.vapp.ui.channeltab.my.setting.ChannelMySettingBoardFragment;
import com.naver.vapp.ui.channeltab.schedule.list.ScheduleListFragment;
import com.naver.vapp.ui.channeltab.schedule.post.TimezoneFragment;
import com.naver.vapp.ui.channeltab.writing.shareoption.ShareOptionsFragment;
import com.naver.vapp.ui.delivery.DeliveryInputFragment;
import com.naver.vapp.ui.error.EmptySpecialBoxExceptionFragment;
import com.naver.vapp.ui.globaltab.more.MoreFragment;
import com.naver.vapp.ui.globaltab.more.bookmark.BookmarkFragment;
import com.naver.vapp.ui.globaltab.more.mymoment.MyMomentFragment;
import com.naver.vapp.ui.globaltab.more.notice.NoticeFragment;
import com.naver.vapp.ui.globaltab.more.purchased.lightstick.PurchasesLightStickFragment;
import com.naver.vapp.ui.globaltab.more.purchased.membership.PurchasesFanshipFragment;
import com.naver.vapp.ui.globaltab.more.purchased.sticker.PurchasesStickerFragment;
import com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusFragment;
import com.naver.vapp.ui.globaltab.more.setting.account.edit.EditGenderProfileFragment;
import com.naver.vapp.ui.globaltab.more.setting.account.edit.EditNickNameProfileFragment;
import com.naver.vapp.ui.globaltab.more.setting.push.PushSettingFragment;
import com.naver.vapp.ui.globaltab.more.store.StoreMainFragment;
import com.naver.vapp.ui.globaltab.more.store.stick.StickFragment;
import com.naver.vapp.ui.globaltab.more.store.sticker.download.ui.StickerDownloadFragment;
import com.naver.vapp.ui.globaltab.more.watched.MyWatchedFragment;
import com.naver.vapp.ui.globaltab.noti.NotiFragment;
import com.naver.vapp.ui.home.search.SearchFragment;
import com.naver.vapp.ui.home.search.result.SearchResultFragment;
import com.naver.vapp.ui.home.search.tagend.TagEndFragment;
import com.naver.vapp.ui.login.programinfo.ProgramAboutFragment;
import com.naver.vapp.ui.playback.component.PIPOverlayFragment;
import com.naver.vapp.ui.playback.component.chat.PlaybackLiveChatFragment;
import com.naver.vapp.ui.playback.component.chat.PlaybackLiveChatOverlayFragment;
import com.naver.vapp.ui.playback.component.moment.MomentPickedOverlayFragment2;
import com.naver.vapp.ui.playback.component.stick.StickListDialogFragment;
import com.naver.vapp.ui.playback.menu.playlist.VideoListFragment;
import com.naver.vapp.ui.successive.agreement.AgreementFragment;
import com.naver.vapp.ui.successive.essential.EssentialBirthdayFragment;
import com.naver.vapp.ui.successive.essential.EssentialFragment;
import com.naver.vapp.ui.successive.requiredinfo.RequiredInformationFragment;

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
    return SharedModule_ProvideFilterLanguageManagerFactory.proxyProvideFilterLanguageManager(sharedModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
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
    return SharedModule_ProvideChatDBManagerFactory.proxyProvideChatDBManager(sharedModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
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
    return SharedModule_ProvideInitManagerFactory.proxyProvideInitManager(sharedModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private NoticesDBManager provideNoticesDBManager() {
    return SharedModule_ProvideNoticeDBManagerFactory.proxyProvideNoticesDBManager(sharedModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  // The plain and like-overlay PlaybackApi both call into the same module with the application
  // context, and each call builds a new object, so the two are never the same instance.
  private PlaybackApi providePlaybackApi() {
    return PlaybackApiModule_ProvidePlaybackApiFactory.proxyProvidePlaybackApi(playbackApiModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private PlaybackApi providePlaybackApiLikeOverlay() {
    return PlaybackApiModule_ProvidePlaybackApiLikeOverlayFactory.proxyProvidePlaybackApiLikeOverlay(playbackApiModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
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
          localInstance = NetModule_ProvideRxFanshipFactory.proxyProvideRxFanship(netModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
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
          localInstance = NetModule_ProvideRxContentFactory.proxyProvideRxContent(netModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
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
          localInstance = NetModule_ProvideRxContentCompatFactory.proxyProvideRxContentCompat(netModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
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
          localInstance = NetModule_ProvideRxUploadFactory.proxyProvideRxUpload(netModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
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
          localInstance = NetModule_ProvideRxLiveFactory.proxyProvideRxLive(netModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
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
          localInstance = NetModule_ProvideRxUserFactory.proxyProvideRxUser(netModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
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
          localInstance = NetModule_ProvideRxVhsFactory.proxyProvideRxVhs(netModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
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

  public static Provider<Context> noticeDependency(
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

  /**
   * MemoizedSentinel marks a slot that has not been computed yet. A volatile Object is used
   * instead of null so that a binding that legitimately resolves to null can still be told apart
   * from "not yet created".
   */
  private volatile Object cachedInstance6 = new MemoizedSentinel();

  private volatile Object cachedInstance8 = new MemoizedSentinel();

  private volatile Object cachedObjectD = new MemoizedSentinel();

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
      private volatile Provider<BookmarkViewModel_AssistedFactory> bookmarkViewModelAssistedFactoryProvider;
      private volatile Provider<PlaybackOverlayViewModel_AssistedFactory> playbackOverlayViewModelAssistedFactoryProvider;
      private volatile Provider<TagEndViewModel_AssistedFactory> tagEndViewModelAssistedFactoryProvider;
      private volatile Provider<ProductViewModel_AssistedFactory> productViewModelAssistedFactoryProvider;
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

      private ActivityCImpl(Activity activity) {
        this.activity = activity;
      }

      @Override
      public void injectActivity(com.naver.vapp.ui.channeltab.writing.WritingActivity writingActivity) {
        com.naver.vapp.ui.channeltab.writing.WritingActivity_MembersInjector.injectNavigator(writingActivity, getNavigator());
      }

      @Override
      public void inject(HomeActivity homeActivity) {
        injectHomeActivity(homeActivity);
      }

      @Override
      public void inject(com.naver.vapp.ui.live.LiveActivity liveActivity) {
        com.naver.vapp.ui.live.LiveActivity_MembersInjector.injectNavigator(liveActivity, getNavigator());
      }

      /**
       * Static accessor that lets code outside this class reach the private
       * confirmApplicationRepository() factory. Each call goes through that method, so whether a
       * new repository is built on each call depends on that method.
       */
      public static ConfirmApplicationRepository confirmApplicationRepositoryOf(ActivityCImpl impl) {
        return impl.createConfirmApplicationRepository();
      }

      /**
       * Static accessor for the private playback live chat assisted factory method. It takes the
       * component instance explicitly because the target method is an instance method.
       */
      public static PlaybackLiveChatViewModel_AssistedFactory playbackLiveChatViewModelAssistedFactoryOf(ActivityCImpl impl) {
        return impl.playbackLiveChatViewModelFactory();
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
        return new SpecialMessageRepository(DaggerVApplication_HiltComponents_ApplicationC.rxFanshipOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      // Injects the application context into the fragment.
      @CanIgnoreReturnValue
      private LiveTypeFragment injectLiveTypeFragment(LiveTypeFragment instance) {
        // The context comes from the application context module held by the root component, so the
        // fragment receives the application context, not the activity. This avoids tying the
        // fragment's field to the activity's lifetime.
        LiveTypeFragment_MembersInjector.injectAppContext(instance,
            ApplicationContextModule_ProvideContextFactory.provideContext(DaggerVApplication_HiltComponents_ApplicationC.applicationContextModuleOf(DaggerVApplication_HiltComponents_ApplicationC.this)));
        // The same instance is returned so that callers can chain the call. The result may be
        // ignored, as the annotation allows.
        return instance;
      }
      private volatile Provider<TagEndViewModel_AssistedFactory> tagEndViewModelFactoryProvider;

      private volatile Provider<PlaybackVideoViewModel_AssistedFactory> playbackVideoViewModelFactoryProvider;

      private volatile Provider<ThumbnailSeekViewModel_AssistedFactory> thumbnailSeekViewModelFactoryProvider;

      private volatile Provider<BuyCoinViewModel_AssistedFactory> buyCoinViewModelFactoryProvider;

      private volatile Provider<EventViewModel_AssistedFactory> eventViewModelFactoryProvider;

      private volatile Provider<TimezoneViewModel_AssistedFactory> timezoneViewModelFactoryProvider;

      private volatile Provider<CardboardViewModel_AssistedFactory> cardboardViewModelFactoryProvider;

      private volatile Provider<FanshipDetailViewModel_AssistedFactory> fanshipDetailViewModelFactoryProvider;

      private volatile Provider<PlaybackViewModel_AssistedFactory> playbackViewModelFactoryProvider;

      private volatile Provider<VideoListViewModel_AssistedFactory> videoListViewModelFactoryProvider;

      private volatile Provider<CelebStoreViewModel_AssistedFactory> celebStoreViewModelFactoryProvider;

      private volatile Provider<PostCommentViewModel_AssistedFactory> postCommentViewModelFactoryProvider;

      private volatile Provider<FanshipTicketViewModel_AssistedFactory> fanshipTicketViewModelFactoryProvider;

      private volatile Provider<WelcomeKitViewModel_AssistedFactory> welcomeKitViewModelFactoryProvider;

      private volatile Provider<ChannelLeaveViewModel_AssistedFactory> channelLeaveViewModelFactoryProvider;

      private volatile Provider<ProfileDeniedViewModel_AssistedFactory> profileDeniedViewModelFactoryProvider;

      private volatile Provider<ChannelListViewModel_AssistedFactory> channelListViewModelFactoryProvider;

      private volatile Provider<LiveBroadcastViewModel_AssistedFactory> liveBroadcastViewModelFactoryProvider;

      private volatile Provider<LiveEndOverlayViewModel_AssistedFactory> liveEndOverlayViewModelFactoryProvider;

      private volatile Provider<MomentPickedViewModel_AssistedFactory> momentPickedViewModelFactoryProvider;

      private volatile Provider<NotiViewModel_AssistedFactory> notiViewModelFactoryProvider;

      private volatile Provider<SpecialMessageViewModel_AssistedFactory> specialMessageViewModelFactoryProvider;

      private volatile Provider<AgreementViewModel_AssistedFactory> agreementViewModelFactoryProvider;

      private volatile Provider<CountBarViewModel_AssistedFactory> countBarViewModelFactoryProvider;

      private volatile Provider<CountySearchViewModel_AssistedFactory> countySearchViewModelFactoryProvider;

      private volatile Provider<BadgeViewModel_AssistedFactory> badgeViewModelFactoryProvider;

      private volatile Provider<DeliveryCommonViewModel_AssistedFactory> deliveryCommonViewModelFactoryProvider;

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
        return impl.welcomeKitRepository();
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
            DaggerVApplication_HiltComponents_ApplicationC.countBarDefaultStringProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      private Provider<LiveBroadcastViewModel_AssistedFactory> getLiveBroadcastViewModelFactoryProvider() {
        Provider provider = liveBroadcastViewModelFactoryProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(91);
          liveBroadcastViewModelFactoryProvider = provider;
        }
        return provider;
      }

      public static Navigator navigatorOf(ActivityCImpl impl) {
        return impl.getNavigator();
      }

      /**
       * Unscoped: each call builds a new PlaybackNavigator on the application's player manager.
       */
      private PlaybackNavigator getPlaybackNavigator() {
        return PlaybackNavigator_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.playerManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this));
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
              local = new Navigator(DaggerVApplication_HiltComponents_ApplicationC.playerManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this));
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
        return ProfileDeniedViewModel_AssistedFactory_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.rxFanshipProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this));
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
        return impl.createWritingViewModelFactory();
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

      @CanIgnoreReturnValue
      private LiveEndFragment injectLiveEndFragment(LiveEndFragment instance) {
        // The application Context, as in the fragment component's injector.
        LiveEndFragment_MembersInjector.injectAppContext(instance,
            ApplicationContextModule_ProvideContextFactory.provideContext(DaggerVApplication_HiltComponents_ApplicationC.applicationContextModuleOf(DaggerVApplication_HiltComponents_ApplicationC.this)));
        return instance;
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
        return impl.createDeliveryRepository();
      }

      public static TimeBarViewModel accessTimeBarViewModel(ActivityCImpl impl) {
        return impl.timeBarViewModel();
      }

      /**
       * Raw Map type. Callers cannot rely on generic type checks for keys or values.
       */
      public static Map accessViewModelFactories(ActivityCImpl impl) {
        return impl.viewModelFactoryMap();
      }

      /**
       * Same pattern as the count-bar factory: a lazy playback context plus an application-level
       * dependency. A new factory on each call.
       */
      private BadgeViewModel_AssistedFactory getBadgeViewModelFactory() {
        return BadgeViewModel_AssistedFactory_Factory.newInstance(getPlaybackContextProvider(),
            DaggerVApplication_HiltComponents_ApplicationC.playerManagerProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this));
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
        return new ProfileEditRepository(DaggerVApplication_HiltComponents_ApplicationC.rxFanshipOf(DaggerVApplication_HiltComponents_ApplicationC.this),
            DaggerVApplication_HiltComponents_ApplicationC.rxUploadOf(DaggerVApplication_HiltComponents_ApplicationC.this));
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
        return impl.createDiscoverFactory();
      }

      public static PlaybackVideoViewModel_AssistedFactory accessPlaybackVideoViewModelFactory(ActivityCImpl impl) {
        return impl.playbackVideoViewModelAssistedFactory();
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
        return new ChannelMyRepository(DaggerVApplication_HiltComponents_ApplicationC.rxFanshipOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      private DeliveryCommonViewModel_AssistedFactory getDeliveryCommonViewModelFactory() {
        return DeliveryCommonViewModel_AssistedFactory_Factory.newInstance(lazyDeliveryRepository());
      }

      /**
       * Uses the same application dependency as the profile-denied factory, together with a lazy
       * playback context.
       */
      private LiveEndOverlayViewModel_AssistedFactory getLiveEndOverlayViewModelFactory() {
        return LiveEndOverlayViewModel_AssistedFactory_Factory.newInstance(getPlaybackContextProvider(),
            DaggerVApplication_HiltComponents_ApplicationC.rxFanshipProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this));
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
        return impl.createDiscoverRepository();
      }

      public static PlaybackViewModel_AssistedFactory accessPlaybackViewModelFactory(ActivityCImpl impl) {
        return impl.playbackViewModelAssistedFactory();
      }

      public static BottomMenuUpdateManager accessBottomMenuUpdateManager(ActivityCImpl impl) {
        return impl.bottomMenuUpdateManager();
      }

      /**
       * The factory takes a live-setting repository Provider, which resolves lazily.
       */
      private BoardDrawerViewModel_AssistedFactory getBoardDrawerViewModelFactory() {
        return BoardDrawerViewModel_AssistedFactory_Factory.newInstance(liveSettingRepositoryProvider());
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
            private volatile Provider<ChannelAboutViewModel_AssistedFactory> channelAboutViewModelFactory;
            private volatile Provider<FeedLazyRequest_AssistedFactory> feedLazyRequestFactory;
            private volatile Provider<PostEntryViewModel_AssistedFactory> postEntryViewModelFactory;
            private volatile Provider<WritingCommonViewModel_AssistedFactory> writingCommonViewModelFactory;
            private volatile Provider<ChannelHomeRepository> channelHomeRepository;
            private volatile Provider<FeedRepository> feedRepository;
            private volatile Provider<PostMoveOptionViewModel_AssistedFactory> postMoveOptionViewModelFactory;
            private volatile Provider<WritingViewModel_AssistedFactory> writingViewModelFactory;
            private volatile Provider<ChannelChatRoomViewModel_AssistedFactory> channelChatRoomViewModelFactory;
            private volatile Provider<FeedViewModel_AssistedFactory> feedViewModelFactory;
            private volatile Provider<ScheduleRepository> scheduleRepository;
            private volatile Provider<ChannelChatRepository> channelChatRepository;
            private volatile Provider<FollowingRepository> followingRepository;
            private volatile Provider<PostScheduleViewModel_AssistedFactory> postScheduleViewModelFactory;
            private volatile Provider<ChannelChatViewModel_AssistedFactory> channelChatViewModelFactory;
            private volatile Provider<FollowingViewModel_AssistedFactory> followingViewModelFactory;
            private volatile Provider<PostViewModel_AssistedFactory> postViewModelFactory;
            private volatile Provider<ChannelListRepository> channelListRepository;
            private volatile Provider<ChannelListViewModel_AssistedFactory> channelListViewModelFactory;
            private volatile Provider<ChannelMySettingRepository> channelMySettingRepository;
            private volatile Provider<ProfileEditViewModel_AssistedFactory> profileEditViewModelFactory;
            private volatile Provider<ChannelMySettingViewModel_AssistedFactory> channelMySettingViewModelFactory;
            private volatile Provider<ProfileInfoViewModel_AssistedFactory> profileInfoViewModelFactory;
            private volatile Provider<LiveEndViewModel_AssistedFactory> liveEndViewModelFactory;
            private volatile Provider<LiveHistoryChatRepository> liveHistoryChatRepository;
            private volatile Provider<LiveHistoryChatViewModel_AssistedFactory> liveHistoryChatViewModelFactory;
            private volatile Provider<ChannelHomeFragment> channelHomeFragment;
            private volatile Provider<BoardFragment> boardFragment;
            private volatile Provider<LiveBroadcastFragment> liveBroadcastFragment;
            private volatile Provider<AccountViewModel_AssistedFactory> accountViewModelFactory;
            private volatile Provider<NoticeRedDotViewModel_AssistedFactory> noticeRedDotViewModelFactory;
            private volatile Provider<NoticeViewModel_AssistedFactory> noticeViewModelFactory;
            private volatile Provider<PIPOverlayViewModel_AssistedFactory> pipOverlayViewModelFactory;
            private volatile Provider<SplashViewModel_AssistedFactory> splashViewModelFactory;
            private volatile Provider<StarEmotionViewModel_AssistedFactory> starEmotionViewModelFactory;
            private volatile Provider<DeliveryRepository> deliveryRepository;
            private volatile Provider<LiveSettingRepository> liveSettingRepository;
            private volatile Provider<BoardDrawerViewModel_AssistedFactory> boardDrawerViewModelFactory;
            private volatile Provider<DiscoverRepository> discoverRepository;
            private volatile Provider<BoardRepository> boardRepository;
            /**
             * Same sentinel convention as the application component: compare with
             * MemoizedSentinel, never with null, to tell whether a value has been computed.
             */
            private volatile Object memoizedInstance = new MemoizedSentinel();
            private volatile Object memoizedDependency = new MemoizedSentinel();

            private ProfileEditViewModel_AssistedFactory createProfileEditFactory() {
                return ProfileEditViewModel_AssistedFactory_Factory.newInstance(getProfileEditRepositoryProvider());
            }

            /**
             * Lazy provider pattern used throughout. It reads the volatile field once into a
             * local, creates a SwitchingProvider on a miss, then publishes it. Two threads racing
             * here can each create a provider, and the later write replaces the earlier one. The
             * integer only selects which binding the switching provider builds, so each id must
             * stay unique and match that provider's dispatch.
             */
            private Provider<SplashFragment> lazySplashFragment() {
                Provider splashFragmentProvider = this.splashFragmentProvider;
                if (splashFragmentProvider == null) {
                    splashFragmentProvider = new SwitchingProvider<>(0);
                    this.splashFragmentProvider = splashFragmentProvider;
                }
                return splashFragmentProvider;
            }

            // Static accessors let the switching provider reach the private factory methods.
            public static ErrorOverlayViewModel_AssistedFactory errorOverlayFactoryOf(
                    ActivityCImpl impl) {
                return impl.createErrorOverlayViewModelFactory();
            }

            public static PlaybackBottomMenu playbackBottomMenuOf(ActivityCImpl impl) {
                return impl.createPlaybackBottomMenu();
            }

            public static GuestHome guestHomeOf(ActivityCImpl impl) {
                return impl.createGuestHome();
            }

            /**
             * Same check-then-publish pattern. Id 15 must keep mapping to the board drawer
             * factory.
             */
            private Provider<BoardDrawerViewModel_AssistedFactory> lazyBoardDrawerFactory() {
                Provider boardDrawerViewModelFactory = this.boardDrawerViewModelFactory;
                if (boardDrawerViewModelFactory == null) {
                    boardDrawerViewModelFactory = new SwitchingProvider<>(15);
                    this.boardDrawerViewModelFactory = boardDrawerViewModelFactory;
                }
                return boardDrawerViewModelFactory;
            }

            private ChannelMySettingRepository createChannelMySettingRepository() {
                // The repository gets its API through the enclosing application component, so
                // every activity's repository uses the app-wide API instance rather than an
                // activity-local one.
                return new ChannelMySettingRepository(DaggerVApplication_HiltComponents_ApplicationC.rxFanshipOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

            private DeliveryRepository createDeliveryRepository() {
                return new DeliveryRepository(DaggerVApplication_HiltComponents_ApplicationC.rxContentOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

            private Provider<LiveEndViewModel_AssistedFactory> lazyLiveEndFactory() {
                Provider liveEndViewModelFactory = this.liveEndViewModelFactory;
                if (liveEndViewModelFactory == null) {
                    liveEndViewModelFactory = new SwitchingProvider<>(93);
                    this.liveEndViewModelFactory = liveEndViewModelFactory;
                }
                return liveEndViewModelFactory;
            }

            private Provider<NoticeRedDotViewModel_AssistedFactory> lazyNoticeRedDotFactory() {
                Provider noticeRedDotViewModelFactory = this.noticeRedDotViewModelFactory;
                if (noticeRedDotViewModelFactory == null) {
                    noticeRedDotViewModelFactory = new SwitchingProvider<>(114);
                    this.noticeRedDotViewModelFactory = noticeRedDotViewModelFactory;
                }
                return noticeRedDotViewModelFactory;
            }

            private Provider<ProfileEditViewModel_AssistedFactory> lazyProfileEditFactory() {
                Provider profileEditViewModelFactory = this.profileEditViewModelFactory;
                if (profileEditViewModelFactory == null) {
                    profileEditViewModelFactory = new SwitchingProvider<>(141);
                    this.profileEditViewModelFactory = profileEditViewModelFactory;
                }
                return profileEditViewModelFactory;
            }

            private SplashViewModel_AssistedFactory createSplashFactory() {
                // The splash factory receives the InitManager provider itself, not an instance, so
                // the manager is resolved only when the factory asks for it.
                return SplashViewModel_AssistedFactory_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.initManagerProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

            public static EssentialParentViewModel_AssistedFactory essentialParentFactoryOf(
                    ActivityCImpl impl) {
                return impl.createEssentialParentViewModelFactory();
            }

            public static PostEntryViewModel_AssistedFactory postEntryFactoryOf(ActivityCImpl impl) {
                return impl.postEntryViewModelFactory();
            }

            public static PlaybackNavigator playbackNavigatorOf(ActivityCImpl impl) {
                return impl.getPlaybackNavigator();
            }

            private BoardFragment createBoardFragment() {
                // Each call builds a new fragment with a fresh navigator. Callers that need one
                // instance must cache it themselves or go through lazyBoardFragment.
                return new BoardFragment(getNavigator());
            }

            private Provider<ChannelMySettingRepository> lazyChannelMySettingRepository() {
                Provider channelMySettingRepository = this.channelMySettingRepository;
                if (channelMySettingRepository == null) {
                    channelMySettingRepository = new SwitchingProvider<>(40);
                    this.channelMySettingRepository = channelMySettingRepository;
                }
                return channelMySettingRepository;
            }

            private Provider<DeliveryRepository> lazyDeliveryRepository() {
                Provider deliveryRepository = this.deliveryRepository;
                if (deliveryRepository == null) {
                    deliveryRepository = new SwitchingProvider<>(67);
                    this.deliveryRepository = deliveryRepository;
                }
                return deliveryRepository;
            }

            private LiveHistoryChatRepository createLiveHistoryChatRepository() {
                // This uses the application context from ApplicationContextModule, not the
                // activity, so the repository does not hold the activity alive beyond its
                // lifetime.
                return new LiveHistoryChatRepository(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerVApplication_HiltComponents_ApplicationC.applicationContextModuleOf(DaggerVApplication_HiltComponents_ApplicationC.this)));
            }

            private NoticeViewModel_AssistedFactory createNoticeFactory() {
                // Passing the context provider rather than a Context defers the lookup until the
                // factory needs it.
                return NoticeViewModel_AssistedFactory_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.contextProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

            private ProfileInfoViewModel_AssistedFactory createProfileInfoFactory() {
                return ProfileInfoViewModel_AssistedFactory_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.contextProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

            private Provider<SplashViewModel_AssistedFactory> lazySplashFactory() {
                Provider splashViewModelFactory = this.splashViewModelFactory;
                if (splashViewModelFactory == null) {
                    splashViewModelFactory = new SwitchingProvider<>(167);
                    this.splashViewModelFactory = splashViewModelFactory;
                }
                return splashViewModelFactory;
            }

            public static EssentialViewModel_AssistedFactory essentialFactoryOf(ActivityCImpl impl) {
                return impl.essentialViewModelFactory();
            }

            public static PostEntryRepository postEntryRepositoryOf(ActivityCImpl impl) {
                return impl.postEntryRepository();
            }

            public static SplashFragment splashFragmentOf(ActivityCImpl impl) {
                return impl.getSplashFragment();
            }

            private Provider<BoardFragment> lazyBoardFragment() {
                Provider boardFragment = this.boardFragment;
                if (boardFragment == null) {
                    boardFragment = new SwitchingProvider<>(5);
                    this.boardFragment = boardFragment;
                }
                return boardFragment;
            }

            private ChannelMySettingViewModel_AssistedFactory createChannelMySettingFactory() {
                // This factory takes the lazy repository provider, so the repository is built only
                // when a ViewModel actually requests it.
                return ChannelMySettingViewModel_AssistedFactory_Factory.newInstance(lazyChannelMySettingRepository());
            }

            private DiscoverRepository createDiscoverRepository() {
                return new DiscoverRepository(DaggerVApplication_HiltComponents_ApplicationC.rxContentOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

            private Provider<LiveHistoryChatRepository> lazyLiveHistoryChatRepository() {
                Provider liveHistoryChatRepository = this.liveHistoryChatRepository;
                if (liveHistoryChatRepository == null) {
                    liveHistoryChatRepository = new SwitchingProvider<>(95);
                    this.liveHistoryChatRepository = liveHistoryChatRepository;
                }
                return liveHistoryChatRepository;
            }

            private Provider<NoticeViewModel_AssistedFactory> noticeViewModelFactoryProvider() {
                Provider noticeViewModelFactory = this.noticeViewModelFactory;
                if (noticeViewModelFactory == null) {
                    noticeViewModelFactory = new SwitchingProvider<>(115);
                    this.noticeViewModelFactory = noticeViewModelFactory;
                }
                return noticeViewModelFactory;
            }

            private Provider<ProfileInfoViewModel_AssistedFactory> lazyProfileInfoFactory() {
                Provider profileInfoViewModelFactory = this.profileInfoViewModelFactory;
                if (profileInfoViewModelFactory == null) {
                    profileInfoViewModelFactory = new SwitchingProvider<>(143);
                    this.profileInfoViewModelFactory = profileInfoViewModelFactory;
                }
                return profileInfoViewModelFactory;
            }

            private StarEmotionViewModel_AssistedFactory createStarEmotionFactory() {
                return StarEmotionViewModel_AssistedFactory_Factory.newInstance(getPostRepositoryProvider());
            }

            public static EventViewModel_AssistedFactory eventFactoryOf(ActivityCImpl impl) {
                return impl.eventViewModelFactory();
            }

            public static PostMoveOptionViewModel_AssistedFactory postMoveOptionFactoryOf(
                    ActivityCImpl impl) {
                return impl.postMoveOptionViewModelFactory();
            }

            public static FeedFragment feedFragmentOf(ActivityCImpl impl) {
                return impl.feedFragment();
            }

            private BoardRepository createBoardRepository() {
                return new BoardRepository(DaggerVApplication_HiltComponents_ApplicationC.rxFanshipOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

            private Provider<ChannelMySettingViewModel_AssistedFactory> lazyChannelMySettingFactory(
                    ) {
                Provider channelMySettingViewModelFactory = this.channelMySettingViewModelFactory;
                if (channelMySettingViewModelFactory == null) {
                    channelMySettingViewModelFactory = new SwitchingProvider<>(39);
                    this.channelMySettingViewModelFactory = channelMySettingViewModelFactory;
                }
                return channelMySettingViewModelFactory;
            }

            private Provider<DiscoverRepository> lazyDiscoverRepository() {
                Provider discoverRepository = this.discoverRepository;
                if (discoverRepository == null) {
                    discoverRepository = new SwitchingProvider<>(69);
                    this.discoverRepository = discoverRepository;
                }
                return discoverRepository;
            }

            private LiveHistoryChatViewModel_AssistedFactory createLiveHistoryChatFactory() {
                // Both arguments are providers. Building this factory creates neither the
                // repository nor the context.
                return LiveHistoryChatViewModel_AssistedFactory_Factory.newInstance(lazyLiveHistoryChatRepository(),
                        DaggerVApplication_HiltComponents_ApplicationC.contextProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

            private PIPOverlayViewModel_AssistedFactory createPipOverlayFactory() {
                // This needs three sources: the app context, the playback context from this
                // activity, and the app-wide player manager. Changing the argument order breaks the
                // factory call, because it matches parameters by position.
                return PIPOverlayViewModel_AssistedFactory_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.contextProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this),
                        getPlaybackContextProvider(),
                        DaggerVApplication_HiltComponents_ApplicationC.playerManagerProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

            /**
             * Builds the activity's ViewModelProvider.Factory from the activity, the Application
             * and the map of assisted ViewModel factories. Any ViewModel missing from that map
             * can't be created through this factory.
             */
            /**
             * The activity's default view model factory, as one element of a set (the form Hilt's
             * DefaultViewModelFactories asks for).
             */
            @Override
            public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
                return ImmutableSet.<ViewModelProvider.Factory>of(createViewModelFactory());
            }

            private ViewModelProvider.Factory createViewModelFactory() {
                // The second argument is the Application instance from the context module, not the
                // activity, so ViewModels do not outlive-reference the activity through it.
                return ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory.provideFactory(activity,
                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerVApplication_HiltComponents_ApplicationC.applicationContextModuleOf(DaggerVApplication_HiltComponents_ApplicationC.this)),
                        viewModelFactoryMap());
            }

            private Provider<StarEmotionViewModel_AssistedFactory> lazyStarEmotionFactory() {
                Provider starEmotionViewModelFactory = this.starEmotionViewModelFactory;
                if (starEmotionViewModelFactory == null) {
                    starEmotionViewModelFactory = new SwitchingProvider<>(168);
                    this.starEmotionViewModelFactory = starEmotionViewModelFactory;
                }
                return starEmotionViewModelFactory;
            }

            public static EventRepository eventRepositoryOf(ActivityCImpl impl) {
                return impl.eventRepository();
            }

            public static PostScheduleViewModel_AssistedFactory postScheduleFactoryOf(
                    ActivityCImpl impl) {
                return impl.postScheduleViewModelAssistedFactory();
            }

            public static ChannelHomeFragment channelHomeFragmentOf(ActivityCImpl impl) {
                return impl.channelHomeFragment();
            }

            private Provider<BoardRepository> lazyBoardRepository() {
                Provider boardRepository = this.boardRepository;
                if (boardRepository == null) {
                    boardRepository = new SwitchingProvider<>(18);
                    this.boardRepository = boardRepository;
                }
                return boardRepository;
            }

            private ChannelMyViewModel_AssistedFactory createChannelMyFactory() {
                return ChannelMyViewModel_AssistedFactory_Factory.newInstance(getChannelMyRepositoryProvider());
            }

            private DiscoverViewModel_AssistedFactory createDiscoverFactory() {
                return DiscoverViewModel_AssistedFactory_Factory.newInstance(lazyDiscoverRepository());
            }

            private Provider<LiveHistoryChatViewModel_AssistedFactory> lazyLiveHistoryChatFactory() {
                Provider liveHistoryChatViewModelFactory = this.liveHistoryChatViewModelFactory;
                if (liveHistoryChatViewModelFactory == null) {
                    liveHistoryChatViewModelFactory = new SwitchingProvider<>(94);
                    this.liveHistoryChatViewModelFactory = liveHistoryChatViewModelFactory;
                }
                return liveHistoryChatViewModelFactory;
            }

            private Provider<PIPOverlayViewModel_AssistedFactory> lazyPipOverlayFactory() {
                Provider pipOverlayViewModelFactory = this.pipOverlayViewModelFactory;
                if (pipOverlayViewModelFactory == null) {
                    pipOverlayViewModelFactory = new SwitchingProvider<>(116);
                    this.pipOverlayViewModelFactory = pipOverlayViewModelFactory;
                }
                return pipOverlayViewModelFactory;
            }

            private PurchasesFanshipViewModel_AssistedFactory createPurchasesFanshipFactory() {
                // The context and repository are both passed as providers, so nothing is resolved
                // until the purchases ViewModel is created.
                return PurchasesFanshipViewModel_AssistedFactory_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.contextProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this),
                        purchasesRepositoryProvider());
            }

            private StickDetailViewModel_AssistedFactory createStickDetailFactory() {
                // The playback context comes from this activity, while the stick manager and stick
                // API providers come from the application component, so stick state is shared
                // across activities.
                return StickDetailViewModel_AssistedFactory_Factory.newInstance(getPlaybackContextProvider(),
            DaggerVApplication_HiltComponents_ApplicationC.playbackApiProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this), DaggerVApplication_HiltComponents_ApplicationC.stickManagerProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }
      /**
       * Each Provider field is filled lazily by its matching accessor method. Because the fields
       * are volatile, a thread that sees a non-null value also sees a fully built provider.
       */
      private volatile Provider<BookmarkViewModel_AssistedFactory> bookmarkViewModelFactoryProvider;

      private volatile Provider<LikeOverlayViewModel_AssistedFactory> likeOverlayViewModelFactoryProvider;

      private volatile Provider<ProfileEditViewModel_AssistedFactory> profileEditViewModelFactoryProvider;

      private volatile Provider<ChannelMySettingViewModel_AssistedFactory> channelMySettingViewModelFactoryProvider;

      private volatile Provider<ProfileInfoViewModel_AssistedFactory> profileInfoViewModelFactoryProvider;

      private volatile Provider<LiveEndViewModel_AssistedFactory> liveEndViewModelFactoryProvider;

      private volatile Provider<ChannelMyViewModel_AssistedFactory> channelMyViewModelFactoryProvider;

      private volatile Provider<PurchasesStickerViewModel_AssistedFactory> purchasesStickerViewModelFactoryProvider;

      private volatile Provider<LiveSettingViewModel_AssistedFactory> liveSettingViewModelFactoryProvider;

      private volatile Provider<PurchasesVlivePlusViewModel_AssistedFactory> purchasesVlivePlusViewModelFactoryProvider;

      private volatile Provider<PlaybackInfoViewModel_AssistedFactory> playbackInfoViewModelFactoryProvider;

      private volatile Provider<StickerDownloadViewModel_AssistedFactory> stickerDownloadViewModelFactoryProvider;

      private volatile Provider<StickerViewModel_AssistedFactory> stickerViewModelFactoryProvider;

      private volatile Provider<StoreFooterViewModel_AssistedFactory> storeFooterViewModelFactoryProvider;

      private volatile Provider<EssentialViewModel_AssistedFactory> essentialViewModelFactoryProvider;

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
        return new ChannelVideoListRepository(DaggerVApplication_HiltComponents_ApplicationC.rxContentOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      /**
       * Gets the repository's provider, not an instance, so the repository is only built when the
       * factory asks for it.
       */
      private EssentialViewModel_AssistedFactory essentialViewModelFactory() {
        return EssentialViewModel_AssistedFactory_Factory.newInstance(getAgreementRepositoryProvider());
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
        return PurchasesStickerViewModel_AssistedFactory_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.contextProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this),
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
        return impl.getProfileDeniedViewModelFactory();
      }

      public static LiveEndFragment liveEndFragmentOf(ActivityCImpl impl) {
        return impl.getLiveEndFragment();
      }

      private BookmarkViewModel_AssistedFactory bookmarkViewModelFactory() {
        // Order of arguments follows the newInstance signature: bookmark repository provider
        // first, shared dependency second.
        return BookmarkViewModel_AssistedFactory_Factory.newInstance(bookmarkRepositoryProvider(),
            DaggerVApplication_HiltComponents_ApplicationC.contextProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      private Provider<ChannelVideoListRepository> channelVideoListRepositoryProvider() {
        Provider<ChannelVideoListRepository> local = this.channelVideoListRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(139);
          this.channelVideoListRepositoryProvider = local;
        }
        return local;
      }

      private StoreRepository storeRepository() {
        return com.naver.vapp.ui.globaltab.more.store.StoreRepository_Factory.newInstance(
            DaggerVApplication_HiltComponents_ApplicationC.this.getRxContent(),
            DaggerVApplication_HiltComponents_ApplicationC.this.getRxVhs(), market(), rxStore(),
            DaggerVApplication_HiltComponents_ApplicationC.this.getRxFanship());
      }

      private Provider<StoreRepository> storeRepositoryProvider() {
        Provider<StoreRepository> local = this.storeRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(184);
          this.storeRepositoryProvider = local;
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
        return impl.getAgreementViewModelFactory();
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
        return new ChatBottomMenu(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerVApplication_HiltComponents_ApplicationC.applicationContextModuleOf(DaggerVApplication_HiltComponents_ApplicationC.this)));
      }

      /**
       * Unscoped. Compare bottomMenuUpdateManager(), which uses the same event service but is
       * built only once per activity.
       */
      private EventRepository eventRepository() {
        return new EventRepository(DaggerVApplication_HiltComponents_ApplicationC.rxFanshipOf(DaggerVApplication_HiltComponents_ApplicationC.this));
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
        return PlaybackInfoViewModel_AssistedFactory_Factory.newInstance(getPlaybackContextProvider(),
            DaggerVApplication_HiltComponents_ApplicationC.noticesDBManagerProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this),
            getCommentRepositoryProvider(), getPlaybackRepositoryProvider(),
            DaggerVApplication_HiltComponents_ApplicationC.playerManagerProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this),
            playbackEventProvider());
      }

      private PurchasesVlivePlusViewModel_AssistedFactory purchasesVlivePlusViewModelFactory() {
        return PurchasesVlivePlusViewModel_AssistedFactory_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.contextProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this),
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
        return impl.globalEventAssistedFactory();
      }

      public static ProfileEditRepository profileEditRepositoryOf(ActivityCImpl impl) {
        return impl.getProfileEditRepository();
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
              current = new BottomMenuUpdateManager(DaggerVApplication_HiltComponents_ApplicationC.rxFanshipOf(DaggerVApplication_HiltComponents_ApplicationC.this));
              this.bottomMenuUpdateManager = DoubleCheck.reentrantCheck(this.bottomMenuUpdateManager, current);
            }
            local = current;
          }
        }
        return (BottomMenuUpdateManager) local;
      }

      private volatile Object systemUiManager = new MemoizedSentinel();

      // The activity-scoped SystemUiManager, created once per activity component.
      private SystemUiManager getSystemUiManager() {
        Object local = this.systemUiManager;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            Object current = this.systemUiManager;
            if (current instanceof MemoizedSentinel) {
              current = SystemUiManager_Factory.newInstance();
              this.systemUiManager = DoubleCheck.reentrantCheck(this.systemUiManager, current);
            }
            local = current;
          }
        }
        return (SystemUiManager) local;
      }



      // Repository providers that the factories above take; each get() builds a new repository.
      private Provider<LiveRepository> liveRepositoryProvider() {
        return this::liveRepository;
      }

      private Provider<PurchasesRepository> purchasesRepositoryProvider() {
        return () -> com.naver.vapp.ui.globaltab.more.purchased.PurchasesRepository_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.rxContentOf(DaggerVApplication_HiltComponents_ApplicationC.this), rxStore(), DaggerVApplication_HiltComponents_ApplicationC.rxVhsOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      private Provider<LikeRepository> likeRepositoryProvider() {
        return () -> com.naver.vapp.ui.post.base.LikeRepository_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.rxFanshipOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      private Provider<LikeRepository> getLikeRepositoryProvider() {
        return likeRepositoryProvider();
      }

      private Provider<FanshipTicketRepository> fanshipTicketRepositoryProvider() {
        return () -> com.naver.vapp.ui.channeltab.fanshipplus.ticket.FanshipTicketRepository_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.rxContentOf(DaggerVApplication_HiltComponents_ApplicationC.this), DaggerVApplication_HiltComponents_ApplicationC.rxFanshipOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      private Provider<ChannelRepository> channelRepositoryProvider() {
        return this::channelRepository;
      }

      private Provider<ChannelRepository> getChannelRepositoryProvider() {
        return channelRepositoryProvider();
      }

      private Provider<ChannelListRepository> getChannelListRepositoryProvider() {
        return this::createChannelListRepository;
      }

      private Provider<MyMomentRepository> getMyMomentRepositoryProvider() {
        return this::myMomentRepository;
      }


      private Provider<com.naver.vapp.ui.channeltab.my.specialmessage.SpecialMessageListRepository> specialMessageListRepositoryProvider() {
        return this::specialMessageListRepository;
      }

      private com.naver.vapp.ui.live.fragments.LiveTypeViewModel_AssistedFactory liveTypeViewModelAssistedFactory() {
        return com.naver.vapp.ui.live.fragments.LiveTypeViewModel_AssistedFactory_Factory.newInstance(liveRepositoryProvider());
      }

      private com.naver.vapp.ui.channeltab.celebstore.CelebStoreViewModel_AssistedFactory celebStoreViewModelAssistedFactory() {
        return com.naver.vapp.ui.channeltab.celebstore.CelebStoreViewModel_AssistedFactory_Factory.newInstance(storeRepositoryProvider());
      }

      private com.naver.vapp.ui.channeltab.my.specialmessage.SpecialMessageListViewModel_AssistedFactory specialMessageListViewModelFactory() {
        return com.naver.vapp.ui.channeltab.my.specialmessage.SpecialMessageListViewModel_AssistedFactory_Factory.newInstance(specialMessageListRepositoryProvider());
      }

      private com.naver.vapp.ui.globaltab.more.store.stick.StickViewModel_AssistedFactory createStickViewModelFactory() {
        return com.naver.vapp.ui.globaltab.more.store.stick.StickViewModel_AssistedFactory_Factory.newInstance(storeRepositoryProvider());
      }

      private Provider<com.naver.vapp.ui.channeltab.channelhome.board.filter.viewmodel.BoardStarFilterViewModel_AssistedFactory> boardStarFilterViewModelFactoryProvider() {
        return () -> com.naver.vapp.ui.channeltab.channelhome.board.filter.viewmodel.BoardStarFilterViewModel_AssistedFactory_Factory.newInstance(lazyBoardRepository());
      }

      private Provider<com.naver.vapp.ui.channeltab.channelhome.board.BoardViewModel_AssistedFactory> boardViewModelFactoryProvider() {
        return () -> com.naver.vapp.ui.channeltab.channelhome.board.BoardViewModel_AssistedFactory_Factory.newInstance(lazyBoardRepository());
      }

      private Provider<com.naver.vapp.ui.channeltab.ChannelTabViewModel_AssistedFactory> channelTabViewModelFactoryProvider() {
        return () -> com.naver.vapp.ui.channeltab.ChannelTabViewModel_AssistedFactory_Factory.newInstance(channelRepositoryProvider());
      }

      private Provider<com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.confirm.ConfirmApplicationViewModel_AssistedFactory> confirmApplicationViewModelFactoryProvider() {
        return () -> com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.confirm.ConfirmApplicationViewModel_AssistedFactory_Factory.newInstance(this::createConfirmApplicationRepository);
      }

      private Provider<com.naver.vapp.ui.globaltab.more.store.fanship.FanshipDetailViewModel_AssistedFactory> fanshipDetailViewModelFactoryProvider() {
        return () -> com.naver.vapp.ui.globaltab.more.store.fanship.FanshipDetailViewModel_AssistedFactory_Factory.newInstance(storeRepositoryProvider());
      }

      private Provider<com.naver.vapp.ui.globaltab.more.purchased.lightstick.PurchasesLightStickViewModel_AssistedFactory> purchasesLightStickViewModelFactoryProvider() {
        return () -> com.naver.vapp.ui.globaltab.more.purchased.lightstick.PurchasesLightStickViewModel_AssistedFactory_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.contextProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this), purchasesRepositoryProvider());
      }

      private Provider<com.naver.vapp.ui.live.fragments.LiveTypeViewModel_AssistedFactory> liveTypeViewModelFactoryProvider() {
        return this::liveTypeViewModelAssistedFactory;
      }

      private Provider<com.naver.vapp.ui.channeltab.celebstore.CelebStoreViewModel_AssistedFactory> celebStoreViewModelFactoryProvider() {
        return this::celebStoreViewModelAssistedFactory;
      }

      private Provider<com.naver.vapp.ui.channeltab.my.specialmessage.SpecialMessageListViewModel_AssistedFactory> specialMessageListViewModelFactoryProvider() {
        return this::specialMessageListViewModelFactory;
      }

      private Provider<com.naver.vapp.ui.globaltab.more.store.stick.StickViewModel_AssistedFactory> stickViewModelFactoryProvider() {
        return this::createStickViewModelFactory;
      }


      // The fragments that FragmentsModule and LiveModule put into the fragment map, keyed by class,
      // for the activity's fragment factory.
      private Provider<ProductFragment> productFragmentProvider() {
        return () -> com.naver.vapp.ui.globaltab.more.store.vliveplus.ProductFragment_Factory.newInstance(getNavigator());
      }

      private Provider<LiveSettingFragment> liveSettingFragmentProvider() {
        return () -> {
          LiveSettingFragment instance = com.naver.vapp.ui.live.fragments.LiveSettingFragment_Factory.newInstance(getNavigator());
          com.naver.vapp.ui.live.fragments.LiveSettingFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(DaggerVApplication_HiltComponents_ApplicationC.applicationContextModuleOf(DaggerVApplication_HiltComponents_ApplicationC.this)));
          return instance;
        };
      }

      private Map<Class<? extends Fragment>, Provider<Fragment>> fragmentProviderMap() {
        return (Map) ImmutableMap.builderWithExpectedSize(10)
            .put(com.naver.vapp.ui.channeltab.channelhome.board.BoardFragment.class, lazyBoardFragment())
            .put(com.naver.vapp.ui.channeltab.channelhome.ChannelHomeFragment.class, channelHomeFragmentProvider())
            .put(com.naver.vapp.ui.channeltab.my.ChannelMyFragment.class, getChannelMyFragmentProvider())
            .put(FeedFragment.class, getFeedFragmentProvider())
            .put(SplashFragment.class, lazySplashFragment())
            .put(ProductFragment.class, productFragmentProvider())
            .put(com.naver.vapp.ui.live.fragments.LiveTypeFragment.class, liveTypeFragmentProvider())
            .put(com.naver.vapp.ui.live.fragments.LiveBroadcastFragment.class, getLiveBroadcastFragmentProvider())
            .put(com.naver.vapp.ui.live.fragments.LiveEndFragment.class, getLiveEndFragmentProvider())
            .put(LiveSettingFragment.class, liveSettingFragmentProvider())
            .build();
      }


      @Override
      public dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
        return new ViewCBuilder();
      }

      /** Builds the view component for one view of this activity. */
      public final class ViewCBuilder implements VApplication_HiltComponents.ViewC.Builder {
        private View view;

        private ViewCBuilder() {
        }

        @Override
        public ViewCBuilder view(View view) {
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public VApplication_HiltComponents.ViewC build() {
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewCImpl(view);
        }
      }

      /**
       * The view component: the playback views take the playback fragment's view lifecycle and
       * view model (ViewWithFragmentModule), the activity's playback context and the application's
       * player manager.
       */
      public final class ViewCImpl extends VApplication_HiltComponents.ViewC {
        private final View view;
        private final com.naver.vapp.di.ViewWithFragmentModule viewWithFragmentModule = new com.naver.vapp.di.ViewWithFragmentModule();

        private ViewCImpl(View view) {
          this.view = view;
        }

        private androidx.lifecycle.LifecycleOwner playbackLifecycleOwner() {
          return com.naver.vapp.di.ViewWithFragmentModule_ProvidePlaybackLifecycleFactory.proxyProvidePlaybackLifecycle(viewWithFragmentModule, view);
        }

        private com.naver.vapp.ui.playback.PlaybackViewModel playbackViewModel() {
          return com.naver.vapp.di.ViewWithFragmentModule_ProvidePlaybackViewModelFactory.proxyProvidePlaybackViewModel(viewWithFragmentModule, view);
        }

        private dagger.Lazy<androidx.lifecycle.LifecycleOwner> lazyLifecycleOwner() {
          return DoubleCheck.lazy((Provider<androidx.lifecycle.LifecycleOwner>) this::playbackLifecycleOwner);
        }

        private dagger.Lazy<com.naver.vapp.ui.playback.PlaybackViewModel> lazyPlaybackViewModel() {
          return DoubleCheck.lazy((Provider<com.naver.vapp.ui.playback.PlaybackViewModel>) this::playbackViewModel);
        }

        @Override
        public void inject(com.naver.vapp.ui.playback.widget.AutoPlayVideoView instance) {
          com.naver.vapp.ui.playback.widget.AutoPlayVideoView_MembersInjector.injectPlayerLoader(instance, new com.naver.vapp.base.playback.PlayerLoader(DaggerVApplication_HiltComponents_ApplicationC.playbackApiOf(DaggerVApplication_HiltComponents_ApplicationC.this), DaggerVApplication_HiltComponents_ApplicationC.watchedVideoManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this)));
          com.naver.vapp.ui.playback.widget.AutoPlayVideoView_MembersInjector.injectPlayerManager(instance, DaggerVApplication_HiltComponents_ApplicationC.playerManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this));
        }

        @Override
        public void inject(com.naver.vapp.ui.playback.widget.ContinueOverlayView instance) {
          com.naver.vapp.ui.playback.widget.ContinueOverlayView_MembersInjector.injectLifecycleOwner(instance, lazyLifecycleOwner());
          com.naver.vapp.ui.playback.widget.ContinueOverlayView_MembersInjector.injectPlayerManager(instance, DaggerVApplication_HiltComponents_ApplicationC.playerManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this));
          com.naver.vapp.ui.playback.widget.ContinueOverlayView_MembersInjector.injectPlaybackContext(instance, ActivityCImpl.this.getPlaybackContext());
        }

        @Override
        public void inject(com.naver.vapp.ui.playback.widget.LikeOverlayView instance) {
          com.naver.vapp.ui.playback.widget.LikeOverlayView_MembersInjector.injectLifecycleOwner(instance, lazyLifecycleOwner());
          com.naver.vapp.ui.playback.widget.LikeOverlayView_MembersInjector.injectPlaybackViewModel(instance, lazyPlaybackViewModel());
        }

        @Override
        public void inject(com.naver.vapp.ui.playback.widget.PlaybackActionIconView instance) {
          com.naver.vapp.ui.playback.widget.PlaybackActionIconView_MembersInjector.injectLifecycleOwner(instance, lazyLifecycleOwner());
        }

        @Override
        public void inject(com.naver.vapp.ui.playback.widget.PlaybackImageView instance) {
          com.naver.vapp.ui.playback.widget.PlaybackImageView_MembersInjector.injectPlaybackContext(instance, ActivityCImpl.this.getPlaybackContext());
        }

        @Override
        public void injectPlaybackMenuView(com.naver.vapp.ui.playback.widget.PlaybackMenuView instance) {
          com.naver.vapp.ui.playback.widget.PlaybackMenuView_MembersInjector.injectLifecycleOwner(instance, lazyLifecycleOwner());
        }

        @Override
        public void injectPlaybackOverlayBottomMenu(com.naver.vapp.ui.playback.widget.PlaybackOverlayBottomMenu instance) {
          com.naver.vapp.ui.playback.widget.PlaybackOverlayBottomMenu_MembersInjector.injectLifecycleOwner(instance, lazyLifecycleOwner());
        }

        @Override
        public void injectPlaybackOverlayView(com.naver.vapp.ui.playback.widget.PlaybackOverlayView instance) {
          com.naver.vapp.ui.playback.widget.PlaybackOverlayView_MembersInjector.injectLifecycleOwner(instance, lazyLifecycleOwner());
          com.naver.vapp.ui.playback.widget.PlaybackOverlayView_MembersInjector.injectContinueOverlayViewModel(instance, com.naver.vapp.ui.playback.viewmodel.ContinueOverlayViewModel_Factory.newInstance(ActivityCImpl.this.getPlaybackContext()));
          com.naver.vapp.ui.playback.widget.PlaybackOverlayView_MembersInjector.injectPlayerManager(instance, DaggerVApplication_HiltComponents_ApplicationC.playerManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this));
        }

        @Override
        public void injectPopupPlayerOverlayView(com.naver.vapp.ui.playback.widget.PopupPlayerOverlayView instance) {
          com.naver.vapp.ui.playback.widget.PopupPlayerOverlayView_MembersInjector.injectLifecycleOwner(instance, lazyLifecycleOwner());
          com.naver.vapp.ui.playback.widget.PopupPlayerOverlayView_MembersInjector.injectPlayerManager(instance, DaggerVApplication_HiltComponents_ApplicationC.playerManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this));
        }

        @Override
        public void injectTimeBarLayout(com.naver.vapp.ui.playback.widget.TimeBarLayout instance) {
          com.naver.vapp.ui.playback.widget.TimeBarLayout_MembersInjector.injectLifecycleOwner(instance, lazyLifecycleOwner());
        }

        @Override
        public void inject(com.naver.vapp.ui.playback.widget.VLiveMultiViewLayout instance) {
          com.naver.vapp.ui.playback.widget.VLiveMultiViewLayout_MembersInjector.injectPc(instance, ActivityCImpl.this.getPlaybackContext());
        }

      }

      @Override
      public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder();
      }

      @Override
      public androidx.fragment.app.FragmentFactory fragmentFactory() {
        return com.naver.vapp.di.DaggerFragmentFactory_Factory.newInstance(fragmentProviderMap());
      }

      // Unscoped: each get() builds a new bottom menu for the activity's playback context.
      private Provider<com.naver.vapp.ui.playback.menu.PlaybackBottomMenu> getPlaybackBottomMenuProvider() {
        return this::createPlaybackBottomMenu;
      }

      // Providers for the view model factory map; each get() builds the factory afresh.
      private Provider<BuyCoinViewModel_AssistedFactory> buyCoinViewModelFactoryProvider() {
        return this::buyCoinViewModelFactory;
      }

      private Provider<ChannelLeaveViewModel_AssistedFactory> channelLeaveViewModelFactoryProvider() {
        return this::createChannelLeaveViewModelFactory;
      }

      private Provider<ChatBottomSheetViewModel_AssistedFactory> chatBottomSheetViewModelFactoryProvider() {
        return this::chatBottomSheetViewModelFactory;
      }

      private Provider<DiscoverViewModel_AssistedFactory> discoverViewModelFactoryProvider() {
        return this::createDiscoverFactory;
      }

      private Provider<EventViewModel_AssistedFactory> eventViewModelFactoryProvider() {
        return this::eventViewModelFactory;
      }

      private Provider<MyMomentPageViewModel_AssistedFactory> myMomentPageViewModelFactoryProvider() {
        return this::createMyMomentPageViewModelFactory;
      }

      private Provider<PlaybackLiveChatViewModel_AssistedFactory> playbackLiveChatViewModelFactoryProvider() {
        return this::playbackLiveChatViewModelFactory;
      }

      private Provider<PurchasesFanshipViewModel_AssistedFactory> purchasesFanshipViewModelFactoryProvider() {
        return this::createPurchasesFanshipFactory;
      }

      private Provider<StickDetailViewModel_AssistedFactory> stickDetailViewModelFactoryProvider() {
        return this::createStickDetailFactory;
      }

      private Provider<com.naver.vapp.ui.playback.component.cardboard.CardboardViewModel_AssistedFactory> cardboardViewModelFactoryProvider() {
        return this::cardboardViewModelAssistedFactory;
      }

      private Provider<com.naver.vapp.ui.channeltab.channelhome.chat.ChatMemberViewModel_AssistedFactory> chatMemberViewModelFactoryProvider() {
        return this::chatMemberViewModelFactory;
      }

      private Provider<com.naver.vapp.ui.channeltab.channelhome.chat.ChatNoticeViewModel_AssistedFactory> chatNoticeViewModelFactoryProvider() {
        return this::chatNoticeViewModelFactory;
      }

      private Provider<com.naver.vapp.ui.playback.component.error.ErrorOverlayViewModel_AssistedFactory> errorOverlayViewModelFactoryProvider() {
        return this::createErrorOverlayViewModelFactory;
      }

      private Provider<com.naver.vapp.ui.successive.essential.parent.EssentialParentViewModel_AssistedFactory> essentialParentViewModelFactoryProvider() {
        return this::createEssentialParentViewModelFactory;
      }

      private Provider<com.naver.vapp.ui.playback.widget.PlaybackMenuViewModel_AssistedFactory> playbackMenuViewModelFactoryProvider() {
        return this::getPlaybackMenuViewModelFactory;
      }

      private Provider<com.naver.vapp.ui.playback.component.chat.PlaybackChatViewModel_AssistedFactory> playbackChatViewModelFactoryProvider() {
        return this::createPlaybackChatViewModelFactory;
      }

      private Provider<com.naver.vapp.ui.playback.component.stick.StickListViewModel_AssistedFactory> stickListViewModelFactoryProvider() {
        return this::createStickListViewModelFactory;
      }

      // Factories and repositories that the accessors above ask this activity component for; each
      // call builds a new one from the bindings already held here.
      private com.naver.vapp.ui.playback.widget.PlaybackMenuViewModel_AssistedFactory getPlaybackMenuViewModelFactory() {
        return com.naver.vapp.ui.playback.widget.PlaybackMenuViewModel_AssistedFactory_Factory.newInstance(getPlaybackContextProvider(), DaggerVApplication_HiltComponents_ApplicationC.playerManagerProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      private com.naver.vapp.ui.playback.widget.PlaybackOverlayViewModel_AssistedFactory getPlaybackOverlayViewModelFactory() {
        return com.naver.vapp.ui.playback.widget.PlaybackOverlayViewModel_AssistedFactory_Factory.newInstance(getPlaybackContextProvider(), getTimeBarViewModelProvider(), DaggerVApplication_HiltComponents_ApplicationC.playerManagerProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      private com.naver.vapp.ui.playback.component.error.ErrorOverlayViewModel_AssistedFactory createErrorOverlayViewModelFactory() {
        return com.naver.vapp.ui.playback.component.error.ErrorOverlayViewModel_AssistedFactory_Factory.newInstance(getPlaybackContextProvider(), DaggerVApplication_HiltComponents_ApplicationC.playbackApiProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      private com.naver.vapp.ui.playback.menu.PlaybackBottomMenu createPlaybackBottomMenu() {
        return com.naver.vapp.ui.playback.menu.PlaybackBottomMenu_Factory.newInstance(getPlaybackContext(), DaggerVApplication_HiltComponents_ApplicationC.authorLanguageFilterManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this), DaggerVApplication_HiltComponents_ApplicationC.realLightStickManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this), DaggerVApplication_HiltComponents_ApplicationC.playerManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this), ApplicationContextModule_ProvideContextFactory.provideContext(DaggerVApplication_HiltComponents_ApplicationC.applicationContextModuleOf(DaggerVApplication_HiltComponents_ApplicationC.this)));
      }

      private com.naver.vapp.ui.successive.essential.parent.EssentialParentViewModel_AssistedFactory createEssentialParentViewModelFactory() {
        return com.naver.vapp.ui.successive.essential.parent.EssentialParentViewModel_AssistedFactory_Factory.newInstance(getAgreementRepositoryProvider());
      }

      private com.naver.vapp.ui.channeltab.my.editprofile.ProfileEditViewModel_AssistedFactory profileEditViewModelFactory() {
        return com.naver.vapp.ui.channeltab.my.editprofile.ProfileEditViewModel_AssistedFactory_Factory.newInstance(getProfileEditRepositoryProvider());
      }

      private com.naver.vapp.ui.globaltab.more.store.AgreementRepository agreementRepository() {
        return com.naver.vapp.ui.globaltab.more.store.AgreementRepository_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.rxContentOf(DaggerVApplication_HiltComponents_ApplicationC.this), DaggerVApplication_HiltComponents_ApplicationC.rxUserOf(DaggerVApplication_HiltComponents_ApplicationC.this), getMarketProvider().get());
      }

      private com.naver.vapp.ui.globaltab.more.setting.account.ProfileInfoViewModel_AssistedFactory profileInfoViewModelFactory() {
        return com.naver.vapp.ui.globaltab.more.setting.account.ProfileInfoViewModel_AssistedFactory_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.contextProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      private com.naver.vapp.ui.globaltab.more.setting.push.PushSettingViewModel_AssistedFactory pushSettingViewModelFactory() {
        return com.naver.vapp.ui.globaltab.more.setting.push.PushSettingViewModel_AssistedFactory_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.contextProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this), getNavigatorProvider());
      }

      private com.naver.vapp.ui.globaltab.more.bookmark.repository.BookmarkRepository bookmarkRepository() {
        return com.naver.vapp.ui.globaltab.more.bookmark.repository.BookmarkRepository_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.rxFanshipOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      private com.naver.vapp.ui.live.LiveRepository liveRepository() {
        return com.naver.vapp.ui.live.LiveRepository_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.rxLiveOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      private com.naver.vapp.ui.live.LiveViewModel_AssistedFactory liveViewModelAssistedFactory() {
        return com.naver.vapp.ui.live.LiveViewModel_AssistedFactory_Factory.newInstance(getNavigatorProvider());
      }

      private com.naver.vapp.ui.playback.component.cardboard.CardboardViewModel_AssistedFactory cardboardViewModelAssistedFactory() {
        return com.naver.vapp.ui.playback.component.cardboard.CardboardViewModel_AssistedFactory_Factory.newInstance(getPlaybackContextProvider());
      }

      private com.naver.vapp.ui.channeltab.channelhome.ChannelRepository channelRepository() {
        return com.naver.vapp.ui.channeltab.channelhome.ChannelRepository_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.rxFanshipOf(DaggerVApplication_HiltComponents_ApplicationC.this), DaggerVApplication_HiltComponents_ApplicationC.rxVhsOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      private com.naver.vapp.ui.channeltab.my.specialmessage.SpecialMessageListRepository specialMessageListRepository() {
        return com.naver.vapp.ui.channeltab.my.specialmessage.SpecialMessageListRepository_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.rxFanshipOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      private com.naver.vapp.ui.splash.SplashViewModel_AssistedFactory splashViewModelAssistedFactory() {
        return com.naver.vapp.ui.splash.SplashViewModel_AssistedFactory_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.initManagerProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      private com.naver.vapp.ui.globaltab.more.mymoment.repository.MyMomentRepository myMomentRepository() {
        return com.naver.vapp.ui.globaltab.more.mymoment.repository.MyMomentRepository_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.rxContentCompatOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      private com.naver.vapp.ui.post.starpick.StarEmotionViewModel_AssistedFactory starEmotionViewModelAssistedFactory() {
        return com.naver.vapp.ui.post.starpick.StarEmotionViewModel_AssistedFactory_Factory.newInstance(getPostRepositoryProvider());
      }

      private com.naver.vapp.ui.globaltab.more.watched.MyWatchedViewModel_AssistedFactory myWatchedViewModelAssistedFactory() {
        return com.naver.vapp.ui.globaltab.more.watched.MyWatchedViewModel_AssistedFactory_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.rxContentCompatProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this), DaggerVApplication_HiltComponents_ApplicationC.rxFanshipProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      private com.naver.vapp.ui.playback.component.stick.StickDetailViewModel_AssistedFactory stickDetailViewModelAssistedFactory() {
        return com.naver.vapp.ui.playback.component.stick.StickDetailViewModel_AssistedFactory_Factory.newInstance(getPlaybackContextProvider(), DaggerVApplication_HiltComponents_ApplicationC.playbackApiProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this), DaggerVApplication_HiltComponents_ApplicationC.stickManagerProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      private com.naver.vapp.ui.playback.component.stick.StickListViewModel_AssistedFactory createStickListViewModelFactory() {
        return com.naver.vapp.ui.playback.component.stick.StickListViewModel_AssistedFactory_Factory.newInstance(getPlaybackContextProvider(), DaggerVApplication_HiltComponents_ApplicationC.playbackApiProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      private com.naver.vapp.ui.home.search.channellist.ChannelListRepository createChannelListRepository() {
        return com.naver.vapp.ui.home.search.channellist.ChannelListRepository_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.rxFanshipOf(DaggerVApplication_HiltComponents_ApplicationC.this), DaggerVApplication_HiltComponents_ApplicationC.rxContentOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      private com.naver.vapp.ui.playback.component.chat.PlaybackChatViewModel_AssistedFactory createPlaybackChatViewModelFactory() {
        return com.naver.vapp.ui.playback.component.chat.PlaybackChatViewModel_AssistedFactory_Factory.newInstance(getPlaybackContextProvider());
      }

      private com.naver.vapp.ui.channeltab.channelhome.chat.ChatNoticeViewModel_AssistedFactory chatNoticeViewModelFactory() {
        return com.naver.vapp.ui.channeltab.channelhome.chat.ChatNoticeViewModel_AssistedFactory_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.chatDBManagerProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this), getChannelChatRepositoryProvider(), DaggerVApplication_HiltComponents_ApplicationC.contextProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      private com.naver.vapp.ui.channeltab.channelhome.chat.ChatMemberViewModel_AssistedFactory chatMemberViewModelFactory() {
        return com.naver.vapp.ui.channeltab.channelhome.chat.ChatMemberViewModel_AssistedFactory_Factory.newInstance(getChannelChatRepositoryProvider());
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
        return injectLiveTypeFragment(LiveTypeFragment_Factory.newInstance(getNavigator()));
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
        return StoreFooterViewModel_AssistedFactory_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.contextProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this),
            DaggerVApplication_HiltComponents_ApplicationC.activityManagerProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      public static ConfigurationState configurationStateOf(ActivityCImpl impl) {
        return impl.createConfigurationState();
      }

      public static ProfileInfoViewModel_AssistedFactory profileInfoViewModelFactoryOf(ActivityCImpl impl) {
        return impl.profileInfoViewModelFactory();
      }

      public static BadgeViewModel_AssistedFactory badgeViewModelFactoryOf(ActivityCImpl impl) {
        return impl.getBadgeViewModelFactory();
      }

      private BuyCoinViewModel_AssistedFactory buyCoinViewModelFactory() {
        // Takes the same store repository provider as stickerViewModelFactory(), so both factories
        // resolve the store repository from one binding.
        return BuyCoinViewModel_AssistedFactory_Factory.newInstance(storeRepositoryProvider());
      }

      private ChatBottomSheetViewModel_AssistedFactory chatBottomSheetViewModelFactory() {
        return ChatBottomSheetViewModel_AssistedFactory_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.contextProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this),
            chatBottomMenuProvider());
      }

      private EventViewModel_AssistedFactory eventViewModelFactory() {
        // All three repositories are passed as providers. None of them is built until the view
        // model asks for it.
        return EventViewModel_AssistedFactory_Factory.newInstance(eventRepositoryProvider(), getPostRepositoryProvider(), likeRepositoryProvider());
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
        return PlaybackLiveChatViewModel_AssistedFactory_Factory.newInstance(getPlaybackContextProvider());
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
        return impl.globalStoreViewModelAssistedFactory();
      }

      public static PurchasesFanshipViewModel_AssistedFactory purchasesFanshipViewModelFactoryOf(ActivityCImpl impl) {
        return impl.createPurchasesFanshipFactory();
      }
            private volatile Provider<PlaybackOverlayViewModel_AssistedFactory> playbackOverlayViewModelFactoryProvider;
            private volatile Provider<WritingCommonViewModel_AssistedFactory> writingCommonViewModelFactoryProvider;
            private volatile Provider<ChatMemberViewModel_AssistedFactory> chatMemberViewModelFactoryProvider;
            private volatile Provider<LiveViewModel_AssistedFactory> liveViewModelFactoryProvider;
            private volatile Provider<PushSettingViewModel_AssistedFactory> pushSettingViewModelFactoryProvider;
            private volatile Provider<ChatNoticeViewModel_AssistedFactory> chatNoticeViewModelFactoryProvider;
            private volatile Provider<MomentMoreTailViewModel_AssistedFactory> momentMoreTailViewModelFactoryProvider;
            private volatile Provider<ReminderViewModel_AssistedFactory> reminderViewModelFactoryProvider;
            private volatile Provider<ChatPhotoViewerViewModel_AssistedFactory> chatPhotoViewerViewModelFactoryProvider;

            /**
             * Builds a new RxStore on every call, because nothing is cached. It takes the
             * application Context and the store service that the enclosing application component
             * exposes.
             */
            private RxStore rxStore() {
                // The application context comes from the module held by the outer component,
                // reached through its static accessor because this is a nested inner class.
                return new RxStore(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerVApplication_HiltComponents_ApplicationC.applicationContextModuleOf(DaggerVApplication_HiltComponents_ApplicationC.this)),
                        DaggerVApplication_HiltComponents_ApplicationC.rxContentOf(DaggerVApplication_HiltComponents_ApplicationC.this));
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
                return impl.createLiveHistoryChatRepository();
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
                return new ChannelAboutRepository(DaggerVApplication_HiltComponents_ApplicationC.rxFanshipOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

            /**
             * The factory receives a provider for the repository rather than the repository
             * itself, so the repository is built only when the factory needs it.
             */
            private ChatPhotoViewerViewModel_AssistedFactory chatPhotoViewerViewModelFactory() {
                return ChatPhotoViewerViewModel_AssistedFactory_Factory.newInstance(getChatViewerRepositoryProvider());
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
                        .put("com.naver.vapp.ui.successive.agreement.AgreementViewModel", getAgreementViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.playback.widget.BadgeViewModel", getBadgeViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.channelhome.board.drawer.BoardDrawerViewModel", lazyBoardDrawerFactory())
                        .put("com.naver.vapp.ui.channeltab.channelhome.board.filter.viewmodel.BoardStarFilterViewModel",
                        boardStarFilterViewModelFactoryProvider()).put("com.naver.vapp.ui.channeltab.channelhome.board.BoardViewModel", boardViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.more.bookmark.BookmarkViewModel", bookmarkViewModelFactoryProvider())
                        .put("com.naver.vapp.base.store.buycoin.BuyCoinViewModel", buyCoinViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.playback.component.cardboard.CardboardViewModel", cardboardViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.celebstore.CelebStoreViewModel", celebStoreViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.channelhome.about.ChannelAboutViewModel", getChannelAboutViewModelAssistedFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.channelhome.chat.room.ChannelChatRoomViewModel", getChannelChatRoomViewModelAssistedFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel", channelChatViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.channelhome.ChannelHomeViewModel", getChannelHomeViewModelAssistedFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.channelhome.join.ChannelJoinViewModel", getChannelJoinViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.my.setting.ChannelLeaveViewModel", channelLeaveViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.home.search.channellist.ChannelListViewModel", getChannelListViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.my.setting.ChannelMySettingViewModel", lazyChannelMySettingFactory())
                        .put("com.naver.vapp.ui.channeltab.my.ChannelMyViewModel", channelMyViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.ChannelTabViewModel", channelTabViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.channelhome.chat.ChatBottomSheetViewModel", chatBottomSheetViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.channelhome.chat.ChatMemberViewModel", chatMemberViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.channelhome.chat.ChatNoticeViewModel", chatNoticeViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.channelhome.chat.viewer.ChatPhotoViewerViewModel", chatPhotoViewerViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.channelhome.chat.ChatUploadViewModel", getChatUploadViewModelAssistedFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.my.chemi.ChemiViewModel", chemiViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.post.comment.CommentEditViewModel", getCommentEditViewModelAssistedFactoryProvider())
                        .put("com.naver.vapp.ui.post.comment.CommentListViewModel", getCommentListViewModelAssistedFactoryProvider())
                        .put("com.naver.vapp.ui.post.comment.CommentViewModel", getCommentViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.confirm.ConfirmApplicationViewModel",
                        confirmApplicationViewModelFactoryProvider()).put("com.naver.vapp.ui.playback.viewmodel.ConnectRealLightStickViewModel", getConnectRealLightStickViewModelAssistedFactoryProvider())
                        .put("com.naver.vapp.ui.playback.widget.CountBarViewModel", getCountBarViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.writing.shareoption.country.CountySearchViewModel", getCountySearchViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.delivery.DeliveryCommonViewModel", getDeliveryCommonViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.discover.DiscoverViewModel", discoverViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.playback.component.error.ErrorOverlayViewModel", errorOverlayViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.successive.essential.parent.EssentialParentViewModel", essentialParentViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.successive.essential.EssentialViewModel", essentialViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.post.event.EventViewModel", eventViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.more.store.fanship.FanshipDetailViewModel", fanshipDetailViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.fanshipplus.ticket.FanshipTicketViewModel", fanshipTicketViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.home.FeedLazyRequest", getFeedLazyRequestAssistedFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.feed.FeedViewModel", feedViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.more.following.FollowingViewModel", followingViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.home.GlobalEvent", getGlobalEventAssistedFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.more.store.main.GlobalStoreViewModel", getGlobalStoreViewModelAssistedFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.GlobalTabViewModel", getGlobalTabViewModelAssistedFactoryProvider())
                        .put("com.naver.vapp.ui.home.GlobalViewModel", getGlobalViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.playback.viewmodel.LikeOverlayViewModel", getLikeOverlayViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.live.fragments.LiveBroadcastViewModel", getLiveBroadcastViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.playback.component.liveend.LiveEndOverlayViewModel", getLiveEndOverlayViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.live.fragments.LiveEndViewModel", lazyLiveEndFactory())
                        .put("com.naver.vapp.ui.playback.component.chat.LiveHistoryChatViewModel", lazyLiveHistoryChatFactory())
                        .put("com.naver.vapp.ui.live.fragments.LiveSettingViewModel", liveSettingViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.live.fragments.LiveTypeViewModel", liveTypeViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.live.LiveViewModel", liveViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.playback.component.moment.MomentMoreTailViewModel", getMomentMoreTailViewModelAssistedFactoryProvider())
                        .put("com.naver.vapp.ui.moment.viewmodel.MomentPickedViewModel", getMomentPickedViewModelAssistedFactoryProvider())
                        .put("com.naver.vapp.ui.moment.viewmodel.MomentUploadViewModel", momentUploadViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.more.MoreViewModel", moreViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.more.mycoin.MyCoinViewModel", getMyCoinViewModelAssistedFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.fanshipplus.MyFanshipViewModel", getMyFanshipViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.more.mymoment.MyMomentPageViewModel", myMomentPageViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.more.watched.MyWatchedViewModel", getMyWatchedViewModelAssistedFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.noti.NotiViewModel", getNotiViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.more.notice.NoticeRedDotViewModel", lazyNoticeRedDotFactory())
                        .put("com.naver.vapp.ui.globaltab.more.notice.NoticeViewModel", noticeViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.playback.component.PIPOverlayViewModel", lazyPipOverlayFactory())
                        .put("com.naver.vapp.ui.playback.component.chat.PlaybackChatViewModel", playbackChatViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.playback.viewmodel.PlaybackInfoViewModel", playbackInfoViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.playback.component.livechat.PlaybackLiveChatViewModel", playbackLiveChatViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.playback.widget.PlaybackMenuViewModel", playbackMenuViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.playback.widget.PlaybackOverlayViewModel", playbackOverlayViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.playback.component.PlaybackVideoViewModel", getPlaybackVideoViewModelAssistedFactoryProvider())
                        .put("com.naver.vapp.ui.playback.PlaybackViewModel", getPlaybackViewModelAssistedFactoryProvider())
                        .put("com.naver.vapp.ui.post.base.PostCommentViewModel", postCommentViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.post.common.PostEntryViewModel", postEntryViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.channelhome.board.option.move.PostMoveOptionViewModel", getPostMoveOptionViewModelAssistedFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.schedule.post.PostScheduleViewModel", getPostScheduleViewModelAssistedFactoryProvider())
                        .put("com.naver.vapp.ui.post.base.PostViewModel", getPostViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.writing.service.PostingViewModel", getPostingViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.more.setting.account.PrivacyViewModel", privacyViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.more.store.vliveplus.ProductViewModel", getProductViewModelAssistedFactoryProvider())
                        .put("com.naver.vapp.ui.error.ProfileDeniedViewModel", getProfileDeniedViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.my.editprofile.ProfileEditViewModel", lazyProfileEditFactory())
                        .put("com.naver.vapp.ui.globaltab.more.setting.account.ProfileInfoViewModel", lazyProfileInfoFactory())
                        .put("com.naver.vapp.ui.globaltab.more.purchased.membership.PurchasesFanshipViewModel", purchasesFanshipViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.more.purchased.lightstick.PurchasesLightStickViewModel", purchasesLightStickViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.more.purchased.sticker.PurchasesStickerViewModel", purchasesStickerViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusViewModel", purchasesVlivePlusViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.more.setting.push.PushSettingForChannelViewModel", pushSettingForChannelViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.more.setting.push.PushSettingViewModel", pushSettingViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.schedule.post.ReminderViewModel", reminderViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailViewModel", getScheduleDetailViewModelAssistedFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.schedule.list.ScheduleListViewModel", getScheduleListViewModelAssistedFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.channelhome.search.SearchChannelVideoViewModel", searchChannelVideoViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.home.search.channel.SearchChannelViewModel", searchChannelViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.home.search.result.SearchResultViewModel", getSearchResultViewModelAssistedFactoryProvider())
                        .put("com.naver.vapp.ui.home.search.SearchViewModel", getSearchViewModelAssistedFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.more.setting.SettingsViewModel", getSettingsViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.writing.shareoption.ShareOptionsViewModel", getShareOptionsViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.login.SnsLoginGraphViewModel", getSnsLoginGraphViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.my.specialmessage.SpecialMessageListViewModel", specialMessageListViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.my.specialmessage.end.SpecialMessageViewModel", getSpecialMessageViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.splash.SplashViewModel", lazySplashFactory())
                        .put("com.naver.vapp.ui.post.starpick.StarEmotionViewModel", lazyStarEmotionFactory())
                        .put("com.naver.vapp.ui.playback.component.stick.StickDetailViewModel", stickDetailViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.playback.component.stick.StickListViewModel", stickListViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.more.store.stick.StickViewModel", stickViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.more.store.sticker.download.ui.StickerDownloadViewModel", stickerDownloadViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.globaltab.more.store.sticker.StickerViewModel", stickerViewModelFactoryProvider())
                        .put("com.naver.vapp.base.widget.footer.StoreFooterViewModel", storeFooterViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.home.search.tagend.TagEndViewModel", getTagEndViewModelAssistedFactoryProvider())
                        .put("com.naver.vapp.ui.playback.thumbnailseek.ThumbnailSeekViewModel", getThumbnailSeekViewModelAssistedFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.schedule.post.TimezoneViewModel", getTimezoneViewModelAssistedFactoryProvider())
                        .put("com.naver.vapp.ui.playback.menu.playlist.VideoListViewModel", videoListViewModelFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.WelcomeKitViewModel", getWelcomeKitViewModelAssistedFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.writing.WritingCommonViewModel", getWritingCommonViewModelAssistedFactoryProvider())
                        .put("com.naver.vapp.ui.channeltab.writing.WritingViewModel", getWritingViewModelFactoryProvider()).build();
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
                return ScheduleDetailViewModel_AssistedFactory_Factory.newInstance(getScheduleRepositoryProvider(), channelRepositoryProvider());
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
                return new Market(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerVApplication_HiltComponents_ApplicationC.applicationContextModuleOf(DaggerVApplication_HiltComponents_ApplicationC.this)));
            }

            /**
             * Creates a new PlaybackRepository on every call, sharing the application-level
             * ApiService.
             */
            private PlaybackRepository playbackRepository() {
                return new PlaybackRepository(DaggerVApplication_HiltComponents_ApplicationC.rxFanshipOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }
            private volatile Provider<PlaybackVideoViewModel_AssistedFactory> playbackVideoViewModelAssistedFactoryProvider;
            private volatile Provider<ThumbnailSeekViewModel_AssistedFactory> thumbnailSeekViewModelAssistedFactoryProvider;
            private volatile Provider<TimezoneViewModel_AssistedFactory> timezoneViewModelAssistedFactoryProvider;
            private volatile Provider<CardboardViewModel_AssistedFactory> cardboardViewModelAssistedFactoryProvider;
            private volatile Provider<PlaybackViewModel_AssistedFactory> playbackViewModelAssistedFactoryProvider;
            private volatile Provider<ChannelAboutViewModel_AssistedFactory> channelAboutViewModelAssistedFactoryProvider;
            private volatile Provider<FeedLazyRequest_AssistedFactory> feedLazyRequestAssistedFactoryProvider;
            private volatile Provider<ChannelChatRoomViewModel_AssistedFactory> channelChatRoomViewModelAssistedFactoryProvider;
            private volatile Provider<MomentMoreTailViewModel_AssistedFactory> momentMoreTailViewModelAssistedFactoryProvider;
            /**
             * Starts as the sentinel like the application-level fields. getPlaybackContext() is
             * what turns it into a value, and the shown code never assigns it directly.
             */
            private volatile Object playbackContext = new MemoizedSentinel();

            @Override
            public PlaybackContext getPlaybackContext() {
              Object local = this.playbackContext;
              if (local instanceof MemoizedSentinel) {
                synchronized (local) {
                  local = this.playbackContext;
                  if (local instanceof MemoizedSentinel) {
                    local = com.naver.vapp.ui.playback.PlaybackContext_Factory.newInstance();
                    this.playbackContext = DoubleCheck.reentrantCheck(this.playbackContext, local);
                  }
                }
              }
              return (PlaybackContext) local;
            }

            private Provider<PlaybackContext> getPlaybackContextProvider() {
              Provider<PlaybackContext> local = this.playbackContextProvider;
              if (local == null) {
                local = new SwitchingProvider<>(192);
                this.playbackContextProvider = local;
              }
              return local;
            }

            // Each provider getter creates its SwitchingProvider on first use and caches it.
            private Provider<ScheduleDetailViewModel_AssistedFactory> getScheduleDetailViewModelAssistedFactoryProvider() {
                // The volatile field is read once into a local, so the common cached path costs a
                // single volatile read and returns the value that was checked.
                Provider provider = this.scheduleDetailViewModelAssistedFactoryProvider;
                // There is no lock around the check and the store. Two threads that both see null
                // can each build a provider, and the later store wins.
                if (provider == null) {
                    // The integer tells SwitchingProvider which binding to produce. Every getter
                    // shown uses its own number, so a copied getter must not reuse another
                    // getter's value.
                    provider = new SwitchingProvider<>(152);
                    // The local is stored before it is returned, so later calls on this component
                    // get the same provider instance.
                    this.scheduleDetailViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            private Provider<TagEndViewModel_AssistedFactory> getTagEndViewModelAssistedFactoryProvider() {
                Provider provider = tagEndViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(175);
                    tagEndViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            /**
             * Static accessor that takes the component explicitly, so code outside this class can
             * reach the private instance method. It adds no caching of its own.
             */
            public static LiveRepository liveRepositoryOf(ActivityCImpl impl) {
                return impl.liveRepository();
            }

            public static ScheduleDetailViewModel_AssistedFactory scheduleDetailViewModelAssistedFactoryOf(ActivityCImpl impl) {
                return impl.scheduleDetailViewModelFactory();
            }

            public static BuyCoinViewModel_AssistedFactory buyCoinViewModelAssistedFactoryOf(ActivityCImpl impl) {
                return impl.buyCoinViewModelFactory();
            }

            /**
             * The factory receives a Provider rather than a repository. The repository is only
             * built when the factory asks the provider for it, and not when the factory itself is
             * created.
             */
            private ChannelAboutViewModel_AssistedFactory channelAboutViewModelAssistedFactory() {
                return ChannelAboutViewModel_AssistedFactory_Factory.newInstance(channelAboutRepositoryProvider());
            }

            private ChatUploadViewModel_AssistedFactory chatUploadViewModelAssistedFactory() {
                // The upload manager provider comes from the application component through its
                // static accessor, so it is shared across activities. The upload repository
                // provider is cached per activity.
                return ChatUploadViewModel_AssistedFactory_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.contextProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this),
                        uploadRepositoryProvider());
            }

            private FeedFragment feedFragment() {
                // Constructor injection runs first and member injection second. The fragment is
                // not complete until injectFeedFragment returns.
                return injectFeedFragment(FeedFragment_Factory.newInstance(getNavigator()));
            }

            private Provider<Market> getMarketProvider() {
                Provider provider = this.marketProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(107);
                    this.marketProvider = provider;
                }
                return provider;
            }

            private Provider<PlaybackRepository> getPlaybackRepositoryProvider() {
                Provider provider = this.playbackRepositoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(119);
                    this.playbackRepositoryProvider = provider;
                }
                return provider;
            }

            /**
             * Each call returns a new factory. Only the repository provider inside it is cached on
             * this component.
             */
            private ScheduleListViewModel_AssistedFactory scheduleListViewModelAssistedFactory() {
                return ScheduleListViewModel_AssistedFactory_Factory.newInstance(getScheduleRepositoryProvider());
            }

            /**
             * Thumbnail seek, moment tail, moment picked, playback video and playback view-model
             * factories all take the same playback context provider. Because that provider comes
             * from this component, they all read one activity-wide playback context.
             */
            private ThumbnailSeekViewModel_AssistedFactory thumbnailSeekViewModelAssistedFactory() {
                return ThumbnailSeekViewModel_AssistedFactory_Factory.newInstance(getPlaybackContextProvider());
            }

            public static LiveTypeViewModel_AssistedFactory liveTypeViewModelAssistedFactoryOf(ActivityCImpl impl) {
                return impl.liveTypeViewModelAssistedFactory();
            }

            public static ScheduleListViewModel_AssistedFactory scheduleListViewModelAssistedFactoryOf(ActivityCImpl impl) {
                return impl.scheduleListViewModelAssistedFactory();
            }

            public static StoreRepository storeRepositoryOf(ActivityCImpl impl) {
                return impl.storeRepository();
            }

            private Provider<ChannelAboutViewModel_AssistedFactory> getChannelAboutViewModelAssistedFactoryProvider() {
                Provider provider = channelAboutViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(26);
                    channelAboutViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            private Provider<ChatUploadViewModel_AssistedFactory> getChatUploadViewModelAssistedFactoryProvider() {
                Provider provider = this.chatUploadViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(51);
                    this.chatUploadViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            private Provider<FeedFragment> getFeedFragmentProvider() {
                Provider provider = this.feedFragmentProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(1);
                    this.feedFragmentProvider = provider;
                }
                return provider;
            }

            private MomentMoreTailViewModel_AssistedFactory momentMoreTailViewModelAssistedFactory() {
                return MomentMoreTailViewModel_AssistedFactory_Factory.newInstance(getPlaybackContextProvider());
            }

            private PlaybackVideoViewModel_AssistedFactory playbackVideoViewModelAssistedFactory() {
                return PlaybackVideoViewModel_AssistedFactory_Factory.newInstance(getPlaybackContextProvider());
            }

            private Provider<ScheduleListViewModel_AssistedFactory> getScheduleListViewModelAssistedFactoryProvider() {
                Provider provider = this.scheduleListViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(153);
                    this.scheduleListViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            private Provider<ThumbnailSeekViewModel_AssistedFactory> getThumbnailSeekViewModelAssistedFactoryProvider() {
                Provider provider = thumbnailSeekViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(177);
                    thumbnailSeekViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            public static LiveViewModel_AssistedFactory liveViewModelAssistedFactoryOf(ActivityCImpl impl) {
                return impl.liveViewModelAssistedFactory();
            }

            public static SearchChannelVideoViewModel_AssistedFactory searchChannelVideoViewModelAssistedFactoryOf(ActivityCImpl impl) {
                return impl.searchChannelVideoViewModelFactory();
            }

            public static CardboardViewModel_AssistedFactory cardboardViewModelAssistedFactoryOf(ActivityCImpl impl) {
                return impl.cardboardViewModelAssistedFactory();
            }

            /**
             * Each call builds a new repository. The API service and the chat API come from the
             * application component, and the context is the application context, not the activity.
             */
            private ChannelChatRepository channelChatRepository() {
                return new ChannelChatRepository(DaggerVApplication_HiltComponents_ApplicationC.rxFanshipOf(DaggerVApplication_HiltComponents_ApplicationC.this),
                        DaggerVApplication_HiltComponents_ApplicationC.rxCommentOf(DaggerVApplication_HiltComponents_ApplicationC.this),
                        ApplicationContextModule_ProvideContextFactory.provideContext(DaggerVApplication_HiltComponents_ApplicationC.applicationContextModuleOf(DaggerVApplication_HiltComponents_ApplicationC.this)));
            }

            /**
             * Gets the application context and not the activity context, so the repository never
             * holds on to the activity.
             */
            private ChatViewerRepository chatViewerRepository() {
                return new ChatViewerRepository(DaggerVApplication_HiltComponents_ApplicationC.rxFanshipOf(DaggerVApplication_HiltComponents_ApplicationC.this),
                        ApplicationContextModule_ProvideContextFactory.provideContext(DaggerVApplication_HiltComponents_ApplicationC.applicationContextModuleOf(DaggerVApplication_HiltComponents_ApplicationC.this)));
            }

            private Provider<FeedLazyRequest_AssistedFactory> getFeedLazyRequestAssistedFactoryProvider() {
                Provider provider = feedLazyRequestAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(79);
                    feedLazyRequestAssistedFactoryProvider = provider;
                }
                return provider;
            }

            private Provider<MomentMoreTailViewModel_AssistedFactory> getMomentMoreTailViewModelAssistedFactoryProvider() {
                Provider provider = this.momentMoreTailViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(100);
                    this.momentMoreTailViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            private Provider<PlaybackVideoViewModel_AssistedFactory> getPlaybackVideoViewModelAssistedFactoryProvider() {
                Provider provider = playbackVideoViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(125);
                    playbackVideoViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            /**
             * There is no caching here. Callers that need one shared instance must go through
             * getScheduleRepositoryProvider(), and whether that provider caches depends on
             * SwitchingProvider.
             */
            private ScheduleRepository scheduleRepository() {
                return new ScheduleRepository(DaggerVApplication_HiltComponents_ApplicationC.rxFanshipOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

            /**
             * Takes the resolved playback context directly, not a Provider. The context is
             * therefore fixed for this view model from the moment it is constructed.
             */
            private TimeBarViewModel timeBarViewModel() {
                return new TimeBarViewModel(getPlaybackContext());
            }

            public static MomentMoreTailViewModel_AssistedFactory momentMoreTailViewModelAssistedFactoryOf(ActivityCImpl impl) {
                return impl.momentMoreTailViewModelAssistedFactory();
            }

            public static SearchChannelVideoRepository searchChannelVideoRepositoryOf(ActivityCImpl impl) {
                return impl.searchChannelVideoRepository();
            }

            public static CelebStoreViewModel_AssistedFactory celebStoreViewModelAssistedFactoryOf(ActivityCImpl impl) {
                return impl.celebStoreViewModelAssistedFactory();
            }

            private Provider<ChannelChatRepository> getChannelChatRepositoryProvider() {
                Provider provider = channelChatRepositoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(31);
                    channelChatRepositoryProvider = provider;
                }
                return provider;
            }

            private Provider<ChatViewerRepository> getChatViewerRepositoryProvider() {
                Provider provider = this.chatViewerRepositoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(50);
                    this.chatViewerRepositoryProvider = provider;
                }
                return provider;
            }

            /**
             * Both arguments come from the application component, so every FeedRepository built
             * here shares the same user manager and API service.
             */
            private FeedRepository feedRepository() {
                return new FeedRepository(DaggerVApplication_HiltComponents_ApplicationC.rxContentOf(DaggerVApplication_HiltComponents_ApplicationC.this),
                        DaggerVApplication_HiltComponents_ApplicationC.rxFanshipOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

            private MomentPickedViewModel_AssistedFactory momentPickedViewModelAssistedFactory() {
                return MomentPickedViewModel_AssistedFactory_Factory.newInstance(getPlaybackContextProvider());
            }

            /**
             * Arguments are passed in constructor order. The playback data source and settings are
             * application-wide, while the context, bottom menu and event providers are per
             * activity.
             */
            private PlaybackViewModel_AssistedFactory playbackViewModelAssistedFactory() {
                return PlaybackViewModel_AssistedFactory_Factory.newInstance(getPlaybackContextProvider(),
                        DaggerVApplication_HiltComponents_ApplicationC.authorLanguageFilterManagerProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this),
                        DaggerVApplication_HiltComponents_ApplicationC.playerManagerProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this),
                        getPlaybackBottomMenuProvider(), playbackEventProvider());
            }

            private Provider<ScheduleRepository> getScheduleRepositoryProvider() {
                Provider provider = scheduleRepositoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(133);
                    scheduleRepositoryProvider = provider;
                }
                return provider;
            }

            private Provider<TimeBarViewModel> getTimeBarViewModelProvider() {
                Provider provider = this.timeBarViewModelProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(124);
                    this.timeBarViewModelProvider = provider;
                }
                return provider;
            }

            public static MomentPickedViewModel_AssistedFactory momentPickedViewModelAssistedFactoryOf(ActivityCImpl impl) {
                return impl.momentPickedViewModelAssistedFactory();
            }

            public static SearchChannelViewModel_AssistedFactory searchChannelViewModelAssistedFactoryOf(ActivityCImpl impl) {
                return impl.searchChannelViewModelFactory();
            }

            public static ChannelAboutViewModel_AssistedFactory channelAboutViewModelAssistedFactoryOf(ActivityCImpl impl) {
                return impl.channelAboutViewModelAssistedFactory();
            }

            /**
             * Takes the channel home and live setting repository providers, and does not take a
             * channel chat repository.
             */
            private ChannelChatRoomViewModel_AssistedFactory channelChatRoomViewModelAssistedFactory() {
                return ChannelChatRoomViewModel_AssistedFactory_Factory.newInstance(getChannelHomeRepositoryProvider(), liveSettingRepositoryProvider());
            }

            private ChemiRepository chemiRepository() {
                return new ChemiRepository(DaggerVApplication_HiltComponents_ApplicationC.rxFanshipOf(DaggerVApplication_HiltComponents_ApplicationC.this),
                        DaggerVApplication_HiltComponents_ApplicationC.rxContentOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

            private Provider<FeedRepository> getFeedRepositoryProvider() {
                Provider provider = feedRepositoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(81);
                    feedRepositoryProvider = provider;
                }
                return provider;
            }

            private Provider<MomentPickedViewModel_AssistedFactory> getMomentPickedViewModelAssistedFactoryProvider() {
                Provider provider = this.momentPickedViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(101);
                    this.momentPickedViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            private Provider<PlaybackViewModel_AssistedFactory> getPlaybackViewModelAssistedFactoryProvider() {
                Provider provider = playbackViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(126);
                    playbackViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            private SearchChannelVideoRepository searchChannelVideoRepository() {
                return new SearchChannelVideoRepository(DaggerVApplication_HiltComponents_ApplicationC.rxFanshipOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

            private Provider<TimezoneViewModel_AssistedFactory> getTimezoneViewModelAssistedFactoryProvider() {
                Provider provider = timezoneViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(178);
                    timezoneViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            public static MomentUploadViewModel_AssistedFactory momentUploadViewModelAssistedFactoryOf(ActivityCImpl impl) {
                return impl.momentUploadViewModelAssistedFactory();
            }

            public static SearchRepository searchRepositoryOf(ActivityCImpl impl) {
                return impl.searchRepository();
            }

            public static ChannelAboutRepository channelAboutRepositoryOf(ActivityCImpl impl) {
                return impl.channelAboutRepository();
            }

            private Provider<ChannelChatRoomViewModel_AssistedFactory> getChannelChatRoomViewModelAssistedFactoryProvider() {
                Provider provider = channelChatRoomViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(28);
                    channelChatRoomViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            private Provider<ChemiRepository> getChemiRepositoryProvider() {
                Provider provider = this.chemiRepositoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(54);
                    this.chemiRepositoryProvider = provider;
                }
                return provider;
            }

            /**
             * The feed event bus is memoized at application level, so all feed view-model
             * factories across activities publish to one bus. The repository provider is cached
             * per activity.
             */
            private FeedViewModel_AssistedFactory feedViewModelAssistedFactory() {
                return FeedViewModel_AssistedFactory_Factory.newInstance(getFeedRepositoryProvider(),
                        DaggerVApplication_HiltComponents_ApplicationC.noticesDBManagerProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

            /**
             * The only dependency is the application-level moment uploader, so uploads started
             * from different activities go to the same uploader.
             */
            private MomentUploadViewModel_AssistedFactory momentUploadViewModelAssistedFactory() {
                return MomentUploadViewModel_AssistedFactory_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.rxContentProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

      private volatile Provider<PostEntryViewModel_AssistedFactory> postEntryViewModelFactoryProvider;

      private volatile Provider<FeedViewModel_AssistedFactory> feedViewModelFactoryProvider;

      private volatile Provider<ChannelChatViewModel_AssistedFactory> channelChatViewModelFactoryProvider;

      private volatile Provider<FollowingViewModel_AssistedFactory> followingViewModelFactoryProvider;

      private volatile Provider<MomentUploadViewModel_AssistedFactory> momentUploadViewModelFactoryProvider;

      private volatile Provider<MoreViewModel_AssistedFactory> moreViewModelFactoryProvider;

      private volatile Provider<SearchChannelVideoViewModel_AssistedFactory> searchChannelVideoViewModelFactoryProvider;

      private volatile Provider<ChemiViewModel_AssistedFactory> chemiViewModelFactoryProvider;

      private volatile Provider<SearchChannelViewModel_AssistedFactory> searchChannelViewModelFactoryProvider;

      private volatile Provider<MyCoinViewModel_AssistedFactory> myCoinViewModelFactoryProvider;

      private volatile Provider<SearchResultViewModel_AssistedFactory> searchResultViewModelFactoryProvider;

      private volatile Provider<CommentEditViewModel_AssistedFactory> commentEditViewModelFactoryProvider;

      private volatile Provider<SearchViewModel_AssistedFactory> searchViewModelFactoryProvider;

      private volatile Provider<MyFanshipViewModel_AssistedFactory> myFanshipViewModelFactoryProvider;

      private volatile Provider<SettingsViewModel_AssistedFactory> settingsViewModelFactoryProvider;

      private volatile Provider<CommentListViewModel_AssistedFactory> commentListViewModelFactoryProvider;

      private volatile Provider<ShareOptionsViewModel_AssistedFactory> shareOptionsViewModelFactoryProvider;

      private volatile Provider<MyMomentPageViewModel_AssistedFactory> myMomentPageViewModelFactoryProvider;

      private volatile Provider<SnsLoginGraphViewModel_AssistedFactory> snsLoginGraphViewModelFactoryProvider;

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
        return new UploadRepository(DaggerVApplication_HiltComponents_ApplicationC.rxUploadOf(DaggerVApplication_HiltComponents_ApplicationC.this),
            DaggerVApplication_HiltComponents_ApplicationC.rxFanshipOf(DaggerVApplication_HiltComponents_ApplicationC.this));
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
        return impl.searchResultViewModelAssistedFactory();
      }

      public static ChannelChatRoomViewModel_AssistedFactory channelChatRoomViewModelFactoryOf(ActivityCImpl impl) {
        return impl.channelChatRoomViewModelAssistedFactory();
      }

      private ChannelChatViewModel_AssistedFactory channelChatViewModelFactory() {
        // The factory receives the chat repository as a Provider rather than an instance, so the
        // repository is built only when the factory asks for it. Chat API and chat manager are
        // passed from the application component.
        return ChannelChatViewModel_AssistedFactory_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.contextProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this),
            DaggerVApplication_HiltComponents_ApplicationC.chatDBManagerProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this),
            getChannelChatRepositoryProvider());
      }

      private ChemiViewModel_AssistedFactory chemiViewModelFactory() {
        // Passing a provider means the chemi repository is built lazily, possibly once per get()
        // if that binding is unscoped.
        return ChemiViewModel_AssistedFactory_Factory.newInstance(getChemiRepositoryProvider());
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
        return new PostEntryRepository(DaggerVApplication_HiltComponents_ApplicationC.rxFanshipOf(DaggerVApplication_HiltComponents_ApplicationC.this));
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
        return impl.searchViewModelAssistedFactory();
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
        return new FollowingRepository(DaggerVApplication_HiltComponents_ApplicationC.rxFanshipOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      private MoreRepository moreRepository() {
        // The application Context is created from ApplicationContextModule on each call, not taken
        // from a cached provider. The MoreRepository also receives the more API and the more
        // preferences from the outer component.
        return new MoreRepository(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerVApplication_HiltComponents_ApplicationC.applicationContextModuleOf(DaggerVApplication_HiltComponents_ApplicationC.this)),
            DaggerVApplication_HiltComponents_ApplicationC.rxUserOf(DaggerVApplication_HiltComponents_ApplicationC.this),
            DaggerVApplication_HiltComponents_ApplicationC.rxContentCompatOf(DaggerVApplication_HiltComponents_ApplicationC.this));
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
        return VideoListViewModel_AssistedFactory_Factory.newInstance(getPlaybackContextProvider(),
            DaggerVApplication_HiltComponents_ApplicationC.playerManagerProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this),
            playbackEventProvider(), getPlaybackRepositoryProvider());
      }

      public static ChatBottomMenu chatBottomMenuOf(ActivityCImpl impl) {
        return impl.chatBottomMenu();
      }

      public static MyCoinViewModel_AssistedFactory myCoinViewModelFactoryOf(ActivityCImpl impl) {
        return impl.myCoinViewModelAssistedFactory();
      }

      public static SettingsViewModel_AssistedFactory settingsViewModelFactoryOf(ActivityCImpl impl) {
        return impl.createSettingsViewModelFactory();
      }

      public static ChannelChatViewModel_AssistedFactory channelChatViewModelFactoryOf(ActivityCImpl impl) {
        return impl.channelChatViewModelFactory();
      }

      private ChannelHomeFragment channelHomeFragment() {
        // The fragment is built with the navigator through its constructor, and a new fragment
        // comes with each call. Callers that need one shared instance have to keep the one they
        // receive.
        return new ChannelHomeFragment(getNavigator());
      }

      private CommentEditRepository commentEditRepository() {
        return new CommentEditRepository(DaggerVApplication_HiltComponents_ApplicationC.rxFanshipOf(DaggerVApplication_HiltComponents_ApplicationC.this));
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
        return SearchChannelViewModel_AssistedFactory_Factory.newInstance(getSearchRepositoryProvider());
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
        return MoreViewModel_AssistedFactory_Factory.newInstance(getNavigatorProvider(), moreRepositoryProvider());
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
        return new WelcomeKitRepository(DaggerVApplication_HiltComponents_ApplicationC.rxContentOf(DaggerVApplication_HiltComponents_ApplicationC.this));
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
        return impl.channelHomeViewModelAssistedFactory();
      }

      private ChannelHomeRepository channelHomeRepository() {
        return new ChannelHomeRepository(DaggerVApplication_HiltComponents_ApplicationC.rxFanshipOf(DaggerVApplication_HiltComponents_ApplicationC.this));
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
        return new SearchRepository(DaggerVApplication_HiltComponents_ApplicationC.rxFanshipOf(DaggerVApplication_HiltComponents_ApplicationC.this));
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
            private volatile Provider<CelebStoreViewModel_AssistedFactory> celebStoreViewModelAssistedFactoryProvider;
            private volatile Provider<WelcomeKitViewModel_AssistedFactory> welcomeKitViewModelAssistedFactoryProvider;
            private volatile Provider<WritingCommonViewModel_AssistedFactory> writingCommonViewModelAssistedFactoryProvider;
            private volatile Provider<PostMoveOptionViewModel_AssistedFactory> postMoveOptionViewModelAssistedFactoryProvider;
            private volatile Provider<PostScheduleViewModel_AssistedFactory> postScheduleViewModelAssistedFactoryProvider;
            private volatile Provider<ChannelHomeViewModel_AssistedFactory> channelHomeViewModelAssistedFactoryProvider;
            private volatile Provider<GlobalEvent_AssistedFactory> globalEventAssistedFactoryProvider;
            private volatile Provider<GlobalStoreViewModel_AssistedFactory> globalStoreViewModelAssistedFactoryProvider;
            private volatile Provider<GlobalTabViewModel_AssistedFactory> globalTabViewModelAssistedFactoryProvider;
            /**
             * Activity-scoped lazy slots that follow the same sentinel rule as the
             * application-level ones: the sentinel means "not computed yet", so a stored value is
             * returned as-is, even when it is null.
             */
            private volatile Object firstActivityLazyInstance = new MemoizedSentinel();
            private volatile Object secondActivityLazyInstance = new MemoizedSentinel();

            /**
             * Static access methods such as this one let code outside the class reach the private
             * factory methods; they only pass the call through to impl and add no caching.
             */
            public static ChatPhotoViewerViewModel_AssistedFactory accessChatPhotoViewerViewModelAssistedFactory(ActivityCImpl impl) {
                return impl.chatPhotoViewerViewModelFactory();
            }

            public static MyFanshipViewModel_AssistedFactory accessMyFanshipViewModelAssistedFactory(ActivityCImpl impl) {
                return impl.createMyFanshipViewModelFactory();
            }

            public static SpecialMessageViewModel_AssistedFactory accessSpecialMessageViewModelAssistedFactory(ActivityCImpl impl) {
                return impl.getSpecialMessageViewModelFactory();
            }

            public static ChannelJoinViewModel_AssistedFactory accessChannelJoinViewModelAssistedFactory(ActivityCImpl impl) {
                return impl.createChannelJoinViewModelFactory();
            }

            // Provider getters below create their SwitchingProvider lazily on first use.
            private Provider<ChannelHomeRepository> getChannelHomeRepositoryProvider() {
                // The field is read once into a local, so the null check and the return see the
                // same reference even if another thread writes the field in between.
                Provider<ChannelHomeRepository> provider = channelHomeRepositoryProvider;
                if (provider == null) {
                    // The integer picks which binding this SwitchingProvider builds; it has to
                    // match the case of the same number inside SwitchingProvider, so renumbering
                    // one side without the other would make it return the wrong type.
                    provider = new SwitchingProvider<>(29);
                    // Two threads can both see null and each create a provider; the last write
                    // wins, and both providers are equal in what they do, so the race only costs
                    // an extra allocation.
                    channelHomeRepositoryProvider = provider;
                }
                return provider;
            }

            private Provider<CommentEditViewModel_AssistedFactory> getCommentEditViewModelAssistedFactoryProvider() {
                Provider<CommentEditViewModel_AssistedFactory> provider = this.commentEditViewModelAssistedFactoryProvider;
                if (provider == null) {
                    // The index differs for each binding; reusing one index for two getters would
                    // make both return the same kind of object.
                    provider = new SwitchingProvider<>(55);
                    this.commentEditViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            /**
             * This builds a new factory on each call rather than caching one, so callers that need
             * one shared instance must keep their own reference.
             */
            private GlobalEvent_AssistedFactory globalEventAssistedFactory() {
                // It passes the provider, not a built value, so the configuration state is only
                // created when the factory actually asks for it.
                return GlobalEvent_AssistedFactory_Factory.newInstance(getConfigurationStateProvider());
            }

            private MyCoinRepository myCoinRepository() {
                // The outer-class qualifier is needed because this method runs inside the inner
                // activity component but reads a binding that belongs to the application
                // component.
                return new MyCoinRepository(DaggerVApplication_HiltComponents_ApplicationC.rxContentOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

            private Provider<PostMoveOptionViewModel_AssistedFactory> getPostMoveOptionViewModelAssistedFactoryProvider() {
                Provider<PostMoveOptionViewModel_AssistedFactory> provider = postMoveOptionViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(131);
                    postMoveOptionViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            private Provider<SearchRepository> getSearchRepositoryProvider() {
                Provider<SearchRepository> provider = this.searchRepositoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(157);
                    this.searchRepositoryProvider = provider;
                }
                return provider;
            }

            private WelcomeKitViewModel_AssistedFactory welcomeKitViewModelAssistedFactory() {
                // The repository provider is handed over unresolved, which puts off building the
                // repository until the view model needs it.
                return WelcomeKitViewModel_AssistedFactory_Factory.newInstance(welcomeKitRepositoryProvider());
            }

            /**
             * Like the other access methods, this builds the object fresh through impl and caches
             * nothing of its own.
             */
            public static ChatViewerRepository accessChatViewerRepository(ActivityCImpl impl) {
                return impl.chatViewerRepository();
            }

            public static MyFanshipRepository accessMyFanshipRepository(ActivityCImpl impl) {
                return impl.myFanshipRepository();
            }

            public static SpecialMessageRepository accessSpecialMessageRepository(ActivityCImpl impl) {
                return impl.specialMessageRepository();
            }

            public static ChannelJoinRepository accessChannelJoinRepository(ActivityCImpl impl) {
                return impl.channelJoinRepository();
            }

            private ChannelHomeViewModel_AssistedFactory channelHomeViewModelAssistedFactory() {
                // Both dependencies arrive as providers, so making this factory does not yet
                // create either repository.
                return ChannelHomeViewModel_AssistedFactory_Factory.newInstance(getChannelHomeRepositoryProvider(), liveSettingRepositoryProvider());
            }

            private CommentListViewModel_AssistedFactory commentListViewModelAssistedFactory() {
                // The comment repository provider is resolved lazily through its getter, so making
                // this factory does not reach the network layer.
                return CommentListViewModel_AssistedFactory_Factory.newInstance(getCommentRepositoryProvider());
            }

            private Provider<GlobalEvent_AssistedFactory> getGlobalEventAssistedFactoryProvider() {
                Provider<GlobalEvent_AssistedFactory> provider = globalEventAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(84);
                    globalEventAssistedFactoryProvider = provider;
                }
                return provider;
            }

            private Provider<MyCoinRepository> getMyCoinRepositoryProvider() {
                Provider<MyCoinRepository> provider = this.myCoinRepositoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(106);
                    this.myCoinRepositoryProvider = provider;
                }
                return provider;
            }

            private PostRepository postRepository() {
                // Each call makes a new PostRepository with no caching here; any scoping is up to
                // the SwitchingProvider case numbered 75.
                return new PostRepository(DaggerVApplication_HiltComponents_ApplicationC.rxFanshipOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

            private SearchResultViewModel_AssistedFactory searchResultViewModelAssistedFactory() {
                // Search results and search share one search repository provider through
                // getSearchRepositoryProvider, so both factories use the same provider instance
                // once it has been created.
                return SearchResultViewModel_AssistedFactory_Factory.newInstance(getSearchRepositoryProvider());
            }

            private Provider<WelcomeKitViewModel_AssistedFactory> getWelcomeKitViewModelAssistedFactoryProvider() {
                Provider<WelcomeKitViewModel_AssistedFactory> provider = welcomeKitViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(180);
                    welcomeKitViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            public static ChatUploadViewModel_AssistedFactory accessChatUploadViewModelAssistedFactory(ActivityCImpl impl) {
                return impl.chatUploadViewModelAssistedFactory();
            }

            public static MyMomentPageViewModel_AssistedFactory accessMyMomentPageViewModelAssistedFactory(ActivityCImpl impl) {
                return impl.createMyMomentPageViewModelFactory();
            }

            public static SplashViewModel_AssistedFactory accessSplashViewModelAssistedFactory(ActivityCImpl impl) {
                return impl.splashViewModelAssistedFactory();
            }

            public static ChannelLeaveViewModel_AssistedFactory accessChannelLeaveViewModelAssistedFactory(ActivityCImpl impl) {
                return impl.createChannelLeaveViewModelFactory();
            }

            private Provider<ChannelHomeViewModel_AssistedFactory> getChannelHomeViewModelAssistedFactoryProvider() {
                Provider<ChannelHomeViewModel_AssistedFactory> provider = channelHomeViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(32);
                    channelHomeViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            private Provider<CommentListViewModel_AssistedFactory> getCommentListViewModelAssistedFactoryProvider() {
                Provider<CommentListViewModel_AssistedFactory> provider = this.commentListViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(57);
                    this.commentListViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            private GlobalStoreViewModel_AssistedFactory globalStoreViewModelAssistedFactory() {
                // Only the store repository provider is passed in; nothing is built until the
                // factory is used.
                return GlobalStoreViewModel_AssistedFactory_Factory.newInstance(storeRepositoryProvider());
            }

            private MyCoinViewModel_AssistedFactory myCoinViewModelAssistedFactory() {
                // The first argument is read straight from the application component, while the
                // other two stay lazy providers; that asymmetry decides which dependency gets
                // built as soon as the factory is made.
                return MyCoinViewModel_AssistedFactory_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.contextProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this),
                        getMyCoinRepositoryProvider(), getMarketProvider());
            }

            private Provider<PostRepository> getPostRepositoryProvider() {
                Provider<PostRepository> provider = postRepositoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(75);
                    postRepositoryProvider = provider;
                }
                return provider;
            }

            private Provider<SearchResultViewModel_AssistedFactory> getSearchResultViewModelAssistedFactoryProvider() {
                Provider<SearchResultViewModel_AssistedFactory> provider = this.searchResultViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(158);
                    this.searchResultViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            private Provider<WritingCommonViewModel_AssistedFactory> getWritingCommonViewModelAssistedFactoryProvider() {
                Provider<WritingCommonViewModel_AssistedFactory> provider = writingCommonViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(182);
                    writingCommonViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            /**
             * It passes straight through to uploadRepository on the given activity component; a
             * null impl would fail here with a NullPointerException.
             */
            public static UploadRepository accessUploadRepository(ActivityCImpl impl) {
                return impl.uploadRepository();
            }

            public static MyMomentRepository accessMyMomentRepository(ActivityCImpl impl) {
                return impl.myMomentRepository();
            }

            public static StarEmotionViewModel_AssistedFactory accessStarEmotionViewModelAssistedFactory(ActivityCImpl impl) {
                return impl.starEmotionViewModelAssistedFactory();
            }

            public static ChannelLeaveRepository accessChannelLeaveRepository(ActivityCImpl impl) {
                return impl.createChannelLeaveRepository();
            }

            private ChannelJoinRepository channelJoinRepository() {
                // ChannelJoinRepository needs both the fanship and the upload services from the
                // application scope; the argument order has to match its constructor.
                return new ChannelJoinRepository(DaggerVApplication_HiltComponents_ApplicationC.rxFanshipOf(DaggerVApplication_HiltComponents_ApplicationC.this),
                        DaggerVApplication_HiltComponents_ApplicationC.rxUploadOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

            private CommentRepository commentRepository() {
                // CommentRepository depends only on the fanship service from the application
                // component.
                return new CommentRepository(DaggerVApplication_HiltComponents_ApplicationC.rxFanshipOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

            private Provider<GlobalStoreViewModel_AssistedFactory> getGlobalStoreViewModelAssistedFactoryProvider() {
                Provider<GlobalStoreViewModel_AssistedFactory> provider = globalStoreViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(86);
                    globalStoreViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            private Provider<MyCoinViewModel_AssistedFactory> getMyCoinViewModelAssistedFactoryProvider() {
                Provider<MyCoinViewModel_AssistedFactory> provider = this.myCoinViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(105);
                    this.myCoinViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            private PostScheduleViewModel_AssistedFactory postScheduleViewModelAssistedFactory() {
                // All three repositories are passed as providers, so a PostSchedule factory can
                // exist without any of them having been built yet.
                return PostScheduleViewModel_AssistedFactory_Factory.newInstance(getScheduleRepositoryProvider(), uploadRepositoryProvider(), getChannelRepositoryProvider());
            }

            private SearchViewModel_AssistedFactory searchViewModelAssistedFactory() {
                // This reuses the same search repository provider as the search results factory,
                // and it only takes effect once that getter has run.
                return SearchViewModel_AssistedFactory_Factory.newInstance(getSearchRepositoryProvider());
            }

            private WritingRepository writingRepository() {
                // The writing API is the first argument and the fanship service the second,
                // matching the WritingRepository constructor.
                return new WritingRepository(DaggerVApplication_HiltComponents_ApplicationC.postApisOf(DaggerVApplication_HiltComponents_ApplicationC.this),
                        DaggerVApplication_HiltComponents_ApplicationC.rxFanshipOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

            public static ChemiViewModel_AssistedFactory accessChemiViewModelAssistedFactory(ActivityCImpl impl) {
                return impl.chemiViewModelFactory();
            }

            public static MyWatchedViewModel_AssistedFactory accessMyWatchedViewModelAssistedFactory(ActivityCImpl impl) {
                return impl.myWatchedViewModelAssistedFactory();
            }

            public static StickDetailViewModel_AssistedFactory accessStickDetailViewModelAssistedFactory(ActivityCImpl impl) {
                return impl.stickDetailViewModelAssistedFactory();
            }

            public static ChannelListViewModel_AssistedFactory accessChannelListViewModelAssistedFactory(ActivityCImpl impl) {
                return impl.channelListViewModelAssistedFactory();
            }

            private Provider<ChannelJoinRepository> getChannelJoinRepositoryProvider() {
                Provider<ChannelJoinRepository> provider = channelJoinRepositoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(34);
                    channelJoinRepositoryProvider = provider;
                }
                return provider;
            }

            private Provider<CommentRepository> getCommentRepositoryProvider() {
                Provider<CommentRepository> provider = this.commentRepositoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(58);
                    this.commentRepositoryProvider = provider;
                }
                return provider;
            }

            private Provider<GlobalTabViewModel_AssistedFactory> getGlobalTabViewModelAssistedFactoryProvider() {
                Provider<GlobalTabViewModel_AssistedFactory> provider = globalTabViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(87);
                    globalTabViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            /**
             * This returns a new instance each time; the static accessor accessMyFanshipRepository
             * leads here, so external callers do not share one repository.
             */
            private MyFanshipRepository myFanshipRepository() {
                return new MyFanshipRepository(DaggerVApplication_HiltComponents_ApplicationC.rxFanshipOf(DaggerVApplication_HiltComponents_ApplicationC.this));
            }

            private Provider<PostScheduleViewModel_AssistedFactory> getPostScheduleViewModelAssistedFactoryProvider() {
                Provider<PostScheduleViewModel_AssistedFactory> provider = postScheduleViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(132);
                    postScheduleViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            private Provider<SearchViewModel_AssistedFactory> getSearchViewModelAssistedFactoryProvider() {
                Provider<SearchViewModel_AssistedFactory> provider = this.searchViewModelAssistedFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(159);
                    this.searchViewModelAssistedFactoryProvider = provider;
                }
                return provider;
            }

            private Provider<WritingRepository> getWritingRepositoryProvider() {
                Provider<WritingRepository> provider = writingRepositoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(136);
                    writingRepositoryProvider = provider;
                }
                return provider;
            }

            public static ChemiRepository accessChemiRepository(ActivityCImpl impl) {
                return impl.chemiRepository();
            }

            public static NotiViewModel_AssistedFactory accessNotiViewModelAssistedFactory(ActivityCImpl impl) {
                return impl.getNotiViewModelFactory();
            }
      private volatile Provider<ConfigurationState> configurationState;
      private volatile Provider<PostingViewModel_AssistedFactory> postingViewModelFactory;
      private volatile Provider<ChannelJoinViewModel_AssistedFactory> channelJoinViewModelFactory;
      private volatile Provider<ChannelLeaveRepository> channelLeaveRepository;
      private volatile Provider<ChannelLeaveViewModel_AssistedFactory> channelLeaveViewModelFactory;
      private volatile Provider<GlobalViewModel_AssistedFactory> globalViewModelFactory;
      private volatile Provider<LikeOverlayViewModel_AssistedFactory> likeOverlayViewModelFactory;
      private volatile Provider<ChannelMyFragment> channelMyFragment;
      private volatile Provider<MyFanshipRepository> myFanshipRepository;
      private volatile Provider<MyFanshipViewModel_AssistedFactory> myFanshipViewModelFactory;
      private volatile Provider<SettingsViewModel_AssistedFactory> settingsViewModelFactory;
      private volatile Provider<ShareOptionsViewModel_AssistedFactory> shareOptionsViewModelFactory;
      private volatile Provider<SnsLoginGraphViewModel_AssistedFactory> snsLoginGraphViewModelFactory;
      private volatile Provider<CommentViewModel_AssistedFactory> commentViewModelAssistedFactory;
      private volatile Provider<PlaybackChatViewModel_AssistedFactory> playbackChatViewModelFactory;
      private volatile Provider<BadgeViewModel_AssistedFactory> badgeViewModelFactory;
      private volatile Provider<PlaybackRepository> playbackRepository;
      private volatile Provider<StickDetailViewModel_AssistedFactory> stickDetailViewModelFactory;
      private volatile Provider<DeliveryCommonViewModel_AssistedFactory> deliveryCommonViewModelFactory;
      private volatile Provider<StickListViewModel_AssistedFactory> stickListViewModelFactory;
      private volatile Provider<StickViewModel_AssistedFactory> stickViewModelFactory;
      private volatile Provider<DiscoverViewModel_AssistedFactory> discoverViewModelFactory;
      private volatile Provider<PlaybackInfoViewModel_AssistedFactory> playbackInfoViewModelFactory;
      private volatile Provider<StickerDownloadViewModel_AssistedFactory> stickerDownloadViewModelFactory;
      /**
       * These four slots share the sentinel rule of the outer component. A slot holds the sentinel
       * until its value is first computed.
       */
      private volatile Object activityInstance = new MemoizedSentinel();
      private volatile Object activityValue = new MemoizedSentinel();
      private volatile Object activityObject = new MemoizedSentinel();
      private volatile Object activityBinding = new MemoizedSentinel();

      /**
       * The static "Of" accessors take the instance explicitly so other classes can reach the
       * private creation methods. Each one just delegates, so it returns whatever the delegate
       * builds.
       */
      public static StickListViewModel_AssistedFactory stickListViewModelFactoryOf(ActivityCImpl impl) {
        return impl.createStickListViewModelFactory();
      }

      public static ChannelListRepository channelListRepositoryOf(ActivityCImpl impl) {
        return impl.createChannelListRepository();
      }

      /**
       * Passes a Provider rather than an instance, so the repository is only resolved when the
       * factory asks for it, not when the factory is built.
       */
      private ChannelJoinViewModel_AssistedFactory createChannelJoinViewModelFactory() {
        return ChannelJoinViewModel_AssistedFactory_Factory.newInstance(getChannelJoinRepositoryProvider());
      }

      /**
       * Comment and like repositories are passed as separate providers. The factory can resolve
       * either one on its own, in any order.
       */
      private CommentViewModel_AssistedFactory createCommentViewModelFactory() {
        return CommentViewModel_AssistedFactory_Factory.newInstance(getCommentRepositoryProvider(), getLikeRepositoryProvider());
      }

      /**
       * Mixes application-level providers, reached through the outer instance, with activity-level
       * ones. Moving a binding between the two levels changes how long the shared object lives.
       */
      private GlobalViewModel_AssistedFactory createGlobalViewModelFactory() {
        return GlobalViewModel_AssistedFactory_Factory.newInstance(
            DaggerVApplication_HiltComponents_ApplicationC.initManagerProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this),
            getNavigatorProvider(), getPlaybackContextProvider(),
            DaggerVApplication_HiltComponents_ApplicationC.playerManagerProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      /**
       * Lazy cache pattern. Read the volatile field once into a local so the null check and the
       * return use the same value. Two racing callers may each build a provider, and the later
       * write replaces the earlier one. The number is the key the provider is built with, and each
       * field keeps its own number, here 109.
       */
      private Provider<MyFanshipRepository> getMyFanshipRepositoryProvider() {
        Provider<MyFanshipRepository> result = myFanshipRepository;
        if (result == null) {
          result = new SwitchingProvider<>(109);
          myFanshipRepository = result;
        }
        return result;
      }

      /**
       * Like the comment factory, this takes the shared like-repository provider next to its own
       * post repository.
       */
      private PostViewModel_AssistedFactory createPostViewModelFactory() {
        return PostViewModel_AssistedFactory_Factory.newInstance(getPostRepositoryProvider(), getLikeRepositoryProvider());
      }

      /**
       * Navigator comes from this activity, while URL mapper and player manager come from the
       * application component.
       */
      private SettingsViewModel_AssistedFactory createSettingsViewModelFactory() {
        return SettingsViewModel_AssistedFactory_Factory.newInstance(getNavigatorProvider(),
            DaggerVApplication_HiltComponents_ApplicationC.contextProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this),
            DaggerVApplication_HiltComponents_ApplicationC.playerManagerProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      private WritingViewModel_AssistedFactory createWritingViewModelFactory() {
        return WritingViewModel_AssistedFactory_Factory.newInstance(getWritingRepositoryProvider());
      }

      public static CommentEditViewModel_AssistedFactory commentEditViewModelFactoryOf(ActivityCImpl impl) {
        return impl.commentEditViewModelFactory();
      }

      public static NoticeRedDotViewModel_AssistedFactory noticeRedDotViewModelFactoryOf(ActivityCImpl impl) {
        return impl.getNoticeRedDotViewModelFactory();
      }

      public static StickViewModel_AssistedFactory stickViewModelFactoryOf(ActivityCImpl impl) {
        return impl.createStickViewModelFactory();
      }

      public static ChannelMySettingViewModel_AssistedFactory channelMySettingViewModelFactoryOf(ActivityCImpl impl) {
        return impl.createChannelMySettingFactory();
      }

      /**
       * Same cache pattern with key 33. A key must stay tied to this one binding, or the provider
       * would yield a different object.
       */
      private Provider<ChannelJoinViewModel_AssistedFactory> getChannelJoinViewModelFactoryProvider() {
        Provider<ChannelJoinViewModel_AssistedFactory> result = channelJoinViewModelFactory;
        if (result == null) {
          result = new SwitchingProvider<>(33);
          channelJoinViewModelFactory = result;
        }
        return result;
      }

      /**
       * Key 59. The field name differs from the getter, but it caches the same provider type.
       */
      private Provider<CommentViewModel_AssistedFactory> getCommentViewModelFactoryProvider() {
        Provider<CommentViewModel_AssistedFactory> result = commentViewModelAssistedFactory;
        if (result == null) {
          result = new SwitchingProvider<>(59);
          commentViewModelAssistedFactory = result;
        }
        return result;
      }

      /**
       * Key 88. The returned provider is reused on every later call for this activity.
       */
      private Provider<GlobalViewModel_AssistedFactory> getGlobalViewModelFactoryProvider() {
        Provider<GlobalViewModel_AssistedFactory> result = globalViewModelFactory;
        if (result == null) {
          result = new SwitchingProvider<>(88);
          globalViewModelFactory = result;
        }
        return result;
      }

      private MyFanshipViewModel_AssistedFactory createMyFanshipViewModelFactory() {
        return MyFanshipViewModel_AssistedFactory_Factory.newInstance(getMyFanshipRepositoryProvider());
      }

      /**
       * Key 134. Keys 134 and 135 are next to each other but belong to different factories.
       */
      private Provider<PostViewModel_AssistedFactory> getPostViewModelFactoryProvider() {
        Provider<PostViewModel_AssistedFactory> result = postViewModelFactory;
        if (result == null) {
          result = new SwitchingProvider<>(134);
          postViewModelFactory = result;
        }
        return result;
      }

      private Provider<SettingsViewModel_AssistedFactory> getSettingsViewModelFactoryProvider() {
        Provider<SettingsViewModel_AssistedFactory> result = settingsViewModelFactory;
        if (result == null) {
          result = new SwitchingProvider<>(160);
          settingsViewModelFactory = result;
        }
        return result;
      }

      private Provider<WritingViewModel_AssistedFactory> getWritingViewModelFactoryProvider() {
        Provider<WritingViewModel_AssistedFactory> result = writingViewModelFactory;
        if (result == null) {
          result = new SwitchingProvider<>(183);
          writingViewModelFactory = result;
        }
        return result;
      }

      public static CommentEditRepository commentEditRepositoryOf(ActivityCImpl impl) {
        return impl.commentEditRepository();
      }

      public static NoticeViewModel_AssistedFactory noticeViewModelFactoryOf(ActivityCImpl impl) {
        return impl.createNoticeFactory();
      }

      public static StickerViewModel_AssistedFactory stickerViewModelFactoryOf(ActivityCImpl impl) {
        return impl.stickerViewModelFactory();
      }

      public static ChannelMySettingRepository channelMySettingRepositoryOf(ActivityCImpl impl) {
        return impl.createChannelMySettingRepository();
      }

      private ChannelLeaveRepository createChannelLeaveRepository() {
        return new ChannelLeaveRepository(
            DaggerVApplication_HiltComponents_ApplicationC.rxFanshipOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      /**
       * Built fresh on each call. Sharing one ConfigurationState per activity depends on going
       * through the cached provider with key 85.
       */
      private ConfigurationState createConfigurationState() {
        return new ConfigurationState(
            DaggerVApplication_HiltComponents_ApplicationC.configurationOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      /**
       * Each GuestHome gets a newly created navigator, not one shared with the activity.
       */
      private GuestHome createGuestHome() {
        return new GuestHome(getNavigator());
      }

      private Provider<MyFanshipViewModel_AssistedFactory> getMyFanshipViewModelFactoryProvider() {
        Provider<MyFanshipViewModel_AssistedFactory> result = myFanshipViewModelFactory;
        if (result == null) {
          result = new SwitchingProvider<>(108);
          myFanshipViewModelFactory = result;
        }
        return result;
      }

      /**
       * Shares the writing repository provider with the writing factory. Both factories get the
       * same provider source.
       */
      private PostingViewModel_AssistedFactory createPostingViewModelFactory() {
        return PostingViewModel_AssistedFactory_Factory.newInstance(getWritingRepositoryProvider());
      }

      private Provider<ShareOptionsViewModel_AssistedFactory> getShareOptionsViewModelFactoryProvider(
          ) {
        Provider<ShareOptionsViewModel_AssistedFactory> result = shareOptionsViewModelFactory;
        if (result == null) {
          result = new SwitchingProvider<>(161);
          shareOptionsViewModelFactory = result;
        }
        return result;
      }

      /**
       * Members are set in this order: guest home, bookmark manager, bottom menu manager. A new
       * FeedFragment member must be added here too, or it stays unset. The same instance is
       * returned, so callers may ignore the result.
       */
      @CanIgnoreReturnValue
      private FeedFragment injectFeedFragment(FeedFragment instance) {
        FeedFragment_MembersInjector.injectGuestHome(instance, createGuestHome());
        FeedFragment_MembersInjector.injectBookmarkManager(instance,
            DaggerVApplication_HiltComponents_ApplicationC.bookmarkManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this));
        FeedFragment_MembersInjector.injectBottomMenuUpdateManager(instance, bottomMenuUpdateManager());
        return instance;
      }

      public static CommentListViewModel_AssistedFactory commentListViewModelFactoryOf(ActivityCImpl impl) {
        return impl.commentListViewModelAssistedFactory();
      }

      public static PIPOverlayViewModel_AssistedFactory pipOverlayViewModelFactoryOf(ActivityCImpl impl) {
        return impl.createPipOverlayFactory();
      }

      public static StoreFooterViewModel_AssistedFactory storeFooterViewModelFactoryOf(ActivityCImpl impl) {
        return impl.storeFooterViewModelFactory();
      }

      public static ChannelMyViewModel_AssistedFactory channelMyViewModelFactoryOf(ActivityCImpl impl) {
        return impl.createChannelMyFactory();
      }

      /**
       * Key 36 caches the repository provider used by the leave view-model factory.
       */
      private Provider<ChannelLeaveRepository> getChannelLeaveRepositoryProvider() {
        Provider<ChannelLeaveRepository> result = channelLeaveRepository;
        if (result == null) {
          result = new SwitchingProvider<>(36);
          channelLeaveRepository = result;
        }
        return result;
      }

      /**
       * Key 85. Through this provider the configuration state can be shared within the activity,
       * unlike direct calls to the create method.
       */
      private Provider<ConfigurationState> getConfigurationStateProvider() {
        Provider<ConfigurationState> result = configurationState;
        if (result == null) {
          result = new SwitchingProvider<>(85);
          configurationState = result;
        }
        return result;
      }

      /**
       * Stick manager and playback API come from the application component. The playback context
       * is activity-level.
       */
      private LikeOverlayViewModel_AssistedFactory createLikeOverlayViewModelFactory() {
        return LikeOverlayViewModel_AssistedFactory_Factory.newInstance(getPlaybackContextProvider(),
            DaggerVApplication_HiltComponents_ApplicationC.stickManagerProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this),
            DaggerVApplication_HiltComponents_ApplicationC.playbackApiProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      /**
       * Combines the activity's moment repository and navigator with the application's player
       * manager.
       */
      private MyMomentPageViewModel_AssistedFactory createMyMomentPageViewModelFactory() {
        return MyMomentPageViewModel_AssistedFactory_Factory.newInstance(getMyMomentRepositoryProvider(), getNavigatorProvider(),
            DaggerVApplication_HiltComponents_ApplicationC.playerManagerProviderOf(DaggerVApplication_HiltComponents_ApplicationC.this));
      }

      private Provider<PostingViewModel_AssistedFactory> getPostingViewModelFactoryProvider() {
        Provider<PostingViewModel_AssistedFactory> result = postingViewModelFactory;
        if (result == null) {
          result = new SwitchingProvider<>(135);
          postingViewModelFactory = result;
        }
        return result;
      }

      private Provider<SnsLoginGraphViewModel_AssistedFactory> getSnsLoginGraphViewModelFactoryProvider(
          ) {
        Provider<SnsLoginGraphViewModel_AssistedFactory> result = snsLoginGraphViewModelFactory;
        if (result == null) {
          result = new SwitchingProvider<>(162);
          snsLoginGraphViewModelFactory = result;
        }
        return result;
      }

      /**
       * Sets every HomeActivity member before the activity uses them. The navigator is newly
       * created here, so it is not the instance handed to GuestHome. Player manager and content
       * API come from the application component.
       */
      @CanIgnoreReturnValue
      private HomeActivity injectHomeActivity(HomeActivity instance) {
        HomeActivity_MembersInjector.injectManager(instance,
            DaggerVApplication_HiltComponents_ApplicationC.initManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this));
        HomeActivity_MembersInjector.injectNavigator(instance, getNavigator());
        HomeActivity_MembersInjector.injectContentApi(instance,
            DaggerVApplication_HiltComponents_ApplicationC.rxContentOf(DaggerVApplication_HiltComponents_ApplicationC.this));
        HomeActivity_MembersInjector.injectPlaybackContext(instance, getPlaybackContext());
        HomeActivity_MembersInjector.injectBottomMenuUpdateManager(instance, bottomMenuUpdateManager());
        HomeActivity_MembersInjector.injectSystemUiManager(instance, getSystemUiManager());
        HomeActivity_MembersInjector.injectPlayerManager(instance,
            DaggerVApplication_HiltComponents_ApplicationC.playerManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this));
        return instance;
      }

      public static CommentRepository commentRepositoryOf(ActivityCImpl impl) {
        return impl.commentRepository();
      }

      public static PlaybackChatViewModel_AssistedFactory playbackChatViewModelFactoryOf(ActivityCImpl impl) {
        return impl.createPlaybackChatViewModelFactory();
      }

      public static TagEndViewModel_AssistedFactory tagEndViewModelFactoryOf(ActivityCImpl impl) {
        return impl.tagEndViewModelFactory();
      }

      public static ChannelMyRepository channelMyRepositoryOf(ActivityCImpl impl) {
        return impl.getChannelMyRepository();
      }

      private ChannelLeaveViewModel_AssistedFactory createChannelLeaveViewModelFactory() {
        return ChannelLeaveViewModel_AssistedFactory_Factory.newInstance(getChannelLeaveRepositoryProvider());
      }

      /**
       * The market object is created new for each repository, next to the shared content API from
       * the application component.
       */
      private ConfirmApplicationRepository createConfirmApplicationRepository() {
        return new ConfirmApplicationRepository(
            DaggerVApplication_HiltComponents_ApplicationC.rxContentOf(DaggerVApplication_HiltComponents_ApplicationC.this),
            market());
      }

      /**
       * Key 90. It is cached per activity like the other factory providers.
       */
      private Provider<LikeOverlayViewModel_AssistedFactory> getLikeOverlayViewModelFactoryProvider(
          ) {
        Provider<LikeOverlayViewModel_AssistedFactory> result = likeOverlayViewModelFactory;
        if (result == null) {
          result = new SwitchingProvider<>(90);
          likeOverlayViewModelFactory = result;
        }
        return result;
      }

      private volatile Provider<BuyCoinViewModel_AssistedFactory> buyCoinViewModelAssistedFactoryProvider;

      private volatile Provider<PostCommentViewModel_AssistedFactory> postCommentViewModelAssistedFactoryProvider;

      private volatile Provider<ChannelChatViewModel_AssistedFactory> channelChatViewModelAssistedFactoryProvider;

      private volatile Provider<PostViewModel_AssistedFactory> postViewModelAssistedFactoryProvider;

      private volatile Provider<PostingViewModel_AssistedFactory> postingViewModelAssistedFactoryProvider;

      private volatile Provider<ChannelJoinViewModel_AssistedFactory> channelJoinViewModelAssistedFactoryProvider;

      private volatile Provider<PrivacyViewModel_AssistedFactory> privacyViewModelAssistedFactoryProvider;

      private volatile Provider<ChannelLeaveViewModel_AssistedFactory> channelLeaveViewModelAssistedFactoryProvider;

      private volatile Provider<ProfileDeniedViewModel_AssistedFactory> profileDeniedViewModelAssistedFactoryProvider;

      private volatile Provider<ProfileEditViewModel_AssistedFactory> profileEditViewModelAssistedFactoryProvider;

      private volatile Provider<ChannelMySettingViewModel_AssistedFactory> channelMySettingViewModelAssistedFactoryProvider;

      private volatile Provider<ProfileInfoViewModel_AssistedFactory> profileInfoViewModelAssistedFactoryProvider;

      private volatile Provider<ChannelMyViewModel_AssistedFactory> channelMyViewModelAssistedFactoryProvider;

      private volatile Provider<PurchasesFanshipViewModel_AssistedFactory> purchasesFanshipViewModelAssistedFactoryProvider;

      private volatile Provider<PurchasesLightStickViewModel_AssistedFactory> purchasesLightStickViewModelAssistedFactoryProvider;

      private volatile Provider<ChannelTabViewModel_AssistedFactory> channelTabViewModelAssistedFactoryProvider;

      private volatile Provider<PurchasesStickerViewModel_AssistedFactory> purchasesStickerViewModelAssistedFactoryProvider;

      private volatile Provider<PurchasesVlivePlusViewModel_AssistedFactory> purchasesVlivePlusViewModelAssistedFactoryProvider;

      private volatile Provider<ChatBottomSheetViewModel_AssistedFactory> chatBottomSheetViewModelAssistedFactoryProvider;

      private volatile Provider<PushSettingForChannelViewModel_AssistedFactory> pushSettingForChannelViewModelAssistedFactoryProvider;

      private volatile Provider<ChatMemberViewModel_AssistedFactory> chatMemberViewModelAssistedFactoryProvider;

      private volatile Provider<PushSettingViewModel_AssistedFactory> pushSettingViewModelAssistedFactoryProvider;

      private volatile Provider<ChatNoticeViewModel_AssistedFactory> chatNoticeViewModelAssistedFactoryProvider;

      private volatile Provider<ReminderViewModel_AssistedFactory> reminderViewModelAssistedFactoryProvider;

      private volatile Provider<AccountViewModel_AssistedFactory> accountViewModelFactoryProvider;

      private Provider<AccountViewModel_AssistedFactory> accountViewModelFactoryProvider() {
        Provider<AccountViewModel_AssistedFactory> local = this.accountViewModelFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(185);
          this.accountViewModelFactoryProvider = local;
        }
        return local;
      }

      private volatile Provider<PrivacyViewModel_AssistedFactory> privacyViewModelFactoryProvider;

      private Provider<PrivacyViewModel_AssistedFactory> privacyViewModelFactoryProvider() {
        Provider<PrivacyViewModel_AssistedFactory> local = this.privacyViewModelFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(186);
          this.privacyViewModelFactoryProvider = local;
        }
        return local;
      }

      private Provider<ReminderViewModel_AssistedFactory> reminderViewModelFactoryProvider() {
        Provider<ReminderViewModel_AssistedFactory> local = this.reminderViewModelFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(187);
          this.reminderViewModelFactoryProvider = local;
        }
        return local;
      }

      private Provider<LiveViewModel_AssistedFactory> liveViewModelFactoryProvider() {
        Provider<LiveViewModel_AssistedFactory> local = this.liveViewModelFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(188);
          this.liveViewModelFactoryProvider = local;
        }
        return local;
      }

      private Provider<ChannelMyViewModel_AssistedFactory> channelMyViewModelFactoryProvider() {
        Provider<ChannelMyViewModel_AssistedFactory> local = this.channelMyViewModelFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(189);
          this.channelMyViewModelFactoryProvider = local;
        }
        return local;
      }

      private Provider<PushSettingViewModel_AssistedFactory> pushSettingViewModelFactoryProvider() {
        Provider<PushSettingViewModel_AssistedFactory> local = this.pushSettingViewModelFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(190);
          this.pushSettingViewModelFactoryProvider = local;
        }
        return local;
      }

      private Provider<PushSettingForChannelViewModel_AssistedFactory> pushSettingForChannelViewModelFactoryProvider() {
        Provider<PushSettingForChannelViewModel_AssistedFactory> local = this.pushSettingForChannelViewModelFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(191);
          this.pushSettingForChannelViewModelFactoryProvider = local;
        }
        return local;
      }

      /**
       * Provider that stands for many bindings at once and picks which one to build by its integer
       * id, which avoids a separate provider class per binding.
       */
      public final class SwitchingProvider<T> implements Provider<T> {
        private final int id;

        SwitchingProvider(int id) {
          this.id = id;
        }

        @Override
        public T get() {
          return createInstance();
        }

        // Creates the binding that this provider's id stands for.
        @SuppressWarnings("unchecked")
        private T createInstance() {
          // Each id maps to exactly one binding, and the mapping must match the ids the providers
          // were created with; renumbering a case without updating its creator makes a provider
          // return an object of the wrong type, and the unchecked (T) cast below will not catch it
          // here.
          switch (id) {
            case 0: // SplashFragment
            return (T) ActivityCImpl.this.getSplashFragment();

            case 1: // FeedFragment
            return (T) ActivityCImpl.this.feedFragment();

            case 2: // ChannelHomeFragment
            return (T) ActivityCImpl.this.channelHomeFragment();

            case 3: // ChannelMyFragment
            return (T) ActivityCImpl.this.getChannelMyFragment();

            case 5: // BoardFragment
            return (T) ActivityCImpl.this.createBoardFragment();

            case 6: // LiveTypeFragment
            return (T) ActivityCImpl.this.liveTypeFragment();

            case 9: // LiveEndFragment
            return (T) ActivityCImpl.this.getLiveEndFragment();

            case 11: // AgreementViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getAgreementViewModelFactory();

            case 12: // AgreementRepository
            return (T) ActivityCImpl.agreementRepositoryOf(ActivityCImpl.this);

            case 13: // BadgeViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getBadgeViewModelFactory();

            case 15: // BoardDrawerViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getBoardDrawerViewModelFactory();

            case 18: // BoardRepository
            return (T) ActivityCImpl.this.createBoardRepository();

            case 20: // BookmarkViewModel_AssistedFactory
            return (T) ActivityCImpl.this.bookmarkViewModelFactory();

            case 21: // BookmarkRepository
            return (T) ActivityCImpl.accessBookmarkRepository(ActivityCImpl.this);

            case 26: // ChannelAboutViewModel_AssistedFactory
            return (T) ActivityCImpl.this.channelAboutViewModelAssistedFactory();

            case 27: // ChannelAboutRepository
            return (T) ActivityCImpl.this.channelAboutRepository();

            case 28: // ChannelChatRoomViewModel_AssistedFactory
            return (T) ActivityCImpl.this.channelChatRoomViewModelAssistedFactory();

            case 29: // ChannelHomeRepository
            return (T) ActivityCImpl.this.channelHomeRepository();

            case 30: // ChannelChatViewModel_AssistedFactory
            return (T) ActivityCImpl.this.channelChatViewModelFactory();

            case 31: // ChannelChatRepository
            return (T) ActivityCImpl.this.channelChatRepository();

            case 32: // ChannelHomeViewModel_AssistedFactory
            return (T) ActivityCImpl.this.channelHomeViewModelAssistedFactory();

            case 33: // ChannelJoinViewModel_AssistedFactory
            return (T) ActivityCImpl.this.createChannelJoinViewModelFactory();

            case 34: // ChannelJoinRepository
            return (T) ActivityCImpl.this.channelJoinRepository();

            case 36: // ChannelLeaveRepository
            return (T) ActivityCImpl.this.createChannelLeaveRepository();

            case 37: // ChannelListViewModel_AssistedFactory
            return (T) ActivityCImpl.this.channelListViewModelAssistedFactory();

            case 39: // ChannelMySettingViewModel_AssistedFactory
            return (T) ActivityCImpl.this.createChannelMySettingFactory();

            case 40: // ChannelMySettingRepository
            return (T) ActivityCImpl.this.createChannelMySettingRepository();

            case 42: // ChannelMyRepository
            return (T) ActivityCImpl.this.getChannelMyRepository();

            case 46: // ChatBottomMenu
            return (T) ActivityCImpl.this.chatBottomMenu();

            case 49: // ChatPhotoViewerViewModel_AssistedFactory
            return (T) ActivityCImpl.this.chatPhotoViewerViewModelFactory();

            case 50: // ChatViewerRepository
            return (T) ActivityCImpl.this.chatViewerRepository();

            case 51: // ChatUploadViewModel_AssistedFactory
            return (T) ActivityCImpl.this.chatUploadViewModelAssistedFactory();

            case 52: // UploadRepository
            return (T) ActivityCImpl.this.uploadRepository();

            case 53: // ChemiViewModel_AssistedFactory
            return (T) ActivityCImpl.this.chemiViewModelFactory();

            case 54: // ChemiRepository
            return (T) ActivityCImpl.this.chemiRepository();

            case 55: // CommentEditViewModel_AssistedFactory
            return (T) ActivityCImpl.this.commentEditViewModelFactory();

            case 56: // CommentEditRepository
            return (T) ActivityCImpl.this.commentEditRepository();

            case 57: // CommentListViewModel_AssistedFactory
            return (T) ActivityCImpl.this.commentListViewModelAssistedFactory();

            case 58: // CommentRepository
            return (T) ActivityCImpl.this.commentRepository();

            case 59: // CommentViewModel_AssistedFactory
            return (T) ActivityCImpl.this.createCommentViewModelFactory();

            case 64: // CountBarViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getCountBarViewModelFactory();

            case 66: // DeliveryCommonViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getDeliveryCommonViewModelFactory();

            case 67: // DeliveryRepository
            return (T) ActivityCImpl.this.createDeliveryRepository();

            case 69: // DiscoverRepository
            return (T) ActivityCImpl.this.createDiscoverRepository();

            case 72: // EssentialViewModel_AssistedFactory
            return (T) ActivityCImpl.this.essentialViewModelFactory();

            case 74: // EventRepository
            return (T) ActivityCImpl.this.eventRepository();

            case 75: // PostRepository
            return (T) ActivityCImpl.this.postRepository();

            case 77: // FanshipTicketViewModel_AssistedFactory
            return (T) ActivityCImpl.this.fanshipTicketViewModelFactory();

            case 80: // FeedViewModel_AssistedFactory
            return (T) ActivityCImpl.this.feedViewModelAssistedFactory();

            case 81: // FeedRepository
            return (T) ActivityCImpl.this.feedRepository();

            case 82: // FollowingViewModel_AssistedFactory
            return (T) ActivityCImpl.this.followingViewModelFactory();

            case 83: // FollowingRepository
            return (T) ActivityCImpl.this.followingRepository();

            case 84: // GlobalEvent_AssistedFactory
            return (T) ActivityCImpl.this.globalEventAssistedFactory();

            case 85: // ConfigurationState
            return (T) ActivityCImpl.this.createConfigurationState();

            case 86: // GlobalStoreViewModel_AssistedFactory
            return (T) ActivityCImpl.this.globalStoreViewModelAssistedFactory();

            case 88: // GlobalViewModel_AssistedFactory
            return (T) ActivityCImpl.this.createGlobalViewModelFactory();

            case 89: // Navigator
            return (T) ActivityCImpl.this.getNavigator();

            case 90: // LikeOverlayViewModel_AssistedFactory
            return (T) ActivityCImpl.this.createLikeOverlayViewModelFactory();

            case 92: // LiveEndOverlayViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getLiveEndOverlayViewModelFactory();

            case 94: // LiveHistoryChatViewModel_AssistedFactory
            return (T) ActivityCImpl.this.createLiveHistoryChatFactory();

            case 95: // LiveHistoryChatRepository
            return (T) ActivityCImpl.this.createLiveHistoryChatRepository();

            case 96: // LiveSettingViewModel_AssistedFactory
            return (T) ActivityCImpl.this.liveSettingViewModelFactory();

            case 100: // MomentMoreTailViewModel_AssistedFactory
            return (T) ActivityCImpl.this.momentMoreTailViewModelAssistedFactory();

            case 101: // MomentPickedViewModel_AssistedFactory
            return (T) ActivityCImpl.this.momentPickedViewModelAssistedFactory();

            case 102: // MomentUploadViewModel_AssistedFactory
            return (T) ActivityCImpl.this.momentUploadViewModelAssistedFactory();

            case 103: // MoreViewModel_AssistedFactory
            return (T) ActivityCImpl.this.moreViewModelFactory();

            case 104: // MoreRepository
            return (T) ActivityCImpl.this.moreRepository();

            case 105: // MyCoinViewModel_AssistedFactory
            return (T) ActivityCImpl.this.myCoinViewModelAssistedFactory();

            case 106: // MyCoinRepository
            return (T) ActivityCImpl.this.myCoinRepository();

            case 107: // Market
            return (T) ActivityCImpl.this.market();

            case 108: // MyFanshipViewModel_AssistedFactory
            return (T) ActivityCImpl.this.createMyFanshipViewModelFactory();

            case 109: // MyFanshipRepository
            return (T) ActivityCImpl.this.myFanshipRepository();

            case 112: // MyWatchedViewModel_AssistedFactory
            return (T) ActivityCImpl.accessMyWatchedViewModelAssistedFactory(ActivityCImpl.this);

            case 113: // NotiViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getNotiViewModelFactory();

            case 114: // NoticeRedDotViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getNoticeRedDotViewModelFactory();

            case 115: // NoticeViewModel_AssistedFactory
            return (T) ActivityCImpl.this.createNoticeFactory();

            case 116: // PIPOverlayViewModel_AssistedFactory
            return (T) ActivityCImpl.this.createPipOverlayFactory();

            case 118: // PlaybackInfoViewModel_AssistedFactory
            return (T) ActivityCImpl.this.playbackInfoViewModelFactory();

            case 119: // PlaybackRepository
            return (T) ActivityCImpl.this.playbackRepository();

            case 120: // PlaybackEvent
            return (T) ActivityCImpl.this.playbackEvent();

            case 123: // PlaybackOverlayViewModel_AssistedFactory
            return (T) ActivityCImpl.accessPlaybackOverlayViewModelFactory(ActivityCImpl.this);

            case 124: // TimeBarViewModel
            return (T) ActivityCImpl.this.timeBarViewModel();

            case 125: // PlaybackVideoViewModel_AssistedFactory
            return (T) ActivityCImpl.this.playbackVideoViewModelAssistedFactory();

            case 126: // PlaybackViewModel_AssistedFactory
            return (T) ActivityCImpl.this.playbackViewModelAssistedFactory();

            case 129: // PostEntryViewModel_AssistedFactory
            return (T) ActivityCImpl.this.postEntryViewModelFactory();

            case 130: // PostEntryRepository
            return (T) ActivityCImpl.this.postEntryRepository();

            case 131: // PostMoveOptionViewModel_AssistedFactory
            return (T) ActivityCImpl.this.postMoveOptionViewModelFactory();

            case 132: // PostScheduleViewModel_AssistedFactory
            return (T) ActivityCImpl.this.postScheduleViewModelAssistedFactory();

            case 133: // ScheduleRepository
            return (T) ActivityCImpl.this.scheduleRepository();

            case 134: // PostViewModel_AssistedFactory
            return (T) ActivityCImpl.this.createPostViewModelFactory();

            case 135: // PostingViewModel_AssistedFactory
            return (T) ActivityCImpl.this.createPostingViewModelFactory();

            case 136: // WritingRepository
            return (T) ActivityCImpl.this.writingRepository();

            case 139: // ChannelVideoListRepository
            return (T) ActivityCImpl.this.channelVideoListRepository();

            case 140: // ProfileDeniedViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getProfileDeniedViewModelFactory();

            case 141: // ProfileEditViewModel_AssistedFactory
            return (T) ActivityCImpl.this.createProfileEditFactory();

            case 142: // ProfileEditRepository
            return (T) ActivityCImpl.this.getProfileEditRepository();

            case 143: // ProfileInfoViewModel_AssistedFactory
            return (T) ActivityCImpl.this.createProfileInfoFactory();

            case 147: // PurchasesStickerViewModel_AssistedFactory
            return (T) ActivityCImpl.this.purchasesStickerViewModelFactory();

            case 148: // PurchasesVlivePlusViewModel_AssistedFactory
            return (T) ActivityCImpl.this.purchasesVlivePlusViewModelFactory();

            case 152: // ScheduleDetailViewModel_AssistedFactory
            return (T) ActivityCImpl.this.scheduleDetailViewModelFactory();

            case 153: // ScheduleListViewModel_AssistedFactory
            return (T) ActivityCImpl.this.scheduleListViewModelAssistedFactory();

            case 154: // SearchChannelVideoViewModel_AssistedFactory
            return (T) ActivityCImpl.this.searchChannelVideoViewModelFactory();

            case 155: // SearchChannelVideoRepository
            return (T) ActivityCImpl.this.searchChannelVideoRepository();

            case 156: // SearchChannelViewModel_AssistedFactory
            return (T) ActivityCImpl.this.searchChannelViewModelFactory();

            case 157: // SearchRepository
            return (T) ActivityCImpl.this.searchRepository();

            case 158: // SearchResultViewModel_AssistedFactory
            return (T) ActivityCImpl.this.searchResultViewModelAssistedFactory();

            case 159: // SearchViewModel_AssistedFactory
            return (T) ActivityCImpl.this.searchViewModelAssistedFactory();

            case 160: // SettingsViewModel_AssistedFactory
            return (T) ActivityCImpl.this.createSettingsViewModelFactory();

            case 165: // SpecialMessageViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getSpecialMessageViewModelFactory();

            case 166: // SpecialMessageRepository
            return (T) ActivityCImpl.this.specialMessageRepository();

            case 167: // SplashViewModel_AssistedFactory
            return (T) ActivityCImpl.this.createSplashFactory();

            case 168: // StarEmotionViewModel_AssistedFactory
            return (T) ActivityCImpl.this.createStarEmotionFactory();

            case 173: // StickerViewModel_AssistedFactory
            return (T) ActivityCImpl.this.stickerViewModelFactory();

            case 174: // StoreFooterViewModel_AssistedFactory
            return (T) ActivityCImpl.this.storeFooterViewModelFactory();

            case 175: // TagEndViewModel_AssistedFactory
            return (T) ActivityCImpl.this.tagEndViewModelFactory();

            case 177: // ThumbnailSeekViewModel_AssistedFactory
            return (T) ActivityCImpl.this.thumbnailSeekViewModelAssistedFactory();

            case 179: // VideoListViewModel_AssistedFactory
            return (T) ActivityCImpl.this.videoListViewModelFactory();

            case 180: // WelcomeKitViewModel_AssistedFactory
            return (T) ActivityCImpl.this.welcomeKitViewModelAssistedFactory();

            case 181: // WelcomeKitRepository
            return (T) ActivityCImpl.this.welcomeKitRepository();

            case 183: // WritingViewModel_AssistedFactory
            return (T) ActivityCImpl.this.createWritingViewModelFactory();

            case 8:
            return (T) com.naver.vapp.ui.live.fragments.LiveBroadcastFragment_Factory.newInstance(ActivityCImpl.this.getNavigator());

            case 16:
            return (T) com.naver.vapp.ui.channeltab.channelhome.board.drawer.LiveSettingRepository_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.this.getRxFanship());

            case 63:
            return (T) com.naver.vapp.ui.playback.viewmodel.ConnectRealLightStickViewModel_AssistedFactory_Factory.newInstance();

            case 65:
            return (T) com.naver.vapp.ui.channeltab.writing.shareoption.country.CountySearchViewModel_AssistedFactory_Factory.newInstance();

            case 79:
            return (T) com.naver.vapp.ui.home.FeedLazyRequest_AssistedFactory_Factory.newInstance();

            case 87:
            return (T) com.naver.vapp.ui.globaltab.GlobalTabViewModel_AssistedFactory_Factory.newInstance();

            case 91:
            return (T) com.naver.vapp.ui.live.fragments.LiveBroadcastViewModel_AssistedFactory_Factory.newInstance();

            case 93:
            return (T) com.naver.vapp.ui.live.fragments.LiveEndViewModel_AssistedFactory_Factory.newInstance();

            case 128:
            return (T) com.naver.vapp.ui.post.base.PostCommentViewModel_AssistedFactory_Factory.newInstance();

            case 138:
            return (T) com.naver.vapp.ui.globaltab.more.store.vliveplus.ProductViewModel_AssistedFactory_Factory.newInstance(ActivityCImpl.this.storeRepositoryProvider(), ActivityCImpl.this.channelVideoListRepositoryProvider());

            case 161:
            return (T) com.naver.vapp.ui.channeltab.writing.shareoption.ShareOptionsViewModel_AssistedFactory_Factory.newInstance();

            case 162:
            return (T) com.naver.vapp.ui.login.SnsLoginGraphViewModel_AssistedFactory_Factory.newInstance();

            case 172:
            return (T) com.naver.vapp.ui.globaltab.more.store.sticker.download.ui.StickerDownloadViewModel_AssistedFactory_Factory.newInstance();

            case 176:
            return (T) com.naver.vapp.ui.home.search.tagend.TagEndRepository_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.this.getRxContent());

            case 178:
            return (T) com.naver.vapp.ui.channeltab.schedule.post.TimezoneViewModel_AssistedFactory_Factory.newInstance();

            case 182:
            return (T) com.naver.vapp.ui.channeltab.writing.WritingCommonViewModel_AssistedFactory_Factory.newInstance();

            case 184: // StoreRepository
            return (T) ActivityCImpl.this.storeRepository();

            case 185: // AccountViewModel_AssistedFactory
            return (T) com.naver.vapp.ui.globaltab.more.setting.account.AccountViewModel_AssistedFactory_Factory.newInstance();

            case 186: // PrivacyViewModel_AssistedFactory
            return (T) com.naver.vapp.ui.globaltab.more.setting.account.PrivacyViewModel_AssistedFactory_Factory.newInstance();

            case 187: // ReminderViewModel_AssistedFactory
            return (T) com.naver.vapp.ui.channeltab.schedule.post.ReminderViewModel_AssistedFactory_Factory.newInstance();

            case 188: // LiveViewModel_AssistedFactory
            return (T) com.naver.vapp.ui.live.LiveViewModel_AssistedFactory_Factory.newInstance(ActivityCImpl.this.getNavigatorProvider());

            case 189: // ChannelMyViewModel_AssistedFactory
            return (T) com.naver.vapp.ui.channeltab.my.ChannelMyViewModel_AssistedFactory_Factory.newInstance(ActivityCImpl.this.getChannelMyRepositoryProvider());

            case 190: // PushSettingViewModel_AssistedFactory
            return (T) com.naver.vapp.ui.globaltab.more.setting.push.PushSettingViewModel_AssistedFactory_Factory.newInstance(DaggerVApplication_HiltComponents_ApplicationC.this.getContextProvider(), ActivityCImpl.this.getNavigatorProvider());

            case 192: // PlaybackContext
            return (T) ActivityCImpl.this.getPlaybackContext();

            case 191: // PushSettingForChannelViewModel_AssistedFactory
            return (T) com.naver.vapp.ui.globaltab.more.setting.push.PushSettingForChannelViewModel_AssistedFactory_Factory.newInstance(ActivityCImpl.this.followingRepositoryProvider());

            default: throw new AssertionError(id);
          }
        }
      }

      private volatile Object memoizedValue =new MemoizedSentinel();

      private volatile Object memoizedBinding =new MemoizedSentinel();

      private volatile Object memoizedObject =new MemoizedSentinel();

      /**
       * Fragment-level component. It holds the hosting Fragment and resolves fragment bindings
       * from the enclosing activity and application components.
       */
      public final class FragmentCImpl extends VApplication_HiltComponents.FragmentC {
        /**
         * Cache for the SwitchingProvider handed out by getPlaybackViewModelProvider. It stays
         * null until first requested.
         */
        private volatile Provider<PlaybackViewModel> playbackViewModelProvider;

        private final Fragment fragment;

        /**
         * A new call to the module's factory method is made each time. Nothing is memoized here,
         * so whether the same PlaybackViewModel comes back depends on what the module does with
         * the fragment.
         */
        private PlaybackViewModel getPlaybackViewModel() {
          return FragmentProvidesModule_ProvidePlaybackViewModelFactory.providePlaybackViewModel(DaggerVApplication_HiltComponents_ApplicationC.fragmentProvidesModuleOf(DaggerVApplication_HiltComponents_ApplicationC.this), fragment);
        }

        /**
         * Static bridge to the private getter, so code outside this class can obtain the
         * fragment's PlaybackViewModel without access to the private method.
         */
        public static PlaybackViewModel accessPlaybackViewModel(FragmentCImpl impl) {
          return impl.getPlaybackViewModel();
        }

        // Member injection of the fragments whose injector methods are declared below.
        @CanIgnoreReturnValue
        private PostFragment injectPostFragment(PostFragment instance) {
          com.naver.vapp.ui.post.base.PostFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private PostPinOptionFragment injectPostPinOptionFragmentMembers(PostPinOptionFragment instance) {
          com.naver.vapp.ui.channeltab.channelhome.board.option.PostPinOptionFragment_MembersInjector.injectPostApi(instance, DaggerVApplication_HiltComponents_ApplicationC.postApisOf(DaggerVApplication_HiltComponents_ApplicationC.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private PushSettingForChannelListFragment injectPushSettingForChannelListFragmentMembers(PushSettingForChannelListFragment instance) {
          com.naver.vapp.ui.globaltab.more.setting.push.PushSettingForChannelListFragment_MembersInjector.injectApi(instance, DaggerVApplication_HiltComponents_ApplicationC.rxFanshipOf(DaggerVApplication_HiltComponents_ApplicationC.this));
          com.naver.vapp.ui.globaltab.more.setting.push.PushSettingForChannelListFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          return instance;
        }

        /**
         * Unscoped: a new repository is built on every call. Only the RxContent it wraps comes
         * from the application component.
         */
        private MomentEntryRepository getMomentEntryRepository() {
          return new MomentEntryRepository(DaggerVApplication_HiltComponents_ApplicationC.rxContentCompatOf(DaggerVApplication_HiltComponents_ApplicationC.this));
        }

        /**
         * Unscoped and built fresh on every call, with the application Context rather than the
         * activity. This keeps the menu from holding the activity.
         */
        private MomentBottomMenu getMomentBottomMenu() {
          return new MomentBottomMenu(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerVApplication_HiltComponents_ApplicationC.applicationContextModuleOf(DaggerVApplication_HiltComponents_ApplicationC.this)));
        }

        // Created lazily on first use.
        private Provider<PlaybackViewModel> getPlaybackViewModelProvider() {
          // The field is copied to a local first. After this point only the local is read, so the
          // value returned is the same one that was checked for null.
          Provider<PlaybackViewModel> provider = playbackViewModelProvider;
          if (provider == null) {
            // Index 0 selects the PlaybackViewModel branch inside SwitchingProvider. The index
            // must match the case that SwitchingProvider handles for this binding.
            provider = new SwitchingProvider<>(0);
            playbackViewModelProvider = provider;
          }
          return provider;
        }

        private PlayerLoader getPlayerLoader() {
          // A new PlayerLoader is built on each call. Its PlaybackApi and watched-video manager
          // come from the application component, so separate loaders share those collaborators.
          return new PlayerLoader(DaggerVApplication_HiltComponents_ApplicationC.playbackApiOf(DaggerVApplication_HiltComponents_ApplicationC.this), DaggerVApplication_HiltComponents_ApplicationC.watchedVideoManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this));
        }

        private ViewModelProvider.Factory getViewModelFactory() {
          // The factory combines this fragment, the Application and the activity's map of assisted
          // ViewModel factories. ViewModels created through it therefore see activity-level
          // factories, not fragment-scoped ones.
          return ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory.provideFactory(fragment, ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerVApplication_HiltComponents_ApplicationC.applicationContextModuleOf(DaggerVApplication_HiltComponents_ApplicationC.this)), ActivityCImpl.accessViewModelFactories(ActivityCImpl.this));
        }

        @CanIgnoreReturnValue
        private PostEntryFragment injectPostEntryFragment2(PostEntryFragment instance) {
          com.naver.vapp.ui.post.common.PostEntryFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          return instance;
        }

        private AccountFragment injectAccountFragment2(AccountFragment instance) {
          AccountFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private ChannelPermissionExceptionFragment injectChannelPermissionExceptionFragment(
            ChannelPermissionExceptionFragment instance) {
          // Receives the activity's playback context, so every fragment in the same activity gets
          // that activity's context, not one of its own.
          ChannelPermissionExceptionFragment_MembersInjector.injectPc(instance, ActivityCImpl.this.getPlaybackContext());
          return instance;
        }

        @CanIgnoreReturnValue
        private ChannelTabFragment injectChannelTabFragment2(ChannelTabFragment instance) {
          // Receives the application Context, not the activity. The fragment can keep it beyond
          // the activity's lifetime.
          ChannelTabFragment_MembersInjector.setAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(DaggerVApplication_HiltComponents_ApplicationC.applicationContextModuleOf(DaggerVApplication_HiltComponents_ApplicationC.this)));
          ChannelTabFragment_MembersInjector.setNavigator(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private CommentEditFragment injectCommentEditFragmentMembers(CommentEditFragment instance) {
          CommentEditFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private CommentListFragment injectCommentListFragment2(CommentListFragment instance) {
          CommentListFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private DeveloperFragment injectDeveloperFragmentMembers(DeveloperFragment instance) {
          // Both managers come from the application component, so this fragment works on the same
          // instances the rest of the app uses.
          DeveloperFragment_MembersInjector.injectNoticesDBManager(instance, DaggerVApplication_HiltComponents_ApplicationC.noticesDBManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this));
          DeveloperFragment_MembersInjector.injectPlayerManager(instance, DaggerVApplication_HiltComponents_ApplicationC.playerManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private DiscoverChartFragment injectDiscoverChartFragment(DiscoverChartFragment instance) {
          DiscoverChartFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private DiscoverFragment injectDiscoverFragment2(DiscoverFragment instance) {
          DiscoverFragment_MembersInjector.injectPlayerManager(instance, DaggerVApplication_HiltComponents_ApplicationC.playerManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this));
          DiscoverFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private DoubleTapSeekFragment injectDoubleTapSeekFragment2(DoubleTapSeekFragment instance) {
          DoubleTapSeekFragment_MembersInjector.injectPc(instance, ActivityCImpl.this.getPlaybackContext());
          return instance;
        }

        @CanIgnoreReturnValue
        private ErrorOverlayFragment injectErrorOverlayFragmentMembers(ErrorOverlayFragment instance) {
          // The navigator and playback context are activity-level, while the player manager is
          // application-level. All three are set in this fixed order before the instance is
          // returned.
          ErrorOverlayFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          ErrorOverlayFragment_MembersInjector.injectPc(instance, ActivityCImpl.this.getPlaybackContext());
          ErrorOverlayFragment_MembersInjector.injectPlayerManager(instance, DaggerVApplication_HiltComponents_ApplicationC.playerManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private EventFragment injectEventFragment2(EventFragment instance) {
          EventFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private ReplyFragment injectReplyFragment2(ReplyFragment instance) {
          ReplyFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private ScheduleDetailFragment injectScheduleDetailFragment2(ScheduleDetailFragment instance) {
          ScheduleDetailFragment_MembersInjector.injectPlayerManager(instance, DaggerVApplication_HiltComponents_ApplicationC.playerManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private SpecialMessageFragment injectSpecialMessageFragment2(SpecialMessageFragment instance) {
          SpecialMessageFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private SpecialMessageListFragment injectSpecialMessageListFragmentMembers(
            SpecialMessageListFragment instance) {
          SpecialMessageListFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private SplashFragment injectSplashFragment2(SplashFragment instance) {
          SplashFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private StarPickFragment injectStarPickFragmentMembers(StarPickFragment instance) {
          StarPickFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private StickDetailDialogFragment injectStickDetailDialogFragment(
            StickDetailDialogFragment instance) {
          StickDetailDialogFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private StickerFragment injectStickerFragment(StickerFragment instance) {
          StickerFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private V2MomentVideoFragment injectV2MomentVideoFragmentMembers(V2MomentVideoFragment instance) {
          V2MomentVideoFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          // Unlike the other dependencies here, the PlayerLoader is built fresh for each
          // injection, so two V2MomentVideoFragment instances never share a loader.
          V2MomentVideoFragment_MembersInjector.injectPlayerLoader(instance, getPlayerLoader());
          return instance;
        }

        @CanIgnoreReturnValue
        private VideoFragment injectVideoFragment(VideoFragment instance) {
          // The four fields are set in this order. Stick, player and light-stick managers come
          // from the application component, and the playback context comes from the hosting
          // activity.
          VideoFragment_MembersInjector.injectStickManager(instance, DaggerVApplication_HiltComponents_ApplicationC.stickManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this));
          VideoFragment_MembersInjector.injectPc(instance, ActivityCImpl.this.getPlaybackContext());
          VideoFragment_MembersInjector.injectPlayerManager(instance, DaggerVApplication_HiltComponents_ApplicationC.playerManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this));
          VideoFragment_MembersInjector.injectRealLightStickManager(instance, DaggerVApplication_HiltComponents_ApplicationC.realLightStickManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private CelebStoreFragment injectCelebStoreFragment2(CelebStoreFragment instance) {
          // Uses a setter-style injector, as ChannelTabFragment does, where the other fragments
          // use inject-style methods. The navigator is still the activity's.
          CelebStoreFragment_MembersInjector.setNavigator(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private FanshipDetailFragment injectFanshipDetailFragment(FanshipDetailFragment instance) {
          // The navigator comes from the enclosing activity component, so it is bound to the host
          // activity, not to this fragment.
          FanshipDetailFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          FanshipDetailFragment_MembersInjector.injectPc(instance, ActivityCImpl.this.getPlaybackContext());
          return instance;
        }

        @CanIgnoreReturnValue
        private FeedFragment injectFeedFragment(FeedFragment instance) {
          // The same members the activity component sets: guest home, bookmark manager, bottom menu manager.
          return ActivityCImpl.this.injectFeedFragment(instance);
        }

        @CanIgnoreReturnValue
        private FollowingFragment injectFollowingFragmentMembers(FollowingFragment instance) {
          // The RxFanship api is taken from the application component.
          FollowingFragment_MembersInjector.injectApi(instance,
              DaggerVApplication_HiltComponents_ApplicationC.rxFanshipOf(DaggerVApplication_HiltComponents_ApplicationC.this));
          FollowingFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private GlobalStoreFragment injectGlobalStoreFragment(GlobalStoreFragment instance) {
          GlobalStoreFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private GlobalTabFragment injectGlobalTabFragmentMembers(GlobalTabFragment instance) {
          GlobalTabFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          // ApplicationContextModule supplies the application Context, not the activity. Holding
          // it in the fragment does not keep a destroyed activity alive.
          GlobalTabFragment_MembersInjector.injectAppContext(instance,
              ApplicationContextModule_ProvideContextFactory.provideContext(DaggerVApplication_HiltComponents_ApplicationC.applicationContextModuleOf(DaggerVApplication_HiltComponents_ApplicationC.this)));
          GlobalTabFragment_MembersInjector.injectBottomMenuUpdateManager(instance, ActivityCImpl.this.bottomMenuUpdateManager());
          return instance;
        }

        @CanIgnoreReturnValue
        private LiveBroadcastFragment injectLiveBroadcastFragment2(LiveBroadcastFragment instance) {
          // This takes the application Context for the same reason as GlobalTabFragment: the
          // reference may outlive the fragment's own activity without pinning it.
          LiveBroadcastFragment_MembersInjector.injectAppContext(instance,
              ApplicationContextModule_ProvideContextFactory.provideContext(DaggerVApplication_HiltComponents_ApplicationC.applicationContextModuleOf(DaggerVApplication_HiltComponents_ApplicationC.this)));
          return instance;
        }

        @CanIgnoreReturnValue
        private LiveEndFragment injectLiveEndFragment2(LiveEndFragment instance) {
          // This uses the application Context, as the other live fragments do.
          LiveEndFragment_MembersInjector.injectAppContext(instance,
              ApplicationContextModule_ProvideContextFactory.provideContext(DaggerVApplication_HiltComponents_ApplicationC.applicationContextModuleOf(DaggerVApplication_HiltComponents_ApplicationC.this)));
          return instance;
        }

        @CanIgnoreReturnValue
        private LiveEndOverlayFragment injectLiveEndOverlayFragment(
            LiveEndOverlayFragment instance) {
          LiveEndOverlayFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private LiveSettingFragment injectLiveSettingFragmentMembers(LiveSettingFragment instance) {
          // This uses the application Context, as the other live fragments do.
          LiveSettingFragment_MembersInjector.injectAppContext(instance,
              ApplicationContextModule_ProvideContextFactory.provideContext(DaggerVApplication_HiltComponents_ApplicationC.applicationContextModuleOf(DaggerVApplication_HiltComponents_ApplicationC.this)));
          return instance;
        }

        @CanIgnoreReturnValue
        private LiveTypeFragment injectLiveTypeFragment2(LiveTypeFragment instance) {
          // This uses the application Context, as the other live fragments do.
          LiveTypeFragment_MembersInjector.injectAppContext(instance,
              ApplicationContextModule_ProvideContextFactory.provideContext(DaggerVApplication_HiltComponents_ApplicationC.applicationContextModuleOf(DaggerVApplication_HiltComponents_ApplicationC.this)));
          return instance;
        }

        @CanIgnoreReturnValue
        private MediaViewerFragment injectMediaViewerFragmentMembers(MediaViewerFragment instance) {
          MediaViewerFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private MemberLevelExceptionFragment injectMemberLevelExceptionFragment(
            MemberLevelExceptionFragment instance) {
          MemberLevelExceptionFragment_MembersInjector.injectPc(instance, ActivityCImpl.this.getPlaybackContext());
          return instance;
        }

        @CanIgnoreReturnValue
        private MomentEmptyExceptionFragment injectMomentEmptyExceptionFragment2(
            MomentEmptyExceptionFragment instance) {
          MomentEmptyExceptionFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          MomentEmptyExceptionFragment_MembersInjector.injectPlaybackNavigator(instance, ActivityCImpl.this.getPlaybackNavigator());
          // The player manager is application-level, so every moment fragment shares one player
          // source across activities.
          MomentEmptyExceptionFragment_MembersInjector.injectPlayerManager(instance,
              DaggerVApplication_HiltComponents_ApplicationC.playerManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private MomentEntryFragment injectMomentEntryFragment(MomentEntryFragment instance) {
          // Both the repository and the bottom menu come from this fragment component's own create
          // methods, not from an activity-level accessor. They are not shared with other fragments
          // through the activity.
          MomentEntryFragment_MembersInjector.injectRepository(instance, getMomentEntryRepository());
          MomentEntryFragment_MembersInjector.injectMomentBottomMenu(instance, getMomentBottomMenu());
          return instance;
        }

        @CanIgnoreReturnValue
        private MomentFragment injectMomentFragment(MomentFragment instance) {
          // MomentFragment takes the rxContentCompat binding, which is a separate accessor from
          // the rxContent given to FeedFragment, together with the application-level channel
          // manager.
          MomentFragment_MembersInjector.injectApi(instance,
              DaggerVApplication_HiltComponents_ApplicationC.rxContentCompatOf(DaggerVApplication_HiltComponents_ApplicationC.this));
          MomentFragment_MembersInjector.injectChannelManager(instance,
              DaggerVApplication_HiltComponents_ApplicationC.channelManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private MomentMoreTailFragment injectMomentMoreTailFragment2(
            MomentMoreTailFragment instance) {
          MomentMoreTailFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private MomentPlaybackUiFragment injectMomentPlaybackUiFragment2(
            MomentPlaybackUiFragment instance) {
          MomentPlaybackUiFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          MomentPlaybackUiFragment_MembersInjector.injectPlayerManager(instance,
              DaggerVApplication_HiltComponents_ApplicationC.playerManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private MomentPlaylistFragment injectMomentPlaylistFragmentMembers(
            MomentPlaylistFragment instance) {
          MomentPlaylistFragment_MembersInjector.injectPlaybackNavigator(instance, ActivityCImpl.this.getPlaybackNavigator());
          MomentPlaylistFragment_MembersInjector.injectPlayerManager(instance,
              DaggerVApplication_HiltComponents_ApplicationC.playerManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private MomentPreviewOverlayFragment injectMomentPreviewOverlayFragment2(
            MomentPreviewOverlayFragment instance) {
          MomentPreviewOverlayFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private MomentUploadFragment injectMomentUploadFragment2(MomentUploadFragment instance) {
          MomentUploadFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          MomentUploadFragment_MembersInjector.injectPlayerManager(instance,
              DaggerVApplication_HiltComponents_ApplicationC.playerManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private MyMomentPageFragment injectMyMomentPageFragment2(MyMomentPageFragment instance) {
          MyMomentPageFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private NoFollowShipExceptionFragment injectNoFollowShipExceptionFragmentMembers(
            NoFollowShipExceptionFragment instance) {
          NoFollowShipExceptionFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private OfflineFragment injectOfflineFragmentMembers(OfflineFragment instance) {
          OfflineFragment_MembersInjector.injectPlayerManager(instance,
              DaggerVApplication_HiltComponents_ApplicationC.playerManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this));
          return instance;
        }

        @CanIgnoreReturnValue
        private PlaybackCommentFragment injectPlaybackCommentFragment(
            PlaybackCommentFragment instance) {
          PlaybackCommentFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          PlaybackCommentFragment_MembersInjector.injectPc(instance, ActivityCImpl.this.getPlaybackContext());
          // The playback view model provider is handed over wrapped, not resolved, so this
          // injection does not itself ask for a PlaybackViewModel. The provider comes from the
          // getter rather than the field, so a null playbackViewModelProvider is never passed on.
          PlaybackCommentFragment_MembersInjector.injectLazyPlaybackViewModel(instance, DoubleCheck.lazy(getPlaybackViewModelProvider()));
          return instance;
        }

        @CanIgnoreReturnValue
        private VodChatFragment injectVodChatFragment2(VodChatFragment instance) {
          VodChatFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
          return instance;
        }

                /**
                 * The return value can be ignored because injection mutates the passed instance in
                 * place; it is returned only to allow chaining.
                 */
                @CanIgnoreReturnValue
                private PlaybackFragment injectPlaybackFragmentMembers(PlaybackFragment instance) {
                    PlaybackFragment_MembersInjector.injectRealLightStickManager(instance,
                            DaggerVApplication_HiltComponents_ApplicationC.realLightStickManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this));
                    PlaybackFragment_MembersInjector.injectPlayerManager(instance,
                            DaggerVApplication_HiltComponents_ApplicationC.playerManagerOf(DaggerVApplication_HiltComponents_ApplicationC.this));
                    // Uses the activity-cached navigator, so this fragment and
                    // PlaybackHostFragment in the same activity get the same navigator object.
                    PlaybackFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
                    return instance;
                }

                /**
                 * Only the navigator is injected here. If more members are added to
                 * PlaybackHostFragment, they must be wired in this method or they stay null.
                 */
                @CanIgnoreReturnValue
                private PlaybackHostFragment injectPlaybackHostFragment2(PlaybackHostFragment instance) {
                    PlaybackHostFragment_MembersInjector.injectNavigator(instance, ActivityCImpl.navigatorOf(ActivityCImpl.this));
                    return instance;
                }

                /**
                 * Mixes three lifetimes: the player manager is app-wide, the playback context is
                 * activity-wide, and the view model is lazy per fragment.
                 */
                @CanIgnoreReturnValue
                private PlaybackInfoFragment injectPlaybackInfoFragmentMembers(PlaybackInfoFragment instance) {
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
                    return ImmutableSet.<ViewModelProvider.Factory>of(getViewModelFactory());
                }

                /**
                 * Each inject overload forwards to a private injector for that exact fragment
                 * type. Overload resolution uses the static type, so a subclass gets the members
                 * of the overload it matched.
                 */
                @Override
                public void injectCommentListFragment(CommentListFragment commentListFragment) {
                    injectCommentListFragment2(commentListFragment);
                }

                @Override
                public void inject(GlobalStoreFragment globalStoreFragment) {
                    injectGlobalStoreFragment(globalStoreFragment);
                }

                @Override
                public void injectMyMomentPageFragment(MyMomentPageFragment myMomentPageFragment) {
                    injectMyMomentPageFragment2(myMomentPageFragment);
                }

                @Override
                public void injectEventFragment(EventFragment eventFragment) {
                    injectEventFragment2(eventFragment);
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
                public void injectMomentPlaybackUiFragment(MomentPlaybackUiFragment momentPlaybackUiFragment) {
                    injectMomentPlaybackUiFragment2(momentPlaybackUiFragment);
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
                public void injectChannelTabFragment(ChannelTabFragment channelTabFragment) {
                    injectChannelTabFragment2(channelTabFragment);
                }

                @Override
                public void injectPostEntryFragment(PostEntryFragment postEntryFragment) {
                    injectPostEntryFragment2(postEntryFragment);
                }

                @Override
                public void inject(StickDetailDialogFragment stickDetailDialogFragment) {
                    injectStickDetailDialogFragment(stickDetailDialogFragment);
                }

                @Override
                public void injectMomentUploadFragment(MomentUploadFragment momentUploadFragment) {
                    injectMomentUploadFragment2(momentUploadFragment);
                }

                @Override
                public void injectScheduleDetailFragment(ScheduleDetailFragment scheduleDetailFragment) {
                    injectScheduleDetailFragment2(scheduleDetailFragment);
                }

                @Override
                public void injectSpecialMessageFragment(SpecialMessageFragment specialMessageFragment) {
                    injectSpecialMessageFragment2(specialMessageFragment);
                }

                /**
                 * SplashFragment can also be supplied by the activity through
                 * splashFragmentProvider; injecting here fills members on an instance that was
                 * already constructed.
                 */
                @Override
                public void injectSplashFragment(SplashFragment splashFragment) {
                    injectSplashFragment2(splashFragment);
                }

                @Override
                public void injectDiscoverFragment(DiscoverFragment discoverFragment) {
                    injectDiscoverFragment2(discoverFragment);
                }

                @Override
                public void injectReplyFragment(ReplyFragment replyFragment) {
                    injectReplyFragment2(replyFragment);
                }

                @Override
                public void inject(FanshipDetailFragment fanshipDetailFragment) {
                    injectFanshipDetailFragment(fanshipDetailFragment);
                }

                @Override
                public void injectFragment(PlaybackCommentFragment playbackCommentFragment) {
                    injectPlaybackCommentFragment(playbackCommentFragment);
                }

                @Override
                public void injectVodChatFragment(VodChatFragment vodChatFragment) {
                    injectVodChatFragment2(vodChatFragment);
                }

                /**
                 * Forwards to injectPlaybackHostFragment, which sets only the navigator shared
                 * across the activity.
                 */
                @Override
                public void injectPlaybackHostFragment(PlaybackHostFragment playbackHostFragment) {
                    injectPlaybackHostFragment2(playbackHostFragment);
                }

                @Override
                public void injectCelebStoreFragment(CelebStoreFragment celebStoreFragment) {
                    injectCelebStoreFragment2(celebStoreFragment);
                }

                @Override
                public void injectMomentMoreTailFragment(MomentMoreTailFragment momentMoreTailFragment) {
                    injectMomentMoreTailFragment2(momentMoreTailFragment);
                }

                @Override
                public void injectAccountFragment(AccountFragment accountFragment) {
                    injectAccountFragment2(accountFragment);
                }

                @Override
                public void inject(LiveEndOverlayFragment liveEndOverlayFragment) {
                    injectLiveEndOverlayFragment(liveEndOverlayFragment);
                }

                @Override
                public void injectDoubleTapSeekFragment(DoubleTapSeekFragment doubleTapSeekFragment) {
                    injectDoubleTapSeekFragment2(doubleTapSeekFragment);
                }

                @Override
                public void injectFragment(StickerFragment stickerFragment) {
                    injectStickerFragment(stickerFragment);
                }

                @Override
                public void inject(MomentFragment momentFragment) {
                    injectMomentFragment(momentFragment);
                }

                @Override
                public void injectMomentEmptyExceptionFragment(MomentEmptyExceptionFragment momentEmptyExceptionFragment) {
                    injectMomentEmptyExceptionFragment2(momentEmptyExceptionFragment);
                }

                @Override
                public void injectMomentPreviewOverlayFragment(MomentPreviewOverlayFragment momentPreviewOverlayFragment) {
                    injectMomentPreviewOverlayFragment2(momentPreviewOverlayFragment);
                }

                @Override
                public void injectLiveTypeFragment(LiveTypeFragment liveTypeFragment) {
                    injectLiveTypeFragment2(liveTypeFragment);
                }

                @Override
                public void injectLiveEndFragment(LiveEndFragment liveEndFragment) {
                    injectLiveEndFragment2(liveEndFragment);
                }

                @Override
                public void injectLiveBroadcastFragment(LiveBroadcastFragment liveBroadcastFragment) {
                    injectLiveBroadcastFragment2(liveBroadcastFragment);
                }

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
        public void inject(
            NoFollowShipExceptionFragment noFollowShipExceptionFragment) {
          injectNoFollowShipExceptionFragmentMembers(noFollowShipExceptionFragment);
        }

        @Override
        public void inject(PlaybackInfoFragment playbackInfoFragment) {
          injectPlaybackInfoFragmentMembers(playbackInfoFragment);
        }

        @Override
        public void injectPostPinOptionFragment(PostPinOptionFragment postPinOptionFragment) {
          injectPostPinOptionFragmentMembers(postPinOptionFragment);
        }

        @Override
        public void inject(OfflineFragment offlineFragment) {
          injectOfflineFragmentMembers(offlineFragment);
        }

        @Override
        public void injectFragment(ErrorOverlayFragment errorOverlayFragment) {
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
        public void inject(PlaybackFragment playbackFragment) {
          injectPlaybackFragmentMembers(playbackFragment);
        }

        @Override
        public void injectFragment(
            SpecialMessageListFragment specialMessageListFragment) {
          injectSpecialMessageListFragmentMembers(specialMessageListFragment);
        }

        @Override
        public void inject(MediaViewerFragment mediaViewerFragment) {
          injectMediaViewerFragmentMembers(mediaViewerFragment);
        }

        @Override
        public void injectFragment(
            PushSettingForChannelListFragment pushSettingForChannelListFragment) {
          injectPushSettingForChannelListFragmentMembers(pushSettingForChannelListFragment);
        }

        @Override
        public void inject(GlobalTabFragment globalTabFragment) {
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
        public void inject(ChannelListFragment channelListFragment) {}

        /**
         * These overrides must exist because FragmentC declares them, but each body does nothing.
         * If an injected field is later added to one of these fragments, its body has to call a
         * members helper, or the field will stay unset at runtime.
         */
        @Override
        public void injectPhoneProfile(
            EditPhoneProfileFragment editPhoneProfileFragment) {}

        @Override
        public void inject(CardboardDialogFragment cardboardDialogFragment) {}

        @Override
        public void injectMyCoinFragment(MyCoinFragment myCoinFragment) {}

        @Override
        public void inject(PostScheduleFragment postScheduleFragment) {}

        @Override
        public void inject(SnsLoginFragment snsLoginFragment) {}

        @Override
        public void inject(SearchChannelFragment searchChannelFragment) {}

        @Override
        public void injectDeviceSettingFragment(DeviceSettingFragment deviceSettingFragment) {}

        @Override
        public void inject(ChannelJoinFragment channelJoinFragment) {}

        @Override
        public void inject(LoginByEmailFragment loginByEmailFragment) {}

        @Override
        public void inject(SearchHistoryFragment searchHistoryFragment) {}

        @Override
        public void injectMyLightStickFragment(MyLightStickFragment myLightStickFragment) {}

        /**
         * Because this is a no-op, ChannelHomeFragment can only get its dependencies some other
         * way, for example through an assisted ViewModel factory from the activity component.
         */
        @Override
        public void inject(ChannelHomeFragment channelHomeFragment) {}

        @Override
        public void injectFragment(
            ChannelMySettingFragment channelMySettingFragment) {}

        @Override
        public void inject(BuyCoinFragment buyCoinFragment) {}

        @Override
        public void injectLaboratoryFragment(LaboratoryFragment laboratoryFragment) {}

        @Override
        public void inject(
            EssentialParentPeriodFragment essentialParentPeriodFragment) {}

        @Override
        public void injectPasswordCheckFragment(PasswordCheckFragment passwordCheckFragment) {}

        @Override
        public void inject(WritingPostFragmentV2 writingPostFragmentV2) {}

        @Override
        public void injectNameProfile(EditNameProfileFragment editNameProfileFragment) {}

        @Override
        public void inject(
            ProfileDeniedExceptionFragment profileDeniedExceptionFragment) {}

        @Override
        public void inject(
            ConfirmApplicationFragment confirmApplicationFragment) {}

        @Override
        public void injectBirthdateProfile(
            EditBirthdateProfileFragment editBirthdateProfileFragment) {}

        @Override
        public void inject(ChatPhotoViewerFragment chatPhotoViewerFragment) {}

        @Override
        public void inject(
            SearchChannelVideoFragment searchChannelVideoFragment) {}

        @Override
        public void inject(ChemiFragment chemiFragment) {}

        @Override
        public void inject(
            ChannelChatRoomListFragment channelChatRoomListFragment) {}

        @Override
        public void inject(BoardFragment boardFragment) {}

        @Override
        public void inject(EssentialEmailFragment essentialEmailFragment) {}

        @Override
        public void inject(ReminderFragment reminderFragment) {}

        @Override
        public void injectCountrySearchFragment(CountrySearchFragment countrySearchFragment) {}

        @Override
        public void injectPurchasesContainerFragment(
            PurchasesContainerFragment purchasesContainerFragment) {}

        @Override
        public void injectProfileInfoFragment(ProfileInfoFragment profileInfoFragment) {}

        @Override
        public void inject(EssentialParentFragment essentialParentFragment) {}

        @Override
        public void injectSettingsFragment(SettingsFragment settingsFragment) {}

        @Override
        public void inject(LiveHistoryChatFragment liveHistoryChatFragment) {}

                /**
                 * The injection methods have empty bodies, so calling one for these fragment types
                 * assigns no fields; adding an injected member to one of these fragments needs a
                 * matching body here.
                 */
                @Override
                public void injectGenderProfile(EditGenderProfileFragment editGenderProfileFragment) {
                }

                @Override
                public void injectFragment(WelcomeKitInputFragment welcomeKitInputFragment) {
                }

                @Override
                public void inject(
                        EmptySpecialBoxExceptionFragment emptySpecialBoxExceptionFragment) {
                }

                @Override
                public void inject(StickerDownloadFragment stickerDownloadFragment) {
                }

                @Override
                public void injectShareOptionsFragment(ShareOptionsFragment shareOptionsFragment) {
                }

                @Override
                public void inject(MoreFragment moreFragment) {
                }

                @Override
                public void injectFragment(ProgramAboutFragment programAboutFragment) {
                }

                @Override
                public void injectMyWatchedFragment(MyWatchedFragment myWatchedFragment) {
                }

                @Override
                public void injectPIPOverlayFragment(PIPOverlayFragment pIPOverlayFragment) {
                }

                @Override
                public void inject(DeliveryInputFragment deliveryInputFragment) {
                }

                @Override
                public void injectNickNameProfile(
                        EditNickNameProfileFragment editNickNameProfileFragment) {
                }

                @Override
                public void injectBookmarkFragment(BookmarkFragment bookmarkFragment) {
                }

                @Override
                public void injectVideoListFragment(VideoListFragment videoListFragment) {
                }

                @Override
                public void inject(
                        PurchasesVlivePlusFragment purchasesVlivePlusFragment) {
                }

                @Override
                public void injectAgreementFragment(AgreementFragment agreementFragment) {
                }

                @Override
                public void inject(
                        StickListDialogFragment stickListDialogFragment) {
                }

                @Override
                public void inject(TimezoneFragment timezoneFragment) {
                }

                @Override
                public void injectStickFragment(StickFragment stickFragment) {
                }

                @Override
                public void injectStoreMainFragment(StoreMainFragment storeMainFragment) {
                }

                @Override
                public void injectFragment(PushSettingFragment pushSettingFragment) {
                }

                @Override
                public void inject(SearchFragment searchFragment) {
                }

                @Override
                public void injectNoticeFragment(NoticeFragment noticeFragment) {
                }

                @Override
                public void injectNotiFragment(NotiFragment notiFragment) {
                }

                @Override
                public void inject(
                        RequiredInformationFragment requiredInformationFragment) {
                }

                @Override
                public void injectFragment(
                        PlaybackLiveChatOverlayFragment playbackLiveChatOverlayFragment) {
                }

                @Override
                public void inject(
                        PurchasesFanshipFragment purchasesFanshipFragment) {
                }

                @Override
                public void injectChannelHomeChatFragment(ChannelHomeChatFragment channelHomeChatFragment) {
                }

                @Override
                public void injectMomentPickedOverlayFragment2(
                        MomentPickedOverlayFragment2 momentPickedOverlayFragment2) {
                }

                @Override
                public void inject(ChannelMyFragment channelMyFragment) {
                }

                @Override
                public void inject(ScheduleListFragment scheduleListFragment) {
                }

                @Override
                public void injectFragment(FanshipTicketFragment fanshipTicketFragment) {
                }

                @Override
                public void injectFragment(
                        PlaybackLiveChatFragment playbackLiveChatFragment) {
                }

                @Override
                public void inject(
                        MyFanshipDetailFragment myFanshipDetailFragment) {
                }

                @Override
                public void injectTagEndFragment(TagEndFragment tagEndFragment) {
                }

                @Override
                public void inject(
                        PurchasesStickerFragment purchasesStickerFragment) {
                }

                @Override
                public void inject(ProductFragment productFragment) {
                }

                @Override
                public void injectFragment(ChannelLeaveFragment channelLeaveFragment) {
                }

                @Override
                public void inject(ChannelAboutFragment channelAboutFragment) {
                }

                @Override
                public void inject(SearchResultFragment searchResultFragment) {
                }

                @Override
                public void injectFragment(
                        ChannelMySettingBoardFragment channelMySettingBoardFragment) {
                }

                @Override
                public void inject(
                        EssentialBirthdayFragment essentialBirthdayFragment) {
                }

                @Override
                public void injectFragment(ProfileEditFragment profileEditFragment) {
                }

                @Override
                public void inject(
                        PurchasesLightStickFragment purchasesLightStickFragment) {
                }

                @Override
                public void injectMyMomentFragment(MyMomentFragment myMomentFragment) {
                }

                @Override
                public void inject(MyFanshipFragment myFanshipFragment) {
                }

                @Override
                public void inject(EssentialFragment essentialFragment) {
                }

                /**
                 * One provider class serves every binding of this component by numeric id, so
                 * adding a binding means adding an id branch in get() and constructing the
                 * provider with that id.
                 */
                public final class SwitchingProvider<T> implements Provider<T> {
                    private final int id;

                    public SwitchingProvider(int id) {
                        this.id = id;
                    }

                    // Only id 0 is bound here: the fragment's playback view model.
                    @SuppressWarnings("unchecked")
                    @Override
                    public T get() {
                        // The unchecked cast below depends on this guard: only id 0 reaches it, so
                        // T must be the playback view model type for whoever created this provider
                        // with id 0.
                        if (id != 0) {
                            throw new AssertionError(id);
                        }
                        // Id 0 is the only binding this provider serves; any other id means a
                        // caller was wired to this provider by mistake, so it fails fast with an
                        // AssertionError carrying the bad id instead of returning a wrong type.
                        return (T) FragmentCImpl.accessPlaybackViewModel(FragmentCImpl.this);
                    }
                }

                /**
                 * The view component holds no state; the view passed to it is checked by the
                 * builder and then not kept.
                 */
                public final class ViewWithFragmentCImpl extends VApplication_HiltComponents.ViewWithFragmentC {
                    private ViewWithFragmentCImpl(View view) {
                    }
                }

                public final class ViewWithFragmentCBuilder
                        implements VApplication_HiltComponents.ViewWithFragmentC.Builder {
                    private View view;

                    private ViewWithFragmentCBuilder() {
                    }

                    @Override
                    public VApplication_HiltComponents.ViewWithFragmentC build() {
                        // build() fails if view() was never called, so a view component always
                        // comes from a real view.
                        Preconditions.checkBuilderRequirement(view, View.class);
                        return new ViewWithFragmentCImpl(view);
                    }

                    @Override
                    public ViewWithFragmentCBuilder view(View arg0) {
                        // Rejects a null view at the time it is set rather than waiting for
                        // build().
                        this.view = Preconditions.checkNotNull(arg0);
                        return this;
                    }
                }
      }
      /**
       * Every Provider field below follows one rule. Each starts null, is created on first request
       * and then reused for the life of this activity component. Being volatile keeps the write
       * safe to publish across threads without a lock on reads.
       */
      private volatile Provider<PostCommentViewModel_AssistedFactory> postCommentViewModelFactory;

      private volatile Provider<PostEntryRepository> postEntryRepository;

      private volatile Provider<ChannelJoinRepository> channelJoinRepository;

      private volatile Provider<PushSettingForChannelViewModel_AssistedFactory> pushSettingForChannelViewModelFactory;

      private volatile Provider<PushSettingViewModel_AssistedFactory> pushSettingViewModelFactory;

      private volatile Provider<ReminderViewModel_AssistedFactory> reminderViewModelFactory;

      private volatile Provider<ScheduleDetailViewModel_AssistedFactory> scheduleDetailViewModelFactory;

      private volatile Provider<ScheduleListViewModel_AssistedFactory> scheduleListViewModelFactory;

      private volatile Provider<SearchChannelVideoRepository> searchChannelVideoRepository;

      private volatile Provider<SearchChannelVideoViewModel_AssistedFactory> searchChannelVideoViewModelFactory;

      private volatile Provider<SearchRepository> searchRepository;

      private volatile Provider<SearchChannelViewModel_AssistedFactory> searchChannelViewModelFactory;

      private volatile Provider<SearchResultViewModel_AssistedFactory> searchResultViewModelFactory;

      private volatile Provider<SearchViewModel_AssistedFactory> searchViewModelFactory;

      private volatile Provider<SpecialMessageListRepository> specialMessageListRepository;

      private volatile Provider<SpecialMessageListViewModel_AssistedFactory> specialMessageListViewModelFactory;

      private volatile Provider<SpecialMessageRepository> specialMessageRepository;

      private volatile Provider<SpecialMessageViewModel_AssistedFactory> specialMessageViewModelFactory;

      private volatile Provider<BookmarkRepository> bookmarkRepository;

      // Activity-scoped instances created on first use; MemoizedSentinel marks "not created yet".
      private volatile Object firstScopedBinding = new MemoizedSentinel();

      private volatile Object secondScopedBinding = new MemoizedSentinel();

      private volatile Object thirdScopedBinding = new MemoizedSentinel();
            private volatile Provider<PostViewModel_AssistedFactory> postViewModelFactoryProvider;
            private volatile Provider<GlobalEvent_AssistedFactory> globalEventFactoryProvider;
            private volatile Provider<PostingViewModel_AssistedFactory> postingViewModelFactoryProvider;
            private volatile Provider<ProductViewModel_AssistedFactory> productViewModelFactoryProvider;
            private volatile Provider<GlobalViewModel_AssistedFactory> globalViewModelFactoryProvider;
            private volatile Provider<PurchasesFanshipViewModel_AssistedFactory> purchasesFanshipViewModelFactoryProvider;
            private volatile Provider<LiveHistoryChatViewModel_AssistedFactory> liveHistoryChatViewModelFactoryProvider;
            private volatile Provider<ChannelTabViewModel_AssistedFactory> channelTabViewModelFactoryProvider;
            private volatile Provider<PushSettingForChannelViewModel_AssistedFactory> pushSettingForChannelViewModelFactoryProvider;
            private volatile Provider<ScheduleDetailViewModel_AssistedFactory> scheduleDetailViewModelFactoryProvider;
            private volatile Provider<SpecialMessageListViewModel_AssistedFactory> specialMessageListViewModelFactoryProvider;
            private volatile Provider<StarEmotionViewModel_AssistedFactory> starEmotionViewModelFactoryProvider;
            private volatile Provider<StickDetailViewModel_AssistedFactory> stickDetailViewModelFactoryProvider;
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

      private volatile Provider<AgreementRepository> agreementRepository;

      /**
       * Assisted factories are cached as providers; each ViewModel they create still gets its
       * runtime arguments from the caller, so one factory serves many ViewModel instances.
       */
      private volatile Provider<AgreementViewModel_AssistedFactory> agreementViewModelFactory;

      private volatile Provider<BookmarkViewModel_AssistedFactory> bookmarkViewModelFactory;

      private volatile Provider<BuyCoinViewModel_AssistedFactory> buyCoinViewModelFactory;

      private volatile Provider<CardboardViewModel_AssistedFactory> cardboardViewModelFactory;

      private volatile Provider<ChannelHomeViewModel_AssistedFactory> channelHomeViewModelFactory;

      private volatile Provider<ConnectRealLightStickViewModel_AssistedFactory> connectRealLightStickViewModelFactory;

      private volatile Provider<CountBarViewModel_AssistedFactory> countBarViewModelFactory;

      private volatile Provider<EssentialParentViewModel_AssistedFactory> essentialParentViewModelFactory;

      private volatile Provider<EssentialViewModel_AssistedFactory> essentialViewModelFactory;

      private volatile Provider<EventRepository> eventRepository;

      private volatile Provider<EventViewModel_AssistedFactory> eventViewModelFactory;

      private volatile Provider<FanshipDetailViewModel_AssistedFactory> fanshipDetailViewModelFactory;

      private volatile Provider<GlobalStoreViewModel_AssistedFactory> globalStoreViewModelFactory;

      private volatile Provider<GlobalTabViewModel_AssistedFactory> globalTabViewModelFactory;

      private volatile Provider<ProfileEditRepository> profileEditRepository;

      private volatile Provider<PurchasesStickerViewModel_AssistedFactory> purchasesStickerViewModelFactory;

      private volatile Provider<PlaybackLiveChatViewModel_AssistedFactory> playbackLiveChatViewModelFactory;

      private volatile Provider<PlaybackOverlayViewModel_AssistedFactory> playbackOverlayViewModelFactory;

      private volatile Provider<PlaybackViewModel_AssistedFactory> playbackViewModelFactory;

      private volatile Provider<PlaybackVideoViewModel_AssistedFactory> playbackVideoViewModelFactory;

      private volatile Provider<PostRepository> postRepository;

      private volatile Provider<PlaybackBottomMenu> playbackBottomMenu;

      private volatile Provider<StickerViewModel_AssistedFactory> stickerViewModelFactory;

      private volatile Provider<TagEndRepository> tagEndRepository;

      private volatile Provider<FanshipTicketRepository> fanshipTicketRepository;

      private volatile Provider<TimezoneViewModel_AssistedFactory> timezoneViewModelFactory;

      private volatile Provider<VideoListViewModel_AssistedFactory> videoListViewModelFactory;

            private volatile Provider<MomentPickedViewModel_AssistedFactory> momentPickedViewModel_AssistedFactoryProvider;

            private volatile Provider<ChatPhotoViewerViewModel_AssistedFactory> chatPhotoViewerViewModel_AssistedFactoryProvider;

            private volatile Provider<MomentUploadViewModel_AssistedFactory> momentUploadViewModel_AssistedFactoryProvider;

            private volatile Provider<ChatUploadViewModel_AssistedFactory> chatUploadViewModel_AssistedFactoryProvider;

            private volatile Provider<ChemiViewModel_AssistedFactory> chemiViewModel_AssistedFactoryProvider;

            private volatile Provider<MyCoinViewModel_AssistedFactory> myCoinViewModel_AssistedFactoryProvider;

            private volatile Provider<MyFanshipViewModel_AssistedFactory> myFanshipViewModel_AssistedFactoryProvider;

            private volatile Provider<MyWatchedViewModel_AssistedFactory> myWatchedViewModel_AssistedFactoryProvider;

            private volatile Provider<NotiViewModel_AssistedFactory> notiViewModel_AssistedFactoryProvider;

            private volatile Provider<AccountViewModel_AssistedFactory> accountViewModel_AssistedFactoryProvider;

            private volatile Provider<ConfirmApplicationViewModel_AssistedFactory> confirmApplicationViewModel_AssistedFactoryProvider;

            private volatile Provider<NoticeViewModel_AssistedFactory> noticeViewModel_AssistedFactoryProvider;

            private volatile Provider<CountySearchViewModel_AssistedFactory> countySearchViewModel_AssistedFactoryProvider;

            private volatile Provider<DeliveryCommonViewModel_AssistedFactory> deliveryCommonViewModel_AssistedFactoryProvider;

            private volatile Provider<BoardDrawerViewModel_AssistedFactory> boardDrawerViewModel_AssistedFactoryProvider;

            private volatile Provider<BoardStarFilterViewModel_AssistedFactory> boardStarFilterViewModel_AssistedFactoryProvider;

            private volatile Provider<ErrorOverlayViewModel_AssistedFactory> errorOverlayViewModel_AssistedFactoryProvider;

            private volatile Provider<BoardViewModel_AssistedFactory> boardViewModel_AssistedFactoryProvider;

            private volatile Provider<PlaybackMenuViewModel_AssistedFactory> playbackMenuViewModel_AssistedFactoryProvider;

            // Lazily created activity-scoped instances; the sentinel marks "not yet created".
            private volatile Object firstScopedInstance = new MemoizedSentinel();

            private volatile Object secondScopedInstance = new MemoizedSentinel();

            private volatile Object thirdScopedInstance = new MemoizedSentinel();

            private volatile Object fourthScopedInstance = new MemoizedSentinel();

            public final class FragmentCBuilder implements VApplication_HiltComponents.FragmentC.Builder {
                private Fragment fragment;

                private FragmentCBuilder() {
                }

                @Override
                public VApplication_HiltComponents.FragmentC build() {
                    // A fragment is required before build(); without one the call throws instead
                    // of creating a component with no fragment.
                    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
                    return new FragmentCImpl(fragment);
                }

                @Override
                public FragmentCBuilder fragment(Fragment arg0) {
                    // A null fragment is rejected here, at the moment it is set.
                    this.fragment = Preconditions.checkNotNull(arg0);
                    return this;
                }
            }
    }

        public final class ActivityCBuilder implements VApplication_HiltComponents.ActivityC.Builder {
            private Activity activity;

            private ActivityCBuilder() {
            }

            @Override
            public ActivityCBuilder activity(Activity arg0) {
                // A null activity fails here, so the later requirement check in build() only
                // catches the case where activity() was never called.
                this.activity = Preconditions.checkNotNull(arg0);
                return this;
            }

            @Override
            public VApplication_HiltComponents.ActivityC build() {
                // Every activity component must have its activity; build() throws when activity()
                // was not called.
                Preconditions.checkBuilderRequirement(activity, Activity.class);
                return new ActivityCImpl(activity);
            }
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
    public void injectPlayerService(PlayerService playerService) {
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
/**
 * Root component for the application. Each holder field below starts as a MemoizedSentinel and is
 * later replaced by the created value. Keeping the sentinel rather than null lets a null result
 * still count as already created. The fields are volatile so that a value written by one thread is
 * seen by others that read the field.
 */
  /**
   * The numbered memoized fields carry no type. Each one is cast back by the code that reads it,
   * so a field must always be written and read as the same type.
   */
  private volatile Object memoizedValue1 = new MemoizedSentinel();

  private volatile Object memoizedValue2 = new MemoizedSentinel();

  private volatile Object memoizedValue3 = new MemoizedSentinel();

  private volatile Object memoizedValue4 = new MemoizedSentinel();

  private volatile Object memoizedValue5 = new MemoizedSentinel();

  private volatile Object cachedInstance7 = new MemoizedSentinel();

  /**
   * A MemoizedSentinel here means "not built yet". The fields are not null at the start, so the
   * first instance has an object to synchronize on.
   */
  private volatile Object singletonInstance = new MemoizedSentinel();

  private volatile Object sharedInstance = new MemoizedSentinel();

  private volatile Object cachedInstance = new MemoizedSentinel();
    private volatile Provider<StickManager> stickManagerProvider;
    private volatile Object cachedDependency = new MemoizedSentinel();
/**
 * Application-level component. It holds the module instances and the application-wide values that
 * are built on first use, and it nests the activity-retained and activity components so they can
 * reach its members.
 */
    // Lazily initialized singletons; the sentinel marks "not yet created".
    private volatile Object channelChatApi = new MemoizedSentinel();
    /**
     * Each field starts out holding the sentinel and not null, so a stored value of null is never
     * confused with "not yet built".
     */
    private volatile Object feedEventBus = new MemoizedSentinel();
    private volatile Object momentUploader = new MemoizedSentinel();
    private volatile Object playbackDataSource = new MemoizedSentinel();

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
     * Each lazy slot starts as a MemoizedSentinel, not null, so a null result can still be cached;
     * a slot holds a real value only once something other than the sentinel has been stored.
     */
    private volatile Object firstLazyInstance = new MemoizedSentinel();
    private volatile Object secondLazyInstance = new MemoizedSentinel();
    private volatile Object thirdLazyInstance = new MemoizedSentinel();
    private volatile Object fourthLazyInstance = new MemoizedSentinel();
  private volatile Object singletonValue = new MemoizedSentinel();

  /**
   * A MemoizedSentinel, not null, marks a scoped slot as not yet built, so a binding that
   * legitimately yields null is still built only once. The field is volatile so a thread that sees
   * the real instance also sees it fully constructed.
   */
  private volatile Object firstScopedInstance = new MemoizedSentinel();

  private volatile Object secondScopedInstance = new MemoizedSentinel();

  private volatile Object thirdScopedInstance = new MemoizedSentinel();

    private volatile Provider<RxFanship> rxFanshipProvider;

    private volatile Object fourthScopedInstance = new MemoizedSentinel();

    private volatile Object fifthScopedInstance = new MemoizedSentinel();

    private volatile Object sixthScopedInstance = new MemoizedSentinel();

    /**
     * Needs no inputs, so build() always succeeds and each call returns a fresh retained
     * component.
     */
    public final class ActivityRetainedCBuilder implements VApplication_HiltComponents.ActivityRetainedC.Builder {
        private ActivityRetainedCBuilder() {
        }

        @Override
        public VApplication_HiltComponents.ActivityRetainedC build() {
            return new ActivityRetainedCImpl();
        }
    }

    /**
     * Collects the module instances for the application component; every setter rejects null, so a
     * module is either supplied non-null or defaulted in build().
     */
    public static final class Builder {
        private FragmentProvidesModule fragmentProvidesModule;

        private AppProvidesModule appProvidesModule;

        private NetModule netModule;

        private SharedModule sharedModule;

        private ManagerModule managerModule;

        private ViewWithFragmentModule viewWithFragmentModule;

        private ApplicationContextModule applicationContextModule;

        private PlaybackApiModule playbackApiModule;

        /**
         * Lets callers replace the default module instance; a null argument throws immediately.
         */
        public Builder setAppProvidesModule(AppProvidesModule appProvidesModule) {
            this.appProvidesModule = Preconditions.checkNotNull(appProvidesModule);
            return this;
        }

        /**
         * This setter is mandatory: build() throws if it was not called.
         */
        public Builder setApplicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        /**
         * Setters can run in any order before build(); calling build() twice returns two
         * independent components with separate scoped instances, but the module objects given to
         * both are shared.
         */
        public VApplication_HiltComponents.ApplicationC build() {
            // Each module with a no-argument constructor is filled in here when the caller did not
            // set one, so setters are needed only to substitute a module instance.
            if (fragmentProvidesModule == null) {
                this.fragmentProvidesModule = new FragmentProvidesModule();
            }
            if (appProvidesModule == null) {
                this.appProvidesModule = new AppProvidesModule();
            }
            if (netModule == null) {
                this.netModule = new NetModule();
            }
            if (sharedModule == null) {
                this.sharedModule = new SharedModule();
            }
            if (managerModule == null) {
                this.managerModule = new ManagerModule();
            }
            if (viewWithFragmentModule == null) {
                this.viewWithFragmentModule = new ViewWithFragmentModule();
            }
            // The application context module is the one module with no default: build() throws if
            // setApplicationContextModule was never called, because it cannot be created without
            // the application.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            if (playbackApiModule == null) {
                this.playbackApiModule = new PlaybackApiModule();
            }
            // The argument order here must match the constructor's parameter order; the modules
            // differ in type, so a mismatch would not compile rather than silently swap.
            return new DaggerVApplication_HiltComponents_ApplicationC(fragmentProvidesModule, appProvidesModule, netModule, sharedModule, managerModule, viewWithFragmentModule, applicationContextModule, playbackApiModule);
        }

        public Builder setFragmentProvidesModule(FragmentProvidesModule fragmentProvidesModule) {
            this.fragmentProvidesModule = Preconditions.checkNotNull(fragmentProvidesModule);
            return this;
        }

        public Builder setManagerModule(ManagerModule managerModule) {
            this.managerModule = Preconditions.checkNotNull(managerModule);
            return this;
        }

        public Builder setNetModule(NetModule netModule) {
            this.netModule = Preconditions.checkNotNull(netModule);
            return this;
        }

        public Builder setPlaybackApiModule(PlaybackApiModule playbackApiModule) {
            this.playbackApiModule = Preconditions.checkNotNull(playbackApiModule);
            return this;
        }

        public Builder setSharedModule(SharedModule sharedModule) {
            this.sharedModule = Preconditions.checkNotNull(sharedModule);
            return this;
        }

        public Builder setViewWithFragmentModule(ViewWithFragmentModule viewWithFragmentModule) {
            this.viewWithFragmentModule = Preconditions.checkNotNull(viewWithFragmentModule);
            return this;
        }

        /**
         * Private, so a Builder is only obtained through the enclosing component's factory method.
         */
        private Builder() {
        }
    }
}
