package com.naver.vapp;

import androidx.databinding.DataBinderMapper;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.naver.vapp.databinding.AccountBlankCardBindingImpl;
import com.naver.vapp.databinding.AccountCelebChannelhomeCardBindingImpl;
import com.naver.vapp.databinding.AccountNameCardBindingImpl;
import com.naver.vapp.databinding.AccountThinBlankCardBindingImpl;
import com.naver.vapp.databinding.ActivityDownload3dBindingImpl;
import com.naver.vapp.databinding.ActivityEditImageBindingImpl;
import com.naver.vapp.databinding.ActivityHomeBindingImpl;
import com.naver.vapp.databinding.ActivityLiveBindingImpl;
import com.naver.vapp.databinding.ActivityLoginEtcBindingImpl;
import com.naver.vapp.databinding.ActivityQrBindingImpl;
import com.naver.vapp.databinding.ActivityServiceAgreementBindingImpl;
import com.naver.vapp.databinding.ActivityWritingBindingImpl;
import com.naver.vapp.databinding.BottomMenuItemViewBindingImpl;
import com.naver.vapp.databinding.CelebStoreFanshipItemBindingImpl;
import com.naver.vapp.databinding.CelebStoreFanshipListBindingImpl;
import com.naver.vapp.databinding.CelebStoreFanshipSoloBindingImpl;
import com.naver.vapp.databinding.CelebStoreTabBindingImpl;
import com.naver.vapp.databinding.ChartChannelInfoBindingImpl;
import com.naver.vapp.databinding.ChartPageListBindingImpl;
import com.naver.vapp.databinding.ChatNoticeViewBindingImpl;
import com.naver.vapp.databinding.DialogCelebReactBindingImpl;
import com.naver.vapp.databinding.DialogChannelJoinCompleteBindingImpl;
import com.naver.vapp.databinding.DialogGroupieListBindingImpl;
import com.naver.vapp.databinding.DialogNoticePageBindingImpl;
import com.naver.vapp.databinding.DialogNoticePopupBindingImpl;
import com.naver.vapp.databinding.DialogPostMoveConfirmBindingImpl;
import com.naver.vapp.databinding.DimLayoutBindingImpl;
import com.naver.vapp.databinding.Fragment3dLoadingBindingImpl;
import com.naver.vapp.databinding.FragmentAgreementBindingImpl;
import com.naver.vapp.databinding.FragmentAlertErrorBindingImpl;
import com.naver.vapp.databinding.FragmentBackTitleAccountBindingImpl;
import com.naver.vapp.databinding.FragmentBoardBindingImpl;
import com.naver.vapp.databinding.FragmentBuycoinBindingImpl;
import com.naver.vapp.databinding.FragmentCelebStoreListBindingImpl;
import com.naver.vapp.databinding.FragmentCelebStoreNewBindingImpl;
import com.naver.vapp.databinding.FragmentChannelAboutBindingImpl;
import com.naver.vapp.databinding.FragmentChannelHomeBindingImpl;
import com.naver.vapp.databinding.FragmentChannelHomeChatBindingImpl;
import com.naver.vapp.databinding.FragmentChannelJoinBindingImpl;
import com.naver.vapp.databinding.FragmentChannelListBindingImpl;
import com.naver.vapp.databinding.FragmentChannelMyBindingImpl;
import com.naver.vapp.databinding.FragmentChannelMySettingBindingImpl;
import com.naver.vapp.databinding.FragmentChannelMySettingBoardBindingImpl;
import com.naver.vapp.databinding.FragmentChannelPermissionBindingImpl;
import com.naver.vapp.databinding.FragmentChannelTabBindingImpl;
import com.naver.vapp.databinding.FragmentChatBindingImpl;
import com.naver.vapp.databinding.FragmentChatOverlayBindingImpl;
import com.naver.vapp.databinding.FragmentChatPhotoViewerBindingImpl;
import com.naver.vapp.databinding.FragmentChatRoomListBindingImpl;
import com.naver.vapp.databinding.FragmentCheering3dBindingImpl;
import com.naver.vapp.databinding.FragmentChemiBindingImpl;
import com.naver.vapp.databinding.FragmentCommentEditBindingImpl;
import com.naver.vapp.databinding.FragmentCommentListBindingImpl;
import com.naver.vapp.databinding.FragmentCommonErrorBindingImpl;
import com.naver.vapp.databinding.FragmentConfirmApplicationBindingImpl;
import com.naver.vapp.databinding.FragmentConnectRealLightStickBindingImpl;
import com.naver.vapp.databinding.FragmentCountrySearchBindingImpl;
import com.naver.vapp.databinding.FragmentDeleteAccountBindingImpl;
import com.naver.vapp.databinding.FragmentDeliveryInputBindingImpl;
import com.naver.vapp.databinding.FragmentDeveloperBindingImpl;
import com.naver.vapp.databinding.FragmentDeviceSettingBindingImpl;
import com.naver.vapp.databinding.FragmentDiscoverBindingImpl;
import com.naver.vapp.databinding.FragmentDiscoverChartBindingImpl;
import com.naver.vapp.databinding.FragmentDoubleTapSeekBindingImpl;
import com.naver.vapp.databinding.FragmentEditBirthdateProfileBindingImpl;
import com.naver.vapp.databinding.FragmentEditGenderProfileBindingImpl;
import com.naver.vapp.databinding.FragmentEditNameProfileBindingImpl;
import com.naver.vapp.databinding.FragmentEditNicknameProfileBindingImpl;
import com.naver.vapp.databinding.FragmentEmailCheckBindingImpl;
import com.naver.vapp.databinding.FragmentEmptyContentErrorBindingImpl;
import com.naver.vapp.databinding.FragmentEmptyMomentErrorBindingImpl;
import com.naver.vapp.databinding.FragmentEmptyPostErrorBindingImpl;
import com.naver.vapp.databinding.FragmentEntryMomentBindingImpl;
import com.naver.vapp.databinding.FragmentErrorFanshipBindingImpl;
import com.naver.vapp.databinding.FragmentErrorNoPaidResultBindingImpl;
import com.naver.vapp.databinding.FragmentErrorNormalErrorBindingImpl;
import com.naver.vapp.databinding.FragmentErrorOneButtonBindingImpl;
import com.naver.vapp.databinding.FragmentEssentialBindingImpl;
import com.naver.vapp.databinding.FragmentEssentialBirthdayBindingImpl;
import com.naver.vapp.databinding.FragmentEssentialEmailBindingImpl;
import com.naver.vapp.databinding.FragmentEssentialParentBindingImpl;
import com.naver.vapp.databinding.FragmentEventBindingImpl;
import com.naver.vapp.databinding.FragmentFanshipDetailBindingImpl;
import com.naver.vapp.databinding.FragmentFanshipTicketBindingImpl;
import com.naver.vapp.databinding.FragmentFeedBindingImpl;
import com.naver.vapp.databinding.FragmentGlobalStoreBindingImpl;
import com.naver.vapp.databinding.FragmentGlobalTabBindingImpl;
import com.naver.vapp.databinding.FragmentImagecropBindingImpl;
import com.naver.vapp.databinding.FragmentJustListBindingImpl;
import com.naver.vapp.databinding.FragmentLaboratoryBindingImpl;
import com.naver.vapp.databinding.FragmentLeaveChannelBindingImpl;
import com.naver.vapp.databinding.FragmentLiveAnimationBindingImpl;
import com.naver.vapp.databinding.FragmentLiveBroadcastBindingImpl;
import com.naver.vapp.databinding.FragmentLiveCameraBindingImpl;
import com.naver.vapp.databinding.FragmentLiveChatOverlayBindingImpl;
import com.naver.vapp.databinding.FragmentLiveEditBindingImpl;
import com.naver.vapp.databinding.FragmentLiveEndBindingLandImpl;
import com.naver.vapp.databinding.FragmentLiveEndBindingPortImpl;
import com.naver.vapp.databinding.FragmentLiveEndOverlayBindingImpl;
import com.naver.vapp.databinding.FragmentLiveEndOverlayBindingLandImpl;
import com.naver.vapp.databinding.FragmentLiveFilterBindingImpl;
import com.naver.vapp.databinding.FragmentLiveFilterGuideBindingImpl;
import com.naver.vapp.databinding.ViewCelebStoreItemListLabelBindingImpl;
import com.naver.vapp.databinding.ViewCelebStoreItemStickerBindingImpl;
import com.naver.vapp.databinding.ViewCelebStoreItemStickerPackBindingImpl;
import com.naver.vapp.databinding.ViewCelebStoreItemTitleBindingImpl;
import com.naver.vapp.databinding.ViewCelebStoreItemTouchDistributorBindingImpl;
import com.naver.vapp.databinding.ViewCelebStoreItemVlivePlusBindingImpl;
import com.naver.vapp.databinding.ViewChannelArrowBindingImpl;
import com.naver.vapp.databinding.ViewChannelBindingImpl;
import com.naver.vapp.databinding.ViewChannelBoardCoachmarkBindingImpl;
import com.naver.vapp.databinding.ViewChannelChartListBindingImpl;
import com.naver.vapp.databinding.ViewChannelListItemBindingImpl;
import com.naver.vapp.databinding.ViewChannelMoreBindingImpl;
import com.naver.vapp.databinding.ViewChannelhomeBirthdayBindingImpl;
import com.naver.vapp.databinding.ViewChannelhomeChatListBindingImpl;
import com.naver.vapp.databinding.ViewChannelhomeScheduleBindingImpl;
import com.naver.vapp.databinding.ViewChartChannelBindingImpl;
import com.naver.vapp.databinding.ViewChartLowrankVideoBindingImpl;
import com.naver.vapp.databinding.ViewChartPremiumLowRankBindingImpl;
import com.naver.vapp.databinding.ViewChartToprankPremiumBindingImpl;
import com.naver.vapp.databinding.ViewChartToprankVideoBindingImpl;
import com.naver.vapp.databinding.ViewChartVideoLowrankBindingImpl;
import com.naver.vapp.databinding.ViewChartVideoToprankBindingImpl;
import com.naver.vapp.databinding.ViewChatAttendantBindingImpl;
import com.naver.vapp.databinding.ViewChatBindingImpl;
import com.naver.vapp.databinding.ViewChatCelebNotiBindingImpl;
import com.naver.vapp.databinding.ViewChatErrorListitemBindingImpl;
import com.naver.vapp.databinding.ViewChatLoadingBindingImpl;
import com.naver.vapp.databinding.ViewChatTitleBindingImpl;
import com.naver.vapp.databinding.ViewChemiChartBindingImpl;
import com.naver.vapp.databinding.ViewChemiDescriptionBindingImpl;
import com.naver.vapp.databinding.ViewChemiFollowBindingImpl;
import com.naver.vapp.databinding.ViewChemiProfilesBindingImpl;
import com.naver.vapp.databinding.ViewCircularProgressBindingImpl;
import com.naver.vapp.databinding.ViewCommentsItemBindingImpl;
import com.naver.vapp.databinding.ViewContinueOverlayBindingImpl;
import com.naver.vapp.databinding.ViewCountrySearchResultBindingImpl;
import com.naver.vapp.databinding.ViewDailyChartChannelsBindingImpl;
import com.naver.vapp.databinding.ViewDailyChartDescriptionBindingImpl;
import com.naver.vapp.databinding.ViewDailyChartVideosBindingImpl;
import com.naver.vapp.databinding.ViewDateSeparatorBindingImpl;
import com.naver.vapp.databinding.ViewDeleteMyAccountBindingImpl;
import com.naver.vapp.databinding.ViewDeliveryAddressBindingImpl;
import com.naver.vapp.databinding.ViewDeliveryInputBindingImpl;
import com.naver.vapp.databinding.ViewDescriptionItemBindingImpl;
import com.naver.vapp.databinding.ViewDeveloperHeadlineItemBindingImpl;
import com.naver.vapp.databinding.ViewDeveloperSelectableItemBindingImpl;
import com.naver.vapp.databinding.ViewDeveloperSwitchItemBindingImpl;
import com.naver.vapp.databinding.ViewDeviceInfoBindingImpl;
import com.naver.vapp.databinding.ViewDividerItemBindingImpl;
import com.naver.vapp.databinding.ViewDotDescriptionItemBindingImpl;
import com.naver.vapp.databinding.ViewDottedTextBindingImpl;
import com.naver.vapp.databinding.ViewEmailAuthenticationCompletedItemBindingImpl;
import com.naver.vapp.databinding.ViewEmptyItemBindingImpl;
import com.naver.vapp.databinding.ViewEmptyPostBindingImpl;
import com.naver.vapp.databinding.ViewEmptyRecommendTextBindingImpl;
import com.naver.vapp.databinding.ViewEmptySpaceBindingImpl;
import com.naver.vapp.databinding.ViewEndOfSaleBindingImpl;
import com.naver.vapp.databinding.ViewErrorNoNetworkBindingImpl;
import com.naver.vapp.databinding.ViewFanshipAgreementCheckBindingImpl;
import com.naver.vapp.databinding.ViewFanshipBenefitBindingImpl;
import com.naver.vapp.databinding.ViewFanshipCardBindingImpl;
import com.naver.vapp.databinding.ViewFanshipCategoryBindingImpl;
import com.naver.vapp.databinding.ViewFanshipDetailAttentionBindingImpl;
import com.naver.vapp.databinding.ViewFanshipDetailBenefitItemBindingImpl;
import com.naver.vapp.databinding.ViewFanshipDetailFooterBindingImpl;
import com.naver.vapp.databinding.ViewFanshipDetailNoTicketBindingImpl;
import com.naver.vapp.databinding.ViewFanshipDetailTicketBindingImpl;
import com.naver.vapp.databinding.ViewFanshipDetailTicketBottomPriceBindingImpl;
import com.naver.vapp.databinding.ViewFanshipDetailTicketBottomPriceCoinBindingImpl;
import com.naver.vapp.databinding.ViewFanshipDetailTicketBottomPriceFreeBindingImpl;
import com.naver.vapp.databinding.ViewFanshipDetailTicketBottomPriceWithDeliveryBindingImpl;
import com.naver.vapp.databinding.ViewFanshipDetailTicketComingSoonBindingImpl;
import com.naver.vapp.databinding.ViewFanshipDetailTicketEndBindingImpl;
import com.naver.vapp.databinding.ViewFanshipDetailTitleBindingImpl;
import com.naver.vapp.databinding.ViewFanshipEventBindingImpl;
import com.naver.vapp.databinding.ViewFanshipLogisticsItemBindingImpl;
import com.naver.vapp.databinding.ViewFanshipPreSaleTicketBindingImpl;
import com.naver.vapp.databinding.ViewFanshipProductBadgeBindingImpl;
import com.naver.vapp.databinding.ViewFanshipSelectorItemIconAndTextBindingImpl;
import com.naver.vapp.databinding.ViewFanshipSelectorItemWithCheckBindingImpl;
import com.naver.vapp.databinding.ViewFanshipTicketBindingImpl;
import com.naver.vapp.databinding.ViewFanshipWelcomeKitBindingImpl;
import com.naver.vapp.databinding.ViewFeedItemPostBindingImpl;
import com.naver.vapp.databinding.ViewFeedItemSinglePhotoBindingImpl;
import com.naver.vapp.databinding.ViewFeedItemSingleVideoBindingImpl;
import com.naver.vapp.databinding.ViewFeedItemVideoBindingImpl;
import com.naver.vapp.databinding.ViewFilterCancelBindingImpl;
import com.naver.vapp.databinding.ViewFilterPageBindingImpl;
import com.naver.vapp.databinding.ViewFooterBindingImpl;
import com.naver.vapp.databinding.ViewGlobalStoreItemTouchDistributorBindingImpl;
import com.naver.vapp.databinding.ViewGlobalStoreTabItemBindingImpl;
import com.naver.vapp.databinding.ViewGlobalTitleBarBindingImpl;
import com.naver.vapp.databinding.ViewGuestItemChannelPopularityBindingImpl;
import com.naver.vapp.databinding.ViewGuestItemFooterBindingImpl;
import com.naver.vapp.databinding.ViewGuestItemHeaderBindingImpl;
import com.naver.vapp.databinding.ViewGuestItemNewBindingImpl;
import com.naver.vapp.databinding.ViewGuestItemSearchBindingImpl;
import com.naver.vapp.databinding.ViewHomeBannerBindingImpl;
import com.naver.vapp.databinding.ViewHomeSubTitleBindingImpl;
import com.naver.vapp.databinding.ViewHotliveItemBindingImpl;
import com.naver.vapp.databinding.ViewItemBirthdayBannerBindingImpl;
import com.naver.vapp.databinding.ViewLabsButtonBindingImpl;
import com.naver.vapp.databinding.ViewLabsFooterBindingImpl;
import com.naver.vapp.databinding.ViewLabsHeaderBindingImpl;
import com.naver.vapp.databinding.ViewLabsItemBindingImpl;
import com.naver.vapp.databinding.ViewLatencyItemBindingImpl;
import com.naver.vapp.databinding.ViewLikeOverlayBindingImpl;
import com.naver.vapp.databinding.ViewLinearTagBindingImpl;
import com.naver.vapp.databinding.ViewListItemSelectableImageBindingImpl;
import com.naver.vapp.databinding.ViewLoginFooterItemBindingImpl;
import com.naver.vapp.databinding.ViewLoginMoreItemBindingImpl;
import com.naver.vapp.databinding.ViewLoginProviderItemBindingImpl;
import com.naver.vapp.databinding.ViewLoginSymbolItemBindingImpl;
import com.naver.vapp.databinding.ViewMomentPlaybackGradationBindingImpl;
import com.naver.vapp.databinding.ViewMomentPlaylistItemBindingImpl;
import com.naver.vapp.databinding.ViewMomentPlaylistMakeMomentCardBindingImpl;
import com.naver.vapp.databinding.ViewMomentTutorialBindingImpl;
import com.naver.vapp.databinding.ViewMoreBindingImpl;
import com.naver.vapp.databinding.ViewMyFanshipCouponBindingImpl;
import com.naver.vapp.databinding.ViewMyFanshipCouponSlotBindingImpl;
import com.naver.vapp.databinding.ViewMyFanshipInfoBindingImpl;
import com.naver.vapp.databinding.ViewMyLightStickBindingImpl;
import com.naver.vapp.databinding.ViewMyMomentItemBindingImpl;
import com.naver.vapp.databinding.ViewMyMomentItemEmptyBindingImpl;
import com.naver.vapp.databinding.ViewMyWatchedMaxlimitBindingImpl;
import com.naver.vapp.databinding.ViewMyaccountEmailPasswordInfoBindingImpl;
import com.naver.vapp.databinding.ViewMyaccountInfoBindingImpl;
import com.naver.vapp.databinding.ViewMycoinCurrentstateBindingImpl;
import com.naver.vapp.databinding.ViewMycoinNoHistoryBindingImpl;
import com.naver.vapp.databinding.ViewNoPurchaesBindingImpl;
import com.naver.vapp.databinding.ViewNoPurchasesDownloadedBindingImpl;
import com.naver.vapp.databinding.ViewNoticeErrorBindingImpl;
import com.naver.vapp.databinding.ViewNoticeLineDotBindingImpl;
import com.naver.vapp.databinding.ViewNumberedTextBindingImpl;
import com.naver.vapp.databinding.ViewOfflineHeaderBindingImpl;
import com.naver.vapp.databinding.ViewOfflineItemBindingImpl;
import com.naver.vapp.databinding.ViewPanelPackageWideBindingImpl;
import com.naver.vapp.databinding.ViewPlaybackActionBindingImpl;
import com.naver.vapp.databinding.ViewPlaybackCastBindingImpl;
import com.naver.vapp.databinding.ViewPlaybackDebugBindingImpl;
import com.naver.vapp.databinding.ViewPlaybackGradationBindingImpl;
import com.naver.vapp.databinding.ViewPlaybackInfoBindingImpl;
import com.naver.vapp.databinding.ViewPlaybackInfoItemBindingImpl;
import com.naver.vapp.databinding.ViewPlaybackMenuBarBindingImpl;
import com.naver.vapp.databinding.ViewPlaybackOverlayBindingImpl;
import com.naver.vapp.databinding.ViewPlaybackOverlayBottomMenuBindingImpl;
import com.naver.vapp.databinding.ViewPlaybackStickListItemBindingImpl;
import com.naver.vapp.databinding.ViewPlaybackTimeBarBindingImpl;
import com.naver.vapp.databinding.ViewPlaylistAutoplaySwitchItemBindingImpl;
import com.naver.vapp.databinding.ViewPlaylistBindingImpl;
import com.naver.vapp.databinding.ViewPlaylistContentItemBindingImpl;
import com.naver.vapp.databinding.ViewPlaylistDividerItemBindingImpl;
import com.naver.vapp.databinding.ViewPlaylistTitleItemBindingImpl;
import com.naver.vapp.databinding.ViewPopularRankingBodyBindingImpl;
import com.naver.vapp.databinding.ViewPopupPlayerOverlayBindingImpl;
import com.naver.vapp.databinding.ViewPostContentWebviewBindingImpl;
import com.naver.vapp.databinding.ViewPostItemBodyBindingImpl;
import com.naver.vapp.databinding.ViewPrismFilterBindingImpl;
import com.naver.vapp.databinding.ViewPrismFilterColorBindingImpl;
import com.naver.vapp.databinding.ViewProductBindingImpl;
import com.naver.vapp.databinding.ViewProductDescriptionBindingImpl;
import com.naver.vapp.databinding.ViewProductDescriptionItemBindingImpl;
import com.naver.vapp.databinding.ViewProductDescriptionTextBindingImpl;
import com.naver.vapp.databinding.ViewProductNoticeBindingImpl;
import com.naver.vapp.databinding.ViewProductProductInfoBindingImpl;
import com.naver.vapp.databinding.ViewProductStickerBindingImpl;
import com.naver.vapp.databinding.ViewProductTicketBindingImpl;
import com.naver.vapp.databinding.ViewProductTicketInfoBindingImpl;
import com.naver.vapp.databinding.ViewProductTicketInfoEventBindingImpl;
import com.naver.vapp.databinding.ViewProductTicketTitleBindingImpl;
import com.naver.vapp.databinding.ViewPurchaseCategoryBindingImpl;
import com.naver.vapp.databinding.ViewPurchaseLightStickListBindingImpl;
import com.naver.vapp.databinding.ViewPurchasesFanshipItemBindingImpl;
import com.naver.vapp.databinding.ViewPurchasesStickersBindingImpl;
import com.naver.vapp.databinding.ViewPurchasesVliveplusAllItemBindingImpl;
import com.naver.vapp.databinding.ViewPurchasesVliveplusDownloadDetailItemBindingImpl;
import com.naver.vapp.databinding.ViewPurchasesVliveplusProductItemBindingImpl;
import com.naver.vapp.databinding.ViewPushCustomToastBindingLandImpl;
import com.naver.vapp.databinding.ViewPushCustomToastBindingPortImpl;
import com.naver.vapp.databinding.ViewRentalProductBindingImpl;
import com.naver.vapp.databinding.ViewRequiredMandatoryItemBindingImpl;
import com.naver.vapp.databinding.ViewReservedLiveItemBindingImpl;
import com.naver.vapp.databinding.ViewRoundRectangleBottomItemBindingImpl;
import com.naver.vapp.databinding.ViewRoundRectangleTopItemBindingImpl;
import com.naver.vapp.databinding.ViewScheduleEditPopupBindingImpl;
import com.naver.vapp.databinding.ViewSchedulePostPhotoBindingImpl;
import com.naver.vapp.databinding.ViewSchedulePostPhotoListBindingImpl;
import com.naver.vapp.databinding.ViewSearchChannelBindingImpl;
import com.naver.vapp.databinding.ViewSearchClearBindingImpl;
import com.naver.vapp.databinding.ViewSearchKeywordBindingImpl;
import com.naver.vapp.databinding.ViewSearchSimpleChannelBindingImpl;
import com.naver.vapp.databinding.ViewSearchTagBindingImpl;
import com.naver.vapp.databinding.ViewSearchTagListBindingImpl;
import com.naver.vapp.databinding.ViewSearchTagTitleBindingImpl;
import com.naver.vapp.databinding.ViewSearchVideoBindingImpl;
import com.naver.vapp.databinding.ViewSelectedCountriesHistoryBindingImpl;
import com.naver.vapp.databinding.ViewSelectedCountryBindingImpl;
import com.naver.vapp.databinding.ViewSelectorCaptionItemBindingImpl;
import com.naver.vapp.databinding.ViewSelectorDialogItemBindingImpl;
import com.naver.vapp.databinding.ViewSelectorItemIconAndTextBindingImpl;
import com.naver.vapp.databinding.ViewSelectorItemTextWithCheckBindingImpl;
import com.naver.vapp.databinding.ViewStick3dviewBindingImpl;
import com.naver.vapp.databinding.ViewStickActiveBindingImpl;
import com.naver.vapp.databinding.ViewStickCoinBindingImpl;
import com.naver.vapp.databinding.ViewStickDescBindingImpl;
import com.naver.vapp.databinding.ViewStickLineBindingImpl;
import com.naver.vapp.databinding.ViewStickNoticeLineDotBindingImpl;
import com.naver.vapp.databinding.ViewStickNoticeLineLinkBindingImpl;
import com.naver.vapp.databinding.ViewStickNoticeLineNumberBindingImpl;
import com.naver.vapp.databinding.ViewStickNoticeTitleBindingImpl;
import com.naver.vapp.databinding.ViewStickPagerBindingImpl;
import com.naver.vapp.databinding.ViewStickPagerItemBindingImpl;
import com.naver.vapp.databinding.ViewStickProductBindingImpl;
import com.naver.vapp.databinding.ViewStickTitleBindingImpl;
import com.naver.vapp.databinding.ViewStickerDescriptionBindingImpl;
import com.naver.vapp.databinding.ViewStickerInfoBindingImpl;
import com.naver.vapp.databinding.ViewStickerItemBindingImpl;
import com.naver.vapp.databinding.ViewStickerRuleBindingImpl;
import com.naver.vapp.databinding.ViewStoreBannerBindingImpl;
import com.naver.vapp.databinding.ViewStoreCelebItemBindingImpl;
import com.naver.vapp.databinding.ViewStoreFanshipBindingImpl;
import com.naver.vapp.databinding.ViewStoreSearchChannelBindingImpl;
import com.naver.vapp.databinding.ViewStoreSearchDividerBindingImpl;
import com.naver.vapp.databinding.ViewStoreSearchEpisodeBindingImpl;
import com.naver.vapp.databinding.ViewStoreSearchFanshipBindingImpl;
import com.naver.vapp.databinding.ViewStoreSearchMainTitleBindingImpl;
import com.naver.vapp.databinding.ViewStoreSearchMoreBindingImpl;
import com.naver.vapp.databinding.ViewStoreSearchPackageBindingImpl;
import com.naver.vapp.databinding.ViewStoreSearchSpecialBindingImpl;
import com.naver.vapp.databinding.ViewStoreSearchStickListBindingImpl;
import com.naver.vapp.databinding.ViewStoreSearchStickerBindingImpl;
import com.naver.vapp.databinding.ViewStoreSearchTitleBindingImpl;
import com.naver.vapp.databinding.ViewStoreStickBindingImpl;
import com.naver.vapp.databinding.ViewStoreStickerBindingImpl;
import com.naver.vapp.databinding.ViewStoreTabEmptyItemBindingImpl;
import com.naver.vapp.databinding.ViewTabPagerItemBindingImpl;
import com.naver.vapp.databinding.ViewTagendChannelMoreBindingImpl;
import com.naver.vapp.databinding.ViewThumbnailSeekBindingImpl;
import com.naver.vapp.databinding.ViewTitleBarBindingImpl;
import com.naver.vapp.databinding.ViewTitleBindingImpl;
import com.naver.vapp.databinding.ViewUkeFooterBindingImpl;
import com.naver.vapp.databinding.ViewVLogoTitleBindingImpl;
import com.naver.vapp.databinding.ViewVideoBindingImpl;
import com.naver.vapp.databinding.ViewWhatsNewBindingImpl;
import com.naver.vapp.databinding.FragmentPlaybackLikeOverlayBindingImpl;
import com.naver.vapp.databinding.FragmentSunsetBindingImpl;
import com.naver.vapp.databinding.WidgetCommentBindingImpl;
import com.naver.vapp.databinding.WidgetCommentMaximizedBindingImpl;
import com.naver.vapp.databinding.FragmentLiveFilterLandscapeBindingImpl;
import com.naver.vapp.databinding.FragmentLiveFilterPortraitBindingImpl;
import com.naver.vapp.databinding.FragmentLiveHistoryChatBindingImpl;
import com.naver.vapp.databinding.FragmentLiveMenuBindingImpl;
import com.naver.vapp.databinding.FragmentLiveMenuLandscapeBindingImpl;
import com.naver.vapp.databinding.FragmentLiveMenuPortraitBindingImpl;
import com.naver.vapp.databinding.FragmentLiveOptionBindingImpl;
import com.naver.vapp.databinding.FragmentLiveSettingBindingImpl;
import com.naver.vapp.databinding.FragmentLiveStatusBindingImpl;
import com.naver.vapp.databinding.FragmentLiveTypeBindingImpl;
import com.naver.vapp.databinding.FragmentLoginByEmailBindingImpl;
import com.naver.vapp.databinding.FragmentMomentBindingImpl;
import com.naver.vapp.databinding.FragmentMomentErrorOverlayBindingImpl;
import com.naver.vapp.databinding.FragmentMomentMoreTailOverlayBindingImpl;
import com.naver.vapp.databinding.FragmentMomentPickedOverlayBindingImpl;
import com.naver.vapp.databinding.FragmentMomentPlaybackMoreBindingImpl;
import com.naver.vapp.databinding.FragmentMomentPlaybackUiBindingImpl;
import com.naver.vapp.databinding.FragmentMomentPlaylistBindingImpl;
import com.naver.vapp.databinding.FragmentMomentRecordedPreviewBindingImpl;
import com.naver.vapp.databinding.FragmentMomentTimeBarBindingImpl;
import com.naver.vapp.databinding.FragmentMomentTutorialBindingImpl;
import com.naver.vapp.databinding.FragmentMomentUploadBindingImpl;
import com.naver.vapp.databinding.FragmentMomentVideoBindingImpl;
import com.naver.vapp.databinding.FragmentMoreBindingImpl;
import com.naver.vapp.databinding.FragmentMyChannelsBindingImpl;
import com.naver.vapp.databinding.FragmentMyCoinBindingImpl;
import com.naver.vapp.databinding.FragmentMyFanshipBindingImpl;
import com.naver.vapp.databinding.FragmentMyFanshipDetailBindingImpl;
import com.naver.vapp.databinding.FragmentMyLightStickBindingImpl;
import com.naver.vapp.databinding.FragmentMyMomentBindingImpl;
import com.naver.vapp.databinding.FragmentMyMomentErrorBindingImpl;
import com.naver.vapp.databinding.FragmentMyMomentNewBindingImpl;
import com.naver.vapp.databinding.FragmentMyMomentPageBindingImpl;
import com.naver.vapp.databinding.FragmentNoFollowBindingImpl;
import com.naver.vapp.databinding.FragmentNoMembershipExceptionBindingImpl;
import com.naver.vapp.databinding.FragmentNoScrollTitleBarBindingImpl;
import com.naver.vapp.databinding.FragmentNotiBindingImpl;
import com.naver.vapp.databinding.FragmentNoticeBindingImpl;
import com.naver.vapp.databinding.FragmentOfflineBindingImpl;
import com.naver.vapp.databinding.FragmentParentPeriodBindingImpl;
import com.naver.vapp.databinding.FragmentPasswordCheckBindingImpl;
import com.naver.vapp.databinding.FragmentPictureInPictureBindingImpl;
import com.naver.vapp.databinding.FragmentPlaybackBindingImpl;
import com.naver.vapp.databinding.FragmentPlaybackCardboardOverlayBindingImpl;
import com.naver.vapp.databinding.FragmentPlaybackChatBindingImpl;
import com.naver.vapp.databinding.FragmentPlaybackCoachmarkOverlayBindingImpl;
import com.naver.vapp.databinding.FragmentPlaybackCommentBindingImpl;
import com.naver.vapp.databinding.FragmentPlaybackContinueOverlayBindingImpl;
import com.naver.vapp.databinding.FragmentPlaybackCountEffectBindingImpl;
import com.naver.vapp.databinding.FragmentPlaybackErrorOverlayBindingImpl;
import com.naver.vapp.databinding.FragmentPlaybackInfoBindingImpl;
import com.naver.vapp.databinding.FragmentPlaybackLiveOverlayBindingImpl;
import com.naver.vapp.databinding.FragmentPlaybackStickDetailBindingImpl;
import com.naver.vapp.databinding.FragmentPlaybackStickListBindingImpl;
import com.naver.vapp.databinding.FragmentPlaybackUpcomingOverlayBindingImpl;
import com.naver.vapp.databinding.FragmentPlaybackVideoListBindingImpl;
import com.naver.vapp.databinding.FragmentPostBindingImpl;
import com.naver.vapp.databinding.FragmentPostEntryBindingImpl;
import com.naver.vapp.databinding.FragmentPostPinOptionBindingImpl;
import com.naver.vapp.databinding.FragmentPostScheduleBindingImpl;
import com.naver.vapp.databinding.FragmentPostWritingBindingImpl;
import com.naver.vapp.databinding.FragmentPostWritingEditOrderBindingImpl;
import com.naver.vapp.databinding.FragmentProductBindingImpl;
import com.naver.vapp.databinding.FragmentProfileDeniedExceptionBindingImpl;
import com.naver.vapp.databinding.FragmentProfileEditBindingImpl;
import com.naver.vapp.databinding.FragmentPurchasesBindingImpl;
import com.naver.vapp.databinding.FragmentPurchasesContainerBindingImpl;
import com.naver.vapp.databinding.FragmentRecyclerviewContainerBindingImpl;
import com.naver.vapp.databinding.FragmentReminderBindingImpl;
import com.naver.vapp.databinding.FragmentReplyBindingImpl;
import com.naver.vapp.databinding.FragmentRequiredInformationBindingImpl;
import com.naver.vapp.databinding.FragmentScheduleDetailBindingImpl;
import com.naver.vapp.databinding.FragmentScheduleListBindingImpl;
import com.naver.vapp.databinding.FragmentSearchBindingImpl;
import com.naver.vapp.databinding.FragmentSearchChannelBindingImpl;
import com.naver.vapp.databinding.FragmentSearchChannelVideoBindingImpl;
import com.naver.vapp.databinding.FragmentSearchHistoryBindingImpl;
import com.naver.vapp.databinding.FragmentSearchResultBindingImpl;
import com.naver.vapp.databinding.FragmentSelectorBindingImpl;
import com.naver.vapp.databinding.FragmentSendResetPasswordMailBindingImpl;
import com.naver.vapp.databinding.FragmentShareOptionBindingImpl;
import com.naver.vapp.databinding.FragmentSnsLoginBindingImpl;
import com.naver.vapp.databinding.FragmentSpecialEndBindingImpl;
import com.naver.vapp.databinding.FragmentSpecialMessageListBindingImpl;
import com.naver.vapp.databinding.FragmentSplashBindingImpl;
import com.naver.vapp.databinding.FragmentStarPickBindingImpl;
import com.naver.vapp.databinding.FragmentStickBindingImpl;
import com.naver.vapp.databinding.FragmentStickerBindingImpl;
import com.naver.vapp.databinding.FragmentStickerDownloadBindingImpl;
import com.naver.vapp.databinding.FragmentStoreMainBindingImpl;
import com.naver.vapp.databinding.FragmentStoreSearchBindingImpl;
import com.naver.vapp.databinding.FragmentStoreSearchPageBindingImpl;
import com.naver.vapp.databinding.FragmentSuccessiveJobStarterBindingImpl;
import com.naver.vapp.databinding.FragmentTagendBindingImpl;
import com.naver.vapp.databinding.FragmentTimezoneBindingImpl;
import com.naver.vapp.databinding.FragmentTitleBarBindingImpl;
import com.naver.vapp.databinding.FragmentTutorialBindingImpl;
import com.naver.vapp.databinding.FragmentV2MomentVideoBindingImpl;
import com.naver.vapp.databinding.FragmentVideoBindingImpl;
import com.naver.vapp.databinding.FragmentVideoListBindingImpl;
import com.naver.vapp.databinding.FragmentWebviewBindingImpl;
import com.naver.vapp.databinding.FragmentWelcomekitInputBindingImpl;
import com.naver.vapp.databinding.FragmentWrapSelectorBindingImpl;
import com.naver.vapp.databinding.IncDialogChannelProfileBindingImpl;
import com.naver.vapp.databinding.IncDialogStickerBindingImpl;
import com.naver.vapp.databinding.IncDialogVideoThumbnailBindingImpl;
import com.naver.vapp.databinding.IncludeChannel60BindingImpl;
import com.naver.vapp.databinding.IncludeChatAttendantLayoutBindingImpl;
import com.naver.vapp.databinding.IncludeDefaultChannelplus16080BindingImpl;
import com.naver.vapp.databinding.IncludeDefaultFace2424BindingImpl;
import com.naver.vapp.databinding.IncludeDefaultFace2626RoundCornerBindingImpl;
import com.naver.vapp.databinding.IncludeDefaultFace3030BindingImpl;
import com.naver.vapp.databinding.IncludeDefaultFace3232BindingImpl;
import com.naver.vapp.databinding.IncludeDefaultFace3836BindingImpl;
import com.naver.vapp.databinding.IncludeDefaultFace5656BindingImpl;
import com.naver.vapp.databinding.IncludeDefaultFace5656RoundCornerBindingImpl;
import com.naver.vapp.databinding.IncludeDefaultFace6464BindingImpl;
import com.naver.vapp.databinding.IncludeDefaultMoment119159BindingImpl;
import com.naver.vapp.databinding.IncludeDefaultMoment124166BindingImpl;
import com.naver.vapp.databinding.IncludeDefaultMoment138104BindingImpl;
import com.naver.vapp.databinding.IncludeDefaultProduct330125BindingImpl;
import com.naver.vapp.databinding.IncludeDefaultPurchaseVideo13877BindingImpl;
import com.naver.vapp.databinding.IncludeDefaultVideo13877BindingImpl;
import com.naver.vapp.databinding.IncludeDefaultVideo13877NolineBindingImpl;
import com.naver.vapp.databinding.IncludeDefaultVideo330185BindingImpl;
import com.naver.vapp.databinding.IncludeEditLookTextLayoutBindingImpl;
import com.naver.vapp.databinding.IncludeEditTextLayoutBindingImpl;
import com.naver.vapp.databinding.IncludeProfileWithBoardBindingImpl;
import com.naver.vapp.databinding.IncludeTitleBarLayoutBindingImpl;
import com.naver.vapp.databinding.IncludeTitleBarWithDescLayoutBindingImpl;
import com.naver.vapp.databinding.ItemAdminTextChatMeBindingImpl;
import com.naver.vapp.databinding.ItemAdminTextChatOtherBindingImpl;
import com.naver.vapp.databinding.ItemAudioChatMeBindingImpl;
import com.naver.vapp.databinding.ItemAudioChatOtherBindingImpl;
import com.naver.vapp.databinding.ItemBirthdayBannerBindingImpl;
import com.naver.vapp.databinding.ItemBoardArtistBindingImpl;
import com.naver.vapp.databinding.ItemBoardAttachedVideoBindingImpl;
import com.naver.vapp.databinding.ItemBoardAttachedVideoFooterBindingImpl;
import com.naver.vapp.databinding.ItemBoardAttachmentFilterBindingImpl;
import com.naver.vapp.databinding.ItemBoardAttachmentVideoTabBindingImpl;
import com.naver.vapp.databinding.ItemBoardDetailFilterBindingImpl;
import com.naver.vapp.databinding.ItemBoardDrawerBodyBindingImpl;
import com.naver.vapp.databinding.ItemBoardPhotoBindingImpl;
import com.naver.vapp.databinding.ItemBoardPostEmptyBindingImpl;
import com.naver.vapp.databinding.ItemBoardPostFooterBindingImpl;
import com.naver.vapp.databinding.ItemBoardPostHeaderBindingImpl;
import com.naver.vapp.databinding.ItemBoardPostMediaBindingImpl;
import com.naver.vapp.databinding.ItemBoardPostNormalBindingImpl;
import com.naver.vapp.databinding.ItemBoardPostPhotoFlatBindingImpl;
import com.naver.vapp.databinding.ItemBoardPostPhotoLeftHighlightedBindingImpl;
import com.naver.vapp.databinding.ItemBoardPostPhotoRightHighlightedBindingImpl;
import com.naver.vapp.databinding.ItemBoardPostVideoBindingImpl;
import com.naver.vapp.databinding.ItemBoardPostVlivePlusBindingImpl;
import com.naver.vapp.databinding.ItemBoardStarFilterBindingImpl;
import com.naver.vapp.databinding.ItemBottomGroupBodyHintBindingImpl;
import com.naver.vapp.databinding.ItemBottomGroupDividerBindingImpl;
import com.naver.vapp.databinding.ItemBottomGroupTitleBindingImpl;
import com.naver.vapp.databinding.ItemBottomSampleBodyBindingImpl;
import com.naver.vapp.databinding.ItemBottomSelectBoardBodyBindingImpl;
import com.naver.vapp.databinding.ItemBottomSheetBoardListItemBindingImpl;
import com.naver.vapp.databinding.ItemBottomSheetBoardTitleBindingImpl;
import com.naver.vapp.databinding.ItemBottomSheetDeleteItemBindingImpl;
import com.naver.vapp.databinding.ItemCalendarDayBindingImpl;
import com.naver.vapp.databinding.ItemCaptionMenuBindingImpl;
import com.naver.vapp.databinding.ItemChannelAboutActivityInfoBindingImpl;
import com.naver.vapp.databinding.ItemChannelAboutMemberLevelBindingImpl;
import com.naver.vapp.databinding.ItemChannelAboutMyLevelBindingImpl;
import com.naver.vapp.databinding.ItemChannelAboutTitleBindingImpl;
import com.naver.vapp.databinding.ItemChannelAboutTopMembersBindingImpl;
import com.naver.vapp.databinding.ItemChannelAboutTopMembersMoreBindingImpl;
import com.naver.vapp.databinding.ItemChannelLeaveBtnBindingImpl;
import com.naver.vapp.databinding.ItemChannelListBindingImpl;
import com.naver.vapp.databinding.ItemChannelMyCommentBindingImpl;
import com.naver.vapp.databinding.ItemChannelMyEmptyBindingImpl;
import com.naver.vapp.databinding.ItemChannelMyInfoBindingImpl;
import com.naver.vapp.databinding.ItemChannelMyTabBindingImpl;
import com.naver.vapp.databinding.ItemChannelhomeBirthdayBindingImpl;
import com.naver.vapp.databinding.ItemChannelhomeBottomSpaceBindingImpl;
import com.naver.vapp.databinding.ItemChannelhomeCelebFooterBindingImpl;
import com.naver.vapp.databinding.ItemChannelhomeCelebHeaderBindingImpl;
import com.naver.vapp.databinding.ItemChannelhomeCelebMoreBindingImpl;
import com.naver.vapp.databinding.ItemChannelhomeCelebPostBindingImpl;
import com.naver.vapp.databinding.ItemChannelhomeCelebRehearsalBindingImpl;
import com.naver.vapp.databinding.ItemChannelhomeCelebVideoBindingImpl;
import com.naver.vapp.databinding.ItemChannelhomeChatBindingImpl;
import com.naver.vapp.databinding.ItemChannelhomeEventBindingImpl;
import com.naver.vapp.databinding.ItemChannelhomeFanBoardsBindingImpl;
import com.naver.vapp.databinding.ItemChannelhomeFanPostTitleBindingImpl;
import com.naver.vapp.databinding.ItemChannelhomeHorizontalSnapBindingImpl;
import com.naver.vapp.databinding.ItemChannelhomeNewPostBindingImpl;
import com.naver.vapp.databinding.ItemChannelhomeNoContentsBindingImpl;
import com.naver.vapp.databinding.ItemChannelhomeNoItemBindingImpl;
import com.naver.vapp.databinding.ItemChannelhomeNoticeBindingImpl;
import com.naver.vapp.databinding.ItemChannelhomePostBindingImpl;
import com.naver.vapp.databinding.ItemChannelhomeProductBannerBindingImpl;
import com.naver.vapp.databinding.ItemChatAttendantCountBindingImpl;
import com.naver.vapp.databinding.ItemChatAttendantMemberBindingImpl;
import com.naver.vapp.databinding.ItemChatAttendantStarBindingImpl;
import com.naver.vapp.databinding.ItemChatCelebMaximizedBindingImpl;
import com.naver.vapp.databinding.ItemChatCelebMinimizedBindingImpl;
import com.naver.vapp.databinding.ItemChatEmptyBindingImpl;
import com.naver.vapp.databinding.ItemChatMaximizedBindingImpl;
import com.naver.vapp.databinding.ItemChatMemberBindingImpl;
import com.naver.vapp.databinding.ItemChatMinimizedBindingImpl;
import com.naver.vapp.databinding.ItemChatMoreBindingImpl;
import com.naver.vapp.databinding.ItemChatRoomBindingImpl;
import com.naver.vapp.databinding.ItemChatRoomMemberBindingImpl;
import com.naver.vapp.databinding.ItemChatRoomMemberCountBindingImpl;
import com.naver.vapp.databinding.ItemChatRoomStarBindingImpl;
import com.naver.vapp.databinding.ItemChatRoomStarCountBindingImpl;
import com.naver.vapp.databinding.ItemCheckSharePositionMenuBindingImpl;
import com.naver.vapp.databinding.ItemCommentBindingImpl;
import com.naver.vapp.databinding.ItemCommentShowLiveChatBindingImpl;
import com.naver.vapp.databinding.ItemConfirmApplicationBindingImpl;
import com.naver.vapp.databinding.ItemDeliveryFeeDialogBindingImpl;
import com.naver.vapp.databinding.ItemDialogJustTextBindingImpl;
import com.naver.vapp.databinding.ItemEmptySpaceBindingImpl;
import com.naver.vapp.databinding.ItemEmptySpaceBindingLandImpl;
import com.naver.vapp.databinding.ItemEventPostAppliedBindingImpl;
import com.naver.vapp.databinding.ItemEventPostApplyBindingImpl;
import com.naver.vapp.databinding.ItemEventPostCommentBindingImpl;
import com.naver.vapp.databinding.ItemFollowingBindingImpl;
import com.naver.vapp.databinding.ItemGlobalStoreCelebListBindingImpl;
import com.naver.vapp.databinding.ItemHeartbeatVoteBindingImpl;
import com.naver.vapp.databinding.ItemHighlightedImageBindingImpl;
import com.naver.vapp.databinding.ItemMoreBindingImpl;
import com.naver.vapp.databinding.ItemNewChannelsGroupBindingImpl;
import com.naver.vapp.databinding.ItemNoChannelListBindingImpl;
import com.naver.vapp.databinding.ItemNoNetworkErrorBindingImpl;
import com.naver.vapp.databinding.ItemNotiMessageBindingImpl;
import com.naver.vapp.databinding.ItemNotiSettingForChannelBindingImpl;
import com.naver.vapp.databinding.ItemPhotoChatMeBindingImpl;
import com.naver.vapp.databinding.ItemPhotoChatOtherBindingImpl;
import com.naver.vapp.databinding.ItemPhotoViewerBindingImpl;
import com.naver.vapp.databinding.ItemPlaybackMoreBindingImpl;
import com.naver.vapp.databinding.ItemPlaylistBindingImpl;
import com.naver.vapp.databinding.ItemPlaylistBindingLandImpl;
import com.naver.vapp.databinding.ItemPlaylistHeaderBindingImpl;
import com.naver.vapp.databinding.ItemPostAuthorBindingImpl;
import com.naver.vapp.databinding.ItemPostBoardBindingImpl;
import com.naver.vapp.databinding.ItemPostContentUnknownBindingImpl;
import com.naver.vapp.databinding.ItemPostEventBindingImpl;
import com.naver.vapp.databinding.ItemPostMoveBoardBindingImpl;
import com.naver.vapp.databinding.ItemPostMoveHeaderBindingImpl;
import com.naver.vapp.databinding.ItemPostMoveSpaceBindingImpl;
import com.naver.vapp.databinding.ItemPostMoveTitleBindingImpl;
import com.naver.vapp.databinding.ItemPostOrderingBindingImpl;
import com.naver.vapp.databinding.ItemPostStarPickBindingImpl;
import com.naver.vapp.databinding.ItemPostStarPickItemBindingImpl;
import com.naver.vapp.databinding.ItemPostStarPickMoreItemBindingImpl;
import com.naver.vapp.databinding.ItemPostToStarBindingImpl;
import com.naver.vapp.databinding.ItemPostalBindingImpl;
import com.naver.vapp.databinding.ItemPostalDefaultBindingImpl;
import com.naver.vapp.databinding.ItemPostalEmptyBindingImpl;
import com.naver.vapp.databinding.ItemProfileChangeBindingImpl;
import com.naver.vapp.databinding.ItemProfileChangeDialogBindingImpl;
import com.naver.vapp.databinding.ItemProfileInfoBindingImpl;
import com.naver.vapp.databinding.ItemProfilePhotoBindingImpl;
import com.naver.vapp.databinding.ItemProgramInfoVersioninfoBindingImpl;
import com.naver.vapp.databinding.ItemRecordPanelBindingImpl;
import com.naver.vapp.databinding.ItemReminderBindingImpl;
import com.naver.vapp.databinding.ItemReplyBindingImpl;
import com.naver.vapp.databinding.ItemScheduleBindingImpl;
import com.naver.vapp.databinding.ItemScheduleDetailBirthdayBindingImpl;
import com.naver.vapp.databinding.ItemScheduleDetailDescBindingImpl;
import com.naver.vapp.databinding.ItemScheduleDetailFooterBindingImpl;
import com.naver.vapp.databinding.ItemScheduleDetailHeaderBindingImpl;
import com.naver.vapp.databinding.ItemScheduleDetailPhotoBindingImpl;
import com.naver.vapp.databinding.ItemScheduleDetailUpcomingBindingImpl;
import com.naver.vapp.databinding.ItemScheduleEmptyBindingImpl;
import com.naver.vapp.databinding.ItemSearchVideoFilterBindingImpl;
import com.naver.vapp.databinding.ItemSpecialEndFooterButtonBindingImpl;
import com.naver.vapp.databinding.ItemSpecialEndFooterCommonBindingImpl;
import com.naver.vapp.databinding.ItemSpecialEndFooterEmptyBindingImpl;
import com.naver.vapp.databinding.ItemSpecialEndFooterHintBindingImpl;
import com.naver.vapp.databinding.ItemSpecialEndHeaderBindingImpl;
import com.naver.vapp.databinding.ItemSpecialEndPhotoBindingImpl;
import com.naver.vapp.databinding.ItemSpecialEndTextBindingImpl;
import com.naver.vapp.databinding.ItemSpecialEndVideoBindingImpl;
import com.naver.vapp.databinding.ItemSpecialMsgBindingImpl;
import com.naver.vapp.databinding.ItemStarFilterArtistBindingImpl;
import com.naver.vapp.databinding.ItemStarPickBindingImpl;
import com.naver.vapp.databinding.ItemTableBoldSubTitleBindingImpl;
import com.naver.vapp.databinding.ItemTableBoldTitleBindingImpl;
import com.naver.vapp.databinding.ItemTableCheckWithIconBindingImpl;
import com.naver.vapp.databinding.ItemTableDotBindingImpl;
import com.naver.vapp.databinding.ItemTableRadioBindingImpl;
import com.naver.vapp.databinding.ItemTableRadioTitleBindingImpl;
import com.naver.vapp.databinding.ItemTagendVideoBindingImpl;
import com.naver.vapp.databinding.ItemTimezoneBindingImpl;
import com.naver.vapp.databinding.ItemUkeSearchVideoFilterBindingImpl;
import com.naver.vapp.databinding.ItemUserTextChatMeBindingImpl;
import com.naver.vapp.databinding.ItemUserTextChatOtherBindingImpl;
import com.naver.vapp.databinding.ItemVerticalSpaceBindingImpl;
import com.naver.vapp.databinding.ItemVideolistHeaderBindingImpl;
import com.naver.vapp.databinding.ItemWelcomekitAddressAgreementBindingImpl;
import com.naver.vapp.databinding.ItemWelcomekitAddressCountryBindingImpl;
import com.naver.vapp.databinding.ItemWelcomekitAddressPostalBindingImpl;
import com.naver.vapp.databinding.ItemWelcomekitAddressPostalSearchBindingImpl;
import com.naver.vapp.databinding.ItemWelcomekitAddressTitleBindingImpl;
import com.naver.vapp.databinding.ItemWelcomekitInputBindingImpl;
import com.naver.vapp.databinding.ItemWelcomekitKoreaBaseAddressBindingImpl;
import com.naver.vapp.databinding.ItemWelcomekitNoticeBindingImpl;
import com.naver.vapp.databinding.ItemWritingBoardToStarBindingImpl;
import com.naver.vapp.databinding.ItemWritingPostBoardBindingImpl;
import com.naver.vapp.databinding.ItemWritingPostImageBindingImpl;
import com.naver.vapp.databinding.ItemWritingPostTextBindingImpl;
import com.naver.vapp.databinding.ItemWritingPostTitleBindingImpl;
import com.naver.vapp.databinding.ItemWritingPostUnsupportedBindingImpl;
import com.naver.vapp.databinding.ItemWritingPostVideoBindingImpl;
import com.naver.vapp.databinding.JustChannelFollowBindingImpl;
import com.naver.vapp.databinding.JustSpaceBindingImpl;
import com.naver.vapp.databinding.JustTextCountBindingImpl;
import com.naver.vapp.databinding.LatencyBodyItemBindingImpl;
import com.naver.vapp.databinding.LayerChannelAboutMemberLevelBindingImpl;
import com.naver.vapp.databinding.LayerChannelAboutTopActivityBindingImpl;
import com.naver.vapp.databinding.LayerMyaccountCountryInfoBindingImpl;
import com.naver.vapp.databinding.LayerVHeartbeatInfoBindingImpl;
import com.naver.vapp.databinding.LayoutBirthdayChannelDialogBindingImpl;
import com.naver.vapp.databinding.LayoutBirthdayChannelItemBindingImpl;
import com.naver.vapp.databinding.LayoutBottomMenuBindingImpl;
import com.naver.vapp.databinding.LayoutCommentPostInfoBindingImpl;
import com.naver.vapp.databinding.LayoutConfirmApplicationBindingImpl;
import com.naver.vapp.databinding.LayoutDeliveryFeeDialogBindingImpl;
import com.naver.vapp.databinding.LayoutDeliveryInputBindingImpl;
import com.naver.vapp.databinding.LayoutDescBindingImpl;
import com.naver.vapp.databinding.LayoutDottedTextDeleteAccountBindingImpl;
import com.naver.vapp.databinding.LayoutFeedBirthdayBindingImpl;
import com.naver.vapp.databinding.LayoutGlobalStoreBannerBindingImpl;
import com.naver.vapp.databinding.LayoutMultiImage2BindingImpl;
import com.naver.vapp.databinding.LayoutMultiImageBindingImpl;
import com.naver.vapp.databinding.LayoutPlaybackInfoCommentBindingImpl;
import com.naver.vapp.databinding.LayoutPlaylistGroupBindingImpl;
import com.naver.vapp.databinding.LayoutReminderPickerBindingImpl;
import com.naver.vapp.databinding.LayoutStoreChannelIconBindingImpl;
import com.naver.vapp.databinding.LayoutTextEditToolbarBindingImpl;
import com.naver.vapp.databinding.MomentFragmentBindingImpl;
import com.naver.vapp.databinding.MoreitemButtonBindingImpl;
import com.naver.vapp.databinding.MoreitemMenuBindingImpl;
import com.naver.vapp.databinding.MoreitemMenuCellBindingImpl;
import com.naver.vapp.databinding.MoreitemUserinfoBindingImpl;
import com.naver.vapp.databinding.MyMomentsPageListBindingImpl;
import com.naver.vapp.databinding.MycoinGiftcoinItemBindingImpl;
import com.naver.vapp.databinding.MycoinPurchaseItemBindingImpl;
import com.naver.vapp.databinding.MycoinTabBindingImpl;
import com.naver.vapp.databinding.MycoinUsageItemBindingImpl;
import com.naver.vapp.databinding.NoticeTextViewBindingImpl;
import com.naver.vapp.databinding.PageListFragmentBindingImpl;
import com.naver.vapp.databinding.PageOnlyListBindingImpl;
import com.naver.vapp.databinding.PurchasesChplusBottomOptionItemBindingImpl;
import com.naver.vapp.databinding.PurchasesVliveplusAllDownloadMenuBindingImpl;
import com.naver.vapp.databinding.RequiredInformationItemBindingImpl;
import com.naver.vapp.databinding.StubCelebMomentBindingImpl;
import com.naver.vapp.databinding.StubChannellistBindingImpl;
import com.naver.vapp.databinding.StubDailyChartBindingImpl;
import com.naver.vapp.databinding.StubHomeBannerBindingImpl;
import com.naver.vapp.databinding.StubHotliveBindingImpl;
import com.naver.vapp.databinding.StubPlaylistBindingImpl;
import com.naver.vapp.databinding.StubSearchChannellistBindingImpl;
import com.naver.vapp.databinding.StubStickersBindingImpl;
import com.naver.vapp.databinding.StubStoreBannerBindingImpl;
import com.naver.vapp.databinding.StubStoreListBindingImpl;
import com.naver.vapp.databinding.StubStoreTabBindingImpl;
import com.naver.vapp.databinding.StubWhatsNewBindingImpl;
import com.naver.vapp.databinding.TableArrowItemBindingImpl;
import com.naver.vapp.databinding.TableButtonItemBindingImpl;
import com.naver.vapp.databinding.TableCheckItemBindingImpl;
import com.naver.vapp.databinding.TableEmptyItemBindingImpl;
import com.naver.vapp.databinding.TableHeaderItemBindingImpl;
import com.naver.vapp.databinding.TableToggleItemBindingImpl;
import com.naver.vapp.databinding.TagendTaglistBindingImpl;
import com.naver.vapp.databinding.TagendVideocountBindingImpl;
import com.naver.vapp.databinding.TemplateDialogListviewBindingImpl;
import com.naver.vapp.databinding.ThumbnailSeekLayoutBindingImpl;
import com.naver.vapp.databinding.VfanActivityMediaViewerBindingImpl;
import com.naver.vapp.databinding.VfanActivityVfanChatBindingImpl;
import com.naver.vapp.databinding.VfanViewBoardExpiredVideoBindingImpl;
import com.naver.vapp.databinding.VfanViewMessageWriteBindingImpl;
import com.naver.vapp.databinding.VfanViewPhotoViewerBindingImpl;
import com.naver.vapp.databinding.VfanViewVideoResolutionBindingImpl;
import com.naver.vapp.databinding.VfanViewVideoViewerBindingImpl;
import com.naver.vapp.databinding.ViewAccountTranslationSelectItemBindingImpl;
import com.naver.vapp.databinding.ViewAdChatOverlayBindingImpl;
import com.naver.vapp.databinding.ViewAgreeAllBindingImpl;
import com.naver.vapp.databinding.ViewAgreementItemBindingImpl;
import com.naver.vapp.databinding.ViewAttentionBindingImpl;
import com.naver.vapp.databinding.ViewAudioFilterBindingImpl;
import com.naver.vapp.databinding.ViewAudioPlayBindingImpl;
import com.naver.vapp.databinding.ViewAudioRecordBindingImpl;
import com.naver.vapp.databinding.ViewAutoplayVideoBindingImpl;
import com.naver.vapp.databinding.ViewBoardCoachmarkBindingImpl;
import com.naver.vapp.databinding.ViewBoldDescriptionItemBindingImpl;
import com.naver.vapp.databinding.ViewBookmarkItemPostBindingImpl;
import com.naver.vapp.databinding.ViewBookmarkItemVideoBindingImpl;
import com.naver.vapp.databinding.ViewBuyCoinBindingImpl;
import com.naver.vapp.databinding.ViewBuycoinStatusBindingImpl;
import com.naver.vapp.databinding.ViewCelebMomentItemBindingImpl;
import com.naver.vapp.databinding.ViewCelebMomentItemMoreBindingImpl;
import com.naver.vapp.databinding.ViewCelebStoreBannerBindingImpl;
import com.naver.vapp.databinding.ViewCelebStoreItemEmptyBindingImpl;
import com.naver.vapp.databinding.ViewCelebStoreItemFanshipBindingImpl;
import com.naver.vapp.databinding.ViewCelebStoreItemLightStickBindingImpl;
import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;
import android.util.SparseArray;

/**
 * Extends the AndroidX data binding DataBinderMapper. Every field below is a private compile-time
 * int constant, so none can be read or changed from outside this class. The values are all
 * distinct and rise in the order they are declared, starting at 1. Keep both properties when
 * adding an entry: give it a value no other constant holds, and do not reuse a value from a
 * removed entry.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTBINDSTICKER = 1;

  private static final int LAYOUT_FRAGMENTBINDSTICKERPERMISSION = 2;

  private static final int LAYOUT_VIEWSTICKERGUIDE = 3;

  private static final int LAYOUT_FRAGMENTCHATPERMISSIONCONFIRMDIALOG = 4;

  private static final int LAYOUT_ITEMVIEWERCHATBINDER = 5;

  private static final int LAYOUT_ITEMVIEWERCHATSTICKER = 6;

  private static final int LAYOUT_POPUPBLOCKCHAT = 7;

  private static final int LAYOUT_ITEMCHATSTICKERGROUP = 8;

  private static final int LAYOUT_ITEMSSTICKER = 9;

  private static final int LAYOUT_FRAGMENTSTOKEN = 10;

  private static final int LAYOUT_ITEMSTOKENLOADING = 11;

  private static final int LAYOUT_ACTIVITYNOTICE = 12;

  private static final int LAYOUT_FRAGMENTNOTICELIST = 13;

  private static final int LAYOUT_ITEMNOTICE = 14;

  private static final int LAYOUT_ITEMVIEWERHOTNOTICE = 15;

  private static final int LAYOUT_ACTIVITYMESSAGEBOX = 16;

  private static final int LAYOUT_FRAGMENTMESSAGEBOX = 17;

  private static final int LAYOUT_FRAGMENTMESSAGEBOXEMPTY = 18;

  private static final int LAYOUT_ITEMMESSAGEBOX = 19;

  /**
   * The values jump here from 19 to 27, so 20 through 26 are not assigned. Do not derive a count
   * or an array size from the largest value. With 19 entries before this gap, the highest value is
   * already 8 more than the number of constants.
   */
  private static final int LAYOUT_POPUPSINGLEBUTTON = 27;

  private static final int LAYOUT_HOMEPLAYER = 28;

  private static final int LAYOUT_ITEMHOMEHOTSTICKERCONTENTS = 29;

  private static final int LAYOUT_ITEMHOMENOTICE = 30;

  private static final int LAYOUT_ITEMHOMEPLANCONTENTS = 31;

  private static final int LAYOUT_ITEMHOMEPLANTABVIEWERLIVE = 32;

  private static final int LAYOUT_ITEMHOMETOONCONTENTS = 33;

  private static final int LAYOUT_DIALOGHOMETIME = 34;

  private static final int LAYOUT_FRAGMENTHOMETIME = 35;

  private static final int LAYOUT_ITEMHOMETIMEPLANCHANNEL = 36;

  private static final int LAYOUT_ITEMHOMETODAYLIVECONTENTS = 37;

  private static final int LAYOUT_LAYOUTHOMETODAYSTARTSOON = 38;

  private static final int LAYOUT_ICONME = 39;

  private static final int LAYOUT_ITEMVIEWMEBANNER = 40;

  private static final int LAYOUT_ITEMVIEWMENOTE = 41;

  private static final int LAYOUT_LAYOUTMEFAVORITEHEADER = 42;

  private static final int LAYOUT_LAYOUTMEPROFILEHEADER = 43;

  private static final int LAYOUT_DIALOGPROFILEMODCHANNELNAME = 44;

  private static final int LAYOUT_FRAGMENTPROFILE = 45;

  private static final int LAYOUT_FRAGMENTPROFILECHANNELINFO = 46;

  private static final int LAYOUT_HOMEONBOARDING = 47;

  private static final int LAYOUT_ITEMRECENTCHANNEL = 48;

  private static final int LAYOUT_ITEMVIEWERRECENTLIVE = 49;

  private static final int LAYOUT_OFFINGSCREENREWARD = 50;

  private static final int LAYOUT_FRAGMENTONAIR = 51;

  private static final int LAYOUT_FRAGMENTONAIRDUMMYVIEW = 52;

  private static final int LAYOUT_FRAGMENTONAIRPHOTO = 53;

  private static final int LAYOUT_FRAGMENTONBOARDING = 54;

  private static final int LAYOUT_FRAGMENTONBOARDINGESTIMATORINITIALZING = 55;

  private static final int LAYOUT_FRAGMENTONBOARDINGESTIMATORTESTING = 56;

  private static final int LAYOUT_FRAGMENTONBOARDINGINFORMATION = 57;

  private static final int LAYOUT_FRAGMENTONBOARDINGPAGEFAVORITE = 58;

  private static final int LAYOUT_FRAGMENTONBOARDINGPAGEPROFILECAMERA = 59;

  private static final int LAYOUT_FRAGMENTONBOARDINGPAGEPROFILEGROUP = 60;

  private static final int LAYOUT_FRAGMENTONBOARDINGPAGEPROFILETEXT = 61;

  private static final int LAYOUT_FRAGMENTONBOARDINGPAGETERMS = 62;

  private static final int LAYOUT_FRAGMENTPREVIEW = 63;

  private static final int LAYOUT_FRAGMENTPREVIEWPAYMENTCONFIRM = 64;

  private static final int LAYOUT_FRAGMENTPREVIEWSLIDESHOW = 65;

  private static final int LAYOUT_FRAGMENTPREVIEWVIDEOFILTER = 66;

  private static final int LAYOUT_GROUPONBOARDING = 67;

  private static final int LAYOUT_ITEMFRAGMENTPREVIEWVIEWPAGER = 68;

  private static final int LAYOUT_ITEMONAIRPHOTO = 69;

  private static final int LAYOUT_ITEMONBOARDINGFILTEREFFECT = 70;

  private static final int LAYOUT_ITEMONBOARDINGPROFILEGROUP = 71;

  /**
   * The values jump from 71 to 79 here. A value inside such a gap must not be assumed to belong to
   * any name.
   */
  private static final int LAYOUT_FRAGMENTDELETEACCOUNTINPUTPASSWORD = 79;

  private static final int LAYOUT_FRAGMENTMORE = 80;

  private static final int LAYOUT_FRAGMENTMOREITEM = 81;

  private static final int LAYOUT_FRAGMENTMOREITEMGRADE = 82;

  private static final int LAYOUT_FRAGMENTMOREITEMMARKETING = 83;

  private static final int LAYOUT_FRAGMENTMOREITEMMYVFAN = 84;

  private static final int LAYOUT_ITEMAPPLICATION = 85;

  private static final int LAYOUT_ITEMAPPLICATIONTEXT = 86;

  private static final int LAYOUT_ITEMMOREMENU = 87;

  private static final int LAYOUT_ITEMMOREMENUAPP = 88;

  private static final int LAYOUT_ITEMMOREMENUTITLE = 89;

  private static final int LAYOUT_ITEMMOREMENUVERTICALSPACE = 90;

  private static final int LAYOUT_ITEMMOREPROFILE = 91;

  private static final int LAYOUT_FRAGMENTPROMOTION = 92;

  private static final int LAYOUT_ITEMPROMOTIONCHANNEL = 93;

  private static final int LAYOUT_ITEMPROMOTIONSPACE = 94;

  private static final int LAYOUT_ITEMPROMOTIONTITLE = 95;

  private static final int LAYOUT_POPUPADDCHANNEL = 96;

  private static final int LAYOUT_DATAKALBUMITEM = 97;

  private static final int LAYOUT_DATAKAPPLICATION = 98;

  private static final int LAYOUT_FRAGMENTDATAKALBUMTOHEADER = 99;

  private static final int LAYOUT_FRAGMENTDATAKALBUMTVPROFILE = 100;

  private static final int LAYOUT_FRAGMENTDATAKALBUMVPROFILE = 101;

  private static final int LAYOUT_FRAGMENTDATAKALBUMVPROFILESUBITEM = 102;

  private static final int LAYOUT_FRAGMENTDATAKMY = 103;

  private static final int LAYOUT_FRAGMENTDATAKSYSTEM = 104;

  private static final int LAYOUT_FRAGMENTDATAKTABTOPPRFOFILE = 105;

  private static final int LAYOUT_FRAGMENTDATAKTABVPROFILE = 106;

  private static final int LAYOUT_ACTIVITYSHOP = 107;

  private static final int LAYOUT_FRAGMENTSHOP = 108;

  private static final int LAYOUT_ITEMSHOP = 109;

  private static final int LAYOUT_ITEMSHOPBUTTON = 110;

  private static final int LAYOUT_ITEMSHOPPRODUCT = 111;

  private static final int LAYOUT_ITEMSHOPREWARD = 112;

  private static final int LAYOUT_POPUPSHOPITEMLOAD = 113;

  private static final int LAYOUT_POPUPSHOPVPOINTNOTICE = 114;

  private static final int LAYOUT_VIEWMISSION = 115;

  private static final int LAYOUT_ITEMVIEWMISSION = 116;

  private static final int LAYOUT_ITEMVIEWMISSIONPLANTEXT = 117;

  private static final int LAYOUT_ITEMVIEWMISSIONPLANVAPPPASS = 118;

  private static final int LAYOUT_ITEMVIEWMISSIONPROFILEPHOTO = 119;

  private static final int LAYOUT_ITEMVIEWMISSIONREPLYTEXT = 120;

  private static final int LAYOUT_ITEMVIEWMISSIONREPLYUPLOAD = 121;

  private static final int LAYOUT_ITEMVIEWMISSIONUPLOADTEXT = 122;

  private static final int LAYOUT_ITEMVIEWMISSIONUPLOADVOTE = 123;

  /**
   * The values jump from 123 to 131 here. Gaps of this kind repeat through the list, so value
   * minus one is not a usable position index.
   */
  private static final int LAYOUT_VIEWCHANNELLINEUP = 131;

  private static final int LAYOUT_VIEWCHAT = 132;

  private static final int LAYOUT_VIEWPERSONALLIVE = 133;

  private static final int LAYOUT_VIEWPREMIUMBANNER = 134;

  private static final int LAYOUT_ACTIVITYCOMMUNITYCONTENT = 135;

  private static final int LAYOUT_ACTIVITYCOMMUNITYEDITOR = 136;

  private static final int LAYOUT_ACTIVITYCOMMUNITYENTERCONTENT = 137;

  private static final int LAYOUT_ACTIVITYCOMMUNITYENTRY = 138;

  private static final int LAYOUT_ACTIVITYCOMMUNITYPAIDIMAGEPREVIEW = 139;

  private static final int LAYOUT_ACTIVITYCOMMUNITYPOLLENTRY = 140;

  private static final int LAYOUT_ACTIVITYCOMMUNITYTRASH = 141;

  private static final int LAYOUT_DIALOGCOMMUNITYEDITORITEMREMOVE = 142;

  private static final int LAYOUT_DIALOGCOMMUNITYEDITORREPRESENTATIVEIMAGESIMULATION = 143;

  private static final int LAYOUT_DIALOGCOMMUNITYIMAGEITEMMENU = 144;

  private static final int LAYOUT_DIALOGCOMMUNITYPAIDIMAGEFEEDCONFIRM = 145;

  private static final int LAYOUT_DIALOGCOMMUNITYPOLLICON = 146;

  private static final int LAYOUT_DIALOGCOMMUNITYPOLLLIMITCONFIRM = 147;

  private static final int LAYOUT_DIALOGCOMMUNITYSPONSORFILTER = 148;

  private static final int LAYOUT_DIALOGCOMMUNITYVIDEOVODUNCHECKED = 149;

  private static final int LAYOUT_DIALOGCOMMUNITYVIDEOVODUNPAIDLEAVE = 150;

  private static final int LAYOUT_DIALOGENTERCOMMUNITYPICKER = 151;

  private static final int LAYOUT_FRAGMENTCOMMUNITYCONTENT = 152;

  private static final int LAYOUT_FRAGMENTCOMMUNITYEDITOR = 153;

  private static final int LAYOUT_FRAGMENTCOMMUNITYIMAGEPREVIEW = 154;

  private static final int LAYOUT_FRAGMENTCOMMUNITYNOTICE = 155;

  private static final int LAYOUT_FRAGMENTCOMMUNITYPAIDIMAGEPREVIEW = 156;

  private static final int LAYOUT_FRAGMENTCOMMUNITYPAIDIMAGEPREVIEWITEM = 157;

  private static final int LAYOUT_FRAGMENTCOMMUNITYPOLLENTRY = 158;

  private static final int LAYOUT_FRAGMENTCOMMUNITYPOLLENTRYITEM = 159;

  private static final int LAYOUT_FRAGMENTCOMMUNITYPOLLSETUP = 160;

  private static final int LAYOUT_FRAGMENTCOMMUNITYSPONSOR = 161;

  private static final int LAYOUT_FRAGMENTCOMMUNITYSPONSORPICKER = 162;

  private static final int LAYOUT_FRAGMENTCOMMUNITYSPONSORPREVIEW = 163;

  private static final int LAYOUT_FRAGMENTCOMMUNITYTABHOT = 164;

  private static final int LAYOUT_FRAGMENTCOMMUNITYTABLATEST = 165;

  private static final int LAYOUT_FRAGMENTJOINEDCHANNELINFO = 166;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 167;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONDETAIL = 168;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONDETAILLIVEVOD = 169;

  private static final int LAYOUT_FRAGMENTSRV = 170;

  private static final int LAYOUT_FRAGMENTSRVWIDGET = 171;

  private static final int LAYOUT_FRAGMENTSRVWIDGETVOTE = 172;

  private static final int LAYOUT_FRAGMENTSRVWIDGETVOTECOMPLETE = 173;

  private static final int LAYOUT_FRAGMENTSRVWIDGETVOTEDETAIL = 174;

  private static final int LAYOUT_FRAGMENTSRVWIDGETVOTERESULT = 175;

  /**
   * The values jump from 175 to 183 here.
   */
  private static final int LAYOUT_ITEMCOMMUNITYCONTENTPOLL = 183;

  private static final int LAYOUT_ITEMCOMMUNITYPAIDIMAGEATTACHED = 184;

  private static final int LAYOUT_ITEMCOMMUNITYPAIDIMAGEFEED = 185;

  private static final int LAYOUT_ITEMCOMMUNITYPAIDIMAGEPREVIEW = 186;

  private static final int LAYOUT_ITEMCOMMUNITYPAIDIMAGEPREVIEWADD = 187;

  private static final int LAYOUT_ITEMCOMMUNITYPOLLENTRY = 188;

  private static final int LAYOUT_ITEMCOMMUNITYPOLLENTRYADD = 189;

  private static final int LAYOUT_ITEMCOMMUNITYPOLLENTRYMESSAGE = 190;

  private static final int LAYOUT_ITEMCOMMUNITYSPONSOR = 191;

  private static final int LAYOUT_ITEMCOMMUNITYSPONSORPREVIEW = 192;

  private static final int LAYOUT_ITEMCOMMUNITYSPONSORVISUAL = 193;

  private static final int LAYOUT_ITEMCOMMUNITYSPONSORWALLPAPER = 194;

  private static final int LAYOUT_ITEMCOMMUNITYTOPPOLL = 195;

  private static final int LAYOUT_ITEMJOINEDCHANNEL = 196;

  private static final int LAYOUT_ITEMLIVEVODGRID = 197;

  private static final int LAYOUT_ITEMNOTIFICATION = 198;

  private static final int LAYOUT_ITEMNOTIFICATIONDETAILBIG = 199;

  private static final int LAYOUT_ITEMNOTIFICATIONDETAILFIRE = 200;

  private static final int LAYOUT_ITEMNOTIFICATIONDETAILGIFTPOINT = 201;

  private static final int LAYOUT_ITEMNOTIFICATIONDETAILLIVE = 202;

  private static final int LAYOUT_ITEMNOTIFICATIONDETAILRECOMMENDATION = 203;

  private static final int LAYOUT_ITEMNOTIFICATIONDETAILVODSEQUENCE = 204;

  private static final int LAYOUT_VIEWJOINEDCHANNELINFO = 205;

  private static final int LAYOUT_CHATADDCHANNELBUTTON = 206;

  private static final int LAYOUT_CHATBINDSTICKERBUTTON = 207;

  private static final int LAYOUT_FRAGMENTCHATFANSHIPPROFILEIMAGE = 208;

  private static final int LAYOUT_FRAGMENTCHATFANSHIPPAYMENT = 209;

  private static final int LAYOUT_FRAGMENTCHATFANSHIPPROFILECHARACTERS = 210;

  private static final int LAYOUT_FRAGMENTCHATSTICKERPACK = 211;

  private static final int LAYOUT_FRAGMENTCHATSTICKERPACKDETAIL = 212;

  private static final int LAYOUT_VIEWBINDSTICKER = 213;

  private static final int LAYOUT_ITEMSPINNER = 214;

  private static final int LAYOUT_SHOPITEMPAYMENTCOUPONTOKEN = 215;

  private static final int LAYOUT_SHOPITEMPAYMENTMONTHLYTOKEN = 216;

  private static final int LAYOUT_SHOPITEMPAYMENTPHONE = 217;

  private static final int LAYOUT_SHOPITEMPAYMENTTOKENBILLING = 218;

  private static final int LAYOUT_SHOPITEMPAYMENTTOKENZERO = 219;

  private static final int LAYOUT_STICKERVIEWCHAT = 220;

  private static final int LAYOUT_STICKERVIEWMAIN = 221;

  private static final int LAYOUT_ITEMVIEWMYVFAN = 222;

  private static final int LAYOUT_VIEWERCHAT = 223;

  private static final int LAYOUT_VIEWERCHATITEMBADGE = 224;

  private static final int LAYOUT_ITEMSTICKERPOPUP = 225;

  private static final int LAYOUT_ITEMTABVIEWER = 226;

  private static final int LAYOUT_POPUPJOINEDCHANNELSTATUS = 227;

  /**
   * The values jump from 227 to 235 here.
   */
  private static final int LAYOUT_AMBIENTPROGRESSDOT = 235;

  private static final int LAYOUT_FRAGMENTV2CHAT = 236;

  private static final int LAYOUT_FRAGMENTV2CHATDESCRIPTION = 237;

  private static final int LAYOUT_FRAGMENTV2STICKERSETTING = 238;

  private static final int LAYOUT_VIEWV2CHATNOTIFY = 239;

  private static final int LAYOUT_VIEWV2INSTANTMESSAGEREWARD = 240;

  private static final int LAYOUT_ITEMV2INSTANTMESSAGESTATE = 241;

  private static final int LAYOUT_ITEMV2INSTANTMESSAGEUNSEENCOUNT = 242;

  private static final int LAYOUT_VIEWINSTANTMESSAGECHAT = 243;

  private static final int LAYOUT_ITEMCOMMUENTCONTENTITEMEMOJI = 244;

  private static final int LAYOUT_FRAGMENTV2BILLINGQUERY = 245;

  private static final int LAYOUT_ITEMBILLINGSTORE = 246;

  private static final int LAYOUT_POPUPBILLINGSTORE = 247;

  private static final int LAYOUT_POPUPMULTICHOICELIST = 248;

  private static final int LAYOUT_ACTIVITYSCHEMESPLASH = 249;

  private static final int LAYOUT_ACTIVITYSETTING = 250;

  private static final int LAYOUT_FRAGMENTSETTING = 251;

  private static final int LAYOUT_FRAGMENTSETTINGCHATNOTICE = 252;

  private static final int LAYOUT_FRAGMENTSETTINGNOTIFICATION = 253;

  private static final int LAYOUT_FRAGMENTSIDETABNOTIFICATION = 254;

  private static final int LAYOUT_ITEMSETTING = 255;

  private static final int LAYOUT_ITEMSETTINGNOTIFICATION = 256;

  private static final int LAYOUT_VIEWPREMIUMPLANNOTIFICATION = 257;

  private static final int LAYOUT_VIEWSETTINGCHANNELLIVENOTIFICATION = 258;

  private static final int LAYOUT_ITEMV2DIRECTMESSAGEINFO = 259;

  private static final int LAYOUT_ITEMV2DIRECTMESSAGEREADNOTICE = 260;

  private static final int LAYOUT_ACTIVITYCELEBRITYTALKROOM = 261;

  private static final int LAYOUT_VIEWCELEBRITYTALKROOMSTATE = 262;

  private static final int LAYOUT_VIEWCELEBRITYTALKROOMTOOLBAR = 263;

  private static final int LAYOUT_ITEMV2CELEBRITYTALKROOMBADGE = 264;

  private static final int LAYOUT_ITEMCELEBRITYTALKCHATSCHAT = 265;

  private static final int LAYOUT_ITEMCELEBRITYTALKCHATSCHATCONTENT = 266;

  private static final int LAYOUT_ITEMCELEBRITYTALKCHATSNOTICE = 267;

  private static final int LAYOUT_VIEWCELEBRITYTALKROOMEMOJIBTN = 268;

  private static final int LAYOUT_VIEWCELEBRITYTALKROOMVIDEO = 269;

  private static final int LAYOUT_ITEMCOMMUNITYLEARNCOMUPDATECONTENT = 270;

  private static final int LAYOUT_ITEMCOMMUNITYLEARNCOMUPDATENORMALCONTENT = 271;

  private static final int LAYOUT_ACTIVITYMAIN = 272;

  private static final int LAYOUT_ACTIVITYMAINCUSTOMERSUPPORT = 273;

  private static final int LAYOUT_FRAGMENTMAIN = 274;

  private static final int LAYOUT_FRAGMENTHOMEPLAN = 275;

  private static final int LAYOUT_FRAGMENTHOMETODAY = 276;

  private static final int LAYOUT_FRAGMENTHOMETOON = 277;

  private static final int LAYOUT_FRAGMENTHOMETOP = 278;

  private static final int LAYOUT_FRAGMENTHOMETOPCHANNELBADGE = 279;

  /**
   * The values jump from 279 to 287 here.
   */
  private static final int LAYOUT_VIEWACTIONBARMAIN = 287;

  private static final int LAYOUT_VIEWFLOATINGBUTTONMAIN = 288;

  private static final int LAYOUT_VIEWSIDETABCHANNELBADGEVIEW = 289;

  private static final int LAYOUT_VIEWSIDETABMAIN = 290;

  private static final int LAYOUT_ITEMVIEWHOTCOMMUNITYCONTENT = 291;

  private static final int LAYOUT_ITEMVIEWHOTLIVECONTENT = 292;

  private static final int LAYOUT_ITEMVIEWHOTPROFILEPHOTO = 293;

  private static final int LAYOUT_ITEMVIEWPERSONALHOT = 294;

  private static final int LAYOUT_POPUPPERSONALLIVEREPEATNOTICE = 295;

  private static final int LAYOUT_ADDGALLERYPICKERHEADER = 296;

  private static final int LAYOUT_ACTIVITYCOWORDCONTENTS = 297;

  private static final int LAYOUT_APPSTARTCOWORDCONFIRM = 298;

  private static final int LAYOUT_BUSINESSCOWORDS = 299;

  private static final int LAYOUT_COWORDSCONTENTSITEM = 300;

  private static final int LAYOUT_ITEMCOWORDINPROGRESSCONTENTS = 301;

  private static final int LAYOUT_LAYOUTCOWORDCONTENTS = 302;

  private static final int LAYOUT_ITEMHASHTAG = 303;

  private static final int LAYOUT_VIEWCHANNELSEARCH = 304;

  private static final int LAYOUT_COMMONITEMALLCHANNELSMORE = 305;

  private static final int LAYOUT_COMMONITEMCHANNELPROFILE = 306;

  private static final int LAYOUT_LAYOUTFAVORITEMORE = 307;

  private static final int LAYOUT_ACTIVITYEVENT = 308;

  private static final int LAYOUT_FRAGMENTEVENT = 82;

  private static final int LAYOUT_FRAGMENTEVENTAPPLY = 310;

  private static final int LAYOUT_FRAGMENTEVENTCHECKLIST = 311;

  private static final int LAYOUT_FRAGMENTEVENTCHECKLISTITEM = 312;

  private static final int LAYOUT_FRAGMENTEVENTRESULT = 313;

  private static final int LAYOUT_FRAGMENTEVENTTERMSCONTENTS = 314;

  private static final int LAYOUT_ITEMEVENTCONTENTIMAGE = 315;

  private static final int LAYOUT_ITEMEVENTCONTENTTEXT = 316;

  private static final int LAYOUT_ACTIVITYFEEDKEYWORD = 317;

  private static final int LAYOUT_DIALOGFEEDKEYWORDSEARCHGUIDE = 318;

  private static final int LAYOUT_FRAGMENTFEEDCOMMENTSEARCHRESULT = 319;

  private static final int LAYOUT_FRAGMENTFEEDCONTENTSSEARCHRESULT = 320;

  private static final int LAYOUT_FRAGMENTFEEDCONTENTSTABSEARCHRESULT = 321;

  private static final int LAYOUT_FRAGMENTFEEDHASHTAGSEARCHRESULT = 322;

  private static final int LAYOUT_ACTIVITYWRITEFEED = 323;

  private static final int LAYOUT_DIALOGFEEDVOTECONFIRM = 324;

  private static final int LAYOUT_DIALOGWRITEFEEDHASHTAGREMOVE = 325;

  private static final int LAYOUT_FRAGMENTFEEDVISUALPREVIEW = 326;

  private static final int LAYOUT_FRAGMENTVIEWRWRITEFEED = 327;

  private static final int LAYOUT_FRAGMENTWRITEFEED = 328;

  private static final int LAYOUT_FRAGMENTWRITEFEEDCAMERA = 329;

  private static final int LAYOUT_FRAGMENTWRITEFEEDPOLL = 330;

  /**
   * The name ends in a lowercase "or", unlike the rest, which are all uppercase. Any reference
   * must match that exact spelling, because Java names are case-sensitive.
   */
  private static final int LAYOUT_FRAGMENTWRITEFEEDPOLLSELECTor = 331;

  /**
   * The values jump from 331 to 339 here.
   */
  private static final int LAYOUT_VIEWJUMPVPLUSBUTTON = 339;

  private static final int LAYOUT_ITEMMATERIALDRESSMODIFIED = 340;

  private static final int LAYOUT_ITEMVIEWERMATERIALEFFECT = 341;

  private static final int LAYOUT_LAYOUTMATERIALDRESSBASE = 342;

  private static final int LAYOUT_MATERIALPLANTABVIEWER = 343;

  private static final int LAYOUT_POPUPLIVEGIFTPOINT = 344;

  private static final int LAYOUT_POPUPMATERIALAPPLY = 345;

  private static final int LAYOUT_POPUPMATERIALDRESSNOTICE = 346;

  private static final int LAYOUT_DATACUSTOMERSUPPORTINQUIRYMENUITEM = 347;

  private static final int LAYOUT_DATACUSTOMERSUPPORTINQUIRYMENUSUBITEM = 348;

  private static final int LAYOUT_ACTIVITYCUSTOMERSUPPORT = 349;

  private static final int LAYOUT_COMMONITEMCHANNELPROFILETITLE = 350;

  private static final int LAYOUT_FRAGMENTCUSTOMERSUPPORTFAQ = 351;

  private static final int LAYOUT_FRAGMENTCUSTOMERSUPPORTINQUIRY = 352;

  private static final int LAYOUT_GROUPCUSTOMERSUPPORTINQUIRY = 353;

  private static final int LAYOUT_ITEMCUSTOMERSUPPORTINQUIRYMENU = 354;

  private static final int LAYOUT_ACTIVITYPREMIUMCONTENTSPREVIEW = 355;

  private static final int LAYOUT_ACTIVITYTITANPLAYER = 356;

  private static final int LAYOUT_ITEMVIEWPREMIUMCONTENTS = 357;

  private static final int LAYOUT_ITEMVIEWPREMIUMCONTENTSBADGE = 358;

  private static final int LAYOUT_ITEMVIEWPREMIUMCONTENTSIMEDDATA = 359;

  private static final int LAYOUT_ITEMVIEWPREMIUMSEPARATED = 360;

  private static final int LAYOUT_LAYOUTINTERACTIONSCENE = 361;

  private static final int LAYOUT_ITEMPREMIUMCONTENTSDATAIMAGE = 362;

  private static final int LAYOUT_ITEMPREMIUMCONTENTSDATATEXT = 363;

  private static final int LAYOUT_ITEMPREMIUMPLANIMAGEVIEWER = 364;

  private static final int LAYOUT_ITEMPREMIUMPLANPLAYEVIEWER = 365;

  private static final int LAYOUT_ITEMPREMIUMPLANTEXTVIEWER = 366;

  private static final int LAYOUT_FRAGMENTPREMIUMPLAN = 367;

  private static final int LAYOUT_FRAGMENTPVIEWER = 368;

  private static final int LAYOUT_VIEWPVIEWERPAYWALL = 369;

  private static final int LAYOUT_ACTIVITYSUPPLEMENTDETAIL = 370;

  private static final int LAYOUT_ITEMSUPPLEMENTITEM = 371;

  private static final int LAYOUT_ACTIVITYFEEDERRANKING = 372;

  private static final int LAYOUT_FRAGMENTFEEDERRANKING = 373;

  private static final int LAYOUT_ITEMFEEDERRANKING = 374;

  private static final int LAYOUT_RESOURCESVIEWFEEDERRANKING = 375;

  private static final int LAYOUT_TABTOPFEEDERRANKING = 376;

  private static final int LAYOUT_FRAGMENTCOMMENTREPLY = 377;

  private static final int LAYOUT_ITEMCOMMENTREPLY = 378;

  private static final int LAYOUT_ITEMCOMMENTREPLYLOADMORE = 379;

  private static final int LAYOUT_ITEMMETACONTENT = 380;

  private static final int LAYOUT_ITEMMETACONTENTPHOTO = 381;

  private static final int LAYOUT_ITEMMETACONTENTPHOTOPOLL = 382;

  private static final int LAYOUT_ITEMMETACONTENTTEXT = 383;

  /**
   * The values jump from 383 to 391 here.
   */
  private static final int LAYOUT_FRAGMENTHOMETOPNEW = 391;

  private static final int LAYOUT_ITEMHOMEBANNER = 392;

  private static final int LAYOUT_ITEMHOMERANKINGHEADER = 393;

  private static final int LAYOUT_ITEMHOMERANKINGLIVE = 394;

  private static final int LAYOUT_ITEMHOMESUBSCRIPTION = 395;

  private static final int LAYOUT_ITEMLIVECONTENTSLISTLIVETODAY = 396;

  private static final int LAYOUT_DIALOGMETAPROFILELOGINNOTICE = 397;

  private static final int LAYOUT_FRAGMENTSIDETABMETA = 398;

  private static final int LAYOUT_FRAGMENTSIDETABMETAH = 399;

  private static final int LAYOUT_FRAGMENTSIDETABMETANEW = 400;

  private static final int LAYOUT_FRAGMENTMETAPROFILE = 401;

  private static final int LAYOUT_FRAGMENTTABMOMENT = 402;

  private static final int LAYOUT_ITEMTABMOMENTCHANNEL = 403;

  private static final int LAYOUT_ITEMTABMOMENTCONTENTS = 404;

  private static final int LAYOUT_ITEMTABMOMENTCONTENTSPHOTO = 405;

  private static final int LAYOUT_ITEMTABMOMENTSEPARATION = 406;

  private static final int LAYOUT_ITEMTABMOMENTSPECIALBUTTON = 407;

  private static final int LAYOUT_ITEMTABMOMENTSPLUSTAB = 408;

  private static final int LAYOUT_ITEMTABMOMENTSPLUSTABNEW = 409;

  private static final int LAYOUT_ITEMTABMOMENTSUBSCRIPTION = 410;

  private static final int LAYOUT_POPUPTABMOMENTTAP = 411;

  private static final int LAYOUT_POPUPTABMTSPLUSTAB = 412;

  private static final int LAYOUT_FRAGMENTCOMMONLIVEV = 413;

  private static final int LAYOUT_FRAGMENTCOMMONLIVEVDUMMYVIEW = 414;

  private static final int LAYOUT_FRAGMENTMESSAGEBOXV2 = 415;

  private static final int LAYOUT_ACTIVITYSCHOPPING = 416;

  private static final int LAYOUT_FRAGMENTSCHOPPING = 417;

  private static final int LAYOUT_ITEMSCHOPPING = 418;

  private static final int LAYOUT_ITEMSCHOPPINGESTIMATOR = 419;

  private static final int LAYOUT_ITEMSCHPOPPINGLEGENDBEST = 420;

  private static final int LAYOUT_ITEMSVSCHOPPINGTITLE = 421;

  private static final int LAYOUT_ITEMSVSTARTISTSCHPOPPINGESTIMATOR = 422;

  private static final int LAYOUT_ITEMTRANSCHOPPING = 423;

  private static final int LAYOUT_LAYOUTSCHOPPINGDETAIL = 424;

  private static final int LAYOUT_ACTIVITYHOMETAB = 425;

  private static final int LAYOUT_FRAGMENTHOMEITAB = 426;

  private static final int LAYOUT_ITEMHOMEITABBANNER = 427;

  private static final int LAYOUT_ITEMHOMEITABCHANNEL = 428;

  private static final int LAYOUT_ITEMHOMEITABEMPTYBANNER = 429;

  private static final int LAYOUT_ITEMHOMEITABPLANCHANNEL = 430;

  private static final int LAYOUT_ITEMHOMEITABROOMCHANNEL = 431;

  private static final int LAYOUT_POPUPHOMETABREBOARDING = 432;

  private static final int LAYOUT_VIEWHOMEITABCHANNELBASE = 433;

  private static final int LAYOUT_VIEWHOMEITABFIRSTHALF = 434;

  private static final int LAYOUT_VIEWHOMEITABSECONDHALF = 435;

  /**
   * The values jump from 435 to 443 here.
   */
  private static final int LAYOUT_ACTIVITYGBSS = 443;

  private static final int LAYOUT_ACTIVITYGBSSINTERESTLEAD = 444;

  private static final int LAYOUT_DIALOGGBSSAUDIENCEFILTER = 445;

  private static final int LAYOUT_DIALOGGBSSINTEREST = 446;

  private static final int LAYOUT_DIALOGGBSSINTERESTLIMIT6 = 447;

  private static final int LAYOUT_DIALOGGBSSINTERESTSEARCH = 448;

  private static final int LAYOUT_DIALOGGBSSSTATE = 449;

  private static final int LAYOUT_FRAGMENTGBSSINTERESTLEAD = 450;

  private static final int LAYOUT_FRAGMENTVIEWRGBSSAGGREGATE = 451;

  private static final int LAYOUT_FRAGMENTVIEWRGBSSCOIN = 452;

  private static final int LAYOUT_FRAGMENTVIEWRGBSSCORP = 453;

  private static final int LAYOUT_FRAGMENTVIEWRGBSSENGIBEL = 454;

  private static final int LAYOUT_FRAGMENTVIEWRGBSSMONITORING = 455;

  private static final int LAYOUT_FRAGMENTVIEWRGBSSRECHARGE = 456;

  private static final int LAYOUT_FRAGMENTVIEWRGBSSRECHARGERECHARGE = 457;

  private static final int LAYOUT_FRAGMENTVIEWRGBSSRECHARGETAB = 458;

  private static final int LAYOUT_FRAGMENTVIEWRGBSSSPENDINGHISTORY = 459;

  private static final int LAYOUT_FRAGMENTVIEWRGBSSSPENDINGHISTORYTAB = 460;

  private static final int LAYOUT_ITEMGBSSINTERESTAUDIENCE = 461;

  private static final int LAYOUT_POPUPGBSSAUDIENCE = 462;

  private static final int LAYOUT_POPUPGBSSCHARGEBONUS = 463;

  private static final int LAYOUT_DATAGYROSCOPESENSORSAMPLING = 464;

  private static final int LAYOUT_ACTIVITYPREMIUMPLUS = 465;

  private static final int LAYOUT_DIALOGGLOBALVOTENOTIFICATION = 466;

  private static final int LAYOUT_DIALOGPREMIUMPLUSPRESETMONTHLY = 467;

  private static final int LAYOUT_DIALOGPREMIUMPLUSPROMOTIONPASSCODE = 468;

  private static final int LAYOUT_FRAGMENTPREMIUMPLUSPAYMOENT = 469;

  private static final int LAYOUT_ITEMPREMIUMPLUSIMAGE = 470;

  private static final int LAYOUT_ITEMPREMIUMPLUSPLANNING = 471;

  private static final int LAYOUT_DIALOGPROFILEMODIFYNICKRULE = 472;

  private static final int LAYOUT_LAYOUTPROFILEMOD = 473;

  private static final int LAYOUT_LAYOUTPROFILEMODIN = 474;

  private static final int LAYOUT_ACTIVITYGUILDAPPLICATION = 475;

  private static final int LAYOUT_ACTIVITYGUILDAPPLICATIONFAQ = 476;

  private static final int LAYOUT_ACTIVITYGUILDMANAGER = 477;

  private static final int LAYOUT_VIEWGUILDAGREEMENT = 478;

  private static final int LAYOUT_VIEWGUILDAPPLICATION = 479;

  private static final int LAYOUT_VIEWGUILDLOGOUT = 480;

  private static final int LAYOUT_VIEWGUILDNICKNAME = 481;

  private static final int LAYOUT_DIALOGMESSAGEBOXEMPTY = 482;

  private static final int LAYOUT_ACTIVITYNEWS = 483;

  private static final int LAYOUT_ITEMNEWS = 484;

  private static final int LAYOUT_FRAGMENTMATERIALSTORE = 485;

  private static final int LAYOUT_ITEMMATERIALSTORE = 486;

  private static final int LAYOUT_ACTIVITYPLAYLISTSETTING = 487;

  /**
   * The values jump from 487 to 495 here.
   */
  private static final int LAYOUT_ITEMPERSONALLIVELISTNORMAL = 495;

  private static final int LAYOUT_ITEMPERSONALLIVELISTNOTLIVE = 496;

  private static final int LAYOUT_DIALOGEXTENDTOKENINFO = 497;

  private static final int LAYOUT_POPUPTOKENSTATE = 498;

  private static final int LAYOUT_DIALOGPLANUNLOCKEDMESSAGEBOXIMAGEATTRIBUTE = 499;

  private static final int LAYOUT_DIALOGPLANUNLOCKEDMESSAGEBOXPLANNOTICE = 500;

  private static final int LAYOUT_DIALOGPLANUNLOCKEDMESSAGEBOXSTARLIGHT = 501;

  private static final int LAYOUT_FRAGMENTPLANUNLOCKEDMESSAGEBOX = 502;

  private static final int LAYOUT_DIALOGPLANUNLOCKEDPURCHASERESULT = 503;

  private static final int LAYOUT_DATAPMTESTAPPLICATION = 504;

  private static final int LAYOUT_FRAGMENTPMTEST = 505;

  private static final int LAYOUT_FRAGMENTPMVALIDATION = 506;

  private static final int LAYOUT_FRAGMENTPMTEST1 = 507;

  private static final int LAYOUT_FRAGMENTPMTEST2 = 508;

  private static final int LAYOUT_FRAGMENTPMTEST3 = 509;

  private static final int LAYOUT_FRAGMENTPMTEST4 = 510;

  private static final int LAYOUT_ITEMPMTESTAPPLICATION = 511;

  private static final int LAYOUT_POPUPPMCONTENTSSET = 512;

  private static final int LAYOUT_ITEMTESTSURVEYQUESTIONNAIRE = 513;

  private static final int LAYOUT_ITEMTESTSURVEYQUESTIONNAIREITEM = 514;

  private static final int LAYOUT_ITEMFEEDCONTENTSBEST = 515;

  private static final int LAYOUT_ITEMFEEDCONTENTSIMAGE = 516;

  private static final int LAYOUT_ITEMFEEDCONTENTSITEM = 517;

  private static final int LAYOUT_ITEMFEEDCONTENTSLATEST = 518;

  private static final int LAYOUT_ITEMFEEDCONTENTSPERSONALITEM = 519;

  private static final int LAYOUT_ITEMFEEDCONTENTSTEXT = 520;

  private static final int LAYOUT_WIDGETCUSTOMTITANHEADER = 521;

  private static final int LAYOUT_BANNERPLAYLISTITEM = 522;

  private static final int LAYOUT_DATAPLAYLISTITEM = 523;

  private static final int LAYOUT_FRAGMENTPLAYLISTACTIVITIES = 524;

  private static final int LAYOUT_FRAGMENTPLAYLISTALL = 525;

  private static final int LAYOUT_FRAGMENTPLAYLISTCONTAINER = 526;

  private static final int LAYOUT_FRAGMENTPLAYLISTCONTENTSEVENT = 527;

  private static final int LAYOUT_FRAGMENTPLAYLISTCONTENTSEVENTITEM = 528;

  private static final int LAYOUT_FRAGMENTPLAYLISTDETAIL = 529;

  private static final int LAYOUT_FRAGMENTPLAYLISTLIVEVOD = 530;

  private static final int LAYOUT_FRAGMENTPLAYLISTLIVEVODITEM = 531;

  private static final int LAYOUT_FRAGMENTPLAYLISTSTORIES = 532;

  private static final int LAYOUT_PLAYLISTITEM = 533;

  private static final int LAYOUT_PLAYLISTITEMCHANNELHEADER = 534;

  private static final int LAYOUT_PLAYLISTITEMCHANNELSEPARATION = 535;

  private static final int LAYOUT_PLAYLISTITEMEMPTY = 536;

  private static final int LAYOUT_PLAYLISTITEMEVENT = 537;

  private static final int LAYOUT_PLAYLISTITEMLIVEVOD = 538;

  private static final int LAYOUT_PLAYLISTSEPARATED = 539;

  /**
   * The values jump from 539 to 547 here.
   */
  private static final int LAYOUT_FRAGMENTPLAYLISTDETAILMANAGE1 = 547;

  private static final int LAYOUT_FRAGMENTPLAYLISTDETAILMANAGE2 = 548;

  private static final int LAYOUT_FRAGMENTPLAYLISTLIST = 549;

  private static final int LAYOUT_FRAGMENTPLAYLISTLISTTABFILTER = 550;

  private static final int LAYOUT_ITEMPLAYLISTDETAILBASIC = 551;

  private static final int LAYOUT_ITEMPLAYLISTDETAILBASICVIEWER = 552;

  private static final int LAYOUT_ITEMPLAYLISTDETAILITEM = 553;

  private static final int LAYOUT_ITEMPLAYLISTITEMLIST = 554;

  private static final int LAYOUT_ITEMPLAYLISTLISTTABFILTERMENU = 555;

  private static final int LAYOUT_ITEMPLAYLISTMANAGEBASIC = 556;

  private static final int LAYOUT_ITEMPLAYLISTMANAGEBASICVIEWER = 557;

  private static final int LAYOUT_VIEWPLAYLISTSUGGESTSORTFILTER = 558;

  private static final int LAYOUT_WIDGETPLAYLISTHEADER = 559;

  private static final int LAYOUT_WIDGETPLAYLISTLISTSORTFILTER = 560;

  private static final int LAYOUT_PLAYLISTSTORIES2 = 561;

  private static final int LAYOUT_ADDGALLERYGUIDE = 562;

  private static final int LAYOUT_ADDGALLERYITEM = 563;

  private static final int LAYOUT_DATAADDGALLERY = 564;

  private static final int LAYOUT_DIALOGADDGALLERYNOPHOTO = 565;

  private static final int LAYOUT_FRAGMENTADDGALLERYPICKER = 566;

  private static final int LAYOUT_FRAGMENTADDSPLITCAMERA = 567;

  private static final int LAYOUT_FRAGMENTWRITEFEEDIMAGE = 568;

  private static final int LAYOUT_ACTIVITYOFFLINEFANMEETING = 569;

  private static final int LAYOUT_FRAGMENTOFFLINEFANMEETINGDETAIL = 570;

  private static final int LAYOUT_FRAGMENTOFFLINEFANMEETINGLIST = 571;

  private static final int LAYOUT_ITEMOFFLINEFANMEETINGDETAIL = 572;

  private static final int LAYOUT_ITEMOFFLINEFANMEETINGDETAILDATE = 573;

  private static final int LAYOUT_ITEMOFFLINEFANMEETINGDETAILIMAGE = 574;

  private static final int LAYOUT_ITEMOFFLINEFANMEETINGDETAILINQUIRY = 575;

  private static final int LAYOUT_ITEMOFFLINEFANMEETINGDETAILPAYMENT = 576;

  private static final int LAYOUT_ITEMOFFLINEFANMEETINGLIST = 577;

  private static final int LAYOUT_ITEMOFFLINEFANMEETINGLISTNOTICE = 578;

  private static final int LAYOUT_ICONDM = 579;

  private static final int LAYOUT_ITEMFEEDDM = 580;

  private static final int LAYOUT_ITEMVIEWRDM = 581;

  private static final int LAYOUT_OVERLAYDM = 582;

  private static final int LAYOUT_ACTIVITYINTERNALWEBVIEW = 583;

  private static final int LAYOUT_ACTIVITYPERSONALLIVERECOMMEND = 584;

  private static final int LAYOUT_DIALOGPERSONALLIVEPRODUCTINFO = 585;

  private static final int LAYOUT_FRAGMENTPERSONALLIVEBEFOREPURCHASE = 586;

  private static final int LAYOUT_FRAGMENTPERSONALLIVERECOMMEND = 587;

  private static final int LAYOUT_FRAGMENTPERSONALLIVERECOMMENDITEM = 588;

  private static final int LAYOUT_VIEWPERSONALLIVERECOMMEND = 589;

  private static final int LAYOUT_DIALOGPLANUNLOCKEDMESSAGEBOXSTARLIGHTITEM = 590;

  private static final int LAYOUT_VIEWSUBSCRIBEEVENT = 591;

  /**
   * The values jump from 591 to 599 here.
   */
  private static final int LAYOUT_FRAGMENTCHANNELMANAGE2 = 599;

  private static final int LAYOUT_FRAGMENTCHANNELSUCCESS = 600;

  private static final int LAYOUT_ACTIVITYUSERPROFILEMANAGE = 601;

  private static final int LAYOUT_FRAGMENTMODIFYPROFILENICKNAME = 602;

  private static final int LAYOUT_FRAGMENTMODIFYUSERPROFILE = 603;

  private static final int LAYOUT_LAYOUTMODIFYPROFILEBRANDDATA = 604;

  private static final int LAYOUT_LAYOUTMODIFYPROFILEDATA = 605;

  private static final int LAYOUT_DIALOGSINGLETOKENINFO = 606;

  private static final int LAYOUT_LAYOUTSINGLETOKEN = 607;

  private static final int LAYOUT_BTNSTARLIGHT = 608;

  private static final int LAYOUT_FRAGMENTSTARLIGHTAPPLY = 609;

  private static final int LAYOUT_FRAGMENTSTARLIGHTBENEFIT = 610;

  private static final int LAYOUT_FRAGMENTSTARLIGHTEXAMPLE = 611;

  private static final int LAYOUT_FRAGMENTSTARLIGHTEXAMPLEITEM = 612;

  private static final int LAYOUT_FRAGMENTSTARLIGHTPURCHASE = 613;

  private static final int LAYOUT_FRAGMENTSTARLIGHTREWARD = 614;

  private static final int LAYOUT_FRAGMENTSTARLIGHTSUMMARY = 615;

  private static final int LAYOUT_FRAGMENTSTARLIGHTTERM = 616;

  private static final int LAYOUT_FRAGMENTSTARLIGHTUSERLIST = 617;

  private static final int LAYOUT_FRAGMENTSTARLIGHTUSERLISTHOWTOSEARCH = 618;

  private static final int LAYOUT_FRAGMENTSTARLIGHTUSERLISTSEARCHRESULT = 619;

  private static final int LAYOUT_ITEMSTARLIGHTREWARD = 620;

  private static final int LAYOUT_ITEMSTARLIGHTREWARDIMAGE = 621;

  private static final int LAYOUT_ITEMSTARLIGHTSTATSTAR = 622;

  private static final int LAYOUT_ITEMSTARLIGHTUSER = 623;

  private static final int LAYOUT_LAYOUTSTARLIGHTAPPLY = 624;

  private static final int LAYOUT_LAYOUTSTARLIGHTSUMMARY = 625;

  private static final int LAYOUT_LAYOUTSTARLIGHTTOPSUMMARY = 626;

  private static final int LAYOUT_OVERLAYSTARLIGHTSANIMATION = 627;

  private static final int LAYOUT_POPUPSTARLIGHTBUNDLE = 628;

  private static final int LAYOUT_POPUPSTARLIGHTMONTHLY = 629;

  private static final int LAYOUT_ACTIVITYNEWSFEED = 630;

  private static final int LAYOUT_ITEMHOTNEWSFEED = 631;

  private static final int LAYOUT_ITEMTODAYNEWSFEED = 632;

  private static final int LAYOUT_ITEMHASHTAGSUGGEST = 633;

  private static final int LAYOUT_FEEDERRANKING = 634;

  private static final int LAYOUT_FRAGMENTTERMSOFLEARNCOMMUNITY = 635;

  private static final int LAYOUT_ACTIVITYCREATORSCENTER = 636;

  private static final int LAYOUT_DIALOGCCCOPYRIGHTCHECK = 637;

  private static final int LAYOUT_DIALOGCCDRAMANOTICE = 638;

  private static final int LAYOUT_ACTIVITYCLEBCHANNELROOM = 639;

  private static final int LAYOUT_ACTIVITYIMGCOMMENT = 640;

  private static final int LAYOUT_FRAGMENTAUDIENCESTAMPPROFILEREGISTER = 641;

  private static final int LAYOUT_FRAGMENTAUDIENCESTAMPUSERPRIVACY = 642;

  private static final int LAYOUT_ITEMCELIBCHANNELROOMEMOJI = 643;

  /**
   * The values jump from 643 to 651 here.
   */
  private static final int LAYOUT_ITEMSUBSCRIPTIONRECOMMEND = 651;

  private static final int LAYOUT_LAYOUTSUPPORTERSGIFTSTATE = 652;

  private static final int LAYOUT_POPUPSHIELDEDCHANNELADD = 653;

  private static final int LAYOUT_ADDGALLERYITEMB = 654;

  private static final int LAYOUT_DATAADDGALLERYB = 655;

  private static final int LAYOUT_ACTIVITYUSERDATAMANAGE = 656;

  private static final int LAYOUT_DATAPROFILECARDPACK = 657;

  private static final int LAYOUT_DATAPROFILECARDPACKITEM = 658;

  private static final int LAYOUT_FRAGMENTFILTEREDCHAT = 659;

  private static final int LAYOUT_FRAGMENTFILTEREDCHATDATEEMPTY = 660;

  private static final int LAYOUT_FRAGMENTPROFILECARDNOTICE = 661;

  private static final int LAYOUT_LAYOUTENGIBELUSERDATA = 662;

  private static final int LAYOUT_LAYOUTPROFILECARDSETTING = 663;

  private static final int LAYOUT_LAYOUTPROFILECARDSTATE = 664;

  private static final int LAYOUT_LAYOUTUSERDATASPLIT = 665;

  private static final int LAYOUT_ACTIVITYFANPLAN = 666;

  private static final int LAYOUT_FRAGMENTFANPLANCHECKLIST = 667;

  private static final int LAYOUT_FRAGMENTFANPLANCHECKLISTITEM = 668;

  private static final int LAYOUT_ITEMFANPLANLISTREPLYBOX = 669;

  private static final int LAYOUT_ACTIVITYLOTTERY = 670;

  private static final int LAYOUT_FRAGMENTLOTTERYPRODUCTLIST = 671;

  private static final int LAYOUT_FRAGMENTLOTTERYWINNERLIST = 672;

  private static final int LAYOUT_FRAGMENTREDEMPTION = 673;

  private static final int LAYOUT_ITEMLOTTERYDETAILPRODUCT = 674;

  private static final int LAYOUT_ITEMLOTTERYFINISHEDLIST = 675;

  private static final int LAYOUT_ITEMLOTTERYINPROGRESILIST = 676;

  private static final int LAYOUT_ITEMLOTTERYWINNERLIST = 677;

  private static final int LAYOUT_ACTIVITYFANPLANCONTENTS = 678;

  private static final int LAYOUT_ACTIVITYCHANNELTAGCONTENTSPREVIEW = 679;

  private static final int LAYOUT_ACTIVITYCHANNELTAGSMANAGE = 680;

  private static final int LAYOUT_FRAGMENTCHANNELTAGMANAGE = 681;

  private static final int LAYOUT_ITEMCHANNELSTAGMANAGE = 682;

  private static final int LAYOUT_ITEMCHANNELTAGMANAGE = 683;

  private static final int LAYOUT_VIEWRECOMMENDCHANNELTAGS = 684;

  private static final int LAYOUT_ACTIVITYCHANNELTAGS = 685;

  private static final int LAYOUT_DIALOGHASHTAGREMOVE = 686;

  private static final int LAYOUT_FRAGMENTCHANNELSTAGS = 687;

  private static final int LAYOUT_FRAGMENTCHANNELSTAGSLIST = 688;

  private static final int LAYOUT_ITEMCHANNELTAGPLAY = 689;

  private static final int LAYOUT_ITEMCHANNELTAGSLIST = 690;

  private static final int LAYOUT_ITEMCHANNELTAGSPLAYLIST = 691;

  private static final int LAYOUT_ACTIVITYCHANNELINFO = 692;

  private static final int LAYOUT_ACTIVITYCHANNELSTATUSMESSAGEEVENT = 693;

  private static final int LAYOUT_CHANNELINFOHEADER = 694;

  private static final int LAYOUT_ITEMCHANNELSTATUSMESSAGELIST = 695;

  /**
   * From this point each name is just its own value, and the values run without a gap from 703 to
   * 744. The jump from 695 to 703 just before this block leaves 696 through 702 unassigned. If you
   * rename or renumber one of these, keep the name and the value in step.
   */
  private static final int LAYOUT_703 = 703;

  private static final int LAYOUT_704 = 704;

  private static final int LAYOUT_705 = 705;

  private static final int LAYOUT_706 = 706;

  private static final int LAYOUT_707 = 707;

  private static final int LAYOUT_708 = 708;

  private static final int LAYOUT_709 = 709;

  private static final int LAYOUT_710 = 710;

  private static final int LAYOUT_711 = 711;

  private static final int LAYOUT_712 = 712;

  private static final int LAYOUT_713 = 713;

  private static final int LAYOUT_714 = 714;

  private static final int LAYOUT_715 = 715;

  private static final int LAYOUT_716 = 716;

  private static final int LAYOUT_717 = 717;

  private static final int LAYOUT_718 = 718;

  private static final int LAYOUT_719 = 719;

  private static final int LAYOUT_720 = 720;

  private static final int LAYOUT_721 = 721;

  private static final int LAYOUT_722 = 722;

  private static final int LAYOUT_723 = 723;

  private static final int LAYOUT_724 = 724;

  private static final int LAYOUT_725 = 725;

  private static final int LAYOUT_726 = 726;

  private static final int LAYOUT_727 = 727;

  private static final int LAYOUT_728 = 728;

  private static final int LAYOUT_729 = 729;

  private static final int LAYOUT_730 = 730;

  private static final int LAYOUT_731 = 731;

  private static final int LAYOUT_732 = 732;

  private static final int LAYOUT_733 = 733;

  private static final int LAYOUT_734 = 734;

  private static final int LAYOUT_735 = 735;

  private static final int LAYOUT_736 = 736;

  private static final int LAYOUT_737 = 737;

  private static final int LAYOUT_738 = 738;

  private static final int LAYOUT_739 = 739;

  private static final int LAYOUT_740 = 740;

  private static final int LAYOUT_741 = 741;

  private static final int LAYOUT_742 = 742;

  private static final int LAYOUT_743 = 743;

  /**
   * The largest value is 744. Because of the gaps, this is larger than the number of constants
   * declared.
   */
  private static final int LAYOUT_744 = 744;
/**
 * Dispatches data binding creation by layout. A layout is accepted only when both its internal id
 * and its root view tag match the table below.
 */
  private static final int LAYOUT_ACCOUNTBLANKCARD = 1;

  private static final int LAYOUT_CELEBSTOREFANSHIPSOLO = 16;

  private static final int LAYOUT_CELEBSTORETAB = 17;

  private static final int LAYOUT_CHATNOTICEVIEW = 20;

  private static final int LAYOUT_ID_72 = 72;

  private static final int LAYOUT_ID_124 = 124;

  private static final int LAYOUT_ID_176 = 176;

  private static final int LAYOUT_ID_228 = 228;

  private static final int LAYOUT_ID_280 = 280;

  private static final int LAYOUT_ID_332 = 332;

  private static final int LAYOUT_ID_384 = 384;

  private static final int LAYOUT_ID_436 = 436;

  private static final int LAYOUT_ID_488 = 488;

  private static final int LAYOUT_ID_540 = 540;

  private static final int LAYOUT_ID_592 = 592;

  private static final int LAYOUT_ID_644 = 644;

  private static final int LAYOUT_ID_696 = 696;

  private static final int LAYOUT_DIALOGCELEBREACT = 21;

  private static final int LAYOUT_ID_73 = 73;

  private static final int LAYOUT_ID_125 = 125;

  private static final int LAYOUT_ID_177 = 177;

  private static final int LAYOUT_ID_229 = 229;

  private static final int LAYOUT_ID_281 = 281;

  private static final int LAYOUT_ID_333 = 333;

  private static final int LAYOUT_ID_385 = 385;

  private static final int LAYOUT_ID_437 = 437;

  private static final int LAYOUT_ID_489 = 489;

  private static final int LAYOUT_ID_541 = 541;

  private static final int LAYOUT_ID_593 = 593;

  private static final int LAYOUT_ID_645 = 645;

  private static final int LAYOUT_ID_697 = 697;

  private static final int LAYOUT_DIALOGCHANNELJOINCOMPLETE = 22;

  private static final int LAYOUT_ID_74 = 74;

  private static final int LAYOUT_ID_126 = 126;

  private static final int LAYOUT_ID_178 = 178;

  private static final int LAYOUT_ID_230 = 230;

  private static final int LAYOUT_ID_282 = 282;

  private static final int LAYOUT_ID_334 = 334;

  private static final int LAYOUT_ID_386 = 386;

  private static final int LAYOUT_ID_438 = 438;

  private static final int LAYOUT_ID_490 = 490;

  private static final int LAYOUT_ID_542 = 542;

  private static final int LAYOUT_ID_594 = 594;

  private static final int LAYOUT_ID_646 = 646;

  private static final int LAYOUT_ID_698 = 698;

  private static final int LAYOUT_DIALOGGROUPIELIST = 23;

  private static final int LAYOUT_ID_75 = 75;

  private static final int LAYOUT_ID_127 = 127;

  private static final int LAYOUT_ID_179 = 179;

  private static final int LAYOUT_ID_231 = 231;

  private static final int LAYOUT_ID_283 = 283;

  private static final int LAYOUT_ID_335 = 335;

  private static final int LAYOUT_ID_387 = 387;

  private static final int LAYOUT_ID_439 = 439;

  private static final int LAYOUT_ID_491 = 491;

  private static final int LAYOUT_ID_543 = 543;

  private static final int LAYOUT_ID_595 = 595;

  private static final int LAYOUT_ID_647 = 647;

  private static final int LAYOUT_ID_699 = 699;

  private static final int LAYOUT_DIALOGNOTICEPAGE = 24;

  private static final int LAYOUT_ID_76 = 76;

  private static final int LAYOUT_ID_128 = 128;

  private static final int LAYOUT_ID_180 = 180;

  private static final int LAYOUT_ID_232 = 232;

  private static final int LAYOUT_ID_284 = 284;

  private static final int LAYOUT_ID_336 = 336;

  private static final int LAYOUT_ID_388 = 388;

  private static final int LAYOUT_ID_440 = 440;

  private static final int LAYOUT_ID_492 = 492;

  private static final int LAYOUT_ID_544 = 544;

  private static final int LAYOUT_ID_596 = 596;

  private static final int LAYOUT_ID_648 = 648;

  private static final int LAYOUT_ID_700 = 700;

  private static final int LAYOUT_DIALOGNOTICEPOPUP = 25;

  private static final int LAYOUT_ID_77 = 77;

  private static final int LAYOUT_ID_129 = 129;

  private static final int LAYOUT_ID_181 = 181;

  private static final int LAYOUT_ID_233 = 233;

  private static final int LAYOUT_ID_285 = 285;

  private static final int LAYOUT_ID_337 = 337;

  private static final int LAYOUT_ID_389 = 389;

  private static final int LAYOUT_ID_441 = 441;

  private static final int LAYOUT_ID_493 = 493;

  private static final int LAYOUT_ID_545 = 545;

  private static final int LAYOUT_ID_597 = 597;

  private static final int LAYOUT_ID_649 = 649;

  private static final int LAYOUT_ID_701 = 701;

  private static final int LAYOUT_DIALOGPOSTMOVECONFIRM = 26;

  private static final int LAYOUT_ID_78 = 78;

  private static final int LAYOUT_ID_130 = 130;

  private static final int LAYOUT_ID_182 = 182;

  private static final int LAYOUT_ID_234 = 234;

  private static final int LAYOUT_ID_286 = 286;

  private static final int LAYOUT_ID_338 = 338;

  private static final int LAYOUT_ID_390 = 390;

  private static final int LAYOUT_ID_442 = 442;

  private static final int LAYOUT_ID_494 = 494;

  private static final int LAYOUT_ID_546 = 546;

  private static final int LAYOUT_ID_598 = 598;

  private static final int LAYOUT_ID_650 = 650;

  private static final int LAYOUT_ID_702 = 702;

  /**
   * Maps ids to the internal ids used by internalGetViewDataBinding. 744 is only the starting
   * capacity; SparseIntArray grows if more entries are put.
   */
  private static final SparseIntArray layoutIdLookup = new SparseIntArray(744);

  static {
    // Runs once during class initialization, before any static method of this class can read the
    // lookup. Anything added to the lookup later, outside this block, would not be visible to code
    // that already ran.
    fillLayoutIdMap();
    // Runs after fillLayoutIdMap. If both calls put the same key, SparseIntArray keeps the value
    // from this later call.
    populateLayoutIdMap();
    putLayoutFileIds();
  }

  /**
   * The layouts above are keyed by their short resource names, which the resources declare as
   * aliases of the layout files; callers, includes and tags use the file names, whose ids differ.
   * Each file's id maps to the same internal id as its alias.
   */
  /**
   * Layouts whose binding classes the table above does not list, from 751 on: the same tag check
   * as the other blocks. An id with no case returns null.
   */
  private final ViewDataBinding createLayoutFileBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  751: {
        if ("layout/account_editprofile_gender_menu_card_0".equals(tag)) {
          return new com.naver.vapp.databinding.AccountEditprofileGenderMenuCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_editprofile_gender_menu_card is invalid. Received: " + tag);
      }
      case  752: {
        if ("layout/account_editprofile_name_menu_card_0".equals(tag)) {
          return new com.naver.vapp.databinding.AccountEditprofileNameMenuCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_editprofile_name_menu_card is invalid. Received: " + tag);
      }
      case  753: {
        if ("layout/account_editprofile_phone_menu_card_0".equals(tag)) {
          return new com.naver.vapp.databinding.AccountEditprofilePhoneMenuCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_editprofile_phone_menu_card is invalid. Received: " + tag);
      }
      case  754: {
        if ("layout/activity_process_0".equals(tag)) {
          return new com.naver.vapp.databinding.ActivityProcessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_process is invalid. Received: " + tag);
      }
      case  755: {
        if ("layout/activity_reply_view_v2_0".equals(tag)) {
          return new com.naver.vapp.databinding.ActivityReplyViewV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reply_view_v2 is invalid. Received: " + tag);
      }
      case  756: {
        if ("layout/activity_upload_0".equals(tag)) {
          return new com.naver.vapp.databinding.ActivityUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upload is invalid. Received: " + tag);
      }
      case  757: {
        if ("layout/chhome_about_top_countries_view_0".equals(tag)) {
          return new com.naver.vapp.databinding.ChhomeAboutTopCountriesViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chhome_about_top_countries_view is invalid. Received: " + tag);
      }
      case  758: {
        if ("layout/chhome_celeb_header_view_0".equals(tag)) {
          return new com.naver.vapp.databinding.ChhomeCelebHeaderViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chhome_celeb_header_view is invalid. Received: " + tag);
      }
      case  759: {
        if ("layout/chhome_fan_tab_fragment_0".equals(tag)) {
          return new com.naver.vapp.databinding.ChhomeFanTabFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chhome_fan_tab_fragment is invalid. Received: " + tag);
      }
      case  760: {
        if ("layout/chhome_fragment_0".equals(tag)) {
          return new com.naver.vapp.databinding.ChhomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chhome_fragment is invalid. Received: " + tag);
      }
      case  761: {
        if ("layout/chhome_home_tab_fragment_0".equals(tag)) {
          return new com.naver.vapp.databinding.ChhomeHomeTabFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chhome_home_tab_fragment is invalid. Received: " + tag);
      }
      case  762: {
        if ("layout/chhome_post_tab_fragment_0".equals(tag)) {
          return new com.naver.vapp.databinding.ChhomePostTabFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chhome_post_tab_fragment is invalid. Received: " + tag);
      }
      case  763: {
        if ("layout/editprofile_birthdate_content_0".equals(tag)) {
          return new com.naver.vapp.databinding.EditprofileBirthdateContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for editprofile_birthdate_content is invalid. Received: " + tag);
      }
      case  764: {
        if ("layout/editprofile_email_content_0".equals(tag)) {
          return new com.naver.vapp.databinding.EditprofileEmailContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for editprofile_email_content is invalid. Received: " + tag);
      }
      case  765: {
        if ("layout/editprofile_email_title_0".equals(tag)) {
          return new com.naver.vapp.databinding.EditprofileEmailTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for editprofile_email_title is invalid. Received: " + tag);
      }
      case  766: {
        if ("layout/editprofile_gender_content_0".equals(tag)) {
          return new com.naver.vapp.databinding.EditprofileGenderContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for editprofile_gender_content is invalid. Received: " + tag);
      }
      case  767: {
        if ("layout/editprofile_name_content_0".equals(tag)) {
          return new com.naver.vapp.databinding.EditprofileNameContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for editprofile_name_content is invalid. Received: " + tag);
      }
      case  768: {
        if ("layout/empty_view_0".equals(tag)) {
          return new com.naver.vapp.databinding.EmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_view is invalid. Received: " + tag);
      }
      case  769: {
        if ("layout/feed_playlist_0".equals(tag)) {
          return new com.naver.vapp.databinding.FeedPlaylistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feed_playlist is invalid. Received: " + tag);
      }
      case  770: {
        if ("layout/fragment_account_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
      }
      case  771: {
        if ("layout/fragment_archive_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentArchiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_archive is invalid. Received: " + tag);
      }
      case  772: {
        if ("layout/fragment_channel_search_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentChannelSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_search is invalid. Received: " + tag);
      }
      case  773: {
        if ("layout/fragment_channel_search_result_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentChannelSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_search_result is invalid. Received: " + tag);
      }
      case  774: {
        if ("layout/fragment_channel_search_subject_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentChannelSearchSubjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_search_subject is invalid. Received: " + tag);
      }
      case  775: {
        if ("layout/fragment_channel_search_year_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentChannelSearchYearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_search_year is invalid. Received: " + tag);
      }
      case  776: {
        if ("layout/fragment_channel_video_list_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentChannelVideoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_video_list is invalid. Received: " + tag);
      }
      case  777: {
        if ("layout/fragment_channelplus_countries_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentChannelplusCountriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channelplus_countries is invalid. Received: " + tag);
      }
      case  778: {
        if ("layout/fragment_editprofile_image_more_popup_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentEditprofileImageMorePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_editprofile_image_more_popup is invalid. Received: " + tag);
      }
      case  779: {
        if ("layout/fragment_essential_mail_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentEssentialMailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_essential_mail is invalid. Received: " + tag);
      }
      case  780: {
        if ("layout/fragment_event_post_view_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentEventPostViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_post_view is invalid. Received: " + tag);
      }
      case  781: {
        if ("layout/fragment_fan_post_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentFanPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fan_post is invalid. Received: " + tag);
      }
      case  782: {
        if ("layout/fragment_fanship_about_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentFanshipAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fanship_about is invalid. Received: " + tag);
      }
      case  783: {
        if ("layout/fragment_fanship_details_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentFanshipDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fanship_details is invalid. Received: " + tag);
      }
      case  784: {
        if ("layout/fragment_follow_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentFollowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_follow is invalid. Received: " + tag);
      }
      case  785: {
        if ("layout/fragment_image_choice_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentImageChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image_choice is invalid. Received: " + tag);
      }
      case  786: {
        if ("layout/fragment_notification_center_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentNotificationCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_center is invalid. Received: " + tag);
      }
      case  787: {
        if ("layout/fragment_playback_ad_overlay_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentPlaybackAdOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_playback_ad_overlay is invalid. Received: " + tag);
      }
      case  788: {
        if ("layout/fragment_playback_deprecated_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentPlaybackDeprecatedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_playback_deprecated is invalid. Received: " + tag);
      }
      case  789: {
        if ("layout/fragment_playback_double_tap_seek_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentPlaybackDoubleTapSeekBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_playback_double_tap_seek is invalid. Received: " + tag);
      }
      case  790: {
        if ("layout/fragment_playback_live_end_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentPlaybackLiveEndBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_playback_live_end is invalid. Received: " + tag);
      }
      case  791: {
        if ("layout/fragment_playback_more_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentPlaybackMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_playback_more is invalid. Received: " + tag);
      }
      case  792: {
        if ("layout/fragment_playback_preview_overlay_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentPlaybackPreviewOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_playback_preview_overlay is invalid. Received: " + tag);
      }
      case  793: {
        if ("layout/fragment_playback_video_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentPlaybackVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_playback_video is invalid. Received: " + tag);
      }
      case  794: {
        if ("layout/fragment_playback_vod_overlay_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentPlaybackVodOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_playback_vod_overlay is invalid. Received: " + tag);
      }
      case  795: {
        if ("layout/fragment_playlist_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentPlaylistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_playlist is invalid. Received: " + tag);
      }
      case  796: {
        if ("layout/fragment_post_move_option_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentPostMoveOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_move_option is invalid. Received: " + tag);
      }
      case  797: {
        if ("layout/fragment_post_view_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentPostViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_view is invalid. Received: " + tag);
      }
      case  798: {
        if ("layout/fragment_post_writing_v2_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentPostWritingV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_writing_v2 is invalid. Received: " + tag);
      }
      case  799: {
        if ("layout/fragment_record_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_record is invalid. Received: " + tag);
      }
      case  800: {
        if ("layout/fragment_settings_about_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentSettingsAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_about is invalid. Received: " + tag);
      }
      case  801: {
        if ("layout/fragment_store_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store is invalid. Received: " + tag);
      }
      case  802: {
        if ("layout/fragment_thumbnail_seek_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentThumbnailSeekBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_thumbnail_seek is invalid. Received: " + tag);
      }
      case  803: {
        if ("layout/fragment_upcoming_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentUpcomingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upcoming is invalid. Received: " + tag);
      }
      case  804: {
        if ("layout/fragment_upload_pick_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentUploadPickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upload_pick is invalid. Received: " + tag);
      }
      case  805: {
        if ("layout/fragment_upload_player_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentUploadPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upload_player is invalid. Received: " + tag);
      }
      case  806: {
        if ("layout/fragment_upload_prepare_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentUploadPrepareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upload_prepare is invalid. Received: " + tag);
      }
      case  807: {
        if ("layout/global_ad_fan_native_ad_new_0".equals(tag)) {
          return new com.naver.vapp.databinding.GlobalAdFanNativeAdNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for global_ad_fan_native_ad_new is invalid. Received: " + tag);
      }
      case  808: {
        if ("layout/global_ad_gfp_native_ad_view_0".equals(tag)) {
          return new com.naver.vapp.databinding.GlobalAdGfpNativeAdViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for global_ad_gfp_native_ad_view is invalid. Received: " + tag);
      }
      case  809: {
        if ("layout/include_default_face_36_36_0".equals(tag)) {
          return new com.naver.vapp.databinding.IncludeDefaultFace3636BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_default_face_36_36 is invalid. Received: " + tag);
      }
      case  810: {
        if ("layout/include_default_profile_64_64_0".equals(tag)) {
          return new com.naver.vapp.databinding.IncludeDefaultProfile6464BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_default_profile_64_64 is invalid. Received: " + tag);
      }
      case  811: {
        if ("layout/include_default_video_75_42_0".equals(tag)) {
          return new com.naver.vapp.databinding.IncludeDefaultVideo7542BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_default_video_75_42 is invalid. Received: " + tag);
      }
      case  812: {
        if ("layout/include_title_bar_0".equals(tag)) {
          return new com.naver.vapp.databinding.IncludeTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_title_bar is invalid. Received: " + tag);
      }
      case  813: {
        if ("layout/item_ad_display_0".equals(tag)) {
          return new com.naver.vapp.databinding.ItemAdDisplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ad_display is invalid. Received: " + tag);
      }
      case  814: {
        if ("layout/item_auth_vlive_plus_0".equals(tag)) {
          return new com.naver.vapp.databinding.ItemAuthVlivePlusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_auth_vlive_plus is invalid. Received: " + tag);
      }
      case  815: {
        if ("layout/item_channelhome_ad_display_0".equals(tag)) {
          return new com.naver.vapp.databinding.ItemChannelhomeAdDisplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_channelhome_ad_display is invalid. Received: " + tag);
      }
      case  816: {
        if ("layout/item_fanship_detail_attention_0".equals(tag)) {
          return new com.naver.vapp.databinding.ItemFanshipDetailAttentionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fanship_detail_attention is invalid. Received: " + tag);
      }
      case  817: {
        if ("layout/item_fanship_detail_dot_text_0".equals(tag)) {
          return new com.naver.vapp.databinding.ItemFanshipDetailDotTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fanship_detail_dot_text is invalid. Received: " + tag);
      }
      case  818: {
        if ("layout/item_fanship_detail_footer_0".equals(tag)) {
          return new com.naver.vapp.databinding.ItemFanshipDetailFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fanship_detail_footer is invalid. Received: " + tag);
      }
      case  819: {
        if ("layout/item_fanship_detail_header_0".equals(tag)) {
          return new com.naver.vapp.databinding.ItemFanshipDetailHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fanship_detail_header is invalid. Received: " + tag);
      }
      case  820: {
        if ("layout/layout_write_comment_0".equals(tag)) {
          return new com.naver.vapp.databinding.LayoutWriteCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_write_comment is invalid. Received: " + tag);
      }
      case  821: {
        if ("layout/purchases_chplus_ticket_active_item_0".equals(tag)) {
          return new com.naver.vapp.databinding.PurchasesChplusTicketActiveItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for purchases_chplus_ticket_active_item is invalid. Received: " + tag);
      }
      case  822: {
        if ("layout/purchases_chplus_ticket_expired_item_0".equals(tag)) {
          return new com.naver.vapp.databinding.PurchasesChplusTicketExpiredItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for purchases_chplus_ticket_expired_item is invalid. Received: " + tag);
      }
      case  823: {
        if ("layout/purchases_page_list_0".equals(tag)) {
          return new com.naver.vapp.databinding.PurchasesPageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for purchases_page_list is invalid. Received: " + tag);
      }
      case  824: {
        if ("layout/push_center_item_0".equals(tag)) {
          return new com.naver.vapp.databinding.PushCenterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for push_center_item is invalid. Received: " + tag);
      }
      case  825: {
        if ("layout/push_center_thin_space_0".equals(tag)) {
          return new com.naver.vapp.databinding.PushCenterThinSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for push_center_thin_space is invalid. Received: " + tag);
      }
      case  826: {
        if ("layout/stub_channelchartlist_0".equals(tag)) {
          return new com.naver.vapp.databinding.StubChannelchartlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stub_channelchartlist is invalid. Received: " + tag);
      }
      case  827: {
        if ("layout/stub_discover_channellist_0".equals(tag)) {
          return new com.naver.vapp.databinding.StubDiscoverChannellistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stub_discover_channellist is invalid. Received: " + tag);
      }
      case  828: {
        if ("layout/stub_related_video_0".equals(tag)) {
          return new com.naver.vapp.databinding.StubRelatedVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stub_related_video is invalid. Received: " + tag);
      }
      case  829: {
        if ("layout/vfan_activity_rich_edit_text_0".equals(tag)) {
          return new com.naver.vapp.databinding.VfanActivityRichEditTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vfan_activity_rich_edit_text is invalid. Received: " + tag);
      }
      case  830: {
        if ("layout/vfan_activity_share_options_0".equals(tag)) {
          return new com.naver.vapp.databinding.VfanActivityShareOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vfan_activity_share_options is invalid. Received: " + tag);
      }
      case  831: {
        if ("layout/vfan_dialog_fixed_period_0".equals(tag)) {
          return new com.naver.vapp.databinding.VfanDialogFixedPeriodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vfan_dialog_fixed_period is invalid. Received: " + tag);
      }
      case  832: {
        if ("layout/vfan_view_item_channel_0".equals(tag)) {
          return new com.naver.vapp.databinding.VfanViewItemChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vfan_view_item_channel is invalid. Received: " + tag);
      }
      case  833: {
        if ("layout/vfan_view_share_options_select_channel_item_0".equals(tag)) {
          return new com.naver.vapp.databinding.VfanViewShareOptionsSelectChannelItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vfan_view_share_options_select_channel_item is invalid. Received: " + tag);
      }
      case  834: {
        if ("layout/vfan_view_toolbar_endpage_0".equals(tag)) {
          return new com.naver.vapp.databinding.VfanViewToolbarEndpageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vfan_view_toolbar_endpage is invalid. Received: " + tag);
      }
      case  835: {
        if ("layout/view_account_setting_notifications_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewAccountSettingNotificationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_account_setting_notifications is invalid. Received: " + tag);
      }
      case  836: {
        if ("layout/view_account_setting_notifications_detail_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewAccountSettingNotificationsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_account_setting_notifications_detail is invalid. Received: " + tag);
      }
      case  837: {
        if ("layout/view_advanced_setting_alternatives_item_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewAdvancedSettingAlternativesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_advanced_setting_alternatives_item is invalid. Received: " + tag);
      }
      case  838: {
        if ("layout/view_advanced_setting_registration_item_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewAdvancedSettingRegistrationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_advanced_setting_registration_item is invalid. Received: " + tag);
      }
      case  839: {
        if ("layout/view_board_tab_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewBoardTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_board_tab is invalid. Received: " + tag);
      }
      case  840: {
        if ("layout/view_bookmark_video_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewBookmarkVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bookmark_video is invalid. Received: " + tag);
      }
      case  841: {
        if ("layout/view_category_item_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewCategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_category_item is invalid. Received: " + tag);
      }
      case  842: {
        if ("layout/view_channel_chart_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewChannelChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_channel_chart is invalid. Received: " + tag);
      }
      case  843: {
        if ("layout/view_channel_search_video_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewChannelSearchVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_channel_search_video is invalid. Received: " + tag);
      }
      case  844: {
        if ("layout/view_channelhome_membershiponly_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewChannelhomeMembershiponlyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_channelhome_membershiponly is invalid. Received: " + tag);
      }
      case  845: {
        if ("layout/view_channelhome_membershiponly_photo_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewChannelhomeMembershiponlyPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_channelhome_membershiponly_photo is invalid. Received: " + tag);
      }
      case  846: {
        if ("layout/view_chart_channel_more_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewChartChannelMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_channel_more is invalid. Received: " + tag);
      }
      case  847: {
        if ("layout/view_check_year_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewCheckYearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_check_year is invalid. Received: " + tag);
      }
      case  850: {
        if ("layout/view_contents_more_popup_fanship_item_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewContentsMorePopupFanshipItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_contents_more_popup_fanship_item is invalid. Received: " + tag);
      }
      case  851: {
        if ("layout/view_contents_more_popup_item_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewContentsMorePopupItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_contents_more_popup_item is invalid. Received: " + tag);
      }
      case  852: {
        if ("layout/view_dialog_fan_ranking_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewDialogFanRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog_fan_ranking is invalid. Received: " + tag);
      }
      case  853: {
        if ("layout/view_editimage_chooser_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewEditimageChooserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_editimage_chooser is invalid. Received: " + tag);
      }
      case  854: {
        if ("layout/view_empty_comment_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewEmptyCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_empty_comment is invalid. Received: " + tag);
      }
      case  855: {
        if ("layout/view_error_no_purchaes_membership_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewErrorNoPurchaesMembershipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_error_no_purchaes_membership is invalid. Received: " + tag);
      }
      case  856: {
        if ("layout/view_error_no_purchases_fanship_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewErrorNoPurchasesFanshipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_error_no_purchases_fanship is invalid. Received: " + tag);
      }
      case  857: {
        if ("layout/view_error_no_purchases_light_stick_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewErrorNoPurchasesLightStickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_error_no_purchases_light_stick is invalid. Received: " + tag);
      }
      case  858: {
        if ("layout/view_error_no_purchases_stickers_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewErrorNoPurchasesStickersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_error_no_purchases_stickers is invalid. Received: " + tag);
      }
      case  859: {
        if ("layout/view_error_no_purchases_vlive_plus_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewErrorNoPurchasesVlivePlusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_error_no_purchases_vlive_plus is invalid. Received: " + tag);
      }
      case  860: {
        if ("layout/view_fan_post_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewFanPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fan_post is invalid. Received: " + tag);
      }
      case  861: {
        if ("layout/view_fan_post_fanship_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewFanPostFanshipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fan_post_fanship is invalid. Received: " + tag);
      }
      case  862: {
        if ("layout/view_fan_post_footer_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewFanPostFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fan_post_footer is invalid. Received: " + tag);
      }
      case  863: {
        if ("layout/view_fanship_about_description_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewFanshipAboutDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_about_description is invalid. Received: " + tag);
      }
      case  864: {
        if ("layout/view_fanship_about_follow_rank_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewFanshipAboutFollowRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_about_follow_rank is invalid. Received: " + tag);
      }
      case  865: {
        if ("layout/view_fanship_about_table_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewFanshipAboutTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_about_table is invalid. Received: " + tag);
      }
      case  866: {
        if ("layout/view_fanship_detail_ticket_official_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewFanshipDetailTicketOfficialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_detail_ticket_official is invalid. Received: " + tag);
      }
      case  867: {
        if ("layout/view_fanship_detail_ticket_ongoing_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewFanshipDetailTicketOngoingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_detail_ticket_ongoing is invalid. Received: " + tag);
      }
      case  868: {
        if ("layout/view_fanship_event_post_applied_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewFanshipEventPostAppliedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_event_post_applied is invalid. Received: " + tag);
      }
      case  869: {
        if ("layout/view_fanship_event_post_apply_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewFanshipEventPostApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_event_post_apply is invalid. Received: " + tag);
      }
      case  870: {
        if ("layout/view_fanship_event_post_comment_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewFanshipEventPostCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_event_post_comment is invalid. Received: " + tag);
      }
      case  871: {
        if ("layout/view_fanship_post_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewFanshipPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_post is invalid. Received: " + tag);
      }
      case  872: {
        if ("layout/view_fantab_sort_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewFantabSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fantab_sort is invalid. Received: " + tag);
      }
      case  873: {
        if ("layout/view_flow_tag_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewFlowTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_flow_tag is invalid. Received: " + tag);
      }
      case  874: {
        if ("layout/view_header_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_header is invalid. Received: " + tag);
      }
      case  875: {
        if ("layout/view_home_notice_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewHomeNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_notice is invalid. Received: " + tag);
      }
      case  876: {
        if ("layout/view_home_notice_more_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewHomeNoticeMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_notice_more is invalid. Received: " + tag);
      }
      case  877: {
        if ("layout/view_home_tab_banner_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewHomeTabBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_tab_banner is invalid. Received: " + tag);
      }
      case  878: {
        if ("layout/view_home_tab_clips_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewHomeTabClipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_tab_clips is invalid. Received: " + tag);
      }
      case  879: {
        if ("layout/view_home_tab_fanship_banner_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewHomeTabFanshipBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_tab_fanship_banner is invalid. Received: " + tag);
      }
      case  880: {
        if ("layout/view_home_tab_info_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewHomeTabInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_tab_info is invalid. Received: " + tag);
      }
      case  881: {
        if ("layout/view_home_tab_list_title_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewHomeTabListTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_tab_list_title is invalid. Received: " + tag);
      }
      case  882: {
        if ("layout/view_home_tab_new_video_fanship_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewHomeTabNewVideoFanshipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_tab_new_video_fanship is invalid. Received: " + tag);
      }
      case  883: {
        if ("layout/view_home_tab_new_video_normal_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewHomeTabNewVideoNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_tab_new_video_normal is invalid. Received: " + tag);
      }
      case  884: {
        if ("layout/view_home_tab_new_videos_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewHomeTabNewVideosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_tab_new_videos is invalid. Received: " + tag);
      }
      case  885: {
        if ("layout/view_home_tab_no_content_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewHomeTabNoContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_tab_no_content is invalid. Received: " + tag);
      }
      case  886: {
        if ("layout/view_home_tab_popular_video_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewHomeTabPopularVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_tab_popular_video is invalid. Received: " + tag);
      }
      case  887: {
        if ("layout/view_home_tab_popular_video_fanship_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewHomeTabPopularVideoFanshipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_tab_popular_video_fanship is invalid. Received: " + tag);
      }
      case  888: {
        if ("layout/view_home_tab_tag_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewHomeTabTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_tab_tag is invalid. Received: " + tag);
      }
      case  889: {
        if ("layout/view_home_title_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewHomeTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_title is invalid. Received: " + tag);
      }
      case  890: {
        if ("layout/view_hotnews_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewHotnewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hotnews is invalid. Received: " + tag);
      }
      case  891: {
        if ("layout/view_item_channel_birthday_banner_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewItemChannelBirthdayBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_channel_birthday_banner is invalid. Received: " + tag);
      }
      case  892: {
        if ("layout/view_moment_playback_more_item_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewMomentPlaybackMoreItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_moment_playback_more_item is invalid. Received: " + tag);
      }
      case  893: {
        if ("layout/view_my_select_card_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewMySelectCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_select_card is invalid. Received: " + tag);
      }
      case  894: {
        if ("layout/view_my_unlogin_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewMyUnloginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_unlogin is invalid. Received: " + tag);
      }
      case  895: {
        if ("layout/view_mychannels_item_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewMychannelsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_mychannels_item is invalid. Received: " + tag);
      }
      case  896: {
        if ("layout/view_no_taggedchannel_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewNoTaggedchannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_no_taggedchannel is invalid. Received: " + tag);
      }
      case  897: {
        if ("layout/view_notice_dialog_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewNoticeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_notice_dialog is invalid. Received: " + tag);
      }
      case  898: {
        if ("layout/view_notifications_information_card_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewNotificationsInformationCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_notifications_information_card is invalid. Received: " + tag);
      }
      case  899: {
        if ("layout/view_overlay_country_off_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewOverlayCountryOffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_overlay_country_off is invalid. Received: " + tag);
      }
      case  900: {
        if ("layout/view_overlay_country_on_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewOverlayCountryOnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_overlay_country_on is invalid. Received: " + tag);
      }
      case  901: {
        if ("layout/view_panel_more_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewPanelMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_panel_more is invalid. Received: " + tag);
      }
      case  902: {
        if ("layout/view_panel_package_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewPanelPackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_panel_package is invalid. Received: " + tag);
      }
      case  903: {
        if ("layout/view_panel_package_list_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewPanelPackageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_panel_package_list is invalid. Received: " + tag);
      }
      case  904: {
        if ("layout/view_panel_season_desc_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewPanelSeasonDescBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_panel_season_desc is invalid. Received: " + tag);
      }
      case  905: {
        if ("layout/view_panel_season_event_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewPanelSeasonEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_panel_season_event is invalid. Received: " + tag);
      }
      case  906: {
        if ("layout/view_panel_single_list_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewPanelSingleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_panel_single_list is invalid. Received: " + tag);
      }
      case  907: {
        if ("layout/view_panel_title_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewPanelTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_panel_title is invalid. Received: " + tag);
      }
      case  908: {
        if ("layout/view_playback_count_bar_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewPlaybackCountBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_playback_count_bar is invalid. Received: " + tag);
      }
      case  909: {
        if ("layout/view_playback_info_bar_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewPlaybackInfoBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_playback_info_bar is invalid. Received: " + tag);
      }
      case  910: {
        if ("layout/view_playback_info_bar_deprecated_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewPlaybackInfoBarDeprecatedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_playback_info_bar_deprecated is invalid. Received: " + tag);
      }
      case  911: {
        if ("layout/view_playback_live_end_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewPlaybackLiveEndBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_playback_live_end is invalid. Received: " + tag);
      }
      case  912: {
        if ("layout/view_playback_more_item_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewPlaybackMoreItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_playback_more_item is invalid. Received: " + tag);
      }
      case  913: {
        if ("layout/view_playback_playlist_video_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewPlaybackPlaylistVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_playback_playlist_video is invalid. Received: " + tag);
      }
      case  914: {
        if ("layout/view_post_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_post is invalid. Received: " + tag);
      }
      case  915: {
        if ("layout/view_post_channel_info_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewPostChannelInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_post_channel_info is invalid. Received: " + tag);
      }
      case  916: {
        if ("layout/view_post_comment_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewPostCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_post_comment is invalid. Received: " + tag);
      }
      case  917: {
        if ("layout/view_post_comment_unsent_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewPostCommentUnsentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_post_comment_unsent is invalid. Received: " + tag);
      }
      case  918: {
        if ("layout/view_post_fanship_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewPostFanshipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_post_fanship is invalid. Received: " + tag);
      }
      case  919: {
        if ("layout/view_post_image_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewPostImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_post_image is invalid. Received: " + tag);
      }
      case  920: {
        if ("layout/view_post_info_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewPostInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_post_info is invalid. Received: " + tag);
      }
      case  921: {
        if ("layout/view_post_item_video_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewPostItemVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_post_item_video is invalid. Received: " + tag);
      }
      case  922: {
        if ("layout/view_post_loader_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewPostLoaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_post_loader is invalid. Received: " + tag);
      }
      case  923: {
        if ("layout/view_post_loading_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewPostLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_post_loading is invalid. Received: " + tag);
      }
      case  924: {
        if ("layout/view_post_reaction_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewPostReactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_post_reaction is invalid. Received: " + tag);
      }
      case  925: {
        if ("layout/view_post_reply_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewPostReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_post_reply is invalid. Received: " + tag);
      }
      case  926: {
        if ("layout/view_purchase_category_divider_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewPurchaseCategoryDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_purchase_category_divider is invalid. Received: " + tag);
      }
      case  927: {
        if ("layout/view_rehearsal_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewRehearsalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_rehearsal is invalid. Received: " + tag);
      }
      case  928: {
        if ("layout/view_related_item_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewRelatedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_related_item is invalid. Received: " + tag);
      }
      case  929: {
        if ("layout/view_season_dot_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewSeasonDotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_season_dot is invalid. Received: " + tag);
      }
      case  930: {
        if ("layout/view_season_wapper_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewSeasonWapperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_season_wapper is invalid. Received: " + tag);
      }
      case  931: {
        if ("layout/view_select_channel_dialog_item_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewSelectChannelDialogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_select_channel_dialog_item is invalid. Received: " + tag);
      }
      case  932: {
        if ("layout/view_settings_arrow_item_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewSettingsArrowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_settings_arrow_item is invalid. Received: " + tag);
      }
      case  933: {
        if ("layout/view_settings_button_item_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewSettingsButtonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_settings_button_item is invalid. Received: " + tag);
      }
      case  934: {
        if ("layout/view_settings_check_item_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewSettingsCheckItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_settings_check_item is invalid. Received: " + tag);
      }
      case  935: {
        if ("layout/view_settings_just_text_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewSettingsJustTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_settings_just_text is invalid. Received: " + tag);
      }
      case  936: {
        if ("layout/view_settings_legal_notice_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewSettingsLegalNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_settings_legal_notice is invalid. Received: " + tag);
      }
      case  937: {
        if ("layout/view_settings_toggle_item_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewSettingsToggleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_settings_toggle_item is invalid. Received: " + tag);
      }
      case  938: {
        if ("layout/view_share_option_channel_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewShareOptionChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_share_option_channel is invalid. Received: " + tag);
      }
      case  939: {
        if ("layout/view_sns_account_connect_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewSnsAccountConnectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sns_account_connect is invalid. Received: " + tag);
      }
      case  940: {
        if ("layout/view_stick_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewStickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_stick is invalid. Received: " + tag);
      }
      case  941: {
        if ("layout/view_sticker_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewStickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sticker is invalid. Received: " + tag);
      }
      case  942: {
        if ("layout/view_sticker_home_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewStickerHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sticker_home is invalid. Received: " + tag);
      }
      case  943: {
        if ("layout/view_store_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store is invalid. Received: " + tag);
      }
      case  944: {
        if ("layout/view_store_item_channelhome_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewStoreItemChannelhomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_item_channelhome is invalid. Received: " + tag);
      }
      case  945: {
        if ("layout/view_top_follower_item_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewTopFollowerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_top_follower_item is invalid. Received: " + tag);
      }
      case  946: {
        if ("layout/view_tutorial_fanship_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewTutorialFanshipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tutorial_fanship is invalid. Received: " + tag);
      }
      case  947: {
        if ("layout/view_tutorial_follow_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewTutorialFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tutorial_follow is invalid. Received: " + tag);
      }
      case  948: {
        if ("layout/view_tutorial_hottest_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewTutorialHottestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tutorial_hottest is invalid. Received: " + tag);
      }
      case  949: {
        if ("layout/view_tutorial_live_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewTutorialLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tutorial_live is invalid. Received: " + tag);
      }
      case  950: {
        if ("layout/view_tutorial_premium_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewTutorialPremiumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tutorial_premium is invalid. Received: " + tag);
      }
      case  951: {
        if ("layout/view_upcoming_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewUpcomingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_upcoming is invalid. Received: " + tag);
      }
      case  952: {
        if ("layout/view_upcoming_tag_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewUpcomingTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_upcoming_tag is invalid. Received: " + tag);
      }
      case  953: {
        if ("layout/view_upload_camera_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewUploadCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_upload_camera is invalid. Received: " + tag);
      }
      case  954: {
        if ("layout/view_upload_celeb_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewUploadCelebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_upload_celeb is invalid. Received: " + tag);
      }
      case  955: {
        if ("layout/view_upload_status_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewUploadStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_upload_status is invalid. Received: " + tag);
      }
      case  956: {
        if ("layout/view_upload_video_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewUploadVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_upload_video is invalid. Received: " + tag);
      }
      case  957: {
        if ("layout/view_vbanner_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewVbannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_vbanner is invalid. Received: " + tag);
      }
      case  958: {
        if ("layout/view_video_chart_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewVideoChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_video_chart is invalid. Received: " + tag);
      }
      case  959: {
        if ("layout/view_video_fanship_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewVideoFanshipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_video_fanship is invalid. Received: " + tag);
      }
      case  960: {
        if ("layout/view_videotab_sort_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewVideotabSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_videotab_sort is invalid. Received: " + tag);
      }
      case  961: {
        if ("layout/view_videotab_video_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewVideotabVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_videotab_video is invalid. Received: " + tag);
      }
      case  962: {
        if ("layout/view_vliveplus_purchases_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewVliveplusPurchasesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_vliveplus_purchases is invalid. Received: " + tag);
      }
      case  963: {
        if ("layout/include_default_face_26_26_0".equals(tag)) {
          return new com.naver.vapp.databinding.IncludeDefaultFace2626BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_default_face_26_26 is invalid. Received: " + tag);
      }
      case  964: {
        if ("layout/fragment_vod_chat_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentVodChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vod_chat is invalid. Received: " + tag);
      }
      case  965: {
        if ("layout/item_feed_playlist_0".equals(tag)) {
          return new com.naver.vapp.databinding.ItemFeedPlaylistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_playlist is invalid. Received: " + tag);
      }
      case  966: {
        if ("layout/item_playback_more_header_0".equals(tag)) {
          return new com.naver.vapp.databinding.ItemPlaybackMoreHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_playback_more_header is invalid. Received: " + tag);
      }
      case  967: {
        if ("layout/layout_home_tab_clip_item_0".equals(tag)) {
          return new com.naver.vapp.databinding.LayoutHomeTabClipItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_tab_clip_item is invalid. Received: " + tag);
      }
      case  968: {
        if ("layout/view_channelhome_celeb_new_post_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewChannelhomeCelebNewPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_channelhome_celeb_new_post is invalid. Received: " + tag);
      }
      case  969: {
        if ("layout/view_channelhome_celeb_new_rehearsal_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewChannelhomeCelebNewRehearsalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_channelhome_celeb_new_rehearsal is invalid. Received: " + tag);
      }
      case  970: {
        if ("layout/view_channelhome_celeb_new_video_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewChannelhomeCelebNewVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_channelhome_celeb_new_video is invalid. Received: " + tag);
      }
      case  971: {
        if ("layout/view_channelhome_membershiponly_rehearsal_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewChannelhomeMembershiponlyRehearsalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_channelhome_membershiponly_rehearsal is invalid. Received: " + tag);
      }
      case  972: {
        if ("layout/view_channelhome_membershiponly_video_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewChannelhomeMembershiponlyVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_channelhome_membershiponly_video is invalid. Received: " + tag);
      }
      case  973: {
        if ("layout/widget_comment_minimized_0".equals(tag)) {
          return new com.naver.vapp.databinding.WidgetCommentMinimizedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_comment_minimized is invalid. Received: " + tag);
      }
      case  975: {
        if ("layout/inc_dialog_select_channel_item_0".equals(tag)) {
          return new com.naver.vapp.databinding.IncDialogSelectChannelItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inc_dialog_select_channel_item is invalid. Received: " + tag);
      }
      case  976: {
        if ("layout/chhome_about_count_view_0".equals(tag)) {
          return new com.naver.vapp.databinding.ChhomeAboutCountViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chhome_about_count_view is invalid. Received: " + tag);
      }
      case  977: {
        if ("layout/chhome_about_description_view_0".equals(tag)) {
          return new com.naver.vapp.databinding.ChhomeAboutDescriptionViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chhome_about_description_view is invalid. Received: " + tag);
      }
      case  978: {
        if ("layout/chhome_message_with_retry_0".equals(tag)) {
          return new com.naver.vapp.databinding.ChhomeMessageWithRetryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chhome_message_with_retry is invalid. Received: " + tag);
      }
      case  979: {
        if ("layout/chhome_message_without_retry_0".equals(tag)) {
          return new com.naver.vapp.databinding.ChhomeMessageWithoutRetryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chhome_message_without_retry is invalid. Received: " + tag);
      }
      case  980: {
        if ("layout/dialog_dark_alert_0".equals(tag)) {
          return new com.naver.vapp.databinding.DialogDarkAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dark_alert is invalid. Received: " + tag);
      }
      case  981: {
        if ("layout/fragment_fanboard_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentFanboardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fanboard is invalid. Received: " + tag);
      }
      case  982: {
        if ("layout/fragment_playback_popup_player_overlay_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentPlaybackPopupPlayerOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_playback_popup_player_overlay is invalid. Received: " + tag);
      }
      case  983: {
        if ("layout/item_sunset_0".equals(tag)) {
          return new com.naver.vapp.databinding.ItemSunsetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sunset is invalid. Received: " + tag);
      }
      case  984: {
        if ("layout/just_text_0".equals(tag)) {
          return new com.naver.vapp.databinding.JustTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for just_text is invalid. Received: " + tag);
      }
      case  985: {
        if ("layout/listitem_comment_0".equals(tag)) {
          return new com.naver.vapp.databinding.ListitemCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listitem_comment is invalid. Received: " + tag);
      }
      case  986: {
        if ("layout/view_channelplus_country_off_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewChannelplusCountryOffBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_channelplus_country_off is invalid. Received: " + tag);
      }
      case  987: {
        if ("layout/view_channelplus_country_on_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewChannelplusCountryOnBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_channelplus_country_on is invalid. Received: " + tag);
      }
      case  988: {
        if ("layout/view_chplus_country_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewChplusCountryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chplus_country is invalid. Received: " + tag);
      }
      case  989: {
        if ("layout/view_chplus_icon_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewChplusIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chplus_icon is invalid. Received: " + tag);
      }
      case  990: {
        if ("layout/view_chplus_instruction_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewChplusInstructionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chplus_instruction is invalid. Received: " + tag);
      }
      case  991: {
        if ("layout/view_chplus_instruction_title_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewChplusInstructionTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chplus_instruction_title is invalid. Received: " + tag);
      }
      case  992: {
        if ("layout/view_chplus_move_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewChplusMoveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chplus_move is invalid. Received: " + tag);
      }
      case  993: {
        if ("layout/view_chplus_ticket_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewChplusTicketBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chplus_ticket is invalid. Received: " + tag);
      }
      case  994: {
        if ("layout/view_chplus_ticket_info_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewChplusTicketInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chplus_ticket_info is invalid. Received: " + tag);
      }
      case  995: {
        if ("layout/view_my_common_card_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewMyCommonCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_common_card is invalid. Received: " + tag);
      }
      case  996: {
        if ("layout/view_my_item_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewMyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_item is invalid. Received: " + tag);
      }
      case  997: {
        if ("layout/view_no_login_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewNoLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_no_login is invalid. Received: " + tag);
      }
      case  998: {
        if ("layout/view_stick_list_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewStickListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_stick_list is invalid. Received: " + tag);
      }
      case  999: {
        if ("layout/global_ad_dfp_native_ad_new_0".equals(tag)) {
          return new com.naver.vapp.databinding.GlobalAdDfpNativeAdNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for global_ad_dfp_native_ad_new is invalid. Received: " + tag);
      }
      case  1000: {
        if ("layout/fragment_main_account_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentMainAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_account is invalid. Received: " + tag);
      }
      case  1001: {
        if ("layout/fragment_clip_list_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentClipListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_clip_list is invalid. Received: " + tag);
      }
      case  1002: {
        if ("layout/fragment_channel_video_title_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentChannelVideoTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_video_title is invalid. Received: " + tag);
      }
      case  1003: {
        if ("layout/item_fanship_detail_ticket_0".equals(tag)) {
          return new com.naver.vapp.databinding.ItemFanshipDetailTicketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fanship_detail_ticket is invalid. Received: " + tag);
      }
      case  1004: {
        if ("layout/item_fanship_detail_ticket_info_0".equals(tag)) {
          return new com.naver.vapp.databinding.ItemFanshipDetailTicketInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fanship_detail_ticket_info is invalid. Received: " + tag);
      }
      case  1005: {
        if ("layout/vod_test_fragment_0".equals(tag)) {
          return new com.naver.vapp.databinding.VodTestFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vod_test_fragment is invalid. Received: " + tag);
      }
      case  1006: {
        if ("layout/fragment_language_filter_overlay_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentLanguageFilterOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_language_filter_overlay is invalid. Received: " + tag);
      }
      case  1007: {
        if ("layout/fragment_live_image_choice_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentLiveImageChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_image_choice is invalid. Received: " + tag);
      }
      case  1008: {
        if ("layout/fragment_my_post_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentMyPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_post is invalid. Received: " + tag);
      }
      case  1009: {
        if ("layout/activity_login_0".equals(tag)) {
          return new com.naver.vapp.databinding.ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  1010: {
        if ("layout/fragment_contents_more_popup_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentContentsMorePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contents_more_popup is invalid. Received: " + tag);
      }
      case  1011: {
        if ("layout/stub_season_group_0".equals(tag)) {
          return new com.naver.vapp.databinding.StubSeasonGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stub_season_group is invalid. Received: " + tag);
      }
      case  1012: {
        if ("layout/stub_storelist_0".equals(tag)) {
          return new com.naver.vapp.databinding.StubStorelistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stub_storelist is invalid. Received: " + tag);
      }
      case  1013: {
        if ("layout/inc_dialog_report_view_0".equals(tag)) {
          return new com.naver.vapp.databinding.IncDialogReportViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inc_dialog_report_view is invalid. Received: " + tag);
      }
      case  1014: {
        if ("layout/stub_taglist_0".equals(tag)) {
          return new com.naver.vapp.databinding.StubTaglistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stub_taglist is invalid. Received: " + tag);
      }
      case  1015: {
        if ("layout/view_my_base_card_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewMyBaseCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_base_card is invalid. Received: " + tag);
      }
      case  1016: {
        if ("layout/view_my_second_base_card_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewMySecondBaseCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_second_base_card is invalid. Received: " + tag);
      }
      case  1017: {
        if ("layout/account_coin_card_0".equals(tag)) {
          return new com.naver.vapp.databinding.AccountCoinCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_coin_card is invalid. Received: " + tag);
      }
      case  1018: {
        if ("layout/item_channelhome_fan_empty_0".equals(tag)) {
          return new com.naver.vapp.databinding.ItemChannelhomeFanEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_channelhome_fan_empty is invalid. Received: " + tag);
      }
      case  1019: {
        if ("layout/item_info_no_data_0".equals(tag)) {
          return new com.naver.vapp.databinding.ItemInfoNoDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_info_no_data is invalid. Received: " + tag);
      }
      case  1020: {
        if ("layout/item_list_footer_0".equals(tag)) {
          return new com.naver.vapp.databinding.ItemListFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_footer is invalid. Received: " + tag);
      }
      case  1021: {
        if ("layout/loading_item_layout_0".equals(tag)) {
          return new com.naver.vapp.databinding.LoadingItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_item_layout is invalid. Received: " + tag);
      }
      case  1022: {
        if ("layout/purchases_fanship_empty_item_0".equals(tag)) {
          return new com.naver.vapp.databinding.PurchasesFanshipEmptyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for purchases_fanship_empty_item is invalid. Received: " + tag);
      }
      case  1023: {
        if ("layout/purchases_item_footer_0".equals(tag)) {
          return new com.naver.vapp.databinding.PurchasesItemFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for purchases_item_footer is invalid. Received: " + tag);
      }
      case  1024: {
        if ("layout/view_search_channel_list_empty_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewSearchChannelListEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_channel_list_empty is invalid. Received: " + tag);
      }
      case  1025: {
        if ("layout/item_dialog_text_0".equals(tag)) {
          return new com.naver.vapp.databinding.ItemDialogTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_text is invalid. Received: " + tag);
      }
      case  1026: {
        if ("layout/item_dialog_member_0".equals(tag)) {
          return new com.naver.vapp.databinding.ItemDialogMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_member is invalid. Received: " + tag);
      }
      case  1027: {
        if ("layout/listitem_chat_member_0".equals(tag)) {
          return new com.naver.vapp.databinding.ListitemChatMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listitem_chat_member is invalid. Received: " + tag);
      }
      case  1028: {
        if ("layout/listitem_celeb_chat_member_0".equals(tag)) {
          return new com.naver.vapp.databinding.ListitemCelebChatMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listitem_celeb_chat_member is invalid. Received: " + tag);
      }
      case  1029: {
        if ("layout/listitem_chat_member_more_0".equals(tag)) {
          return new com.naver.vapp.databinding.ListitemChatMemberMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listitem_chat_member_more is invalid. Received: " + tag);
      }
      case  1030: {
        if ("layout/item_push_setting_channel_0".equals(tag)) {
          return new com.naver.vapp.databinding.ItemPushSettingChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_push_setting_channel is invalid. Received: " + tag);
      }
      case  1031: {
        if ("layout/item_search_channel_0".equals(tag)) {
          return new com.naver.vapp.databinding.ItemSearchChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_channel is invalid. Received: " + tag);
      }
      case  1032: {
        if ("layout/item_search_channel_list_new_0".equals(tag)) {
          return new com.naver.vapp.databinding.ItemSearchChannelListNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_channel_list_new is invalid. Received: " + tag);
      }
      case  1033: {
        if ("layout/chart_page_empty_0".equals(tag)) {
          return new com.naver.vapp.databinding.ChartPageEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chart_page_empty is invalid. Received: " + tag);
      }
      case  1034: {
        if ("layout/view_moment_playlist_empty_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewMomentPlaylistEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_moment_playlist_empty is invalid. Received: " + tag);
      }
      case  1035: {
        if ("layout/item_delivery_country_0".equals(tag)) {
          return new com.naver.vapp.databinding.ItemDeliveryCountryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_delivery_country is invalid. Received: " + tag);
      }
      case  1036: {
        if ("layout/view_videotab_video_fanship_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewVideotabVideoFanshipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_videotab_video_fanship is invalid. Received: " + tag);
      }
      case  1037: {
        if ("layout/edit_profile_information_card_0".equals(tag)) {
          return new com.naver.vapp.databinding.EditProfileInformationCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_profile_information_card is invalid. Received: " + tag);
      }
      case  1038: {
        if ("layout/account_editprofile_birthdate_menu_card_0".equals(tag)) {
          return new com.naver.vapp.databinding.AccountEditprofileBirthdateMenuCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_editprofile_birthdate_menu_card is invalid. Received: " + tag);
      }
      case  1039: {
        if ("layout/edit_profile_picture_0".equals(tag)) {
          return new com.naver.vapp.databinding.EditProfilePictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_profile_picture is invalid. Received: " + tag);
      }
      case  1040: {
        if ("layout/item_fanship_detail_no_ticket_0".equals(tag)) {
          return new com.naver.vapp.databinding.ItemFanshipDetailNoTicketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fanship_detail_no_ticket is invalid. Received: " + tag);
      }
      case  1041: {
        if ("layout/item_fanship_detail_ticket_header_0".equals(tag)) {
          return new com.naver.vapp.databinding.ItemFanshipDetailTicketHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fanship_detail_ticket_header is invalid. Received: " + tag);
      }
      case  1042: {
        if ("layout/view_notice_0".equals(tag)) {
          return new com.naver.vapp.databinding.ViewNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_notice is invalid. Received: " + tag);
      }
    }
    return null;
  }

  private static void putLayoutFileIds() {
    layoutIdLookup.put(com.naver.vapp.R.layout.account_editprofile_gender_menu_card, 751);
    layoutIdLookup.put(com.naver.vapp.R.layout.account_editprofile_name_menu_card, 752);
    layoutIdLookup.put(com.naver.vapp.R.layout.account_editprofile_phone_menu_card, 753);
    layoutIdLookup.put(com.naver.vapp.R.layout.activity_process, 754);
    layoutIdLookup.put(com.naver.vapp.R.layout.activity_reply_view_v2, 755);
    layoutIdLookup.put(com.naver.vapp.R.layout.activity_upload, 756);
    layoutIdLookup.put(com.naver.vapp.R.layout.chhome_about_top_countries_view, 757);
    layoutIdLookup.put(com.naver.vapp.R.layout.chhome_celeb_header_view, 758);
    layoutIdLookup.put(com.naver.vapp.R.layout.chhome_fan_tab_fragment, 759);
    layoutIdLookup.put(com.naver.vapp.R.layout.chhome_fragment, 760);
    layoutIdLookup.put(com.naver.vapp.R.layout.chhome_home_tab_fragment, 761);
    layoutIdLookup.put(com.naver.vapp.R.layout.chhome_post_tab_fragment, 762);
    layoutIdLookup.put(com.naver.vapp.R.layout.editprofile_birthdate_content, 763);
    layoutIdLookup.put(com.naver.vapp.R.layout.editprofile_email_content, 764);
    layoutIdLookup.put(com.naver.vapp.R.layout.editprofile_email_title, 765);
    layoutIdLookup.put(com.naver.vapp.R.layout.editprofile_gender_content, 766);
    layoutIdLookup.put(com.naver.vapp.R.layout.editprofile_name_content, 767);
    layoutIdLookup.put(com.naver.vapp.R.layout.empty_view, 768);
    layoutIdLookup.put(com.naver.vapp.R.layout.feed_playlist, 769);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_account, 770);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_archive, 771);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_channel_search, 772);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_channel_search_result, 773);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_channel_search_subject, 774);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_channel_search_year, 775);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_channel_video_list, 776);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_channelplus_countries, 777);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_editprofile_image_more_popup, 778);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_essential_mail, 779);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_event_post_view, 780);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_fan_post, 781);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_fanship_about, 782);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_fanship_details, 783);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_follow, 784);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_image_choice, 785);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_notification_center, 786);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_playback_ad_overlay, 787);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_playback_deprecated, 788);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_playback_double_tap_seek, 789);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_playback_live_end, 790);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_playback_more, 791);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_playback_preview_overlay, 792);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_playback_video, 793);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_playback_vod_overlay, 794);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_playlist, 795);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_post_move_option, 796);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_post_view, 797);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_post_writing_v2, 798);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_record, 799);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_settings_about, 800);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_store, 801);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_thumbnail_seek, 802);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_upcoming, 803);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_upload_pick, 804);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_upload_player, 805);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_upload_prepare, 806);
    layoutIdLookup.put(com.naver.vapp.R.layout.global_ad_fan_native_ad_new, 807);
    layoutIdLookup.put(com.naver.vapp.R.layout.global_ad_gfp_native_ad_view, 808);
    layoutIdLookup.put(com.naver.vapp.R.layout.include_default_face_36_36, 809);
    layoutIdLookup.put(com.naver.vapp.R.layout.include_default_profile_64_64, 810);
    layoutIdLookup.put(com.naver.vapp.R.layout.include_default_video_75_42, 811);
    layoutIdLookup.put(com.naver.vapp.R.layout.include_title_bar, 812);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_ad_display, 813);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_auth_vlive_plus, 814);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_channelhome_ad_display, 815);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_fanship_detail_attention, 816);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_fanship_detail_dot_text, 817);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_fanship_detail_footer, 818);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_fanship_detail_header, 819);
    layoutIdLookup.put(com.naver.vapp.R.layout.layout_write_comment, 820);
    layoutIdLookup.put(com.naver.vapp.R.layout.purchases_chplus_ticket_active_item, 821);
    layoutIdLookup.put(com.naver.vapp.R.layout.purchases_chplus_ticket_expired_item, 822);
    layoutIdLookup.put(com.naver.vapp.R.layout.purchases_page_list, 823);
    layoutIdLookup.put(com.naver.vapp.R.layout.push_center_item, 824);
    layoutIdLookup.put(com.naver.vapp.R.layout.push_center_thin_space, 825);
    layoutIdLookup.put(com.naver.vapp.R.layout.stub_channelchartlist, 826);
    layoutIdLookup.put(com.naver.vapp.R.layout.stub_discover_channellist, 827);
    layoutIdLookup.put(com.naver.vapp.R.layout.stub_related_video, 828);
    layoutIdLookup.put(com.naver.vapp.R.layout.vfan_activity_rich_edit_text, 829);
    layoutIdLookup.put(com.naver.vapp.R.layout.vfan_activity_share_options, 830);
    layoutIdLookup.put(com.naver.vapp.R.layout.vfan_dialog_fixed_period, 831);
    layoutIdLookup.put(com.naver.vapp.R.layout.vfan_view_item_channel, 832);
    layoutIdLookup.put(com.naver.vapp.R.layout.vfan_view_share_options_select_channel_item, 833);
    layoutIdLookup.put(com.naver.vapp.R.layout.vfan_view_toolbar_endpage, 834);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_account_setting_notifications, 835);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_account_setting_notifications_detail, 836);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_advanced_setting_alternatives_item, 837);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_advanced_setting_registration_item, 838);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_board_tab, 839);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_bookmark_video, 840);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_category_item, 841);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_channel_chart, 842);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_channel_search_video, 843);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_channelhome_membershiponly, 844);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_channelhome_membershiponly_photo, 845);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_chart_channel_more, 846);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_check_year, 847);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_contents_more_popup_fanship_item, 850);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_contents_more_popup_item, 851);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_dialog_fan_ranking, 852);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_editimage_chooser, 853);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_empty_comment, 854);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_error_no_purchaes_membership, 855);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_error_no_purchases_fanship, 856);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_error_no_purchases_light_stick, 857);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_error_no_purchases_stickers, 858);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_error_no_purchases_vlive_plus, 859);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_fan_post, 860);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_fan_post_fanship, 861);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_fan_post_footer, 862);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_fanship_about_description, 863);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_fanship_about_follow_rank, 864);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_fanship_about_table, 865);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_fanship_detail_ticket_official, 866);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_fanship_detail_ticket_ongoing, 867);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_fanship_event_post_applied, 868);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_fanship_event_post_apply, 869);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_fanship_event_post_comment, 870);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_fanship_post, 871);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_fantab_sort, 872);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_flow_tag, 873);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_header, 874);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_home_notice, 875);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_home_notice_more, 876);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_home_tab_banner, 877);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_home_tab_clips, 878);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_home_tab_fanship_banner, 879);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_home_tab_info, 880);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_home_tab_list_title, 881);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_home_tab_new_video_fanship, 882);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_home_tab_new_video_normal, 883);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_home_tab_new_videos, 884);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_home_tab_no_content, 885);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_home_tab_popular_video, 886);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_home_tab_popular_video_fanship, 887);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_home_tab_tag, 888);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_home_title, 889);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_hotnews, 890);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_item_channel_birthday_banner, 891);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_moment_playback_more_item, 892);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_my_select_card, 893);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_my_unlogin, 894);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_mychannels_item, 895);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_no_taggedchannel, 896);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_notice_dialog, 897);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_notifications_information_card, 898);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_overlay_country_off, 899);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_overlay_country_on, 900);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_panel_more, 901);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_panel_package, 902);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_panel_package_list, 903);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_panel_season_desc, 904);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_panel_season_event, 905);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_panel_single_list, 906);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_panel_title, 907);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_playback_count_bar, 908);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_playback_info_bar, 909);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_playback_info_bar_deprecated, 910);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_playback_live_end, 911);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_playback_more_item, 912);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_playback_playlist_video, 913);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_post, 914);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_post_channel_info, 915);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_post_comment, 916);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_post_comment_unsent, 917);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_post_fanship, 918);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_post_image, 919);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_post_info, 920);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_post_item_video, 921);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_post_loader, 922);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_post_loading, 923);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_post_reaction, 924);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_post_reply, 925);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_purchase_category_divider, 926);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_rehearsal, 927);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_related_item, 928);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_season_dot, 929);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_season_wapper, 930);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_select_channel_dialog_item, 931);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_settings_arrow_item, 932);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_settings_button_item, 933);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_settings_check_item, 934);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_settings_just_text, 935);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_settings_legal_notice, 936);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_settings_toggle_item, 937);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_share_option_channel, 938);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_sns_account_connect, 939);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_stick, 940);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_sticker, 941);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_sticker_home, 942);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_store, 943);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_store_item_channelhome, 944);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_top_follower_item, 945);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_tutorial_fanship, 946);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_tutorial_follow, 947);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_tutorial_hottest, 948);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_tutorial_live, 949);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_tutorial_premium, 950);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_upcoming, 951);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_upcoming_tag, 952);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_upload_camera, 953);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_upload_celeb, 954);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_upload_status, 955);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_upload_video, 956);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_vbanner, 957);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_video_chart, 958);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_video_fanship, 959);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_videotab_sort, 960);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_videotab_video, 961);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_vliveplus_purchases, 962);
    layoutIdLookup.put(com.naver.vapp.R.layout.include_default_face_26_26, 963);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_vod_chat, 964);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_feed_playlist, 965);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_playback_more_header, 966);
    layoutIdLookup.put(com.naver.vapp.R.layout.layout_home_tab_clip_item, 967);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_channelhome_celeb_new_post, 968);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_channelhome_celeb_new_rehearsal, 969);
    layoutIdLookup.put(com.naver.vapp.R.layout.od, 969);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_channelhome_celeb_new_video, 970);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_channelhome_membershiponly_rehearsal, 971);
    layoutIdLookup.put(com.naver.vapp.R.layout.td, 971);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_channelhome_membershiponly_video, 972);
    layoutIdLookup.put(com.naver.vapp.R.layout.ud, 972);
    layoutIdLookup.put(com.naver.vapp.R.layout.widget_comment_minimized, 973);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_display_ad, 974);
    layoutIdLookup.put(com.naver.vapp.R.layout.inc_dialog_select_channel_item, 975);
    layoutIdLookup.put(com.naver.vapp.R.layout.chhome_about_count_view, 976);
    layoutIdLookup.put(com.naver.vapp.R.layout.chhome_about_description_view, 977);
    layoutIdLookup.put(com.naver.vapp.R.layout.chhome_message_with_retry, 978);
    layoutIdLookup.put(com.naver.vapp.R.layout.chhome_message_without_retry, 979);
    layoutIdLookup.put(com.naver.vapp.R.layout.dialog_dark_alert, 980);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_fanboard, 981);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_playback_popup_player_overlay, 982);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_sunset, 983);
    layoutIdLookup.put(com.naver.vapp.R.layout.just_text, 984);
    layoutIdLookup.put(com.naver.vapp.R.layout.listitem_comment, 985);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_channelplus_country_off, 986);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_channelplus_country_on, 987);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_chplus_country, 988);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_chplus_icon, 989);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_chplus_instruction, 990);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_chplus_instruction_title, 991);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_chplus_move, 992);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_chplus_ticket, 993);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_chplus_ticket_info, 994);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_my_common_card, 995);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_my_item, 996);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_no_login, 997);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_stick_list, 998);
    layoutIdLookup.put(com.naver.vapp.R.layout.global_ad_dfp_native_ad_new, 999);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_playback_like_overlay, 745);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_sunset, 746);
    layoutIdLookup.put(com.naver.vapp.R.layout.widget_comment, 747);
    layoutIdLookup.put(com.naver.vapp.R.layout.activity_modal, 748);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_modal, 749);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_coach_overlay, 750);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_main_account, 1000);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_clip_list, 1001);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_channel_video_title, 1002);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_fanship_detail_ticket, 1003);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_fanship_detail_ticket_info, 1004);
    layoutIdLookup.put(com.naver.vapp.R.layout.vod_test_fragment, 1005);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_language_filter_overlay, 1006);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_live_image_choice, 1007);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_my_post, 1008);
    layoutIdLookup.put(com.naver.vapp.R.layout.activity_login, 1009);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_contents_more_popup, 1010);
    layoutIdLookup.put(com.naver.vapp.R.layout.stub_season_group, 1011);
    layoutIdLookup.put(com.naver.vapp.R.layout.stub_storelist, 1012);
    layoutIdLookup.put(com.naver.vapp.R.layout.inc_dialog_report_view, 1013);
    layoutIdLookup.put(com.naver.vapp.R.layout.stub_taglist, 1014);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_my_base_card, 1015);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_my_second_base_card, 1016);
    layoutIdLookup.put(com.naver.vapp.R.layout.account_coin_card, 1017);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_channelhome_fan_empty, 1018);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_info_no_data, 1019);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_list_footer, 1020);
    layoutIdLookup.put(com.naver.vapp.R.layout.loading_item_layout, 1021);
    layoutIdLookup.put(com.naver.vapp.R.layout.purchases_fanship_empty_item, 1022);
    layoutIdLookup.put(com.naver.vapp.R.layout.purchases_item_footer, 1023);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_search_channel_list_empty, 1024);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_dialog_text, 1025);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_dialog_member, 1026);
    layoutIdLookup.put(com.naver.vapp.R.layout.listitem_chat_member, 1027);
    layoutIdLookup.put(com.naver.vapp.R.layout.listitem_celeb_chat_member, 1028);
    layoutIdLookup.put(com.naver.vapp.R.layout.listitem_chat_member_more, 1029);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_push_setting_channel, 1030);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_search_channel, 1031);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_search_channel_list_new, 1032);
    layoutIdLookup.put(com.naver.vapp.R.layout.chart_page_empty, 1033);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_moment_playlist_empty, 1034);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_delivery_country, 1035);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_videotab_video_fanship, 1036);
    layoutIdLookup.put(com.naver.vapp.R.layout.edit_profile_information_card, 1037);
    layoutIdLookup.put(com.naver.vapp.R.layout.account_editprofile_birthdate_menu_card, 1038);
    layoutIdLookup.put(com.naver.vapp.R.layout.edit_profile_picture, 1039);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_fanship_detail_no_ticket, 1040);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_fanship_detail_ticket_header, 1041);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_notice, 1042);
    layoutIdLookup.put(com.naver.vapp.R.layout.account_blank_card, 1);
    layoutIdLookup.put(com.naver.vapp.R.layout.account_celeb_channelhome_card, 2);
    layoutIdLookup.put(com.naver.vapp.R.layout.account_name_card, 3);
    layoutIdLookup.put(com.naver.vapp.R.layout.account_thin_blank_card, 4);
    layoutIdLookup.put(com.naver.vapp.R.layout.activity_download_3d, 5);
    layoutIdLookup.put(com.naver.vapp.R.layout.activity_edit_image, 6);
    layoutIdLookup.put(com.naver.vapp.R.layout.activity_home, 7);
    layoutIdLookup.put(com.naver.vapp.R.layout.activity_live, 8);
    layoutIdLookup.put(com.naver.vapp.R.layout.activity_login_etc, 9);
    layoutIdLookup.put(com.naver.vapp.R.layout.activity_qr, 10);
    layoutIdLookup.put(com.naver.vapp.R.layout.activity_service_agreement, 11);
    layoutIdLookup.put(com.naver.vapp.R.layout.activity_writing, 12);
    layoutIdLookup.put(com.naver.vapp.R.layout.bottom_menu_item_view, 13);
    layoutIdLookup.put(com.naver.vapp.R.layout.celeb_store_fanship_item, 14);
    layoutIdLookup.put(com.naver.vapp.R.layout.celeb_store_fanship_list, 15);
    layoutIdLookup.put(com.naver.vapp.R.layout.celeb_store_fanship_solo, 16);
    layoutIdLookup.put(com.naver.vapp.R.layout.celeb_store_tab, 17);
    layoutIdLookup.put(com.naver.vapp.R.layout.chart_channel_info, 18);
    layoutIdLookup.put(com.naver.vapp.R.layout.chart_page_list, 19);
    layoutIdLookup.put(com.naver.vapp.R.layout.chat_notice_view, 20);
    layoutIdLookup.put(com.naver.vapp.R.layout.dialog_celeb_react, 21);
    layoutIdLookup.put(com.naver.vapp.R.layout.dialog_channel_join_complete, 22);
    layoutIdLookup.put(com.naver.vapp.R.layout.dialog_groupie_list, 23);
    layoutIdLookup.put(com.naver.vapp.R.layout.dialog_notice_page, 24);
    layoutIdLookup.put(com.naver.vapp.R.layout.dialog_notice_popup, 25);
    layoutIdLookup.put(com.naver.vapp.R.layout.dialog_post_move_confirm, 26);
    layoutIdLookup.put(com.naver.vapp.R.layout.dim_layout, 27);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_3d_loading, 28);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_agreement, 29);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_alert_error, 30);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_back_title_account, 31);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_board, 32);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_buycoin, 33);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_celeb_store_list, 34);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_celeb_store_new, 35);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_channel_about, 36);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_channel_home, 37);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_channel_home_chat, 38);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_channel_join, 39);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_channel_list, 40);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_channel_my, 41);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_channel_my_setting, 42);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_channel_my_setting_board, 43);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_channel_permission, 44);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_channel_tab, 45);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_chat, 46);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_chat_overlay, 47);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_chat_photo_viewer, 48);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_chat_room_list, 49);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_cheering_3d, 50);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_chemi, 51);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_comment_edit, 52);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_comment_list, 53);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_common_error, 54);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_confirm_application, 55);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_connect_real_light_stick, 56);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_country_search, 57);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_delete_account, 58);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_delivery_input, 59);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_developer, 60);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_device_setting, 61);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_discover, 62);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_discover_chart, 63);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_double_tap_seek, 64);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_edit_birthdate_profile, 65);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_edit_gender_profile, 66);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_edit_name_profile, 67);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_edit_nickname_profile, 68);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_email_check, 69);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_empty_content_error, 70);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_empty_moment_error, 71);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_empty_post_error, 72);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_entry_moment, 73);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_error_fanship, 74);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_error_no_paid_result, 75);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_error_normal_error, 76);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_error_one_button, 77);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_essential, 78);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_essential_birthday, 79);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_essential_email, 80);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_essential_parent, 81);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_event, 82);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_fanship_detail, 83);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_fanship_ticket, 84);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_feed, 85);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_global_store, 86);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_global_tab, 87);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_imagecrop, 88);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_just_list, 89);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_laboratory, 90);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_leave_channel, 91);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_live_animation, 92);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_live_broadcast, 93);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_live_camera, 94);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_live_chat_overlay, 95);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_live_edit, 96);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_live_end, 97);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_live_end_overlay, 98);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_live_filter, 99);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_live_filter_guide, 100);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_live_filter_landscape, 101);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_live_filter_portrait, 102);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_live_history_chat, 103);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_live_menu, 104);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_live_menu_landscape, 105);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_live_menu_portrait, 106);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_live_option, 107);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_live_setting, 108);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_live_status, 109);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_live_type, 110);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_login_by_email, 111);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_moment, 112);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_moment_error_overlay, 113);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_moment_more_tail_overlay, 114);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_moment_picked_overlay, 115);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_moment_playback_more, 116);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_moment_playback_ui, 117);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_moment_playlist, 118);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_moment_recorded_preview, 119);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_moment_time_bar, 120);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_moment_tutorial, 121);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_moment_upload, 122);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_moment_video, 123);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_more, 124);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_my_channels, 125);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_my_coin, 126);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_my_fanship, 127);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_my_fanship_detail, 128);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_my_light_stick, 129);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_my_moment, 130);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_my_moment_error, 131);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_my_moment_new, 132);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_my_moment_page, 133);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_no_follow, 134);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_no_membership_exception, 135);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_no_scroll_title_bar, 136);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_noti, 137);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_notice, 138);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_offline, 139);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_parent_period, 140);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_password_check, 141);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_picture_in_picture, 142);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_playback, 143);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_playback_cardboard_overlay, 144);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_playback_chat, 145);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_playback_coachmark_overlay, 146);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_playback_comment, 147);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_playback_continue_overlay, 148);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_playback_count_effect, 149);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_playback_error_overlay, 150);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_playback_info, 151);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_playback_live_overlay, 152);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_playback_stick_detail, 153);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_playback_stick_list, 154);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_playback_upcoming_overlay, 155);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_playback_video_list, 156);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_post, 157);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_post_entry, 158);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_post_pin_option, 159);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_post_schedule, 160);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_post_writing, 161);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_post_writing_edit_order, 162);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_product, 163);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_profile_denied_exception, 164);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_profile_edit, 165);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_purchases, 166);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_purchases_container, 167);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_recyclerview_container, 168);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_reminder, 169);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_reply, 170);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_required_information, 171);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_schedule_detail, 172);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_schedule_list, 173);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_search, 174);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_search_channel, 175);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_search_channel_video, 176);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_search_history, 177);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_search_result, 178);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_selector, 179);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_send_reset_password_mail, 180);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_share_option, 181);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_sns_login, 182);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_special_end, 183);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_special_message_list, 184);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_splash, 185);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_star_pick, 186);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_stick, 187);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_sticker, 188);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_sticker_download, 189);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_store_main, 190);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_store_search, 191);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_store_search_page, 192);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_successive_job_starter, 193);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_tagend, 194);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_timezone, 195);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_title_bar, 196);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_tutorial, 197);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_v2_moment_video, 198);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_video, 199);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_video_list, 200);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_webview, 201);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_welcomekit_input, 202);
    layoutIdLookup.put(com.naver.vapp.R.layout.fragment_wrap_selector, 203);
    layoutIdLookup.put(com.naver.vapp.R.layout.inc_dialog_channel_profile, 204);
    layoutIdLookup.put(com.naver.vapp.R.layout.inc_dialog_sticker, 205);
    layoutIdLookup.put(com.naver.vapp.R.layout.inc_dialog_video_thumbnail, 206);
    layoutIdLookup.put(com.naver.vapp.R.layout.include_channel_60, 207);
    layoutIdLookup.put(com.naver.vapp.R.layout.include_chat_attendant_layout, 208);
    layoutIdLookup.put(com.naver.vapp.R.layout.include_default_channelplus_160_80, 209);
    layoutIdLookup.put(com.naver.vapp.R.layout.include_default_face_24_24, 210);
    layoutIdLookup.put(com.naver.vapp.R.layout.include_default_face_26_26_round_corner, 211);
    layoutIdLookup.put(com.naver.vapp.R.layout.include_default_face_30_30, 212);
    layoutIdLookup.put(com.naver.vapp.R.layout.include_default_face_32_32, 213);
    layoutIdLookup.put(com.naver.vapp.R.layout.include_default_face_38_36, 214);
    layoutIdLookup.put(com.naver.vapp.R.layout.include_default_face_56_56, 215);
    layoutIdLookup.put(com.naver.vapp.R.layout.include_default_face_56_56_round_corner, 216);
    layoutIdLookup.put(com.naver.vapp.R.layout.include_default_face_64_64, 217);
    layoutIdLookup.put(com.naver.vapp.R.layout.include_default_moment_119_159, 218);
    layoutIdLookup.put(com.naver.vapp.R.layout.include_default_moment_124_166, 219);
    layoutIdLookup.put(com.naver.vapp.R.layout.include_default_moment_138_104, 220);
    layoutIdLookup.put(com.naver.vapp.R.layout.include_default_product_330_125, 221);
    layoutIdLookup.put(com.naver.vapp.R.layout.include_default_purchase_video_138_77, 222);
    layoutIdLookup.put(com.naver.vapp.R.layout.include_default_video_138_77, 223);
    layoutIdLookup.put(com.naver.vapp.R.layout.include_default_video_138_77_noline, 224);
    layoutIdLookup.put(com.naver.vapp.R.layout.include_default_video_330_185, 225);
    layoutIdLookup.put(com.naver.vapp.R.layout.include_edit_look_text_layout, 226);
    layoutIdLookup.put(com.naver.vapp.R.layout.include_edit_text_layout, 227);
    layoutIdLookup.put(com.naver.vapp.R.layout.include_profile_with_board, 228);
    layoutIdLookup.put(com.naver.vapp.R.layout.include_title_bar_layout, 229);
    layoutIdLookup.put(com.naver.vapp.R.layout.include_title_bar_with_desc_layout, 230);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_admin_text_chat_me, 231);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_admin_text_chat_other, 232);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_audio_chat_me, 233);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_audio_chat_other, 234);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_birthday_banner, 235);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_board_artist, 236);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_board_attached_video, 237);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_board_attached_video_footer, 238);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_board_attachment_filter, 239);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_board_attachment_video_tab, 240);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_board_detail_filter, 241);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_board_drawer_body, 242);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_board_photo, 243);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_board_post_empty, 244);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_board_post_footer, 245);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_board_post_header, 246);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_board_post_media, 247);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_board_post_normal, 248);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_board_post_photo_flat, 249);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_board_post_photo_left_highlighted, 250);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_board_post_photo_right_highlighted, 251);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_board_post_video, 252);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_board_post_vlive_plus, 253);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_board_star_filter, 254);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_bottom_group_body_hint, 255);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_bottom_group_divider, 256);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_bottom_group_title, 257);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_bottom_sample_body, 258);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_bottom_select_board_body, 259);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_bottom_sheet_board_list_item, 260);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_bottom_sheet_board_title, 261);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_bottom_sheet_delete_item, 262);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_calendar_day, 263);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_caption_menu, 264);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_channel_about_activity_info, 265);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_channel_about_member_level, 266);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_channel_about_my_level, 267);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_channel_about_title, 268);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_channel_about_top_members, 269);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_channel_about_top_members_more, 270);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_channel_leave_btn, 271);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_channel_list, 272);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_channel_my_comment, 273);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_channel_my_empty, 274);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_channel_my_info, 275);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_channel_my_tab, 276);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_channelhome_birthday, 277);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_channelhome_bottom_space, 278);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_channelhome_celeb_footer, 279);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_channelhome_celeb_header, 280);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_channelhome_celeb_more, 281);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_channelhome_celeb_post, 282);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_channelhome_celeb_rehearsal, 283);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_channelhome_celeb_video, 284);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_channelhome_chat, 285);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_channelhome_event, 286);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_channelhome_fan_boards, 287);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_channelhome_fan_post_title, 288);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_channelhome_horizontal_snap, 289);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_channelhome_new_post, 290);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_channelhome_no_contents, 291);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_channelhome_no_item, 292);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_channelhome_notice, 293);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_channelhome_post, 294);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_channelhome_product_banner, 295);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_chat_attendant_count, 296);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_chat_attendant_member, 297);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_chat_attendant_star, 298);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_chat_celeb_maximized, 299);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_chat_celeb_minimized, 300);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_chat_empty, 301);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_chat_maximized, 302);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_chat_member, 303);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_chat_minimized, 304);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_chat_more, 305);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_chat_room, 306);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_chat_room_member, 307);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_chat_room_member_count, 308);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_chat_room_star, 309);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_chat_room_star_count, 310);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_check_share_position_menu, 311);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_comment, 312);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_comment_show_live_chat, 313);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_confirm_application, 314);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_delivery_fee_dialog, 315);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_dialog_just_text, 316);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_empty_space, 317);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_event_post_applied, 318);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_event_post_apply, 319);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_event_post_comment, 320);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_following, 321);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_global_store_celeb_list, 322);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_heartbeat_vote, 323);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_highlighted_image, 324);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_more, 325);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_new_channels_group, 326);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_no_channel_list, 327);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_no_network_error, 328);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_noti_message, 329);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_noti_setting_for_channel, 330);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_photo_chat_me, 331);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_photo_chat_other, 332);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_photo_viewer, 333);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_playback_more, 334);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_playlist, 335);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_playlist_header, 336);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_post_author, 337);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_post_board, 338);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_post_content_unknown, 339);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_post_event, 340);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_post_move_board, 341);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_post_move_header, 342);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_post_move_space, 343);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_post_move_title, 344);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_post_ordering, 345);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_post_star_pick, 346);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_post_star_pick_item, 347);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_post_star_pick_more_item, 348);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_post_to_star, 349);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_postal, 350);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_postal_default, 351);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_postal_empty, 352);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_profile_change, 353);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_profile_change_dialog, 354);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_profile_info, 355);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_profile_photo, 356);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_program_info_versioninfo, 357);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_record_panel, 358);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_reminder, 359);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_reply, 360);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_schedule, 361);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_schedule_detail_birthday, 362);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_schedule_detail_desc, 363);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_schedule_detail_footer, 364);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_schedule_detail_header, 365);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_schedule_detail_photo, 366);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_schedule_detail_upcoming, 367);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_schedule_empty, 368);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_search_video_filter, 369);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_special_end_footer_button, 370);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_special_end_footer_common, 371);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_special_end_footer_empty, 372);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_special_end_footer_hint, 373);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_special_end_header, 374);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_special_end_photo, 375);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_special_end_text, 376);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_special_end_video, 377);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_special_msg, 378);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_star_filter_artist, 379);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_star_pick, 380);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_table_bold_sub_title, 381);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_table_bold_title, 382);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_table_check_with_icon, 383);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_table_dot, 384);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_table_radio, 385);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_table_radio_title, 386);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_tagend_video, 387);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_timezone, 388);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_uke_search_video_filter, 389);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_user_text_chat_me, 390);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_user_text_chat_other, 391);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_vertical_space, 392);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_videolist_header, 393);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_welcomekit_address_agreement, 394);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_welcomekit_address_country, 395);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_welcomekit_address_postal, 396);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_welcomekit_address_postal_search, 397);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_welcomekit_address_title, 398);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_welcomekit_input, 399);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_welcomekit_korea_base_address, 400);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_welcomekit_notice, 401);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_writing_board_to_star, 402);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_writing_post_board, 403);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_writing_post_image, 404);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_writing_post_text, 405);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_writing_post_title, 406);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_writing_post_unsupported, 407);
    layoutIdLookup.put(com.naver.vapp.R.layout.item_writing_post_video, 408);
    layoutIdLookup.put(com.naver.vapp.R.layout.just_channel_follow, 409);
    layoutIdLookup.put(com.naver.vapp.R.layout.just_space, 410);
    layoutIdLookup.put(com.naver.vapp.R.layout.just_text_count, 411);
    layoutIdLookup.put(com.naver.vapp.R.layout.latency_body_item, 412);
    layoutIdLookup.put(com.naver.vapp.R.layout.layer_channel_about_member_level, 413);
    layoutIdLookup.put(com.naver.vapp.R.layout.layer_channel_about_top_activity, 414);
    layoutIdLookup.put(com.naver.vapp.R.layout.layer_myaccount_country_info, 415);
    layoutIdLookup.put(com.naver.vapp.R.layout.layer_v_heartbeat_info, 416);
    layoutIdLookup.put(com.naver.vapp.R.layout.layout_birthday_channel_dialog, 417);
    layoutIdLookup.put(com.naver.vapp.R.layout.layout_birthday_channel_item, 418);
    layoutIdLookup.put(com.naver.vapp.R.layout.layout_bottom_menu, 419);
    layoutIdLookup.put(com.naver.vapp.R.layout.layout_comment_post_info, 420);
    layoutIdLookup.put(com.naver.vapp.R.layout.layout_confirm_application, 421);
    layoutIdLookup.put(com.naver.vapp.R.layout.layout_delivery_fee_dialog, 422);
    layoutIdLookup.put(com.naver.vapp.R.layout.layout_delivery_input, 423);
    layoutIdLookup.put(com.naver.vapp.R.layout.layout_desc, 424);
    layoutIdLookup.put(com.naver.vapp.R.layout.layout_dotted_text_delete_account, 425);
    layoutIdLookup.put(com.naver.vapp.R.layout.layout_feed_birthday, 426);
    layoutIdLookup.put(com.naver.vapp.R.layout.layout_global_store_banner, 427);
    layoutIdLookup.put(com.naver.vapp.R.layout.layout_multi_image, 428);
    layoutIdLookup.put(com.naver.vapp.R.layout.layout_multi_image_2, 429);
    layoutIdLookup.put(com.naver.vapp.R.layout.layout_playback_info_comment, 430);
    layoutIdLookup.put(com.naver.vapp.R.layout.layout_playlist_group, 431);
    layoutIdLookup.put(com.naver.vapp.R.layout.layout_reminder_picker, 432);
    layoutIdLookup.put(com.naver.vapp.R.layout.layout_store_channel_icon, 433);
    layoutIdLookup.put(com.naver.vapp.R.layout.layout_text_edit_toolbar, 434);
    layoutIdLookup.put(com.naver.vapp.R.layout.moment_fragment, 435);
    layoutIdLookup.put(com.naver.vapp.R.layout.moreitem_button, 436);
    layoutIdLookup.put(com.naver.vapp.R.layout.moreitem_menu, 437);
    layoutIdLookup.put(com.naver.vapp.R.layout.moreitem_menu_cell, 438);
    layoutIdLookup.put(com.naver.vapp.R.layout.moreitem_userinfo, 439);
    layoutIdLookup.put(com.naver.vapp.R.layout.my_moments_page_list, 440);
    layoutIdLookup.put(com.naver.vapp.R.layout.mycoin_giftcoin_item, 441);
    layoutIdLookup.put(com.naver.vapp.R.layout.mycoin_purchase_item, 442);
    layoutIdLookup.put(com.naver.vapp.R.layout.mycoin_tab, 443);
    layoutIdLookup.put(com.naver.vapp.R.layout.mycoin_usage_item, 444);
    layoutIdLookup.put(com.naver.vapp.R.layout.notice_text_view, 445);
    layoutIdLookup.put(com.naver.vapp.R.layout.page_list_fragment, 446);
    layoutIdLookup.put(com.naver.vapp.R.layout.page_only_list, 447);
    layoutIdLookup.put(com.naver.vapp.R.layout.purchases_chplus_bottom_option_item, 448);
    layoutIdLookup.put(com.naver.vapp.R.layout.purchases_vliveplus_all_download_menu, 449);
    layoutIdLookup.put(com.naver.vapp.R.layout.required_information_item, 450);
    layoutIdLookup.put(com.naver.vapp.R.layout.stub_celeb_moment, 451);
    layoutIdLookup.put(com.naver.vapp.R.layout.stub_channellist, 452);
    layoutIdLookup.put(com.naver.vapp.R.layout.stub_daily_chart, 453);
    layoutIdLookup.put(com.naver.vapp.R.layout.stub_home_banner, 454);
    layoutIdLookup.put(com.naver.vapp.R.layout.stub_hotlive, 455);
    layoutIdLookup.put(com.naver.vapp.R.layout.stub_playlist, 456);
    layoutIdLookup.put(com.naver.vapp.R.layout.stub_search_channellist, 457);
    layoutIdLookup.put(com.naver.vapp.R.layout.stub_stickers, 458);
    layoutIdLookup.put(com.naver.vapp.R.layout.stub_store_banner, 459);
    layoutIdLookup.put(com.naver.vapp.R.layout.stub_store_list, 460);
    layoutIdLookup.put(com.naver.vapp.R.layout.stub_store_tab, 461);
    layoutIdLookup.put(com.naver.vapp.R.layout.stub_whats_new, 462);
    layoutIdLookup.put(com.naver.vapp.R.layout.table_arrow_item, 463);
    layoutIdLookup.put(com.naver.vapp.R.layout.table_button_item, 464);
    layoutIdLookup.put(com.naver.vapp.R.layout.table_check_item, 465);
    layoutIdLookup.put(com.naver.vapp.R.layout.table_empty_item, 466);
    layoutIdLookup.put(com.naver.vapp.R.layout.table_header_item, 467);
    layoutIdLookup.put(com.naver.vapp.R.layout.table_toggle_item, 468);
    layoutIdLookup.put(com.naver.vapp.R.layout.tagend_taglist, 469);
    layoutIdLookup.put(com.naver.vapp.R.layout.tagend_videocount, 470);
    layoutIdLookup.put(com.naver.vapp.R.layout.template_dialog_listview, 471);
    layoutIdLookup.put(com.naver.vapp.R.layout.thumbnail_seek_layout, 472);
    layoutIdLookup.put(com.naver.vapp.R.layout.vfan_activity_media_viewer, 473);
    layoutIdLookup.put(com.naver.vapp.R.layout.vfan_activity_vfan_chat, 474);
    layoutIdLookup.put(com.naver.vapp.R.layout.vfan_view_board_expired_video, 475);
    layoutIdLookup.put(com.naver.vapp.R.layout.vfan_view_message_write, 476);
    layoutIdLookup.put(com.naver.vapp.R.layout.vfan_view_photo_viewer, 477);
    layoutIdLookup.put(com.naver.vapp.R.layout.vfan_view_video_resolution, 478);
    layoutIdLookup.put(com.naver.vapp.R.layout.vfan_view_video_viewer, 479);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_account_translation_select_item, 480);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_ad_chat_overlay, 481);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_agree_all, 482);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_agreement_item, 483);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_attention, 484);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_audio_filter, 485);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_audio_play, 486);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_audio_record, 487);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_autoplay_video, 488);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_board_coachmark, 489);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_bold_description_item, 490);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_bookmark_item_post, 491);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_bookmark_item_video, 492);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_buy_coin, 493);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_buycoin_status, 494);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_celeb_moment_item, 495);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_celeb_moment_item_more, 496);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_celeb_store_banner, 497);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_celeb_store_item_empty, 498);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_celeb_store_item_fanship, 499);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_celeb_store_item_light_stick, 500);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_celeb_store_item_list_label, 501);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_celeb_store_item_sticker, 502);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_celeb_store_item_sticker_pack, 503);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_celeb_store_item_title, 504);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_celeb_store_item_touch_distributor, 505);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_celeb_store_item_vlive_plus, 506);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_channel, 507);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_channel_arrow, 508);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_channel_board_coachmark, 509);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_channel_chart_list, 510);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_channel_list_item, 511);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_channel_more, 512);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_channelhome_birthday, 513);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_channelhome_chat_list, 514);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_channelhome_schedule, 515);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_chart_channel, 516);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_chart_lowrank_video, 517);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_chart_premium_low_rank, 518);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_chart_toprank_premium, 519);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_chart_toprank_video, 520);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_chart_video_lowrank, 521);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_chart_video_toprank, 522);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_chat, 523);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_chat_attendant, 524);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_chat_celeb_noti, 525);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_chat_error_listitem, 526);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_chat_loading, 527);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_chat_title, 528);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_chemi_chart, 529);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_chemi_description, 530);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_chemi_follow, 531);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_chemi_profiles, 532);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_circular_progress, 533);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_comments_item, 534);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_continue_overlay, 535);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_country_search_result, 536);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_daily_chart_channels, 537);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_daily_chart_description, 538);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_daily_chart_videos, 539);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_date_separator, 540);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_delete_my_account, 541);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_delivery_address, 542);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_delivery_input, 543);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_description_item, 544);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_developer_headline_item, 545);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_developer_selectable_item, 546);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_developer_switch_item, 547);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_device_info, 548);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_divider_item, 549);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_dot_description_item, 550);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_dotted_text, 551);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_email_authentication_completed_item, 552);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_empty_item, 553);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_empty_post, 554);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_empty_recommend_text, 555);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_empty_space, 556);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_end_of_sale, 557);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_error_no_network, 558);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_fanship_agreement_check, 559);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_fanship_benefit, 560);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_fanship_card, 561);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_fanship_category, 562);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_fanship_detail_attention, 563);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_fanship_detail_benefit_item, 564);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_fanship_detail_footer, 565);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_fanship_detail_no_ticket, 566);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_fanship_detail_ticket, 567);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_fanship_detail_ticket_bottom_price, 568);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_fanship_detail_ticket_bottom_price_coin, 569);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_fanship_detail_ticket_bottom_price_free, 570);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_fanship_detail_ticket_bottom_price_with_delivery, 571);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_fanship_detail_ticket_coming_soon, 572);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_fanship_detail_ticket_end, 573);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_fanship_detail_title, 574);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_fanship_event, 575);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_fanship_logistics_item, 576);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_fanship_pre_sale_ticket, 577);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_fanship_product_badge, 578);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_fanship_selector_item_icon_and_text, 579);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_fanship_selector_item_with_check, 580);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_fanship_ticket, 581);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_fanship_welcome_kit, 582);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_feed_item_post, 583);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_feed_item_single_photo, 584);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_feed_item_single_video, 585);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_feed_item_video, 586);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_filter_cancel, 587);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_filter_page, 588);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_footer, 589);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_global_store_item_touch_distributor, 590);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_global_store_tab_item, 591);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_global_title_bar, 592);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_guest_item_channel_popularity, 593);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_guest_item_footer, 594);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_guest_item_header, 595);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_guest_item_new, 596);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_guest_item_search, 597);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_home_banner, 598);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_home_sub_title, 599);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_hotlive_item, 600);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_item_birthday_banner, 601);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_labs_button, 602);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_labs_footer, 603);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_labs_header, 604);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_labs_item, 605);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_latency_item, 606);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_like_overlay, 607);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_linear_tag, 608);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_list_item_selectable_image, 609);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_login_footer_item, 610);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_login_more_item, 611);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_login_provider_item, 612);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_login_symbol_item, 613);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_moment_playback_gradation, 614);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_moment_playlist_item, 615);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_moment_playlist_make_moment_card, 616);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_moment_tutorial, 617);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_more, 618);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_my_fanship_coupon, 619);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_my_fanship_coupon_slot, 620);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_my_fanship_info, 621);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_my_light_stick, 622);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_my_moment_item, 623);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_my_moment_item_empty, 624);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_my_watched_maxlimit, 625);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_myaccount_email_password_info, 626);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_myaccount_info, 627);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_mycoin_currentstate, 628);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_mycoin_no_history, 629);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_no_purchaes, 630);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_no_purchases_downloaded, 631);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_notice_error, 632);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_notice_line_dot, 633);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_numbered_text, 634);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_offline_header, 635);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_offline_item, 636);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_panel_package_wide, 637);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_playback_action, 638);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_playback_cast, 639);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_playback_debug, 640);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_playback_gradation, 641);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_playback_info, 642);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_playback_info_item, 643);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_playback_menu_bar, 644);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_playback_overlay, 645);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_playback_overlay_bottom_menu, 646);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_playback_stick_list_item, 647);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_playback_time_bar, 648);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_playlist, 649);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_playlist_autoplay_switch_item, 650);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_playlist_content_item, 651);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_playlist_divider_item, 652);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_playlist_title_item, 653);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_popular_ranking_body, 654);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_popup_player_overlay, 655);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_post_content_webview, 656);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_post_item_body, 657);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_prism_filter, 658);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_prism_filter_color, 659);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_product, 660);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_product_description, 661);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_product_description_item, 662);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_product_description_text, 663);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_product_notice, 664);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_product_product_info, 665);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_product_sticker, 666);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_product_ticket, 667);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_product_ticket_info, 668);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_product_ticket_info_event, 669);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_product_ticket_title, 670);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_purchase_category, 671);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_purchase_light_stick_list, 672);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_purchases_fanship_item, 673);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_purchases_stickers, 674);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_purchases_vliveplus_all_item, 675);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_purchases_vliveplus_download_detail_item, 676);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_purchases_vliveplus_product_item, 677);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_push_custom_toast, 678);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_rental_product, 679);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_required_mandatory_item, 680);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_reserved_live_item, 681);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_round_rectangle_bottom_item, 682);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_round_rectangle_top_item, 683);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_schedule_edit_popup, 684);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_schedule_post_photo, 685);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_schedule_post_photo_list, 686);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_search_channel, 687);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_search_clear, 688);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_search_keyword, 689);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_search_simple_channel, 690);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_search_tag, 691);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_search_tag_list, 692);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_search_tag_title, 693);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_search_video, 694);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_selected_countries_history, 695);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_selected_country, 696);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_selector_caption_item, 697);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_selector_dialog_item, 698);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_selector_item_icon_and_text, 699);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_selector_item_text_with_check, 700);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_stick_3dview, 701);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_stick_active, 702);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_stick_coin, 703);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_stick_desc, 704);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_stick_line, 705);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_stick_notice_line_dot, 706);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_stick_notice_line_link, 707);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_stick_notice_line_number, 708);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_stick_notice_title, 709);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_stick_pager, 710);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_stick_pager_item, 711);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_stick_product, 712);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_stick_title, 713);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_sticker_description, 714);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_sticker_info, 715);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_sticker_item, 716);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_sticker_rule, 717);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_store_banner, 718);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_store_celeb_item, 719);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_store_fanship, 720);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_store_search_channel, 721);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_store_search_divider, 722);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_store_search_episode, 723);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_store_search_fanship, 724);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_store_search_main_title, 725);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_store_search_more, 726);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_store_search_package, 727);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_store_search_special, 728);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_store_search_stick_list, 729);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_store_search_sticker, 730);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_store_search_title, 731);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_store_stick, 732);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_store_sticker, 733);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_store_tab_empty_item, 734);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_tab_pager_item, 735);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_tagend_channel_more, 736);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_thumbnail_seek, 737);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_title, 738);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_title_bar, 739);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_uke_footer, 740);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_v_logo_title, 741);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_video, 742);
    layoutIdLookup.put(com.naver.vapp.R.layout.view_whats_new, 743);
    layoutIdLookup.put(com.naver.vapp.R.layout.widget_comment_maximized, 744);
  }

  /**
   * Builds the generated binding for one inflated layout. internalId picks the layout and tag must
   * be the layout tag that layout stamps on its root view. An id with no case returns null, so
   * callers must handle null; a known id with a wrong or null tag throws instead.
   */
  private final ViewDataBinding internalGetViewDataBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case compares the tag with a string literal by calling equals on the literal. A null
    // tag therefore fails the check and reaches the throw, where it shows up as "Received: null".
    switch (internalId) {
      // Ids start at 1 and each case here maps to exactly one layout tag and one binding class.
      // Renaming the layout changes the expected tag string, and both must change together.
      case  LAYOUT_ACCOUNTBLANKCARD: {
        // The tag is checked as well as the id so that a view inflated from some other layout
        // never gets this binding class. A mismatch fails here with the layout name in the message
        // rather than later inside the binding constructor.
        if ("layout/account_blank_card_0".equals(tag)) {
          return new AccountBlankCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_blank_card is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/account_celeb_channelhome_card_0".equals(tag)) {
          return new AccountCelebChannelhomeCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_celeb_channelhome_card is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/account_name_card_0".equals(tag)) {
          return new AccountNameCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_name_card is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/account_thin_blank_card_0".equals(tag)) {
          return new AccountThinBlankCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_thin_blank_card is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_download_3d_0".equals(tag)) {
          return new ActivityDownload3dBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_download_3d is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_edit_image_0".equals(tag)) {
          return new ActivityEditImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_image is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_live_0".equals(tag)) {
          return new ActivityLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_login_etc_0".equals(tag)) {
          return new ActivityLoginEtcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_etc is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_qr_0".equals(tag)) {
          return new ActivityQrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qr is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_service_agreement_0".equals(tag)) {
          return new ActivityServiceAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_service_agreement is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_writing_0".equals(tag)) {
          return new ActivityWritingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_writing is invalid. Received: " + tag);
      }
      // The tags all end in "_0" after the layout name, for example
      // "layout/bottom_menu_item_view_0" for bottom_menu_item_view. The comparison is exact and
      // case-sensitive, so a tag without that suffix is rejected.
      case  13: {
        if ("layout/bottom_menu_item_view_0".equals(tag)) {
          // This constructor is given the view wrapped in a one-element array, not the view alone.
          // Case 27 does the same. Any other case that switches to this form must match the
          // constructor its binding class declares.
          return new BottomMenuItemViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for bottom_menu_item_view is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/celeb_store_fanship_item_0".equals(tag)) {
          return new CelebStoreFanshipItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for celeb_store_fanship_item is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/celeb_store_fanship_list_0".equals(tag)) {
          return new CelebStoreFanshipListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for celeb_store_fanship_list is invalid. Received: " + tag);
      }
      // The named constants and the plain numbers in the cases share one id space. Two cases with
      // the same value do not compile, so a new constant must not reuse a number already used
      // here.
      case  LAYOUT_CELEBSTOREFANSHIPSOLO: {
        if ("layout/celeb_store_fanship_solo_0".equals(tag)) {
          return new CelebStoreFanshipSoloBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for celeb_store_fanship_solo is invalid. Received: " + tag);
      }
      case  LAYOUT_CELEBSTORETAB: {
        if ("layout/celeb_store_tab_0".equals(tag)) {
          return new CelebStoreTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for celeb_store_tab is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/chart_channel_info_0".equals(tag)) {
          return new ChartChannelInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chart_channel_info is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/chart_page_list_0".equals(tag)) {
          return new ChartPageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chart_page_list is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATNOTICEVIEW: {
        if ("layout/chat_notice_view_0".equals(tag)) {
          return new ChatNoticeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_notice_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCELEBREACT: {
        if ("layout/dialog_celeb_react_0".equals(tag)) {
          return new DialogCelebReactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_celeb_react is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANNELJOINCOMPLETE: {
        if ("layout/dialog_channel_join_complete_0".equals(tag)) {
          return new DialogChannelJoinCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_channel_join_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGROUPIELIST: {
        if ("layout/dialog_groupie_list_0".equals(tag)) {
          return new DialogGroupieListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_groupie_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNOTICEPAGE: {
        if ("layout/dialog_notice_page_0".equals(tag)) {
          return new DialogNoticePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_notice_page is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNOTICEPOPUP: {
        if ("layout/dialog_notice_popup_0".equals(tag)) {
          return new DialogNoticePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_notice_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPOSTMOVECONFIRM: {
        if ("layout/dialog_post_move_confirm_0".equals(tag)) {
          return new DialogPostMoveConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_post_move_confirm is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/dim_layout_0".equals(tag)) {
          // Same array form as case 13. The binding receives its root views as an array, here
          // holding only the single view passed in.
          return new DimLayoutBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for dim_layout is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/fragment_3d_loading_0".equals(tag)) {
          return new Fragment3dLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_3d_loading is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/fragment_agreement_0".equals(tag)) {
          return new FragmentAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_agreement is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/fragment_alert_error_0".equals(tag)) {
          return new FragmentAlertErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alert_error is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/fragment_back_title_account_0".equals(tag)) {
          return new FragmentBackTitleAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_back_title_account is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/fragment_board_0".equals(tag)) {
          return new FragmentBoardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_board is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/fragment_buycoin_0".equals(tag)) {
          return new FragmentBuycoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_buycoin is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/fragment_celeb_store_list_0".equals(tag)) {
          return new FragmentCelebStoreListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_celeb_store_list is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/fragment_celeb_store_new_0".equals(tag)) {
          return new FragmentCelebStoreNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_celeb_store_new is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/fragment_channel_about_0".equals(tag)) {
          return new FragmentChannelAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_about is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/fragment_channel_home_0".equals(tag)) {
          return new FragmentChannelHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_home is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/fragment_channel_home_chat_0".equals(tag)) {
          return new FragmentChannelHomeChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_home_chat is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/fragment_channel_join_0".equals(tag)) {
          return new FragmentChannelJoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_join is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/fragment_channel_list_0".equals(tag)) {
          return new FragmentChannelListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_list is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/fragment_channel_my_0".equals(tag)) {
          return new FragmentChannelMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_my is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/fragment_channel_my_setting_0".equals(tag)) {
          return new FragmentChannelMySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_my_setting is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/fragment_channel_my_setting_board_0".equals(tag)) {
          return new FragmentChannelMySettingBoardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_my_setting_board is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/fragment_channel_permission_0".equals(tag)) {
          return new FragmentChannelPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_permission is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/fragment_channel_tab_0".equals(tag)) {
          return new FragmentChannelTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_tab is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/fragment_chat_0".equals(tag)) {
          return new FragmentChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/fragment_chat_overlay_0".equals(tag)) {
          return new FragmentChatOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_overlay is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/fragment_chat_photo_viewer_0".equals(tag)) {
          return new FragmentChatPhotoViewerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_photo_viewer is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/fragment_chat_room_list_0".equals(tag)) {
          return new FragmentChatRoomListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_room_list is invalid. Received: " + tag);
      }
      case  50: {
        if ("layout/fragment_cheering_3d_0".equals(tag)) {
          return new FragmentCheering3dBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cheering_3d is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case above, for example 0 or any value above 50. No
    // exception is thrown for this path.
    return null;
  }
// Maps layout tags for the fragment layouts to their generated binding implementations.
  /**
   * Layout ids in this method run from 51 through 100 with no gaps, one per case below. Each value
   * must be unique within the switch, because Java rejects duplicate case labels at compile time.
   * Renumbering an id also requires updating whatever maps layouts to these numbers.
   */
  private static final int LAYOUT_FRAGMENTCHEMI = 51;

  private static final int LAYOUT_FRAGMENTCOMMENTEDIT = 52;

  private static final int LAYOUT_FRAGMENTCOMMENTLIST = 53;

  private static final int LAYOUT_FRAGMENTCOMMONERROR = 54;

  private static final int LAYOUT_FRAGMENTCONFIRMAPPLICATION = 55;

  private static final int LAYOUT_FRAGMENTCONNECTREALLIGHTSTICK = 56;

  private static final int LAYOUT_FRAGMENTCOUNTRYSEARCH = 57;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNT = 58;

  private static final int LAYOUT_FRAGMENTDELIVERYINPUT = 59;

  private static final int LAYOUT_FRAGMENTDEVELOPER = 60;

  private static final int LAYOUT_FRAGMENTDEVICESETTING = 61;

  private static final int LAYOUT_FRAGMENTDISCOVER = 62;

  private static final int LAYOUT_FRAGMENTDISCOVERCHART = 63;

  private static final int LAYOUT_FRAGMENTDOUBLETAPSEEK = 64;

  private static final int LAYOUT_FRAGMENTEDITBIRTHDATEPROFILE = 65;

  private static final int LAYOUT_FRAGMENTEDITGENDERPROFILE = 66;

  private static final int LAYOUT_FRAGMENTEDITNAMEPROFILE = 67;

  private static final int LAYOUT_FRAGMENTEDITNICKNAMEPROFILE = 68;

  private static final int LAYOUT_FRAGMENTEMAILCHECK = 69;

  private static final int LAYOUT_FRAGMENTEMPTYCONTENTERROR = 70;

  private static final int LAYOUT_FRAGMENTEMPTYMOMENTERROR = 71;

  private static final int LAYOUT_FRAGMENTEMPTYPOSTERROR = 72;

  private static final int LAYOUT_FRAGMENTENTRYMOMENT = 73;

  private static final int LAYOUT_FRAGMENTERRORFANSHIP = 74;

  private static final int LAYOUT_FRAGMENTERRORNOPAIDRESULT = 75;

  private static final int LAYOUT_FRAGMENTERRORNORMALERROR = 76;

  private static final int LAYOUT_FRAGMENTERRORONEBUTTON = 77;

  private static final int LAYOUT_FRAGMENTESSENTIAL = 78;

  private static final int LAYOUT_FRAGMENTESSENTIALBIRTHDAY = 79;

  private static final int LAYOUT_FRAGMENTESSENTIALEMAIL = 80;

  private static final int LAYOUT_FRAGMENTESSENTIALPARENT = 81;

  private static final int LAYOUT_FRAGMENTFANSHIPDETAIL = 83;

  private static final int LAYOUT_FRAGMENTFANSHIPTICKET = 84;

  private static final int LAYOUT_FRAGMENTFEED = 85;

  private static final int LAYOUT_FRAGMENTGLOBALSTORE = 86;

  private static final int LAYOUT_FRAGMENTGLOBALTAB = 87;

  private static final int LAYOUT_FRAGMENTIMAGECROP = 88;

  private static final int LAYOUT_FRAGMENTJUSTLIST = 89;

  private static final int LAYOUT_FRAGMENTLABORATORY = 90;

  private static final int LAYOUT_FRAGMENTLEAVECHANNEL = 91;

  private static final int LAYOUT_FRAGMENTLIVEANIMATION = 92;

  private static final int LAYOUT_FRAGMENTLIVEBROADCAST = 93;

  private static final int LAYOUT_FRAGMENTLIVECAMERA = 94;

  private static final int LAYOUT_FRAGMENTLIVECHATOVERLAY = 95;

  private static final int LAYOUT_FRAGMENTLIVEEDIT = 96;

  /**
   * This id maps to two binding classes, chosen by orientation folder, instead of one. The switch
   * case for it checks two tags before giving up.
   */
  private static final int LAYOUT_FRAGMENTLIVEEND = 97;

  /**
   * This id also maps to two binding classes: the default layout and a landscape override.
   */
  private static final int LAYOUT_FRAGMENTLIVEENDOVERLAY = 98;

  private static final int LAYOUT_FRAGMENTLIVEFILTER = 99;

  /**
   * This is the highest id this method handles (100). Ids above it are outside the switch and
   * return null here.
   */
  private static final int LAYOUT_FRAGMENTLIVEFILTERGUIDE = 100;

  /**
   * Kept alongside the layout ids as a separate constant. Its value 2 lies outside the 51 to 100
   * layout range, so it cannot collide with any case label in this switch.
   */
  private static final int MODE_MULTI = 2;


  /**
   * Resolves one layout id to the binding class that matches the root view's tag, for ids 51
   * through 100. An id outside that range falls through the switch and gets null. An id inside the
   * range whose tag does not match throws. A null tag also throws: the tag's literal string is the
   * receiver of equals, so a null tag simply compares unequal instead of raising a
   * NullPointerException. The component argument is passed unchanged to each binding constructor.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
    // Each case compares the tag to the layout's resource path plus a "_0" suffix, for example
    // "layout/fragment_feed_0" for fragment_feed. Changing a layout's file name or moving it to
    // another resource folder changes its tag, and the matching string below must change with it,
    // or inflation throws.
    switch(internalId) {
      case  LAYOUT_FRAGMENTCHEMI: {
        // The tag must match this string exactly, including the "layout/" prefix and the "_0"
        // suffix. A tag from any other folder, such as an orientation or size qualifier, is
        // rejected, because only the default folder is listed for this layout.
        if ("layout/fragment_chemi_0".equals(tag)) {
          return new FragmentChemiBindingImpl(component, view);
        }
        // The message includes the received tag, so a wrong folder prefix or a stale layout name
        // shows up directly in the stack trace. A null tag prints as "null".
        throw new IllegalArgumentException("The tag for fragment_chemi is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMENTEDIT: {
        if ("layout/fragment_comment_edit_0".equals(tag)) {
          return new FragmentCommentEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMENTLIST: {
        if ("layout/fragment_comment_list_0".equals(tag)) {
          return new FragmentCommentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMONERROR: {
        if ("layout/fragment_common_error_0".equals(tag)) {
          return new FragmentCommonErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_error is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONFIRMAPPLICATION: {
        if ("layout/fragment_confirm_application_0".equals(tag)) {
          return new FragmentConfirmApplicationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_confirm_application is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONNECTREALLIGHTSTICK: {
        if ("layout/fragment_connect_real_light_stick_0".equals(tag)) {
          return new FragmentConnectRealLightStickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_connect_real_light_stick is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOUNTRYSEARCH: {
        if ("layout/fragment_country_search_0".equals(tag)) {
          return new FragmentCountrySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_country_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELETEACCOUNT: {
        if ("layout/fragment_delete_account_0".equals(tag)) {
          return new FragmentDeleteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELIVERYINPUT: {
        if ("layout/fragment_delivery_input_0".equals(tag)) {
          return new FragmentDeliveryInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delivery_input is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVELOPER: {
        if ("layout/fragment_developer_0".equals(tag)) {
          return new FragmentDeveloperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_developer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICESETTING: {
        if ("layout/fragment_device_setting_0".equals(tag)) {
          return new FragmentDeviceSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISCOVER: {
        if ("layout/fragment_discover_0".equals(tag)) {
          return new FragmentDiscoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discover is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISCOVERCHART: {
        if ("layout/fragment_discover_chart_0".equals(tag)) {
          return new FragmentDiscoverChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discover_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOUBLETAPSEEK: {
        if ("layout/fragment_double_tap_seek_0".equals(tag)) {
          return new FragmentDoubleTapSeekBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_double_tap_seek is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITBIRTHDATEPROFILE: {
        if ("layout/fragment_edit_birthdate_profile_0".equals(tag)) {
          return new FragmentEditBirthdateProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_birthdate_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITGENDERPROFILE: {
        if ("layout/fragment_edit_gender_profile_0".equals(tag)) {
          return new FragmentEditGenderProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_gender_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITNAMEPROFILE: {
        if ("layout/fragment_edit_name_profile_0".equals(tag)) {
          return new FragmentEditNameProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_name_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITNICKNAMEPROFILE: {
        if ("layout/fragment_edit_nickname_profile_0".equals(tag)) {
          return new FragmentEditNicknameProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_nickname_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMAILCHECK: {
        if ("layout/fragment_email_check_0".equals(tag)) {
          return new FragmentEmailCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_check is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMPTYCONTENTERROR: {
        if ("layout/fragment_empty_content_error_0".equals(tag)) {
          return new FragmentEmptyContentErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_empty_content_error is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMPTYMOMENTERROR: {
        if ("layout/fragment_empty_moment_error_0".equals(tag)) {
          return new FragmentEmptyMomentErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_empty_moment_error is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMPTYPOSTERROR: {
        if ("layout/fragment_empty_post_error_0".equals(tag)) {
          return new FragmentEmptyPostErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_empty_post_error is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTENTRYMOMENT: {
        if ("layout/fragment_entry_moment_0".equals(tag)) {
          return new FragmentEntryMomentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_entry_moment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTERRORFANSHIP: {
        if ("layout/fragment_error_fanship_0".equals(tag)) {
          return new FragmentErrorFanshipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_error_fanship is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTERRORNOPAIDRESULT: {
        if ("layout/fragment_error_no_paid_result_0".equals(tag)) {
          return new FragmentErrorNoPaidResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_error_no_paid_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTERRORNORMALERROR: {
        if ("layout/fragment_error_normal_error_0".equals(tag)) {
          return new FragmentErrorNormalErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_error_normal_error is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTERRORONEBUTTON: {
        if ("layout/fragment_error_one_button_0".equals(tag)) {
          return new FragmentErrorOneButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_error_one_button is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTESSENTIAL: {
        if ("layout/fragment_essential_0".equals(tag)) {
          return new FragmentEssentialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_essential is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTESSENTIALBIRTHDAY: {
        if ("layout/fragment_essential_birthday_0".equals(tag)) {
          return new FragmentEssentialBirthdayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_essential_birthday is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTESSENTIALEMAIL: {
        if ("layout/fragment_essential_email_0".equals(tag)) {
          return new FragmentEssentialEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_essential_email is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTESSENTIALPARENT: {
        if ("layout/fragment_essential_parent_0".equals(tag)) {
          return new FragmentEssentialParentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_essential_parent is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENT: {
        if ("layout/fragment_event_0".equals(tag)) {
          return new FragmentEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFANSHIPDETAIL: {
        if ("layout/fragment_fanship_detail_0".equals(tag)) {
          return new FragmentFanshipDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fanship_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFANSHIPTICKET: {
        if ("layout/fragment_fanship_ticket_0".equals(tag)) {
          return new FragmentFanshipTicketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fanship_ticket is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEED: {
        if ("layout/fragment_feed_0".equals(tag)) {
          return new FragmentFeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGLOBALSTORE: {
        if ("layout/fragment_global_store_0".equals(tag)) {
          return new FragmentGlobalStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_global_store is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGLOBALTAB: {
        if ("layout/fragment_global_tab_0".equals(tag)) {
          return new FragmentGlobalTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_global_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIMAGECROP: {
        // The tag uses "imagecrop" as a single word, which matches the class name
        // FragmentImagecropBindingImpl. A layout file named "image_crop" would not match this
        // string.
        if ("layout/fragment_imagecrop_0".equals(tag)) {
          return new FragmentImagecropBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_imagecrop is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJUSTLIST: {
        // The tag string is "fragment_just_list", matching the layout name exactly. Only this path
        // produces FragmentJustListBindingImpl.
        if ("layout/fragment_just_list_0".equals(tag)) {
          return new FragmentJustListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_just_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLABORATORY: {
        if ("layout/fragment_laboratory_0".equals(tag)) {
          return new FragmentLaboratoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_laboratory is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLEAVECHANNEL: {
        if ("layout/fragment_leave_channel_0".equals(tag)) {
          return new FragmentLeaveChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_leave_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEANIMATION: {
        if ("layout/fragment_live_animation_0".equals(tag)) {
          return new FragmentLiveAnimationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_animation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEBROADCAST: {
        if ("layout/fragment_live_broadcast_0".equals(tag)) {
          return new FragmentLiveBroadcastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_broadcast is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVECAMERA: {
        if ("layout/fragment_live_camera_0".equals(tag)) {
          return new FragmentLiveCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVECHATOVERLAY: {
        if ("layout/fragment_live_chat_overlay_0".equals(tag)) {
          return new FragmentLiveChatOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_chat_overlay is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEEDIT: {
        if ("layout/fragment_live_edit_0".equals(tag)) {
          return new FragmentLiveEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_edit is invalid. Received: " + tag);
      }
      // Portrait and landscape use different binding classes here, so the tag's resource folder
      // prefix decides which one is built. A layout-port tag gets the Port class and a layout-land
      // tag gets the Land class. A plain "layout/" tag matches neither and throws, so a
      // default-folder copy of this layout needs its own branch.
      case  LAYOUT_FRAGMENTLIVEEND: {
        // The land check runs first, but the two tags are distinct strings, so the order of these
        // checks does not change the result.
        if ("layout-land/fragment_live_end_0".equals(tag)) {
          // Landscape variant. This is a different class from the Port binding below, so code
          // holding the result should work through their shared type rather than assume one
          // concrete class.
          return new FragmentLiveEndBindingLandImpl(component, view);
        }
        if ("layout-port/fragment_live_end_0".equals(tag)) {
          // Portrait variant. It is built only for a "layout-port/" tag. This layout has no branch
          // for the plain "layout/" folder.
          return new FragmentLiveEndBindingPortImpl(component, view);
        }
        // Reached when the tag belongs to neither orientation folder, including a plain "layout/"
        // tag or null.
        throw new IllegalArgumentException("The tag for fragment_live_end is invalid. Received: " + tag);
      }
      // This layout mixes a default-folder version with a landscape override. A "layout-land/" tag
      // builds the Land class, and a plain "layout/" tag builds the default class. Any other
      // folder prefix, such as "layout-port/", is rejected with the exception below.
      case  LAYOUT_FRAGMENTLIVEENDOVERLAY: {
        if ("layout-land/fragment_live_end_overlay_0".equals(tag)) {
          // Landscape override of the overlay layout. It is picked over the default class only
          // when the tag carries the "layout-land/" prefix.
          return new FragmentLiveEndOverlayBindingLandImpl(component, view);
        }
        // The default tag is checked after the land tag. Because the strings differ, swapping the
        // two checks would not change which class is built.
        if ("layout/fragment_live_end_overlay_0".equals(tag)) {
          // Default overlay binding, used for the plain "layout/" tag. Portrait devices get this
          // one, since no portrait-specific branch exists.
          return new FragmentLiveEndOverlayBindingImpl(component, view);
        }
        // Reached for any tag other than the land or default paths above, for example a
        // "layout-port/" tag or null.
        throw new IllegalArgumentException("The tag for fragment_live_end_overlay is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEFILTER: {
        if ("layout/fragment_live_filter_0".equals(tag)) {
          return new FragmentLiveFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEFILTERGUIDE: {
        if ("layout/fragment_live_filter_guide_0".equals(tag)) {
          return new FragmentLiveFilterGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_filter_guide is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case in this method. Returning null, rather than
    // throwing, tells the caller that this id is not handled here.
    return null;
  }
/**
 * This maps a numeric layout id plus the root view's tag to the binding class for that layout. The
 * id selects the case, and the tag is checked so that a view inflated from a different layout is
 * not bound with the wrong class.
 */
  private static final int THIRD_LAYOUT_ID = 3;

  // Creates the bindings for internal layout ids 501 to 550.
  private final ViewDataBinding createBinding2(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // Ids and layouts must stay in a one-to-one pairing. Each case checks only its own tag, so if
    // two layouts are given the same id, only one of them can ever be created. Adding a layout to
    // this range means adding a case with the next free id, its tag string, and its binding class.
    switch(internalId) {
      // Ids run consecutively from 501, in the same order as the layout names, so a gap or
      // reordering here does not by itself break lookup. Only the pairing of each id with its tag
      // string and binding class matters.
      case 501 : {
        // The tag must equal this exact string, including the "layout/" prefix and the "_0"
        // suffix. Calling equals on the literal means a null tag is simply unequal, so it reaches
        // the throw below instead of causing a NullPointerException. The message then reads
        // "Received: null".
        if ("layout/view_celeb_store_item_list_label_0".equals(tag)) {
          return new ViewCelebStoreItemListLabelBindingImpl(bindingComponent, view);
        }
        // A known id paired with a different tag means the inflated view does not belong to this
        // layout. Returning null here would look like an unknown id to the caller, so the mismatch
        // is reported as an error instead.
        throw new IllegalArgumentException("The tag for view_celeb_store_item_list_label is invalid. Received: " + tag);
      }
      case 502 : {
        if ("layout/view_celeb_store_item_sticker_0".equals(tag)) {
          return new ViewCelebStoreItemStickerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_celeb_store_item_sticker is invalid. Received: " + tag);
      }
      case 503 : {
        if ("layout/view_celeb_store_item_sticker_pack_0".equals(tag)) {
          return new ViewCelebStoreItemStickerPackBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_celeb_store_item_sticker_pack is invalid. Received: " + tag);
      }
      case 504 : {
        if ("layout/view_celeb_store_item_title_0".equals(tag)) {
          return new ViewCelebStoreItemTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_celeb_store_item_title is invalid. Received: " + tag);
      }
      case 505 : {
        if ("layout/view_celeb_store_item_touch_distributor_0".equals(tag)) {
          return new ViewCelebStoreItemTouchDistributorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_celeb_store_item_touch_distributor is invalid. Received: " + tag);
      }
      case 506 : {
        if ("layout/view_celeb_store_item_vlive_plus_0".equals(tag)) {
          return new ViewCelebStoreItemVlivePlusBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_celeb_store_item_vlive_plus is invalid. Received: " + tag);
      }
      case 507 : {
        // The tag string differs from the layouts around it only in its name part. A typo here
        // passes compilation and only fails at run time, when this view is bound and the exception
        // below is thrown.
        if ("layout/view_channel_0".equals(tag)) {
          return new ViewChannelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_channel is invalid. Received: " + tag);
      }
      case 508 : {
        if ("layout/view_channel_arrow_0".equals(tag)) {
          return new ViewChannelArrowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_channel_arrow is invalid. Received: " + tag);
      }
      case 509 : {
        if ("layout/view_channel_board_coachmark_0".equals(tag)) {
          return new ViewChannelBoardCoachmarkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_channel_board_coachmark is invalid. Received: " + tag);
      }
      case 510 : {
        if ("layout/view_channel_chart_list_0".equals(tag)) {
          return new ViewChannelChartListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_channel_chart_list is invalid. Received: " + tag);
      }
      case 511 : {
        if ("layout/view_channel_list_item_0".equals(tag)) {
          return new ViewChannelListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_channel_list_item is invalid. Received: " + tag);
      }
      case 512 : {
        if ("layout/view_channel_more_0".equals(tag)) {
          return new ViewChannelMoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_channel_more is invalid. Received: " + tag);
      }
      case 513 : {
        if ("layout/view_channelhome_birthday_0".equals(tag)) {
          return new ViewChannelhomeBirthdayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_channelhome_birthday is invalid. Received: " + tag);
      }
      case 514 : {
        if ("layout/view_channelhome_chat_list_0".equals(tag)) {
          return new ViewChannelhomeChatListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_channelhome_chat_list is invalid. Received: " + tag);
      }
      case 515 : {
        if ("layout/view_channelhome_schedule_0".equals(tag)) {
          return new ViewChannelhomeScheduleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_channelhome_schedule is invalid. Received: " + tag);
      }
      case 516 : {
        if ("layout/view_chart_channel_0".equals(tag)) {
          return new ViewChartChannelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_channel is invalid. Received: " + tag);
      }
      case 517 : {
        if ("layout/view_chart_lowrank_video_0".equals(tag)) {
          return new ViewChartLowrankVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_lowrank_video is invalid. Received: " + tag);
      }
      case 518 : {
        if ("layout/view_chart_premium_low_rank_0".equals(tag)) {
          return new ViewChartPremiumLowRankBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_premium_low_rank is invalid. Received: " + tag);
      }
      case 519 : {
        if ("layout/view_chart_toprank_premium_0".equals(tag)) {
          return new ViewChartToprankPremiumBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_toprank_premium is invalid. Received: " + tag);
      }
      case 520 : {
        if ("layout/view_chart_toprank_video_0".equals(tag)) {
          return new ViewChartToprankVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_toprank_video is invalid. Received: " + tag);
      }
      case 521 : {
        if ("layout/view_chart_video_lowrank_0".equals(tag)) {
          return new ViewChartVideoLowrankBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_video_lowrank is invalid. Received: " + tag);
      }
      case 522 : {
        if ("layout/view_chart_video_toprank_0".equals(tag)) {
          return new ViewChartVideoToprankBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_video_toprank is invalid. Received: " + tag);
      }
      case 523 : {
        if ("layout/view_chat_0".equals(tag)) {
          return new ViewChatBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_chat is invalid. Received: " + tag);
      }
      case 524 : {
        if ("layout/view_chat_attendant_0".equals(tag)) {
          return new ViewChatAttendantBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_chat_attendant is invalid. Received: " + tag);
      }
      case 525 : {
        if ("layout/view_chat_celeb_noti_0".equals(tag)) {
          return new ViewChatCelebNotiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_chat_celeb_noti is invalid. Received: " + tag);
      }
      case 526 : {
        if ("layout/view_chat_error_listitem_0".equals(tag)) {
          return new ViewChatErrorListitemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_chat_error_listitem is invalid. Received: " + tag);
      }
      case 527 : {
        if ("layout/view_chat_loading_0".equals(tag)) {
          return new ViewChatLoadingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_chat_loading is invalid. Received: " + tag);
      }
      case 528 : {
        if ("layout/view_chat_title_0".equals(tag)) {
          return new ViewChatTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_chat_title is invalid. Received: " + tag);
      }
      case 529 : {
        if ("layout/view_chemi_chart_0".equals(tag)) {
          return new ViewChemiChartBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_chemi_chart is invalid. Received: " + tag);
      }
      case 530 : {
        if ("layout/view_chemi_description_0".equals(tag)) {
          return new ViewChemiDescriptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_chemi_description is invalid. Received: " + tag);
      }
      case 531 : {
        if ("layout/view_chemi_follow_0".equals(tag)) {
          return new ViewChemiFollowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_chemi_follow is invalid. Received: " + tag);
      }
      case 532 : {
        if ("layout/view_chemi_profiles_0".equals(tag)) {
          return new ViewChemiProfilesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_chemi_profiles is invalid. Received: " + tag);
      }
      case 533 : {
        if ("layout/view_circular_progress_0".equals(tag)) {
          return new ViewCircularProgressBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_circular_progress is invalid. Received: " + tag);
      }
      case 534 : {
        if ("layout/view_comments_item_0".equals(tag)) {
          return new ViewCommentsItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_comments_item is invalid. Received: " + tag);
      }
      case 535 : {
        if ("layout/view_continue_overlay_0".equals(tag)) {
          // This binding's constructor takes an array of root views rather than a single view, so
          // the one view is wrapped in a one-element array. Every other case in this method passes
          // the view directly. If this layout is changed to use the single-view form, or another
          // layout is changed to the array form, the matching constructor call here has to change
          // with it.
          return new ViewContinueOverlayBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_continue_overlay is invalid. Received: " + tag);
      }
      case 536 : {
        if ("layout/view_country_search_result_0".equals(tag)) {
          return new ViewCountrySearchResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_country_search_result is invalid. Received: " + tag);
      }
      case 537 : {
        if ("layout/view_daily_chart_channels_0".equals(tag)) {
          return new ViewDailyChartChannelsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_daily_chart_channels is invalid. Received: " + tag);
      }
      case 538 : {
        if ("layout/view_daily_chart_description_0".equals(tag)) {
          return new ViewDailyChartDescriptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_daily_chart_description is invalid. Received: " + tag);
      }
      case 539 : {
        if ("layout/view_daily_chart_videos_0".equals(tag)) {
          return new ViewDailyChartVideosBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_daily_chart_videos is invalid. Received: " + tag);
      }
      case 540 : {
        if ("layout/view_date_separator_0".equals(tag)) {
          return new ViewDateSeparatorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_date_separator is invalid. Received: " + tag);
      }
      case 541 : {
        if ("layout/view_delete_my_account_0".equals(tag)) {
          return new ViewDeleteMyAccountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_delete_my_account is invalid. Received: " + tag);
      }
      case 542 : {
        if ("layout/view_delivery_address_0".equals(tag)) {
          return new ViewDeliveryAddressBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_delivery_address is invalid. Received: " + tag);
      }
      case 543 : {
        if ("layout/view_delivery_input_0".equals(tag)) {
          return new ViewDeliveryInputBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_delivery_input is invalid. Received: " + tag);
      }
      case 544 : {
        if ("layout/view_description_item_0".equals(tag)) {
          return new ViewDescriptionItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_description_item is invalid. Received: " + tag);
      }
      case 545 : {
        if ("layout/view_developer_headline_item_0".equals(tag)) {
          return new ViewDeveloperHeadlineItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_developer_headline_item is invalid. Received: " + tag);
      }
      case 546 : {
        if ("layout/view_developer_selectable_item_0".equals(tag)) {
          return new ViewDeveloperSelectableItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_developer_selectable_item is invalid. Received: " + tag);
      }
      case 547 : {
        if ("layout/view_developer_switch_item_0".equals(tag)) {
          return new ViewDeveloperSwitchItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_developer_switch_item is invalid. Received: " + tag);
      }
      case 548 : {
        if ("layout/view_device_info_0".equals(tag)) {
          return new ViewDeviceInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_device_info is invalid. Received: " + tag);
      }
      case 549 : {
        if ("layout/view_divider_item_0".equals(tag)) {
          return new ViewDividerItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_divider_item is invalid. Received: " + tag);
      }
      // 550 is the top of this method's range. An id of 551 or higher is not handled here and
      // returns null.
      case 550 : {
        if ("layout/view_dot_description_item_0".equals(tag)) {
          return new ViewDotDescriptionItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_dot_description_item is invalid. Received: " + tag);
      }
    }
    // Any id outside 501 to 550 falls through the switch and returns null instead of throwing. A
    // caller can treat null as "not in this range" and try another table. An invalid tag inside
    // the range is different: it always throws, so only an unknown id produces null.
    return null;
  }
/**
 * Maps layout tags for the view layouts from view_dotted_text through view_hotlive_item
 * to their binding implementations.
 */

  private static final int layoutId4 = 4;

  /**
   * Builds the binding for one layout in the range handled here, numbered 551 through 600, after
   * checking that the view's tag names that same layout. The caller passes the layout's internal
   * number as dataBindingInternal and the tag read from the root view. It returns a new binding
   * when both agree, throws when the number is known but the tag differs, and returns null when
   * the number falls outside this range. Each call builds a new binding object; nothing is cached
   * or shared between calls.
   */
  private final ViewDataBinding createBinding3(DataBindingComponent bindingComponent, View view,
      int dataBindingInternal, Object tag) {
    // The case numbers run without gaps from 551 to 600, in alphabetical order of layout name. A
    // layout added, removed or renamed in this range shifts that order, so each case number must
    // stay paired with the tag and binding class it holds now. A case pointing at the wrong class
    // builds a binding whose fields do not match the view tree it is given.
    switch (dataBindingInternal) {
      // Each case follows one fixed pattern: compare the tag with exactly one expected string,
      // build exactly one binding class, and otherwise throw. No case falls through to the next,
      // because every branch ends in either a return or a throw.
      case 551: {
        // The string literal is the receiver of equals, so a null tag gives false rather than a
        // NullPointerException. A null tag then reaches the throw below and shows up as "Received:
        // null" in the message. The match is exact and case sensitive, and it includes the
        // "layout/" prefix and the "_0" suffix. For example, "layout/view_dotted_text_0" matches
        // here, but "view_dotted_text_0" and "layout/view_dotted_text" do not.
        if ("layout/view_dotted_text_0".equals(tag)) {
          // The component and the view are passed on unchanged. Any check on the view's contents
          // is left to the binding's own constructor.
          return new ViewDottedTextBindingImpl(bindingComponent, view);
        }
        // A known layout number with a tag that does not match is treated as an error, not as a
        // miss. Throwing keeps the caller from binding a view tree that was inflated from some
        // other layout. The message names the layout and the tag that was actually received, so
        // the mismatch can be traced.
        throw new IllegalArgumentException("The tag for view_dotted_text is invalid. Received: " + tag);
      }
      case 552: {
        if ("layout/view_email_authentication_completed_item_0".equals(tag)) {
          return new ViewEmailAuthenticationCompletedItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_email_authentication_completed_item is invalid. Received: " + tag);
      }
      case 553: {
        if ("layout/view_empty_item_0".equals(tag)) {
          return new ViewEmptyItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_empty_item is invalid. Received: " + tag);
      }
      case 554: {
        if ("layout/view_empty_post_0".equals(tag)) {
          return new ViewEmptyPostBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_empty_post is invalid. Received: " + tag);
      }
      case 555: {
        if ("layout/view_empty_recommend_text_0".equals(tag)) {
          return new ViewEmptyRecommendTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_empty_recommend_text is invalid. Received: " + tag);
      }
      case 556: {
        if ("layout/view_empty_space_0".equals(tag)) {
          return new ViewEmptySpaceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_empty_space is invalid. Received: " + tag);
      }
      case 557: {
        if ("layout/view_end_of_sale_0".equals(tag)) {
          return new ViewEndOfSaleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_end_of_sale is invalid. Received: " + tag);
      }
      case 558: {
        if ("layout/view_error_no_network_0".equals(tag)) {
          return new ViewErrorNoNetworkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_error_no_network is invalid. Received: " + tag);
      }
      case 559: {
        if ("layout/view_fanship_agreement_check_0".equals(tag)) {
          return new ViewFanshipAgreementCheckBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_agreement_check is invalid. Received: " + tag);
      }
      case 560: {
        if ("layout/view_fanship_benefit_0".equals(tag)) {
          return new ViewFanshipBenefitBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_benefit is invalid. Received: " + tag);
      }
      case 561: {
        if ("layout/view_fanship_card_0".equals(tag)) {
          return new ViewFanshipCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_card is invalid. Received: " + tag);
      }
      case 562: {
        if ("layout/view_fanship_category_0".equals(tag)) {
          return new ViewFanshipCategoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_category is invalid. Received: " + tag);
      }
      case 563: {
        if ("layout/view_fanship_detail_attention_0".equals(tag)) {
          return new ViewFanshipDetailAttentionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_detail_attention is invalid. Received: " + tag);
      }
      case 564: {
        if ("layout/view_fanship_detail_benefit_item_0".equals(tag)) {
          return new ViewFanshipDetailBenefitItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_detail_benefit_item is invalid. Received: " + tag);
      }
      case 565: {
        if ("layout/view_fanship_detail_footer_0".equals(tag)) {
          return new ViewFanshipDetailFooterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_detail_footer is invalid. Received: " + tag);
      }
      case 566: {
        if ("layout/view_fanship_detail_no_ticket_0".equals(tag)) {
          return new ViewFanshipDetailNoTicketBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_detail_no_ticket is invalid. Received: " + tag);
      }
      case 567: {
        if ("layout/view_fanship_detail_ticket_0".equals(tag)) {
          // The ticket layouts from here down to case 573 have closely related names, such as the
          // plain bottom_price layout and its coin, free and with_delivery forms. Each name maps
          // to its own class, and a one-word slip between neighbouring cases would still compile.
          return new ViewFanshipDetailTicketBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_detail_ticket is invalid. Received: " + tag);
      }
      case 568: {
        if ("layout/view_fanship_detail_ticket_bottom_price_0".equals(tag)) {
          return new ViewFanshipDetailTicketBottomPriceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_detail_ticket_bottom_price is invalid. Received: " + tag);
      }
      case 569: {
        if ("layout/view_fanship_detail_ticket_bottom_price_coin_0".equals(tag)) {
          return new ViewFanshipDetailTicketBottomPriceCoinBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_detail_ticket_bottom_price_coin is invalid. Received: " + tag);
      }
      case 570: {
        if ("layout/view_fanship_detail_ticket_bottom_price_free_0".equals(tag)) {
          return new ViewFanshipDetailTicketBottomPriceFreeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_detail_ticket_bottom_price_free is invalid. Received: " + tag);
      }
      case 571: {
        // This is the longest tag in the table. It still has to match the layout file name
        // character for character, with the same prefix and suffix as every other case.
        if ("layout/view_fanship_detail_ticket_bottom_price_with_delivery_0".equals(tag)) {
          return new ViewFanshipDetailTicketBottomPriceWithDeliveryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_detail_ticket_bottom_price_with_delivery is invalid. Received: " + tag);
      }
      case 572: {
        if ("layout/view_fanship_detail_ticket_coming_soon_0".equals(tag)) {
          return new ViewFanshipDetailTicketComingSoonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_detail_ticket_coming_soon is invalid. Received: " + tag);
      }
      case 573: {
        if ("layout/view_fanship_detail_ticket_end_0".equals(tag)) {
          return new ViewFanshipDetailTicketEndBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_detail_ticket_end is invalid. Received: " + tag);
      }
      case 574: {
        if ("layout/view_fanship_detail_title_0".equals(tag)) {
          return new ViewFanshipDetailTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_detail_title is invalid. Received: " + tag);
      }
      case 575: {
        if ("layout/view_fanship_event_0".equals(tag)) {
          return new ViewFanshipEventBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_event is invalid. Received: " + tag);
      }
      case 576: {
        if ("layout/view_fanship_logistics_item_0".equals(tag)) {
          return new ViewFanshipLogisticsItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_logistics_item is invalid. Received: " + tag);
      }
      case 577: {
        if ("layout/view_fanship_pre_sale_ticket_0".equals(tag)) {
          return new ViewFanshipPreSaleTicketBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_pre_sale_ticket is invalid. Received: " + tag);
      }
      case 578: {
        if ("layout/view_fanship_product_badge_0".equals(tag)) {
          return new ViewFanshipProductBadgeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_product_badge is invalid. Received: " + tag);
      }
      case 579: {
        if ("layout/view_fanship_selector_item_icon_and_text_0".equals(tag)) {
          return new ViewFanshipSelectorItemIconAndTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_selector_item_icon_and_text is invalid. Received: " + tag);
      }
      case 580: {
        if ("layout/view_fanship_selector_item_with_check_0".equals(tag)) {
          return new ViewFanshipSelectorItemWithCheckBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_selector_item_with_check is invalid. Received: " + tag);
      }
      case 581: {
        if ("layout/view_fanship_ticket_0".equals(tag)) {
          return new ViewFanshipTicketBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_ticket is invalid. Received: " + tag);
      }
      case 582: {
        if ("layout/view_fanship_welcome_kit_0".equals(tag)) {
          return new ViewFanshipWelcomeKitBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_welcome_kit is invalid. Received: " + tag);
      }
      case 583: {
        if ("layout/view_feed_item_post_0".equals(tag)) {
          return new ViewFeedItemPostBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_feed_item_post is invalid. Received: " + tag);
      }
      case 584: {
        if ("layout/view_feed_item_single_photo_0".equals(tag)) {
          return new ViewFeedItemSinglePhotoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_feed_item_single_photo is invalid. Received: " + tag);
      }
      case 585: {
        if ("layout/view_feed_item_single_video_0".equals(tag)) {
          return new ViewFeedItemSingleVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_feed_item_single_video is invalid. Received: " + tag);
      }
      case 586: {
        if ("layout/view_feed_item_video_0".equals(tag)) {
          return new ViewFeedItemVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_feed_item_video is invalid. Received: " + tag);
      }
      case 587: {
        if ("layout/view_filter_cancel_0".equals(tag)) {
          return new ViewFilterCancelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_filter_cancel is invalid. Received: " + tag);
      }
      case 588: {
        if ("layout/view_filter_page_0".equals(tag)) {
          return new ViewFilterPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_filter_page is invalid. Received: " + tag);
      }
      case 589: {
        if ("layout/view_footer_0".equals(tag)) {
          return new ViewFooterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_footer is invalid. Received: " + tag);
      }
      case 590: {
        if ("layout/view_global_store_item_touch_distributor_0".equals(tag)) {
          return new ViewGlobalStoreItemTouchDistributorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_global_store_item_touch_distributor is invalid. Received: " + tag);
      }
      case 591: {
        if ("layout/view_global_store_tab_item_0".equals(tag)) {
          return new ViewGlobalStoreTabItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_global_store_tab_item is invalid. Received: " + tag);
      }
      case 592: {
        if ("layout/view_global_title_bar_0".equals(tag)) {
          return new ViewGlobalTitleBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_global_title_bar is invalid. Received: " + tag);
      }
      case 593: {
        if ("layout/view_guest_item_channel_popularity_0".equals(tag)) {
          return new ViewGuestItemChannelPopularityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_guest_item_channel_popularity is invalid. Received: " + tag);
      }
      case 594: {
        if ("layout/view_guest_item_footer_0".equals(tag)) {
          return new ViewGuestItemFooterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_guest_item_footer is invalid. Received: " + tag);
      }
      case 595: {
        if ("layout/view_guest_item_header_0".equals(tag)) {
          return new ViewGuestItemHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_guest_item_header is invalid. Received: " + tag);
      }
      case 596: {
        if ("layout/view_guest_item_new_0".equals(tag)) {
          return new ViewGuestItemNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_guest_item_new is invalid. Received: " + tag);
      }
      case 597: {
        if ("layout/view_guest_item_search_0".equals(tag)) {
          return new ViewGuestItemSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_guest_item_search is invalid. Received: " + tag);
      }
      case 598: {
        if ("layout/view_home_banner_0".equals(tag)) {
          return new ViewHomeBannerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_home_banner is invalid. Received: " + tag);
      }
      case 599: {
        if ("layout/view_home_sub_title_0".equals(tag)) {
          return new ViewHomeSubTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_home_sub_title is invalid. Received: " + tag);
      }
      // Case 600 is the upper end of this method's range. Numbers above it, like numbers below
      // 551, get no case here and reach the null return after the switch.
      case 600: {
        if ("layout/view_hotlive_item_0".equals(tag)) {
          return new ViewHotliveItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_hotlive_item is invalid. Received: " + tag);
      }
    }
    // Null means "not a layout this method handles", which is different from the exception thrown
    // for a bad tag. Callers must check for null before using the result, and can pass the same
    // arguments to whatever covers the other layout numbers.
    return null;
  }
    private static final int LAYOUT_COUNT = 5;

    // Creates the binding for layout ids 601 to 650 after checking the root view's layout tag.
    private final ViewDataBinding createLayoutBinding2(DataBindingComponent dataBindingComponent, View view, int internalId, Object tag) {
        // Ids outside 601 to 650 fall to the default branch and return null rather than throwing,
        // so an unknown id and a known id with a bad tag fail differently. Callers must treat null
        // as "not handled here".
        switch (internalId) {
            case 601:
                // The literal is on the left of equals, so a null tag makes the check false and
                // reaches the throw below instead of causing a NullPointerException. The message
                // then reads "Received: null".
                if ("layout/view_item_birthday_banner_0".equals(tag)) {
                    return new ViewItemBirthdayBannerBindingImpl(dataBindingComponent, view);
                }
                // A mismatched tag throws instead of returning null, because the id was recognised
                // but the view came from a different layout. Binding it with the wrong class would
                // point fields at missing views.
                throw new IllegalArgumentException("The tag for view_item_birthday_banner is invalid. Received: " + tag);
            case 602:
                if ("layout/view_labs_button_0".equals(tag)) {
                    return new ViewLabsButtonBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_labs_button is invalid. Received: " + tag);
            case 603:
                if ("layout/view_labs_footer_0".equals(tag)) {
                    return new ViewLabsFooterBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_labs_footer is invalid. Received: " + tag);
            case 604:
                if ("layout/view_labs_header_0".equals(tag)) {
                    return new ViewLabsHeaderBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_labs_header is invalid. Received: " + tag);
            case 605:
                if ("layout/view_labs_item_0".equals(tag)) {
                    return new ViewLabsItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_labs_item is invalid. Received: " + tag);
            case 606:
                if ("layout/view_latency_item_0".equals(tag)) {
                    return new ViewLatencyItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_latency_item is invalid. Received: " + tag);
            case 607:
                if ("layout/view_like_overlay_0".equals(tag)) {
                    // This layout is built from a one-element View array rather than a single
                    // View, unlike most cases in this switch. The array form must stay paired with
                    // this constructor's signature: passing the bare view would not match it.
                    return new ViewLikeOverlayBindingImpl(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_like_overlay is invalid. Received: " + tag);
            case 608:
                if ("layout/view_linear_tag_0".equals(tag)) {
                    return new ViewLinearTagBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_linear_tag is invalid. Received: " + tag);
            case 609:
                if ("layout/view_list_item_selectable_image_0".equals(tag)) {
                    return new ViewListItemSelectableImageBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_list_item_selectable_image is invalid. Received: " + tag);
            case 610:
                if ("layout/view_login_footer_item_0".equals(tag)) {
                    return new ViewLoginFooterItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_login_footer_item is invalid. Received: " + tag);
            case 611:
                if ("layout/view_login_more_item_0".equals(tag)) {
                    return new ViewLoginMoreItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_login_more_item is invalid. Received: " + tag);
            case 612:
                if ("layout/view_login_provider_item_0".equals(tag)) {
                    return new ViewLoginProviderItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_login_provider_item is invalid. Received: " + tag);
            case 613:
                if ("layout/view_login_symbol_item_0".equals(tag)) {
                    return new ViewLoginSymbolItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_login_symbol_item is invalid. Received: " + tag);
            case 614:
                if ("layout/view_moment_playback_gradation_0".equals(tag)) {
                    return new ViewMomentPlaybackGradationBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_moment_playback_gradation is invalid. Received: " + tag);
            case 615:
                if ("layout/view_moment_playlist_item_0".equals(tag)) {
                    return new ViewMomentPlaylistItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_moment_playlist_item is invalid. Received: " + tag);
            case 616:
                if ("layout/view_moment_playlist_make_moment_card_0".equals(tag)) {
                    return new ViewMomentPlaylistMakeMomentCardBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_moment_playlist_make_moment_card is invalid. Received: " + tag);
            case 617:
                if ("layout/view_moment_tutorial_0".equals(tag)) {
                    return new ViewMomentTutorialBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_moment_tutorial is invalid. Received: " + tag);
            case 618:
                if ("layout/view_more_0".equals(tag)) {
                    return new ViewMoreBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_more is invalid. Received: " + tag);
            case 619:
                if ("layout/view_my_fanship_coupon_0".equals(tag)) {
                    return new ViewMyFanshipCouponBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_my_fanship_coupon is invalid. Received: " + tag);
            case 620:
                if ("layout/view_my_fanship_coupon_slot_0".equals(tag)) {
                    return new ViewMyFanshipCouponSlotBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_my_fanship_coupon_slot is invalid. Received: " + tag);
            case 621:
                if ("layout/view_my_fanship_info_0".equals(tag)) {
                    return new ViewMyFanshipInfoBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_my_fanship_info is invalid. Received: " + tag);
            case 622:
                if ("layout/view_my_light_stick_0".equals(tag)) {
                    return new ViewMyLightStickBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_my_light_stick is invalid. Received: " + tag);
            case 623:
                if ("layout/view_my_moment_item_0".equals(tag)) {
                    return new ViewMyMomentItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_my_moment_item is invalid. Received: " + tag);
            case 624:
                if ("layout/view_my_moment_item_empty_0".equals(tag)) {
                    return new ViewMyMomentItemEmptyBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_my_moment_item_empty is invalid. Received: " + tag);
            case 625:
                if ("layout/view_my_watched_maxlimit_0".equals(tag)) {
                    return new ViewMyWatchedMaxlimitBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_my_watched_maxlimit is invalid. Received: " + tag);
            case 626:
                if ("layout/view_myaccount_email_password_info_0".equals(tag)) {
                    return new ViewMyaccountEmailPasswordInfoBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_myaccount_email_password_info is invalid. Received: " + tag);
            case 627:
                if ("layout/view_myaccount_info_0".equals(tag)) {
                    return new ViewMyaccountInfoBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_myaccount_info is invalid. Received: " + tag);
            case 628:
                if ("layout/view_mycoin_currentstate_0".equals(tag)) {
                    return new ViewMycoinCurrentstateBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_mycoin_currentstate is invalid. Received: " + tag);
            case 629:
                if ("layout/view_mycoin_no_history_0".equals(tag)) {
                    return new ViewMycoinNoHistoryBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_mycoin_no_history is invalid. Received: " + tag);
            case 630:
                if ("layout/view_no_purchaes_0".equals(tag)) {
                    return new ViewNoPurchaesBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_no_purchaes is invalid. Received: " + tag);
            case 631:
                if ("layout/view_no_purchases_downloaded_0".equals(tag)) {
                    return new ViewNoPurchasesDownloadedBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_no_purchases_downloaded is invalid. Received: " + tag);
            case 632:
                if ("layout/view_notice_error_0".equals(tag)) {
                    return new ViewNoticeErrorBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_notice_error is invalid. Received: " + tag);
            case 633:
                if ("layout/view_notice_line_dot_0".equals(tag)) {
                    return new ViewNoticeLineDotBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_notice_line_dot is invalid. Received: " + tag);
            case 634:
                if ("layout/view_numbered_text_0".equals(tag)) {
                    return new ViewNumberedTextBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_numbered_text is invalid. Received: " + tag);
            case 635:
                if ("layout/view_offline_header_0".equals(tag)) {
                    return new ViewOfflineHeaderBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_offline_header is invalid. Received: " + tag);
            case 636:
                if ("layout/view_offline_item_0".equals(tag)) {
                    return new ViewOfflineItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_offline_item is invalid. Received: " + tag);
            case 637:
                if ("layout/view_panel_package_wide_0".equals(tag)) {
                    return new ViewPanelPackageWideBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_panel_package_wide is invalid. Received: " + tag);
            case 638:
                if ("layout/view_playback_action_0".equals(tag)) {
                    // As with view_like_overlay, the constructor takes a View array, so the single
                    // root is wrapped in an array of length one.
                    return new ViewPlaybackActionBindingImpl(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_playback_action is invalid. Received: " + tag);
            case 639:
                if ("layout/view_playback_cast_0".equals(tag)) {
                    return new ViewPlaybackCastBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_playback_cast is invalid. Received: " + tag);
            case 640:
                if ("layout/view_playback_debug_0".equals(tag)) {
                    return new ViewPlaybackDebugBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_playback_debug is invalid. Received: " + tag);
            case 641:
                if ("layout/view_playback_gradation_0".equals(tag)) {
                    return new ViewPlaybackGradationBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_playback_gradation is invalid. Received: " + tag);
            case 642:
                if ("layout/view_playback_info_0".equals(tag)) {
                    // The one-element array form is kept here as well. Changing this layout's
                    // binding between the single-view and array forms means updating this call to
                    // match.
                    return new ViewPlaybackInfoBindingImpl(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_playback_info is invalid. Received: " + tag);
            case 643:
                if ("layout/view_playback_info_item_0".equals(tag)) {
                    return new ViewPlaybackInfoItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_playback_info_item is invalid. Received: " + tag);
            case 644:
                if ("layout/view_playback_menu_bar_0".equals(tag)) {
                    return new ViewPlaybackMenuBarBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_playback_menu_bar is invalid. Received: " + tag);
            case 645:
                if ("layout/view_playback_overlay_0".equals(tag)) {
                    // The array form is used for this layout too. Every tag check in this method
                    // expects the "_0" suffix, so a tag ending in any other number falls through
                    // to the throw even though the layout name matches.
                    return new ViewPlaybackOverlayBindingImpl(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_playback_overlay is invalid. Received: " + tag);
            case 646:
                if ("layout/view_playback_overlay_bottom_menu_0".equals(tag)) {
                    // The array-form constructor is used here, like the parent overlay in case
                    // 645.
                    return new ViewPlaybackOverlayBottomMenuBindingImpl(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_playback_overlay_bottom_menu is invalid. Received: " + tag);
            case 647:
                if ("layout/view_playback_stick_list_item_0".equals(tag)) {
                    return new ViewPlaybackStickListItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_playback_stick_list_item is invalid. Received: " + tag);
            case 648:
                if ("layout/view_playback_time_bar_0".equals(tag)) {
                    // The array-form constructor is used again. If the time bar's binding moves to
                    // the single-view form, this wrap must be removed.
                    return new ViewPlaybackTimeBarBindingImpl(dataBindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_playback_time_bar is invalid. Received: " + tag);
            case 649:
                // Ids are matched by number, not by name order. Here 649 is view_playlist and 650
                // is the autoplay switch item, so adding or reordering a layout must keep each id
                // paired with its own tag string and class.
                if ("layout/view_playlist_0".equals(tag)) {
                    return new ViewPlaylistBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_playlist is invalid. Received: " + tag);
            case 650:
                // This is the last id this method covers. A layout given id 651 or higher gets no
                // case here and returns null from the default branch.
                if ("layout/view_playlist_autoplay_switch_item_0".equals(tag)) {
                    return new ViewPlaylistAutoplaySwitchItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_playlist_autoplay_switch_item is invalid. Received: " + tag);
            default:
                // Returning null lets the caller try another range or report the id as unknown.
                // The same id never reaches two different switch cases.
                return null;
        }
    }
  /**
   * Fixed group number kept as a static constant. Nothing in this method reads it, so changing it
   * has no effect on the tag matching below.
   */
  private static final int layoutGroup6 = 6;

  /**
   * Builds the binding object for one inflated layout root. The internalId picks the layout, and
   * the tag stored on the root view must match that layout's expected tag string exactly. This
   * method only covers ids 651 through 700. An id outside that range skips the switch and returns
   * null instead of throwing, so callers must treat null as "not handled here". Each covered id
   * throws IllegalArgumentException when the tag does not match.
   */
  private final ViewDataBinding createBindingForTag(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The case values run without gaps from 651 to 700, one per layout, in the same order as the
    // imported binding classes. A new layout in this range needs its own case, its expected tag
    // string and its binding class. Otherwise its id falls through to the null return.
    switch(internalId) {
      case 651: {
        // The tag check calls equals on the string literal, so a null tag does not cause a
        // NullPointerException. A null tag simply fails the match and reaches the throw, whose
        // message then reads "Received: null". The same pattern holds in every case below. The
        // comparison is exact and case-sensitive, so a tag with a different suffix than "_0" or a
        // different folder prefix is rejected.
        if ("layout/view_playlist_content_item_0".equals(tag)) {
          return new ViewPlaylistContentItemBindingImpl(component, view);
        }
        // Throwing here, rather than returning null, marks a known id with a wrong tag as an
        // error. A mismatch means the view does not come from the layout the id names, and
        // building the binding against it would bind the wrong view tree. The message includes the
        // received tag to show what was found instead.
        throw new IllegalArgumentException("The tag for view_playlist_content_item is invalid. Received: " + tag);
      }
      case 652: {
        if ("layout/view_playlist_divider_item_0".equals(tag)) {
          return new ViewPlaylistDividerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_playlist_divider_item is invalid. Received: " + tag);
      }
      case 653: {
        if ("layout/view_playlist_title_item_0".equals(tag)) {
          return new ViewPlaylistTitleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_playlist_title_item is invalid. Received: " + tag);
      }
      case 654: {
        if ("layout/view_popular_ranking_body_0".equals(tag)) {
          return new ViewPopularRankingBodyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_popular_ranking_body is invalid. Received: " + tag);
      }
      case 655: {
        if ("layout/view_popup_player_overlay_0".equals(tag)) {
          // Unlike the other cases, this binding's constructor takes an array of views. The single
          // root view is therefore wrapped in a one-element array rather than passed directly.
          return new ViewPopupPlayerOverlayBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_popup_player_overlay is invalid. Received: " + tag);
      }
      case 656: {
        if ("layout/view_post_content_webview_0".equals(tag)) {
          return new ViewPostContentWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_post_content_webview is invalid. Received: " + tag);
      }
      case 657: {
        if ("layout/view_post_item_body_0".equals(tag)) {
          return new ViewPostItemBodyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_post_item_body is invalid. Received: " + tag);
      }
      case 658: {
        if ("layout/view_prism_filter_0".equals(tag)) {
          return new ViewPrismFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_prism_filter is invalid. Received: " + tag);
      }
      case 659: {
        if ("layout/view_prism_filter_color_0".equals(tag)) {
          return new ViewPrismFilterColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_prism_filter_color is invalid. Received: " + tag);
      }
      case 660: {
        if ("layout/view_product_0".equals(tag)) {
          return new ViewProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product is invalid. Received: " + tag);
      }
      case 661: {
        if ("layout/view_product_description_0".equals(tag)) {
          return new ViewProductDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_description is invalid. Received: " + tag);
      }
      case 662: {
        if ("layout/view_product_description_item_0".equals(tag)) {
          return new ViewProductDescriptionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_description_item is invalid. Received: " + tag);
      }
      case 663: {
        if ("layout/view_product_description_text_0".equals(tag)) {
          return new ViewProductDescriptionTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_description_text is invalid. Received: " + tag);
      }
      case 664: {
        if ("layout/view_product_notice_0".equals(tag)) {
          return new ViewProductNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_notice is invalid. Received: " + tag);
      }
      case 665: {
        if ("layout/view_product_product_info_0".equals(tag)) {
          return new ViewProductProductInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_product_info is invalid. Received: " + tag);
      }
      case 666: {
        if ("layout/view_product_sticker_0".equals(tag)) {
          return new ViewProductStickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_sticker is invalid. Received: " + tag);
      }
      case 667: {
        if ("layout/view_product_ticket_0".equals(tag)) {
          return new ViewProductTicketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_ticket is invalid. Received: " + tag);
      }
      case 668: {
        if ("layout/view_product_ticket_info_0".equals(tag)) {
          return new ViewProductTicketInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_ticket_info is invalid. Received: " + tag);
      }
      case 669: {
        if ("layout/view_product_ticket_info_event_0".equals(tag)) {
          return new ViewProductTicketInfoEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_ticket_info_event is invalid. Received: " + tag);
      }
      case 670: {
        if ("layout/view_product_ticket_title_0".equals(tag)) {
          return new ViewProductTicketTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_ticket_title is invalid. Received: " + tag);
      }
      case 671: {
        if ("layout/view_purchase_category_0".equals(tag)) {
          return new ViewPurchaseCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_purchase_category is invalid. Received: " + tag);
      }
      case 672: {
        if ("layout/view_purchase_light_stick_list_0".equals(tag)) {
          return new ViewPurchaseLightStickListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_purchase_light_stick_list is invalid. Received: " + tag);
      }
      case 673: {
        if ("layout/view_purchases_fanship_item_0".equals(tag)) {
          return new ViewPurchasesFanshipItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_purchases_fanship_item is invalid. Received: " + tag);
      }
      case 674: {
        if ("layout/view_purchases_stickers_0".equals(tag)) {
          return new ViewPurchasesStickersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_purchases_stickers is invalid. Received: " + tag);
      }
      case 675: {
        if ("layout/view_purchases_vliveplus_all_item_0".equals(tag)) {
          return new ViewPurchasesVliveplusAllItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_purchases_vliveplus_all_item is invalid. Received: " + tag);
      }
      case 676: {
        if ("layout/view_purchases_vliveplus_download_detail_item_0".equals(tag)) {
          return new ViewPurchasesVliveplusDownloadDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_purchases_vliveplus_download_detail_item is invalid. Received: " + tag);
      }
      case 677: {
        if ("layout/view_purchases_vliveplus_product_item_0".equals(tag)) {
          return new ViewPurchasesVliveplusProductItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_purchases_vliveplus_product_item is invalid. Received: " + tag);
      }
      case 678: {
        if ("layout-port/view_push_custom_toast_0".equals(tag)) {
          return new ViewPushCustomToastBindingPortImpl(component, view);
        }
        if ("layout-land/view_push_custom_toast_0".equals(tag)) {
          return new ViewPushCustomToastBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_push_custom_toast is invalid. Received: " + tag);
      }
      case 679: {
        if ("layout/view_rental_product_0".equals(tag)) {
          return new ViewRentalProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_rental_product is invalid. Received: " + tag);
      }
      case 680: {
        if ("layout/view_required_mandatory_item_0".equals(tag)) {
          return new ViewRequiredMandatoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_required_mandatory_item is invalid. Received: " + tag);
      }
      case 681: {
        if ("layout/view_reserved_live_item_0".equals(tag)) {
          return new ViewReservedLiveItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_reserved_live_item is invalid. Received: " + tag);
      }
      case 682: {
        if ("layout/view_round_rectangle_bottom_item_0".equals(tag)) {
          return new ViewRoundRectangleBottomItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_round_rectangle_bottom_item is invalid. Received: " + tag);
      }
      case 683: {
        if ("layout/view_round_rectangle_top_item_0".equals(tag)) {
          return new ViewRoundRectangleTopItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_round_rectangle_top_item is invalid. Received: " + tag);
      }
      case 684: {
        if ("layout/view_schedule_edit_popup_0".equals(tag)) {
          return new ViewScheduleEditPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_schedule_edit_popup is invalid. Received: " + tag);
      }
      case 685: {
        if ("layout/view_schedule_post_photo_0".equals(tag)) {
          return new ViewSchedulePostPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_schedule_post_photo is invalid. Received: " + tag);
      }
      case 686: {
        if ("layout/view_schedule_post_photo_list_0".equals(tag)) {
          return new ViewSchedulePostPhotoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_schedule_post_photo_list is invalid. Received: " + tag);
      }
      case 687: {
        if ("layout/view_search_channel_0".equals(tag)) {
          return new ViewSearchChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_channel is invalid. Received: " + tag);
      }
      case 688: {
        if ("layout/view_search_clear_0".equals(tag)) {
          return new ViewSearchClearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_clear is invalid. Received: " + tag);
      }
      case 689: {
        if ("layout/view_search_keyword_0".equals(tag)) {
          return new ViewSearchKeywordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_keyword is invalid. Received: " + tag);
      }
      case 690: {
        if ("layout/view_search_simple_channel_0".equals(tag)) {
          return new ViewSearchSimpleChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_simple_channel is invalid. Received: " + tag);
      }
      case 691: {
        if ("layout/view_search_tag_0".equals(tag)) {
          return new ViewSearchTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_tag is invalid. Received: " + tag);
      }
      case 692: {
        if ("layout/view_search_tag_list_0".equals(tag)) {
          return new ViewSearchTagListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_tag_list is invalid. Received: " + tag);
      }
      case 693: {
        if ("layout/view_search_tag_title_0".equals(tag)) {
          return new ViewSearchTagTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_tag_title is invalid. Received: " + tag);
      }
      case 694: {
        if ("layout/view_search_video_0".equals(tag)) {
          return new ViewSearchVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_video is invalid. Received: " + tag);
      }
      case 695: {
        if ("layout/view_selected_countries_history_0".equals(tag)) {
          return new ViewSelectedCountriesHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_selected_countries_history is invalid. Received: " + tag);
      }
      case 696: {
        if ("layout/view_selected_country_0".equals(tag)) {
          return new ViewSelectedCountryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_selected_country is invalid. Received: " + tag);
      }
      case 697: {
        if ("layout/view_selector_caption_item_0".equals(tag)) {
          return new ViewSelectorCaptionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_selector_caption_item is invalid. Received: " + tag);
      }
      case 698: {
        if ("layout/view_selector_dialog_item_0".equals(tag)) {
          return new ViewSelectorDialogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_selector_dialog_item is invalid. Received: " + tag);
      }
      case 699: {
        if ("layout/view_selector_item_icon_and_text_0".equals(tag)) {
          return new ViewSelectorItemIconAndTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_selector_item_icon_and_text is invalid. Received: " + tag);
      }
      case 700: {
        if ("layout/view_selector_item_text_with_check_0".equals(tag)) {
          return new ViewSelectorItemTextWithCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_selector_item_text_with_check is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 651 to 700. A matched id either returns a binding or
    // throws, so it never gets here. Returning null rather than throwing lets the caller tell an
    // unknown id apart from a bad tag.
    return null;
  }
/**
 * The mapper resolves a layout id and root-view tag pair to a concrete binding class. The tag must
 * agree with the id, or binding creation fails.
 */
  /**
   * This version number is declared alongside the mapping table. Only the shown switch depends on
   * the id-to-tag pairs, so changing it does not change which bindings are created here.
   */
  private static final int VERSION = 7;

  // Checks the view's layout tag and creates the binding for internal layout ids 701 to 744.
  private final ViewDataBinding createViewBinding(DataBindingComponent component, View view,
      int viewId, Object tag) {
    // Each case accepts exactly one tag string. That string is "layout/" plus the layout name plus
    // "_0", for example "layout/view_video_0" for id 742. Any other suffix or prefix is rejected,
    // including tags that differ only in that trailing index. When adding a layout, give it the
    // next free id (745) and a tag that follows the same form. Otherwise lookups for it fall
    // through to the null return.
    switch(viewId) {
      case  701: {
        // The literal is the receiver of equals, so a null tag never throws a
        // NullPointerException. It fails the match and reaches the IllegalArgumentException below,
        // with the message ending in "null". Every case in this switch follows the same pattern.
        if ("layout/view_stick_3dview_0".equals(tag)) {
          return new ViewStick3dviewBindingImpl(component, view);
        }
        // A known id with a mismatched tag is a hard error, not a null return. The view was
        // inflated from a different layout or variant than this id expects, and binding it would
        // wire fields to the wrong views.
        throw new IllegalArgumentException("The tag for view_stick_3dview is invalid. Received: " + tag);
      }
      // The ids run contiguously from 701 to 744 in the same order as the imports. Inserting a
      // layout in the middle would shift later ids, so every case after it and every caller
      // passing those ids must move together.
      case  702: {
        if ("layout/view_stick_active_0".equals(tag)) {
          return new ViewStickActiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_stick_active is invalid. Received: " + tag);
      }
      case  703: {
        if ("layout/view_stick_coin_0".equals(tag)) {
          return new ViewStickCoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_stick_coin is invalid. Received: " + tag);
      }
      case  704: {
        if ("layout/view_stick_desc_0".equals(tag)) {
          return new ViewStickDescBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_stick_desc is invalid. Received: " + tag);
      }
      case  705: {
        if ("layout/view_stick_line_0".equals(tag)) {
          return new ViewStickLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_stick_line is invalid. Received: " + tag);
      }
      case  706: {
        if ("layout/view_stick_notice_line_dot_0".equals(tag)) {
          return new ViewStickNoticeLineDotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_stick_notice_line_dot is invalid. Received: " + tag);
      }
      case  707: {
        if ("layout/view_stick_notice_line_link_0".equals(tag)) {
          return new ViewStickNoticeLineLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_stick_notice_line_link is invalid. Received: " + tag);
      }
      case  708: {
        if ("layout/view_stick_notice_line_number_0".equals(tag)) {
          return new ViewStickNoticeLineNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_stick_notice_line_number is invalid. Received: " + tag);
      }
      case  709: {
        if ("layout/view_stick_notice_title_0".equals(tag)) {
          return new ViewStickNoticeTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_stick_notice_title is invalid. Received: " + tag);
      }
      case  710: {
        if ("layout/view_stick_pager_0".equals(tag)) {
          return new ViewStickPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_stick_pager is invalid. Received: " + tag);
      }
      case  711: {
        if ("layout/view_stick_pager_item_0".equals(tag)) {
          return new ViewStickPagerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_stick_pager_item is invalid. Received: " + tag);
      }
      case  712: {
        if ("layout/view_stick_product_0".equals(tag)) {
          // The names view_stick_product and view_sticker_* share a prefix, but each case matches
          // the whole tag string, so prefix overlap never causes a cross-match.
          return new ViewStickProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_stick_product is invalid. Received: " + tag);
      }
      case  713: {
        if ("layout/view_stick_title_0".equals(tag)) {
          return new ViewStickTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_stick_title is invalid. Received: " + tag);
      }
      case  714: {
        if ("layout/view_sticker_description_0".equals(tag)) {
          return new ViewStickerDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sticker_description is invalid. Received: " + tag);
      }
      case  715: {
        if ("layout/view_sticker_info_0".equals(tag)) {
          return new ViewStickerInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sticker_info is invalid. Received: " + tag);
      }
      case  716: {
        if ("layout/view_sticker_item_0".equals(tag)) {
          return new ViewStickerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sticker_item is invalid. Received: " + tag);
      }
      case  717: {
        if ("layout/view_sticker_rule_0".equals(tag)) {
          return new ViewStickerRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sticker_rule is invalid. Received: " + tag);
      }
      case  718: {
        if ("layout/view_store_banner_0".equals(tag)) {
          return new ViewStoreBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_banner is invalid. Received: " + tag);
      }
      case  719: {
        if ("layout/view_store_celeb_item_0".equals(tag)) {
          return new ViewStoreCelebItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_celeb_item is invalid. Received: " + tag);
      }
      case  720: {
        if ("layout/view_store_fanship_0".equals(tag)) {
          return new ViewStoreFanshipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_fanship is invalid. Received: " + tag);
      }
      case  721: {
        if ("layout/view_store_search_channel_0".equals(tag)) {
          return new ViewStoreSearchChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_search_channel is invalid. Received: " + tag);
      }
      case  722: {
        if ("layout/view_store_search_divider_0".equals(tag)) {
          return new ViewStoreSearchDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_search_divider is invalid. Received: " + tag);
      }
      case  723: {
        if ("layout/view_store_search_episode_0".equals(tag)) {
          return new ViewStoreSearchEpisodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_search_episode is invalid. Received: " + tag);
      }
      case  724: {
        if ("layout/view_store_search_fanship_0".equals(tag)) {
          return new ViewStoreSearchFanshipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_search_fanship is invalid. Received: " + tag);
      }
      case  725: {
        if ("layout/view_store_search_main_title_0".equals(tag)) {
          return new ViewStoreSearchMainTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_search_main_title is invalid. Received: " + tag);
      }
      case  726: {
        if ("layout/view_store_search_more_0".equals(tag)) {
          return new ViewStoreSearchMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_search_more is invalid. Received: " + tag);
      }
      case  727: {
        if ("layout/view_store_search_package_0".equals(tag)) {
          return new ViewStoreSearchPackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_search_package is invalid. Received: " + tag);
      }
      case  728: {
        if ("layout/view_store_search_special_0".equals(tag)) {
          return new ViewStoreSearchSpecialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_search_special is invalid. Received: " + tag);
      }
      case  729: {
        if ("layout/view_store_search_stick_list_0".equals(tag)) {
          return new ViewStoreSearchStickListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_search_stick_list is invalid. Received: " + tag);
      }
      case  730: {
        if ("layout/view_store_search_sticker_0".equals(tag)) {
          return new ViewStoreSearchStickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_search_sticker is invalid. Received: " + tag);
      }
      case  731: {
        if ("layout/view_store_search_title_0".equals(tag)) {
          return new ViewStoreSearchTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_search_title is invalid. Received: " + tag);
      }
      case  732: {
        if ("layout/view_store_stick_0".equals(tag)) {
          return new ViewStoreStickBindingImpl(component, view);
        }
        // The names view_store_stick and view_store_sticker (next case) differ only by a suffix.
        // Because equals matches the whole tag, neither can be mistaken for the other.
        throw new IllegalArgumentException("The tag for view_store_stick is invalid. Received: " + tag);
      }
      case  733: {
        if ("layout/view_store_sticker_0".equals(tag)) {
          return new ViewStoreStickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_sticker is invalid. Received: " + tag);
      }
      case  734: {
        if ("layout/view_store_tab_empty_item_0".equals(tag)) {
          return new ViewStoreTabEmptyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_tab_empty_item is invalid. Received: " + tag);
      }
      case  735: {
        if ("layout/view_tab_pager_item_0".equals(tag)) {
          return new ViewTabPagerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tab_pager_item is invalid. Received: " + tag);
      }
      case  736: {
        if ("layout/view_tagend_channel_more_0".equals(tag)) {
          return new ViewTagendChannelMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tagend_channel_more is invalid. Received: " + tag);
      }
      case  737: {
        if ("layout/view_thumbnail_seek_0".equals(tag)) {
          // Only this layout's binding takes its root as a one-element View array instead of a
          // single View. Keep the array form when editing this case, because passing the bare view
          // would select a different constructor.
          return new ViewThumbnailSeekBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_thumbnail_seek is invalid. Received: " + tag);
      }
      case  738: {
        if ("layout/view_title_0".equals(tag)) {
          return new ViewTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_title is invalid. Received: " + tag);
      }
      case  739: {
        if ("layout/view_title_bar_0".equals(tag)) {
          return new ViewTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_title_bar is invalid. Received: " + tag);
      }
      case  740: {
        if ("layout/view_uke_footer_0".equals(tag)) {
          return new ViewUkeFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_uke_footer is invalid. Received: " + tag);
      }
      case  741: {
        if ("layout/view_v_logo_title_0".equals(tag)) {
          return new ViewVLogoTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_v_logo_title is invalid. Received: " + tag);
      }
      case  742: {
        if ("layout/view_video_0".equals(tag)) {
          return new ViewVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_video is invalid. Received: " + tag);
      }
      case  743: {
        if ("layout/view_whats_new_0".equals(tag)) {
          return new ViewWhatsNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_whats_new is invalid. Received: " + tag);
      }
      case  744: {
        if ("layout/widget_comment_maximized_0".equals(tag)) {
          // This is the last mapped id (744) and the only one whose layout name does not start
          // with "view_". The tag check still requires the same "layout/..._0" form.
          return new WidgetCommentMaximizedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_comment_maximized is invalid. Received: " + tag);
      }
      case  745: {
        if ("layout/fragment_playback_like_overlay_0".equals(tag)) {
          return new FragmentPlaybackLikeOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_playback_like_overlay is invalid. Received: " + tag);
      }
      case  746: {
        if ("layout/fragment_sunset_0".equals(tag)) {
          return new FragmentSunsetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sunset is invalid. Received: " + tag);
      }
      case  747: {
        if ("layout/widget_comment_0".equals(tag)) {
          return new WidgetCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_comment is invalid. Received: " + tag);
      }
      case  748: {
        if ("layout/activity_modal_0".equals(tag)) {
          return new com.naver.vapp.databinding.ActivityModalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modal is invalid. Received: " + tag);
      }
      case  749: {
        if ("layout/fragment_modal_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentModalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modal is invalid. Received: " + tag);
      }
      case  750: {
        if ("layout/fragment_coach_overlay_0".equals(tag)) {
          return new com.naver.vapp.databinding.FragmentCoachOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coach_overlay is invalid. Received: " + tag);
      }
    }
    // An id outside 701 to 750 falls through to here and returns null instead of throwing. Callers
    // must treat null as "not handled by this mapper", unlike a known id with a bad tag, which
    // always throws.
    return null;
  }
    /**
     * Declared but never read by any shown code, so changing it alters nothing in this method.
     */
    private static final int LAYOUT_ID_LIMIT = 8;

    // Handles the mapper's internal layout indices 101 to 150.
    private final ViewDataBinding createBindingForLayout(DataBindingComponent component, View view, int internalId, Object tag) {
        // The internal id picks the expected binding class, and the view's tag must then confirm
        // that choice. A view inflated from another layout, or from another variant of this one,
        // is rejected with an exception rather than bound to the wrong class.
        switch (internalId) {
            // Each case matches one layout name to one generated binding class. The ids here run
            // in order, 101 to 150, with one layout per id. Adding, removing or renaming a layout
            // means changing the id, the tag literal, the binding class and the error message
            // together.
            case 101:
                // The literal is the receiver of equals, so a null tag gives false and falls
                // through to the exception instead of throwing a NullPointerException. The
                // trailing "_0" is part of the expected tag. A tag that differs only in that
                // suffix is rejected too.
                if ("layout/fragment_live_filter_landscape_0".equals(tag)) {
                    // A new binding is built on every call. Nothing is cached, so calling twice
                    // for the same view gives two separate binding objects.
                    return new FragmentLiveFilterLandscapeBindingImpl(component, view);
                }
                // An unexpected tag is a hard failure, not a null return. Callers can tell "this
                // id is not mine" (null) apart from "this id is mine but the view does not match"
                // (exception). The message includes the received tag, which may print as "null".
                throw new IllegalArgumentException("The tag for fragment_live_filter_landscape is invalid. Received: " + tag);
            case 102:
                if ("layout/fragment_live_filter_portrait_0".equals(tag)) {
                    return new FragmentLiveFilterPortraitBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_live_filter_portrait is invalid. Received: " + tag);
            case 103:
                if ("layout/fragment_live_history_chat_0".equals(tag)) {
                    return new FragmentLiveHistoryChatBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_live_history_chat is invalid. Received: " + tag);
            case 104:
                // fragment_live_menu, fragment_live_menu_landscape and fragment_live_menu_portrait
                // are three separate layouts with three separate ids and classes. The match is on
                // the whole tag string, so a landscape tag never satisfies the plain menu case.
                if ("layout/fragment_live_menu_0".equals(tag)) {
                    return new FragmentLiveMenuBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_live_menu is invalid. Received: " + tag);
            case 105:
                // This case and the next, like the filter pair at 101 and 102, accept only their
                // own orientation's tag. A view from the other orientation's layout fails here
                // even though the binding classes share a prefix.
                if ("layout/fragment_live_menu_landscape_0".equals(tag)) {
                    return new FragmentLiveMenuLandscapeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_live_menu_landscape is invalid. Received: " + tag);
            case 106:
                if ("layout/fragment_live_menu_portrait_0".equals(tag)) {
                    return new FragmentLiveMenuPortraitBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_live_menu_portrait is invalid. Received: " + tag);
            case 107:
                if ("layout/fragment_live_option_0".equals(tag)) {
                    return new FragmentLiveOptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_live_option is invalid. Received: " + tag);
            case 108:
                if ("layout/fragment_live_setting_0".equals(tag)) {
                    return new FragmentLiveSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_live_setting is invalid. Received: " + tag);
            case 109:
                if ("layout/fragment_live_status_0".equals(tag)) {
                    return new FragmentLiveStatusBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_live_status is invalid. Received: " + tag);
            case 110:
                if ("layout/fragment_live_type_0".equals(tag)) {
                    return new FragmentLiveTypeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_live_type is invalid. Received: " + tag);
            case 111:
                if ("layout/fragment_login_by_email_0".equals(tag)) {
                    return new FragmentLoginByEmailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login_by_email is invalid. Received: " + tag);
            case 112:
                // The ids follow alphabetical order of layout names, not feature groups. For
                // example, fragment_moment is 112 and fragment_my_moment is 130. Inserting a
                // layout in the middle shifts the numbering, so ids must not be hard-coded
                // anywhere else.
                if ("layout/fragment_moment_0".equals(tag)) {
                    return new FragmentMomentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_moment is invalid. Received: " + tag);
            case 113:
                if ("layout/fragment_moment_error_overlay_0".equals(tag)) {
                    return new FragmentMomentErrorOverlayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_moment_error_overlay is invalid. Received: " + tag);
            case 114:
                if ("layout/fragment_moment_more_tail_overlay_0".equals(tag)) {
                    return new FragmentMomentMoreTailOverlayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_moment_more_tail_overlay is invalid. Received: " + tag);
            case 115:
                if ("layout/fragment_moment_picked_overlay_0".equals(tag)) {
                    // fragment_noti and fragment_notice are different layouts with adjacent ids,
                    // 137 and 138. Because equals compares whole strings, one tag can never match
                    // the other's case.
                    return new FragmentMomentPickedOverlayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_moment_picked_overlay is invalid. Received: " + tag);
            case 116:
                if ("layout/fragment_moment_playback_more_0".equals(tag)) {
                    return new FragmentMomentPlaybackMoreBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_moment_playback_more is invalid. Received: " + tag);
            case 117:
                if ("layout/fragment_moment_playback_ui_0".equals(tag)) {
                    return new FragmentMomentPlaybackUiBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_moment_playback_ui is invalid. Received: " + tag);
            case 118:
                if ("layout/fragment_moment_playlist_0".equals(tag)) {
                    return new FragmentMomentPlaylistBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_moment_playlist is invalid. Received: " + tag);
            case 119:
                if ("layout/fragment_moment_recorded_preview_0".equals(tag)) {
                    return new FragmentMomentRecordedPreviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_moment_recorded_preview is invalid. Received: " + tag);
            case 120:
                if ("layout/fragment_moment_time_bar_0".equals(tag)) {
                    return new FragmentMomentTimeBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_moment_time_bar is invalid. Received: " + tag);
            case 121:
                if ("layout/fragment_moment_tutorial_0".equals(tag)) {
                    return new FragmentMomentTutorialBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_moment_tutorial is invalid. Received: " + tag);
            case 122:
                if ("layout/fragment_moment_upload_0".equals(tag)) {
                    return new FragmentMomentUploadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_moment_upload is invalid. Received: " + tag);
            case 123:
                if ("layout/fragment_moment_video_0".equals(tag)) {
                    return new FragmentMomentVideoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_moment_video is invalid. Received: " + tag);
            case 124:
                if ("layout/fragment_more_0".equals(tag)) {
                    return new FragmentMoreBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
            case 125:
                if ("layout/fragment_my_channels_0".equals(tag)) {
                    return new FragmentMyChannelsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_channels is invalid. Received: " + tag);
            case 126:
                if ("layout/fragment_my_coin_0".equals(tag)) {
                    return new FragmentMyCoinBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_coin is invalid. Received: " + tag);
            case 127:
                if ("layout/fragment_my_fanship_0".equals(tag)) {
                    return new FragmentMyFanshipBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_fanship is invalid. Received: " + tag);
            case 128:
                if ("layout/fragment_my_fanship_detail_0".equals(tag)) {
                    return new FragmentMyFanshipDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_fanship_detail is invalid. Received: " + tag);
            case 129:
                if ("layout/fragment_my_light_stick_0".equals(tag)) {
                    return new FragmentMyLightStickBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_light_stick is invalid. Received: " + tag);
            case 130:
                if ("layout/fragment_my_moment_0".equals(tag)) {
                    return new FragmentMyMomentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_moment is invalid. Received: " + tag);
            case 131:
                if ("layout/fragment_my_moment_error_0".equals(tag)) {
                    return new FragmentMyMomentErrorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_moment_error is invalid. Received: " + tag);
            case 132:
                if ("layout/fragment_my_moment_new_0".equals(tag)) {
                    return new FragmentMyMomentNewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_moment_new is invalid. Received: " + tag);
            case 133:
                if ("layout/fragment_my_moment_page_0".equals(tag)) {
                    return new FragmentMyMomentPageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_moment_page is invalid. Received: " + tag);
            case 134:
                if ("layout/fragment_no_follow_0".equals(tag)) {
                    return new FragmentNoFollowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_no_follow is invalid. Received: " + tag);
            case 135:
                if ("layout/fragment_no_membership_exception_0".equals(tag)) {
                    return new FragmentNoMembershipExceptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_no_membership_exception is invalid. Received: " + tag);
            case 136:
                if ("layout/fragment_no_scroll_title_bar_0".equals(tag)) {
                    return new FragmentNoScrollTitleBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_no_scroll_title_bar is invalid. Received: " + tag);
            case 137:
                if ("layout/fragment_noti_0".equals(tag)) {
                    return new FragmentNotiBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_noti is invalid. Received: " + tag);
            case 138:
                if ("layout/fragment_notice_0".equals(tag)) {
                    return new FragmentNoticeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_notice is invalid. Received: " + tag);
            case 139:
                if ("layout/fragment_offline_0".equals(tag)) {
                    return new FragmentOfflineBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_offline is invalid. Received: " + tag);
            case 140:
                if ("layout/fragment_parent_period_0".equals(tag)) {
                    return new FragmentParentPeriodBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_parent_period is invalid. Received: " + tag);
            case 141:
                if ("layout/fragment_password_check_0".equals(tag)) {
                    return new FragmentPasswordCheckBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_password_check is invalid. Received: " + tag);
            case 142:
                if ("layout/fragment_picture_in_picture_0".equals(tag)) {
                    return new FragmentPictureInPictureBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_picture_in_picture is invalid. Received: " + tag);
            case 143:
                if ("layout/fragment_playback_0".equals(tag)) {
                    return new FragmentPlaybackBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_playback is invalid. Received: " + tag);
            case 144:
                if ("layout/fragment_playback_cardboard_overlay_0".equals(tag)) {
                    return new FragmentPlaybackCardboardOverlayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_playback_cardboard_overlay is invalid. Received: " + tag);
            case 145:
                if ("layout/fragment_playback_chat_0".equals(tag)) {
                    return new FragmentPlaybackChatBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_playback_chat is invalid. Received: " + tag);
            case 146:
                if ("layout/fragment_playback_coachmark_overlay_0".equals(tag)) {
                    return new FragmentPlaybackCoachmarkOverlayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_playback_coachmark_overlay is invalid. Received: " + tag);
            case 147:
                if ("layout/fragment_playback_comment_0".equals(tag)) {
                    return new FragmentPlaybackCommentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_playback_comment is invalid. Received: " + tag);
            case 148:
                if ("layout/fragment_playback_continue_overlay_0".equals(tag)) {
                    return new FragmentPlaybackContinueOverlayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_playback_continue_overlay is invalid. Received: " + tag);
            case 149:
                if ("layout/fragment_playback_count_effect_0".equals(tag)) {
                    return new FragmentPlaybackCountEffectBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_playback_count_effect is invalid. Received: " + tag);
            case 150:
                // Id 150 is the upper bound handled by this method. An id one past it, 151, is not
                // matched here and returns null.
                if ("layout/fragment_playback_error_overlay_0".equals(tag)) {
                    return new FragmentPlaybackErrorOverlayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_playback_error_overlay is invalid. Received: " + tag);
        }
        // Reached for any id outside 101 to 150, including 0, negative values and ids of layouts
        // this method does not cover. The null result means "not handled here"; it does not mean
        // the tag check failed. Every case in range either returns a binding or throws, so a valid
        // id never gets here.
        return null;
    }

  private static final int NINTH_LAYOUT = 9;

  /**
   * Creates the binding for internal layout ids 151 to 200, checking the view's tag first.
   */
  private final ViewDataBinding createLayoutBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case pairs one internal id with exactly one layout tag and one binding class.
    // Renumbering a case without changing whoever computes internalId would pair views with the
    // wrong binding, and the tag check would then throw for every one of them.
    switch(internalId) {
      case  151: {
        // The literal is the receiver of equals, so a null tag does not raise a
        // NullPointerException. It fails the match and reaches the throw below, where the message
        // reads "Received: null".
        if ("layout/fragment_playback_info_0".equals(tag)) {
          return new FragmentPlaybackInfoBindingImpl(component, view);
        }
        // An id in this range whose view carries a different tag is treated as a caller error
        // rather than a miss. It throws instead of returning null, so a view inflated from the
        // wrong layout fails loudly here and is not silently left unbound.
        throw new IllegalArgumentException("The tag for fragment_playback_info is invalid. Received: " + tag);
      }
      case  152: {
        // Only the "_0" variant of each layout is accepted. A view tagged with any other suffix
        // for the same layout falls through to the exception, even though its layout name matches.
        if ("layout/fragment_playback_live_overlay_0".equals(tag)) {
          return new FragmentPlaybackLiveOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_playback_live_overlay is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/fragment_playback_stick_detail_0".equals(tag)) {
          return new FragmentPlaybackStickDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_playback_stick_detail is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/fragment_playback_stick_list_0".equals(tag)) {
          return new FragmentPlaybackStickListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_playback_stick_list is invalid. Received: " + tag);
      }
      case  155: {
        if ("layout/fragment_playback_upcoming_overlay_0".equals(tag)) {
          return new FragmentPlaybackUpcomingOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_playback_upcoming_overlay is invalid. Received: " + tag);
      }
      case  156: {
        // Case blocks are braced so each one is self-contained. Every path inside ends in a return
        // or a throw, so control never falls through to the next id.
        if ("layout/fragment_playback_video_list_0".equals(tag)) {
          return new FragmentPlaybackVideoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_playback_video_list is invalid. Received: " + tag);
      }
      case  157: {
        // The tag is compared by exact string equality. The tag must keep the "layout/" prefix,
        // the layout name and the trailing "_0" exactly as written.
        if ("layout/fragment_post_0".equals(tag)) {
          return new FragmentPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/fragment_post_entry_0".equals(tag)) {
          return new FragmentPostEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_entry is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/fragment_post_pin_option_0".equals(tag)) {
          return new FragmentPostPinOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_pin_option is invalid. Received: " + tag);
      }
      case  160: {
        if ("layout/fragment_post_schedule_0".equals(tag)) {
          return new FragmentPostScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_schedule is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/fragment_post_writing_0".equals(tag)) {
          return new FragmentPostWritingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_writing is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/fragment_post_writing_edit_order_0".equals(tag)) {
          return new FragmentPostWritingEditOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_writing_edit_order is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/fragment_product_0".equals(tag)) {
          return new FragmentProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product is invalid. Received: " + tag);
      }
      case  164: {
        if ("layout/fragment_profile_denied_exception_0".equals(tag)) {
          return new FragmentProfileDeniedExceptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_denied_exception is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/fragment_profile_edit_0".equals(tag)) {
          return new FragmentProfileEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_edit is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/fragment_purchases_0".equals(tag)) {
          return new FragmentPurchasesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_purchases is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/fragment_purchases_container_0".equals(tag)) {
          return new FragmentPurchasesContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_purchases_container is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/fragment_recyclerview_container_0".equals(tag)) {
          return new FragmentRecyclerviewContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recyclerview_container is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/fragment_reminder_0".equals(tag)) {
          return new FragmentReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reminder is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/fragment_reply_0".equals(tag)) {
          return new FragmentReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reply is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/fragment_required_information_0".equals(tag)) {
          return new FragmentRequiredInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_required_information is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/fragment_schedule_detail_0".equals(tag)) {
          return new FragmentScheduleDetailBindingImpl(component, view);
        }
        // This is the highest id handled here. An id added above 200 needs a case somewhere else,
        // or it will reach the final return and yield null.
        throw new IllegalArgumentException("The tag for fragment_schedule_detail is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/fragment_schedule_list_0".equals(tag)) {
          return new FragmentScheduleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_schedule_list is invalid. Received: " + tag);
      }
      case  174: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/fragment_search_channel_0".equals(tag)) {
          return new FragmentSearchChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_channel is invalid. Received: " + tag);
      }
      case  176: {
        if ("layout/fragment_search_channel_video_0".equals(tag)) {
          return new FragmentSearchChannelVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_channel_video is invalid. Received: " + tag);
      }
      case  177: {
        if ("layout/fragment_search_history_0".equals(tag)) {
          return new FragmentSearchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_history is invalid. Received: " + tag);
      }
      case  178: {
        if ("layout/fragment_search_result_0".equals(tag)) {
          return new FragmentSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
      }
      case  179: {
        if ("layout/fragment_selector_0".equals(tag)) {
          return new FragmentSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_selector is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/fragment_send_reset_password_mail_0".equals(tag)) {
          return new FragmentSendResetPasswordMailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_send_reset_password_mail is invalid. Received: " + tag);
      }
      case  181: {
        if ("layout/fragment_share_option_0".equals(tag)) {
          return new FragmentShareOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_option is invalid. Received: " + tag);
      }
      case  182: {
        if ("layout/fragment_sns_login_0".equals(tag)) {
          return new FragmentSnsLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sns_login is invalid. Received: " + tag);
      }
      case  183: {
        if ("layout/fragment_special_end_0".equals(tag)) {
          return new FragmentSpecialEndBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_special_end is invalid. Received: " + tag);
      }
      case  184: {
        if ("layout/fragment_special_message_list_0".equals(tag)) {
          return new FragmentSpecialMessageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_special_message_list is invalid. Received: " + tag);
      }
      case  185: {
        if ("layout/fragment_splash_0".equals(tag)) {
          return new FragmentSplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      case  186: {
        if ("layout/fragment_star_pick_0".equals(tag)) {
          return new FragmentStarPickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_star_pick is invalid. Received: " + tag);
      }
      case  187: {
        if ("layout/fragment_stick_0".equals(tag)) {
          return new FragmentStickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stick is invalid. Received: " + tag);
      }
      case  188: {
        if ("layout/fragment_sticker_0".equals(tag)) {
          return new FragmentStickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sticker is invalid. Received: " + tag);
      }
      case  189: {
        if ("layout/fragment_sticker_download_0".equals(tag)) {
          return new FragmentStickerDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sticker_download is invalid. Received: " + tag);
      }
      case  190: {
        if ("layout/fragment_store_main_0".equals(tag)) {
          return new FragmentStoreMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_main is invalid. Received: " + tag);
      }
      case  191: {
        if ("layout/fragment_store_search_0".equals(tag)) {
          return new FragmentStoreSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_search is invalid. Received: " + tag);
      }
      case  192: {
        if ("layout/fragment_store_search_page_0".equals(tag)) {
          return new FragmentStoreSearchPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_search_page is invalid. Received: " + tag);
      }
      case  193: {
        if ("layout/fragment_successive_job_starter_0".equals(tag)) {
          return new FragmentSuccessiveJobStarterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_successive_job_starter is invalid. Received: " + tag);
      }
      case  194: {
        if ("layout/fragment_tagend_0".equals(tag)) {
          return new FragmentTagendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tagend is invalid. Received: " + tag);
      }
      case  195: {
        if ("layout/fragment_timezone_0".equals(tag)) {
          return new FragmentTimezoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_timezone is invalid. Received: " + tag);
      }
      case  196: {
        if ("layout/fragment_title_bar_0".equals(tag)) {
          return new FragmentTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_title_bar is invalid. Received: " + tag);
      }
      case  197: {
        if ("layout/fragment_tutorial_0".equals(tag)) {
          return new FragmentTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
      }
      case  198: {
        if ("layout/fragment_v2_moment_video_0".equals(tag)) {
          return new FragmentV2MomentVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_v2_moment_video is invalid. Received: " + tag);
      }
      case  199: {
        if ("layout/fragment_video_0".equals(tag)) {
          return new FragmentVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
      }
      case  200: {
        // The last case follows the same rule as the others: the tag
        // "layout/fragment_video_list_0" yields a new FragmentVideoListBindingImpl, and any other
        // tag, null included, throws.
        if ("layout/fragment_video_list_0".equals(tag)) {
          return new FragmentVideoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_list is invalid. Received: " + tag);
      }
    }
    // Ids outside 151 to 200 match no case and return null instead of throwing. The caller must
    // treat null as "not handled here", not as a failed tag check.
    return null;
  }
/**
 * Generated data binding mapper: each layout ID maps to one binding class, and an ID-and-tag pair
 * that does not match throws instead of creating a binding for the wrong view.
 */
    /**
     * Holds the value 10, but nothing in this class reads it. The dispatcher method uses fixed
     * ranges such as 201 to 250.
     */
    private static final int layoutGroup10 = 10;

    // Maps a layout ID in the 201 to 250 range, after checking its tag, to the matching generated binding.
    private final ViewDataBinding createBinding201To250(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
        // Any layoutId outside 201 to 250 skips every case and reaches the null return. A caller
        // that passes such an ID gets null and no exception.
        switch(layoutId) {
                case 201 /* layout/fragment_webview */ :
                    // The constant is first in the equals call, so a null tag fails the check and
                    // throws IllegalArgumentException. It does not throw NullPointerException.
                    if (!"layout/fragment_webview_0".equals(tag)) {
                        // Throwing is the only outcome when the tag does not match the layout ID.
                        // The message includes the received tag, so a null tag shows up as "null".
                        throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
                    }
                    return new FragmentWebviewBindingImpl(bindingComponent, view);
                case 202 /* layout/fragment_welcomekit_input */ :
                    if (!"layout/fragment_welcomekit_input_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_welcomekit_input is invalid. Received: "
                                + tag);
                    }
                    return new FragmentWelcomekitInputBindingImpl(bindingComponent, view);
                case 203 /* layout/fragment_wrap_selector */ :
                    if (!"layout/fragment_wrap_selector_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_wrap_selector is invalid. Received: " + tag);
                    }
                    return new FragmentWrapSelectorBindingImpl(bindingComponent, view);
                case 204 /* layout/inc_dialog_channel_profile */ :
                    if (!"layout/inc_dialog_channel_profile_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for inc_dialog_channel_profile is invalid. Received: "
                                + tag);
                    }
                    return new IncDialogChannelProfileBindingImpl(bindingComponent, view);
                case 205 /* layout/inc_dialog_sticker */ :
                    if (!"layout/inc_dialog_sticker_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for inc_dialog_sticker is invalid. Received: " + tag);
                    }
                    return new IncDialogStickerBindingImpl(bindingComponent, view);
                case 206 /* layout/inc_dialog_video_thumbnail */ :
                    if (!"layout/inc_dialog_video_thumbnail_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for inc_dialog_video_thumbnail is invalid. Received: "
                                + tag);
                    }
                    return new IncDialogVideoThumbnailBindingImpl(bindingComponent, view);
                case 207 /* layout/include_channel_60 */ :
                    if (!"layout/include_channel_60_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_channel_60 is invalid. Received: " + tag);
                    }
                    return new IncludeChannel60BindingImpl(bindingComponent, view);
                case 208 /* layout/include_chat_attendant_layout */ :
                    if (!"layout/include_chat_attendant_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_chat_attendant_layout is invalid. Received: "
                                + tag);
                    }
                    return new IncludeChatAttendantLayoutBindingImpl(bindingComponent, view);
                case 209 /* layout/include_default_channelplus_160_80 */ :
                    if (!"layout/include_default_channelplus_160_80_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_default_channelplus_160_80 is invalid. Received: "
                                + tag);
                    }
                    return new IncludeDefaultChannelplus16080BindingImpl(bindingComponent, view);
                // This layout's tag follows the same "_0" rule as the other cases. Its binding is
                // built differently, as described at the return below.
                case 210 /* layout/include_default_face_24_24 */ :
                    if (!"layout/include_default_face_24_24_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_default_face_24_24 is invalid. Received: "
                                + tag);
                    }
                    // Unlike most cases, this binding is built from a View array holding only the
                    // given view. The constructor here takes an array of root views, not a single
                    // view.
                    return new IncludeDefaultFace2424BindingImpl(bindingComponent, new View[]{view});
                case 211 /* layout/include_default_face_26_26_round_corner */ :
                    // The check needs the full round-corner tag. There is no plain
                    // include_default_face_26_26 case in this range, so only this tag is accepted
                    // for ID 211.
                    if (!"layout/include_default_face_26_26_round_corner_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_default_face_26_26_round_corner is invalid. Received: "
                                + tag);
                    }
                    return new IncludeDefaultFace2626RoundCornerBindingImpl(bindingComponent, view);
                case 212 /* layout/include_default_face_30_30 */ :
                    if (!"layout/include_default_face_30_30_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_default_face_30_30 is invalid. Received: "
                                + tag);
                    }
                    return new IncludeDefaultFace3030BindingImpl(bindingComponent, view);
                case 213 /* layout/include_default_face_32_32 */ :
                    if (!"layout/include_default_face_32_32_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_default_face_32_32 is invalid. Received: "
                                + tag);
                    }
                    return new IncludeDefaultFace3232BindingImpl(bindingComponent, view);
                case 214 /* layout/include_default_face_38_36 */ :
                    // The two numbers in this layout name differ (38 and 36), unlike most face
                    // layouts. The expected tag must keep them in that order.
                    if (!"layout/include_default_face_38_36_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_default_face_38_36 is invalid. Received: "
                                + tag);
                    }
                    return new IncludeDefaultFace3836BindingImpl(bindingComponent, view);
                case 215 /* layout/include_default_face_56_56 */ :
                    if (!"layout/include_default_face_56_56_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_default_face_56_56 is invalid. Received: "
                                + tag);
                    }
                    return new IncludeDefaultFace5656BindingImpl(bindingComponent, view);
                case 216 /* layout/include_default_face_56_56_round_corner */ :
                    // The round-corner variant's tag differs from the plain
                    // include_default_face_56_56 tag at ID 215. Each of the two IDs accepts only
                    // its own tag.
                    if (!"layout/include_default_face_56_56_round_corner_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_default_face_56_56_round_corner is invalid. Received: "
                                + tag);
                    }
                    return new IncludeDefaultFace5656RoundCornerBindingImpl(bindingComponent, view);
                case 217 /* layout/include_default_face_64_64 */ :
                    if (!"layout/include_default_face_64_64_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_default_face_64_64 is invalid. Received: "
                                + tag);
                    }
                    return new IncludeDefaultFace6464BindingImpl(bindingComponent, view);
                case 218 /* layout/include_default_moment_119_159 */ :
                    if (!"layout/include_default_moment_119_159_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_default_moment_119_159 is invalid. Received: "
                                + tag);
                    }
                    return new IncludeDefaultMoment119159BindingImpl(bindingComponent, view);
                // Like include_default_face_24_24, this layout passes the view as an array.
                // Changing it to the single-view form would not match this binding's constructor.
                case 219 /* layout/include_default_moment_124_166 */ :
                    if (!"layout/include_default_moment_124_166_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_default_moment_124_166 is invalid. Received: "
                                + tag);
                    }
                    // This case also wraps the single view in a one-element View array. It matches
                    // the array-taking constructor used for include_default_face_24_24.
                    return new IncludeDefaultMoment124166BindingImpl(bindingComponent, new View[]{view});
                case 220 /* layout/include_default_moment_138_104 */ :
                    if (!"layout/include_default_moment_138_104_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_default_moment_138_104 is invalid. Received: "
                                + tag);
                    }
                    return new IncludeDefaultMoment138104BindingImpl(bindingComponent, view);
                case 221 /* layout/include_default_product_330_125 */ :
                    if (!"layout/include_default_product_330_125_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_default_product_330_125 is invalid. Received: "
                                + tag);
                    }
                    return new IncludeDefaultProduct330125BindingImpl(bindingComponent, view);
                case 222 /* layout/include_default_purchase_video_138_77 */ :
                    // The purchase variant has its own tag. A view tagged for the plain
                    // include_default_video_138_77 layout is rejected, even though the numeric
                    // parts are the same.
                    if (!"layout/include_default_purchase_video_138_77_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_default_purchase_video_138_77 is invalid. Received: "
                                + tag);
                    }
                    return new IncludeDefaultPurchaseVideo13877BindingImpl(bindingComponent, view);
                case 223 /* layout/include_default_video_138_77 */ :
                    // This check needs the exact string "layout/include_default_video_138_77_0".
                    // The noline variant at ID 224 carries its own tag and is rejected by this
                    // case.
                    if (!"layout/include_default_video_138_77_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_default_video_138_77 is invalid. Received: "
                                + tag);
                    }
                    return new IncludeDefaultVideo13877BindingImpl(bindingComponent, view);
                case 224 /* layout/include_default_video_138_77_noline */ :
                    // The "_noline" suffix sits before "_0", so the full expected tag is
                    // "layout/include_default_video_138_77_noline_0". A tag for the plain 138_77
                    // layout fails here.
                    if (!"layout/include_default_video_138_77_noline_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_default_video_138_77_noline is invalid. Received: "
                                + tag);
                    }
                    return new IncludeDefaultVideo13877NolineBindingImpl(bindingComponent, view);
                case 225 /* layout/include_default_video_330_185 */ :
                    if (!"layout/include_default_video_330_185_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_default_video_330_185 is invalid. Received: "
                                + tag);
                    }
                    return new IncludeDefaultVideo330185BindingImpl(bindingComponent, view);
                case 226 /* layout/include_edit_look_text_layout */ :
                    if (!"layout/include_edit_look_text_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_edit_look_text_layout is invalid. Received: "
                                + tag);
                    }
                    return new IncludeEditLookTextLayoutBindingImpl(bindingComponent, view);
                case 227 /* layout/include_edit_text_layout */ :
                    if (!"layout/include_edit_text_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_edit_text_layout is invalid. Received: "
                                + tag);
                    }
                    return new IncludeEditTextLayoutBindingImpl(bindingComponent, view);
                case 228 /* layout/include_profile_with_board */ :
                    if (!"layout/include_profile_with_board_0".equals(tag)) {
                        // The "look" text layout (ID 226) and the plain edit text layout (ID 227)
                        // share most of their names. Each has its own exact tag.
                        throw new IllegalArgumentException("The tag for include_profile_with_board is invalid. Received: "
                                + tag);
                    }
                    return new IncludeProfileWithBoardBindingImpl(bindingComponent, view);
                // The title bar variant with description (ID 230) is separate from the plain title
                // bar at ID 229. Their tags are not interchangeable.
                case 229 /* layout/include_title_bar_layout */ :
                    // The "_me" and "_other" admin chat layouts (IDs 231 and 232) differ only in
                    // their suffix. Each ID accepts only its own tag.
                    if (!"layout/include_title_bar_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_title_bar_layout is invalid. Received: "
                                + tag);
                    }
                    return new IncludeTitleBarLayoutBindingImpl(bindingComponent, view);
                // The checks use String.equals on the tag object. A tag that is not a String never
                // matches and always throws.
                case 230 /* layout/include_title_bar_with_desc_layout */ :
                    // item_board_attached_video and item_board_attached_video_footer (ID 238)
                    // share a prefix. The equals check is exact, so a footer tag never matches
                    // this case.
                    if (!"layout/include_title_bar_with_desc_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for include_title_bar_with_desc_layout is invalid. Received: "
                                + tag);
                    }
                    return new IncludeTitleBarWithDescLayoutBindingImpl(bindingComponent, view);
                case 231 /* layout/item_admin_text_chat_me */ :
                    if (!"layout/item_admin_text_chat_me_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_admin_text_chat_me is invalid. Received: "
                                + tag);
                    }
                    return new ItemAdminTextChatMeBindingImpl(bindingComponent, view);
                case 232 /* layout/item_admin_text_chat_other */ :
                    if (!"layout/item_admin_text_chat_other_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_admin_text_chat_other is invalid. Received: "
                                + tag);
                    }
                    return new ItemAdminTextChatOtherBindingImpl(bindingComponent, view);
                // Audio chat "_me" and "_other" (IDs 233 and 234) are separate layouts, each with
                // its own exact tag. A swapped tag throws.
                case 233 /* layout/item_audio_chat_me */ :
                    if (!"layout/item_audio_chat_me_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_audio_chat_me is invalid. Received: " + tag);
                    }
                    return new ItemAudioChatMeBindingImpl(bindingComponent, view);
                case 234 /* layout/item_audio_chat_other */ :
                    if (!"layout/item_audio_chat_other_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_audio_chat_other is invalid. Received: " + tag);
                    }
                    return new ItemAudioChatOtherBindingImpl(bindingComponent, view);
                case 235 /* layout/item_birthday_banner */ :
                    if (!"layout/item_birthday_banner_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_birthday_banner is invalid. Received: " + tag);
                    }
                    return new ItemBirthdayBannerBindingImpl(bindingComponent, view);
                case 236 /* layout/item_board_artist */ :
                    if (!"layout/item_board_artist_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_board_artist is invalid. Received: " + tag);
                    }
                    return new ItemBoardArtistBindingImpl(bindingComponent, view);
                case 237 /* layout/item_board_attached_video */ :
                    if (!"layout/item_board_attached_video_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_board_attached_video is invalid. Received: "
                                + tag);
                    }
                    return new ItemBoardAttachedVideoBindingImpl(bindingComponent, view);
                case 238 /* layout/item_board_attached_video_footer */ :
                    // The footer tag extends the attached-video tag with "_footer". Only the exact
                    // full string, ending in "_0", is accepted.
                    if (!"layout/item_board_attached_video_footer_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_board_attached_video_footer is invalid. Received: "
                                + tag);
                    }
                    return new ItemBoardAttachedVideoFooterBindingImpl(bindingComponent, view);
                case 239 /* layout/item_board_attachment_filter */ :
                    if (!"layout/item_board_attachment_filter_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_board_attachment_filter is invalid. Received: "
                                + tag);
                    }
                    return new ItemBoardAttachmentFilterBindingImpl(bindingComponent, view);
                case 240 /* layout/item_board_attachment_video_tab */ :
                    if (!"layout/item_board_attachment_video_tab_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_board_attachment_video_tab is invalid. Received: "
                                + tag);
                    }
                    return new ItemBoardAttachmentVideoTabBindingImpl(bindingComponent, view);
                case 241 /* layout/item_board_detail_filter */ :
                    if (!"layout/item_board_detail_filter_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_board_detail_filter is invalid. Received: "
                                + tag);
                    }
                    return new ItemBoardDetailFilterBindingImpl(bindingComponent, view);
                // The whole tag, "layout/item_board_drawer_body_0", must match exactly. Any other
                // suffix is rejected.
                case 242 /* layout/item_board_drawer_body */ :
                    if (!"layout/item_board_drawer_body_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_board_drawer_body is invalid. Received: " + tag);
                    }
                    return new ItemBoardDrawerBodyBindingImpl(bindingComponent, view);
                case 243 /* layout/item_board_photo */ :
                    if (!"layout/item_board_photo_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_board_photo is invalid. Received: " + tag);
                    }
                    return new ItemBoardPhotoBindingImpl(bindingComponent, view);
                // The empty-post layout is handled the same way as the other post item layouts. It
                // still needs its own tag, and a missing tag throws.
                case 244 /* layout/item_board_post_empty */ :
                    if (!"layout/item_board_post_empty_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_board_post_empty is invalid. Received: " + tag);
                    }
                    return new ItemBoardPostEmptyBindingImpl(bindingComponent, view);
                case 245 /* layout/item_board_post_footer */ :
                    if (!"layout/item_board_post_footer_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_board_post_footer is invalid. Received: " + tag);
                    }
                    return new ItemBoardPostFooterBindingImpl(bindingComponent, view);
                case 246 /* layout/item_board_post_header */ :
                    if (!"layout/item_board_post_header_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_board_post_header is invalid. Received: " + tag);
                    }
                    return new ItemBoardPostHeaderBindingImpl(bindingComponent, view);
                case 247 /* layout/item_board_post_media */ :
                    if (!"layout/item_board_post_media_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_board_post_media is invalid. Received: " + tag);
                    }
                    return new ItemBoardPostMediaBindingImpl(bindingComponent, view);
                case 248 /* layout/item_board_post_normal */ :
                    if (!"layout/item_board_post_normal_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_board_post_normal is invalid. Received: " + tag);
                    }
                    return new ItemBoardPostNormalBindingImpl(bindingComponent, view);
                // The "photo_flat" and "photo_left_highlighted" post layouts (IDs 249 and 250) are
                // separate cases. Each accepts only its own "_0" tag.
                case 249 /* layout/item_board_post_photo_flat */ :
                    if (!"layout/item_board_post_photo_flat_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_board_post_photo_flat is invalid. Received: "
                                + tag);
                    }
                    return new ItemBoardPostPhotoFlatBindingImpl(bindingComponent, view);
                // ID 250 is the upper bound this method handles. A layoutId of 251 or above falls
                // through to the null return.
                case 250 /* layout/item_board_post_photo_left_highlighted */ :
                    if (!"layout/item_board_post_photo_left_highlighted_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_board_post_photo_left_highlighted is invalid. Received: "
                                + tag);
                    }
                    return new ItemBoardPostPhotoLeftHighlightedBindingImpl(bindingComponent, view);
        }
        // Reached only for IDs not listed above, because every case either returns a binding or
        // throws. Callers must handle null for unknown layout IDs.
        return null;
    }
  private static final int layoutCount = 11;

  // Creates the binding for internal layout ids 251 to 300 after checking the view's tag.
  private final ViewDataBinding createBinding5(DataBindingComponent dataBindingComponent,
      View convertedView, int visited, Object object) {
    // The switch covers ids 251 to 300, one case each, and each case either returns a new binding
    // or throws. An id outside that range matches no case and reaches the final return. Every case
    // follows the same pattern, so a new layout here needs its id, its tag string and its binding
    // class to agree.
    switch(visited) {
      // Each case pairs one id with one layout name. The name appears twice, once in the tag
      // literal and once in the exception message, so renaming a layout means changing both
      // strings along with the binding class.
      case  251: {
        // equals is called on the literal, so a null tag does not throw a NullPointerException. It
        // gives false and leads to the IllegalArgumentException below, with "null" in the message.
        // Only the exact "layout/<name>_0" string passes; any other suffix or spelling for the
        // same layout is rejected.
        if ("layout/item_board_post_photo_right_highlighted_0".equals(object)) {
          // The binding is built on the view that was already passed in, with the given component.
          // This method does not inflate anything, so the view must already be the root of this
          // layout.
          return new ItemBoardPostPhotoRightHighlightedBindingImpl(dataBindingComponent, convertedView);
        }
        // A known id with a wrong tag is an error, not a miss. Throwing here instead of returning
        // null keeps a mismatched view from being bound to the wrong binding class. The message
        // includes the received tag, so the mismatch can be seen in the failure.
        throw new IllegalArgumentException("The tag for item_board_post_photo_right_highlighted is invalid. Received: " + object);
      }
      case  252: {
        if ("layout/item_board_post_video_0".equals(object)) {
          return new ItemBoardPostVideoBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_board_post_video is invalid. Received: " + object);
      }
      case  253: {
        if ("layout/item_board_post_vlive_plus_0".equals(object)) {
          return new ItemBoardPostVlivePlusBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_board_post_vlive_plus is invalid. Received: " + object);
      }
      case  254: {
        if ("layout/item_board_star_filter_0".equals(object)) {
          return new ItemBoardStarFilterBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_board_star_filter is invalid. Received: " + object);
      }
      case  255: {
        if ("layout/item_bottom_group_body_hint_0".equals(object)) {
          return new ItemBottomGroupBodyHintBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_bottom_group_body_hint is invalid. Received: " + object);
      }
      case  256: {
        if ("layout/item_bottom_group_divider_0".equals(object)) {
          return new ItemBottomGroupDividerBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_bottom_group_divider is invalid. Received: " + object);
      }
      case  257: {
        if ("layout/item_bottom_group_title_0".equals(object)) {
          return new ItemBottomGroupTitleBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_bottom_group_title is invalid. Received: " + object);
      }
      case  258: {
        if ("layout/item_bottom_sample_body_0".equals(object)) {
          return new ItemBottomSampleBodyBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_bottom_sample_body is invalid. Received: " + object);
      }
      case  259: {
        if ("layout/item_bottom_select_board_body_0".equals(object)) {
          return new ItemBottomSelectBoardBodyBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_bottom_select_board_body is invalid. Received: " + object);
      }
      case  260: {
        if ("layout/item_bottom_sheet_board_list_item_0".equals(object)) {
          return new ItemBottomSheetBoardListItemBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_bottom_sheet_board_list_item is invalid. Received: " + object);
      }
      case  261: {
        if ("layout/item_bottom_sheet_board_title_0".equals(object)) {
          return new ItemBottomSheetBoardTitleBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_bottom_sheet_board_title is invalid. Received: " + object);
      }
      case  262: {
        if ("layout/item_bottom_sheet_delete_item_0".equals(object)) {
          return new ItemBottomSheetDeleteItemBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_bottom_sheet_delete_item is invalid. Received: " + object);
      }
      case  263: {
        if ("layout/item_calendar_day_0".equals(object)) {
          return new ItemCalendarDayBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_calendar_day is invalid. Received: " + object);
      }
      case  264: {
        if ("layout/item_caption_menu_0".equals(object)) {
          return new ItemCaptionMenuBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_caption_menu is invalid. Received: " + object);
      }
      case  265: {
        if ("layout/item_channel_about_activity_info_0".equals(object)) {
          return new ItemChannelAboutActivityInfoBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_channel_about_activity_info is invalid. Received: " + object);
      }
      case  266: {
        if ("layout/item_channel_about_member_level_0".equals(object)) {
          return new ItemChannelAboutMemberLevelBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_channel_about_member_level is invalid. Received: " + object);
      }
      case  267: {
        if ("layout/item_channel_about_my_level_0".equals(object)) {
          return new ItemChannelAboutMyLevelBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_channel_about_my_level is invalid. Received: " + object);
      }
      case  268: {
        if ("layout/item_channel_about_title_0".equals(object)) {
          return new ItemChannelAboutTitleBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_channel_about_title is invalid. Received: " + object);
      }
      case  269: {
        if ("layout/item_channel_about_top_members_0".equals(object)) {
          return new ItemChannelAboutTopMembersBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_channel_about_top_members is invalid. Received: " + object);
      }
      case  270: {
        if ("layout/item_channel_about_top_members_more_0".equals(object)) {
          return new ItemChannelAboutTopMembersMoreBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_channel_about_top_members_more is invalid. Received: " + object);
      }
      case  271: {
        if ("layout/item_channel_leave_btn_0".equals(object)) {
          return new ItemChannelLeaveBtnBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_channel_leave_btn is invalid. Received: " + object);
      }
      case  272: {
        if ("layout/item_channel_list_0".equals(object)) {
          return new ItemChannelListBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_channel_list is invalid. Received: " + object);
      }
      case  273: {
        if ("layout/item_channel_my_comment_0".equals(object)) {
          return new ItemChannelMyCommentBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_channel_my_comment is invalid. Received: " + object);
      }
      case  274: {
        if ("layout/item_channel_my_empty_0".equals(object)) {
          return new ItemChannelMyEmptyBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_channel_my_empty is invalid. Received: " + object);
      }
      case  275: {
        if ("layout/item_channel_my_info_0".equals(object)) {
          return new ItemChannelMyInfoBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_channel_my_info is invalid. Received: " + object);
      }
      case  276: {
        if ("layout/item_channel_my_tab_0".equals(object)) {
          return new ItemChannelMyTabBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_channel_my_tab is invalid. Received: " + object);
      }
      case  277: {
        if ("layout/item_channelhome_birthday_0".equals(object)) {
          return new ItemChannelhomeBirthdayBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_channelhome_birthday is invalid. Received: " + object);
      }
      case  278: {
        if ("layout/item_channelhome_bottom_space_0".equals(object)) {
          return new ItemChannelhomeBottomSpaceBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_channelhome_bottom_space is invalid. Received: " + object);
      }
      case  279: {
        if ("layout/item_channelhome_celeb_footer_0".equals(object)) {
          return new ItemChannelhomeCelebFooterBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_channelhome_celeb_footer is invalid. Received: " + object);
      }
      case  280: {
        if ("layout/item_channelhome_celeb_header_0".equals(object)) {
          return new ItemChannelhomeCelebHeaderBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_channelhome_celeb_header is invalid. Received: " + object);
      }
      case  281: {
        if ("layout/item_channelhome_celeb_more_0".equals(object)) {
          return new ItemChannelhomeCelebMoreBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_channelhome_celeb_more is invalid. Received: " + object);
      }
      case  282: {
        if ("layout/item_channelhome_celeb_post_0".equals(object)) {
          return new ItemChannelhomeCelebPostBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_channelhome_celeb_post is invalid. Received: " + object);
      }
      case  283: {
        if ("layout/item_channelhome_celeb_rehearsal_0".equals(object)) {
          return new ItemChannelhomeCelebRehearsalBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_channelhome_celeb_rehearsal is invalid. Received: " + object);
      }
      case  284: {
        if ("layout/item_channelhome_celeb_video_0".equals(object)) {
          return new ItemChannelhomeCelebVideoBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_channelhome_celeb_video is invalid. Received: " + object);
      }
      case  285: {
        if ("layout/item_channelhome_chat_0".equals(object)) {
          return new ItemChannelhomeChatBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_channelhome_chat is invalid. Received: " + object);
      }
      case  286: {
        if ("layout/item_channelhome_event_0".equals(object)) {
          return new ItemChannelhomeEventBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_channelhome_event is invalid. Received: " + object);
      }
      case  287: {
        if ("layout/item_channelhome_fan_boards_0".equals(object)) {
          return new ItemChannelhomeFanBoardsBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_channelhome_fan_boards is invalid. Received: " + object);
      }
      case  288: {
        if ("layout/item_channelhome_fan_post_title_0".equals(object)) {
          return new ItemChannelhomeFanPostTitleBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_channelhome_fan_post_title is invalid. Received: " + object);
      }
      case  289: {
        if ("layout/item_channelhome_horizontal_snap_0".equals(object)) {
          return new ItemChannelhomeHorizontalSnapBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_channelhome_horizontal_snap is invalid. Received: " + object);
      }
      // This is the highest id handled by this method. Id 301 and above fall through to the final
      // return unless a case is added for them.
      case  290: {
        if ("layout/item_channelhome_new_post_0".equals(object)) {
          return new ItemChannelhomeNewPostBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_channelhome_new_post is invalid. Received: " + object);
      }
      case  291: {
        if ("layout/item_channelhome_no_contents_0".equals(object)) {
          return new ItemChannelhomeNoContentsBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_channelhome_no_contents is invalid. Received: " + object);
      }
      case  292: {
        if ("layout/item_channelhome_no_item_0".equals(object)) {
          return new ItemChannelhomeNoItemBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_channelhome_no_item is invalid. Received: " + object);
      }
      case  293: {
        if ("layout/item_channelhome_notice_0".equals(object)) {
          return new ItemChannelhomeNoticeBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_channelhome_notice is invalid. Received: " + object);
      }
      case  294: {
        if ("layout/item_channelhome_post_0".equals(object)) {
          return new ItemChannelhomePostBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_channelhome_post is invalid. Received: " + object);
      }
      case  295: {
        if ("layout/item_channelhome_product_banner_0".equals(object)) {
          return new ItemChannelhomeProductBannerBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_channelhome_product_banner is invalid. Received: " + object);
      }
      case  296: {
        if ("layout/item_chat_attendant_count_0".equals(object)) {
          return new ItemChatAttendantCountBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_chat_attendant_count is invalid. Received: " + object);
      }
      case  297: {
        if ("layout/item_chat_attendant_member_0".equals(object)) {
          return new ItemChatAttendantMemberBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_chat_attendant_member is invalid. Received: " + object);
      }
      case  298: {
        if ("layout/item_chat_attendant_star_0".equals(object)) {
          return new ItemChatAttendantStarBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_chat_attendant_star is invalid. Received: " + object);
      }
      case  299: {
        if ("layout/item_chat_celeb_maximized_0".equals(object)) {
          return new ItemChatCelebMaximizedBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_chat_celeb_maximized is invalid. Received: " + object);
      }
      // The maximized and minimized variants use separate ids, tags and binding classes. A view
      // tagged for one of them is rejected by the other's case.
      case  300: {
        if ("layout/item_chat_celeb_minimized_0".equals(object)) {
          return new ItemChatCelebMinimizedBindingImpl(dataBindingComponent, convertedView);
        }
        throw new IllegalArgumentException("The tag for item_chat_celeb_minimized is invalid. Received: " + object);
      }
    }
    // Reached only when the id has no case in the range 251 to 300. A null here means this method
    // does not handle that id, while a known id with a bad tag never gets here because it throws
    // first. Callers can treat null as "not this range" and an exception as "right range, wrong
    // view".
    return null;
  }
  private static final int LAYOUT_ID_BASE = 12;

  // Creates the binding for internal ids 301..350 after checking the view's layout tag.
  private final ViewDataBinding createBindingForLayoutId(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case accepts only the tag string of its own layout, with the "_0" suffix. A view whose
    // tag belongs to another layout, or has a different suffix, is rejected even if its id
    // matches. Constructing a binding against the wrong view tree would otherwise fail later and
    // be harder to trace.
    switch(internalId) {
      case 301 /*item_chat_empty*/:
        // equals is called on the literal, not on tag, so a null tag does not throw
        // NullPointerException. It fails the comparison and reaches the IllegalArgumentException,
        // whose message then reads "Received: null".
        if (!"layout/item_chat_empty_0".equals(tag)) {
          // The message puts the rejected tag in the text, so a mismatch between a layout's tag
          // and its id can be spotted from the exception alone.
          throw new IllegalArgumentException("The tag for item_chat_empty is invalid. Received: " + tag);
        }
        // The same component and view that passed the tag check go to the constructor. The binding
        // is built only after validation, so no half-built binding is left for a bad tag.
        return new ItemChatEmptyBindingImpl(component, view);
      case 302 /*item_chat_maximized*/:
        if (!"layout/item_chat_maximized_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_chat_maximized is invalid. Received: " + tag);
        }
        return new ItemChatMaximizedBindingImpl(component, view);
      case 303 /*item_chat_member*/:
        if (!"layout/item_chat_member_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_chat_member is invalid. Received: " + tag);
        }
        return new ItemChatMemberBindingImpl(component, view);
      case 304 /*item_chat_minimized*/:
        if (!"layout/item_chat_minimized_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_chat_minimized is invalid. Received: " + tag);
        }
        return new ItemChatMinimizedBindingImpl(component, view);
      case 305 /*item_chat_more*/:
        if (!"layout/item_chat_more_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_chat_more is invalid. Received: " + tag);
        }
        return new ItemChatMoreBindingImpl(component, view);
      case 306 /*item_chat_room*/:
        if (!"layout/item_chat_room_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_chat_room is invalid. Received: " + tag);
        }
        return new ItemChatRoomBindingImpl(component, view);
      case 307 /*item_chat_room_member*/:
        if (!"layout/item_chat_room_member_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_chat_room_member is invalid. Received: " + tag);
        }
        return new ItemChatRoomMemberBindingImpl(component, view);
      case 308 /*item_chat_room_member_count*/:
        if (!"layout/item_chat_room_member_count_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_chat_room_member_count is invalid. Received: " + tag);
        }
        return new ItemChatRoomMemberCountBindingImpl(component, view);
      case 309 /*item_chat_room_star*/:
        if (!"layout/item_chat_room_star_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_chat_room_star is invalid. Received: " + tag);
        }
        return new ItemChatRoomStarBindingImpl(component, view);
      case 310 /*item_chat_room_star_count*/:
        if (!"layout/item_chat_room_star_count_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_chat_room_star_count is invalid. Received: " + tag);
        }
        // This is the last of the chat items. Ids follow the layout names in alphabetical order,
        // so adding a layout in the middle shifts every later id. The case numbers and the caller
        // that computes internalId must stay in step.
        return new ItemChatRoomStarCountBindingImpl(component, view);
      case 311 /*item_check_share_position_menu*/:
        if (!"layout/item_check_share_position_menu_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_check_share_position_menu is invalid. Received: " + tag);
        }
        return new ItemCheckSharePositionMenuBindingImpl(component, view);
      case 312 /*item_comment*/:
        if (!"layout/item_comment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
        }
        return new ItemCommentBindingImpl(component, view);
      case 313 /*item_comment_show_live_chat*/:
        if (!"layout/item_comment_show_live_chat_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_comment_show_live_chat is invalid. Received: " + tag);
        }
        return new ItemCommentShowLiveChatBindingImpl(component, view);
      case 314 /*item_confirm_application*/:
        if (!"layout/item_confirm_application_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_confirm_application is invalid. Received: " + tag);
        }
        return new ItemConfirmApplicationBindingImpl(component, view);
      case 315 /*item_delivery_fee_dialog*/:
        if (!"layout/item_delivery_fee_dialog_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_delivery_fee_dialog is invalid. Received: " + tag);
        }
        return new ItemDeliveryFeeDialogBindingImpl(component, view);
      case 316 /*item_dialog_just_text*/:
        if (!"layout/item_dialog_just_text_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_dialog_just_text is invalid. Received: " + tag);
        }
        return new ItemDialogJustTextBindingImpl(component, view);
      case 317 /*item_empty_space*/:
        // Two layout variants share this id, so the tag picks the class: the portrait tag yields
        // the plain binding and the landscape tag yields the Land binding. The tags are distinct
        // strings, so testing portrait first is not a priority rule; either order gives the same
        // result.
        if ("layout/item_empty_space_0".equals(tag)) {
          return new ItemEmptySpaceBindingImpl(component, view);
        }
        if (!"layout-land/item_empty_space_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_empty_space is invalid. Received: " + tag);
        }
        // This line is reached only when the tag equals the landscape string exactly. Any other
        // value, including null, has already thrown above.
        return new ItemEmptySpaceBindingLandImpl(component, view);
      case 318 /*item_event_post_applied*/:
        if (!"layout/item_event_post_applied_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_event_post_applied is invalid. Received: " + tag);
        }
        return new ItemEventPostAppliedBindingImpl(component, view);
      case 319 /*item_event_post_apply*/:
        if (!"layout/item_event_post_apply_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_event_post_apply is invalid. Received: " + tag);
        }
        return new ItemEventPostApplyBindingImpl(component, view);
      case 320 /*item_event_post_comment*/:
        if (!"layout/item_event_post_comment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_event_post_comment is invalid. Received: " + tag);
        }
        return new ItemEventPostCommentBindingImpl(component, view);
      case 321 /*item_following*/:
        if (!"layout/item_following_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_following is invalid. Received: " + tag);
        }
        return new ItemFollowingBindingImpl(component, view);
      case 322 /*item_global_store_celeb_list*/:
        if (!"layout/item_global_store_celeb_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_global_store_celeb_list is invalid. Received: " + tag);
        }
        return new ItemGlobalStoreCelebListBindingImpl(component, view);
      case 323 /*item_heartbeat_vote*/:
        if (!"layout/item_heartbeat_vote_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_heartbeat_vote is invalid. Received: " + tag);
        }
        return new ItemHeartbeatVoteBindingImpl(component, view);
      case 324 /*item_highlighted_image*/:
        if (!"layout/item_highlighted_image_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_highlighted_image is invalid. Received: " + tag);
        }
        return new ItemHighlightedImageBindingImpl(component, view);
      case 325 /*item_more*/:
        if (!"layout/item_more_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_more is invalid. Received: " + tag);
        }
        return new ItemMoreBindingImpl(component, view);
      case 326 /*item_new_channels_group*/:
        if (!"layout/item_new_channels_group_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_new_channels_group is invalid. Received: " + tag);
        }
        return new ItemNewChannelsGroupBindingImpl(component, view);
      case 327 /*item_no_channel_list*/:
        if (!"layout/item_no_channel_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_no_channel_list is invalid. Received: " + tag);
        }
        return new ItemNoChannelListBindingImpl(component, view);
      case 328 /*item_no_network_error*/:
        if (!"layout/item_no_network_error_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_no_network_error is invalid. Received: " + tag);
        }
        return new ItemNoNetworkErrorBindingImpl(component, view);
      case 329 /*item_noti_message*/:
        if (!"layout/item_noti_message_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_noti_message is invalid. Received: " + tag);
        }
        return new ItemNotiMessageBindingImpl(component, view);
      case 330 /*item_noti_setting_for_channel*/:
        if (!"layout/item_noti_setting_for_channel_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_noti_setting_for_channel is invalid. Received: " + tag);
        }
        return new ItemNotiSettingForChannelBindingImpl(component, view);
      case 331 /*item_photo_chat_me*/:
        if (!"layout/item_photo_chat_me_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_photo_chat_me is invalid. Received: " + tag);
        }
        return new ItemPhotoChatMeBindingImpl(component, view);
      case 332 /*item_photo_chat_other*/:
        if (!"layout/item_photo_chat_other_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_photo_chat_other is invalid. Received: " + tag);
        }
        return new ItemPhotoChatOtherBindingImpl(component, view);
      case 333 /*item_photo_viewer*/:
        if (!"layout/item_photo_viewer_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_photo_viewer is invalid. Received: " + tag);
        }
        return new ItemPhotoViewerBindingImpl(component, view);
      case 334 /*item_playback_more*/:
        if (!"layout/item_playback_more_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_playback_more is invalid. Received: " + tag);
        }
        return new ItemPlaybackMoreBindingImpl(component, view);
      case 335 /*item_playlist*/:
        // The landscape tag is tested first here, the reverse of item_empty_space. That is
        // harmless because the two tags can never both match. A new variant for this id needs its
        // own equals test before the throw, or its views will be rejected.
        if ("layout-land/item_playlist_0".equals(tag)) {
          return new ItemPlaylistBindingLandImpl(component, view);
        }
        if (!"layout/item_playlist_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_playlist is invalid. Received: " + tag);
        }
        // This line is reached only for the exact portrait tag. A view inflated from the landscape
        // layout never gets the portrait binding class.
        return new ItemPlaylistBindingImpl(component, view);
      case 336 /*item_playlist_header*/:
        if (!"layout/item_playlist_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_playlist_header is invalid. Received: " + tag);
        }
        return new ItemPlaylistHeaderBindingImpl(component, view);
      case 337 /*item_post_author*/:
        if (!"layout/item_post_author_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_post_author is invalid. Received: " + tag);
        }
        return new ItemPostAuthorBindingImpl(component, view);
      case 338 /*item_post_board*/:
        if (!"layout/item_post_board_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_post_board is invalid. Received: " + tag);
        }
        return new ItemPostBoardBindingImpl(component, view);
      case 339 /*item_post_content_unknown*/:
        if (!"layout/item_post_content_unknown_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_post_content_unknown is invalid. Received: " + tag);
        }
        return new ItemPostContentUnknownBindingImpl(component, view);
      case 340 /*item_post_event*/:
        if (!"layout/item_post_event_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_post_event is invalid. Received: " + tag);
        }
        return new ItemPostEventBindingImpl(component, view);
      case 341 /*item_post_move_board*/:
        if (!"layout/item_post_move_board_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_post_move_board is invalid. Received: " + tag);
        }
        return new ItemPostMoveBoardBindingImpl(component, view);
      case 342 /*item_post_move_header*/:
        if (!"layout/item_post_move_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_post_move_header is invalid. Received: " + tag);
        }
        return new ItemPostMoveHeaderBindingImpl(component, view);
      case 343 /*item_post_move_space*/:
        if (!"layout/item_post_move_space_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_post_move_space is invalid. Received: " + tag);
        }
        return new ItemPostMoveSpaceBindingImpl(component, view);
      case 344 /*item_post_move_title*/:
        if (!"layout/item_post_move_title_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_post_move_title is invalid. Received: " + tag);
        }
        return new ItemPostMoveTitleBindingImpl(component, view);
      case 345 /*item_post_ordering*/:
        if (!"layout/item_post_ordering_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_post_ordering is invalid. Received: " + tag);
        }
        return new ItemPostOrderingBindingImpl(component, view);
      case 346 /*item_post_star_pick*/:
        if (!"layout/item_post_star_pick_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_post_star_pick is invalid. Received: " + tag);
        }
        return new ItemPostStarPickBindingImpl(component, view);
      case 347 /*item_post_star_pick_item*/:
        if (!"layout/item_post_star_pick_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_post_star_pick_item is invalid. Received: " + tag);
        }
        return new ItemPostStarPickItemBindingImpl(component, view);
      case 348 /*item_post_star_pick_more_item*/:
        if (!"layout/item_post_star_pick_more_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_post_star_pick_more_item is invalid. Received: " + tag);
        }
        return new ItemPostStarPickMoreItemBindingImpl(component, view);
      case 349 /*item_post_to_star*/:
        if (!"layout/item_post_to_star_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_post_to_star is invalid. Received: " + tag);
        }
        return new ItemPostToStarBindingImpl(component, view);
      case 350 /*item_postal*/:
        if (!"layout/item_postal_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_postal is invalid. Received: " + tag);
        }
        // item_postal is the highest id handled, 350, so this method covers exactly fifty layouts.
        // An id of 351 falls through to the default and returns null.
        return new ItemPostalBindingImpl(component, view);
      // Ids below 301 or above 350 are not handled here and give null rather than an exception. A
      // caller must treat null as "not in this range", not as a failed bind.
      default:
        return null;
    }
  }
/**
 * Maps a layout index and a view tag to the generated binding class for that layout. This part
 * covers one block of fifty consecutive indices, from item_postal_default to
 * item_welcomekit_korea_base_address.
 */
  /**
   * Holds 13. None of the lookups in this method read it.
   */
  private static final int LAYOUT_COUNT2 = 13;

  // Creates the binding for layouts 351 to 400 once the view's tag matches the layout.
  private final ViewDataBinding createLayoutBinding4(DataBindingComponent component, View view,
      int index, Object tag) {
    // Each case accepts exactly one layout index from 351 to 400 and pairs it with one tag string.
    // The index picks the binding class, and the tag on the view must then name that same layout.
    // If a layout is added, renamed or renumbered, its case label, tag literal, binding class and
    // error text must all change together, or the view will be rejected at inflation time.
    switch (index) {
    // First index of this block. The cases run in steps of one up to 400 with no gaps. Each case
    // body is a brace block that ends in a return or a throw, so no case can fall through into the
    // next.
    case 351: {
      // The string literal is the receiver of equals, so a null tag only fails the comparison and
      // never throws a NullPointerException. The message in the throw below then reads "Received:
      // null". The match is exact and case-sensitive, with no trimming or prefix matching.
      if ("layout/item_postal_default_0".equals(tag)) {
        // The component and view are passed on unchanged. Each constructor here gets the same two
        // arguments, whatever the layout is.
        return new ItemPostalDefaultBindingImpl(component, view);
      }
      // Reaching this line means the index chose item_postal_default but the view's tag names
      // something else, or no tag was set. Every case has the same rule: a mismatch throws
      // IllegalArgumentException and never falls through to a neighbouring case. So a wrong index
      // fails loudly instead of building the wrong binding class over an unrelated view tree.
      throw new IllegalArgumentException("The tag for item_postal_default is invalid. Received: " + tag);
    }
    case 352: {
      if ("layout/item_postal_empty_0".equals(tag)) {
        return new ItemPostalEmptyBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_postal_empty is invalid. Received: " + tag);
    }
    case 353: {
      if ("layout/item_profile_change_0".equals(tag)) {
        return new ItemProfileChangeBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_profile_change is invalid. Received: " + tag);
    }
    case 354: {
      if ("layout/item_profile_change_dialog_0".equals(tag)) {
        return new ItemProfileChangeDialogBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_profile_change_dialog is invalid. Received: " + tag);
    }
    case 355: {
      if ("layout/item_profile_info_0".equals(tag)) {
        return new ItemProfileInfoBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_profile_info is invalid. Received: " + tag);
    }
    case 356: {
      if ("layout/item_profile_photo_0".equals(tag)) {
        return new ItemProfilePhotoBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_profile_photo is invalid. Received: " + tag);
    }
    case 357: {
      if ("layout/item_program_info_versioninfo_0".equals(tag)) {
        return new ItemProgramInfoVersioninfoBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_program_info_versioninfo is invalid. Received: " + tag);
    }
    case 358: {
      if ("layout/item_record_panel_0".equals(tag)) {
        return new ItemRecordPanelBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_record_panel is invalid. Received: " + tag);
    }
    case 359: {
      if ("layout/item_reminder_0".equals(tag)) {
        return new ItemReminderBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_reminder is invalid. Received: " + tag);
    }
    case 360: {
      if ("layout/item_reply_0".equals(tag)) {
        return new ItemReplyBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_reply is invalid. Received: " + tag);
    }
    case 361: {
      if ("layout/item_schedule_0".equals(tag)) {
        return new ItemScheduleBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_schedule is invalid. Received: " + tag);
    }
    case 362: {
      if ("layout/item_schedule_detail_birthday_0".equals(tag)) {
        return new ItemScheduleDetailBirthdayBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_schedule_detail_birthday is invalid. Received: " + tag);
    }
    case 363: {
      if ("layout/item_schedule_detail_desc_0".equals(tag)) {
        return new ItemScheduleDetailDescBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_schedule_detail_desc is invalid. Received: " + tag);
    }
    case 364: {
      if ("layout/item_schedule_detail_footer_0".equals(tag)) {
        return new ItemScheduleDetailFooterBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_schedule_detail_footer is invalid. Received: " + tag);
    }
    case 365: {
      if ("layout/item_schedule_detail_header_0".equals(tag)) {
        return new ItemScheduleDetailHeaderBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_schedule_detail_header is invalid. Received: " + tag);
    }
    case 366: {
      if ("layout/item_schedule_detail_photo_0".equals(tag)) {
        return new ItemScheduleDetailPhotoBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_schedule_detail_photo is invalid. Received: " + tag);
    }
    case 367: {
      if ("layout/item_schedule_detail_upcoming_0".equals(tag)) {
        return new ItemScheduleDetailUpcomingBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_schedule_detail_upcoming is invalid. Received: " + tag);
    }
    case 368: {
      if ("layout/item_schedule_empty_0".equals(tag)) {
        return new ItemScheduleEmptyBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_schedule_empty is invalid. Received: " + tag);
    }
    case 369: {
      if ("layout/item_search_video_filter_0".equals(tag)) {
        return new ItemSearchVideoFilterBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_search_video_filter is invalid. Received: " + tag);
    }
    case 370: {
      if ("layout/item_special_end_footer_button_0".equals(tag)) {
        return new ItemSpecialEndFooterButtonBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_special_end_footer_button is invalid. Received: " + tag);
    }
    case 371: {
      if ("layout/item_special_end_footer_common_0".equals(tag)) {
        return new ItemSpecialEndFooterCommonBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_special_end_footer_common is invalid. Received: " + tag);
    }
    case 372: {
      if ("layout/item_special_end_footer_empty_0".equals(tag)) {
        return new ItemSpecialEndFooterEmptyBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_special_end_footer_empty is invalid. Received: " + tag);
    }
    case 373: {
      if ("layout/item_special_end_footer_hint_0".equals(tag)) {
        return new ItemSpecialEndFooterHintBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_special_end_footer_hint is invalid. Received: " + tag);
    }
    case 374: {
      if ("layout/item_special_end_header_0".equals(tag)) {
        return new ItemSpecialEndHeaderBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_special_end_header is invalid. Received: " + tag);
    }
    case 375: {
      if ("layout/item_special_end_photo_0".equals(tag)) {
        return new ItemSpecialEndPhotoBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_special_end_photo is invalid. Received: " + tag);
    }
    case 376: {
      if ("layout/item_special_end_text_0".equals(tag)) {
        return new ItemSpecialEndTextBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_special_end_text is invalid. Received: " + tag);
    }
    case 377: {
      if ("layout/item_special_end_video_0".equals(tag)) {
        return new ItemSpecialEndVideoBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_special_end_video is invalid. Received: " + tag);
    }
    case 378: {
      if ("layout/item_special_msg_0".equals(tag)) {
        return new ItemSpecialMsgBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_special_msg is invalid. Received: " + tag);
    }
    case 379: {
      if ("layout/item_star_filter_artist_0".equals(tag)) {
        return new ItemStarFilterArtistBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_star_filter_artist is invalid. Received: " + tag);
    }
    case 380: {
      if ("layout/item_star_pick_0".equals(tag)) {
        return new ItemStarPickBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_star_pick is invalid. Received: " + tag);
    }
    case 381: {
      // Similar names such as bold_sub_title and bold_title are told apart only by the full tag
      // string. Swapping their case labels would make every such view throw when it is bound.
      if ("layout/item_table_bold_sub_title_0".equals(tag)) {
        return new ItemTableBoldSubTitleBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_table_bold_sub_title is invalid. Received: " + tag);
    }
    case 382: {
      if ("layout/item_table_bold_title_0".equals(tag)) {
        return new ItemTableBoldTitleBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_table_bold_title is invalid. Received: " + tag);
    }
    case 383: {
      if ("layout/item_table_check_with_icon_0".equals(tag)) {
        return new ItemTableCheckWithIconBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_table_check_with_icon is invalid. Received: " + tag);
    }
    case 384: {
      if ("layout/item_table_dot_0".equals(tag)) {
        return new ItemTableDotBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_table_dot is invalid. Received: " + tag);
    }
    case 385: {
      if ("layout/item_table_radio_0".equals(tag)) {
        return new ItemTableRadioBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_table_radio is invalid. Received: " + tag);
    }
    case 386: {
      if ("layout/item_table_radio_title_0".equals(tag)) {
        return new ItemTableRadioTitleBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_table_radio_title is invalid. Received: " + tag);
    }
    case 387: {
      if ("layout/item_tagend_video_0".equals(tag)) {
        return new ItemTagendVideoBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_tagend_video is invalid. Received: " + tag);
    }
    case 388: {
      if ("layout/item_timezone_0".equals(tag)) {
        return new ItemTimezoneBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_timezone is invalid. Received: " + tag);
    }
    case 389: {
      if ("layout/item_uke_search_video_filter_0".equals(tag)) {
        return new ItemUkeSearchVideoFilterBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_uke_search_video_filter is invalid. Received: " + tag);
    }
    case 390: {
      if ("layout/item_user_text_chat_me_0".equals(tag)) {
        return new ItemUserTextChatMeBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_user_text_chat_me is invalid. Received: " + tag);
    }
    case 391: {
      if ("layout/item_user_text_chat_other_0".equals(tag)) {
        return new ItemUserTextChatOtherBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_user_text_chat_other is invalid. Received: " + tag);
    }
    case 392: {
      if ("layout/item_vertical_space_0".equals(tag)) {
        return new ItemVerticalSpaceBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_vertical_space is invalid. Received: " + tag);
    }
    case 393: {
      if ("layout/item_videolist_header_0".equals(tag)) {
        return new ItemVideolistHeaderBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_videolist_header is invalid. Received: " + tag);
    }
    case 394: {
      if ("layout/item_welcomekit_address_agreement_0".equals(tag)) {
        return new ItemWelcomekitAddressAgreementBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_welcomekit_address_agreement is invalid. Received: " + tag);
    }
    case 395: {
      if ("layout/item_welcomekit_address_country_0".equals(tag)) {
        return new ItemWelcomekitAddressCountryBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_welcomekit_address_country is invalid. Received: " + tag);
    }
    case 396: {
      // The postal layout and the postal_search layout have tags that start with the same text.
      // The exact equals check keeps item_welcomekit_address_postal_search from matching case 396,
      // so each of the two can only bind through its own index.
      if ("layout/item_welcomekit_address_postal_0".equals(tag)) {
        return new ItemWelcomekitAddressPostalBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_welcomekit_address_postal is invalid. Received: " + tag);
    }
    case 397: {
      if ("layout/item_welcomekit_address_postal_search_0".equals(tag)) {
        return new ItemWelcomekitAddressPostalSearchBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_welcomekit_address_postal_search is invalid. Received: " + tag);
    }
    case 398: {
      if ("layout/item_welcomekit_address_title_0".equals(tag)) {
        return new ItemWelcomekitAddressTitleBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_welcomekit_address_title is invalid. Received: " + tag);
    }
    // Only the "_0" form of this tag is accepted. A view whose tag ends in any other suffix fails
    // here and throws, the same as a wrong layout name would.
    case 399: {
      if ("layout/item_welcomekit_input_0".equals(tag)) {
        return new ItemWelcomekitInputBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_welcomekit_input is invalid. Received: " + tag);
    }
    // Last index of this block. Any index above it goes to the null return at the end of the
    // method.
    case 400: {
      if ("layout/item_welcomekit_korea_base_address_0".equals(tag)) {
        return new ItemWelcomekitKoreaBaseAddressBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_welcomekit_korea_base_address is invalid. Received: " + tag);
    }
    }
    // Any index outside 351 to 400 matches no case and gets null, not an exception. The tag is not
    // looked at in that path. A caller must check for null and must not treat it as a tag
    // mismatch, since only an in-range index with a wrong tag throws.
    return null;
  }
/**
 * Maps a numeric layout id and the tag found on an inflated root view to the matching binding
 * class. Each id pairs with exactly one tag string and one binding class, and all three must
 * change together if a layout is renamed or renumbered.
 */
    private static final int LAYOUT_ENTRY_ID = 14;

    // Creates the binding for layout ids 401 to 450 after checking the view's layout tag.
    private final ViewDataBinding createBinding6(DataBindingComponent bindingComponent, View view, int internalId, Object tag) {
        // Only ids 401 through 450 have cases here, one per layout. An id in this range always
        // either returns a new binding or throws. It never returns null, so a null result means
        // the id was outside this block.
        switch (internalId) {
            case 401: {
                // equals is called on the literal, not on tag, so a null tag does not raise a
                // NullPointerException. A null tag fails the match and reaches the
                // IllegalArgumentException below, whose message then ends in "null". The same
                // holds for every case in this method.
                if ("layout/item_welcomekit_notice_0".equals(tag)) {
                    return new ItemWelcomekitNoticeBindingImpl(bindingComponent, view);
                }
                // Throwing here rather than returning null makes a mismatch between the id and the
                // view's tag fail loudly at binding time. Without it the error would surface later
                // as a missing or wrong view. The received tag is included in the message to show
                // which layout the view actually came from.
                throw new IllegalArgumentException("The tag for item_welcomekit_notice is invalid. Received: " + tag);
            }
            // Cases 402 to 408 cover the item_writing layouts. They follow the same rule: an exact
            // tag match returns the binding, anything else throws with the layout name in the
            // message.
            case 402: {
                if ("layout/item_writing_board_to_star_0".equals(tag)) {
                    return new ItemWritingBoardToStarBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_writing_board_to_star is invalid. Received: " + tag);
            }
            case 403: {
                if ("layout/item_writing_post_board_0".equals(tag)) {
                    return new ItemWritingPostBoardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_writing_post_board is invalid. Received: " + tag);
            }
            case 404: {
                if ("layout/item_writing_post_image_0".equals(tag)) {
                    return new ItemWritingPostImageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_writing_post_image is invalid. Received: " + tag);
            }
            case 405: {
                if ("layout/item_writing_post_text_0".equals(tag)) {
                    return new ItemWritingPostTextBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_writing_post_text is invalid. Received: " + tag);
            }
            case 406: {
                if ("layout/item_writing_post_title_0".equals(tag)) {
                    return new ItemWritingPostTitleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_writing_post_title is invalid. Received: " + tag);
            }
            case 407: {
                if ("layout/item_writing_post_unsupported_0".equals(tag)) {
                    return new ItemWritingPostUnsupportedBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_writing_post_unsupported is invalid. Received: " + tag);
            }
            case 408: {
                if ("layout/item_writing_post_video_0".equals(tag)) {
                    return new ItemWritingPostVideoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_writing_post_video is invalid. Received: " + tag);
            }
            // Cases 409 to 411 follow the same exact-match rule for the just_ layouts. The tag
            // must name that same layout with the "_0" suffix.
            case 409: {
                if ("layout/just_channel_follow_0".equals(tag)) {
                    return new JustChannelFollowBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for just_channel_follow is invalid. Received: " + tag);
            }
            case 410: {
                if ("layout/just_space_0".equals(tag)) {
                    return new JustSpaceBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for just_space is invalid. Received: " + tag);
            }
            case 411: {
                if ("layout/just_text_count_0".equals(tag)) {
                    return new JustTextCountBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for just_text_count is invalid. Received: " + tag);
            }
            case 412: {
                if ("layout/latency_body_item_0".equals(tag)) {
                    return new LatencyBodyItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for latency_body_item is invalid. Received: " + tag);
            }
            // Cases 413 to 416 cover the layer_ layouts. Each tag is checked exactly, so layouts
            // with similar names, such as the two channel_about layers, cannot be confused.
            case 413: {
                if ("layout/layer_channel_about_member_level_0".equals(tag)) {
                    return new LayerChannelAboutMemberLevelBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layer_channel_about_member_level is invalid. Received: " + tag);
            }
            case 414: {
                if ("layout/layer_channel_about_top_activity_0".equals(tag)) {
                    return new LayerChannelAboutTopActivityBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layer_channel_about_top_activity is invalid. Received: " + tag);
            }
            case 415: {
                if ("layout/layer_myaccount_country_info_0".equals(tag)) {
                    return new LayerMyaccountCountryInfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layer_myaccount_country_info is invalid. Received: " + tag);
            }
            case 416: {
                if ("layout/layer_v_heartbeat_info_0".equals(tag)) {
                    return new LayerVHeartbeatInfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layer_v_heartbeat_info is invalid. Received: " + tag);
            }
            case 417: {
                if ("layout/layout_birthday_channel_dialog_0".equals(tag)) {
                    // This class, like those in cases 419, 428 and 429, is constructed from a View
                    // array, not a single View. The one root view is wrapped as the array's only
                    // element. Changing it to pass the bare view would not match the constructor
                    // form used here.
                    return new LayoutBirthdayChannelDialogBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for layout_birthday_channel_dialog is invalid. Received: " + tag);
            }
            case 418: {
                if ("layout/layout_birthday_channel_item_0".equals(tag)) {
                    return new LayoutBirthdayChannelItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_birthday_channel_item is invalid. Received: " + tag);
            }
            case 419: {
                if ("layout/layout_bottom_menu_0".equals(tag)) {
                    // Same array form as case 417: the single root view becomes a one-element
                    // array for this binding's constructor.
                    return new LayoutBottomMenuBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for layout_bottom_menu is invalid. Received: " + tag);
            }
            case 420: {
                if ("layout/layout_comment_post_info_0".equals(tag)) {
                    return new LayoutCommentPostInfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_comment_post_info is invalid. Received: " + tag);
            }
            case 421: {
                if ("layout/layout_confirm_application_0".equals(tag)) {
                    return new LayoutConfirmApplicationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_confirm_application is invalid. Received: " + tag);
            }
            case 422: {
                if ("layout/layout_delivery_fee_dialog_0".equals(tag)) {
                    return new LayoutDeliveryFeeDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_delivery_fee_dialog is invalid. Received: " + tag);
            }
            case 423: {
                if ("layout/layout_delivery_input_0".equals(tag)) {
                    return new LayoutDeliveryInputBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_delivery_input is invalid. Received: " + tag);
            }
            case 424: {
                if ("layout/layout_desc_0".equals(tag)) {
                    return new LayoutDescBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_desc is invalid. Received: " + tag);
            }
            case 425: {
                if ("layout/layout_dotted_text_delete_account_0".equals(tag)) {
                    return new LayoutDottedTextDeleteAccountBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_dotted_text_delete_account is invalid. Received: " + tag);
            }
            case 426: {
                if ("layout/layout_feed_birthday_0".equals(tag)) {
                    return new LayoutFeedBirthdayBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_feed_birthday is invalid. Received: " + tag);
            }
            case 427: {
                if ("layout/layout_global_store_banner_0".equals(tag)) {
                    return new LayoutGlobalStoreBannerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_global_store_banner is invalid. Received: " + tag);
            }
            case 428: {
                if ("layout/layout_multi_image_0".equals(tag)) {
                    // Array form again, shared with case 429. Both multi-image layouts take their
                    // root as a one-element View array.
                    return new LayoutMultiImageBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for layout_multi_image is invalid. Received: " + tag);
            }
            case 429: {
                if ("layout/layout_multi_image_2_0".equals(tag)) {
                    // The tag is "layout_multi_image_2_0", not "layout_multi_image_0". The "_2"
                    // belongs to the layout name, so this case and case 428 never accept each
                    // other's tags.
                    return new LayoutMultiImage2BindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for layout_multi_image_2 is invalid. Received: " + tag);
            }
            case 430: {
                if ("layout/layout_playback_info_comment_0".equals(tag)) {
                    return new LayoutPlaybackInfoCommentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_playback_info_comment is invalid. Received: " + tag);
            }
            case 431: {
                if ("layout/layout_playlist_group_0".equals(tag)) {
                    return new LayoutPlaylistGroupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_playlist_group is invalid. Received: " + tag);
            }
            case 432: {
                if ("layout/layout_reminder_picker_0".equals(tag)) {
                    return new LayoutReminderPickerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_reminder_picker is invalid. Received: " + tag);
            }
            case 433: {
                if ("layout/layout_store_channel_icon_0".equals(tag)) {
                    return new LayoutStoreChannelIconBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_store_channel_icon is invalid. Received: " + tag);
            }
            case 434: {
                if ("layout/layout_text_edit_toolbar_0".equals(tag)) {
                    return new LayoutTextEditToolbarBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_text_edit_toolbar is invalid. Received: " + tag);
            }
            // From here to case 450 every case builds its binding from the single view. Only cases
            // 417, 419, 428 and 429 use the array form.
            case 435: {
                if ("layout/moment_fragment_0".equals(tag)) {
                    return new MomentFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for moment_fragment is invalid. Received: " + tag);
            }
            case 436: {
                if ("layout/moreitem_button_0".equals(tag)) {
                    return new MoreitemButtonBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for moreitem_button is invalid. Received: " + tag);
            }
            case 437: {
                if ("layout/moreitem_menu_0".equals(tag)) {
                    return new MoreitemMenuBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for moreitem_menu is invalid. Received: " + tag);
            }
            case 438: {
                if ("layout/moreitem_menu_cell_0".equals(tag)) {
                    return new MoreitemMenuCellBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for moreitem_menu_cell is invalid. Received: " + tag);
            }
            case 439: {
                if ("layout/moreitem_userinfo_0".equals(tag)) {
                    return new MoreitemUserinfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for moreitem_userinfo is invalid. Received: " + tag);
            }
            case 440: {
                if ("layout/my_moments_page_list_0".equals(tag)) {
                    return new MyMomentsPageListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for my_moments_page_list is invalid. Received: " + tag);
            }
            // Cases 441 to 444 are the mycoin layouts. Each one is matched by its own full tag
            // string, never by the shared prefix.
            case 441: {
                if ("layout/mycoin_giftcoin_item_0".equals(tag)) {
                    return new MycoinGiftcoinItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for mycoin_giftcoin_item is invalid. Received: " + tag);
            }
            case 442: {
                if ("layout/mycoin_purchase_item_0".equals(tag)) {
                    return new MycoinPurchaseItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for mycoin_purchase_item is invalid. Received: " + tag);
            }
            case 443: {
                if ("layout/mycoin_tab_0".equals(tag)) {
                    return new MycoinTabBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for mycoin_tab is invalid. Received: " + tag);
            }
            case 444: {
                if ("layout/mycoin_usage_item_0".equals(tag)) {
                    return new MycoinUsageItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for mycoin_usage_item is invalid. Received: " + tag);
            }
            case 445: {
                if ("layout/notice_text_view_0".equals(tag)) {
                    return new NoticeTextViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for notice_text_view is invalid. Received: " + tag);
            }
            case 446: {
                if ("layout/page_list_fragment_0".equals(tag)) {
                    return new PageListFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for page_list_fragment is invalid. Received: " + tag);
            }
            case 447: {
                if ("layout/page_only_list_0".equals(tag)) {
                    return new PageOnlyListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for page_only_list is invalid. Received: " + tag);
            }
            case 448: {
                if ("layout/purchases_chplus_bottom_option_item_0".equals(tag)) {
                    return new PurchasesChplusBottomOptionItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for purchases_chplus_bottom_option_item is invalid. Received: " + tag);
            }
            case 449: {
                if ("layout/purchases_vliveplus_all_download_menu_0".equals(tag)) {
                    return new PurchasesVliveplusAllDownloadMenuBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for purchases_vliveplus_all_download_menu is invalid. Received: " + tag);
            }
            // The last id in this method's range. An id just above it, such as 451, is not handled
            // here and gets null from the final return.
            case 450: {
                if ("layout/required_information_item_0".equals(tag)) {
                    return new RequiredInformationItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for required_information_item is invalid. Received: " + tag);
            }
        }
        // Any internalId outside 401 to 450 falls out of the switch and yields null rather than an
        // exception. Callers must treat null as "not handled here", for example by trying another
        // id range, and must not dereference the result unchecked.
        return null;
    }
/**
 * Maps layout ids to generated binding classes. Each layout id must reach exactly one case, and
 * the tag it checks must match the tag written into that layout's root view. Otherwise inflation
 * of that layout fails with the exception below rather than returning a binding of the wrong type.
 */
  /**
   * Left exactly as it stands. Nothing in this method reads it, so changing it has no effect on
   * which layout ids this method handles.
   */
  private static final int BINDING_GROUP = 15;

  // Creates the binding for layout ids 451 to 500 after checking the view's tag.
  private final ViewDataBinding createBinding7(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Only ids 451 through 500 are handled here. Any other id falls out of the switch and gets
    // null, so an id outside this range must be routed to a different method before this one is
    // called.
    switch (internalId) {
          // Every case follows the same shape: a matching tag builds the binding, and anything
          // else throws. A case never falls through to a neighbour, because both branches leave
          // the method. Keep that property when adding cases, or one layout could silently build
          // another layout's binding.
          case  451: {
            // The literal goes first so that a null tag compares as false instead of throwing
            // NullPointerException. A view whose root has no tag therefore takes the
            // IllegalArgumentException path, with "null" in the message.
            if ("layout/stub_celeb_moment_0".equals(tag)) {
              return new StubCelebMomentBindingImpl(component, view);
            }
            // The received tag is included so a mismatch can be traced. For example, a root tagged
            // "layout/stub_channellist_0" that arrives with id 451 would report that tag here.
            // This points to a layout id and view that do not belong together.
            throw new IllegalArgumentException("The tag for stub_celeb_moment is invalid. Received: " + tag);
          }
          // The ids follow the alphabetical order of the layout names, from stub_celeb_moment at
          // 451 to view_celeb_store_item_light_stick at 500. A new layout placed inside this
          // stretch would shift every later id by one. The case labels and tag strings must then
          // move together.
          case  452: {
            if ("layout/stub_channellist_0".equals(tag)) {
              return new StubChannellistBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for stub_channellist is invalid. Received: " + tag);
          }
          case  453: {
            if ("layout/stub_daily_chart_0".equals(tag)) {
              return new StubDailyChartBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for stub_daily_chart is invalid. Received: " + tag);
          }
          case  454: {
            if ("layout/stub_home_banner_0".equals(tag)) {
              return new StubHomeBannerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for stub_home_banner is invalid. Received: " + tag);
          }
          case  455: {
            if ("layout/stub_hotlive_0".equals(tag)) {
              return new StubHotliveBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for stub_hotlive is invalid. Received: " + tag);
          }
          case  456: {
            if ("layout/stub_playlist_0".equals(tag)) {
              return new StubPlaylistBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for stub_playlist is invalid. Received: " + tag);
          }
          case  457: {
            if ("layout/stub_search_channellist_0".equals(tag)) {
              return new StubSearchChannellistBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for stub_search_channellist is invalid. Received: " + tag);
          }
          case  458: {
            if ("layout/stub_stickers_0".equals(tag)) {
              return new StubStickersBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for stub_stickers is invalid. Received: " + tag);
          }
          case  459: {
            if ("layout/stub_store_banner_0".equals(tag)) {
              return new StubStoreBannerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for stub_store_banner is invalid. Received: " + tag);
          }
          case  460: {
            if ("layout/stub_store_list_0".equals(tag)) {
              return new StubStoreListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for stub_store_list is invalid. Received: " + tag);
          }
          case  461: {
            if ("layout/stub_store_tab_0".equals(tag)) {
              return new StubStoreTabBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for stub_store_tab is invalid. Received: " + tag);
          }
          case  462: {
            if ("layout/stub_whats_new_0".equals(tag)) {
              return new StubWhatsNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for stub_whats_new is invalid. Received: " + tag);
          }
          // The table_* layouts (463 to 468) use the same tag check as the stubs. Each returns its
          // own item binding class, so swapping two of these strings would hand one row type's
          // binding to another row's view.
          case  463: {
            if ("layout/table_arrow_item_0".equals(tag)) {
              return new TableArrowItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for table_arrow_item is invalid. Received: " + tag);
          }
          case  464: {
            if ("layout/table_button_item_0".equals(tag)) {
              return new TableButtonItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for table_button_item is invalid. Received: " + tag);
          }
          case  465: {
            if ("layout/table_check_item_0".equals(tag)) {
              return new TableCheckItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for table_check_item is invalid. Received: " + tag);
          }
          case  466: {
            if ("layout/table_empty_item_0".equals(tag)) {
              return new TableEmptyItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for table_empty_item is invalid. Received: " + tag);
          }
          case  467: {
            if ("layout/table_header_item_0".equals(tag)) {
              return new TableHeaderItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for table_header_item is invalid. Received: " + tag);
          }
          case  468: {
            if ("layout/table_toggle_item_0".equals(tag)) {
              return new TableToggleItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for table_toggle_item is invalid. Received: " + tag);
          }
          case  469: {
            if ("layout/tagend_taglist_0".equals(tag)) {
              return new TagendTaglistBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for tagend_taglist is invalid. Received: " + tag);
          }
          case  470: {
            if ("layout/tagend_videocount_0".equals(tag)) {
              return new TagendVideocountBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for tagend_videocount is invalid. Received: " + tag);
          }
          case  471: {
            if ("layout/template_dialog_listview_0".equals(tag)) {
              return new TemplateDialogListviewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for template_dialog_listview is invalid. Received: " + tag);
          }
          // This is the only case in this range that passes the view wrapped in a one-element
          // array rather than the bare view. The binding class for this layout takes an array of
          // root views. If it is changed to the single-view constructor, this case must change
          // with it, and the other cases must not be copied from this one.
          case  472: {
            if ("layout/thumbnail_seek_layout_0".equals(tag)) {
              // Holds exactly one root: the view that carried the matching tag.
              return new ThumbnailSeekLayoutBindingImpl(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for thumbnail_seek_layout is invalid. Received: " + tag);
          }
          // The vfan_* layouts (473 to 479) switch to the single-view constructor again. Only 472
          // in this range takes an array.
          case  473: {
            if ("layout/vfan_activity_media_viewer_0".equals(tag)) {
              return new VfanActivityMediaViewerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for vfan_activity_media_viewer is invalid. Received: " + tag);
          }
          case  474: {
            if ("layout/vfan_activity_vfan_chat_0".equals(tag)) {
              return new VfanActivityVfanChatBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for vfan_activity_vfan_chat is invalid. Received: " + tag);
          }
          case  475: {
            if ("layout/vfan_view_board_expired_video_0".equals(tag)) {
              return new VfanViewBoardExpiredVideoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for vfan_view_board_expired_video is invalid. Received: " + tag);
          }
          case  476: {
            if ("layout/vfan_view_message_write_0".equals(tag)) {
              return new VfanViewMessageWriteBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for vfan_view_message_write is invalid. Received: " + tag);
          }
          case  477: {
            if ("layout/vfan_view_photo_viewer_0".equals(tag)) {
              return new VfanViewPhotoViewerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for vfan_view_photo_viewer is invalid. Received: " + tag);
          }
          case  478: {
            if ("layout/vfan_view_video_resolution_0".equals(tag)) {
              return new VfanViewVideoResolutionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for vfan_view_video_resolution is invalid. Received: " + tag);
          }
          case  479: {
            if ("layout/vfan_view_video_viewer_0".equals(tag)) {
              return new VfanViewVideoViewerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for vfan_view_video_viewer is invalid. Received: " + tag);
          }
          // From here to 500 all layouts are view_* entries, still in name order. For example,
          // view_buy_coin sits at 493 before view_buycoin_status at 494, because "_" sorts before
          // "c" in that position. New view_* layouts must keep that ordering for the numbers to
          // stay consistent.
          case  480: {
            if ("layout/view_account_translation_select_item_0".equals(tag)) {
              return new ViewAccountTranslationSelectItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_account_translation_select_item is invalid. Received: " + tag);
          }
          case  481: {
            if ("layout/view_ad_chat_overlay_0".equals(tag)) {
              return new ViewAdChatOverlayBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_ad_chat_overlay is invalid. Received: " + tag);
          }
          case  482: {
            if ("layout/view_agree_all_0".equals(tag)) {
              return new ViewAgreeAllBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_agree_all is invalid. Received: " + tag);
          }
          case  483: {
            if ("layout/view_agreement_item_0".equals(tag)) {
              return new ViewAgreementItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_agreement_item is invalid. Received: " + tag);
          }
          case  484: {
            if ("layout/view_attention_0".equals(tag)) {
              return new ViewAttentionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_attention is invalid. Received: " + tag);
          }
          case  485: {
            if ("layout/view_audio_filter_0".equals(tag)) {
              return new ViewAudioFilterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_audio_filter is invalid. Received: " + tag);
          }
          case  486: {
            if ("layout/view_audio_play_0".equals(tag)) {
              return new ViewAudioPlayBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_audio_play is invalid. Received: " + tag);
          }
          case  487: {
            if ("layout/view_audio_record_0".equals(tag)) {
              return new ViewAudioRecordBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_audio_record is invalid. Received: " + tag);
          }
          case  488: {
            if ("layout/view_autoplay_video_0".equals(tag)) {
              return new ViewAutoplayVideoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_autoplay_video is invalid. Received: " + tag);
          }
          case  489: {
            if ("layout/view_board_coachmark_0".equals(tag)) {
              return new ViewBoardCoachmarkBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_board_coachmark is invalid. Received: " + tag);
          }
          case  490: {
            if ("layout/view_bold_description_item_0".equals(tag)) {
              return new ViewBoldDescriptionItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_bold_description_item is invalid. Received: " + tag);
          }
          case  491: {
            if ("layout/view_bookmark_item_post_0".equals(tag)) {
              return new ViewBookmarkItemPostBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_bookmark_item_post is invalid. Received: " + tag);
          }
          case  492: {
            if ("layout/view_bookmark_item_video_0".equals(tag)) {
              return new ViewBookmarkItemVideoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_bookmark_item_video is invalid. Received: " + tag);
          }
          case  493: {
            if ("layout/view_buy_coin_0".equals(tag)) {
              return new ViewBuyCoinBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_buy_coin is invalid. Received: " + tag);
          }
          case  494: {
            if ("layout/view_buycoin_status_0".equals(tag)) {
              return new ViewBuycoinStatusBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_buycoin_status is invalid. Received: " + tag);
          }
          case  495: {
            if ("layout/view_celeb_moment_item_0".equals(tag)) {
              return new ViewCelebMomentItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_celeb_moment_item is invalid. Received: " + tag);
          }
          case  496: {
            if ("layout/view_celeb_moment_item_more_0".equals(tag)) {
              return new ViewCelebMomentItemMoreBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_celeb_moment_item_more is invalid. Received: " + tag);
          }
          case  497: {
            if ("layout/view_celeb_store_banner_0".equals(tag)) {
              return new ViewCelebStoreBannerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_celeb_store_banner is invalid. Received: " + tag);
          }
          case  498: {
            if ("layout/view_celeb_store_item_empty_0".equals(tag)) {
              return new ViewCelebStoreItemEmptyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_celeb_store_item_empty is invalid. Received: " + tag);
          }
          case  499: {
            if ("layout/view_celeb_store_item_fanship_0".equals(tag)) {
              return new ViewCelebStoreItemFanshipBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_celeb_store_item_fanship is invalid. Received: " + tag);
          }
          // This is the last id in this method. Id 501 and above are not matched here and would
          // return null from this method.
          case  500: {
            if ("layout/view_celeb_store_item_light_stick_0".equals(tag)) {
              return new ViewCelebStoreItemLightStickBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_celeb_store_item_light_stick is invalid. Received: " + tag);
          }
    }
    // Reached only when the id is outside 451 to 500. A matching id with a wrong tag never gets
    // here, because it throws inside its case. So null means "not this range", never "bad tag".
    return null;
  }
/**
 * Maps layout resources to the small internal ids used by this binder mapper. Each constant's
 * value equals the number in its name. The lookup filled below uses those same numbers as its
 * values, so the constants and the table must be kept in step.
 */
  /**
   * The constant value is the internal id that the lookup stores for one layout. LAYOUT_ID_131
   * matches the entry given 131 in fillLayoutIdMap. Renumbering that entry without this constant
   * would make them disagree.
   */
  private static final int LAYOUT_ID_131 = 131;

  private static final int LAYOUT_ID_183 = 183;

  private static final int LAYOUT_ID_235 = 235;

  private static final int LAYOUT_ID_287 = 287;

  private static final int LAYOUT_ID_339 = 339;

  private static final int LAYOUT_ID_391 = 391;

  private static final int LAYOUT_ID_443 = 443;

  private static final int LAYOUT_ID_495 = 495;

  private static final int LAYOUT_ID_547 = 547;

  /**
   * The constants are declared in column-like groups, not in numeric order. Their position in the
   * file carries no meaning; only the value matters.
   */
  private static final int LAYOUT_ID_651 = 651;

  private static final int LAYOUT_ID_703 = 703;

  private static final int LAYOUT_ID_132 = 132;

  private static final int LAYOUT_ID_184 = 184;

  private static final int LAYOUT_ID_236 = 236;

  private static final int LAYOUT_ID_288 = 288;

  private static final int LAYOUT_ID_340 = 340;

  private static final int LAYOUT_ID_392 = 392;

  private static final int LAYOUT_ID_444 = 444;

  private static final int LAYOUT_ID_496 = 496;

  private static final int LAYOUT_ID_548 = 548;

  private static final int LAYOUT_ID_704 = 704;

  /**
   * Values below 131 also appear, so the internal ids are not a single offset range. LAYOUT_ID_29
   * stands for the same id as the entry put with 29.
   */
  private static final int LAYOUT_ID_29 = 29;

  private static final int LAYOUT_ID_133 = 133;

  private static final int LAYOUT_ID_185 = 185;

  private static final int LAYOUT_ID_237 = 237;

  private static final int LAYOUT_ID_289 = 289;

  private static final int LAYOUT_ID_341 = 341;

  private static final int LAYOUT_ID_393 = 393;

  private static final int LAYOUT_ID_445 = 445;

  private static final int LAYOUT_ID_497 = 497;

  private static final int LAYOUT_ID_549 = 549;

  private static final int LAYOUT_ID_705 = 705;

  private static final int LAYOUT_ID_30 = 30;

  private static final int LAYOUT_ID_134 = 134;

  private static final int LAYOUT_ID_186 = 186;

  private static final int LAYOUT_ID_238 = 238;

  private static final int LAYOUT_ID_290 = 290;

  private static final int LAYOUT_ID_342 = 342;

  private static final int LAYOUT_ID_394 = 394;

  private static final int LAYOUT_ID_446 = 446;

  private static final int LAYOUT_ID_498 = 498;

  private static final int LAYOUT_ID_550 = 550;

  private static final int LAYOUT_ID_706 = 706;

  private static final int LAYOUT_ID_31 = 31;

  private static final int LAYOUT_ID_135 = 135;

  private static final int LAYOUT_ID_187 = 187;

  private static final int LAYOUT_ID_239 = 239;

  private static final int LAYOUT_ID_291 = 291;

  private static final int LAYOUT_ID_343 = 343;

  private static final int LAYOUT_ID_395 = 395;

  private static final int LAYOUT_ID_447 = 447;

  private static final int LAYOUT_ID_499 = 499;

  private static final int LAYOUT_ID_551 = 551;

  private static final int LAYOUT_ID_707 = 707;

  private static final int LAYOUT_ID_32 = 32;

  private static final int LAYOUT_ID_136 = 136;

  private static final int LAYOUT_ID_188 = 188;

  private static final int LAYOUT_ID_240 = 240;

  private static final int LAYOUT_ID_292 = 292;

  private static final int LAYOUT_ID_344 = 344;

  private static final int LAYOUT_ID_396 = 396;

  private static final int LAYOUT_ID_448 = 448;

  private static final int LAYOUT_ID_500 = 500;

  private static final int LAYOUT_ID_552 = 552;

  private static final int LAYOUT_ID_708 = 708;

  private static final int LAYOUT_ID_137 = 137;

  private static final int LAYOUT_ID_189 = 189;

  private static final int LAYOUT_ID_241 = 241;

  private static final int LAYOUT_ID_293 = 293;

  private static final int LAYOUT_ID_397 = 397;

  private static final int LAYOUT_ID_449 = 449;

  private static final int LAYOUT_ID_501 = 501;

  private static final int LAYOUT_ID_553 = 553;

  private static final int LAYOUT_ID_709 = 709;

  private static final int LAYOUT_ID_138 = 138;

  private static final int LAYOUT_ID_190 = 190;

  private static final int LAYOUT_ID_242 = 242;

  private static final int LAYOUT_ID_294 = 294;

  private static final int LAYOUT_ID_398 = 398;

  private static final int LAYOUT_ID_450 = 450;

  private static final int LAYOUT_ID_502 = 502;

  /**
   * Some constants are above 500, which is the highest value the lookup below assigns. A lookup by
   * such a number therefore only matches if another part of the class registers it.
   */
  private static final int LAYOUT_ID_710 = 710;

  private static final int LAYOUT_ID_35 = 35;

  private static final int LAYOUT_ID_139 = 139;

  private static final int LAYOUT_ID_191 = 191;

  private static final int LAYOUT_ID_243 = 243;

  private static final int LAYOUT_ID_295 = 295;

  private static final int LAYOUT_ID_347 = 347;

  private static final int LAYOUT_ID_399 = 399;

  private static final int LAYOUT_ID_503 = 503;

  private static final int LAYOUT_ID_711 = 711;

  private static final int LAYOUT_ID_36 = 36;

  private static final int LAYOUT_ID_140 = 140;

  private static final int LAYOUT_ID_192 = 192;

  private static final int LAYOUT_ID_244 = 244;

  private static final int LAYOUT_ID_296 = 296;

  private static final int LAYOUT_ID_348 = 348;

  private static final int LAYOUT_ID_400 = 400;

  private static final int LAYOUT_ID_452 = 452;

  private static final int LAYOUT_ID_504 = 504;

  private static final int LAYOUT_ID_712 = 712;

  private static final int LAYOUT_ID_37 = 37;

  private static final int LAYOUT_ID_141 = 141;

  private static final int LAYOUT_ID_193 = 193;

  private static final int LAYOUT_ID_245 = 245;

  private static final int LAYOUT_ID_297 = 297;

  private static final int LAYOUT_ID_349 = 349;

  private static final int LAYOUT_ID_453 = 453;

  private static final int LAYOUT_ID_505 = 505;

  private static final int LAYOUT_ID_557 = 557;

  private static final int LAYOUT_ID_38 = 38;

  private static final int LAYOUT_ID_142 = 142;

  private static final int LAYOUT_ID_194 = 194;

  private static final int LAYOUT_ID_246 = 246;

  private static final int LAYOUT_ID_298 = 298;

  private static final int LAYOUT_ID_350 = 350;

  private static final int LAYOUT_ID_402 = 402;

  private static final int LAYOUT_ID_454 = 454;

  private static final int LAYOUT_ID_506 = 506;

  private static final int LAYOUT_ID_558 = 558;

  private static final int LAYOUT_ID_143 = 143;

  private static final int LAYOUT_ID_195 = 195;

  private static final int LAYOUT_ID_247 = 247;

  private static final int LAYOUT_ID_351 = 351;

  private static final int LAYOUT_ID_403 = 403;

  private static final int LAYOUT_ID_455 = 455;

  private static final int LAYOUT_ID_507 = 507;

  private static final int LAYOUT_ID_559 = 559;

  private static final int LAYOUT_ID_715 = 715;

  private static final int LAYOUT_ID_144 = 144;

  private static final int LAYOUT_ID_196 = 196;

  private static final int LAYOUT_ID_248 = 248;

  private static final int LAYOUT_ID_352 = 352;

  private static final int LAYOUT_ID_404 = 404;

  private static final int LAYOUT_ID_456 = 456;

  private static final int LAYOUT_ID_508 = 508;

  private static final int LAYOUT_ID_716 = 716;

  private static final int LAYOUT_ID_41 = 41;

  /**
   * LAYOUT_ID_93 and LAYOUT_ID_94 continue the pattern where the name repeats the value. Keep the
   * name and the value identical when editing, or readers of the switch-style code that uses them
   * will be misled.
   */
  private static final int LAYOUT_ID_93 = 93;

  private static final int LAYOUT_ID_145 = 145;

  private static final int LAYOUT_ID_197 = 197;

  private static final int LAYOUT_ID_249 = 249;

  private static final int LAYOUT_ID_353 = 353;

  private static final int LAYOUT_ID_405 = 405;

  private static final int LAYOUT_ID_457 = 457;

  private static final int LAYOUT_ID_509 = 509;

  private static final int LAYOUT_ID_561 = 561;

  private static final int LAYOUT_ID_717 = 717;

  private static final int LAYOUT_ID_94 = 94;

  private static final int LAYOUT_ID_146 = 146;

  private static final int LAYOUT_ID_198 = 198;

  private static final int LAYOUT_ID_250 = 250;

  private static final int LAYOUT_ID_302 = 302;

  private static final int LAYOUT_ID_354 = 354;

  // Registers layout resources with their internal binding ids.
  private static void fillLayoutIdMap() {
    // This works on the shared static table directly, not on a copy. Every put here is visible to
    // all instances of the mapper. It should run once before any lookup.
    SparseIntArray layoutIdLookup = DataBinderMapperImpl.layoutIdLookup;
    // Internal ids start at 1, not 0. SparseIntArray.get returns 0 for a key it does not hold.
    // Because no layout is given 0, a result of 0 can only mean the layout is not registered.
    layoutIdLookup.put(com.naver.vapp.R.layout.C, 1);
    // The keys are R.layout resource ids and the values are dense internal ids. The key order does
    // not matter to SparseIntArray, which keeps its keys sorted on insert. The value sequence,
    // however, must stay gapless from 1 to 500 so each number identifies exactly one layout.
    layoutIdLookup.put(com.naver.vapp.R.layout.D, 2);
    layoutIdLookup.put(com.naver.vapp.R.layout.E, 3);
    layoutIdLookup.put(com.naver.vapp.R.layout.F, 4);
    layoutIdLookup.put(com.naver.vapp.R.layout.I, 5);
    layoutIdLookup.put(com.naver.vapp.R.layout.J, 6);
    layoutIdLookup.put(com.naver.vapp.R.layout.K, 7);
    layoutIdLookup.put(com.naver.vapp.R.layout.L, 8);
    // The layout field names skip letters, such as G, H, M, N and P here. The values do not skip.
    // The internal id follows the position in this list, not the field name.
    layoutIdLookup.put(com.naver.vapp.R.layout.O, 9);
    layoutIdLookup.put(com.naver.vapp.R.layout.Q, 10);
    layoutIdLookup.put(com.naver.vapp.R.layout.R, 11);
    layoutIdLookup.put(com.naver.vapp.R.layout.S, 12);
    layoutIdLookup.put(com.naver.vapp.R.layout.T, 13);
    layoutIdLookup.put(com.naver.vapp.R.layout.e0, 14);
    layoutIdLookup.put(com.naver.vapp.R.layout.f0, 15);
    layoutIdLookup.put(com.naver.vapp.R.layout.g0, 16);
    layoutIdLookup.put(com.naver.vapp.R.layout.h0, 17);
    layoutIdLookup.put(com.naver.vapp.R.layout.i0, 18);
    layoutIdLookup.put(com.naver.vapp.R.layout.j0, 19);
    layoutIdLookup.put(com.naver.vapp.R.layout.k0, 20);
    // If the same R.layout field were put twice, SparseIntArray keeps only the last value. The
    // earlier internal id would then have no layout pointing at it.
    layoutIdLookup.put(com.naver.vapp.R.layout.O0, 21);
    layoutIdLookup.put(com.naver.vapp.R.layout.P0, 22);
    layoutIdLookup.put(com.naver.vapp.R.layout.R0, 23);
    layoutIdLookup.put(com.naver.vapp.R.layout.Z0, 24);
    layoutIdLookup.put(com.naver.vapp.R.layout.a1, 25);
    layoutIdLookup.put(com.naver.vapp.R.layout.c1, 26);
    layoutIdLookup.put(com.naver.vapp.R.layout.i1, 27);
    layoutIdLookup.put(com.naver.vapp.R.layout.p1, 28);
    // A value of 29 pairs this layout with LAYOUT_ID_29. Moving this line without updating its
    // value would break that pairing.
    layoutIdLookup.put(com.naver.vapp.R.layout.q1, 29);
    layoutIdLookup.put(com.naver.vapp.R.layout.r1, 30);
    layoutIdLookup.put(com.naver.vapp.R.layout.s1, 31);
    layoutIdLookup.put(com.naver.vapp.R.layout.t1, 32);
    layoutIdLookup.put(com.naver.vapp.R.layout.u1, 33);
    layoutIdLookup.put(com.naver.vapp.R.layout.v1, 34);
    layoutIdLookup.put(com.naver.vapp.R.layout.w1, 35);
    layoutIdLookup.put(com.naver.vapp.R.layout.x1, 36);
    layoutIdLookup.put(com.naver.vapp.R.layout.y1, 37);
    layoutIdLookup.put(com.naver.vapp.R.layout.z1, 38);
    layoutIdLookup.put(com.naver.vapp.R.layout.A1, 39);
    layoutIdLookup.put(com.naver.vapp.R.layout.B1, 40);
    layoutIdLookup.put(com.naver.vapp.R.layout.C1, 41);
    layoutIdLookup.put(com.naver.vapp.R.layout.D1, 42);
    layoutIdLookup.put(com.naver.vapp.R.layout.E1, 43);
    layoutIdLookup.put(com.naver.vapp.R.layout.F1, 44);
    layoutIdLookup.put(com.naver.vapp.R.layout.G1, 45);
    layoutIdLookup.put(com.naver.vapp.R.layout.H1, 46);
    layoutIdLookup.put(com.naver.vapp.R.layout.I1, 47);
    layoutIdLookup.put(com.naver.vapp.R.layout.J1, 48);
    layoutIdLookup.put(com.naver.vapp.R.layout.K1, 49);
    layoutIdLookup.put(com.naver.vapp.R.layout.L1, 50);
    layoutIdLookup.put(com.naver.vapp.R.layout.M1, 51);
    layoutIdLookup.put(com.naver.vapp.R.layout.N1, 52);
    layoutIdLookup.put(com.naver.vapp.R.layout.O1, 53);
    layoutIdLookup.put(com.naver.vapp.R.layout.P1, 54);
    layoutIdLookup.put(com.naver.vapp.R.layout.Q1, 55);
    layoutIdLookup.put(com.naver.vapp.R.layout.R1, 56);
    layoutIdLookup.put(com.naver.vapp.R.layout.S1, 57);
    layoutIdLookup.put(com.naver.vapp.R.layout.U1, 58);
    layoutIdLookup.put(com.naver.vapp.R.layout.V1, 59);
    layoutIdLookup.put(com.naver.vapp.R.layout.W1, 60);
    layoutIdLookup.put(com.naver.vapp.R.layout.X1, 61);
    layoutIdLookup.put(com.naver.vapp.R.layout.Y1, 62);
    layoutIdLookup.put(com.naver.vapp.R.layout.Z1, 63);
    layoutIdLookup.put(com.naver.vapp.R.layout.a2, 64);
    layoutIdLookup.put(com.naver.vapp.R.layout.b2, 65);
    layoutIdLookup.put(com.naver.vapp.R.layout.c2, 66);
    layoutIdLookup.put(com.naver.vapp.R.layout.d2, 67);
    layoutIdLookup.put(com.naver.vapp.R.layout.e2, 68);
    layoutIdLookup.put(com.naver.vapp.R.layout.f2, 69);
    layoutIdLookup.put(com.naver.vapp.R.layout.g2, 70);
    layoutIdLookup.put(com.naver.vapp.R.layout.h2, 71);
    layoutIdLookup.put(com.naver.vapp.R.layout.i2, 72);
    layoutIdLookup.put(com.naver.vapp.R.layout.k2, 73);
    layoutIdLookup.put(com.naver.vapp.R.layout.l2, 74);
    layoutIdLookup.put(com.naver.vapp.R.layout.m2, 75);
    layoutIdLookup.put(com.naver.vapp.R.layout.n2, 76);
    layoutIdLookup.put(com.naver.vapp.R.layout.o2, 77);
    layoutIdLookup.put(com.naver.vapp.R.layout.p2, 78);
    layoutIdLookup.put(com.naver.vapp.R.layout.q2, 79);
    layoutIdLookup.put(com.naver.vapp.R.layout.r2, 80);
    layoutIdLookup.put(com.naver.vapp.R.layout.s2, 81);
    layoutIdLookup.put(com.naver.vapp.R.layout.t2, 82);
    layoutIdLookup.put(com.naver.vapp.R.layout.u2, 83);
    layoutIdLookup.put(com.naver.vapp.R.layout.v2, 84);
    layoutIdLookup.put(com.naver.vapp.R.layout.w2, 85);
    layoutIdLookup.put(com.naver.vapp.R.layout.x2, 86);
    layoutIdLookup.put(com.naver.vapp.R.layout.y2, 87);
    layoutIdLookup.put(com.naver.vapp.R.layout.z2, 88);
    layoutIdLookup.put(com.naver.vapp.R.layout.A2, 89);
    layoutIdLookup.put(com.naver.vapp.R.layout.B2, 90);
    layoutIdLookup.put(com.naver.vapp.R.layout.C2, 91);
    layoutIdLookup.put(com.naver.vapp.R.layout.D2, 92);
    layoutIdLookup.put(com.naver.vapp.R.layout.E2, 93);
    layoutIdLookup.put(com.naver.vapp.R.layout.F2, 94);
    layoutIdLookup.put(com.naver.vapp.R.layout.G2, 95);
    layoutIdLookup.put(com.naver.vapp.R.layout.H2, 96);
    layoutIdLookup.put(com.naver.vapp.R.layout.I2, 97);
    layoutIdLookup.put(com.naver.vapp.R.layout.J2, 98);
    layoutIdLookup.put(com.naver.vapp.R.layout.K2, 99);
    layoutIdLookup.put(com.naver.vapp.R.layout.L2, 100);
    layoutIdLookup.put(com.naver.vapp.R.layout.M2, 101);
    layoutIdLookup.put(com.naver.vapp.R.layout.N2, 102);
    layoutIdLookup.put(com.naver.vapp.R.layout.O2, 103);
    layoutIdLookup.put(com.naver.vapp.R.layout.P2, 104);
    layoutIdLookup.put(com.naver.vapp.R.layout.Q2, 105);
    layoutIdLookup.put(com.naver.vapp.R.layout.R2, 106);
    layoutIdLookup.put(com.naver.vapp.R.layout.S2, 107);
    layoutIdLookup.put(com.naver.vapp.R.layout.T2, 108);
    layoutIdLookup.put(com.naver.vapp.R.layout.U2, 109);
    layoutIdLookup.put(com.naver.vapp.R.layout.V2, 110);
    layoutIdLookup.put(com.naver.vapp.R.layout.W2, 111);
    layoutIdLookup.put(com.naver.vapp.R.layout.X2, 112);
    layoutIdLookup.put(com.naver.vapp.R.layout.Y2, 113);
    layoutIdLookup.put(com.naver.vapp.R.layout.Z2, 114);
    layoutIdLookup.put(com.naver.vapp.R.layout.a3, 115);
    layoutIdLookup.put(com.naver.vapp.R.layout.b3, 116);
    layoutIdLookup.put(com.naver.vapp.R.layout.c3, 117);
    layoutIdLookup.put(com.naver.vapp.R.layout.d3, 118);
    layoutIdLookup.put(com.naver.vapp.R.layout.e3, 119);
    layoutIdLookup.put(com.naver.vapp.R.layout.f3, 120);
    layoutIdLookup.put(com.naver.vapp.R.layout.g3, 121);
    layoutIdLookup.put(com.naver.vapp.R.layout.h3, 122);
    layoutIdLookup.put(com.naver.vapp.R.layout.i3, 123);
    layoutIdLookup.put(com.naver.vapp.R.layout.j3, 124);
    layoutIdLookup.put(com.naver.vapp.R.layout.k3, 125);
    layoutIdLookup.put(com.naver.vapp.R.layout.l3, 126);
    layoutIdLookup.put(com.naver.vapp.R.layout.m3, 127);
    layoutIdLookup.put(com.naver.vapp.R.layout.n3, 128);
    layoutIdLookup.put(com.naver.vapp.R.layout.o3, 129);
    layoutIdLookup.put(com.naver.vapp.R.layout.p3, 130);
    // A value of 131 pairs this layout with LAYOUT_ID_131. The same rule holds for every constant
    // whose number lies in 1 to 500: the constant names the id stored here.
    layoutIdLookup.put(com.naver.vapp.R.layout.q3, 131);
    layoutIdLookup.put(com.naver.vapp.R.layout.r3, 132);
    layoutIdLookup.put(com.naver.vapp.R.layout.s3, 133);
    layoutIdLookup.put(com.naver.vapp.R.layout.t3, 134);
    layoutIdLookup.put(com.naver.vapp.R.layout.u3, 135);
    layoutIdLookup.put(com.naver.vapp.R.layout.v3, 136);
    layoutIdLookup.put(com.naver.vapp.R.layout.w3, 137);
    layoutIdLookup.put(com.naver.vapp.R.layout.x3, 138);
    layoutIdLookup.put(com.naver.vapp.R.layout.y3, 139);
    layoutIdLookup.put(com.naver.vapp.R.layout.z3, 140);
    layoutIdLookup.put(com.naver.vapp.R.layout.A3, 141);
    layoutIdLookup.put(com.naver.vapp.R.layout.B3, 142);
    layoutIdLookup.put(com.naver.vapp.R.layout.C3, 143);
    layoutIdLookup.put(com.naver.vapp.R.layout.D3, 144);
    layoutIdLookup.put(com.naver.vapp.R.layout.E3, 145);
    layoutIdLookup.put(com.naver.vapp.R.layout.F3, 146);
    layoutIdLookup.put(com.naver.vapp.R.layout.G3, 147);
    layoutIdLookup.put(com.naver.vapp.R.layout.H3, 148);
    layoutIdLookup.put(com.naver.vapp.R.layout.I3, 149);
    layoutIdLookup.put(com.naver.vapp.R.layout.J3, 150);
    layoutIdLookup.put(com.naver.vapp.R.layout.K3, 151);
    layoutIdLookup.put(com.naver.vapp.R.layout.L3, 152);
    layoutIdLookup.put(com.naver.vapp.R.layout.M3, 153);
    layoutIdLookup.put(com.naver.vapp.R.layout.N3, 154);
    layoutIdLookup.put(com.naver.vapp.R.layout.O3, 155);
    layoutIdLookup.put(com.naver.vapp.R.layout.P3, 156);
    layoutIdLookup.put(com.naver.vapp.R.layout.Q3, 157);
    layoutIdLookup.put(com.naver.vapp.R.layout.R3, 158);
    layoutIdLookup.put(com.naver.vapp.R.layout.S3, 159);
    layoutIdLookup.put(com.naver.vapp.R.layout.T3, 160);
    layoutIdLookup.put(com.naver.vapp.R.layout.U3, 161);
    layoutIdLookup.put(com.naver.vapp.R.layout.V3, 162);
    layoutIdLookup.put(com.naver.vapp.R.layout.W3, 163);
    layoutIdLookup.put(com.naver.vapp.R.layout.X3, 164);
    layoutIdLookup.put(com.naver.vapp.R.layout.Y3, 165);
    layoutIdLookup.put(com.naver.vapp.R.layout.Z3, 166);
    layoutIdLookup.put(com.naver.vapp.R.layout.a4, 167);
    layoutIdLookup.put(com.naver.vapp.R.layout.b4, 168);
    layoutIdLookup.put(com.naver.vapp.R.layout.c4, 169);
    layoutIdLookup.put(com.naver.vapp.R.layout.d4, 170);
    layoutIdLookup.put(com.naver.vapp.R.layout.e4, 171);
    layoutIdLookup.put(com.naver.vapp.R.layout.f4, 172);
    layoutIdLookup.put(com.naver.vapp.R.layout.g4, 173);
    layoutIdLookup.put(com.naver.vapp.R.layout.h4, 174);
    layoutIdLookup.put(com.naver.vapp.R.layout.i4, 175);
    layoutIdLookup.put(com.naver.vapp.R.layout.j4, 176);
    layoutIdLookup.put(com.naver.vapp.R.layout.k4, 177);
    layoutIdLookup.put(com.naver.vapp.R.layout.l4, 178);
    layoutIdLookup.put(com.naver.vapp.R.layout.m4, 179);
    layoutIdLookup.put(com.naver.vapp.R.layout.n4, 180);
    layoutIdLookup.put(com.naver.vapp.R.layout.o4, 181);
    // The value 182 follows 181 even though the field names jump from o4 to q4. The numbering
    // stays continuous.
    layoutIdLookup.put(com.naver.vapp.R.layout.q4, 182);
    // The value 183 ties this entry to LAYOUT_ID_183.
    layoutIdLookup.put(com.naver.vapp.R.layout.r4, 183);
    layoutIdLookup.put(com.naver.vapp.R.layout.s4, 184);
    layoutIdLookup.put(com.naver.vapp.R.layout.t4, 185);
    layoutIdLookup.put(com.naver.vapp.R.layout.u4, 186);
    layoutIdLookup.put(com.naver.vapp.R.layout.v4, 187);
    layoutIdLookup.put(com.naver.vapp.R.layout.w4, 188);
    layoutIdLookup.put(com.naver.vapp.R.layout.x4, 189);
    layoutIdLookup.put(com.naver.vapp.R.layout.y4, 190);
    layoutIdLookup.put(com.naver.vapp.R.layout.z4, 191);
    layoutIdLookup.put(com.naver.vapp.R.layout.A4, 192);
    layoutIdLookup.put(com.naver.vapp.R.layout.B4, 193);
    layoutIdLookup.put(com.naver.vapp.R.layout.C4, 194);
    layoutIdLookup.put(com.naver.vapp.R.layout.D4, 195);
    layoutIdLookup.put(com.naver.vapp.R.layout.E4, 196);
    layoutIdLookup.put(com.naver.vapp.R.layout.F4, 197);
    layoutIdLookup.put(com.naver.vapp.R.layout.G4, 198);
    layoutIdLookup.put(com.naver.vapp.R.layout.H4, 199);
    layoutIdLookup.put(com.naver.vapp.R.layout.I4, 200);
    layoutIdLookup.put(com.naver.vapp.R.layout.J4, 201);
    layoutIdLookup.put(com.naver.vapp.R.layout.K4, 202);
    layoutIdLookup.put(com.naver.vapp.R.layout.L4, 203);
    layoutIdLookup.put(com.naver.vapp.R.layout.P4, 204);
    layoutIdLookup.put(com.naver.vapp.R.layout.S4, 205);
    layoutIdLookup.put(com.naver.vapp.R.layout.T4, 206);
    layoutIdLookup.put(com.naver.vapp.R.layout.U4, 207);
    layoutIdLookup.put(com.naver.vapp.R.layout.V4, 208);
    layoutIdLookup.put(com.naver.vapp.R.layout.W4, 209);
    layoutIdLookup.put(com.naver.vapp.R.layout.X4, 210);
    layoutIdLookup.put(com.naver.vapp.R.layout.Y4, 211);
    layoutIdLookup.put(com.naver.vapp.R.layout.Z4, 212);
    layoutIdLookup.put(com.naver.vapp.R.layout.a5, 213);
    layoutIdLookup.put(com.naver.vapp.R.layout.b5, 214);
    layoutIdLookup.put(com.naver.vapp.R.layout.c5, 215);
    layoutIdLookup.put(com.naver.vapp.R.layout.d5, 216);
    layoutIdLookup.put(com.naver.vapp.R.layout.e5, 217);
    layoutIdLookup.put(com.naver.vapp.R.layout.f5, 218);
    layoutIdLookup.put(com.naver.vapp.R.layout.g5, 219);
    layoutIdLookup.put(com.naver.vapp.R.layout.h5, 220);
    layoutIdLookup.put(com.naver.vapp.R.layout.i5, 221);
    layoutIdLookup.put(com.naver.vapp.R.layout.j5, 222);
    layoutIdLookup.put(com.naver.vapp.R.layout.k5, 223);
    layoutIdLookup.put(com.naver.vapp.R.layout.l5, 224);
    layoutIdLookup.put(com.naver.vapp.R.layout.m5, 225);
    layoutIdLookup.put(com.naver.vapp.R.layout.n5, 226);
    layoutIdLookup.put(com.naver.vapp.R.layout.o5, 227);
    layoutIdLookup.put(com.naver.vapp.R.layout.p5, 228);
    layoutIdLookup.put(com.naver.vapp.R.layout.q5, 229);
    layoutIdLookup.put(com.naver.vapp.R.layout.r5, 230);
    layoutIdLookup.put(com.naver.vapp.R.layout.t5, 231);
    layoutIdLookup.put(com.naver.vapp.R.layout.u5, 232);
    layoutIdLookup.put(com.naver.vapp.R.layout.v5, 233);
    layoutIdLookup.put(com.naver.vapp.R.layout.w5, 234);
    // The value 235 ties this entry to LAYOUT_ID_235.
    layoutIdLookup.put(com.naver.vapp.R.layout.x5, 235);
    layoutIdLookup.put(com.naver.vapp.R.layout.y5, 236);
    layoutIdLookup.put(com.naver.vapp.R.layout.A5, 237);
    layoutIdLookup.put(com.naver.vapp.R.layout.B5, 238);
    layoutIdLookup.put(com.naver.vapp.R.layout.C5, 239);
    layoutIdLookup.put(com.naver.vapp.R.layout.D5, 240);
    layoutIdLookup.put(com.naver.vapp.R.layout.E5, 241);
    layoutIdLookup.put(com.naver.vapp.R.layout.F5, 242);
    layoutIdLookup.put(com.naver.vapp.R.layout.I5, 243);
    layoutIdLookup.put(com.naver.vapp.R.layout.J5, 244);
    layoutIdLookup.put(com.naver.vapp.R.layout.K5, 245);
    layoutIdLookup.put(com.naver.vapp.R.layout.L5, 246);
    layoutIdLookup.put(com.naver.vapp.R.layout.M5, 247);
    layoutIdLookup.put(com.naver.vapp.R.layout.N5, 248);
    layoutIdLookup.put(com.naver.vapp.R.layout.O5, 249);
    layoutIdLookup.put(com.naver.vapp.R.layout.P5, 250);
    layoutIdLookup.put(com.naver.vapp.R.layout.Q5, 251);
    layoutIdLookup.put(com.naver.vapp.R.layout.R5, 252);
    layoutIdLookup.put(com.naver.vapp.R.layout.S5, 253);
    layoutIdLookup.put(com.naver.vapp.R.layout.T5, 254);
    layoutIdLookup.put(com.naver.vapp.R.layout.V5, 255);
    layoutIdLookup.put(com.naver.vapp.R.layout.W5, 256);
    layoutIdLookup.put(com.naver.vapp.R.layout.Y5, 257);
    layoutIdLookup.put(com.naver.vapp.R.layout.Z5, 258);
    layoutIdLookup.put(com.naver.vapp.R.layout.b6, 259);
    layoutIdLookup.put(com.naver.vapp.R.layout.d6, 260);
    layoutIdLookup.put(com.naver.vapp.R.layout.e6, 261);
    layoutIdLookup.put(com.naver.vapp.R.layout.f6, 262);
    layoutIdLookup.put(com.naver.vapp.R.layout.g6, 263);
    layoutIdLookup.put(com.naver.vapp.R.layout.h6, 264);
    layoutIdLookup.put(com.naver.vapp.R.layout.l6, 265);
    layoutIdLookup.put(com.naver.vapp.R.layout.m6, 266);
    layoutIdLookup.put(com.naver.vapp.R.layout.n6, 267);
    layoutIdLookup.put(com.naver.vapp.R.layout.o6, 268);
    layoutIdLookup.put(com.naver.vapp.R.layout.p6, 269);
    layoutIdLookup.put(com.naver.vapp.R.layout.q6, 270);
    layoutIdLookup.put(com.naver.vapp.R.layout.r6, 271);
    layoutIdLookup.put(com.naver.vapp.R.layout.s6, 272);
    layoutIdLookup.put(com.naver.vapp.R.layout.t6, 273);
    layoutIdLookup.put(com.naver.vapp.R.layout.u6, 274);
    layoutIdLookup.put(com.naver.vapp.R.layout.v6, 275);
    layoutIdLookup.put(com.naver.vapp.R.layout.w6, 276);
    layoutIdLookup.put(com.naver.vapp.R.layout.x6, 277);
    layoutIdLookup.put(com.naver.vapp.R.layout.y6, 278);
    layoutIdLookup.put(com.naver.vapp.R.layout.z6, 279);
    layoutIdLookup.put(com.naver.vapp.R.layout.A6, 280);
    layoutIdLookup.put(com.naver.vapp.R.layout.B6, 281);
    layoutIdLookup.put(com.naver.vapp.R.layout.C6, 282);
    layoutIdLookup.put(com.naver.vapp.R.layout.D6, 283);
    layoutIdLookup.put(com.naver.vapp.R.layout.E6, 284);
    layoutIdLookup.put(com.naver.vapp.R.layout.F6, 285);
    layoutIdLookup.put(com.naver.vapp.R.layout.G6, 286);
    // The value 287 ties this entry to LAYOUT_ID_287.
    layoutIdLookup.put(com.naver.vapp.R.layout.H6, 287);
    layoutIdLookup.put(com.naver.vapp.R.layout.I6, 288);
    layoutIdLookup.put(com.naver.vapp.R.layout.J6, 289);
    layoutIdLookup.put(com.naver.vapp.R.layout.L6, 290);
    layoutIdLookup.put(com.naver.vapp.R.layout.M6, 291);
    layoutIdLookup.put(com.naver.vapp.R.layout.N6, 292);
    layoutIdLookup.put(com.naver.vapp.R.layout.O6, 293);
    layoutIdLookup.put(com.naver.vapp.R.layout.P6, 294);
    layoutIdLookup.put(com.naver.vapp.R.layout.Q6, 295);
    layoutIdLookup.put(com.naver.vapp.R.layout.T6, 296);
    layoutIdLookup.put(com.naver.vapp.R.layout.U6, 297);
    layoutIdLookup.put(com.naver.vapp.R.layout.V6, 298);
    layoutIdLookup.put(com.naver.vapp.R.layout.W6, 299);
    layoutIdLookup.put(com.naver.vapp.R.layout.X6, 300);
    layoutIdLookup.put(com.naver.vapp.R.layout.Y6, 301);
    layoutIdLookup.put(com.naver.vapp.R.layout.Z6, 302);
    layoutIdLookup.put(com.naver.vapp.R.layout.a7, 303);
    layoutIdLookup.put(com.naver.vapp.R.layout.b7, 304);
    layoutIdLookup.put(com.naver.vapp.R.layout.c7, 305);
    layoutIdLookup.put(com.naver.vapp.R.layout.d7, 306);
    layoutIdLookup.put(com.naver.vapp.R.layout.e7, 307);
    layoutIdLookup.put(com.naver.vapp.R.layout.f7, 308);
    layoutIdLookup.put(com.naver.vapp.R.layout.g7, 309);
    layoutIdLookup.put(com.naver.vapp.R.layout.h7, 310);
    layoutIdLookup.put(com.naver.vapp.R.layout.i7, 311);
    layoutIdLookup.put(com.naver.vapp.R.layout.j7, 312);
    layoutIdLookup.put(com.naver.vapp.R.layout.m7, 313);
    layoutIdLookup.put(com.naver.vapp.R.layout.o7, 314);
    layoutIdLookup.put(com.naver.vapp.R.layout.p7, 315);
    layoutIdLookup.put(com.naver.vapp.R.layout.q7, 316);
    layoutIdLookup.put(com.naver.vapp.R.layout.r7, 317);
    layoutIdLookup.put(com.naver.vapp.R.layout.s7, 318);
    layoutIdLookup.put(com.naver.vapp.R.layout.t7, 319);
    layoutIdLookup.put(com.naver.vapp.R.layout.u7, 320);
    layoutIdLookup.put(com.naver.vapp.R.layout.v7, 321);
    layoutIdLookup.put(com.naver.vapp.R.layout.w7, 322);
    layoutIdLookup.put(com.naver.vapp.R.layout.x7, 323);
    layoutIdLookup.put(com.naver.vapp.R.layout.y7, 324);
    layoutIdLookup.put(com.naver.vapp.R.layout.z7, 325);
    layoutIdLookup.put(com.naver.vapp.R.layout.A7, 326);
    layoutIdLookup.put(com.naver.vapp.R.layout.B7, 327);
    layoutIdLookup.put(com.naver.vapp.R.layout.C7, 328);
    layoutIdLookup.put(com.naver.vapp.R.layout.D7, 329);
    layoutIdLookup.put(com.naver.vapp.R.layout.E7, 330);
    layoutIdLookup.put(com.naver.vapp.R.layout.F7, 331);
    layoutIdLookup.put(com.naver.vapp.R.layout.G7, 332);
    layoutIdLookup.put(com.naver.vapp.R.layout.H7, 333);
    layoutIdLookup.put(com.naver.vapp.R.layout.J7, 334);
    layoutIdLookup.put(com.naver.vapp.R.layout.K7, 335);
    layoutIdLookup.put(com.naver.vapp.R.layout.L7, 336);
    layoutIdLookup.put(com.naver.vapp.R.layout.M7, 337);
    layoutIdLookup.put(com.naver.vapp.R.layout.N7, 338);
    // The value 339 ties this entry to LAYOUT_ID_339.
    layoutIdLookup.put(com.naver.vapp.R.layout.O7, 339);
    layoutIdLookup.put(com.naver.vapp.R.layout.P7, 340);
    layoutIdLookup.put(com.naver.vapp.R.layout.R7, 341);
    layoutIdLookup.put(com.naver.vapp.R.layout.S7, 342);
    layoutIdLookup.put(com.naver.vapp.R.layout.T7, 343);
    layoutIdLookup.put(com.naver.vapp.R.layout.U7, 344);
    layoutIdLookup.put(com.naver.vapp.R.layout.V7, 345);
    layoutIdLookup.put(com.naver.vapp.R.layout.X7, 346);
    layoutIdLookup.put(com.naver.vapp.R.layout.Y7, 347);
    layoutIdLookup.put(com.naver.vapp.R.layout.Z7, 348);
    layoutIdLookup.put(com.naver.vapp.R.layout.b8, 349);
    layoutIdLookup.put(com.naver.vapp.R.layout.c8, 350);
    layoutIdLookup.put(com.naver.vapp.R.layout.d8, 351);
    layoutIdLookup.put(com.naver.vapp.R.layout.e8, 352);
    layoutIdLookup.put(com.naver.vapp.R.layout.h8, 353);
    layoutIdLookup.put(com.naver.vapp.R.layout.i8, 354);
    layoutIdLookup.put(com.naver.vapp.R.layout.j8, 355);
    layoutIdLookup.put(com.naver.vapp.R.layout.k8, 356);
    layoutIdLookup.put(com.naver.vapp.R.layout.l8, 357);
    layoutIdLookup.put(com.naver.vapp.R.layout.m8, 358);
    layoutIdLookup.put(com.naver.vapp.R.layout.n8, 359);
    layoutIdLookup.put(com.naver.vapp.R.layout.o8, 360);
    layoutIdLookup.put(com.naver.vapp.R.layout.p8, 361);
    layoutIdLookup.put(com.naver.vapp.R.layout.q8, 362);
    layoutIdLookup.put(com.naver.vapp.R.layout.r8, 363);
    layoutIdLookup.put(com.naver.vapp.R.layout.s8, 364);
    layoutIdLookup.put(com.naver.vapp.R.layout.t8, 365);
    layoutIdLookup.put(com.naver.vapp.R.layout.u8, 366);
    layoutIdLookup.put(com.naver.vapp.R.layout.v8, 367);
    layoutIdLookup.put(com.naver.vapp.R.layout.w8, 368);
    layoutIdLookup.put(com.naver.vapp.R.layout.x8, 369);
    layoutIdLookup.put(com.naver.vapp.R.layout.y8, 370);
    layoutIdLookup.put(com.naver.vapp.R.layout.z8, 371);
    layoutIdLookup.put(com.naver.vapp.R.layout.A8, 372);
    layoutIdLookup.put(com.naver.vapp.R.layout.B8, 373);
    layoutIdLookup.put(com.naver.vapp.R.layout.C8, 374);
    layoutIdLookup.put(com.naver.vapp.R.layout.D8, 375);
    layoutIdLookup.put(com.naver.vapp.R.layout.E8, 376);
    layoutIdLookup.put(com.naver.vapp.R.layout.F8, 377);
    layoutIdLookup.put(com.naver.vapp.R.layout.G8, 378);
    layoutIdLookup.put(com.naver.vapp.R.layout.H8, 379);
    layoutIdLookup.put(com.naver.vapp.R.layout.I8, 380);
    layoutIdLookup.put(com.naver.vapp.R.layout.J8, 381);
    layoutIdLookup.put(com.naver.vapp.R.layout.K8, 382);
    layoutIdLookup.put(com.naver.vapp.R.layout.L8, 383);
    layoutIdLookup.put(com.naver.vapp.R.layout.M8, 384);
    layoutIdLookup.put(com.naver.vapp.R.layout.N8, 385);
    layoutIdLookup.put(com.naver.vapp.R.layout.O8, 386);
    layoutIdLookup.put(com.naver.vapp.R.layout.P8, 387);
    layoutIdLookup.put(com.naver.vapp.R.layout.Q8, 388);
    layoutIdLookup.put(com.naver.vapp.R.layout.R8, 389);
    layoutIdLookup.put(com.naver.vapp.R.layout.S8, 390);
    // The value 391 ties this entry to LAYOUT_ID_391.
    layoutIdLookup.put(com.naver.vapp.R.layout.T8, 391);
    layoutIdLookup.put(com.naver.vapp.R.layout.U8, 392);
    layoutIdLookup.put(com.naver.vapp.R.layout.V8, 393);
    layoutIdLookup.put(com.naver.vapp.R.layout.W8, 394);
    layoutIdLookup.put(com.naver.vapp.R.layout.X8, 395);
    layoutIdLookup.put(com.naver.vapp.R.layout.Y8, 396);
    layoutIdLookup.put(com.naver.vapp.R.layout.Z8, 397);
    layoutIdLookup.put(com.naver.vapp.R.layout.a9, 398);
    layoutIdLookup.put(com.naver.vapp.R.layout.b9, 399);
    layoutIdLookup.put(com.naver.vapp.R.layout.c9, 400);
    layoutIdLookup.put(com.naver.vapp.R.layout.d9, 401);
    layoutIdLookup.put(com.naver.vapp.R.layout.e9, 402);
    layoutIdLookup.put(com.naver.vapp.R.layout.f9, 403);
    layoutIdLookup.put(com.naver.vapp.R.layout.g9, 404);
    layoutIdLookup.put(com.naver.vapp.R.layout.h9, 405);
    layoutIdLookup.put(com.naver.vapp.R.layout.i9, 406);
    layoutIdLookup.put(com.naver.vapp.R.layout.j9, 407);
    layoutIdLookup.put(com.naver.vapp.R.layout.k9, 408);
    layoutIdLookup.put(com.naver.vapp.R.layout.m9, 409);
    layoutIdLookup.put(com.naver.vapp.R.layout.n9, 410);
    layoutIdLookup.put(com.naver.vapp.R.layout.o9, 411);
    layoutIdLookup.put(com.naver.vapp.R.layout.p9, 412);
    layoutIdLookup.put(com.naver.vapp.R.layout.q9, 413);
    layoutIdLookup.put(com.naver.vapp.R.layout.r9, 414);
    layoutIdLookup.put(com.naver.vapp.R.layout.s9, 415);
    layoutIdLookup.put(com.naver.vapp.R.layout.t9, 416);
    layoutIdLookup.put(com.naver.vapp.R.layout.u9, 417);
    layoutIdLookup.put(com.naver.vapp.R.layout.v9, 418);
    layoutIdLookup.put(com.naver.vapp.R.layout.w9, 419);
    layoutIdLookup.put(com.naver.vapp.R.layout.x9, 420);
    layoutIdLookup.put(com.naver.vapp.R.layout.y9, 421);
    layoutIdLookup.put(com.naver.vapp.R.layout.z9, 422);
    layoutIdLookup.put(com.naver.vapp.R.layout.A9, 423);
    layoutIdLookup.put(com.naver.vapp.R.layout.B9, 424);
    layoutIdLookup.put(com.naver.vapp.R.layout.C9, 425);
    layoutIdLookup.put(com.naver.vapp.R.layout.D9, 426);
    layoutIdLookup.put(com.naver.vapp.R.layout.E9, 427);
    layoutIdLookup.put(com.naver.vapp.R.layout.F9, 428);
    layoutIdLookup.put(com.naver.vapp.R.layout.G9, 429);
    layoutIdLookup.put(com.naver.vapp.R.layout.K9, 430);
    layoutIdLookup.put(com.naver.vapp.R.layout.L9, 431);
    layoutIdLookup.put(com.naver.vapp.R.layout.M9, 432);
    layoutIdLookup.put(com.naver.vapp.R.layout.O9, 433);
    layoutIdLookup.put(com.naver.vapp.R.layout.R9, 434);
    // From here on, the field names change pattern, running sa through le. The values still run on
    // without gaps, from 435 upward.
    layoutIdLookup.put(com.naver.vapp.R.layout.sa, 435);
    layoutIdLookup.put(com.naver.vapp.R.layout.ta, 436);
    layoutIdLookup.put(com.naver.vapp.R.layout.ua, 437);
    layoutIdLookup.put(com.naver.vapp.R.layout.va, 438);
    layoutIdLookup.put(com.naver.vapp.R.layout.wa, 439);
    layoutIdLookup.put(com.naver.vapp.R.layout.pb, 440);
    layoutIdLookup.put(com.naver.vapp.R.layout.qb, 441);
    layoutIdLookup.put(com.naver.vapp.R.layout.rb, 442);
    // The value 443 ties this entry to LAYOUT_ID_443.
    layoutIdLookup.put(com.naver.vapp.R.layout.sb, 443);
    layoutIdLookup.put(com.naver.vapp.R.layout.tb, 444);
    layoutIdLookup.put(com.naver.vapp.R.layout.Ab, 445);
    layoutIdLookup.put(com.naver.vapp.R.layout.Tb, 446);
    layoutIdLookup.put(com.naver.vapp.R.layout.Ub, 447);
    layoutIdLookup.put(com.naver.vapp.R.layout.rc, 448);
    layoutIdLookup.put(com.naver.vapp.R.layout.sc, 449);
    layoutIdLookup.put(com.naver.vapp.R.layout.tc, 450);
    layoutIdLookup.put(com.naver.vapp.R.layout.yc, 451);
    layoutIdLookup.put(com.naver.vapp.R.layout.zc, 452);
    layoutIdLookup.put(com.naver.vapp.R.layout.Ac, 453);
    layoutIdLookup.put(com.naver.vapp.R.layout.Bc, 454);
    layoutIdLookup.put(com.naver.vapp.R.layout.Cc, 455);
    layoutIdLookup.put(com.naver.vapp.R.layout.Dc, 456);
    layoutIdLookup.put(com.naver.vapp.R.layout.Ec, 457);
    layoutIdLookup.put(com.naver.vapp.R.layout.Fc, 458);
    layoutIdLookup.put(com.naver.vapp.R.layout.Gc, 459);
    layoutIdLookup.put(com.naver.vapp.R.layout.Hc, 460);
    layoutIdLookup.put(com.naver.vapp.R.layout.Ic, 461);
    layoutIdLookup.put(com.naver.vapp.R.layout.Jc, 462);
    layoutIdLookup.put(com.naver.vapp.R.layout.Mc, 463);
    layoutIdLookup.put(com.naver.vapp.R.layout.Nc, 464);
    layoutIdLookup.put(com.naver.vapp.R.layout.Oc, 465);
    layoutIdLookup.put(com.naver.vapp.R.layout.Pc, 466);
    layoutIdLookup.put(com.naver.vapp.R.layout.Qc, 467);
    layoutIdLookup.put(com.naver.vapp.R.layout.Rc, 468);
    layoutIdLookup.put(com.naver.vapp.R.layout.Sc, 469);
    layoutIdLookup.put(com.naver.vapp.R.layout.Tc, 470);
    layoutIdLookup.put(com.naver.vapp.R.layout.Wc, 471);
    layoutIdLookup.put(com.naver.vapp.R.layout.nd, 472);
    layoutIdLookup.put(com.naver.vapp.R.layout.pd, 473);
    layoutIdLookup.put(com.naver.vapp.R.layout.rd, 474);
    layoutIdLookup.put(com.naver.vapp.R.layout.yd, 475);
    layoutIdLookup.put(com.naver.vapp.R.layout.Bd, 476);
    layoutIdLookup.put(com.naver.vapp.R.layout.Fd, 477);
    layoutIdLookup.put(com.naver.vapp.R.layout.Od, 478);
    layoutIdLookup.put(com.naver.vapp.R.layout.Pd, 479);
    layoutIdLookup.put(com.naver.vapp.R.layout.Rd, 480);
    layoutIdLookup.put(com.naver.vapp.R.layout.Sd, 481);
    layoutIdLookup.put(com.naver.vapp.R.layout.Td, 482);
    layoutIdLookup.put(com.naver.vapp.R.layout.Ud, 483);
    layoutIdLookup.put(com.naver.vapp.R.layout.Vd, 484);
    layoutIdLookup.put(com.naver.vapp.R.layout.Wd, 485);
    layoutIdLookup.put(com.naver.vapp.R.layout.Xd, 486);
    layoutIdLookup.put(com.naver.vapp.R.layout.Yd, 487);
    layoutIdLookup.put(com.naver.vapp.R.layout.Zd, 488);
    layoutIdLookup.put(com.naver.vapp.R.layout.ae, 489);
    layoutIdLookup.put(com.naver.vapp.R.layout.be, 490);
    layoutIdLookup.put(com.naver.vapp.R.layout.ce, 491);
    layoutIdLookup.put(com.naver.vapp.R.layout.de, 492);
    layoutIdLookup.put(com.naver.vapp.R.layout.ee, 493);
    layoutIdLookup.put(com.naver.vapp.R.layout.fe, 494);
    // The value 495 ties this entry to LAYOUT_ID_495.
    layoutIdLookup.put(com.naver.vapp.R.layout.ge, 495);
    layoutIdLookup.put(com.naver.vapp.R.layout.he, 496);
    layoutIdLookup.put(com.naver.vapp.R.layout.ie, 497);
    layoutIdLookup.put(com.naver.vapp.R.layout.je, 498);
    layoutIdLookup.put(com.naver.vapp.R.layout.ke, 499);
    // This is the last entry and the largest value, 500. The table therefore holds 500 layouts,
    // with ids running from 1 to 500. A new layout added here would take 501 and would need a
    // matching constant if code refers to it by number.
    layoutIdLookup.put(com.naver.vapp.R.layout.le, 500);
  }
/**
 * Maps layout resource ids and view tags to generated data bindings for this module. Layouts from
 * the libraries listed in collectDependencies are resolved by their own mappers, not here.
 */
    private static final int LAYOUT_RANGE = 44;
    private static final int LAYOUT_ID_1 = 1;
    private static final int LAYOUT_ID_2 = 2;
    private static final int LAYOUT_ID_3 = 3;
    private static final int LAYOUT_ID_4 = 4;
    private static final int LAYOUT_ID_5 = 5;
    private static final int LAYOUT_ID_6 = 6;
    private static final int MAPPER_VERSION = 9;
    private static final int LAYOUT_ID_10 = 10;
    private static final int LAYOUT_ID_11 = 11;
    private static final int LAYOUT_ID_13 = 13;
    private static final int LAYOUT_COUNT3 = 17;

    /**
     * Gives each layout a consecutive internal id from 501 to 744. getDataBinder routes on these
     * values in blocks of 50, so a new or renumbered entry changes which helper builds its
     * binding. Two layouts with the same value would be built by the same code.
     */
    private static void populateLayoutIdMap() {
        layoutIdLookup.put(R.layout.me, 501);
        layoutIdLookup.put(R.layout.ne, 502);
        layoutIdLookup.put(R.layout.oe, 503);
        layoutIdLookup.put(R.layout.pe, 504);
        layoutIdLookup.put(R.layout.qe, 505);
        layoutIdLookup.put(R.layout.re, 506);
        layoutIdLookup.put(R.layout.se, 507);
        layoutIdLookup.put(R.layout.te, 508);
        layoutIdLookup.put(R.layout.ue, 509);
        layoutIdLookup.put(R.layout.ve, 510);
        layoutIdLookup.put(R.layout.we, 511);
        layoutIdLookup.put(R.layout.xe, 512);
        layoutIdLookup.put(R.layout.ye, 513);
        layoutIdLookup.put(R.layout.ze, 514);
        layoutIdLookup.put(R.layout.Ae, 515);
        layoutIdLookup.put(R.layout.Be, 516);
        layoutIdLookup.put(R.layout.Ce, 517);
        layoutIdLookup.put(R.layout.De, 518);
        layoutIdLookup.put(R.layout.Ee, 519);
        layoutIdLookup.put(R.layout.Fe, 520);
        layoutIdLookup.put(R.layout.Ge, 521);
        layoutIdLookup.put(R.layout.He, 522);
        layoutIdLookup.put(R.layout.Ie, 523);
        layoutIdLookup.put(R.layout.Je, 524);
        layoutIdLookup.put(R.layout.Ke, 525);
        layoutIdLookup.put(R.layout.Le, 526);
        layoutIdLookup.put(R.layout.Me, 527);
        layoutIdLookup.put(R.layout.Ne, 528);
        layoutIdLookup.put(R.layout.Oe, 529);
        layoutIdLookup.put(R.layout.Pe, 530);
        layoutIdLookup.put(R.layout.Qe, 531);
        layoutIdLookup.put(R.layout.Re, 532);
        layoutIdLookup.put(R.layout.Se, 533);
        layoutIdLookup.put(R.layout.We, 534);
        layoutIdLookup.put(R.layout.Ye, 535);
        layoutIdLookup.put(R.layout.Ze, 536);
        layoutIdLookup.put(R.layout.af, 537);
        layoutIdLookup.put(R.layout.bf, 538);
        layoutIdLookup.put(R.layout.df, 539);
        layoutIdLookup.put(R.layout.ef, 540);
        layoutIdLookup.put(R.layout.ff, 541);
        layoutIdLookup.put(R.layout.gf, 542);
        layoutIdLookup.put(R.layout.hf, 543);
        layoutIdLookup.put(R.layout.if_, 544);
        layoutIdLookup.put(R.layout.jf, 545);
        layoutIdLookup.put(R.layout.kf, 546);
        layoutIdLookup.put(R.layout.lf, 547);
        layoutIdLookup.put(R.layout.nf, 548);
        layoutIdLookup.put(R.layout.of, 549);
        layoutIdLookup.put(R.layout.pf, 550);
        layoutIdLookup.put(R.layout.qf, 551);
        layoutIdLookup.put(R.layout.rf, 552);
        layoutIdLookup.put(R.layout.sf, 553);
        layoutIdLookup.put(R.layout.tf, 554);
        layoutIdLookup.put(R.layout.uf, 555);
        layoutIdLookup.put(R.layout.vf, 556);
        layoutIdLookup.put(R.layout.wf, 557);
        layoutIdLookup.put(R.layout.xf, 558);
        layoutIdLookup.put(R.layout.yf, 559);
        layoutIdLookup.put(R.layout.zf, 560);
        layoutIdLookup.put(R.layout.Af, 561);
        layoutIdLookup.put(R.layout.Bf, 562);
        layoutIdLookup.put(R.layout.Cf, 563);
        layoutIdLookup.put(R.layout.Df, 564);
        layoutIdLookup.put(R.layout.Ef, 565);
        layoutIdLookup.put(R.layout.Ff, 566);
        layoutIdLookup.put(R.layout.Gf, 567);
        layoutIdLookup.put(R.layout.Hf, 568);
        layoutIdLookup.put(R.layout.If, 569);
        layoutIdLookup.put(R.layout.Jf, 570);
        layoutIdLookup.put(R.layout.Kf, 571);
        layoutIdLookup.put(R.layout.Lf, 572);
        layoutIdLookup.put(R.layout.Mf, 573);
        layoutIdLookup.put(R.layout.Nf, 574);
        layoutIdLookup.put(R.layout.Of, 575);
        layoutIdLookup.put(R.layout.Pf, 576);
        layoutIdLookup.put(R.layout.Qf, 577);
        layoutIdLookup.put(R.layout.Rf, 578);
        layoutIdLookup.put(R.layout.Sf, 579);
        layoutIdLookup.put(R.layout.Tf, 580);
        layoutIdLookup.put(R.layout.Uf, 581);
        layoutIdLookup.put(R.layout.Vf, 582);
        layoutIdLookup.put(R.layout.Wf, 583);
        layoutIdLookup.put(R.layout.Xf, 584);
        layoutIdLookup.put(R.layout.Yf, 585);
        layoutIdLookup.put(R.layout.Zf, 586);
        layoutIdLookup.put(R.layout.ag, 587);
        layoutIdLookup.put(R.layout.bg, 588);
        layoutIdLookup.put(R.layout.cg, 589);
        layoutIdLookup.put(R.layout.eg, 590);
        layoutIdLookup.put(R.layout.fg, 591);
        layoutIdLookup.put(R.layout.gg, 592);
        layoutIdLookup.put(R.layout.hg, 593);
        layoutIdLookup.put(R.layout.ig, 594);
        layoutIdLookup.put(R.layout.jg, 595);
        layoutIdLookup.put(R.layout.kg, 596);
        layoutIdLookup.put(R.layout.lg, 597);
        layoutIdLookup.put(R.layout.mg, 598);
        layoutIdLookup.put(R.layout.ng, 599);
        layoutIdLookup.put(R.layout.og, 600);
        layoutIdLookup.put(R.layout.pg, 601);
        layoutIdLookup.put(R.layout.qg, 602);
        layoutIdLookup.put(R.layout.rg, 603);
        layoutIdLookup.put(R.layout.sg, 604);
        layoutIdLookup.put(R.layout.tg, 605);
        layoutIdLookup.put(R.layout.ug, 606);
        layoutIdLookup.put(R.layout.vg, 607);
        layoutIdLookup.put(R.layout.wg, 608);
        layoutIdLookup.put(R.layout.yg, 609);
        layoutIdLookup.put(R.layout.Ag, 610);
        layoutIdLookup.put(R.layout.Bg, 611);
        layoutIdLookup.put(R.layout.Cg, 612);
        layoutIdLookup.put(R.layout.Dg, 613);
        layoutIdLookup.put(R.layout.Eg, 614);
        layoutIdLookup.put(R.layout.Fg, 615);
        layoutIdLookup.put(R.layout.Gg, 616);
        layoutIdLookup.put(R.layout.Hg, 617);
        layoutIdLookup.put(R.layout.Jg, 618);
        layoutIdLookup.put(R.layout.Kg, 619);
        layoutIdLookup.put(R.layout.Lg, 620);
        layoutIdLookup.put(R.layout.Mg, 621);
        layoutIdLookup.put(R.layout.Ng, 622);
        layoutIdLookup.put(R.layout.Og, 623);
        layoutIdLookup.put(R.layout.Pg, 624);
        layoutIdLookup.put(R.layout.Qg, 625);
        layoutIdLookup.put(R.layout.Rg, 626);
        layoutIdLookup.put(R.layout.Sg, 627);
        layoutIdLookup.put(R.layout.Tg, 628);
        layoutIdLookup.put(R.layout.Ug, 629);
        layoutIdLookup.put(R.layout.Vg, 630);
        layoutIdLookup.put(R.layout.Wg, 631);
        layoutIdLookup.put(R.layout.Xg, 632);
        layoutIdLookup.put(R.layout.Yg, 633);
        layoutIdLookup.put(R.layout.Zg, 634);
        layoutIdLookup.put(R.layout.ah, 635);
        layoutIdLookup.put(R.layout.bh, 636);
        layoutIdLookup.put(R.layout.dh, 637);
        layoutIdLookup.put(R.layout.gh, 638);
        layoutIdLookup.put(R.layout.hh, 639);
        layoutIdLookup.put(R.layout.ih, 640);
        layoutIdLookup.put(R.layout.jh, 641);
        layoutIdLookup.put(R.layout.kh, 642);
        layoutIdLookup.put(R.layout.lh, 643);
        layoutIdLookup.put(R.layout.mh, 644);
        layoutIdLookup.put(R.layout.nh, 645);
        layoutIdLookup.put(R.layout.oh, 646);
        layoutIdLookup.put(R.layout.ph, 647);
        layoutIdLookup.put(R.layout.qh, 648);
        layoutIdLookup.put(R.layout.rh, 649);
        layoutIdLookup.put(R.layout.sh, 650);
        layoutIdLookup.put(R.layout.th, 651);
        layoutIdLookup.put(R.layout.uh, 652);
        layoutIdLookup.put(R.layout.vh, 653);
        layoutIdLookup.put(R.layout.wh, 654);
        layoutIdLookup.put(R.layout.xh, 655);
        layoutIdLookup.put(R.layout.yh, 656);
        layoutIdLookup.put(R.layout.zh, 657);
        layoutIdLookup.put(R.layout.Ah, 658);
        layoutIdLookup.put(R.layout.Bh, 659);
        layoutIdLookup.put(R.layout.Ch, 660);
        layoutIdLookup.put(R.layout.Dh, 661);
        layoutIdLookup.put(R.layout.Eh, 662);
        layoutIdLookup.put(R.layout.Fh, 663);
        layoutIdLookup.put(R.layout.Gh, 664);
        layoutIdLookup.put(R.layout.Hh, 665);
        layoutIdLookup.put(R.layout.Ih, 666);
        layoutIdLookup.put(R.layout.Jh, 667);
        layoutIdLookup.put(R.layout.Kh, 668);
        layoutIdLookup.put(R.layout.Lh, 669);
        layoutIdLookup.put(R.layout.Mh, 670);
        layoutIdLookup.put(R.layout.Ph, 671);
        layoutIdLookup.put(R.layout.Qh, 672);
        layoutIdLookup.put(R.layout.Rh, 673);
        layoutIdLookup.put(R.layout.Sh, 674);
        layoutIdLookup.put(R.layout.Th, 675);
        layoutIdLookup.put(R.layout.Uh, 676);
        layoutIdLookup.put(R.layout.Vh, 677);
        layoutIdLookup.put(R.layout.Wh, 678);
        layoutIdLookup.put(R.layout.Xh, 679);
        layoutIdLookup.put(R.layout.Yh, 680);
        layoutIdLookup.put(R.layout.Zh, 681);
        layoutIdLookup.put(R.layout.bi, 682);
        layoutIdLookup.put(R.layout.ci, 683);
        layoutIdLookup.put(R.layout.di, 684);
        layoutIdLookup.put(R.layout.ei, 685);
        layoutIdLookup.put(R.layout.fi, 686);
        layoutIdLookup.put(R.layout.hi, 687);
        layoutIdLookup.put(R.layout.ii, 688);
        layoutIdLookup.put(R.layout.ji, 689);
        layoutIdLookup.put(R.layout.ki, 690);
        layoutIdLookup.put(R.layout.li, 691);
        layoutIdLookup.put(R.layout.mi, 692);
        layoutIdLookup.put(R.layout.ni, 693);
        layoutIdLookup.put(R.layout.oi, 694);
        layoutIdLookup.put(R.layout.pi, 695);
        layoutIdLookup.put(R.layout.qi, 696);
        layoutIdLookup.put(R.layout.ri, 697);
        layoutIdLookup.put(R.layout.si, 698);
        layoutIdLookup.put(R.layout.ti, 699);
        layoutIdLookup.put(R.layout.ui, 700);
        layoutIdLookup.put(R.layout.wi, 701);
        layoutIdLookup.put(R.layout.xi, 702);
        layoutIdLookup.put(R.layout.yi, 703);
        layoutIdLookup.put(R.layout.zi, 704);
        layoutIdLookup.put(R.layout.Ai, 705);
        layoutIdLookup.put(R.layout.Bi, 706);
        layoutIdLookup.put(R.layout.Ci, 707);
        layoutIdLookup.put(R.layout.Di, 708);
        layoutIdLookup.put(R.layout.Ei, 709);
        layoutIdLookup.put(R.layout.Fi, 710);
        layoutIdLookup.put(R.layout.Gi, 711);
        layoutIdLookup.put(R.layout.Hi, 712);
        layoutIdLookup.put(R.layout.Ii, 713);
        layoutIdLookup.put(R.layout.Ji, 714);
        layoutIdLookup.put(R.layout.Pi, 715);
        layoutIdLookup.put(R.layout.Qi, 716);
        layoutIdLookup.put(R.layout.Si, 717);
        layoutIdLookup.put(R.layout.Ti, 718);
        layoutIdLookup.put(R.layout.Ui, 719);
        layoutIdLookup.put(R.layout.Vi, 720);
        layoutIdLookup.put(R.layout.Xi, 721);
        layoutIdLookup.put(R.layout.Yi, 722);
        layoutIdLookup.put(R.layout.Zi, 723);
        layoutIdLookup.put(R.layout.aj, 724);
        layoutIdLookup.put(R.layout.bj, 725);
        layoutIdLookup.put(R.layout.cj, 726);
        layoutIdLookup.put(R.layout.dj, 727);
        layoutIdLookup.put(R.layout.ej, 728);
        layoutIdLookup.put(R.layout.fj, 729);
        layoutIdLookup.put(R.layout.gj, 730);
        layoutIdLookup.put(R.layout.hj, 731);
        layoutIdLookup.put(R.layout.ij, 732);
        layoutIdLookup.put(R.layout.jj, 733);
        layoutIdLookup.put(R.layout.kj, 734);
        layoutIdLookup.put(R.layout.lj, 735);
        layoutIdLookup.put(R.layout.mj, 736);
        layoutIdLookup.put(R.layout.nj, 737);
        layoutIdLookup.put(R.layout.oj, 738);
        layoutIdLookup.put(R.layout.pj, 739);
        layoutIdLookup.put(R.layout.qj, 740);
        layoutIdLookup.put(R.layout.rj, 741);
        layoutIdLookup.put(R.layout.sj, 742);
        layoutIdLookup.put(R.layout.uj, 743);
        layoutIdLookup.put(R.layout.zj, 744);
    }

    /**
     * The mappers are returned in a fixed order for the data binding runtime to consult beside
     * this one. Dropping one stops bindings for that library's layouts from being found.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity matches the four mappers added below.
        ArrayList<DataBinderMapper> dependencies = new ArrayList<>(4);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new com.linecorp.linesdk.DataBinderMapperImpl());
        dependencies.add(new com.naver.support.zenrorex.DataBinderMapperImpl());
        dependencies.add(new com.naver.vapp.model.DataBinderMapperImpl());
        return dependencies;
    }

    /**
     * The id is looked up unchecked, so an id missing from InnerBrLookup gives whatever that
     * lookup returns for an absent key.
     */
    @Override
    public String convertBrIdToString(int id) {
        return InnerBrLookup.sKeys.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int localId) {
        // SparseIntArray.get returns 0 for a key that was never put. A layout not owned by this
        // module therefore gives 0 and falls to the null return below.
        int internalId = layoutIdLookup.get(localId);
        // Returning null rather than throwing leaves the layout for another mapper to handle.
        if (internalId <= 0) {
            return null;
        }
        // The tag is passed on to the helpers. This check only rejects a missing tag; whether the
        // tag fits the layout is not tested here.
        Object tag = view.getTag();
        if (tag == null) {
            // A view inflated from one of these layouts carries a tag, so an untagged view means
            // it was not inflated from such a layout, and is treated as an error.
            throw new RuntimeException("view must have a tag");
        }
        // Each helper creates the bindings for one block of 50 internal ids.
        switch ((internalId - 1) / 50) {
            // Block 0 covers internal ids 1 to 50, block 1 covers 51 to 100, and so on. The
            // subtraction of 1 keeps 50 in block 0 and not block 1.
            case 0:
                return internalGetViewDataBinding(component, view, internalId, tag);
            case 1:
                return internalGetViewDataBinding0(component, view, internalId, tag);
            case 2:
                return createBindingForLayout(component, view, internalId, tag);
            case 3:
                return createLayoutBinding3(component, view, internalId, tag);
            case 4:
                return createBinding201To250(component, view, internalId, tag);
            case 5:
                return createBinding5(component, view, internalId, tag);
            case 6:
                return createBindingForLayoutId(component, view, internalId, tag);
            case 7:
                return createLayoutBinding4(component, view, internalId, tag);
            case 8:
                return createBinding6(component, view, internalId, tag);
            case 9:
                return createBinding7(component, view, internalId, tag);
            // Block 10 covers internal ids 501 to 550, the first block the table fills: (501 - 1)
            // / 50 = 10.
            case 10:
                return createBinding2(component, view, internalId, tag);
            case 11:
                return createBinding3(component, view, internalId, tag);
            case 12:
                return createLayoutBinding2(component, view, internalId, tag);
            case 13:
                return createBindingForTag(component, view, internalId, tag);
            // Block 14 covers 701 to 750, so the last table entry, 744, lands here: (744 - 1) / 50
            // = 14.
            case 14:
                return createViewBinding(component, view, internalId, tag);
            // Internal ids above 750 are the layouts added after the table.
            default:
                return createLayoutFileBinding(component, view, internalId, tag);
        }
    }

    /**
     * Returns 0 for a null tag or an unknown tag, so callers must treat 0 as "no layout" and not
     * as a valid resource id.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
        // The null check is needed because unboxing a missing entry would throw a
        // NullPointerException.
        return tmpVal != null ? tmpVal : 0;
    }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views != null) {
      // An empty array returns null before any lookup, so views[0] below is never read out of
      // bounds.
      if (views.length == 0)
        return null; 
      // The incoming id is replaced by its lookup value; SparseIntArray.get returns 0 for an
      // unmapped key, so unknown layouts fall through to the final null.
      layoutId = layoutIdLookup.get(layoutId);
      // Only positive lookup values are dispatched; zero or a negative value returns null without
      // reading any tag.
      if (layoutId > 0) {
        // Only the first view's tag is checked, so every layout in this multi-view path is
        // identified by views[0] alone.
        Object tag = views[0].getTag();
        // An untagged root is an error rather than a null result, because the layout is known to
        // be bound but its tag cannot be matched.
        if (tag == null)
          throw new RuntimeException("view must have a tag");
        // Each case accepts only the tag ending in "_0"; any other tag for that layout throws
        // instead of falling back to another binding.
        switch (layoutId) {
          // A mapped id with no case here yields null, the same result as an unmapped layout.
          default:
            return null;
          case 974:
            if ("layout/view_display_ad_0".equals(tag))
              return new com.naver.vapp.databinding.ViewDisplayAdBindingImpl(component, views);
            throw new IllegalArgumentException("The tag for view_display_ad is invalid. Received: " + tag);
          case 737:
            if ("layout/view_thumbnail_seek_0".equals(tag))
              return new ViewThumbnailSeekBindingImpl(component, views); 
            throw new IllegalArgumentException("The tag for view_thumbnail_seek is invalid. Received: " + tag);
          case 655:
            if ("layout/view_popup_player_overlay_0".equals(tag))
              return new ViewPopupPlayerOverlayBindingImpl(component, views); 
            throw new IllegalArgumentException("The tag for view_popup_player_overlay is invalid. Received: " + tag);
          case 648:
            if ("layout/view_playback_time_bar_0".equals(tag))
              return new ViewPlaybackTimeBarBindingImpl(component, views); 
            throw new IllegalArgumentException("The tag for view_playback_time_bar is invalid. Received: " + tag);
          case 646:
            if ("layout/view_playback_overlay_bottom_menu_0".equals(tag))
              return new ViewPlaybackOverlayBottomMenuBindingImpl(component, views); 
            throw new IllegalArgumentException("The tag for view_playback_overlay_bottom_menu is invalid. Received: " + tag);
          case 645:
            if ("layout/view_playback_overlay_0".equals(tag))
              return new ViewPlaybackOverlayBindingImpl(component, views); 
            throw new IllegalArgumentException("The tag for view_playback_overlay is invalid. Received: " + tag);
          case 642:
            if ("layout/view_playback_info_0".equals(tag))
              return new ViewPlaybackInfoBindingImpl(component, views); 
            throw new IllegalArgumentException("The tag for view_playback_info is invalid. Received: " + tag);
          case 638:
            if ("layout/view_playback_action_0".equals(tag))
              return new ViewPlaybackActionBindingImpl(component, views); 
            throw new IllegalArgumentException("The tag for view_playback_action is invalid. Received: " + tag);
          case 607:
            if ("layout/view_like_overlay_0".equals(tag))
              return new ViewLikeOverlayBindingImpl(component, views); 
            throw new IllegalArgumentException("The tag for view_like_overlay is invalid. Received: " + tag);
          case 535:
            if ("layout/view_continue_overlay_0".equals(tag))
              return new ViewContinueOverlayBindingImpl(component, views); 
            throw new IllegalArgumentException("The tag for view_continue_overlay is invalid. Received: " + tag);
          case 472:
            if ("layout/thumbnail_seek_layout_0".equals(tag))
              return new ThumbnailSeekLayoutBindingImpl(component, views); 
            throw new IllegalArgumentException("The tag for thumbnail_seek_layout is invalid. Received: " + tag);
          case 429:
            if ("layout/layout_multi_image_2_0".equals(tag))
              return new LayoutMultiImage2BindingImpl(component, views); 
            throw new IllegalArgumentException("The tag for layout_multi_image_2 is invalid. Received: " + tag);
          case 428:
            if ("layout/layout_multi_image_0".equals(tag))
              return new LayoutMultiImageBindingImpl(component, views); 
            throw new IllegalArgumentException("The tag for layout_multi_image is invalid. Received: " + tag);
          case 419:
            if ("layout/layout_bottom_menu_0".equals(tag))
              return new LayoutBottomMenuBindingImpl(component, views); 
            throw new IllegalArgumentException("The tag for layout_bottom_menu is invalid. Received: " + tag);
          case 417:
            if ("layout/layout_birthday_channel_dialog_0".equals(tag))
              return new LayoutBirthdayChannelDialogBindingImpl(component, views); 
            throw new IllegalArgumentException("The tag for layout_birthday_channel_dialog is invalid. Received: " + tag);
          case 219:
            if ("layout/include_default_moment_124_166_0".equals(tag))
              return new IncludeDefaultMoment124166BindingImpl(component, views); 
            throw new IllegalArgumentException("The tag for include_default_moment_124_166 is invalid. Received: " + tag);
          case 210:
            if ("layout/include_default_face_24_24_0".equals(tag))
              return new IncludeDefaultFace2424BindingImpl(component, views); 
            throw new IllegalArgumentException("The tag for include_default_face_24_24 is invalid. Received: " + tag);
          case 27:
            if ("layout/dim_layout_0".equals(tag))
              return new DimLayoutBindingImpl(component, views); 
            throw new IllegalArgumentException("The tag for dim_layout is invalid. Received: " + tag);
          // Case 13 breaks out of the switch on purpose, so its tag check and construction happen
          // after the switch, not inside it.
          case 13:
            break;
        }  
        // Only case 13 reaches this check; every other case has already returned or thrown.
        if ("layout/bottom_menu_item_view_0".equals(tag))
          return new BottomMenuItemViewBindingImpl(component, views); 
        throw new IllegalArgumentException("The tag for bottom_menu_item_view is invalid. Received: " + tag);
      } 
    } 
    // Reached when views is null, when the lookup gives no positive id, or when the id has no
    // case.
    return null;
  }
  
  public static class InnerLayoutIdLookup {
    /**
     * Keyed by layout tag strings and filled once when the nested class is first loaded.
     */
    public static final HashMap<String, Integer> layoutIds;
    
    static {
      // Capacity 749 is only a sizing hint for the expected number of tags; the map resizes if
      // more are added.
      layoutIds = new HashMap<String, Integer>(749);
      // The first group of ids is filled before the rest, so on a duplicate tag the later call's
      // value replaces the earlier one.
      putLayoutIds();
      putViewLayoutIds();
    }
    
    /**
     * The private constructor means the class holds only static state and is never instantiated.
     */
    private InnerLayoutIdLookup() {}

    // Registers layout file keys with their layout resource ids.
    private static void putLayoutIds() {
      HashMap<String, Integer> layoutIds = InnerLayoutIdLookup.layoutIds;
      layoutIds.put("layout/account_blank_card_0", R.layout.account_blank_card);
      layoutIds.put("layout/account_celeb_channelhome_card_0", R.layout.account_celeb_channelhome_card);
      layoutIds.put("layout/account_name_card_0", R.layout.account_name_card);
      layoutIds.put("layout/account_thin_blank_card_0", R.layout.account_thin_blank_card);
      layoutIds.put("layout/activity_download_3d_0", R.layout.activity_download_3d);
      layoutIds.put("layout/activity_edit_image_0", R.layout.activity_edit_image);
      layoutIds.put("layout/activity_home_0", R.layout.activity_home);
      layoutIds.put("layout/activity_live_0", R.layout.activity_live);
      layoutIds.put("layout/activity_login_etc_0", R.layout.activity_login_etc);
      layoutIds.put("layout/activity_qr_0", R.layout.activity_qr);
      layoutIds.put("layout/activity_service_agreement_0", R.layout.activity_service_agreement);
      layoutIds.put("layout/activity_writing_0", R.layout.activity_writing);
      layoutIds.put("layout/bottom_menu_item_view_0", R.layout.bottom_menu_item_view);
      layoutIds.put("layout/celeb_store_fanship_item_0", R.layout.celeb_store_fanship_item);
      layoutIds.put("layout/celeb_store_fanship_list_0", R.layout.celeb_store_fanship_list);
      layoutIds.put("layout/celeb_store_fanship_solo_0", R.layout.celeb_store_fanship_solo);
      layoutIds.put("layout/celeb_store_tab_0", R.layout.celeb_store_tab);
      layoutIds.put("layout/chart_channel_info_0", R.layout.chart_channel_info);
      layoutIds.put("layout/chart_page_list_0", R.layout.chart_page_list);
      layoutIds.put("layout/chat_notice_view_0", R.layout.chat_notice_view);
      layoutIds.put("layout/dialog_celeb_react_0", R.layout.dialog_celeb_react);
      layoutIds.put("layout/dialog_channel_join_complete_0", R.layout.dialog_channel_join_complete);
      layoutIds.put("layout/dialog_groupie_list_0", R.layout.dialog_groupie_list);
      layoutIds.put("layout/dialog_notice_page_0", R.layout.dialog_notice_page);
      layoutIds.put("layout/dialog_notice_popup_0", R.layout.dialog_notice_popup);
      layoutIds.put("layout/dialog_post_move_confirm_0", R.layout.dialog_post_move_confirm);
      layoutIds.put("layout/dim_layout_0", R.layout.dim_layout);
      layoutIds.put("layout/fragment_3d_loading_0", R.layout.fragment_3d_loading);
      layoutIds.put("layout/fragment_agreement_0", R.layout.fragment_agreement);
      layoutIds.put("layout/fragment_alert_error_0", R.layout.fragment_alert_error);
      layoutIds.put("layout/fragment_back_title_account_0", R.layout.fragment_back_title_account);
      layoutIds.put("layout/fragment_board_0", R.layout.fragment_board);
      layoutIds.put("layout/fragment_buycoin_0", R.layout.fragment_buycoin);
      layoutIds.put("layout/fragment_celeb_store_list_0", R.layout.fragment_celeb_store_list);
      layoutIds.put("layout/fragment_celeb_store_new_0", R.layout.fragment_celeb_store_new);
      layoutIds.put("layout/fragment_channel_about_0", R.layout.fragment_channel_about);
      layoutIds.put("layout/fragment_channel_home_0", R.layout.fragment_channel_home);
      layoutIds.put("layout/fragment_channel_home_chat_0", R.layout.fragment_channel_home_chat);
      layoutIds.put("layout/fragment_channel_join_0", R.layout.fragment_channel_join);
      layoutIds.put("layout/fragment_channel_list_0", R.layout.fragment_channel_list);
      layoutIds.put("layout/fragment_channel_my_0", R.layout.fragment_channel_my);
      layoutIds.put("layout/fragment_channel_my_setting_0", R.layout.fragment_channel_my_setting);
      layoutIds.put("layout/fragment_channel_my_setting_board_0", R.layout.fragment_channel_my_setting_board);
      layoutIds.put("layout/fragment_channel_permission_0", R.layout.fragment_channel_permission);
      layoutIds.put("layout/fragment_channel_tab_0", R.layout.fragment_channel_tab);
      layoutIds.put("layout/fragment_chat_0", R.layout.fragment_chat);
      layoutIds.put("layout/fragment_chat_overlay_0", R.layout.fragment_chat_overlay);
      layoutIds.put("layout/fragment_chat_photo_viewer_0", R.layout.fragment_chat_photo_viewer);
      layoutIds.put("layout/fragment_chat_room_list_0", R.layout.fragment_chat_room_list);
      layoutIds.put("layout/fragment_cheering_3d_0", R.layout.fragment_cheering_3d);
      layoutIds.put("layout/fragment_chemi_0", R.layout.fragment_chemi);
      layoutIds.put("layout/fragment_comment_edit_0", R.layout.fragment_comment_edit);
      layoutIds.put("layout/fragment_comment_list_0", R.layout.fragment_comment_list);
      layoutIds.put("layout/fragment_common_error_0", R.layout.fragment_common_error);
      layoutIds.put("layout/fragment_confirm_application_0", R.layout.fragment_confirm_application);
      layoutIds.put("layout/fragment_connect_real_light_stick_0", R.layout.fragment_connect_real_light_stick);
      layoutIds.put("layout/fragment_country_search_0", R.layout.fragment_country_search);
      layoutIds.put("layout/fragment_delete_account_0", R.layout.fragment_delete_account);
      layoutIds.put("layout/fragment_delivery_input_0", R.layout.fragment_delivery_input);
      layoutIds.put("layout/fragment_developer_0", R.layout.fragment_developer);
      layoutIds.put("layout/fragment_device_setting_0", R.layout.fragment_device_setting);
      layoutIds.put("layout/fragment_discover_0", R.layout.fragment_discover);
      layoutIds.put("layout/fragment_discover_chart_0", R.layout.fragment_discover_chart);
      layoutIds.put("layout/fragment_double_tap_seek_0", R.layout.fragment_double_tap_seek);
      layoutIds.put("layout/fragment_edit_birthdate_profile_0", R.layout.fragment_edit_birthdate_profile);
      layoutIds.put("layout/fragment_edit_gender_profile_0", R.layout.fragment_edit_gender_profile);
      layoutIds.put("layout/fragment_edit_name_profile_0", R.layout.fragment_edit_name_profile);
      layoutIds.put("layout/fragment_edit_nickname_profile_0", R.layout.fragment_edit_nickname_profile);
      layoutIds.put("layout/fragment_email_check_0", R.layout.fragment_email_check);
      layoutIds.put("layout/fragment_empty_content_error_0", R.layout.fragment_empty_content_error);
      layoutIds.put("layout/fragment_empty_moment_error_0", R.layout.fragment_empty_moment_error);
      layoutIds.put("layout/fragment_empty_post_error_0", R.layout.fragment_empty_post_error);
      layoutIds.put("layout/fragment_entry_moment_0", R.layout.fragment_entry_moment);
      layoutIds.put("layout/fragment_error_fanship_0", R.layout.fragment_error_fanship);
      layoutIds.put("layout/fragment_error_no_paid_result_0", R.layout.fragment_error_no_paid_result);
      layoutIds.put("layout/fragment_error_normal_error_0", R.layout.fragment_error_normal_error);
      layoutIds.put("layout/fragment_error_one_button_0", R.layout.fragment_error_one_button);
      layoutIds.put("layout/fragment_essential_0", R.layout.fragment_essential);
      layoutIds.put("layout/fragment_essential_birthday_0", R.layout.fragment_essential_birthday);
      layoutIds.put("layout/fragment_essential_email_0", R.layout.fragment_essential_email);
      layoutIds.put("layout/fragment_essential_parent_0", R.layout.fragment_essential_parent);
      layoutIds.put("layout/fragment_event_0", R.layout.fragment_event);
      layoutIds.put("layout/fragment_fanship_detail_0", R.layout.fragment_fanship_detail);
      layoutIds.put("layout/fragment_fanship_ticket_0", R.layout.fragment_fanship_ticket);
      layoutIds.put("layout/fragment_feed_0", R.layout.fragment_feed);
      layoutIds.put("layout/fragment_global_store_0", R.layout.fragment_global_store);
      layoutIds.put("layout/fragment_global_tab_0", R.layout.fragment_global_tab);
      layoutIds.put("layout/fragment_imagecrop_0", R.layout.fragment_imagecrop);
      layoutIds.put("layout/fragment_just_list_0", R.layout.fragment_just_list);
      layoutIds.put("layout/fragment_laboratory_0", R.layout.fragment_laboratory);
      layoutIds.put("layout/fragment_leave_channel_0", R.layout.fragment_leave_channel);
      layoutIds.put("layout/fragment_live_animation_0", R.layout.fragment_live_animation);
      layoutIds.put("layout/fragment_live_broadcast_0", R.layout.fragment_live_broadcast);
      layoutIds.put("layout/fragment_live_camera_0", R.layout.fragment_live_camera);
      layoutIds.put("layout/fragment_live_chat_overlay_0", R.layout.fragment_live_chat_overlay);
      layoutIds.put("layout/fragment_live_edit_0", R.layout.fragment_live_edit);
      layoutIds.put("layout-land/fragment_live_end_0", R.layout.fragment_live_end);
      layoutIds.put("layout-port/fragment_live_end_0", R.layout.fragment_live_end);
      layoutIds.put("layout-land/fragment_live_end_overlay_0", R.layout.fragment_live_end_overlay);
      layoutIds.put("layout/fragment_live_end_overlay_0", R.layout.fragment_live_end_overlay);
      layoutIds.put("layout/fragment_live_filter_0", R.layout.fragment_live_filter);
      layoutIds.put("layout/fragment_live_filter_guide_0", R.layout.fragment_live_filter_guide);
      layoutIds.put("layout/fragment_live_filter_landscape_0", R.layout.fragment_live_filter_landscape);
      layoutIds.put("layout/fragment_live_filter_portrait_0", R.layout.fragment_live_filter_portrait);
      layoutIds.put("layout/fragment_live_history_chat_0", R.layout.fragment_live_history_chat);
      layoutIds.put("layout/fragment_live_menu_0", R.layout.fragment_live_menu);
      layoutIds.put("layout/fragment_live_menu_landscape_0", R.layout.fragment_live_menu_landscape);
      layoutIds.put("layout/fragment_live_menu_portrait_0", R.layout.fragment_live_menu_portrait);
      layoutIds.put("layout/fragment_live_option_0", R.layout.fragment_live_option);
      layoutIds.put("layout/fragment_live_setting_0", R.layout.fragment_live_setting);
      layoutIds.put("layout/fragment_live_status_0", R.layout.fragment_live_status);
      layoutIds.put("layout/fragment_live_type_0", R.layout.fragment_live_type);
      layoutIds.put("layout/fragment_login_by_email_0", R.layout.fragment_login_by_email);
      layoutIds.put("layout/fragment_moment_0", R.layout.fragment_moment);
      layoutIds.put("layout/fragment_moment_error_overlay_0", R.layout.fragment_moment_error_overlay);
      layoutIds.put("layout/fragment_moment_more_tail_overlay_0", R.layout.fragment_moment_more_tail_overlay);
      layoutIds.put("layout/fragment_moment_picked_overlay_0", R.layout.fragment_moment_picked_overlay);
      layoutIds.put("layout/fragment_moment_playback_more_0", R.layout.fragment_moment_playback_more);
      layoutIds.put("layout/fragment_moment_playback_ui_0", R.layout.fragment_moment_playback_ui);
      layoutIds.put("layout/fragment_moment_playlist_0", R.layout.fragment_moment_playlist);
      layoutIds.put("layout/fragment_moment_recorded_preview_0", R.layout.fragment_moment_recorded_preview);
      layoutIds.put("layout/fragment_moment_time_bar_0", R.layout.fragment_moment_time_bar);
      layoutIds.put("layout/fragment_moment_tutorial_0", R.layout.fragment_moment_tutorial);
      layoutIds.put("layout/fragment_moment_upload_0", R.layout.fragment_moment_upload);
      layoutIds.put("layout/fragment_moment_video_0", R.layout.fragment_moment_video);
      layoutIds.put("layout/fragment_more_0", R.layout.fragment_more);
      layoutIds.put("layout/fragment_my_channels_0", R.layout.fragment_my_channels);
      layoutIds.put("layout/fragment_my_coin_0", R.layout.fragment_my_coin);
      layoutIds.put("layout/fragment_my_fanship_0", R.layout.fragment_my_fanship);
      layoutIds.put("layout/fragment_my_fanship_detail_0", R.layout.fragment_my_fanship_detail);
      layoutIds.put("layout/fragment_my_light_stick_0", R.layout.fragment_my_light_stick);
      layoutIds.put("layout/fragment_my_moment_0", R.layout.fragment_my_moment);
      layoutIds.put("layout/fragment_my_moment_error_0", R.layout.fragment_my_moment_error);
      layoutIds.put("layout/fragment_my_moment_new_0", R.layout.fragment_my_moment_new);
      layoutIds.put("layout/fragment_my_moment_page_0", R.layout.fragment_my_moment_page);
      layoutIds.put("layout/fragment_no_follow_0", R.layout.fragment_no_follow);
      layoutIds.put("layout/fragment_no_membership_exception_0", R.layout.fragment_no_membership_exception);
      layoutIds.put("layout/fragment_no_scroll_title_bar_0", R.layout.fragment_no_scroll_title_bar);
      layoutIds.put("layout/fragment_noti_0", R.layout.fragment_noti);
      layoutIds.put("layout/fragment_notice_0", R.layout.fragment_notice);
      layoutIds.put("layout/fragment_offline_0", R.layout.fragment_offline);
      layoutIds.put("layout/fragment_parent_period_0", R.layout.fragment_parent_period);
      layoutIds.put("layout/fragment_password_check_0", R.layout.fragment_password_check);
      layoutIds.put("layout/fragment_picture_in_picture_0", R.layout.fragment_picture_in_picture);
      layoutIds.put("layout/fragment_playback_0", R.layout.fragment_playback);
      layoutIds.put("layout/fragment_playback_cardboard_overlay_0", R.layout.fragment_playback_cardboard_overlay);
      layoutIds.put("layout/fragment_playback_chat_0", R.layout.fragment_playback_chat);
      layoutIds.put("layout/fragment_playback_coachmark_overlay_0", R.layout.fragment_playback_coachmark_overlay);
      layoutIds.put("layout/fragment_playback_comment_0", R.layout.fragment_playback_comment);
      layoutIds.put("layout/fragment_playback_continue_overlay_0", R.layout.fragment_playback_continue_overlay);
      layoutIds.put("layout/fragment_playback_count_effect_0", R.layout.fragment_playback_count_effect);
      layoutIds.put("layout/fragment_playback_error_overlay_0", R.layout.fragment_playback_error_overlay);
      layoutIds.put("layout/fragment_playback_info_0", R.layout.fragment_playback_info);
      layoutIds.put("layout/fragment_playback_live_overlay_0", R.layout.fragment_playback_live_overlay);
      layoutIds.put("layout/fragment_playback_stick_detail_0", R.layout.fragment_playback_stick_detail);
      layoutIds.put("layout/fragment_playback_stick_list_0", R.layout.fragment_playback_stick_list);
      layoutIds.put("layout/fragment_playback_upcoming_overlay_0", R.layout.fragment_playback_upcoming_overlay);
      layoutIds.put("layout/fragment_playback_video_list_0", R.layout.fragment_playback_video_list);
      layoutIds.put("layout/fragment_post_0", R.layout.fragment_post);
      layoutIds.put("layout/fragment_post_entry_0", R.layout.fragment_post_entry);
      layoutIds.put("layout/fragment_post_pin_option_0", R.layout.fragment_post_pin_option);
      layoutIds.put("layout/fragment_post_schedule_0", R.layout.fragment_post_schedule);
      layoutIds.put("layout/fragment_post_writing_0", R.layout.fragment_post_writing);
      layoutIds.put("layout/fragment_post_writing_edit_order_0", R.layout.fragment_post_writing_edit_order);
      layoutIds.put("layout/fragment_product_0", R.layout.fragment_product);
      layoutIds.put("layout/fragment_profile_denied_exception_0", R.layout.fragment_profile_denied_exception);
      layoutIds.put("layout/fragment_profile_edit_0", R.layout.fragment_profile_edit);
      layoutIds.put("layout/fragment_purchases_0", R.layout.fragment_purchases);
      layoutIds.put("layout/fragment_purchases_container_0", R.layout.fragment_purchases_container);
      layoutIds.put("layout/fragment_recyclerview_container_0", R.layout.fragment_recyclerview_container);
      layoutIds.put("layout/fragment_reminder_0", R.layout.fragment_reminder);
      layoutIds.put("layout/fragment_reply_0", R.layout.fragment_reply);
      layoutIds.put("layout/fragment_required_information_0", R.layout.fragment_required_information);
      layoutIds.put("layout/fragment_schedule_detail_0", R.layout.fragment_schedule_detail);
      layoutIds.put("layout/fragment_schedule_list_0", R.layout.fragment_schedule_list);
      layoutIds.put("layout/fragment_search_0", R.layout.fragment_search);
      layoutIds.put("layout/fragment_search_channel_0", R.layout.fragment_search_channel);
      layoutIds.put("layout/fragment_search_channel_video_0", R.layout.fragment_search_channel_video);
      layoutIds.put("layout/fragment_search_history_0", R.layout.fragment_search_history);
      layoutIds.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
      layoutIds.put("layout/fragment_selector_0", R.layout.fragment_selector);
      layoutIds.put("layout/fragment_send_reset_password_mail_0", R.layout.fragment_send_reset_password_mail);
      layoutIds.put("layout/fragment_share_option_0", R.layout.fragment_share_option);
      layoutIds.put("layout/fragment_sns_login_0", R.layout.fragment_sns_login);
      layoutIds.put("layout/fragment_special_end_0", R.layout.fragment_special_end);
      layoutIds.put("layout/fragment_special_message_list_0", R.layout.fragment_special_message_list);
      layoutIds.put("layout/fragment_splash_0", R.layout.fragment_splash);
      layoutIds.put("layout/fragment_star_pick_0", R.layout.fragment_star_pick);
      layoutIds.put("layout/fragment_stick_0", R.layout.fragment_stick);
      layoutIds.put("layout/fragment_sticker_0", R.layout.fragment_sticker);
      layoutIds.put("layout/fragment_sticker_download_0", R.layout.fragment_sticker_download);
      layoutIds.put("layout/fragment_store_main_0", R.layout.fragment_store_main);
      layoutIds.put("layout/fragment_store_search_0", R.layout.fragment_store_search);
      layoutIds.put("layout/fragment_store_search_page_0", R.layout.fragment_store_search_page);
      layoutIds.put("layout/fragment_successive_job_starter_0", R.layout.fragment_successive_job_starter);
      layoutIds.put("layout/fragment_tagend_0", R.layout.fragment_tagend);
      layoutIds.put("layout/fragment_timezone_0", R.layout.fragment_timezone);
      layoutIds.put("layout/fragment_title_bar_0", R.layout.fragment_title_bar);
      layoutIds.put("layout/fragment_tutorial_0", R.layout.fragment_tutorial);
      layoutIds.put("layout/fragment_v2_moment_video_0", R.layout.fragment_v2_moment_video);
      layoutIds.put("layout/fragment_video_0", R.layout.fragment_video);
      layoutIds.put("layout/fragment_video_list_0", R.layout.fragment_video_list);
      layoutIds.put("layout/fragment_webview_0", R.layout.fragment_webview);
      layoutIds.put("layout/fragment_welcomekit_input_0", R.layout.fragment_welcomekit_input);
      layoutIds.put("layout/fragment_wrap_selector_0", R.layout.fragment_wrap_selector);
      layoutIds.put("layout/inc_dialog_channel_profile_0", R.layout.inc_dialog_channel_profile);
      layoutIds.put("layout/inc_dialog_sticker_0", R.layout.inc_dialog_sticker);
      layoutIds.put("layout/inc_dialog_video_thumbnail_0", R.layout.inc_dialog_video_thumbnail);
      layoutIds.put("layout/include_channel_60_0", R.layout.include_channel_60);
      layoutIds.put("layout/include_chat_attendant_layout_0", R.layout.include_chat_attendant_layout);
      layoutIds.put("layout/include_default_channelplus_160_80_0", R.layout.include_default_channelplus_160_80);
      layoutIds.put("layout/include_default_face_24_24_0", R.layout.include_default_face_24_24);
      layoutIds.put("layout/include_default_face_26_26_round_corner_0", R.layout.include_default_face_26_26_round_corner);
      layoutIds.put("layout/include_default_face_30_30_0", R.layout.include_default_face_30_30);
      layoutIds.put("layout/include_default_face_32_32_0", R.layout.include_default_face_32_32);
      layoutIds.put("layout/include_default_face_38_36_0", R.layout.include_default_face_38_36);
      layoutIds.put("layout/include_default_face_56_56_0", R.layout.include_default_face_56_56);
      layoutIds.put("layout/include_default_face_56_56_round_corner_0", R.layout.include_default_face_56_56_round_corner);
      layoutIds.put("layout/include_default_face_64_64_0", R.layout.include_default_face_64_64);
      layoutIds.put("layout/include_default_moment_119_159_0", R.layout.include_default_moment_119_159);
      layoutIds.put("layout/include_default_moment_124_166_0", R.layout.include_default_moment_124_166);
      layoutIds.put("layout/include_default_moment_138_104_0", R.layout.include_default_moment_138_104);
      layoutIds.put("layout/include_default_product_330_125_0", R.layout.include_default_product_330_125);
      layoutIds.put("layout/include_default_purchase_video_138_77_0", R.layout.include_default_purchase_video_138_77);
      layoutIds.put("layout/include_default_video_138_77_0", R.layout.include_default_video_138_77);
      layoutIds.put("layout/include_default_video_138_77_noline_0", R.layout.include_default_video_138_77_noline);
      layoutIds.put("layout/include_default_video_330_185_0", R.layout.include_default_video_330_185);
      layoutIds.put("layout/include_edit_look_text_layout_0", R.layout.include_edit_look_text_layout);
      layoutIds.put("layout/include_edit_text_layout_0", R.layout.include_edit_text_layout);
      layoutIds.put("layout/include_profile_with_board_0", R.layout.include_profile_with_board);
      layoutIds.put("layout/include_title_bar_layout_0", R.layout.include_title_bar_layout);
      layoutIds.put("layout/include_title_bar_with_desc_layout_0", R.layout.include_title_bar_with_desc_layout);
      layoutIds.put("layout/item_admin_text_chat_me_0", R.layout.item_admin_text_chat_me);
      layoutIds.put("layout/item_admin_text_chat_other_0", R.layout.item_admin_text_chat_other);
      layoutIds.put("layout/item_audio_chat_me_0", R.layout.item_audio_chat_me);
      layoutIds.put("layout/item_audio_chat_other_0", R.layout.item_audio_chat_other);
      layoutIds.put("layout/item_birthday_banner_0", R.layout.item_birthday_banner);
      layoutIds.put("layout/item_board_artist_0", R.layout.item_board_artist);
      layoutIds.put("layout/item_board_attached_video_0", R.layout.item_board_attached_video);
      layoutIds.put("layout/item_board_attached_video_footer_0", R.layout.item_board_attached_video_footer);
      layoutIds.put("layout/item_board_attachment_filter_0", R.layout.item_board_attachment_filter);
      layoutIds.put("layout/item_board_attachment_video_tab_0", R.layout.item_board_attachment_video_tab);
      layoutIds.put("layout/item_board_detail_filter_0", R.layout.item_board_detail_filter);
      layoutIds.put("layout/item_board_drawer_body_0", R.layout.item_board_drawer_body);
      layoutIds.put("layout/item_board_photo_0", R.layout.item_board_photo);
      layoutIds.put("layout/item_board_post_empty_0", R.layout.item_board_post_empty);
      layoutIds.put("layout/item_board_post_footer_0", R.layout.item_board_post_footer);
      layoutIds.put("layout/item_board_post_header_0", R.layout.item_board_post_header);
      layoutIds.put("layout/item_board_post_media_0", R.layout.item_board_post_media);
      layoutIds.put("layout/item_board_post_normal_0", R.layout.item_board_post_normal);
      layoutIds.put("layout/item_board_post_photo_flat_0", R.layout.item_board_post_photo_flat);
      layoutIds.put("layout/item_board_post_photo_left_highlighted_0", R.layout.item_board_post_photo_left_highlighted);
      layoutIds.put("layout/item_board_post_photo_right_highlighted_0", R.layout.item_board_post_photo_right_highlighted);
      layoutIds.put("layout/item_board_post_video_0", R.layout.item_board_post_video);
      layoutIds.put("layout/item_board_post_vlive_plus_0", R.layout.item_board_post_vlive_plus);
      layoutIds.put("layout/item_board_star_filter_0", R.layout.item_board_star_filter);
      layoutIds.put("layout/item_bottom_group_body_hint_0", R.layout.item_bottom_group_body_hint);
      layoutIds.put("layout/item_bottom_group_divider_0", R.layout.item_bottom_group_divider);
      layoutIds.put("layout/item_bottom_group_title_0", R.layout.item_bottom_group_title);
      layoutIds.put("layout/item_bottom_sample_body_0", R.layout.item_bottom_sample_body);
      layoutIds.put("layout/item_bottom_select_board_body_0", R.layout.item_bottom_select_board_body);
      layoutIds.put("layout/item_bottom_sheet_board_list_item_0", R.layout.item_bottom_sheet_board_list_item);
      layoutIds.put("layout/item_bottom_sheet_board_title_0", R.layout.item_bottom_sheet_board_title);
      layoutIds.put("layout/item_bottom_sheet_delete_item_0", R.layout.item_bottom_sheet_delete_item);
      layoutIds.put("layout/item_calendar_day_0", R.layout.item_calendar_day);
      layoutIds.put("layout/item_caption_menu_0", R.layout.item_caption_menu);
      layoutIds.put("layout/item_channel_about_activity_info_0", R.layout.item_channel_about_activity_info);
      layoutIds.put("layout/item_channel_about_member_level_0", R.layout.item_channel_about_member_level);
      layoutIds.put("layout/item_channel_about_my_level_0", R.layout.item_channel_about_my_level);
      layoutIds.put("layout/item_channel_about_title_0", R.layout.item_channel_about_title);
      layoutIds.put("layout/item_channel_about_top_members_0", R.layout.item_channel_about_top_members);
      layoutIds.put("layout/item_channel_about_top_members_more_0", R.layout.item_channel_about_top_members_more);
      layoutIds.put("layout/item_channel_leave_btn_0", R.layout.item_channel_leave_btn);
      layoutIds.put("layout/item_channel_list_0", R.layout.item_channel_list);
      layoutIds.put("layout/item_channel_my_comment_0", R.layout.item_channel_my_comment);
      layoutIds.put("layout/item_channel_my_empty_0", R.layout.item_channel_my_empty);
      layoutIds.put("layout/item_channel_my_info_0", R.layout.item_channel_my_info);
      layoutIds.put("layout/item_channel_my_tab_0", R.layout.item_channel_my_tab);
      layoutIds.put("layout/item_channelhome_birthday_0", R.layout.item_channelhome_birthday);
      layoutIds.put("layout/item_channelhome_bottom_space_0", R.layout.item_channelhome_bottom_space);
      layoutIds.put("layout/item_channelhome_celeb_footer_0", R.layout.item_channelhome_celeb_footer);
      layoutIds.put("layout/item_channelhome_celeb_header_0", R.layout.item_channelhome_celeb_header);
      layoutIds.put("layout/item_channelhome_celeb_more_0", R.layout.item_channelhome_celeb_more);
      layoutIds.put("layout/item_channelhome_celeb_post_0", R.layout.item_channelhome_celeb_post);
      layoutIds.put("layout/item_channelhome_celeb_rehearsal_0", R.layout.item_channelhome_celeb_rehearsal);
      layoutIds.put("layout/item_channelhome_celeb_video_0", R.layout.item_channelhome_celeb_video);
      layoutIds.put("layout/item_channelhome_chat_0", R.layout.item_channelhome_chat);
      layoutIds.put("layout/item_channelhome_event_0", R.layout.item_channelhome_event);
      layoutIds.put("layout/item_channelhome_fan_boards_0", R.layout.item_channelhome_fan_boards);
      layoutIds.put("layout/item_channelhome_fan_post_title_0", R.layout.item_channelhome_fan_post_title);
      layoutIds.put("layout/item_channelhome_horizontal_snap_0", R.layout.item_channelhome_horizontal_snap);
      layoutIds.put("layout/item_channelhome_new_post_0", R.layout.item_channelhome_new_post);
      layoutIds.put("layout/item_channelhome_no_contents_0", R.layout.item_channelhome_no_contents);
      layoutIds.put("layout/item_channelhome_no_item_0", R.layout.item_channelhome_no_item);
      layoutIds.put("layout/item_channelhome_notice_0", R.layout.item_channelhome_notice);
      layoutIds.put("layout/item_channelhome_post_0", R.layout.item_channelhome_post);
      layoutIds.put("layout/item_channelhome_product_banner_0", R.layout.item_channelhome_product_banner);
      layoutIds.put("layout/item_chat_attendant_count_0", R.layout.item_chat_attendant_count);
      layoutIds.put("layout/item_chat_attendant_member_0", R.layout.item_chat_attendant_member);
      layoutIds.put("layout/item_chat_attendant_star_0", R.layout.item_chat_attendant_star);
      layoutIds.put("layout/item_chat_celeb_maximized_0", R.layout.item_chat_celeb_maximized);
      layoutIds.put("layout/item_chat_celeb_minimized_0", R.layout.item_chat_celeb_minimized);
      layoutIds.put("layout/item_chat_empty_0", R.layout.item_chat_empty);
      layoutIds.put("layout/item_chat_maximized_0", R.layout.item_chat_maximized);
      layoutIds.put("layout/item_chat_member_0", R.layout.item_chat_member);
      layoutIds.put("layout/item_chat_minimized_0", R.layout.item_chat_minimized);
      layoutIds.put("layout/item_chat_more_0", R.layout.item_chat_more);
      layoutIds.put("layout/item_chat_room_0", R.layout.item_chat_room);
      layoutIds.put("layout/item_chat_room_member_0", R.layout.item_chat_room_member);
      layoutIds.put("layout/item_chat_room_member_count_0", R.layout.item_chat_room_member_count);
      layoutIds.put("layout/item_chat_room_star_0", R.layout.item_chat_room_star);
      layoutIds.put("layout/item_chat_room_star_count_0", R.layout.item_chat_room_star_count);
      layoutIds.put("layout/item_check_share_position_menu_0", R.layout.item_check_share_position_menu);
      layoutIds.put("layout/item_comment_0", R.layout.item_comment);
      layoutIds.put("layout/item_comment_show_live_chat_0", R.layout.item_comment_show_live_chat);
      layoutIds.put("layout/item_confirm_application_0", R.layout.item_confirm_application);
      layoutIds.put("layout/item_delivery_fee_dialog_0", R.layout.item_delivery_fee_dialog);
      layoutIds.put("layout/item_dialog_just_text_0", R.layout.item_dialog_just_text);
      layoutIds.put("layout/item_empty_space_0", R.layout.item_empty_space);
      layoutIds.put("layout-land/item_empty_space_0", R.layout.item_empty_space);
      layoutIds.put("layout/item_event_post_applied_0", R.layout.item_event_post_applied);
      layoutIds.put("layout/item_event_post_apply_0", R.layout.item_event_post_apply);
      layoutIds.put("layout/item_event_post_comment_0", R.layout.item_event_post_comment);
      layoutIds.put("layout/item_following_0", R.layout.item_following);
      layoutIds.put("layout/item_global_store_celeb_list_0", R.layout.item_global_store_celeb_list);
      layoutIds.put("layout/item_heartbeat_vote_0", R.layout.item_heartbeat_vote);
      layoutIds.put("layout/item_highlighted_image_0", R.layout.item_highlighted_image);
      layoutIds.put("layout/item_more_0", R.layout.item_more);
      layoutIds.put("layout/item_new_channels_group_0", R.layout.item_new_channels_group);
      layoutIds.put("layout/item_no_channel_list_0", R.layout.item_no_channel_list);
      layoutIds.put("layout/item_no_network_error_0", R.layout.item_no_network_error);
      layoutIds.put("layout/item_noti_message_0", R.layout.item_noti_message);
      layoutIds.put("layout/item_noti_setting_for_channel_0", R.layout.item_noti_setting_for_channel);
      layoutIds.put("layout/item_photo_chat_me_0", R.layout.item_photo_chat_me);
      layoutIds.put("layout/item_photo_chat_other_0", R.layout.item_photo_chat_other);
      layoutIds.put("layout/item_photo_viewer_0", R.layout.item_photo_viewer);
      layoutIds.put("layout/item_playback_more_0", R.layout.item_playback_more);
      layoutIds.put("layout-land/item_playlist_0", R.layout.item_playlist);
      layoutIds.put("layout/item_playlist_0", R.layout.item_playlist);
      layoutIds.put("layout/item_playlist_header_0", R.layout.item_playlist_header);
      layoutIds.put("layout/item_post_author_0", R.layout.item_post_author);
      layoutIds.put("layout/item_post_board_0", R.layout.item_post_board);
      layoutIds.put("layout/item_post_content_unknown_0", R.layout.item_post_content_unknown);
      layoutIds.put("layout/item_post_event_0", R.layout.item_post_event);
      layoutIds.put("layout/item_post_move_board_0", R.layout.item_post_move_board);
      layoutIds.put("layout/item_post_move_header_0", R.layout.item_post_move_header);
      layoutIds.put("layout/item_post_move_space_0", R.layout.item_post_move_space);
      layoutIds.put("layout/item_post_move_title_0", R.layout.item_post_move_title);
      layoutIds.put("layout/item_post_ordering_0", R.layout.item_post_ordering);
      layoutIds.put("layout/item_post_star_pick_0", R.layout.item_post_star_pick);
      layoutIds.put("layout/item_post_star_pick_item_0", R.layout.item_post_star_pick_item);
      layoutIds.put("layout/item_post_star_pick_more_item_0", R.layout.item_post_star_pick_more_item);
      layoutIds.put("layout/item_post_to_star_0", R.layout.item_post_to_star);
      layoutIds.put("layout/item_postal_0", R.layout.item_postal);
      layoutIds.put("layout/item_postal_default_0", R.layout.item_postal_default);
      layoutIds.put("layout/item_postal_empty_0", R.layout.item_postal_empty);
      layoutIds.put("layout/item_profile_change_0", R.layout.item_profile_change);
      layoutIds.put("layout/item_profile_change_dialog_0", R.layout.item_profile_change_dialog);
      layoutIds.put("layout/item_profile_info_0", R.layout.item_profile_info);
      layoutIds.put("layout/item_profile_photo_0", R.layout.item_profile_photo);
      layoutIds.put("layout/item_program_info_versioninfo_0", R.layout.item_program_info_versioninfo);
      layoutIds.put("layout/item_record_panel_0", R.layout.item_record_panel);
      layoutIds.put("layout/item_reminder_0", R.layout.item_reminder);
      layoutIds.put("layout/item_reply_0", R.layout.item_reply);
      layoutIds.put("layout/item_schedule_0", R.layout.item_schedule);
      layoutIds.put("layout/item_schedule_detail_birthday_0", R.layout.item_schedule_detail_birthday);
      layoutIds.put("layout/item_schedule_detail_desc_0", R.layout.item_schedule_detail_desc);
      layoutIds.put("layout/item_schedule_detail_footer_0", R.layout.item_schedule_detail_footer);
      layoutIds.put("layout/item_schedule_detail_header_0", R.layout.item_schedule_detail_header);
      layoutIds.put("layout/item_schedule_detail_photo_0", R.layout.item_schedule_detail_photo);
      layoutIds.put("layout/item_schedule_detail_upcoming_0", R.layout.item_schedule_detail_upcoming);
      layoutIds.put("layout/item_schedule_empty_0", R.layout.item_schedule_empty);
      layoutIds.put("layout/item_search_video_filter_0", R.layout.item_search_video_filter);
      layoutIds.put("layout/item_special_end_footer_button_0", R.layout.item_special_end_footer_button);
      layoutIds.put("layout/item_special_end_footer_common_0", R.layout.item_special_end_footer_common);
      layoutIds.put("layout/item_special_end_footer_empty_0", R.layout.item_special_end_footer_empty);
      layoutIds.put("layout/item_special_end_footer_hint_0", R.layout.item_special_end_footer_hint);
      layoutIds.put("layout/item_special_end_header_0", R.layout.item_special_end_header);
      layoutIds.put("layout/item_special_end_photo_0", R.layout.item_special_end_photo);
      layoutIds.put("layout/item_special_end_text_0", R.layout.item_special_end_text);
      layoutIds.put("layout/item_special_end_video_0", R.layout.item_special_end_video);
      layoutIds.put("layout/item_special_msg_0", R.layout.item_special_msg);
      layoutIds.put("layout/item_star_filter_artist_0", R.layout.item_star_filter_artist);
      layoutIds.put("layout/item_star_pick_0", R.layout.item_star_pick);
      layoutIds.put("layout/item_table_bold_sub_title_0", R.layout.item_table_bold_sub_title);
      layoutIds.put("layout/item_table_bold_title_0", R.layout.item_table_bold_title);
      layoutIds.put("layout/item_table_check_with_icon_0", R.layout.item_table_check_with_icon);
      layoutIds.put("layout/item_table_dot_0", R.layout.item_table_dot);
      layoutIds.put("layout/item_table_radio_0", R.layout.item_table_radio);
      layoutIds.put("layout/item_table_radio_title_0", R.layout.item_table_radio_title);
      layoutIds.put("layout/item_tagend_video_0", R.layout.item_tagend_video);
      layoutIds.put("layout/item_timezone_0", R.layout.item_timezone);
      layoutIds.put("layout/item_uke_search_video_filter_0", R.layout.item_uke_search_video_filter);
      layoutIds.put("layout/item_user_text_chat_me_0", R.layout.item_user_text_chat_me);
      layoutIds.put("layout/item_user_text_chat_other_0", R.layout.item_user_text_chat_other);
      layoutIds.put("layout/item_vertical_space_0", R.layout.item_vertical_space);
      layoutIds.put("layout/item_videolist_header_0", R.layout.item_videolist_header);
      layoutIds.put("layout/item_welcomekit_address_agreement_0", R.layout.item_welcomekit_address_agreement);
      layoutIds.put("layout/item_welcomekit_address_country_0", R.layout.item_welcomekit_address_country);
      layoutIds.put("layout/item_welcomekit_address_postal_0", R.layout.item_welcomekit_address_postal);
      layoutIds.put("layout/item_welcomekit_address_postal_search_0", R.layout.item_welcomekit_address_postal_search);
      layoutIds.put("layout/item_welcomekit_address_title_0", R.layout.item_welcomekit_address_title);
      layoutIds.put("layout/item_welcomekit_input_0", R.layout.item_welcomekit_input);
      layoutIds.put("layout/item_welcomekit_korea_base_address_0", R.layout.item_welcomekit_korea_base_address);
      layoutIds.put("layout/item_welcomekit_notice_0", R.layout.item_welcomekit_notice);
      layoutIds.put("layout/item_writing_board_to_star_0", R.layout.item_writing_board_to_star);
      layoutIds.put("layout/item_writing_post_board_0", R.layout.item_writing_post_board);
      layoutIds.put("layout/item_writing_post_image_0", R.layout.item_writing_post_image);
      layoutIds.put("layout/item_writing_post_text_0", R.layout.item_writing_post_text);
      layoutIds.put("layout/item_writing_post_title_0", R.layout.item_writing_post_title);
      layoutIds.put("layout/item_writing_post_unsupported_0", R.layout.item_writing_post_unsupported);
      layoutIds.put("layout/item_writing_post_video_0", R.layout.item_writing_post_video);
      layoutIds.put("layout/just_channel_follow_0", R.layout.just_channel_follow);
      layoutIds.put("layout/just_space_0", R.layout.just_space);
      layoutIds.put("layout/just_text_count_0", R.layout.just_text_count);
      layoutIds.put("layout/latency_body_item_0", R.layout.latency_body_item);
      layoutIds.put("layout/layer_channel_about_member_level_0", R.layout.layer_channel_about_member_level);
      layoutIds.put("layout/layer_channel_about_top_activity_0", R.layout.layer_channel_about_top_activity);
      layoutIds.put("layout/layer_myaccount_country_info_0", R.layout.layer_myaccount_country_info);
      layoutIds.put("layout/layer_v_heartbeat_info_0", R.layout.layer_v_heartbeat_info);
      layoutIds.put("layout/layout_birthday_channel_dialog_0", R.layout.layout_birthday_channel_dialog);
      layoutIds.put("layout/layout_birthday_channel_item_0", R.layout.layout_birthday_channel_item);
      layoutIds.put("layout/layout_bottom_menu_0", R.layout.layout_bottom_menu);
      layoutIds.put("layout/layout_comment_post_info_0", R.layout.layout_comment_post_info);
      layoutIds.put("layout/layout_confirm_application_0", R.layout.layout_confirm_application);
      layoutIds.put("layout/layout_delivery_fee_dialog_0", R.layout.layout_delivery_fee_dialog);
      layoutIds.put("layout/layout_delivery_input_0", R.layout.layout_delivery_input);
      layoutIds.put("layout/layout_desc_0", R.layout.layout_desc);
      layoutIds.put("layout/layout_dotted_text_delete_account_0", R.layout.layout_dotted_text_delete_account);
      layoutIds.put("layout/layout_feed_birthday_0", R.layout.layout_feed_birthday);
      layoutIds.put("layout/layout_global_store_banner_0", R.layout.layout_global_store_banner);
      layoutIds.put("layout/layout_multi_image_0", R.layout.layout_multi_image);
      layoutIds.put("layout/layout_multi_image_2_0", R.layout.layout_multi_image_2);
      layoutIds.put("layout/layout_playback_info_comment_0", R.layout.layout_playback_info_comment);
      layoutIds.put("layout/layout_playlist_group_0", R.layout.layout_playlist_group);
      layoutIds.put("layout/layout_reminder_picker_0", R.layout.layout_reminder_picker);
      layoutIds.put("layout/layout_store_channel_icon_0", R.layout.layout_store_channel_icon);
      layoutIds.put("layout/layout_text_edit_toolbar_0", R.layout.layout_text_edit_toolbar);
      layoutIds.put("layout/moment_fragment_0", R.layout.moment_fragment);
      layoutIds.put("layout/moreitem_button_0", R.layout.moreitem_button);
      layoutIds.put("layout/moreitem_menu_0", R.layout.moreitem_menu);
      layoutIds.put("layout/moreitem_menu_cell_0", R.layout.moreitem_menu_cell);
      layoutIds.put("layout/moreitem_userinfo_0", R.layout.moreitem_userinfo);
      layoutIds.put("layout/my_moments_page_list_0", R.layout.my_moments_page_list);
      layoutIds.put("layout/mycoin_giftcoin_item_0", R.layout.mycoin_giftcoin_item);
      layoutIds.put("layout/mycoin_purchase_item_0", R.layout.mycoin_purchase_item);
      layoutIds.put("layout/mycoin_tab_0", R.layout.mycoin_tab);
      layoutIds.put("layout/mycoin_usage_item_0", R.layout.mycoin_usage_item);
      layoutIds.put("layout/notice_text_view_0", R.layout.notice_text_view);
      layoutIds.put("layout/page_list_fragment_0", R.layout.page_list_fragment);
      layoutIds.put("layout/page_only_list_0", R.layout.page_only_list);
      layoutIds.put("layout/purchases_chplus_bottom_option_item_0", R.layout.purchases_chplus_bottom_option_item);
      layoutIds.put("layout/purchases_vliveplus_all_download_menu_0", R.layout.purchases_vliveplus_all_download_menu);
      layoutIds.put("layout/required_information_item_0", R.layout.required_information_item);
      layoutIds.put("layout/stub_celeb_moment_0", R.layout.stub_celeb_moment);
      layoutIds.put("layout/stub_channellist_0", R.layout.stub_channellist);
      layoutIds.put("layout/stub_daily_chart_0", R.layout.stub_daily_chart);
      layoutIds.put("layout/stub_home_banner_0", R.layout.stub_home_banner);
      layoutIds.put("layout/stub_hotlive_0", R.layout.stub_hotlive);
      layoutIds.put("layout/stub_playlist_0", R.layout.stub_playlist);
      layoutIds.put("layout/stub_search_channellist_0", R.layout.stub_search_channellist);
      layoutIds.put("layout/stub_stickers_0", R.layout.stub_stickers);
      layoutIds.put("layout/stub_store_banner_0", R.layout.stub_store_banner);
      layoutIds.put("layout/stub_store_list_0", R.layout.stub_store_list);
      layoutIds.put("layout/stub_store_tab_0", R.layout.stub_store_tab);
      layoutIds.put("layout/stub_whats_new_0", R.layout.stub_whats_new);
      layoutIds.put("layout/table_arrow_item_0", R.layout.table_arrow_item);
      layoutIds.put("layout/table_button_item_0", R.layout.table_button_item);
      layoutIds.put("layout/table_check_item_0", R.layout.table_check_item);
      layoutIds.put("layout/table_empty_item_0", R.layout.table_empty_item);
      layoutIds.put("layout/table_header_item_0", R.layout.table_header_item);
      layoutIds.put("layout/table_toggle_item_0", R.layout.table_toggle_item);
      layoutIds.put("layout/tagend_taglist_0", R.layout.tagend_taglist);
      layoutIds.put("layout/tagend_videocount_0", R.layout.tagend_videocount);
      layoutIds.put("layout/template_dialog_listview_0", R.layout.template_dialog_listview);
      layoutIds.put("layout/thumbnail_seek_layout_0", R.layout.thumbnail_seek_layout);
      layoutIds.put("layout/vfan_activity_media_viewer_0", R.layout.vfan_activity_media_viewer);
      layoutIds.put("layout/vfan_activity_vfan_chat_0", R.layout.vfan_activity_vfan_chat);
      layoutIds.put("layout/vfan_view_board_expired_video_0", R.layout.vfan_view_board_expired_video);
      layoutIds.put("layout/vfan_view_message_write_0", R.layout.vfan_view_message_write);
      layoutIds.put("layout/vfan_view_photo_viewer_0", R.layout.vfan_view_photo_viewer);
      layoutIds.put("layout/vfan_view_video_resolution_0", R.layout.vfan_view_video_resolution);
      layoutIds.put("layout/vfan_view_video_viewer_0", R.layout.vfan_view_video_viewer);
      layoutIds.put("layout/view_account_translation_select_item_0", R.layout.view_account_translation_select_item);
      layoutIds.put("layout/view_ad_chat_overlay_0", R.layout.view_ad_chat_overlay);
      layoutIds.put("layout/view_agree_all_0", R.layout.view_agree_all);
      layoutIds.put("layout/view_agreement_item_0", R.layout.view_agreement_item);
      layoutIds.put("layout/view_attention_0", R.layout.view_attention);
      layoutIds.put("layout/view_audio_filter_0", R.layout.view_audio_filter);
      layoutIds.put("layout/view_audio_play_0", R.layout.view_audio_play);
      layoutIds.put("layout/view_audio_record_0", R.layout.view_audio_record);
      layoutIds.put("layout/view_autoplay_video_0", R.layout.view_autoplay_video);
      layoutIds.put("layout/view_board_coachmark_0", R.layout.view_board_coachmark);
      layoutIds.put("layout/view_bold_description_item_0", R.layout.view_bold_description_item);
      layoutIds.put("layout/view_bookmark_item_post_0", R.layout.view_bookmark_item_post);
      layoutIds.put("layout/view_bookmark_item_video_0", R.layout.view_bookmark_item_video);
      layoutIds.put("layout/view_buy_coin_0", R.layout.view_buy_coin);
      layoutIds.put("layout/view_buycoin_status_0", R.layout.view_buycoin_status);
      layoutIds.put("layout/view_celeb_moment_item_0", R.layout.view_celeb_moment_item);
      layoutIds.put("layout/view_celeb_moment_item_more_0", R.layout.view_celeb_moment_item_more);
    }

    /**
     * Fills layoutIds with one entry per bound view layout. HashMap.put replaces any earlier
     * value, so calling this again writes the same pairs and leaves the map unchanged. If two keys
     * were the same, the later line would win without any warning.
     */
    private static void putViewLayoutIds() {
      // Each key must match the tag string exactly, including the folder prefix, the layout name
      // as it is spelled, and the "_0" suffix. A key that differs even slightly fails to match,
      // and the lookup returns null instead of an id.
      layoutIds.put("layout/view_celeb_store_banner_0", com.naver.vapp.R.layout.view_celeb_store_banner);
      layoutIds.put("layout/view_celeb_store_item_empty_0", com.naver.vapp.R.layout.view_celeb_store_item_empty);
      layoutIds.put("layout/view_celeb_store_item_fanship_0", com.naver.vapp.R.layout.view_celeb_store_item_fanship);
      layoutIds.put("layout/view_celeb_store_item_light_stick_0", com.naver.vapp.R.layout.view_celeb_store_item_light_stick);
      layoutIds.put("layout/view_celeb_store_item_list_label_0", com.naver.vapp.R.layout.view_celeb_store_item_list_label);
      layoutIds.put("layout/view_celeb_store_item_sticker_0", com.naver.vapp.R.layout.view_celeb_store_item_sticker);
      layoutIds.put("layout/view_celeb_store_item_sticker_pack_0", com.naver.vapp.R.layout.view_celeb_store_item_sticker_pack);
      layoutIds.put("layout/view_celeb_store_item_title_0", com.naver.vapp.R.layout.view_celeb_store_item_title);
      layoutIds.put("layout/view_celeb_store_item_touch_distributor_0", com.naver.vapp.R.layout.view_celeb_store_item_touch_distributor);
      layoutIds.put("layout/view_celeb_store_item_vlive_plus_0", com.naver.vapp.R.layout.view_celeb_store_item_vlive_plus);
      layoutIds.put("layout/view_channel_0", com.naver.vapp.R.layout.view_channel);
      layoutIds.put("layout/view_channel_arrow_0", com.naver.vapp.R.layout.view_channel_arrow);
      layoutIds.put("layout/view_channel_board_coachmark_0", com.naver.vapp.R.layout.view_channel_board_coachmark);
      layoutIds.put("layout/view_channel_chart_list_0", com.naver.vapp.R.layout.view_channel_chart_list);
      layoutIds.put("layout/view_channel_list_item_0", com.naver.vapp.R.layout.view_channel_list_item);
      layoutIds.put("layout/view_channel_more_0", com.naver.vapp.R.layout.view_channel_more);
      layoutIds.put("layout/view_channelhome_birthday_0", com.naver.vapp.R.layout.view_channelhome_birthday);
      layoutIds.put("layout/view_channelhome_chat_list_0", com.naver.vapp.R.layout.view_channelhome_chat_list);
      layoutIds.put("layout/view_channelhome_schedule_0", com.naver.vapp.R.layout.view_channelhome_schedule);
      layoutIds.put("layout/view_chart_channel_0", com.naver.vapp.R.layout.view_chart_channel);
      layoutIds.put("layout/view_chart_lowrank_video_0", com.naver.vapp.R.layout.view_chart_lowrank_video);
      layoutIds.put("layout/view_chart_premium_low_rank_0", com.naver.vapp.R.layout.view_chart_premium_low_rank);
      layoutIds.put("layout/view_chart_toprank_premium_0", com.naver.vapp.R.layout.view_chart_toprank_premium);
      layoutIds.put("layout/view_chart_toprank_video_0", com.naver.vapp.R.layout.view_chart_toprank_video);
      layoutIds.put("layout/view_chart_video_lowrank_0", com.naver.vapp.R.layout.view_chart_video_lowrank);
      layoutIds.put("layout/view_chart_video_toprank_0", com.naver.vapp.R.layout.view_chart_video_toprank);
      layoutIds.put("layout/view_chat_0", com.naver.vapp.R.layout.view_chat);
      layoutIds.put("layout/view_chat_attendant_0", com.naver.vapp.R.layout.view_chat_attendant);
      layoutIds.put("layout/view_chat_celeb_noti_0", com.naver.vapp.R.layout.view_chat_celeb_noti);
      layoutIds.put("layout/view_chat_error_listitem_0", com.naver.vapp.R.layout.view_chat_error_listitem);
      layoutIds.put("layout/view_chat_loading_0", com.naver.vapp.R.layout.view_chat_loading);
      layoutIds.put("layout/view_chat_title_0", com.naver.vapp.R.layout.view_chat_title);
      layoutIds.put("layout/view_chemi_chart_0", com.naver.vapp.R.layout.view_chemi_chart);
      layoutIds.put("layout/view_chemi_description_0", com.naver.vapp.R.layout.view_chemi_description);
      layoutIds.put("layout/view_chemi_follow_0", com.naver.vapp.R.layout.view_chemi_follow);
      layoutIds.put("layout/view_chemi_profiles_0", com.naver.vapp.R.layout.view_chemi_profiles);
      layoutIds.put("layout/view_circular_progress_0", com.naver.vapp.R.layout.view_circular_progress);
      layoutIds.put("layout/view_comments_item_0", com.naver.vapp.R.layout.view_comments_item);
      layoutIds.put("layout/view_continue_overlay_0", com.naver.vapp.R.layout.view_continue_overlay);
      layoutIds.put("layout/view_country_search_result_0", com.naver.vapp.R.layout.view_country_search_result);
      layoutIds.put("layout/view_daily_chart_channels_0", com.naver.vapp.R.layout.view_daily_chart_channels);
      layoutIds.put("layout/view_daily_chart_description_0", com.naver.vapp.R.layout.view_daily_chart_description);
      layoutIds.put("layout/view_daily_chart_videos_0", com.naver.vapp.R.layout.view_daily_chart_videos);
      layoutIds.put("layout/view_date_separator_0", com.naver.vapp.R.layout.view_date_separator);
      layoutIds.put("layout/view_delete_my_account_0", com.naver.vapp.R.layout.view_delete_my_account);
      layoutIds.put("layout/view_delivery_address_0", com.naver.vapp.R.layout.view_delivery_address);
      layoutIds.put("layout/view_delivery_input_0", com.naver.vapp.R.layout.view_delivery_input);
      layoutIds.put("layout/view_description_item_0", com.naver.vapp.R.layout.view_description_item);
      layoutIds.put("layout/view_developer_headline_item_0", com.naver.vapp.R.layout.view_developer_headline_item);
      layoutIds.put("layout/view_developer_selectable_item_0", com.naver.vapp.R.layout.view_developer_selectable_item);
      layoutIds.put("layout/view_developer_switch_item_0", com.naver.vapp.R.layout.view_developer_switch_item);
      layoutIds.put("layout/view_device_info_0", com.naver.vapp.R.layout.view_device_info);
      layoutIds.put("layout/view_divider_item_0", com.naver.vapp.R.layout.view_divider_item);
      layoutIds.put("layout/view_dot_description_item_0", com.naver.vapp.R.layout.view_dot_description_item);
      layoutIds.put("layout/view_dotted_text_0", com.naver.vapp.R.layout.view_dotted_text);
      layoutIds.put("layout/view_email_authentication_completed_item_0", com.naver.vapp.R.layout.view_email_authentication_completed_item);
      layoutIds.put("layout/view_empty_item_0", com.naver.vapp.R.layout.view_empty_item);
      layoutIds.put("layout/view_empty_post_0", com.naver.vapp.R.layout.view_empty_post);
      layoutIds.put("layout/view_empty_recommend_text_0", com.naver.vapp.R.layout.view_empty_recommend_text);
      layoutIds.put("layout/view_empty_space_0", com.naver.vapp.R.layout.view_empty_space);
      layoutIds.put("layout/view_end_of_sale_0", com.naver.vapp.R.layout.view_end_of_sale);
      layoutIds.put("layout/view_error_no_network_0", com.naver.vapp.R.layout.view_error_no_network);
      layoutIds.put("layout/view_fanship_agreement_check_0", com.naver.vapp.R.layout.view_fanship_agreement_check);
      layoutIds.put("layout/view_fanship_benefit_0", com.naver.vapp.R.layout.view_fanship_benefit);
      layoutIds.put("layout/view_fanship_card_0", com.naver.vapp.R.layout.view_fanship_card);
      layoutIds.put("layout/view_fanship_category_0", com.naver.vapp.R.layout.view_fanship_category);
      layoutIds.put("layout/view_fanship_detail_attention_0", com.naver.vapp.R.layout.view_fanship_detail_attention);
      layoutIds.put("layout/view_fanship_detail_benefit_item_0", com.naver.vapp.R.layout.view_fanship_detail_benefit_item);
      layoutIds.put("layout/view_fanship_detail_footer_0", com.naver.vapp.R.layout.view_fanship_detail_footer);
      layoutIds.put("layout/view_fanship_detail_no_ticket_0", com.naver.vapp.R.layout.view_fanship_detail_no_ticket);
      layoutIds.put("layout/view_fanship_detail_ticket_0", com.naver.vapp.R.layout.view_fanship_detail_ticket);
      layoutIds.put("layout/view_fanship_detail_ticket_bottom_price_0", com.naver.vapp.R.layout.view_fanship_detail_ticket_bottom_price);
      layoutIds.put("layout/view_fanship_detail_ticket_bottom_price_coin_0", com.naver.vapp.R.layout.view_fanship_detail_ticket_bottom_price_coin);
      layoutIds.put("layout/view_fanship_detail_ticket_bottom_price_free_0", com.naver.vapp.R.layout.view_fanship_detail_ticket_bottom_price_free);
      layoutIds.put("layout/view_fanship_detail_ticket_bottom_price_with_delivery_0", com.naver.vapp.R.layout.view_fanship_detail_ticket_bottom_price_with_delivery);
      layoutIds.put("layout/view_fanship_detail_ticket_coming_soon_0", com.naver.vapp.R.layout.view_fanship_detail_ticket_coming_soon);
      layoutIds.put("layout/view_fanship_detail_ticket_end_0", com.naver.vapp.R.layout.view_fanship_detail_ticket_end);
      layoutIds.put("layout/view_fanship_detail_title_0", com.naver.vapp.R.layout.view_fanship_detail_title);
      layoutIds.put("layout/view_fanship_event_0", com.naver.vapp.R.layout.view_fanship_event);
      layoutIds.put("layout/view_fanship_logistics_item_0", com.naver.vapp.R.layout.view_fanship_logistics_item);
      layoutIds.put("layout/view_fanship_pre_sale_ticket_0", com.naver.vapp.R.layout.view_fanship_pre_sale_ticket);
      layoutIds.put("layout/view_fanship_product_badge_0", com.naver.vapp.R.layout.view_fanship_product_badge);
      layoutIds.put("layout/view_fanship_selector_item_icon_and_text_0", com.naver.vapp.R.layout.view_fanship_selector_item_icon_and_text);
      layoutIds.put("layout/view_fanship_selector_item_with_check_0", com.naver.vapp.R.layout.view_fanship_selector_item_with_check);
      layoutIds.put("layout/view_fanship_ticket_0", com.naver.vapp.R.layout.view_fanship_ticket);
      layoutIds.put("layout/view_fanship_welcome_kit_0", com.naver.vapp.R.layout.view_fanship_welcome_kit);
      layoutIds.put("layout/view_feed_item_post_0", com.naver.vapp.R.layout.view_feed_item_post);
      layoutIds.put("layout/view_feed_item_single_photo_0", com.naver.vapp.R.layout.view_feed_item_single_photo);
      layoutIds.put("layout/view_feed_item_single_video_0", com.naver.vapp.R.layout.view_feed_item_single_video);
      layoutIds.put("layout/view_feed_item_video_0", com.naver.vapp.R.layout.view_feed_item_video);
      layoutIds.put("layout/view_filter_cancel_0", com.naver.vapp.R.layout.view_filter_cancel);
      layoutIds.put("layout/view_filter_page_0", com.naver.vapp.R.layout.view_filter_page);
      layoutIds.put("layout/view_footer_0", com.naver.vapp.R.layout.view_footer);
      layoutIds.put("layout/view_global_store_item_touch_distributor_0", com.naver.vapp.R.layout.view_global_store_item_touch_distributor);
      layoutIds.put("layout/view_global_store_tab_item_0", com.naver.vapp.R.layout.view_global_store_tab_item);
      layoutIds.put("layout/view_global_title_bar_0", com.naver.vapp.R.layout.view_global_title_bar);
      layoutIds.put("layout/view_guest_item_channel_popularity_0", com.naver.vapp.R.layout.view_guest_item_channel_popularity);
      layoutIds.put("layout/view_guest_item_footer_0", com.naver.vapp.R.layout.view_guest_item_footer);
      layoutIds.put("layout/view_guest_item_header_0", com.naver.vapp.R.layout.view_guest_item_header);
      layoutIds.put("layout/view_guest_item_new_0", com.naver.vapp.R.layout.view_guest_item_new);
      layoutIds.put("layout/view_guest_item_search_0", com.naver.vapp.R.layout.view_guest_item_search);
      layoutIds.put("layout/view_home_banner_0", com.naver.vapp.R.layout.view_home_banner);
      layoutIds.put("layout/view_home_sub_title_0", com.naver.vapp.R.layout.view_home_sub_title);
      layoutIds.put("layout/view_hotlive_item_0", com.naver.vapp.R.layout.view_hotlive_item);
      layoutIds.put("layout/view_item_birthday_banner_0", com.naver.vapp.R.layout.view_item_birthday_banner);
      layoutIds.put("layout/view_labs_button_0", com.naver.vapp.R.layout.view_labs_button);
      layoutIds.put("layout/view_labs_footer_0", com.naver.vapp.R.layout.view_labs_footer);
      layoutIds.put("layout/view_labs_header_0", com.naver.vapp.R.layout.view_labs_header);
      layoutIds.put("layout/view_labs_item_0", com.naver.vapp.R.layout.view_labs_item);
      layoutIds.put("layout/view_latency_item_0", com.naver.vapp.R.layout.view_latency_item);
      layoutIds.put("layout/view_like_overlay_0", com.naver.vapp.R.layout.view_like_overlay);
      layoutIds.put("layout/view_linear_tag_0", com.naver.vapp.R.layout.view_linear_tag);
      layoutIds.put("layout/view_list_item_selectable_image_0", com.naver.vapp.R.layout.view_list_item_selectable_image);
      layoutIds.put("layout/view_login_footer_item_0", com.naver.vapp.R.layout.view_login_footer_item);
      layoutIds.put("layout/view_login_more_item_0", com.naver.vapp.R.layout.view_login_more_item);
      layoutIds.put("layout/view_login_provider_item_0", com.naver.vapp.R.layout.view_login_provider_item);
      layoutIds.put("layout/view_login_symbol_item_0", com.naver.vapp.R.layout.view_login_symbol_item);
      layoutIds.put("layout/view_moment_playback_gradation_0", com.naver.vapp.R.layout.view_moment_playback_gradation);
      layoutIds.put("layout/view_moment_playlist_item_0", com.naver.vapp.R.layout.view_moment_playlist_item);
      layoutIds.put("layout/view_moment_playlist_make_moment_card_0", com.naver.vapp.R.layout.view_moment_playlist_make_moment_card);
      layoutIds.put("layout/view_moment_tutorial_0", com.naver.vapp.R.layout.view_moment_tutorial);
      layoutIds.put("layout/view_more_0", com.naver.vapp.R.layout.view_more);
      layoutIds.put("layout/view_my_fanship_coupon_0", com.naver.vapp.R.layout.view_my_fanship_coupon);
      layoutIds.put("layout/view_my_fanship_coupon_slot_0", com.naver.vapp.R.layout.view_my_fanship_coupon_slot);
      layoutIds.put("layout/view_my_fanship_info_0", com.naver.vapp.R.layout.view_my_fanship_info);
      layoutIds.put("layout/view_my_light_stick_0", com.naver.vapp.R.layout.view_my_light_stick);
      layoutIds.put("layout/view_my_moment_item_0", com.naver.vapp.R.layout.view_my_moment_item);
      layoutIds.put("layout/view_my_moment_item_empty_0", com.naver.vapp.R.layout.view_my_moment_item_empty);
      layoutIds.put("layout/view_my_watched_maxlimit_0", com.naver.vapp.R.layout.view_my_watched_maxlimit);
      layoutIds.put("layout/view_myaccount_email_password_info_0", com.naver.vapp.R.layout.view_myaccount_email_password_info);
      layoutIds.put("layout/view_myaccount_info_0", com.naver.vapp.R.layout.view_myaccount_info);
      layoutIds.put("layout/view_mycoin_currentstate_0", com.naver.vapp.R.layout.view_mycoin_currentstate);
      layoutIds.put("layout/view_mycoin_no_history_0", com.naver.vapp.R.layout.view_mycoin_no_history);
      // The key follows the resource name as it is spelled. Renaming either the key or the layout
      // alone breaks the match between them.
      layoutIds.put("layout/view_no_purchaes_0", com.naver.vapp.R.layout.view_no_purchaes);
      layoutIds.put("layout/view_no_purchases_downloaded_0", com.naver.vapp.R.layout.view_no_purchases_downloaded);
      layoutIds.put("layout/view_notice_error_0", com.naver.vapp.R.layout.view_notice_error);
      layoutIds.put("layout/view_notice_line_dot_0", com.naver.vapp.R.layout.view_notice_line_dot);
      layoutIds.put("layout/view_numbered_text_0", com.naver.vapp.R.layout.view_numbered_text);
      layoutIds.put("layout/view_offline_header_0", com.naver.vapp.R.layout.view_offline_header);
      layoutIds.put("layout/view_offline_item_0", com.naver.vapp.R.layout.view_offline_item);
      layoutIds.put("layout/view_panel_package_wide_0", com.naver.vapp.R.layout.view_panel_package_wide);
      layoutIds.put("layout/view_playback_action_0", com.naver.vapp.R.layout.view_playback_action);
      layoutIds.put("layout/view_playback_cast_0", com.naver.vapp.R.layout.view_playback_cast);
      layoutIds.put("layout/view_playback_debug_0", com.naver.vapp.R.layout.view_playback_debug);
      layoutIds.put("layout/view_playback_gradation_0", com.naver.vapp.R.layout.view_playback_gradation);
      layoutIds.put("layout/view_playback_info_0", com.naver.vapp.R.layout.view_playback_info);
      layoutIds.put("layout/view_playback_info_item_0", com.naver.vapp.R.layout.view_playback_info_item);
      layoutIds.put("layout/view_playback_menu_bar_0", com.naver.vapp.R.layout.view_playback_menu_bar);
      layoutIds.put("layout/view_playback_overlay_0", com.naver.vapp.R.layout.view_playback_overlay);
      layoutIds.put("layout/view_playback_overlay_bottom_menu_0", com.naver.vapp.R.layout.view_playback_overlay_bottom_menu);
      layoutIds.put("layout/view_playback_stick_list_item_0", com.naver.vapp.R.layout.view_playback_stick_list_item);
      layoutIds.put("layout/view_playback_time_bar_0", com.naver.vapp.R.layout.view_playback_time_bar);
      layoutIds.put("layout/view_playlist_0", com.naver.vapp.R.layout.view_playlist);
      layoutIds.put("layout/view_playlist_autoplay_switch_item_0", com.naver.vapp.R.layout.view_playlist_autoplay_switch_item);
      layoutIds.put("layout/view_playlist_content_item_0", com.naver.vapp.R.layout.view_playlist_content_item);
      layoutIds.put("layout/view_playlist_divider_item_0", com.naver.vapp.R.layout.view_playlist_divider_item);
      layoutIds.put("layout/view_playlist_title_item_0", com.naver.vapp.R.layout.view_playlist_title_item);
      layoutIds.put("layout/view_popular_ranking_body_0", com.naver.vapp.R.layout.view_popular_ranking_body);
      layoutIds.put("layout/view_popup_player_overlay_0", com.naver.vapp.R.layout.view_popup_player_overlay);
      layoutIds.put("layout/view_post_content_webview_0", com.naver.vapp.R.layout.view_post_content_webview);
      layoutIds.put("layout/view_post_item_body_0", com.naver.vapp.R.layout.view_post_item_body);
      layoutIds.put("layout/view_prism_filter_0", com.naver.vapp.R.layout.view_prism_filter);
      layoutIds.put("layout/view_prism_filter_color_0", com.naver.vapp.R.layout.view_prism_filter_color);
      layoutIds.put("layout/view_product_0", com.naver.vapp.R.layout.view_product);
      layoutIds.put("layout/view_product_description_0", com.naver.vapp.R.layout.view_product_description);
      layoutIds.put("layout/view_product_description_item_0", com.naver.vapp.R.layout.view_product_description_item);
      layoutIds.put("layout/view_product_description_text_0", com.naver.vapp.R.layout.view_product_description_text);
      layoutIds.put("layout/view_product_notice_0", com.naver.vapp.R.layout.view_product_notice);
      layoutIds.put("layout/view_product_product_info_0", com.naver.vapp.R.layout.view_product_product_info);
      layoutIds.put("layout/view_product_sticker_0", com.naver.vapp.R.layout.view_product_sticker);
      layoutIds.put("layout/view_product_ticket_0", com.naver.vapp.R.layout.view_product_ticket);
      layoutIds.put("layout/view_product_ticket_info_0", com.naver.vapp.R.layout.view_product_ticket_info);
      layoutIds.put("layout/view_product_ticket_info_event_0", com.naver.vapp.R.layout.view_product_ticket_info_event);
      layoutIds.put("layout/view_product_ticket_title_0", com.naver.vapp.R.layout.view_product_ticket_title);
      layoutIds.put("layout/view_purchase_category_0", com.naver.vapp.R.layout.view_purchase_category);
      layoutIds.put("layout/view_purchase_light_stick_list_0", com.naver.vapp.R.layout.view_purchase_light_stick_list);
      layoutIds.put("layout/view_purchases_fanship_item_0", com.naver.vapp.R.layout.view_purchases_fanship_item);
      layoutIds.put("layout/view_purchases_stickers_0", com.naver.vapp.R.layout.view_purchases_stickers);
      layoutIds.put("layout/view_purchases_vliveplus_all_item_0", com.naver.vapp.R.layout.view_purchases_vliveplus_all_item);
      layoutIds.put("layout/view_purchases_vliveplus_download_detail_item_0", com.naver.vapp.R.layout.view_purchases_vliveplus_download_detail_item);
      layoutIds.put("layout/view_purchases_vliveplus_product_item_0", com.naver.vapp.R.layout.view_purchases_vliveplus_product_item);
      // One layout id serves both the portrait and the landscape variant.
      Integer pushToastLayout = com.naver.vapp.R.layout.view_push_custom_toast;
      // The two put calls share one boxed Integer. Their order does not matter because the keys
      // are different. Dropping either line leaves that orientation's tag unresolved.
      layoutIds.put("layout-port/view_push_custom_toast_0", pushToastLayout);
      layoutIds.put("layout-land/view_push_custom_toast_0", pushToastLayout);
      layoutIds.put("layout/view_rental_product_0", com.naver.vapp.R.layout.view_rental_product);
      layoutIds.put("layout/view_required_mandatory_item_0", com.naver.vapp.R.layout.view_required_mandatory_item);
      layoutIds.put("layout/view_reserved_live_item_0", com.naver.vapp.R.layout.view_reserved_live_item);
      layoutIds.put("layout/view_round_rectangle_bottom_item_0", com.naver.vapp.R.layout.view_round_rectangle_bottom_item);
      layoutIds.put("layout/view_round_rectangle_top_item_0", com.naver.vapp.R.layout.view_round_rectangle_top_item);
      layoutIds.put("layout/view_schedule_edit_popup_0", com.naver.vapp.R.layout.view_schedule_edit_popup);
      layoutIds.put("layout/view_schedule_post_photo_0", com.naver.vapp.R.layout.view_schedule_post_photo);
      layoutIds.put("layout/view_schedule_post_photo_list_0", com.naver.vapp.R.layout.view_schedule_post_photo_list);
      layoutIds.put("layout/view_search_channel_0", com.naver.vapp.R.layout.view_search_channel);
      layoutIds.put("layout/view_search_clear_0", com.naver.vapp.R.layout.view_search_clear);
      layoutIds.put("layout/view_search_keyword_0", com.naver.vapp.R.layout.view_search_keyword);
      layoutIds.put("layout/view_search_simple_channel_0", com.naver.vapp.R.layout.view_search_simple_channel);
      layoutIds.put("layout/view_search_tag_0", com.naver.vapp.R.layout.view_search_tag);
      layoutIds.put("layout/view_search_tag_list_0", com.naver.vapp.R.layout.view_search_tag_list);
      layoutIds.put("layout/view_search_tag_title_0", com.naver.vapp.R.layout.view_search_tag_title);
      layoutIds.put("layout/view_search_video_0", com.naver.vapp.R.layout.view_search_video);
      layoutIds.put("layout/view_selected_countries_history_0", com.naver.vapp.R.layout.view_selected_countries_history);
      layoutIds.put("layout/view_selected_country_0", com.naver.vapp.R.layout.view_selected_country);
      layoutIds.put("layout/view_selector_caption_item_0", com.naver.vapp.R.layout.view_selector_caption_item);
      layoutIds.put("layout/view_selector_dialog_item_0", com.naver.vapp.R.layout.view_selector_dialog_item);
      layoutIds.put("layout/view_selector_item_icon_and_text_0", com.naver.vapp.R.layout.view_selector_item_icon_and_text);
      layoutIds.put("layout/view_selector_item_text_with_check_0", com.naver.vapp.R.layout.view_selector_item_text_with_check);
      layoutIds.put("layout/view_stick_3dview_0", com.naver.vapp.R.layout.view_stick_3dview);
      layoutIds.put("layout/view_stick_active_0", com.naver.vapp.R.layout.view_stick_active);
      layoutIds.put("layout/view_stick_coin_0", com.naver.vapp.R.layout.view_stick_coin);
      layoutIds.put("layout/view_stick_desc_0", com.naver.vapp.R.layout.view_stick_desc);
      layoutIds.put("layout/view_stick_line_0", com.naver.vapp.R.layout.view_stick_line);
      layoutIds.put("layout/view_stick_notice_line_dot_0", com.naver.vapp.R.layout.view_stick_notice_line_dot);
      layoutIds.put("layout/view_stick_notice_line_link_0", com.naver.vapp.R.layout.view_stick_notice_line_link);
      layoutIds.put("layout/view_stick_notice_line_number_0", com.naver.vapp.R.layout.view_stick_notice_line_number);
      layoutIds.put("layout/view_stick_notice_title_0", com.naver.vapp.R.layout.view_stick_notice_title);
      layoutIds.put("layout/view_stick_pager_0", com.naver.vapp.R.layout.view_stick_pager);
      layoutIds.put("layout/view_stick_pager_item_0", com.naver.vapp.R.layout.view_stick_pager_item);
      layoutIds.put("layout/view_stick_product_0", com.naver.vapp.R.layout.view_stick_product);
      layoutIds.put("layout/view_stick_title_0", com.naver.vapp.R.layout.view_stick_title);
      layoutIds.put("layout/view_sticker_description_0", com.naver.vapp.R.layout.view_sticker_description);
      layoutIds.put("layout/view_sticker_info_0", com.naver.vapp.R.layout.view_sticker_info);
      layoutIds.put("layout/view_sticker_item_0", com.naver.vapp.R.layout.view_sticker_item);
      layoutIds.put("layout/view_sticker_rule_0", com.naver.vapp.R.layout.view_sticker_rule);
      layoutIds.put("layout/view_store_banner_0", com.naver.vapp.R.layout.view_store_banner);
      layoutIds.put("layout/view_store_celeb_item_0", com.naver.vapp.R.layout.view_store_celeb_item);
      layoutIds.put("layout/view_store_fanship_0", com.naver.vapp.R.layout.view_store_fanship);
      layoutIds.put("layout/view_store_search_channel_0", com.naver.vapp.R.layout.view_store_search_channel);
      layoutIds.put("layout/view_store_search_divider_0", com.naver.vapp.R.layout.view_store_search_divider);
      layoutIds.put("layout/view_store_search_episode_0", com.naver.vapp.R.layout.view_store_search_episode);
      layoutIds.put("layout/view_store_search_fanship_0", com.naver.vapp.R.layout.view_store_search_fanship);
      layoutIds.put("layout/view_store_search_main_title_0", com.naver.vapp.R.layout.view_store_search_main_title);
      layoutIds.put("layout/view_store_search_more_0", com.naver.vapp.R.layout.view_store_search_more);
      layoutIds.put("layout/view_store_search_package_0", com.naver.vapp.R.layout.view_store_search_package);
      layoutIds.put("layout/view_store_search_special_0", com.naver.vapp.R.layout.view_store_search_special);
      layoutIds.put("layout/view_store_search_stick_list_0", com.naver.vapp.R.layout.view_store_search_stick_list);
      layoutIds.put("layout/view_store_search_sticker_0", com.naver.vapp.R.layout.view_store_search_sticker);
      layoutIds.put("layout/view_store_search_title_0", com.naver.vapp.R.layout.view_store_search_title);
      layoutIds.put("layout/view_store_stick_0", com.naver.vapp.R.layout.view_store_stick);
      layoutIds.put("layout/view_store_sticker_0", com.naver.vapp.R.layout.view_store_sticker);
      layoutIds.put("layout/view_store_tab_empty_item_0", com.naver.vapp.R.layout.view_store_tab_empty_item);
      layoutIds.put("layout/view_tab_pager_item_0", com.naver.vapp.R.layout.view_tab_pager_item);
      layoutIds.put("layout/view_tagend_channel_more_0", com.naver.vapp.R.layout.view_tagend_channel_more);
      layoutIds.put("layout/view_thumbnail_seek_0", com.naver.vapp.R.layout.view_thumbnail_seek);
      layoutIds.put("layout/view_title_0", com.naver.vapp.R.layout.view_title);
      layoutIds.put("layout/view_title_bar_0", com.naver.vapp.R.layout.view_title_bar);
      layoutIds.put("layout/view_uke_footer_0", com.naver.vapp.R.layout.view_uke_footer);
      layoutIds.put("layout/view_v_logo_title_0", com.naver.vapp.R.layout.view_v_logo_title);
      layoutIds.put("layout/view_video_0", com.naver.vapp.R.layout.view_video);
      layoutIds.put("layout/view_whats_new_0", com.naver.vapp.R.layout.view_whats_new);
      // This is the only entry with the widget_ prefix. It uses the same "layout/" folder prefix
      // and "_0" suffix as the view_ entries, so it is looked up the same way.
      layoutIds.put("layout/widget_comment_maximized_0", com.naver.vapp.R.layout.widget_comment_maximized);
      layoutIds.put("layout/account_editprofile_gender_menu_card_0", com.naver.vapp.R.layout.account_editprofile_gender_menu_card);
      layoutIds.put("layout/account_editprofile_name_menu_card_0", com.naver.vapp.R.layout.account_editprofile_name_menu_card);
      layoutIds.put("layout/account_editprofile_phone_menu_card_0", com.naver.vapp.R.layout.account_editprofile_phone_menu_card);
      layoutIds.put("layout/activity_process_0", com.naver.vapp.R.layout.activity_process);
      layoutIds.put("layout/activity_reply_view_v2_0", com.naver.vapp.R.layout.activity_reply_view_v2);
      layoutIds.put("layout/activity_upload_0", com.naver.vapp.R.layout.activity_upload);
      layoutIds.put("layout/chhome_about_top_countries_view_0", com.naver.vapp.R.layout.chhome_about_top_countries_view);
      layoutIds.put("layout/chhome_celeb_header_view_0", com.naver.vapp.R.layout.chhome_celeb_header_view);
      layoutIds.put("layout/chhome_fan_tab_fragment_0", com.naver.vapp.R.layout.chhome_fan_tab_fragment);
      layoutIds.put("layout/chhome_fragment_0", com.naver.vapp.R.layout.chhome_fragment);
      layoutIds.put("layout/chhome_home_tab_fragment_0", com.naver.vapp.R.layout.chhome_home_tab_fragment);
      layoutIds.put("layout/chhome_post_tab_fragment_0", com.naver.vapp.R.layout.chhome_post_tab_fragment);
      layoutIds.put("layout/editprofile_birthdate_content_0", com.naver.vapp.R.layout.editprofile_birthdate_content);
      layoutIds.put("layout/editprofile_email_content_0", com.naver.vapp.R.layout.editprofile_email_content);
      layoutIds.put("layout/editprofile_email_title_0", com.naver.vapp.R.layout.editprofile_email_title);
      layoutIds.put("layout/editprofile_gender_content_0", com.naver.vapp.R.layout.editprofile_gender_content);
      layoutIds.put("layout/editprofile_name_content_0", com.naver.vapp.R.layout.editprofile_name_content);
      layoutIds.put("layout/empty_view_0", com.naver.vapp.R.layout.empty_view);
      layoutIds.put("layout/feed_playlist_0", com.naver.vapp.R.layout.feed_playlist);
      layoutIds.put("layout/fragment_account_0", com.naver.vapp.R.layout.fragment_account);
      layoutIds.put("layout/fragment_archive_0", com.naver.vapp.R.layout.fragment_archive);
      layoutIds.put("layout/fragment_channel_search_0", com.naver.vapp.R.layout.fragment_channel_search);
      layoutIds.put("layout/fragment_channel_search_result_0", com.naver.vapp.R.layout.fragment_channel_search_result);
      layoutIds.put("layout/fragment_channel_search_subject_0", com.naver.vapp.R.layout.fragment_channel_search_subject);
      layoutIds.put("layout/fragment_channel_search_year_0", com.naver.vapp.R.layout.fragment_channel_search_year);
      layoutIds.put("layout/fragment_channel_video_list_0", com.naver.vapp.R.layout.fragment_channel_video_list);
      layoutIds.put("layout/fragment_channelplus_countries_0", com.naver.vapp.R.layout.fragment_channelplus_countries);
      layoutIds.put("layout/fragment_editprofile_image_more_popup_0", com.naver.vapp.R.layout.fragment_editprofile_image_more_popup);
      layoutIds.put("layout/fragment_essential_mail_0", com.naver.vapp.R.layout.fragment_essential_mail);
      layoutIds.put("layout/fragment_event_post_view_0", com.naver.vapp.R.layout.fragment_event_post_view);
      layoutIds.put("layout/fragment_fan_post_0", com.naver.vapp.R.layout.fragment_fan_post);
      layoutIds.put("layout/fragment_fanship_about_0", com.naver.vapp.R.layout.fragment_fanship_about);
      layoutIds.put("layout/fragment_fanship_details_0", com.naver.vapp.R.layout.fragment_fanship_details);
      layoutIds.put("layout/fragment_follow_0", com.naver.vapp.R.layout.fragment_follow);
      layoutIds.put("layout/fragment_image_choice_0", com.naver.vapp.R.layout.fragment_image_choice);
      layoutIds.put("layout/fragment_notification_center_0", com.naver.vapp.R.layout.fragment_notification_center);
      layoutIds.put("layout/fragment_playback_ad_overlay_0", com.naver.vapp.R.layout.fragment_playback_ad_overlay);
      layoutIds.put("layout/fragment_playback_deprecated_0", com.naver.vapp.R.layout.fragment_playback_deprecated);
      layoutIds.put("layout/fragment_playback_double_tap_seek_0", com.naver.vapp.R.layout.fragment_playback_double_tap_seek);
      layoutIds.put("layout/fragment_playback_live_end_0", com.naver.vapp.R.layout.fragment_playback_live_end);
      layoutIds.put("layout/fragment_playback_more_0", com.naver.vapp.R.layout.fragment_playback_more);
      layoutIds.put("layout/fragment_playback_preview_overlay_0", com.naver.vapp.R.layout.fragment_playback_preview_overlay);
      layoutIds.put("layout/fragment_playback_video_0", com.naver.vapp.R.layout.fragment_playback_video);
      layoutIds.put("layout/fragment_playback_vod_overlay_0", com.naver.vapp.R.layout.fragment_playback_vod_overlay);
      layoutIds.put("layout/fragment_playlist_0", com.naver.vapp.R.layout.fragment_playlist);
      layoutIds.put("layout/fragment_post_move_option_0", com.naver.vapp.R.layout.fragment_post_move_option);
      layoutIds.put("layout/fragment_post_view_0", com.naver.vapp.R.layout.fragment_post_view);
      layoutIds.put("layout/fragment_post_writing_v2_0", com.naver.vapp.R.layout.fragment_post_writing_v2);
      layoutIds.put("layout/fragment_record_0", com.naver.vapp.R.layout.fragment_record);
      layoutIds.put("layout/fragment_settings_about_0", com.naver.vapp.R.layout.fragment_settings_about);
      layoutIds.put("layout/fragment_store_0", com.naver.vapp.R.layout.fragment_store);
      layoutIds.put("layout/fragment_thumbnail_seek_0", com.naver.vapp.R.layout.fragment_thumbnail_seek);
      layoutIds.put("layout/fragment_upcoming_0", com.naver.vapp.R.layout.fragment_upcoming);
      layoutIds.put("layout/fragment_upload_pick_0", com.naver.vapp.R.layout.fragment_upload_pick);
      layoutIds.put("layout/fragment_upload_player_0", com.naver.vapp.R.layout.fragment_upload_player);
      layoutIds.put("layout/fragment_upload_prepare_0", com.naver.vapp.R.layout.fragment_upload_prepare);
      layoutIds.put("layout/global_ad_fan_native_ad_new_0", com.naver.vapp.R.layout.global_ad_fan_native_ad_new);
      layoutIds.put("layout/global_ad_gfp_native_ad_view_0", com.naver.vapp.R.layout.global_ad_gfp_native_ad_view);
      layoutIds.put("layout/include_default_face_36_36_0", com.naver.vapp.R.layout.include_default_face_36_36);
      layoutIds.put("layout/include_default_profile_64_64_0", com.naver.vapp.R.layout.include_default_profile_64_64);
      layoutIds.put("layout/include_default_video_75_42_0", com.naver.vapp.R.layout.include_default_video_75_42);
      layoutIds.put("layout/include_title_bar_0", com.naver.vapp.R.layout.include_title_bar);
      layoutIds.put("layout/item_ad_display_0", com.naver.vapp.R.layout.item_ad_display);
      layoutIds.put("layout/item_auth_vlive_plus_0", com.naver.vapp.R.layout.item_auth_vlive_plus);
      layoutIds.put("layout/item_channelhome_ad_display_0", com.naver.vapp.R.layout.item_channelhome_ad_display);
      layoutIds.put("layout/item_fanship_detail_attention_0", com.naver.vapp.R.layout.item_fanship_detail_attention);
      layoutIds.put("layout/item_fanship_detail_dot_text_0", com.naver.vapp.R.layout.item_fanship_detail_dot_text);
      layoutIds.put("layout/item_fanship_detail_ticket_0", com.naver.vapp.R.layout.item_fanship_detail_ticket);
      layoutIds.put("layout/item_fanship_detail_ticket_info_0", com.naver.vapp.R.layout.item_fanship_detail_ticket_info);
      layoutIds.put("layout/vod_test_fragment_0", com.naver.vapp.R.layout.vod_test_fragment);
      layoutIds.put("layout/fragment_language_filter_overlay_0", com.naver.vapp.R.layout.fragment_language_filter_overlay);
      layoutIds.put("layout/fragment_live_image_choice_0", com.naver.vapp.R.layout.fragment_live_image_choice);
      layoutIds.put("layout/fragment_my_post_0", com.naver.vapp.R.layout.fragment_my_post);
      layoutIds.put("layout/activity_login_0", com.naver.vapp.R.layout.activity_login);
      layoutIds.put("layout/fragment_contents_more_popup_0", com.naver.vapp.R.layout.fragment_contents_more_popup);
      layoutIds.put("layout/stub_season_group_0", com.naver.vapp.R.layout.stub_season_group);
      layoutIds.put("layout/stub_storelist_0", com.naver.vapp.R.layout.stub_storelist);
      layoutIds.put("layout/inc_dialog_report_view_0", com.naver.vapp.R.layout.inc_dialog_report_view);
      layoutIds.put("layout/stub_taglist_0", com.naver.vapp.R.layout.stub_taglist);
      layoutIds.put("layout/view_my_base_card_0", com.naver.vapp.R.layout.view_my_base_card);
      layoutIds.put("layout/view_my_second_base_card_0", com.naver.vapp.R.layout.view_my_second_base_card);
      layoutIds.put("layout/account_coin_card_0", com.naver.vapp.R.layout.account_coin_card);
      layoutIds.put("layout/item_channelhome_fan_empty_0", com.naver.vapp.R.layout.item_channelhome_fan_empty);
      layoutIds.put("layout/item_info_no_data_0", com.naver.vapp.R.layout.item_info_no_data);
      layoutIds.put("layout/item_list_footer_0", com.naver.vapp.R.layout.item_list_footer);
      layoutIds.put("layout/loading_item_layout_0", com.naver.vapp.R.layout.loading_item_layout);
      layoutIds.put("layout/purchases_fanship_empty_item_0", com.naver.vapp.R.layout.purchases_fanship_empty_item);
      layoutIds.put("layout/purchases_item_footer_0", com.naver.vapp.R.layout.purchases_item_footer);
      layoutIds.put("layout/view_search_channel_list_empty_0", com.naver.vapp.R.layout.view_search_channel_list_empty);
      layoutIds.put("layout/item_dialog_text_0", com.naver.vapp.R.layout.item_dialog_text);
      layoutIds.put("layout/item_dialog_member_0", com.naver.vapp.R.layout.item_dialog_member);
      layoutIds.put("layout/listitem_chat_member_0", com.naver.vapp.R.layout.listitem_chat_member);
      layoutIds.put("layout/listitem_celeb_chat_member_0", com.naver.vapp.R.layout.listitem_celeb_chat_member);
      layoutIds.put("layout/listitem_chat_member_more_0", com.naver.vapp.R.layout.listitem_chat_member_more);
      layoutIds.put("layout/item_push_setting_channel_0", com.naver.vapp.R.layout.item_push_setting_channel);
      layoutIds.put("layout/item_search_channel_0", com.naver.vapp.R.layout.item_search_channel);
      layoutIds.put("layout/item_search_channel_list_new_0", com.naver.vapp.R.layout.item_search_channel_list_new);
      layoutIds.put("layout/chart_page_empty_0", com.naver.vapp.R.layout.chart_page_empty);
      layoutIds.put("layout/view_moment_playlist_empty_0", com.naver.vapp.R.layout.view_moment_playlist_empty);
      layoutIds.put("layout/item_delivery_country_0", com.naver.vapp.R.layout.item_delivery_country);
      layoutIds.put("layout/view_videotab_video_fanship_0", com.naver.vapp.R.layout.view_videotab_video_fanship);
      layoutIds.put("layout/edit_profile_information_card_0", com.naver.vapp.R.layout.edit_profile_information_card);
      layoutIds.put("layout/account_editprofile_birthdate_menu_card_0", com.naver.vapp.R.layout.account_editprofile_birthdate_menu_card);
      layoutIds.put("layout/edit_profile_picture_0", com.naver.vapp.R.layout.edit_profile_picture);
      layoutIds.put("layout/item_fanship_detail_no_ticket_0", com.naver.vapp.R.layout.item_fanship_detail_no_ticket);
      layoutIds.put("layout/item_fanship_detail_ticket_header_0", com.naver.vapp.R.layout.item_fanship_detail_ticket_header);
      layoutIds.put("layout/view_notice_0", com.naver.vapp.R.layout.view_notice);
      layoutIds.put("layout/view_purchase_category_divider_0", com.naver.vapp.R.layout.view_purchase_category_divider);
      layoutIds.put("layout/item_fanship_detail_footer_0", com.naver.vapp.R.layout.item_fanship_detail_footer);
      layoutIds.put("layout/item_fanship_detail_header_0", com.naver.vapp.R.layout.item_fanship_detail_header);
      layoutIds.put("layout/layout_write_comment_0", com.naver.vapp.R.layout.layout_write_comment);
      layoutIds.put("layout/purchases_chplus_ticket_active_item_0", com.naver.vapp.R.layout.purchases_chplus_ticket_active_item);
      layoutIds.put("layout/purchases_chplus_ticket_expired_item_0", com.naver.vapp.R.layout.purchases_chplus_ticket_expired_item);
      layoutIds.put("layout/purchases_page_list_0", com.naver.vapp.R.layout.purchases_page_list);
      layoutIds.put("layout/push_center_item_0", com.naver.vapp.R.layout.push_center_item);
      layoutIds.put("layout/push_center_thin_space_0", com.naver.vapp.R.layout.push_center_thin_space);
      layoutIds.put("layout/stub_channelchartlist_0", com.naver.vapp.R.layout.stub_channelchartlist);
      layoutIds.put("layout/stub_discover_channellist_0", com.naver.vapp.R.layout.stub_discover_channellist);
      layoutIds.put("layout/stub_related_video_0", com.naver.vapp.R.layout.stub_related_video);
      layoutIds.put("layout/vfan_activity_rich_edit_text_0", com.naver.vapp.R.layout.vfan_activity_rich_edit_text);
      layoutIds.put("layout/vfan_activity_share_options_0", com.naver.vapp.R.layout.vfan_activity_share_options);
      layoutIds.put("layout/vfan_dialog_fixed_period_0", com.naver.vapp.R.layout.vfan_dialog_fixed_period);
      layoutIds.put("layout/vfan_view_item_channel_0", com.naver.vapp.R.layout.vfan_view_item_channel);
      layoutIds.put("layout/vfan_view_share_options_select_channel_item_0", com.naver.vapp.R.layout.vfan_view_share_options_select_channel_item);
      layoutIds.put("layout/vfan_view_toolbar_endpage_0", com.naver.vapp.R.layout.vfan_view_toolbar_endpage);
      layoutIds.put("layout/view_account_setting_notifications_0", com.naver.vapp.R.layout.view_account_setting_notifications);
      layoutIds.put("layout/view_account_setting_notifications_detail_0", com.naver.vapp.R.layout.view_account_setting_notifications_detail);
      layoutIds.put("layout/view_advanced_setting_alternatives_item_0", com.naver.vapp.R.layout.view_advanced_setting_alternatives_item);
      layoutIds.put("layout/view_advanced_setting_registration_item_0", com.naver.vapp.R.layout.view_advanced_setting_registration_item);
      layoutIds.put("layout/view_board_tab_0", com.naver.vapp.R.layout.view_board_tab);
      layoutIds.put("layout/view_bookmark_video_0", com.naver.vapp.R.layout.view_bookmark_video);
      layoutIds.put("layout/view_category_item_0", com.naver.vapp.R.layout.view_category_item);
      layoutIds.put("layout/view_channel_chart_0", com.naver.vapp.R.layout.view_channel_chart);
      layoutIds.put("layout/view_channel_search_video_0", com.naver.vapp.R.layout.view_channel_search_video);
      layoutIds.put("layout/view_channelhome_membershiponly_0", com.naver.vapp.R.layout.view_channelhome_membershiponly);
      layoutIds.put("layout/view_channelhome_membershiponly_photo_0", com.naver.vapp.R.layout.view_channelhome_membershiponly_photo);
      layoutIds.put("layout/view_chart_channel_more_0", com.naver.vapp.R.layout.view_chart_channel_more);
      layoutIds.put("layout/view_check_year_0", com.naver.vapp.R.layout.view_check_year);
      layoutIds.put("layout/view_contents_more_popup_fanship_item_0", com.naver.vapp.R.layout.view_contents_more_popup_fanship_item);
      layoutIds.put("layout/view_contents_more_popup_item_0", com.naver.vapp.R.layout.view_contents_more_popup_item);
      layoutIds.put("layout/view_dialog_fan_ranking_0", com.naver.vapp.R.layout.view_dialog_fan_ranking);
      layoutIds.put("layout/view_editimage_chooser_0", com.naver.vapp.R.layout.view_editimage_chooser);
      layoutIds.put("layout/view_empty_comment_0", com.naver.vapp.R.layout.view_empty_comment);
      layoutIds.put("layout/view_error_no_purchaes_membership_0", com.naver.vapp.R.layout.view_error_no_purchaes_membership);
      layoutIds.put("layout/view_error_no_purchases_fanship_0", com.naver.vapp.R.layout.view_error_no_purchases_fanship);
      layoutIds.put("layout/view_error_no_purchases_light_stick_0", com.naver.vapp.R.layout.view_error_no_purchases_light_stick);
      layoutIds.put("layout/view_error_no_purchases_stickers_0", com.naver.vapp.R.layout.view_error_no_purchases_stickers);
      layoutIds.put("layout/view_error_no_purchases_vlive_plus_0", com.naver.vapp.R.layout.view_error_no_purchases_vlive_plus);
      layoutIds.put("layout/view_fan_post_0", com.naver.vapp.R.layout.view_fan_post);
      layoutIds.put("layout/view_fan_post_fanship_0", com.naver.vapp.R.layout.view_fan_post_fanship);
      layoutIds.put("layout/view_fan_post_footer_0", com.naver.vapp.R.layout.view_fan_post_footer);
      layoutIds.put("layout/view_fanship_about_description_0", com.naver.vapp.R.layout.view_fanship_about_description);
      layoutIds.put("layout/view_fanship_about_follow_rank_0", com.naver.vapp.R.layout.view_fanship_about_follow_rank);
      layoutIds.put("layout/view_fanship_about_table_0", com.naver.vapp.R.layout.view_fanship_about_table);
      layoutIds.put("layout/view_fanship_detail_ticket_official_0", com.naver.vapp.R.layout.view_fanship_detail_ticket_official);
      layoutIds.put("layout/view_fanship_detail_ticket_ongoing_0", com.naver.vapp.R.layout.view_fanship_detail_ticket_ongoing);
      layoutIds.put("layout/view_fanship_event_post_applied_0", com.naver.vapp.R.layout.view_fanship_event_post_applied);
      layoutIds.put("layout/view_fanship_event_post_apply_0", com.naver.vapp.R.layout.view_fanship_event_post_apply);
      layoutIds.put("layout/view_fanship_event_post_comment_0", com.naver.vapp.R.layout.view_fanship_event_post_comment);
      layoutIds.put("layout/view_fanship_post_0", com.naver.vapp.R.layout.view_fanship_post);
      layoutIds.put("layout/view_fantab_sort_0", com.naver.vapp.R.layout.view_fantab_sort);
      layoutIds.put("layout/view_flow_tag_0", com.naver.vapp.R.layout.view_flow_tag);
      layoutIds.put("layout/view_header_0", com.naver.vapp.R.layout.view_header);
      layoutIds.put("layout/view_home_notice_0", com.naver.vapp.R.layout.view_home_notice);
      layoutIds.put("layout/view_home_notice_more_0", com.naver.vapp.R.layout.view_home_notice_more);
      layoutIds.put("layout/view_home_tab_banner_0", com.naver.vapp.R.layout.view_home_tab_banner);
      layoutIds.put("layout/view_home_tab_clips_0", com.naver.vapp.R.layout.view_home_tab_clips);
      layoutIds.put("layout/view_home_tab_fanship_banner_0", com.naver.vapp.R.layout.view_home_tab_fanship_banner);
      layoutIds.put("layout/view_home_tab_info_0", com.naver.vapp.R.layout.view_home_tab_info);
      layoutIds.put("layout/view_home_tab_list_title_0", com.naver.vapp.R.layout.view_home_tab_list_title);
      layoutIds.put("layout/view_home_tab_new_video_fanship_0", com.naver.vapp.R.layout.view_home_tab_new_video_fanship);
      layoutIds.put("layout/view_home_tab_new_video_normal_0", com.naver.vapp.R.layout.view_home_tab_new_video_normal);
      layoutIds.put("layout/view_home_tab_new_videos_0", com.naver.vapp.R.layout.view_home_tab_new_videos);
      layoutIds.put("layout/view_home_tab_no_content_0", com.naver.vapp.R.layout.view_home_tab_no_content);
      layoutIds.put("layout/view_home_tab_popular_video_0", com.naver.vapp.R.layout.view_home_tab_popular_video);
      layoutIds.put("layout/view_home_tab_popular_video_fanship_0", com.naver.vapp.R.layout.view_home_tab_popular_video_fanship);
      layoutIds.put("layout/view_home_tab_tag_0", com.naver.vapp.R.layout.view_home_tab_tag);
      layoutIds.put("layout/view_home_title_0", com.naver.vapp.R.layout.view_home_title);
      layoutIds.put("layout/view_hotnews_0", com.naver.vapp.R.layout.view_hotnews);
      layoutIds.put("layout/view_item_channel_birthday_banner_0", com.naver.vapp.R.layout.view_item_channel_birthday_banner);
      layoutIds.put("layout/view_moment_playback_more_item_0", com.naver.vapp.R.layout.view_moment_playback_more_item);
      layoutIds.put("layout/view_my_select_card_0", com.naver.vapp.R.layout.view_my_select_card);
      layoutIds.put("layout/view_my_unlogin_0", com.naver.vapp.R.layout.view_my_unlogin);
      layoutIds.put("layout/view_mychannels_item_0", com.naver.vapp.R.layout.view_mychannels_item);
      layoutIds.put("layout/view_no_taggedchannel_0", com.naver.vapp.R.layout.view_no_taggedchannel);
      layoutIds.put("layout/view_notice_dialog_0", com.naver.vapp.R.layout.view_notice_dialog);
      layoutIds.put("layout/view_notifications_information_card_0", com.naver.vapp.R.layout.view_notifications_information_card);
      layoutIds.put("layout/view_overlay_country_off_0", com.naver.vapp.R.layout.view_overlay_country_off);
      layoutIds.put("layout/view_overlay_country_on_0", com.naver.vapp.R.layout.view_overlay_country_on);
      layoutIds.put("layout/view_panel_more_0", com.naver.vapp.R.layout.view_panel_more);
      layoutIds.put("layout/view_panel_package_0", com.naver.vapp.R.layout.view_panel_package);
      layoutIds.put("layout/view_panel_package_list_0", com.naver.vapp.R.layout.view_panel_package_list);
      layoutIds.put("layout/view_panel_season_desc_0", com.naver.vapp.R.layout.view_panel_season_desc);
      layoutIds.put("layout/view_panel_season_event_0", com.naver.vapp.R.layout.view_panel_season_event);
      layoutIds.put("layout/view_panel_single_list_0", com.naver.vapp.R.layout.view_panel_single_list);
      layoutIds.put("layout/view_panel_title_0", com.naver.vapp.R.layout.view_panel_title);
      layoutIds.put("layout/view_playback_count_bar_0", com.naver.vapp.R.layout.view_playback_count_bar);
      layoutIds.put("layout/view_playback_info_bar_0", com.naver.vapp.R.layout.view_playback_info_bar);
      layoutIds.put("layout/view_playback_info_bar_deprecated_0", com.naver.vapp.R.layout.view_playback_info_bar_deprecated);
      layoutIds.put("layout/view_playback_live_end_0", com.naver.vapp.R.layout.view_playback_live_end);
      layoutIds.put("layout/view_playback_more_item_0", com.naver.vapp.R.layout.view_playback_more_item);
      layoutIds.put("layout/view_playback_playlist_video_0", com.naver.vapp.R.layout.view_playback_playlist_video);
      layoutIds.put("layout/view_post_0", com.naver.vapp.R.layout.view_post);
      layoutIds.put("layout/view_post_channel_info_0", com.naver.vapp.R.layout.view_post_channel_info);
      layoutIds.put("layout/view_post_comment_0", com.naver.vapp.R.layout.view_post_comment);
      layoutIds.put("layout/view_post_comment_unsent_0", com.naver.vapp.R.layout.view_post_comment_unsent);
      layoutIds.put("layout/view_post_fanship_0", com.naver.vapp.R.layout.view_post_fanship);
      layoutIds.put("layout/view_post_image_0", com.naver.vapp.R.layout.view_post_image);
      layoutIds.put("layout/view_post_info_0", com.naver.vapp.R.layout.view_post_info);
      layoutIds.put("layout/view_post_item_video_0", com.naver.vapp.R.layout.view_post_item_video);
      layoutIds.put("layout/view_post_loader_0", com.naver.vapp.R.layout.view_post_loader);
      layoutIds.put("layout/view_post_loading_0", com.naver.vapp.R.layout.view_post_loading);
      layoutIds.put("layout/view_post_reaction_0", com.naver.vapp.R.layout.view_post_reaction);
      layoutIds.put("layout/view_post_reply_0", com.naver.vapp.R.layout.view_post_reply);
      layoutIds.put("layout/view_rehearsal_0", com.naver.vapp.R.layout.view_rehearsal);
      layoutIds.put("layout/view_related_item_0", com.naver.vapp.R.layout.view_related_item);
      layoutIds.put("layout/view_season_dot_0", com.naver.vapp.R.layout.view_season_dot);
      layoutIds.put("layout/view_season_wapper_0", com.naver.vapp.R.layout.view_season_wapper);
      layoutIds.put("layout/view_select_channel_dialog_item_0", com.naver.vapp.R.layout.view_select_channel_dialog_item);
      layoutIds.put("layout/view_settings_arrow_item_0", com.naver.vapp.R.layout.view_settings_arrow_item);
      layoutIds.put("layout/view_settings_button_item_0", com.naver.vapp.R.layout.view_settings_button_item);
      layoutIds.put("layout/view_settings_check_item_0", com.naver.vapp.R.layout.view_settings_check_item);
      layoutIds.put("layout/view_settings_just_text_0", com.naver.vapp.R.layout.view_settings_just_text);
      layoutIds.put("layout/view_settings_legal_notice_0", com.naver.vapp.R.layout.view_settings_legal_notice);
      layoutIds.put("layout/view_settings_toggle_item_0", com.naver.vapp.R.layout.view_settings_toggle_item);
      layoutIds.put("layout/view_share_option_channel_0", com.naver.vapp.R.layout.view_share_option_channel);
      layoutIds.put("layout/view_sns_account_connect_0", com.naver.vapp.R.layout.view_sns_account_connect);
      layoutIds.put("layout/view_stick_0", com.naver.vapp.R.layout.view_stick);
      layoutIds.put("layout/view_sticker_0", com.naver.vapp.R.layout.view_sticker);
      layoutIds.put("layout/view_sticker_home_0", com.naver.vapp.R.layout.view_sticker_home);
      layoutIds.put("layout/view_store_0", com.naver.vapp.R.layout.view_store);
      layoutIds.put("layout/view_store_item_channelhome_0", com.naver.vapp.R.layout.view_store_item_channelhome);
      layoutIds.put("layout/view_top_follower_item_0", com.naver.vapp.R.layout.view_top_follower_item);
      layoutIds.put("layout/view_tutorial_fanship_0", com.naver.vapp.R.layout.view_tutorial_fanship);
      layoutIds.put("layout/view_tutorial_follow_0", com.naver.vapp.R.layout.view_tutorial_follow);
      layoutIds.put("layout/view_tutorial_hottest_0", com.naver.vapp.R.layout.view_tutorial_hottest);
      layoutIds.put("layout/view_tutorial_live_0", com.naver.vapp.R.layout.view_tutorial_live);
      layoutIds.put("layout/view_tutorial_premium_0", com.naver.vapp.R.layout.view_tutorial_premium);
      layoutIds.put("layout/view_upcoming_0", com.naver.vapp.R.layout.view_upcoming);
      layoutIds.put("layout/view_upcoming_tag_0", com.naver.vapp.R.layout.view_upcoming_tag);
      layoutIds.put("layout/view_upload_camera_0", com.naver.vapp.R.layout.view_upload_camera);
      layoutIds.put("layout/view_upload_celeb_0", com.naver.vapp.R.layout.view_upload_celeb);
      layoutIds.put("layout/view_upload_status_0", com.naver.vapp.R.layout.view_upload_status);
      layoutIds.put("layout/view_upload_video_0", com.naver.vapp.R.layout.view_upload_video);
      layoutIds.put("layout/view_vbanner_0", com.naver.vapp.R.layout.view_vbanner);
      layoutIds.put("layout/view_video_chart_0", com.naver.vapp.R.layout.view_video_chart);
      layoutIds.put("layout/view_video_fanship_0", com.naver.vapp.R.layout.view_video_fanship);
      layoutIds.put("layout/view_videotab_sort_0", com.naver.vapp.R.layout.view_videotab_sort);
      layoutIds.put("layout/view_videotab_video_0", com.naver.vapp.R.layout.view_videotab_video);
      layoutIds.put("layout/view_vliveplus_purchases_0", com.naver.vapp.R.layout.view_vliveplus_purchases);
      layoutIds.put("layout/include_default_face_26_26_0", com.naver.vapp.R.layout.include_default_face_26_26);
      layoutIds.put("layout/fragment_playback_like_overlay_0", com.naver.vapp.R.layout.fragment_playback_like_overlay);
      layoutIds.put("layout/fragment_sunset_0", com.naver.vapp.R.layout.fragment_sunset);
      layoutIds.put("layout/widget_comment_0", com.naver.vapp.R.layout.widget_comment);
      layoutIds.put("layout/activity_modal_0", com.naver.vapp.R.layout.activity_modal);
      layoutIds.put("layout/fragment_modal_0", com.naver.vapp.R.layout.fragment_modal);
      layoutIds.put("layout/fragment_coach_overlay_0", com.naver.vapp.R.layout.fragment_coach_overlay);
      layoutIds.put("layout/fragment_main_account_0", com.naver.vapp.R.layout.fragment_main_account);
      layoutIds.put("layout/fragment_clip_list_0", com.naver.vapp.R.layout.fragment_clip_list);
      layoutIds.put("layout/fragment_channel_video_title_0", com.naver.vapp.R.layout.fragment_channel_video_title);
      layoutIds.put("layout/fragment_vod_chat_0", com.naver.vapp.R.layout.fragment_vod_chat);
      layoutIds.put("layout/item_feed_playlist_0", com.naver.vapp.R.layout.item_feed_playlist);
      layoutIds.put("layout/item_playback_more_header_0", com.naver.vapp.R.layout.item_playback_more_header);
      layoutIds.put("layout/layout_home_tab_clip_item_0", com.naver.vapp.R.layout.layout_home_tab_clip_item);
      layoutIds.put("layout/view_channelhome_celeb_new_post_0", com.naver.vapp.R.layout.view_channelhome_celeb_new_post);
      layoutIds.put("layout/view_channelhome_celeb_new_rehearsal_0", com.naver.vapp.R.layout.view_channelhome_celeb_new_rehearsal);
      layoutIds.put("layout/view_channelhome_celeb_new_video_0", com.naver.vapp.R.layout.view_channelhome_celeb_new_video);
      layoutIds.put("layout/view_channelhome_membershiponly_rehearsal_0", com.naver.vapp.R.layout.view_channelhome_membershiponly_rehearsal);
      layoutIds.put("layout/view_channelhome_membershiponly_video_0", com.naver.vapp.R.layout.view_channelhome_membershiponly_video);
      layoutIds.put("layout/widget_comment_minimized_0", com.naver.vapp.R.layout.widget_comment_minimized);
      layoutIds.put("layout/view_display_ad_0", com.naver.vapp.R.layout.view_display_ad);
      layoutIds.put("layout/inc_dialog_select_channel_item_0", com.naver.vapp.R.layout.inc_dialog_select_channel_item);
      layoutIds.put("layout/chhome_about_count_view_0", com.naver.vapp.R.layout.chhome_about_count_view);
      layoutIds.put("layout/chhome_about_description_view_0", com.naver.vapp.R.layout.chhome_about_description_view);
      layoutIds.put("layout/chhome_message_with_retry_0", com.naver.vapp.R.layout.chhome_message_with_retry);
      layoutIds.put("layout/chhome_message_without_retry_0", com.naver.vapp.R.layout.chhome_message_without_retry);
      layoutIds.put("layout/dialog_dark_alert_0", com.naver.vapp.R.layout.dialog_dark_alert);
      layoutIds.put("layout/fragment_fanboard_0", com.naver.vapp.R.layout.fragment_fanboard);
      layoutIds.put("layout/fragment_playback_popup_player_overlay_0", com.naver.vapp.R.layout.fragment_playback_popup_player_overlay);
      layoutIds.put("layout/item_sunset_0", com.naver.vapp.R.layout.item_sunset);
      layoutIds.put("layout/just_text_0", com.naver.vapp.R.layout.just_text);
      layoutIds.put("layout/listitem_comment_0", com.naver.vapp.R.layout.listitem_comment);
      layoutIds.put("layout/view_channelplus_country_off_0", com.naver.vapp.R.layout.view_channelplus_country_off);
      layoutIds.put("layout/view_channelplus_country_on_0", com.naver.vapp.R.layout.view_channelplus_country_on);
      layoutIds.put("layout/view_chplus_country_0", com.naver.vapp.R.layout.view_chplus_country);
      layoutIds.put("layout/view_chplus_icon_0", com.naver.vapp.R.layout.view_chplus_icon);
      layoutIds.put("layout/view_chplus_instruction_0", com.naver.vapp.R.layout.view_chplus_instruction);
      layoutIds.put("layout/view_chplus_instruction_title_0", com.naver.vapp.R.layout.view_chplus_instruction_title);
      layoutIds.put("layout/view_chplus_move_0", com.naver.vapp.R.layout.view_chplus_move);
      layoutIds.put("layout/view_chplus_ticket_0", com.naver.vapp.R.layout.view_chplus_ticket);
      layoutIds.put("layout/view_chplus_ticket_info_0", com.naver.vapp.R.layout.view_chplus_ticket_info);
      layoutIds.put("layout/view_my_common_card_0", com.naver.vapp.R.layout.view_my_common_card);
      layoutIds.put("layout/view_my_item_0", com.naver.vapp.R.layout.view_my_item);
      layoutIds.put("layout/view_no_login_0", com.naver.vapp.R.layout.view_no_login);
      layoutIds.put("layout/view_stick_list_0", com.naver.vapp.R.layout.view_stick_list);
      layoutIds.put("layout/global_ad_dfp_native_ad_new_0", com.naver.vapp.R.layout.global_ad_dfp_native_ad_new);
    }
  }
/**
 * Maps data-binding layout tags to generated layout resource ids. Each key has the form "<resource
 * folder>/<layout name>_0". The value is the R.layout id for that layout. A tag that has no entry
 * gets null from HashMap.get, so callers must handle an unknown tag.
 */
  private static final int LAYOUT_ID_44 = 44;
/**
 * Maps generated binding-variable ids back to their names for the data binding runtime; this
 * mapper declares a single layout id constant.
 */
  private static final int LAYOUT_UKEVIDEOTILEITEMVIEWBINDING = 1;

  /**
   * Lookup from binding-variable id to variable name, used when the runtime needs the name for an
   * integer id.
   */
  public static class InnerBrLookup {
    /**
     * Sized to 145 so that ids 0 through 144 all fit without the sparse array growing during the
     * static fill.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(145);

    static {
      // The ids follow the sorted order of the names, with "_all" pinned to 0, so "Inset" lands on
      // 1 because uppercase letters sort before lowercase ones.
      sKeys.put(1, "Inset");
      // Id 0 is the "_all" entry, which stands for every variable at once rather than one named
      // field.
      sKeys.put(0, "_all");
      sKeys.put(2, "address");
      sKeys.put(3, "agreementText");
      sKeys.put(4, "artist");
      sKeys.put(5, "attachmentVideo");
      sKeys.put(6, "authChannel");
      sKeys.put(7, "author");
      sKeys.put(8, "backResId");
      sKeys.put(9, "backgroundColor");
      sKeys.put(10, "backgroundVisibility");
      sKeys.put(11, "badgeViewModel");
      sKeys.put(12, "badgeVisibility");
      sKeys.put(13, "bannerData");
      sKeys.put(14, "binder");
      sKeys.put(15, "birthInfo");
      sKeys.put(16, "board");
      sKeys.put(17, "boardViewModel");
      sKeys.put(18, "boldSpace");
      sKeys.put(19, "borderId");
      sKeys.put(20, "borderVisibility");
      sKeys.put(21, "channel");
      sKeys.put(22, "channelIconUrl");
      sKeys.put(23, "channelInfo");
      sKeys.put(24, "channelName");
      sKeys.put(25, "chat");
      sKeys.put(26, "chatViewModel");
      sKeys.put(27, "checked");
      sKeys.put(28, "coin");
      sKeys.put(29, "comment");
      sKeys.put(30, "commentViewModel");
      sKeys.put(31, "context");
      sKeys.put(32, "count");
      sKeys.put(33, "countBarViewModel");
      sKeys.put(34, "countryItem");
      sKeys.put(35, "createdAt");
      sKeys.put(36, "darkMode");
      sKeys.put(37, "date");
      sKeys.put(38, "defaultBackResId");
      sKeys.put(39, "delegate");
      sKeys.put(40, "desc");
      sKeys.put(41, "descriptionText");
      sKeys.put(42, "downloadItem");
      sKeys.put(43, "drawerViewModel");
      sKeys.put(44, "emptyModel");
      sKeys.put(45, "event");
      sKeys.put(46, "expose");
      sKeys.put(47, "extraInfoViewModel");
      sKeys.put(48, "fanship1");
      sKeys.put(49, "fanship2");
      sKeys.put(50, "fragment");
      sKeys.put(51, "frontResId");
      sKeys.put(52, "fullText");
      sKeys.put(53, "giftCoin");
      sKeys.put(54, "handler");
      sKeys.put(55, "hasLevelUpOption");
      sKeys.put(56, "hasNoticeIcon");
      sKeys.put(57, "hasSingleLine");
      sKeys.put(58, "height");
      sKeys.put(59, "hideChannel");
      sKeys.put(60, "hideCloseBtn");
      sKeys.put(61, "icon");
      sKeys.put(62, "iconImageRes");
      sKeys.put(63, "idp");
      sKeys.put(64, "imageUrl");
      sKeys.put(65, "imgRes");
      sKeys.put(66, "infoViewModel");
      sKeys.put(67, "infoVisibility");
      sKeys.put(68, "isChannelPlusPublic");
      sKeys.put(69, "isFanship");
      sKeys.put(70, "isFirstItem");
      sKeys.put(71, "isMaximized");
      sKeys.put(72, "isModifyMode");
      sKeys.put(73, "isNewSelected");
      sKeys.put(74, "isPost");
      sKeys.put(75, "isPostSelected");
      sKeys.put(76, "isSelected");
      sKeys.put(77, "isValid");
      sKeys.put(78, "isVideoTab");
      sKeys.put(79, "item");
      sKeys.put(80, "item1");
      sKeys.put(81, "item2");
      sKeys.put(82, "itemPurchase");
      sKeys.put(83, "levelDescription");
      sKeys.put(84, "levelInfo");
      sKeys.put(85, "levelUpAutoText");
      sKeys.put(86, "levelUpConfirmText");
      sKeys.put(87, "lifeCycle");
      sKeys.put(88, "lifecycleOwner");
      sKeys.put(89, "likeOverlayViewModel");
      sKeys.put(90, "listener");
      sKeys.put(91, "member");
      sKeys.put(92, "memberViewModel");
      sKeys.put(93, "membershipItem");
      sKeys.put(94, "menuViewModel");
      sKeys.put(95, "message");
      sKeys.put(96, "model");
      sKeys.put(97, "notice");
      sKeys.put(98, "overlayViewModel");
      sKeys.put(99, "paddingBottom");
      sKeys.put(100, "paddingTop");
      sKeys.put(101, "page");
      sKeys.put(102, "panel");
      sKeys.put(103, "photo");
      sKeys.put(104, "postInfo");
      sKeys.put(105, "presenter");
      sKeys.put(106, "previousChat");
      sKeys.put(107, "product");
      sKeys.put(108, "profileImgUrl");
      sKeys.put(109, "purchaseCoin");
      sKeys.put(110, "query");
      sKeys.put(111, "ranking");
      sKeys.put(112, "reply");
      sKeys.put(113, "res");
      sKeys.put(114, "schedule");
      sKeys.put(115, "seeAllVisibility");
      sKeys.put(116, "selected");
      sKeys.put(117, "shouldBeHiddenBorder");
      sKeys.put(118, "showDivider");
      sKeys.put(119, "showMore");
      sKeys.put(120, "sortType");
      sKeys.put(121, "starName");
      sKeys.put(122, "subText");
      sKeys.put(123, "subtitle");
      sKeys.put(124, "tag");
      sKeys.put(125, "text");
      sKeys.put(126, "textColor");
      // "viewModel" and "viewmodel" get separate ids because the names are matched
      // case-sensitively; merging them would point one set of layouts at the wrong variable.
      sKeys.put(127, "textRes");
      sKeys.put(128, "theme");
      sKeys.put(129, "thinSpace");
      sKeys.put(130, "thumbnailSeekViewModel");
      sKeys.put(131, "time");
      sKeys.put(132, "title");
      sKeys.put(133, "titleResId");
      sKeys.put(134, "titleText");
      sKeys.put(135, "tradeInfo");
      sKeys.put(136, "ukeBinder");
      sKeys.put(137, "uploadViewModel");
      sKeys.put(138, "url");
      sKeys.put(139, "videoCount");
      sKeys.put(140, "videoCountModel");
      sKeys.put(141, "viewLifecycleOwner");
      sKeys.put(142, "viewModel");
      sKeys.put(143, "viewmodel");
      // 144 is the highest id, which fits the initial capacity of 145; adding a name past this
      // point makes the array grow.
      sKeys.put(144, "vm");
    }

    /**
     * The private constructor keeps the class from being instantiated, since only the static table
     * is used.
     */
    private InnerBrLookup() {
    }
  }
}
