package android.databinding;

import android.view.View;

import com.naver.vapp.R;
import com.naver.vapp.databinding.AccountBlankCardBinder;
import com.naver.vapp.databinding.DialogLoadingBinder;
import com.naver.vapp.databinding.EditProfileInformationCardBinder;
import com.naver.vapp.databinding.EditProfilePictureBinder;
import com.naver.vapp.databinding.EditProfileBirthdateContentBinder;
import com.naver.vapp.databinding.EditProfileEmailContentBinder;
import com.naver.vapp.databinding.EditProfileEmailTitleBinder;
import com.naver.vapp.databinding.EditProfileGenderContentBinder;
import com.naver.vapp.databinding.EditProfileNameContentBinder;
import com.naver.vapp.databinding.EmptyViewBinder;
import com.naver.vapp.databinding.FragmentAccountBinder;
import com.naver.vapp.databinding.FragmentArchiveBinder;
import com.naver.vapp.databinding.FragmentBackTitleAccountBinder;
import com.naver.vapp.databinding.FragmentBuyCoinBinder;
import com.naver.vapp.databinding.FragmentChannelHomeV2Binder;
import com.naver.vapp.databinding.FragmentChannelListBinder;
import com.naver.vapp.databinding.FragmentChannelTopFanBinder;
import com.naver.vapp.databinding.FragmentChannelPlusBinder;
import com.naver.vapp.databinding.FragmentChannelPlusCountriesBinder;
import com.naver.vapp.databinding.FragmentChannelPlusDetailBinder;
import com.naver.vapp.databinding.FragmentChatBinder;
import com.naver.vapp.databinding.FragmentChemiBinder;
import com.naver.vapp.databinding.FragmentContentsMorePopupBinder;
import com.naver.vapp.databinding.FragmentDeleteAccountBinder;
import com.naver.vapp.databinding.FragmentDiscoverBinder;
import com.naver.vapp.databinding.FragmentDiscoverChartBinder;
import com.naver.vapp.databinding.FragmentEditProfileImageMorePopupBinder;
import com.naver.vapp.databinding.AccountCelebChannelHomeCardBinder;
import com.naver.vapp.databinding.FragmentEmailCheckBinder;
import com.naver.vapp.databinding.FragmentErrorNormalErrorBinder;
import com.naver.vapp.databinding.FragmentErrorOneButtonBinder;
import com.naver.vapp.databinding.FragmentEssentialBinder;
import com.naver.vapp.databinding.FragmentEssentialBirthdayBinder;
import com.naver.vapp.databinding.FragmentEssentialMailBinder;
import com.naver.vapp.databinding.FragmentEssentialParentBinder;
import com.naver.vapp.databinding.FragmentFeedBinder;
import com.naver.vapp.databinding.FragmentFollowBinder;
import com.naver.vapp.databinding.FragmentLiveAnimationBinder;
import com.naver.vapp.databinding.FragmentLiveCameraBinder;
import com.naver.vapp.databinding.FragmentLiveEditBinder;
import com.naver.vapp.databinding.FragmentLiveEndBinder;
import com.naver.vapp.databinding.FragmentLiveFilterBinder;
import com.naver.vapp.databinding.FragmentLiveFilterGuideBinder;
import com.naver.vapp.databinding.FragmentLiveFilterLandscapeBinder;
import com.naver.vapp.databinding.FragmentLiveFilterPortraitBinder;
import com.naver.vapp.databinding.FragmentLiveImageChoiceBinder;
import com.naver.vapp.databinding.FragmentLiveMenuBinder;
import com.naver.vapp.databinding.FragmentLiveMenuLandscapeBinder;
import com.naver.vapp.databinding.FragmentLiveMenuPortraitBinder;
import com.naver.vapp.databinding.FragmentLiveOptionBinder;
import com.naver.vapp.databinding.FragmentLiveStatusBinder;
import com.naver.vapp.databinding.FragmentLoginByEmailBinder;
import com.naver.vapp.databinding.FragmentMainAccountBinder;
import com.naver.vapp.databinding.FragmentModalBinder;
import com.naver.vapp.databinding.AccountCoinCardBinder;
import com.naver.vapp.databinding.FragmentMoreBinder;
import com.naver.vapp.databinding.FragmentNoticeBinder;
import com.naver.vapp.databinding.FragmentParentPeriodBinder;
import com.naver.vapp.databinding.FragmentPasswordCheckBinder;
import com.naver.vapp.databinding.FragmentPlaybackAdOverlayBinder;
import com.naver.vapp.databinding.FragmentPlaybackBinder;
import com.naver.vapp.databinding.FragmentPlaybackCountEffectBinder;
import com.naver.vapp.databinding.FragmentPlaybackErrorOverlayBinder;
import com.naver.vapp.databinding.FragmentPlaybackLikeOverlayBinder;
import com.naver.vapp.databinding.FragmentPlaybackLiveEndBinder;
import com.naver.vapp.databinding.FragmentPlaybackLiveOverlayBinder;
import com.naver.vapp.databinding.FragmentPlaybackMoreBinder;
import com.naver.vapp.databinding.FragmentPlaybackPlaylistBinder;
import com.naver.vapp.databinding.FragmentPlaybackPreviewOverlayBinder;
import com.naver.vapp.databinding.FragmentPlaybackUpcomingOverlayBinder;
import com.naver.vapp.databinding.FragmentPlaybackVideoBinder;
import com.naver.vapp.databinding.FragmentPlaybackVodOverlayBinder;
import com.naver.vapp.databinding.FragmentProductBinder;
import com.naver.vapp.databinding.FragmentPurchasesBinder;
import com.naver.vapp.databinding.FragmentRecordBinder;
import com.naver.vapp.databinding.FragmentRecyclerViewContainerBinder;
import com.naver.vapp.databinding.FragmentSearchBinder;
import com.naver.vapp.databinding.FragmentSearchChannelBinder;
import com.naver.vapp.databinding.FragmentSearchHistoryBinder;
import com.naver.vapp.databinding.FragmentSearchResultBinder;
import com.naver.vapp.databinding.FragmentSelectorBinder;
import com.naver.vapp.databinding.AccountEditProfileBirthdateMenuCardBinder;
import com.naver.vapp.databinding.FragmentSendResetPasswordMailBinder;
import com.naver.vapp.databinding.FragmentSettingAdvancedBinder;
import com.naver.vapp.databinding.FragmentSettingsAboutBinder;
import com.naver.vapp.databinding.FragmentSnsLoginBinder;
import com.naver.vapp.databinding.FragmentStickerBinder;
import com.naver.vapp.databinding.FragmentStickerDownloadBinder;
import com.naver.vapp.databinding.FragmentStoreBinder;
import com.naver.vapp.databinding.FragmentStoreSearchBinder;
import com.naver.vapp.databinding.FragmentTagEndBinder;
import com.naver.vapp.databinding.FragmentTempBinder;
import com.naver.vapp.databinding.FragmentTutorialBinder;
import com.naver.vapp.databinding.FragmentUpcomingBinder;
import com.naver.vapp.databinding.FragmentWebViewBinder;
import com.naver.vapp.databinding.IncDialogChannelProfileBinder;
import com.naver.vapp.databinding.IncDialogReportViewBinder;
import com.naver.vapp.databinding.IncDialogSelectChannelItemBinder;
import com.naver.vapp.databinding.IncDialogStickerBinder;
import com.naver.vapp.databinding.IncDialogVideoThumbnailBinder;
import com.naver.vapp.databinding.IncludeDefaultChannelPlus16077Binder;
import com.naver.vapp.databinding.IncludeDefaultFace2626Binder;
import com.naver.vapp.databinding.IncludeDefaultFace3232Binder;
import com.naver.vapp.databinding.IncludeDefaultFace3636Binder;
import com.naver.vapp.databinding.IncludeDefaultFace5252Binder;
import com.naver.vapp.databinding.IncludeDefaultFace5656Binder;
import com.naver.vapp.databinding.IncludeDefaultFace6464Binder;
import com.naver.vapp.databinding.IncludeDefaultFace7070Binder;
import com.naver.vapp.databinding.AccountEditProfileGenderMenuCardBinder;
import com.naver.vapp.databinding.IncludeDefaultProduct330125Binder;
import com.naver.vapp.databinding.IncludeDefaultProfile6464Binder;
import com.naver.vapp.databinding.IncludeDefaultVideo13877Binder;
import com.naver.vapp.databinding.IncludeDefaultVideo163163Binder;
import com.naver.vapp.databinding.IncludeDefaultVideo330185Binder;
import com.naver.vapp.databinding.MycoinGiftCoinItemBinder;
import com.naver.vapp.databinding.MycoinPurchaseItemBinder;
import com.naver.vapp.databinding.MycoinTabBinder;
import com.naver.vapp.databinding.MycoinUsageItemBinder;
import com.naver.vapp.databinding.PageListFragmentBinder;
import com.naver.vapp.databinding.PageOnlyListBinder;
import com.naver.vapp.databinding.PurchasesChplusBottomOptionItemBinder;
import com.naver.vapp.databinding.PurchasesChplusTicketActiveItemBinder;
import com.naver.vapp.databinding.PurchasesChplusTicketExpiredItemBinder;
import com.naver.vapp.databinding.PurchasesPageListBinder;
import com.naver.vapp.databinding.PurchasesVliveplusAllDownloadMenuBinder;
import com.naver.vapp.databinding.StubChannelChartListBinder;
import com.naver.vapp.databinding.StubChannelListBinder;
import com.naver.vapp.databinding.StubChplusListBinder;
import com.naver.vapp.databinding.StubDiscoverChannelListBinder;
import com.naver.vapp.databinding.StubHomeBannerBinder;
import com.naver.vapp.databinding.StubLiveVideoListBinder;
import com.naver.vapp.databinding.StubPlaylistBinder;
import com.naver.vapp.databinding.StubSearchChannelListBinder;
import com.naver.vapp.databinding.StubSeasonGroupBinder;
import com.naver.vapp.databinding.StubStickerListBinder;
import com.naver.vapp.databinding.AccountEditProfileNameMenuCardBinder;
import com.naver.vapp.databinding.StubStickersBinder;
import com.naver.vapp.databinding.StubStoreBannerBinder;
import com.naver.vapp.databinding.StubStoreTabBinder;
import com.naver.vapp.databinding.StubStoreListBinder;
import com.naver.vapp.databinding.StubTagListBinder;
import com.naver.vapp.databinding.StubVideoChartListBinder;
import com.naver.vapp.databinding.StubWhatsNewBinder;
import com.naver.vapp.databinding.TagEndTagListBinder;
import com.naver.vapp.databinding.TagEndVideoCountBinder;
import com.naver.vapp.databinding.TemplateDialogListViewBinder;
import com.naver.vapp.databinding.VfanViewChannelInfoBinder;
import com.naver.vapp.databinding.VfanViewChannelPlusInfoBinder;
import com.naver.vapp.databinding.VfanViewVideoResolutionBinder;
import com.naver.vapp.databinding.ViewAccountSettingMenuItemBinder;
import com.naver.vapp.databinding.ViewAccountSettingNotificationsBinder;
import com.naver.vapp.databinding.ViewAccountSettingNotificationsDetailBinder;
import com.naver.vapp.databinding.ViewAccountTranslationSelectItemBinder;
import com.naver.vapp.databinding.ViewAdvancedSettingAlternativesItemBinder;
import com.naver.vapp.databinding.ViewAdvancedSettingRegistrationItemBinder;
import com.naver.vapp.databinding.ViewAnimationFilterBinder;
import com.naver.vapp.databinding.ViewArchiveChplusBinder;
import com.naver.vapp.databinding.ViewAudioFilterBinder;
import com.naver.vapp.databinding.ViewBuyCoinBinder;
import com.naver.vapp.databinding.ViewBuyCoinStatusBinder;
import com.naver.vapp.databinding.ViewChannelArrowBinder;
import com.naver.vapp.databinding.ViewChannelBinder;
import com.naver.vapp.databinding.AccountEditProfilePhoneMenuCardBinder;
import com.naver.vapp.databinding.ViewChannelChartBinder;
import com.naver.vapp.databinding.ViewChannelChartListBinder;
import com.naver.vapp.databinding.ViewChannelMoreBinder;
import com.naver.vapp.databinding.ViewChannelTopFanItemBinder;
import com.naver.vapp.databinding.ViewChannelPlusCountryOffBinder;
import com.naver.vapp.databinding.ViewChannelPlusCountryOnBinder;
import com.naver.vapp.databinding.ViewChartChannelBinder;
import com.naver.vapp.databinding.ViewChartChannelMoreBinder;
import com.naver.vapp.databinding.ViewChartLowRankVideoBinder;
import com.naver.vapp.databinding.ViewChartPremiumLowRankBinder;
import com.naver.vapp.databinding.ViewChartTopRankPremiumBinder;
import com.naver.vapp.databinding.ViewChartTopRankVideoBinder;
import com.naver.vapp.databinding.ViewChartVideoLowRankBinder;
import com.naver.vapp.databinding.ViewChartVideoTopRankBinder;
import com.naver.vapp.databinding.ViewChatBinder;
import com.naver.vapp.databinding.ViewChatLoadingBinder;
import com.naver.vapp.databinding.ViewChemiChartBinder;
import com.naver.vapp.databinding.ViewChemiDescriptionBinder;
import com.naver.vapp.databinding.ViewChemiFollowBinder;
import com.naver.vapp.databinding.ViewChemiProfilesBinder;
import com.naver.vapp.databinding.ViewChplusCountryBinder;
import com.naver.vapp.databinding.ViewChplusIconBinder;
import com.naver.vapp.databinding.ViewChplusInstructionBinder;
import com.naver.vapp.databinding.ViewChplusInstructionTitleBinder;
import com.naver.vapp.databinding.ViewChplusItemBinder;
import com.naver.vapp.databinding.ViewChplusMoveBinder;
import com.naver.vapp.databinding.AccountNameCardBinder;
import com.naver.vapp.databinding.ViewChplusTicketBinder;
import com.naver.vapp.databinding.ViewChplusTicketInfoBinder;
import com.naver.vapp.databinding.ViewColorFilterBinder;
import com.naver.vapp.databinding.ViewContentsMorePopupItemBinder;
import com.naver.vapp.databinding.ViewDeleteMyAccountBinder;
import com.naver.vapp.databinding.ViewDialogFanRankingBinder;
import com.naver.vapp.databinding.ViewEditImageChooserBinder;
import com.naver.vapp.databinding.ViewEmptyItemBinder;
import com.naver.vapp.databinding.ViewErrorNoPurchasesMembershipBinder;
import com.naver.vapp.databinding.ViewErrorNoPurchasesStickersBinder;
import com.naver.vapp.databinding.ViewErrorNoPurchasesVlivePlusBinder;
import com.naver.vapp.databinding.ViewErrorNoTaggedVideoBinder;
import com.naver.vapp.databinding.ViewFilterCancelBinder;
import com.naver.vapp.databinding.ViewFilterPageBinder;
import com.naver.vapp.databinding.ViewFlowTagBinder;
import com.naver.vapp.databinding.ViewFooterBinder;
import com.naver.vapp.databinding.ViewHomeBannerBinder;
import com.naver.vapp.databinding.ViewHomeTitleBinder;
import com.naver.vapp.databinding.ViewLinearTagBinder;
import com.naver.vapp.databinding.ViewLiveTitleBinder;
import com.naver.vapp.databinding.ViewLoginProviderItemBinder;
import com.naver.vapp.databinding.ViewMoreBinder;
import com.naver.vapp.databinding.ViewMyBaseCardBinder;
import com.naver.vapp.databinding.ViewMyChannelCardBinder;
import com.naver.vapp.databinding.ViewMyCommonCardBinder;
import com.naver.vapp.databinding.ViewMySecondBaseCardBinder;
import com.naver.vapp.databinding.AccountThinBlankCardBinder;
import com.naver.vapp.databinding.ViewMyWatchedMaxLimitBinder;
import com.naver.vapp.databinding.ViewMyAccountEmailPasswordInfoBinder;
import com.naver.vapp.databinding.ViewMyAccountInfoBinder;
import com.naver.vapp.databinding.ViewMyChannelsItemBinder;
import com.naver.vapp.databinding.ViewMycoinCurrentStateBinder;
import com.naver.vapp.databinding.ViewMycoinNoHistoryBinder;
import com.naver.vapp.databinding.ViewNoLoginBinder;
import com.naver.vapp.databinding.ViewNoPurchasesDownloadedBinder;
import com.naver.vapp.databinding.ViewNotificationsInformationCardBinder;
import com.naver.vapp.databinding.ViewOfflineHeaderBinder;
import com.naver.vapp.databinding.ViewOfflineItemBinder;
import com.naver.vapp.databinding.ViewPanelMoreBinder;
import com.naver.vapp.databinding.ViewPanelPackageBinder;
import com.naver.vapp.databinding.ViewPanelPackageListBinder;
import com.naver.vapp.databinding.ViewPanelPackageWideBinder;
import com.naver.vapp.databinding.ViewPanelSeasonDescBinder;
import com.naver.vapp.databinding.ViewPanelSeasonEventBinder;
import com.naver.vapp.databinding.ViewPanelSingleListBinder;
import com.naver.vapp.databinding.ViewPanelTitleBinder;
import com.naver.vapp.databinding.ViewPlaybackBadgeBinder;
import com.naver.vapp.databinding.ViewPlaybackCountBarBinder;
import com.naver.vapp.databinding.ViewPlaybackGradationBinder;
import com.naver.vapp.databinding.ViewPlaybackInfoBarBinder;
import com.naver.vapp.databinding.ViewPlaybackMenuBarBinder;
import com.naver.vapp.databinding.ViewPlaybackPlaylistVideoBinder;
import com.naver.vapp.databinding.ViewPlaylistBinder;
import com.naver.vapp.databinding.ActivityEditImageBinder;
import com.naver.vapp.databinding.ViewPopularRankingBodyBinder;
import com.naver.vapp.databinding.ViewPostBinder;
import com.naver.vapp.databinding.ViewPostImageBinder;
import com.naver.vapp.databinding.ViewProductBinder;
import com.naver.vapp.databinding.ViewProductDescriptionBinder;
import com.naver.vapp.databinding.ViewProductDescriptionItemBinder;
import com.naver.vapp.databinding.ViewProductDescriptionTextBinder;
import com.naver.vapp.databinding.ViewProductNoticeBinder;
import com.naver.vapp.databinding.ViewProductProductInfoBinder;
import com.naver.vapp.databinding.ViewProductStickerBinder;
import com.naver.vapp.databinding.ViewProductTicketBinder;
import com.naver.vapp.databinding.ViewProductTicketInfoBinder;
import com.naver.vapp.databinding.ViewProductTicketInfoEventBinder;
import com.naver.vapp.databinding.ViewProductTicketTitleBinder;
import com.naver.vapp.databinding.ViewPurchasesStickersBinder;
import com.naver.vapp.databinding.ViewPurchasesVliveplusAllItemBinder;
import com.naver.vapp.databinding.ViewPurchasesVliveplusDownloadDetailItemBinder;
import com.naver.vapp.databinding.ViewPurchasesVliveplusProductItemBinder;
import com.naver.vapp.databinding.ViewRehearsalBinder;
import com.naver.vapp.databinding.ViewSearchChannelBinder;
import com.naver.vapp.databinding.ViewSearchClearBinder;
import com.naver.vapp.databinding.ViewSearchKeywordBinder;
import com.naver.vapp.databinding.ViewSearchSimpleChannelBinder;
import com.naver.vapp.databinding.ViewSearchTagBinder;
import com.naver.vapp.databinding.ViewSearchTagListBinder;
import com.naver.vapp.databinding.ViewSearchTagTitleBinder;
import com.naver.vapp.databinding.ActivityHomeBinder;
import com.naver.vapp.databinding.ViewSearchVideoBinder;
import com.naver.vapp.databinding.ViewSeasonDotBinder;
import com.naver.vapp.databinding.ViewSeasonWrapperBinder;
import com.naver.vapp.databinding.ViewSelectChannelDialogItemBinder;
import com.naver.vapp.databinding.ViewSelectorCaptionItemBinder;
import com.naver.vapp.databinding.ViewSelectorDialogItemBinder;
import com.naver.vapp.databinding.ViewSelectorItemIconAndTextBinder;
import com.naver.vapp.databinding.ViewSelectorItemTextWithCheckBinder;
import com.naver.vapp.databinding.ViewSettingsLegalNoticeBinder;
import com.naver.vapp.databinding.ViewSnsAccountConnectBinder;
import com.naver.vapp.databinding.ViewStickerBinder;
import com.naver.vapp.databinding.ViewStickerDescriptionBinder;
import com.naver.vapp.databinding.ViewStickerHomeBinder;
import com.naver.vapp.databinding.ViewStickerInfoBinder;
import com.naver.vapp.databinding.ViewStickerItemBinder;
import com.naver.vapp.databinding.ViewStickerRuleBinder;
import com.naver.vapp.databinding.ViewStoreBannerBinder;
import com.naver.vapp.databinding.ViewStoreBinder;
import com.naver.vapp.databinding.ViewStoreSearchChannelBinder;
import com.naver.vapp.databinding.ViewStoreSearchEpisodeBinder;
import com.naver.vapp.databinding.ViewStoreSearchMoreBinder;
import com.naver.vapp.databinding.ViewStoreSearchPackageBinder;
import com.naver.vapp.databinding.ViewStoreSearchSpecialBinder;
import com.naver.vapp.databinding.ViewStoreSearchStickerBinder;
import com.naver.vapp.databinding.ViewStoreSearchTitleBinder;
import com.naver.vapp.databinding.ViewTagEndChannelMoreBinder;
import com.naver.vapp.databinding.ActivityImageCropBinder;
import com.naver.vapp.databinding.ViewTitleBinder;
import com.naver.vapp.databinding.ViewTitleIncludeBinder;
import com.naver.vapp.databinding.ViewTopFollowerItemBinder;
import com.naver.vapp.databinding.ViewUpcomingBinder;
import com.naver.vapp.databinding.ViewUpcomingTagBinder;
import com.naver.vapp.databinding.ViewVLogoTitleBinder;
import com.naver.vapp.databinding.ViewVBannerBinder;
import com.naver.vapp.databinding.ViewVideoBinder;
import com.naver.vapp.databinding.ViewVideoChartBinder;
import com.naver.vapp.databinding.ViewVlivePlusPurchasesBinder;
import com.naver.vapp.databinding.ViewWhatsNewBinder;
import com.naver.vapp.databinding.WidgetCommentBinder;
import com.naver.vapp.databinding.ActivityLiveBinder;
import com.naver.vapp.databinding.ActivityLoginBinder;
import com.naver.vapp.databinding.ActivityModalBinder;
import com.naver.vapp.databinding.ChartChannelInfoBinder;
import com.naver.vapp.databinding.ChartPageListBinder;
import com.naver.vapp.databinding.ChhomeAboutCountViewBinder;
import com.naver.vapp.databinding.ChhomeAboutDescriptionViewBinder;
import com.naver.vapp.databinding.ChhomeAboutTopCountriesViewBinder;
import com.naver.vapp.databinding.ChhomeCelebHeaderViewBinder;
import com.naver.vapp.databinding.ChhomeChplusHeaderViewBinder;
import com.naver.vapp.databinding.ChhomeFragmentBinder;
import com.naver.vapp.databinding.ChhomeHomeUpcomingBinder;
import com.naver.vapp.databinding.ChhomeHomeWriteBinder;
import com.naver.vapp.databinding.ChhomeMessageWithRetryBinder;

/**
 * Connects layout resources to their binding classes, layout tags to layout ids, and
 * binding-variable ids to their names. Every layout listed in one switch must also appear in the
 * others, or that layout cannot be bound.
 */
class DataBinderMapper  {
    final static int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    /**
     * Picks the binding class for a single-root layout and binds it to the given view, passing the
     * component to the binding. The layout id must be one of the R.layout constants below; any
     * other id gets null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch(layoutId) {
                // Each case hands the view to the matching binding class's static bind method. To
                // add a layout, add a case here and a matching tag case in getLayoutId.
                case R.layout.account_blank_card: {
                    return AccountBlankCardBinder.bind(view, bindingComponent);
                }
                case R.layout.account_celeb_channelhome_card: {
                    return AccountCelebChannelHomeCardBinder.bind(view, bindingComponent);
                }
                case R.layout.account_coin_card: {
                    return AccountCoinCardBinder.bind(view, bindingComponent);
                }
                case R.layout.account_editprofile_birthdate_menu_card: {
                    return AccountEditProfileBirthdateMenuCardBinder.bind(view, bindingComponent);
                }
                case R.layout.account_editprofile_gender_menu_card: {
                    return AccountEditProfileGenderMenuCardBinder.bind(view, bindingComponent);
                }
                case R.layout.account_editprofile_name_menu_card: {
                    return AccountEditProfileNameMenuCardBinder.bind(view, bindingComponent);
                }
                case R.layout.account_editprofile_phone_menu_card: {
                    return AccountEditProfilePhoneMenuCardBinder.bind(view, bindingComponent);
                }
                case R.layout.account_name_card: {
                    return AccountNameCardBinder.bind(view, bindingComponent);
                }
                case R.layout.account_thin_blank_card: {
                    return AccountThinBlankCardBinder.bind(view, bindingComponent);
                }
                case R.layout.activity_edit_image: {
                    return ActivityEditImageBinder.bind(view, bindingComponent);
                }
                case R.layout.activity_home: {
                    return ActivityHomeBinder.bind(view, bindingComponent);
                }
                case R.layout.activity_imagecrop: {
                    return ActivityImageCropBinder.bind(view, bindingComponent);
                }
                case R.layout.activity_live: {
                    return ActivityLiveBinder.bind(view, bindingComponent);
                }
                case R.layout.activity_login: {
                    return ActivityLoginBinder.bind(view, bindingComponent);
                }
                case R.layout.activity_modal: {
                    return ActivityModalBinder.bind(view, bindingComponent);
                }
                case R.layout.chart_channel_info: {
                    return ChartChannelInfoBinder.bind(view, bindingComponent);
                }
                case R.layout.chart_page_list: {
                    return ChartPageListBinder.bind(view, bindingComponent);
                }
                case R.layout.chhome_about_count_view: {
                    return ChhomeAboutCountViewBinder.bind(view, bindingComponent);
                }
                case R.layout.chhome_about_description_view: {
                    return ChhomeAboutDescriptionViewBinder.bind(view, bindingComponent);
                }
                case R.layout.chhome_about_top_countries_view: {
                    return ChhomeAboutTopCountriesViewBinder.bind(view, bindingComponent);
                }
                case R.layout.chhome_celeb_header_view: {
                    return ChhomeCelebHeaderViewBinder.bind(view, bindingComponent);
                }
                case R.layout.chhome_chplus_header_view: {
                    return ChhomeChplusHeaderViewBinder.bind(view, bindingComponent);
                }
                case R.layout.chhome_fragment: {
                    return ChhomeFragmentBinder.bind(view, bindingComponent);
                }
                case R.layout.chhome_home_upcoming: {
                    return ChhomeHomeUpcomingBinder.bind(view, bindingComponent);
                }
                case R.layout.chhome_home_write: {
                    return ChhomeHomeWriteBinder.bind(view, bindingComponent);
                }
                case R.layout.chhome_message_with_retry: {
                    return ChhomeMessageWithRetryBinder.bind(view, bindingComponent);
                }
                case R.layout.dialog_loading: {
                    return DialogLoadingBinder.bind(view, bindingComponent);
                }
                case R.layout.edit_profile_information_card: {
                    return EditProfileInformationCardBinder.bind(view, bindingComponent);
                }
                case R.layout.edit_profile_picture: {
                    return EditProfilePictureBinder.bind(view, bindingComponent);
                }
                case R.layout.editprofile_birthdate_content: {
                    return EditProfileBirthdateContentBinder.bind(view, bindingComponent);
                }
                case R.layout.editprofile_email_content: {
                    return EditProfileEmailContentBinder.bind(view, bindingComponent);
                }
                case R.layout.editprofile_email_title: {
                    return EditProfileEmailTitleBinder.bind(view, bindingComponent);
                }
                case R.layout.editprofile_gender_content: {
                    return EditProfileGenderContentBinder.bind(view, bindingComponent);
                }
                case R.layout.editprofile_name_content: {
                    return EditProfileNameContentBinder.bind(view, bindingComponent);
                }
                case R.layout.empty_view: {
                    return EmptyViewBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_account: {
                    return FragmentAccountBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_archive: {
                    return FragmentArchiveBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_back_title_account: {
                    return FragmentBackTitleAccountBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_buycoin: {
                    return FragmentBuyCoinBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_channel_home_v2: {
                    return FragmentChannelHomeV2Binder.bind(view, bindingComponent);
                }
                case R.layout.fragment_channel_list: {
                    return FragmentChannelListBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_channel_top_fan: {
                    return FragmentChannelTopFanBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_channelplus: {
                    return FragmentChannelPlusBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_channelplus_countries: {
                    return FragmentChannelPlusCountriesBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_channelplus_detail: {
                    return FragmentChannelPlusDetailBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_chat: {
                    return FragmentChatBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_chemi: {
                    return FragmentChemiBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_contents_more_popup: {
                    return FragmentContentsMorePopupBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_delete_account: {
                    return FragmentDeleteAccountBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_discover: {
                    return FragmentDiscoverBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_discover_chart: {
                    return FragmentDiscoverChartBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_editprofile_image_more_popup: {
                    return FragmentEditProfileImageMorePopupBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_email_check: {
                    return FragmentEmailCheckBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_error_normal_error: {
                    return FragmentErrorNormalErrorBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_error_one_button: {
                    return FragmentErrorOneButtonBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_essential: {
                    return FragmentEssentialBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_essential_birthday: {
                    return FragmentEssentialBirthdayBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_essential_mail: {
                    return FragmentEssentialMailBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_essential_parent: {
                    return FragmentEssentialParentBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_feed: {
                    return FragmentFeedBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_follow: {
                    return FragmentFollowBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_live_animation: {
                    return FragmentLiveAnimationBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_live_camera: {
                    return FragmentLiveCameraBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_live_edit: {
                    return FragmentLiveEditBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_live_end: {
                    return FragmentLiveEndBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_live_filter: {
                    return FragmentLiveFilterBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_live_filter_guide: {
                    return FragmentLiveFilterGuideBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_live_filter_landscape: {
                    return FragmentLiveFilterLandscapeBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_live_filter_portrait: {
                    return FragmentLiveFilterPortraitBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_live_image_choice: {
                    return FragmentLiveImageChoiceBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_live_menu: {
                    return FragmentLiveMenuBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_live_menu_landscape: {
                    return FragmentLiveMenuLandscapeBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_live_menu_portrait: {
                    return FragmentLiveMenuPortraitBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_live_option: {
                    return FragmentLiveOptionBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_live_status: {
                    return FragmentLiveStatusBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_login_by_email: {
                    return FragmentLoginByEmailBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_main_account: {
                    return FragmentMainAccountBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_modal: {
                    return FragmentModalBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_more: {
                    return FragmentMoreBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_notice: {
                    return FragmentNoticeBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_parent_period: {
                    return FragmentParentPeriodBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_password_check: {
                    return FragmentPasswordCheckBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_playback: {
                    return FragmentPlaybackBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_playback_ad_overlay: {
                    return FragmentPlaybackAdOverlayBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_playback_count_effect: {
                    return FragmentPlaybackCountEffectBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_playback_error_overlay: {
                    return FragmentPlaybackErrorOverlayBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_playback_like_overlay: {
                    return FragmentPlaybackLikeOverlayBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_playback_live_end: {
                    return FragmentPlaybackLiveEndBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_playback_live_overlay: {
                    return FragmentPlaybackLiveOverlayBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_playback_more: {
                    return FragmentPlaybackMoreBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_playback_playlist: {
                    return FragmentPlaybackPlaylistBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_playback_preview_overlay: {
                    return FragmentPlaybackPreviewOverlayBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_playback_upcoming_overlay: {
                    return FragmentPlaybackUpcomingOverlayBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_playback_video: {
                    return FragmentPlaybackVideoBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_playback_vod_overlay: {
                    return FragmentPlaybackVodOverlayBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_product: {
                    return FragmentProductBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_purchases: {
                    return FragmentPurchasesBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_record: {
                    return FragmentRecordBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_recyclerview_container: {
                    return FragmentRecyclerViewContainerBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_search: {
                    return FragmentSearchBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_search_channel: {
                    return FragmentSearchChannelBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_search_history: {
                    return FragmentSearchHistoryBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_search_result: {
                    return FragmentSearchResultBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_selector: {
                    return FragmentSelectorBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_send_reset_password_mail: {
                    return FragmentSendResetPasswordMailBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_setting_advanced: {
                    return FragmentSettingAdvancedBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_settings_about: {
                    return FragmentSettingsAboutBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_sns_login: {
                    return FragmentSnsLoginBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_sticker: {
                    return FragmentStickerBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_sticker_download: {
                    return FragmentStickerDownloadBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_store: {
                    return FragmentStoreBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_store_search: {
                    return FragmentStoreSearchBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_tagend: {
                    return FragmentTagEndBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_temp: {
                    return FragmentTempBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_tutorial: {
                    return FragmentTutorialBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_upcoming: {
                    return FragmentUpcomingBinder.bind(view, bindingComponent);
                }
                case R.layout.fragment_webview: {
                    return FragmentWebViewBinder.bind(view, bindingComponent);
                }
                case R.layout.inc_dialog_channel_profile: {
                    return IncDialogChannelProfileBinder.bind(view, bindingComponent);
                }
                case R.layout.inc_dialog_report_view: {
                    return IncDialogReportViewBinder.bind(view, bindingComponent);
                }
                case R.layout.inc_dialog_select_channel_item: {
                    return IncDialogSelectChannelItemBinder.bind(view, bindingComponent);
                }
                case R.layout.inc_dialog_sticker: {
                    return IncDialogStickerBinder.bind(view, bindingComponent);
                }
                case R.layout.inc_dialog_video_thumbnail: {
                    return IncDialogVideoThumbnailBinder.bind(view, bindingComponent);
                }
                case R.layout.include_default_channelplus_160_77: {
                    return IncludeDefaultChannelPlus16077Binder.bind(view, bindingComponent);
                }
                case R.layout.include_default_face_26_26: {
                    return IncludeDefaultFace2626Binder.bind(view, bindingComponent);
                }
                case R.layout.include_default_face_32_32: {
                    return IncludeDefaultFace3232Binder.bind(view, bindingComponent);
                }
                case R.layout.include_default_face_36_36: {
                    return IncludeDefaultFace3636Binder.bind(view, bindingComponent);
                }
                case R.layout.include_default_face_52_52: {
                    return IncludeDefaultFace5252Binder.bind(view, bindingComponent);
                }
                case R.layout.include_default_face_56_56: {
                    return IncludeDefaultFace5656Binder.bind(view, bindingComponent);
                }
                case R.layout.include_default_face_64_64: {
                    return IncludeDefaultFace6464Binder.bind(view, bindingComponent);
                }
                case R.layout.include_default_face_70_70: {
                    return IncludeDefaultFace7070Binder.bind(view, bindingComponent);
                }
                case R.layout.include_default_product_330_125: {
                    return IncludeDefaultProduct330125Binder.bind(view, bindingComponent);
                }
                case R.layout.include_default_profile_64_64: {
                    return IncludeDefaultProfile6464Binder.bind(view, bindingComponent);
                }
                case R.layout.include_default_video_138_77: {
                    return IncludeDefaultVideo13877Binder.bind(view, bindingComponent);
                }
                case R.layout.include_default_video_163_163: {
                    return IncludeDefaultVideo163163Binder.bind(view, bindingComponent);
                }
                case R.layout.include_default_video_330_185: {
                    return IncludeDefaultVideo330185Binder.bind(view, bindingComponent);
                }
                case R.layout.mycoin_giftcoin_item: {
                    return MycoinGiftCoinItemBinder.bind(view, bindingComponent);
                }
                case R.layout.mycoin_purchase_item: {
                    return MycoinPurchaseItemBinder.bind(view, bindingComponent);
                }
                case R.layout.mycoin_tab: {
                    return MycoinTabBinder.bind(view, bindingComponent);
                }
                case R.layout.mycoin_usage_item: {
                    return MycoinUsageItemBinder.bind(view, bindingComponent);
                }
                case R.layout.page_list_fragment: {
                    return PageListFragmentBinder.bind(view, bindingComponent);
                }
                case R.layout.page_only_list: {
                    return PageOnlyListBinder.bind(view, bindingComponent);
                }
                case R.layout.purchases_chplus_bottom_option_item: {
                    return PurchasesChplusBottomOptionItemBinder.bind(view, bindingComponent);
                }
                case R.layout.purchases_chplus_ticket_active_item: {
                    return PurchasesChplusTicketActiveItemBinder.bind(view, bindingComponent);
                }
                case R.layout.purchases_chplus_ticket_expired_item: {
                    return PurchasesChplusTicketExpiredItemBinder.bind(view, bindingComponent);
                }
                case R.layout.purchases_page_list: {
                    return PurchasesPageListBinder.bind(view, bindingComponent);
                }
                case R.layout.purchases_vliveplus_all_download_menu: {
                    return PurchasesVliveplusAllDownloadMenuBinder.bind(view, bindingComponent);
                }
                case R.layout.stub_channelchartlist: {
                    return StubChannelChartListBinder.bind(view, bindingComponent);
                }
                case R.layout.stub_channellist: {
                    return StubChannelListBinder.bind(view, bindingComponent);
                }
                case R.layout.stub_chpluslist: {
                    return StubChplusListBinder.bind(view, bindingComponent);
                }
                case R.layout.stub_discover_channellist: {
                    return StubDiscoverChannelListBinder.bind(view, bindingComponent);
                }
                case R.layout.stub_home_banner: {
                    return StubHomeBannerBinder.bind(view, bindingComponent);
                }
                case R.layout.stub_livevideolist: {
                    return StubLiveVideoListBinder.bind(view, bindingComponent);
                }
                case R.layout.stub_playlist: {
                    return StubPlaylistBinder.bind(view, bindingComponent);
                }
                case R.layout.stub_search_channellist: {
                    return StubSearchChannelListBinder.bind(view, bindingComponent);
                }
                case R.layout.stub_season_group: {
                    return StubSeasonGroupBinder.bind(view, bindingComponent);
                }
                case R.layout.stub_stickerlist: {
                    return StubStickerListBinder.bind(view, bindingComponent);
                }
                case R.layout.stub_stickers: {
                    return StubStickersBinder.bind(view, bindingComponent);
                }
                case R.layout.stub_store_banner: {
                    return StubStoreBannerBinder.bind(view, bindingComponent);
                }
                case R.layout.stub_store_tab: {
                    return StubStoreTabBinder.bind(view, bindingComponent);
                }
                case R.layout.stub_storelist: {
                    return StubStoreListBinder.bind(view, bindingComponent);
                }
                case R.layout.stub_taglist: {
                    return StubTagListBinder.bind(view, bindingComponent);
                }
                case R.layout.stub_videochartlist: {
                    return StubVideoChartListBinder.bind(view, bindingComponent);
                }
                case R.layout.stub_whats_new: {
                    return StubWhatsNewBinder.bind(view, bindingComponent);
                }
                case R.layout.tagend_taglist: {
                    return TagEndTagListBinder.bind(view, bindingComponent);
                }
                case R.layout.tagend_videocount: {
                    return TagEndVideoCountBinder.bind(view, bindingComponent);
                }
                case R.layout.template_dialog_listview: {
                    return TemplateDialogListViewBinder.bind(view, bindingComponent);
                }
                case R.layout.vfan_view_channel_info: {
                    return VfanViewChannelInfoBinder.bind(view, bindingComponent);
                }
                case R.layout.vfan_view_channel_plus_info: {
                    return VfanViewChannelPlusInfoBinder.bind(view, bindingComponent);
                }
                case R.layout.vfan_view_video_resolution: {
                    return VfanViewVideoResolutionBinder.bind(view, bindingComponent);
                }
                case R.layout.view_account_setting_menu_item: {
                    return ViewAccountSettingMenuItemBinder.bind(view, bindingComponent);
                }
                case R.layout.view_account_setting_notifications: {
                    return ViewAccountSettingNotificationsBinder.bind(view, bindingComponent);
                }
                case R.layout.view_account_setting_notifications_detail: {
                    return ViewAccountSettingNotificationsDetailBinder.bind(view, bindingComponent);
                }
                case R.layout.view_account_translation_select_item: {
                    return ViewAccountTranslationSelectItemBinder.bind(view, bindingComponent);
                }
                case R.layout.view_advanced_setting_alternatives_item: {
                    return ViewAdvancedSettingAlternativesItemBinder.bind(view, bindingComponent);
                }
                case R.layout.view_advanced_setting_registration_item: {
                    return ViewAdvancedSettingRegistrationItemBinder.bind(view, bindingComponent);
                }
                case R.layout.view_animation_filter: {
                    return ViewAnimationFilterBinder.bind(view, bindingComponent);
                }
                case R.layout.view_archive_chplus: {
                    return ViewArchiveChplusBinder.bind(view, bindingComponent);
                }
                case R.layout.view_audio_filter: {
                    return ViewAudioFilterBinder.bind(view, bindingComponent);
                }
                case R.layout.view_buy_coin: {
                    return ViewBuyCoinBinder.bind(view, bindingComponent);
                }
                case R.layout.view_buycoin_status: {
                    return ViewBuyCoinStatusBinder.bind(view, bindingComponent);
                }
                case R.layout.view_channel: {
                    return ViewChannelBinder.bind(view, bindingComponent);
                }
                case R.layout.view_channel_arrow: {
                    return ViewChannelArrowBinder.bind(view, bindingComponent);
                }
                case R.layout.view_channel_chart: {
                    return ViewChannelChartBinder.bind(view, bindingComponent);
                }
                case R.layout.view_channel_chart_list: {
                    return ViewChannelChartListBinder.bind(view, bindingComponent);
                }
                case R.layout.view_channel_more: {
                    return ViewChannelMoreBinder.bind(view, bindingComponent);
                }
                case R.layout.view_channel_top_fan_item: {
                    return ViewChannelTopFanItemBinder.bind(view, bindingComponent);
                }
                case R.layout.view_channelplus_country_off: {
                    return ViewChannelPlusCountryOffBinder.bind(view, bindingComponent);
                }
                case R.layout.view_channelplus_country_on: {
                    return ViewChannelPlusCountryOnBinder.bind(view, bindingComponent);
                }
                case R.layout.view_chart_channel: {
                    return ViewChartChannelBinder.bind(view, bindingComponent);
                }
                case R.layout.view_chart_channel_more: {
                    return ViewChartChannelMoreBinder.bind(view, bindingComponent);
                }
                case R.layout.view_chart_lowrank_video: {
                    return ViewChartLowRankVideoBinder.bind(view, bindingComponent);
                }
                case R.layout.view_chart_premium_low_rank: {
                    return ViewChartPremiumLowRankBinder.bind(view, bindingComponent);
                }
                case R.layout.view_chart_toprank_premium: {
                    return ViewChartTopRankPremiumBinder.bind(view, bindingComponent);
                }
                case R.layout.view_chart_toprank_video: {
                    return ViewChartTopRankVideoBinder.bind(view, bindingComponent);
                }
                case R.layout.view_chart_video_lowrank: {
                    return ViewChartVideoLowRankBinder.bind(view, bindingComponent);
                }
                case R.layout.view_chart_video_toprank: {
                    return ViewChartVideoTopRankBinder.bind(view, bindingComponent);
                }
                case R.layout.view_chat: {
                    return ViewChatBinder.bind(view, bindingComponent);
                }
                case R.layout.view_chat_loading: {
                    return ViewChatLoadingBinder.bind(view, bindingComponent);
                }
                case R.layout.view_chemi_chart: {
                    return ViewChemiChartBinder.bind(view, bindingComponent);
                }
                case R.layout.view_chemi_description: {
                    return ViewChemiDescriptionBinder.bind(view, bindingComponent);
                }
                case R.layout.view_chemi_follow: {
                    return ViewChemiFollowBinder.bind(view, bindingComponent);
                }
                case R.layout.view_chemi_profiles: {
                    return ViewChemiProfilesBinder.bind(view, bindingComponent);
                }
                case R.layout.view_chplus_country: {
                    return ViewChplusCountryBinder.bind(view, bindingComponent);
                }
                case R.layout.view_chplus_icon: {
                    return ViewChplusIconBinder.bind(view, bindingComponent);
                }
                case R.layout.view_chplus_instruction: {
                    return ViewChplusInstructionBinder.bind(view, bindingComponent);
                }
                case R.layout.view_chplus_instruction_title: {
                    return ViewChplusInstructionTitleBinder.bind(view, bindingComponent);
                }
                case R.layout.view_chplus_item: {
                    return ViewChplusItemBinder.bind(view, bindingComponent);
                }
                case R.layout.view_chplus_move: {
                    return ViewChplusMoveBinder.bind(view, bindingComponent);
                }
                case R.layout.view_chplus_ticket: {
                    return ViewChplusTicketBinder.bind(view, bindingComponent);
                }
                case R.layout.view_chplus_ticket_info: {
                    return ViewChplusTicketInfoBinder.bind(view, bindingComponent);
                }
                case R.layout.view_color_filter: {
                    return ViewColorFilterBinder.bind(view, bindingComponent);
                }
                case R.layout.view_contents_more_popup_item: {
                    return ViewContentsMorePopupItemBinder.bind(view, bindingComponent);
                }
                case R.layout.view_delete_my_account: {
                    return ViewDeleteMyAccountBinder.bind(view, bindingComponent);
                }
                case R.layout.view_dialog_fan_ranking: {
                    return ViewDialogFanRankingBinder.bind(view, bindingComponent);
                }
                case R.layout.view_editimage_chooser: {
                    return ViewEditImageChooserBinder.bind(view, bindingComponent);
                }
                case R.layout.view_empty_item: {
                    return ViewEmptyItemBinder.bind(view, bindingComponent);
                }
                case R.layout.view_error_no_purchaes_membership: {
                    return ViewErrorNoPurchasesMembershipBinder.bind(view, bindingComponent);
                }
                case R.layout.view_error_no_purchases_stickers: {
                    return ViewErrorNoPurchasesStickersBinder.bind(view, bindingComponent);
                }
                case R.layout.view_error_no_purchases_vlive_plus: {
                    return ViewErrorNoPurchasesVlivePlusBinder.bind(view, bindingComponent);
                }
                case R.layout.view_error_no_tagged_video: {
                    return ViewErrorNoTaggedVideoBinder.bind(view, bindingComponent);
                }
                case R.layout.view_filter_cancel: {
                    return ViewFilterCancelBinder.bind(view, bindingComponent);
                }
                case R.layout.view_filter_page: {
                    return ViewFilterPageBinder.bind(view, bindingComponent);
                }
                case R.layout.view_flow_tag: {
                    return ViewFlowTagBinder.bind(view, bindingComponent);
                }
                case R.layout.view_footer: {
                    return ViewFooterBinder.bind(view, bindingComponent);
                }
                case R.layout.view_home_banner: {
                    return ViewHomeBannerBinder.bind(view, bindingComponent);
                }
                case R.layout.view_home_title: {
                    return ViewHomeTitleBinder.bind(view, bindingComponent);
                }
                case R.layout.view_linear_tag: {
                    return ViewLinearTagBinder.bind(view, bindingComponent);
                }
                case R.layout.view_live_title: {
                    return ViewLiveTitleBinder.bind(view, bindingComponent);
                }
                case R.layout.view_login_provider_item: {
                    return ViewLoginProviderItemBinder.bind(view, bindingComponent);
                }
                case R.layout.view_more: {
                    return ViewMoreBinder.bind(view, bindingComponent);
                }
                case R.layout.view_my_base_card: {
                    return ViewMyBaseCardBinder.bind(view, bindingComponent);
                }
                case R.layout.view_my_channel_card: {
                    return ViewMyChannelCardBinder.bind(view, bindingComponent);
                }
                case R.layout.view_my_common_card: {
                    return ViewMyCommonCardBinder.bind(view, bindingComponent);
                }
                case R.layout.view_my_second_base_card: {
                    return ViewMySecondBaseCardBinder.bind(view, bindingComponent);
                }
                case R.layout.view_my_watched_maxlimit: {
                    return ViewMyWatchedMaxLimitBinder.bind(view, bindingComponent);
                }
                case R.layout.view_myaccount_email_password_info: {
                    return ViewMyAccountEmailPasswordInfoBinder.bind(view, bindingComponent);
                }
                case R.layout.view_myaccount_info: {
                    return ViewMyAccountInfoBinder.bind(view, bindingComponent);
                }
                case R.layout.view_mychannels_item: {
                    return ViewMyChannelsItemBinder.bind(view, bindingComponent);
                }
                case R.layout.view_mycoin_currentstate: {
                    return ViewMycoinCurrentStateBinder.bind(view, bindingComponent);
                }
                case R.layout.view_mycoin_no_history: {
                    return ViewMycoinNoHistoryBinder.bind(view, bindingComponent);
                }
                case R.layout.view_no_login: {
                    return ViewNoLoginBinder.bind(view, bindingComponent);
                }
                case R.layout.view_no_purchases_downloaded: {
                    return ViewNoPurchasesDownloadedBinder.bind(view, bindingComponent);
                }
                case R.layout.view_notifications_information_card: {
                    return ViewNotificationsInformationCardBinder.bind(view, bindingComponent);
                }
                case R.layout.view_offline_header: {
                    return ViewOfflineHeaderBinder.bind(view, bindingComponent);
                }
                case R.layout.view_offline_item: {
                    return ViewOfflineItemBinder.bind(view, bindingComponent);
                }
                case R.layout.view_panel_more: {
                    return ViewPanelMoreBinder.bind(view, bindingComponent);
                }
                case R.layout.view_panel_package: {
                    return ViewPanelPackageBinder.bind(view, bindingComponent);
                }
                case R.layout.view_panel_package_list: {
                    return ViewPanelPackageListBinder.bind(view, bindingComponent);
                }
                case R.layout.view_panel_package_wide: {
                    return ViewPanelPackageWideBinder.bind(view, bindingComponent);
                }
                case R.layout.view_panel_season_desc: {
                    return ViewPanelSeasonDescBinder.bind(view, bindingComponent);
                }
                case R.layout.view_panel_season_event: {
                    return ViewPanelSeasonEventBinder.bind(view, bindingComponent);
                }
                case R.layout.view_panel_single_list: {
                    return ViewPanelSingleListBinder.bind(view, bindingComponent);
                }
                case R.layout.view_panel_title: {
                    return ViewPanelTitleBinder.bind(view, bindingComponent);
                }
                case R.layout.view_playback_badge: {
                    return ViewPlaybackBadgeBinder.bind(view, bindingComponent);
                }
                case R.layout.view_playback_count_bar: {
                    return ViewPlaybackCountBarBinder.bind(view, bindingComponent);
                }
                case R.layout.view_playback_gradation: {
                    return ViewPlaybackGradationBinder.bind(view, bindingComponent);
                }
                case R.layout.view_playback_info_bar: {
                    return ViewPlaybackInfoBarBinder.bind(view, bindingComponent);
                }
                case R.layout.view_playback_menu_bar: {
                    return ViewPlaybackMenuBarBinder.bind(view, bindingComponent);
                }
                case R.layout.view_playback_playlist_video: {
                    return ViewPlaybackPlaylistVideoBinder.bind(view, bindingComponent);
                }
                case R.layout.view_playlist: {
                    return ViewPlaylistBinder.bind(view, bindingComponent);
                }
                case R.layout.view_popular_ranking_body: {
                    return ViewPopularRankingBodyBinder.bind(view, bindingComponent);
                }
                case R.layout.view_post: {
                    return ViewPostBinder.bind(view, bindingComponent);
                }
                case R.layout.view_post_image: {
                    return ViewPostImageBinder.bind(view, bindingComponent);
                }
                case R.layout.view_product: {
                    return ViewProductBinder.bind(view, bindingComponent);
                }
                case R.layout.view_product_description: {
                    return ViewProductDescriptionBinder.bind(view, bindingComponent);
                }
                case R.layout.view_product_description_item: {
                    return ViewProductDescriptionItemBinder.bind(view, bindingComponent);
                }
                case R.layout.view_product_description_text: {
                    return ViewProductDescriptionTextBinder.bind(view, bindingComponent);
                }
                case R.layout.view_product_notice: {
                    return ViewProductNoticeBinder.bind(view, bindingComponent);
                }
                case R.layout.view_product_product_info: {
                    return ViewProductProductInfoBinder.bind(view, bindingComponent);
                }
                case R.layout.view_product_sticker: {
                    return ViewProductStickerBinder.bind(view, bindingComponent);
                }
                case R.layout.view_product_ticket: {
                    return ViewProductTicketBinder.bind(view, bindingComponent);
                }
                case R.layout.view_product_ticket_info: {
                    return ViewProductTicketInfoBinder.bind(view, bindingComponent);
                }
                case R.layout.view_product_ticket_info_event: {
                    return ViewProductTicketInfoEventBinder.bind(view, bindingComponent);
                }
                case R.layout.view_product_ticket_title: {
                    return ViewProductTicketTitleBinder.bind(view, bindingComponent);
                }
                case R.layout.view_purchases_stickers: {
                    return ViewPurchasesStickersBinder.bind(view, bindingComponent);
                }
                case R.layout.view_purchases_vliveplus_all_item: {
                    return ViewPurchasesVliveplusAllItemBinder.bind(view, bindingComponent);
                }
                case R.layout.view_purchases_vliveplus_download_detail_item: {
                    return ViewPurchasesVliveplusDownloadDetailItemBinder.bind(view, bindingComponent);
                }
                case R.layout.view_purchases_vliveplus_product_item: {
                    return ViewPurchasesVliveplusProductItemBinder.bind(view, bindingComponent);
                }
                case R.layout.view_rehearsal: {
                    return ViewRehearsalBinder.bind(view, bindingComponent);
                }
                case R.layout.view_search_channel: {
                    return ViewSearchChannelBinder.bind(view, bindingComponent);
                }
                case R.layout.view_search_clear: {
                    return ViewSearchClearBinder.bind(view, bindingComponent);
                }
                case R.layout.view_search_keyword: {
                    return ViewSearchKeywordBinder.bind(view, bindingComponent);
                }
                case R.layout.view_search_simple_channel: {
                    return ViewSearchSimpleChannelBinder.bind(view, bindingComponent);
                }
                case R.layout.view_search_tag: {
                    return ViewSearchTagBinder.bind(view, bindingComponent);
                }
                case R.layout.view_search_tag_list: {
                    return ViewSearchTagListBinder.bind(view, bindingComponent);
                }
                case R.layout.view_search_tag_title: {
                    return ViewSearchTagTitleBinder.bind(view, bindingComponent);
                }
                case R.layout.view_search_video: {
                    return ViewSearchVideoBinder.bind(view, bindingComponent);
                }
                case R.layout.view_season_dot: {
                    return ViewSeasonDotBinder.bind(view, bindingComponent);
                }
                case R.layout.view_season_wapper: {
                    return ViewSeasonWrapperBinder.bind(view, bindingComponent);
                }
                case R.layout.view_select_channel_dialog_item: {
                    return ViewSelectChannelDialogItemBinder.bind(view, bindingComponent);
                }
                case R.layout.view_selector_caption_item: {
                    return ViewSelectorCaptionItemBinder.bind(view, bindingComponent);
                }
                case R.layout.view_selector_dialog_item: {
                    return ViewSelectorDialogItemBinder.bind(view, bindingComponent);
                }
                case R.layout.view_selector_item_icon_and_text: {
                    return ViewSelectorItemIconAndTextBinder.bind(view, bindingComponent);
                }
                case R.layout.view_selector_item_text_with_check: {
                    return ViewSelectorItemTextWithCheckBinder.bind(view, bindingComponent);
                }
                case R.layout.view_settings_legal_notice: {
                    return ViewSettingsLegalNoticeBinder.bind(view, bindingComponent);
                }
                case R.layout.view_sns_account_connect: {
                    return ViewSnsAccountConnectBinder.bind(view, bindingComponent);
                }
                case R.layout.view_sticker: {
                    return ViewStickerBinder.bind(view, bindingComponent);
                }
                case R.layout.view_sticker_description: {
                    return ViewStickerDescriptionBinder.bind(view, bindingComponent);
                }
                case R.layout.view_sticker_home: {
                    return ViewStickerHomeBinder.bind(view, bindingComponent);
                }
                case R.layout.view_sticker_info: {
                    return ViewStickerInfoBinder.bind(view, bindingComponent);
                }
                case R.layout.view_sticker_item: {
                    return ViewStickerItemBinder.bind(view, bindingComponent);
                }
                case R.layout.view_sticker_rule: {
                    return ViewStickerRuleBinder.bind(view, bindingComponent);
                }
                case R.layout.view_store: {
                    return ViewStoreBinder.bind(view, bindingComponent);
                }
                case R.layout.view_store_banner: {
                    return ViewStoreBannerBinder.bind(view, bindingComponent);
                }
                case R.layout.view_store_search_channel: {
                    return ViewStoreSearchChannelBinder.bind(view, bindingComponent);
                }
                case R.layout.view_store_search_episode: {
                    return ViewStoreSearchEpisodeBinder.bind(view, bindingComponent);
                }
                case R.layout.view_store_search_more: {
                    return ViewStoreSearchMoreBinder.bind(view, bindingComponent);
                }
                case R.layout.view_store_search_package: {
                    return ViewStoreSearchPackageBinder.bind(view, bindingComponent);
                }
                case R.layout.view_store_search_special: {
                    return ViewStoreSearchSpecialBinder.bind(view, bindingComponent);
                }
                case R.layout.view_store_search_sticker: {
                    return ViewStoreSearchStickerBinder.bind(view, bindingComponent);
                }
                case R.layout.view_store_search_title: {
                    return ViewStoreSearchTitleBinder.bind(view, bindingComponent);
                }
                case R.layout.view_tagend_channel_more: {
                    return ViewTagEndChannelMoreBinder.bind(view, bindingComponent);
                }
                case R.layout.view_title: {
                    return ViewTitleBinder.bind(view, bindingComponent);
                }
                case R.layout.view_title_include: {
                    return ViewTitleIncludeBinder.bind(view, bindingComponent);
                }
                case R.layout.view_top_follower_item: {
                    return ViewTopFollowerItemBinder.bind(view, bindingComponent);
                }
                case R.layout.view_upcoming: {
                    return ViewUpcomingBinder.bind(view, bindingComponent);
                }
                case R.layout.view_upcoming_tag: {
                    return ViewUpcomingTagBinder.bind(view, bindingComponent);
                }
                case R.layout.view_v_logo_title: {
                    return ViewVLogoTitleBinder.bind(view, bindingComponent);
                }
                case R.layout.view_vbanner: {
                    return ViewVBannerBinder.bind(view, bindingComponent);
                }
                case R.layout.view_video: {
                    return ViewVideoBinder.bind(view, bindingComponent);
                }
                case R.layout.view_video_chart: {
                    return ViewVideoChartBinder.bind(view, bindingComponent);
                }
                case R.layout.view_vliveplus_purchases: {
                    return ViewVlivePlusPurchasesBinder.bind(view, bindingComponent);
                }
                case R.layout.view_whats_new: {
                    return ViewWhatsNewBinder.bind(view, bindingComponent);
                }
                case R.layout.widget_comment: {
                    return WidgetCommentBinder.bind(view, bindingComponent);
                }
        }
        // Reached for any layout id not handled above. Callers must treat null as "this layout has
        // no binding" rather than expect an exception.
        return null;
    }

    /**
     * Always returns null, so no layout in this table can be bound from several root views at
     * once. Any multi-root layout passed here gets no binding.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Turns a root view's tag, shaped "layout/<layout name>_0", into that layout's resource id. A
     * null tag or an unknown tag both return 0, which is never a valid resource id.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Java switches on strings compare by hashCode and then equals, so the order of these
        // cases has no effect. Each tag must match its layout name exactly, including the "_0"
        // suffix.
        switch(tag) {
            case "layout/view_channel_chart_0": {
                return R.layout.view_channel_chart;
            }
            case "layout/view_chart_premium_low_rank_0": {
                return R.layout.view_chart_premium_low_rank;
            }
            case "layout/fragment_tutorial_0": {
                return R.layout.fragment_tutorial;
            }
            case "layout/view_playlist_0": {
                return R.layout.view_playlist;
            }
            case "layout/chhome_about_count_view_0": {
                return R.layout.chhome_about_count_view;
            }
            case "layout/fragment_essential_mail_0": {
                return R.layout.fragment_essential_mail;
            }
            case "layout/view_color_filter_0": {
                return R.layout.view_color_filter;
            }
            case "layout/view_my_base_card_0": {
                return R.layout.view_my_base_card;
            }
            case "layout/account_editprofile_name_menu_card_0": {
                return R.layout.account_editprofile_name_menu_card;
            }
            case "layout/fragment_live_end_0": {
                return R.layout.fragment_live_end;
            }
            case "layout/view_title_0": {
                return R.layout.view_title;
            }
            case "layout/fragment_live_filter_landscape_0": {
                return R.layout.fragment_live_filter_landscape;
            }
            case "layout/view_store_search_sticker_0": {
                return R.layout.view_store_search_sticker;
            }
            case "layout/view_search_clear_0": {
                return R.layout.view_search_clear;
            }
            case "layout/view_playback_menu_bar_0": {
                return R.layout.view_playback_menu_bar;
            }
            case "layout/view_v_logo_title_0": {
                return R.layout.view_v_logo_title;
            }
            case "layout/include_default_face_32_32_0": {
                return R.layout.include_default_face_32_32;
            }
            case "layout/fragment_error_normal_error_0": {
                return R.layout.fragment_error_normal_error;
            }
            case "layout/view_vliveplus_purchases_0": {
                return R.layout.view_vliveplus_purchases;
            }
            case "layout/editprofile_name_content_0": {
                return R.layout.editprofile_name_content;
            }
            case "layout/fragment_live_animation_0": {
                return R.layout.fragment_live_animation;
            }
            case "layout/inc_dialog_select_channel_item_0": {
                return R.layout.inc_dialog_select_channel_item;
            }
            case "layout/view_popular_ranking_body_0": {
                return R.layout.view_popular_ranking_body;
            }
            case "layout/include_default_face_36_36_0": {
                return R.layout.include_default_face_36_36;
            }
            case "layout/view_purchases_vliveplus_all_item_0": {
                return R.layout.view_purchases_vliveplus_all_item;
            }
            case "layout/view_sns_account_connect_0": {
                return R.layout.view_sns_account_connect;
            }
            case "layout/view_search_tag_title_0": {
                return R.layout.view_search_tag_title;
            }
            case "layout/view_archive_chplus_0": {
                return R.layout.view_archive_chplus;
            }
            case "layout/fragment_playback_video_0": {
                return R.layout.fragment_playback_video;
            }
            case "layout/fragment_playback_more_0": {
                return R.layout.fragment_playback_more;
            }
            case "layout/fragment_buycoin_0": {
                return R.layout.fragment_buycoin;
            }
            case "layout/vfan_view_channel_info_0": {
                return R.layout.vfan_view_channel_info;
            }
            case "layout/fragment_live_status_0": {
                return R.layout.fragment_live_status;
            }
            case "layout/view_chart_video_toprank_0": {
                return R.layout.view_chart_video_toprank;
            }
            case "layout/view_mycoin_no_history_0": {
                return R.layout.view_mycoin_no_history;
            }
            case "layout/fragment_search_0": {
                return R.layout.fragment_search;
            }
            case "layout/stub_stickers_0": {
                return R.layout.stub_stickers;
            }
            case "layout/edit_profile_information_card_0": {
                return R.layout.edit_profile_information_card;
            }
            case "layout/stub_store_tab_0": {
                return R.layout.stub_store_tab;
            }
            case "layout/view_linear_tag_0": {
                return R.layout.view_linear_tag;
            }
            case "layout/fragment_upcoming_0": {
                return R.layout.fragment_upcoming;
            }
            case "layout/activity_imagecrop_0": {
                return R.layout.activity_imagecrop;
            }
            case "layout/view_chart_channel_more_0": {
                return R.layout.view_chart_channel_more;
            }
            case "layout/view_season_wapper_0": {
                return R.layout.view_season_wapper;
            }
            case "layout/fragment_delete_account_0": {
                return R.layout.fragment_delete_account;
            }
            case "layout/view_chplus_instruction_0": {
                return R.layout.view_chplus_instruction;
            }
            case "layout/fragment_webview_0": {
                return R.layout.fragment_webview;
            }
            case "layout/page_only_list_0": {
                return R.layout.page_only_list;
            }
            case "layout/fragment_channel_home_v2_0": {
                return R.layout.fragment_channel_home_v2;
            }
            case "layout/view_notifications_information_card_0": {
                return R.layout.view_notifications_information_card;
            }
            case "layout/inc_dialog_channel_profile_0": {
                return R.layout.inc_dialog_channel_profile;
            }
            case "layout/view_buy_coin_0": {
                return R.layout.view_buy_coin;
            }
            case "layout/chart_channel_info_0": {
                return R.layout.chart_channel_info;
            }
            case "layout/view_chplus_instruction_title_0": {
                return R.layout.view_chplus_instruction_title;
            }
            case "layout/fragment_live_image_choice_0": {
                return R.layout.fragment_live_image_choice;
            }
            case "layout/view_product_description_0": {
                return R.layout.view_product_description;
            }
            case "layout/view_channel_chart_list_0": {
                return R.layout.view_channel_chart_list;
            }
            case "layout/view_product_0": {
                return R.layout.view_product;
            }
            case "layout/fragment_essential_0": {
                return R.layout.fragment_essential;
            }
            case "layout/view_chart_toprank_premium_0": {
                return R.layout.view_chart_toprank_premium;
            }
            case "layout/fragment_live_menu_portrait_0": {
                return R.layout.fragment_live_menu_portrait;
            }
            case "layout/editprofile_birthdate_content_0": {
                return R.layout.editprofile_birthdate_content;
            }
            case "layout/fragment_chat_0": {
                return R.layout.fragment_chat;
            }
            case "layout/view_home_title_0": {
                return R.layout.view_home_title;
            }
            case "layout/stub_storelist_0": {
                return R.layout.stub_storelist;
            }
            case "layout/view_chat_0": {
                return R.layout.view_chat;
            }
            case "layout/chhome_about_top_countries_view_0": {
                return R.layout.chhome_about_top_countries_view;
            }
            case "layout/stub_stickerlist_0": {
                return R.layout.stub_stickerlist;
            }
            case "layout/view_purchases_vliveplus_download_detail_item_0": {
                return R.layout.view_purchases_vliveplus_download_detail_item;
            }
            case "layout/mycoin_usage_item_0": {
                return R.layout.mycoin_usage_item;
            }
            case "layout/view_panel_more_0": {
                return R.layout.view_panel_more;
            }
            case "layout/chart_page_list_0": {
                return R.layout.chart_page_list;
            }
            case "layout/view_search_keyword_0": {
                return R.layout.view_search_keyword;
            }
            case "layout/fragment_feed_0": {
                return R.layout.fragment_feed;
            }
            case "layout/fragment_playback_0": {
                return R.layout.fragment_playback;
            }
            case "layout/fragment_settings_about_0": {
                return R.layout.fragment_settings_about;
            }
            case "layout/view_chplus_icon_0": {
                return R.layout.view_chplus_icon;
            }
            case "layout/fragment_sticker_0": {
                return R.layout.fragment_sticker;
            }
            case "layout/view_chplus_item_0": {
                return R.layout.view_chplus_item;
            }
            case "layout/purchases_chplus_ticket_expired_item_0": {
                return R.layout.purchases_chplus_ticket_expired_item;
            }
            case "layout/view_audio_filter_0": {
                return R.layout.view_audio_filter;
            }
            case "layout/view_offline_header_0": {
                return R.layout.view_offline_header;
            }
            case "layout/view_filter_cancel_0": {
                return R.layout.view_filter_cancel;
            }
            case "layout/fragment_email_check_0": {
                return R.layout.fragment_email_check;
            }
            case "layout/fragment_live_edit_0": {
                return R.layout.fragment_live_edit;
            }
            case "layout/view_chplus_move_0": {
                return R.layout.view_chplus_move;
            }
            case "layout/chhome_chplus_header_view_0": {
                return R.layout.chhome_chplus_header_view;
            }
            case "layout/fragment_more_0": {
                return R.layout.fragment_more;
            }
            case "layout/fragment_notice_0": {
                return R.layout.fragment_notice;
            }
            case "layout/view_more_0": {
                return R.layout.view_more;
            }
            case "layout/stub_channellist_0": {
                return R.layout.stub_channellist;
            }
            case "layout/view_panel_package_list_0": {
                return R.layout.view_panel_package_list;
            }
            case "layout/mycoin_tab_0": {
                return R.layout.mycoin_tab;
            }
            case "layout/view_sticker_home_0": {
                return R.layout.view_sticker_home;
            }
            case "layout/view_purchases_vliveplus_product_item_0": {
                return R.layout.view_purchases_vliveplus_product_item;
            }
            case "layout/view_post_0": {
                return R.layout.view_post;
            }
            case "layout/view_chplus_country_0": {
                return R.layout.view_chplus_country;
            }
            case "layout/view_sticker_info_0": {
                return R.layout.view_sticker_info;
            }
            case "layout/view_sticker_item_0": {
                return R.layout.view_sticker_item;
            }
            case "layout/editprofile_gender_content_0": {
                return R.layout.editprofile_gender_content;
            }
            case "layout/view_my_common_card_0": {
                return R.layout.view_my_common_card;
            }
            case "layout/view_chemi_profiles_0": {
                return R.layout.view_chemi_profiles;
            }
            case "layout/fragment_live_menu_0": {
                return R.layout.fragment_live_menu;
            }
            case "layout/view_panel_title_0": {
                return R.layout.view_panel_title;
            }
            case "layout/fragment_temp_0": {
                return R.layout.fragment_temp;
            }
            case "layout/account_name_card_0": {
                return R.layout.account_name_card;
            }
            case "layout/edit_profile_picture_0": {
                return R.layout.edit_profile_picture;
            }
            case "layout/view_upcoming_tag_0": {
                return R.layout.view_upcoming_tag;
            }
            case "layout/chhome_home_write_0": {
                return R.layout.chhome_home_write;
            }
            case "layout/view_store_search_channel_0": {
                return R.layout.view_store_search_channel;
            }
            case "layout/view_vbanner_0": {
                return R.layout.view_vbanner;
            }
            case "layout/view_select_channel_dialog_item_0": {
                return R.layout.view_select_channel_dialog_item;
            }
            case "layout/chhome_celeb_header_view_0": {
                return R.layout.chhome_celeb_header_view;
            }
            case "layout/view_no_login_0": {
                return R.layout.view_no_login;
            }
            case "layout/view_selector_dialog_item_0": {
                return R.layout.view_selector_dialog_item;
            }
            case "layout/view_panel_package_wide_0": {
                return R.layout.view_panel_package_wide;
            }
            case "layout/view_sticker_rule_0": {
                return R.layout.view_sticker_rule;
            }
            case "layout/view_chemi_description_0": {
                return R.layout.view_chemi_description;
            }
            case "layout/fragment_chemi_0": {
                return R.layout.fragment_chemi;
            }
            case "layout/inc_dialog_video_thumbnail_0": {
                return R.layout.inc_dialog_video_thumbnail;
            }
            case "layout/fragment_selector_0": {
                return R.layout.fragment_selector;
            }
            case "layout/page_list_fragment_0": {
                return R.layout.page_list_fragment;
            }
            case "layout/stub_home_banner_0": {
                return R.layout.stub_home_banner;
            }
            case "layout/fragment_playback_ad_overlay_0": {
                return R.layout.fragment_playback_ad_overlay;
            }
            case "layout/stub_channelchartlist_0": {
                return R.layout.stub_channelchartlist;
            }
            case "layout/include_default_video_138_77_0": {
                return R.layout.include_default_video_138_77;
            }
            case "layout/view_myaccount_info_0": {
                return R.layout.view_myaccount_info;
            }
            case "layout/view_store_search_package_0": {
                return R.layout.view_store_search_package;
            }
            case "layout/view_product_product_info_0": {
                return R.layout.view_product_product_info;
            }
            case "layout/purchases_vliveplus_all_download_menu_0": {
                return R.layout.purchases_vliveplus_all_download_menu;
            }
            case "layout/view_chat_loading_0": {
                return R.layout.view_chat_loading;
            }
            case "layout/view_store_search_episode_0": {
                return R.layout.view_store_search_episode;
            }
            case "layout/view_live_title_0": {
                return R.layout.view_live_title;
            }
            case "layout/view_myaccount_email_password_info_0": {
                return R.layout.view_myaccount_email_password_info;
            }
            case "layout/dialog_loading_0": {
                return R.layout.dialog_loading;
            }
            case "layout/view_delete_my_account_0": {
                return R.layout.view_delete_my_account;
            }
            case "layout/view_rehearsal_0": {
                return R.layout.view_rehearsal;
            }
            case "layout/view_my_channel_card_0": {
                return R.layout.view_my_channel_card;
            }
            case "layout/activity_login_0": {
                return R.layout.activity_login;
            }
            case "layout/view_video_0": {
                return R.layout.view_video;
            }
            case "layout/view_sticker_description_0": {
                return R.layout.view_sticker_description;
            }
            case "layout/purchases_chplus_bottom_option_item_0": {
                return R.layout.purchases_chplus_bottom_option_item;
            }
            case "layout/view_error_no_tagged_video_0": {
                return R.layout.view_error_no_tagged_video;
            }
            case "layout/view_account_setting_notifications_0": {
                return R.layout.view_account_setting_notifications;
            }
            case "layout/view_playback_playlist_video_0": {
                return R.layout.view_playback_playlist_video;
            }
            case "layout/fragment_modal_0": {
                return R.layout.fragment_modal;
            }
            case "layout/stub_chpluslist_0": {
                return R.layout.stub_chpluslist;
            }
            case "layout/view_mychannels_item_0": {
                return R.layout.view_mychannels_item;
            }
            case "layout/fragment_playback_live_end_0": {
                return R.layout.fragment_playback_live_end;
            }
            case "layout/include_default_face_52_52_0": {
                return R.layout.include_default_face_52_52;
            }
            case "layout/view_panel_package_0": {
                return R.layout.view_panel_package;
            }
            case "layout/view_sticker_0": {
                return R.layout.view_sticker;
            }
            case "layout/view_product_sticker_0": {
                return R.layout.view_product_sticker;
            }
            case "layout/view_home_banner_0": {
                return R.layout.view_home_banner;
            }
            case "layout/view_tagend_channel_more_0": {
                return R.layout.view_tagend_channel_more;
            }
            case "layout/fragment_discover_chart_0": {
                return R.layout.fragment_discover_chart;
            }
            case "layout/include_default_video_163_163_0": {
                return R.layout.include_default_video_163_163;
            }
            case "layout/include_default_face_56_56_0": {
                return R.layout.include_default_face_56_56;
            }
            case "layout/fragment_contents_more_popup_0": {
                return R.layout.fragment_contents_more_popup;
            }
            case "layout/fragment_essential_birthday_0": {
                return R.layout.fragment_essential_birthday;
            }
            case "layout/view_selector_item_text_with_check_0": {
                return R.layout.view_selector_item_text_with_check;
            }
            case "layout/view_chplus_ticket_info_0": {
                return R.layout.view_chplus_ticket_info;
            }
            case "layout/fragment_channelplus_0": {
                return R.layout.fragment_channelplus;
            }
            case "layout/stub_store_banner_0": {
                return R.layout.stub_store_banner;
            }
            case "layout/fragment_playback_like_overlay_0": {
                return R.layout.fragment_playback_like_overlay;
            }
            case "layout/view_panel_season_event_0": {
                return R.layout.view_panel_season_event;
            }
            case "layout/view_video_chart_0": {
                return R.layout.view_video_chart;
            }
            case "layout/view_playback_gradation_0": {
                return R.layout.view_playback_gradation;
            }
            case "layout/account_editprofile_gender_menu_card_0": {
                return R.layout.account_editprofile_gender_menu_card;
            }
            case "layout/view_chplus_ticket_0": {
                return R.layout.view_chplus_ticket;
            }
            case "layout/view_chemi_chart_0": {
                return R.layout.view_chemi_chart;
            }
            case "layout/view_top_follower_item_0": {
                return R.layout.view_top_follower_item;
            }
            case "layout/fragment_channelplus_countries_0": {
                return R.layout.fragment_channelplus_countries;
            }
            case "layout/view_mycoin_currentstate_0": {
                return R.layout.view_mycoin_currentstate;
            }
            case "layout/view_season_dot_0": {
                return R.layout.view_season_dot;
            }
            case "layout/view_search_simple_channel_0": {
                return R.layout.view_search_simple_channel;
            }
            case "layout/view_channelplus_country_on_0": {
                return R.layout.view_channelplus_country_on;
            }
            case "layout/activity_home_0": {
                return R.layout.activity_home;
            }
            case "layout/fragment_error_one_button_0": {
                return R.layout.fragment_error_one_button;
            }
            case "layout/view_animation_filter_0": {
                return R.layout.view_animation_filter;
            }
            case "layout/view_channelplus_country_off_0": {
                return R.layout.view_channelplus_country_off;
            }
            case "layout/chhome_home_upcoming_0": {
                return R.layout.chhome_home_upcoming;
            }
            case "layout/activity_live_0": {
                return R.layout.activity_live;
            }
            case "layout/view_store_search_special_0": {
                return R.layout.view_store_search_special;
            }
            case "layout/stub_whats_new_0": {
                return R.layout.stub_whats_new;
            }
            case "layout/view_settings_legal_notice_0": {
                return R.layout.view_settings_legal_notice;
            }
            case "layout/view_advanced_setting_alternatives_item_0": {
                return R.layout.view_advanced_setting_alternatives_item;
            }
            case "layout/view_panel_single_list_0": {
                return R.layout.view_panel_single_list;
            }
            case "layout/view_post_image_0": {
                return R.layout.view_post_image;
            }
            case "layout/view_channel_top_fan_item_0": {
                return R.layout.view_channel_top_fan_item;
            }
            case "layout/view_channel_more_0": {
                return R.layout.view_channel_more;
            }
            case "layout/account_coin_card_0": {
                return R.layout.account_coin_card;
            }
            case "layout/include_default_profile_64_64_0": {
                return R.layout.include_default_profile_64_64;
            }
            case "layout/fragment_password_check_0": {
                return R.layout.fragment_password_check;
            }
            case "layout/fragment_live_filter_0": {
                return R.layout.fragment_live_filter;
            }
            case "layout/view_chart_lowrank_video_0": {
                return R.layout.view_chart_lowrank_video;
            }
            case "layout/tagend_videocount_0": {
                return R.layout.tagend_videocount;
            }
            case "layout/view_flow_tag_0": {
                return R.layout.view_flow_tag;
            }
            case "layout/activity_modal_0": {
                return R.layout.activity_modal;
            }
            case "layout/purchases_chplus_ticket_active_item_0": {
                return R.layout.purchases_chplus_ticket_active_item;
            }
            case "layout/view_editimage_chooser_0": {
                return R.layout.view_editimage_chooser;
            }
            case "layout/template_dialog_listview_0": {
                return R.layout.template_dialog_listview;
            }
            case "layout/view_channel_arrow_0": {
                return R.layout.view_channel_arrow;
            }
            case "layout/account_celeb_channelhome_card_0": {
                return R.layout.account_celeb_channelhome_card;
            }
            case "layout/view_product_ticket_title_0": {
                return R.layout.view_product_ticket_title;
            }
            case "layout/view_error_no_purchases_vlive_plus_0": {
                return R.layout.view_error_no_purchases_vlive_plus;
            }
            case "layout/include_default_product_330_125_0": {
                return R.layout.include_default_product_330_125;
            }
            case "layout/fragment_sns_login_0": {
                return R.layout.fragment_sns_login;
            }
            case "layout/fragment_store_search_0": {
                return R.layout.fragment_store_search;
            }
            case "layout/fragment_playback_preview_overlay_0": {
                return R.layout.fragment_playback_preview_overlay;
            }
            case "layout/view_account_translation_select_item_0": {
                return R.layout.view_account_translation_select_item;
            }
            case "layout/stub_discover_channellist_0": {
                return R.layout.stub_discover_channellist;
            }
            case "layout/fragment_channel_top_fan_0": {
                return R.layout.fragment_channel_top_fan;
            }
            case "layout/fragment_channel_list_0": {
                return R.layout.fragment_channel_list;
            }
            case "layout/fragment_editprofile_image_more_popup_0": {
                return R.layout.fragment_editprofile_image_more_popup;
            }
            case "layout/view_product_ticket_info_event_0": {
                return R.layout.view_product_ticket_info_event;
            }
            case "layout/include_default_face_64_64_0": {
                return R.layout.include_default_face_64_64;
            }
            case "layout/view_panel_season_desc_0": {
                return R.layout.view_panel_season_desc;
            }
            case "layout/view_empty_item_0": {
                return R.layout.view_empty_item;
            }
            case "layout/fragment_playback_count_effect_0": {
                return R.layout.fragment_playback_count_effect;
            }
            case "layout/view_store_search_title_0": {
                return R.layout.view_store_search_title;
            }
            case "layout/fragment_record_0": {
                return R.layout.fragment_record;
            }
            case "layout/inc_dialog_report_view_0": {
                return R.layout.inc_dialog_report_view;
            }
            case "layout/fragment_parent_period_0": {
                return R.layout.fragment_parent_period;
            }
            case "layout/fragment_playback_playlist_0": {
                return R.layout.fragment_playback_playlist;
            }
            case "layout/fragment_tagend_0": {
                return R.layout.fragment_tagend;
            }
            case "layout/view_product_notice_0": {
                return R.layout.view_product_notice;
            }
            case "layout/view_selector_caption_item_0": {
                return R.layout.view_selector_caption_item;
            }
            case "layout/fragment_purchases_0": {
                return R.layout.fragment_purchases;
            }
            case "layout/view_filter_page_0": {
                return R.layout.view_filter_page;
            }
            case "layout/view_login_provider_item_0": {
                return R.layout.view_login_provider_item;
            }
            case "layout/widget_comment_0": {
                return R.layout.widget_comment;
            }
            case "layout/fragment_store_0": {
                return R.layout.fragment_store;
            }
            case "layout/view_store_search_more_0": {
                return R.layout.view_store_search_more;
            }
            case "layout/stub_videochartlist_0": {
                return R.layout.stub_videochartlist;
            }
            case "layout/inc_dialog_sticker_0": {
                return R.layout.inc_dialog_sticker;
            }
            case "layout/fragment_account_0": {
                return R.layout.fragment_account;
            }
            case "layout/fragment_channelplus_detail_0": {
                return R.layout.fragment_channelplus_detail;
            }
            case "layout/fragment_essential_parent_0": {
                return R.layout.fragment_essential_parent;
            }
            case "layout/fragment_search_channel_0": {
                return R.layout.fragment_search_channel;
            }
            case "layout/include_default_channelplus_160_77_0": {
                return R.layout.include_default_channelplus_160_77;
            }
            case "layout/fragment_live_camera_0": {
                return R.layout.fragment_live_camera;
            }
            case "layout/view_chemi_follow_0": {
                return R.layout.view_chemi_follow;
            }
            case "layout/view_channel_0": {
                return R.layout.view_channel;
            }
            case "layout/view_playback_count_bar_0": {
                return R.layout.view_playback_count_bar;
            }
            case "layout/stub_search_channellist_0": {
                return R.layout.stub_search_channellist;
            }
            case "layout/fragment_live_option_0": {
                return R.layout.fragment_live_option;
            }
            case "layout/view_search_channel_0": {
                return R.layout.view_search_channel;
            }
            case "layout/chhome_message_with_retry_0": {
                return R.layout.chhome_message_with_retry;
            }
            case "layout/fragment_archive_0": {
                return R.layout.fragment_archive;
            }
            case "layout/view_contents_more_popup_item_0": {
                return R.layout.view_contents_more_popup_item;
            }
            case "layout/fragment_playback_upcoming_overlay_0": {
                return R.layout.fragment_playback_upcoming_overlay;
            }
            case "layout/fragment_main_account_0": {
                return R.layout.fragment_main_account;
            }
            case "layout/view_account_setting_menu_item_0": {
                return R.layout.view_account_setting_menu_item;
            }
            case "layout/view_dialog_fan_ranking_0": {
                return R.layout.view_dialog_fan_ranking;
            }
            case "layout/view_footer_0": {
                return R.layout.view_footer;
            }
            case "layout/fragment_playback_vod_overlay_0": {
                return R.layout.fragment_playback_vod_overlay;
            }
            case "layout/view_my_second_base_card_0": {
                return R.layout.view_my_second_base_card;
            }
            case "layout/view_product_ticket_0": {
                return R.layout.view_product_ticket;
            }
            case "layout/include_default_video_330_185_0": {
                return R.layout.include_default_video_330_185;
            }
            case "layout/view_whats_new_0": {
                return R.layout.view_whats_new;
            }
            case "layout/fragment_search_history_0": {
                return R.layout.fragment_search_history;
            }
            case "layout/fragment_setting_advanced_0": {
                return R.layout.fragment_setting_advanced;
            }
            case "layout/account_thin_blank_card_0": {
                return R.layout.account_thin_blank_card;
            }
            case "layout/fragment_search_result_0": {
                return R.layout.fragment_search_result;
            }
            case "layout/editprofile_email_content_0": {
                return R.layout.editprofile_email_content;
            }
            case "layout/view_upcoming_0": {
                return R.layout.view_upcoming;
            }
            case "layout/view_account_setting_notifications_detail_0": {
                return R.layout.view_account_setting_notifications_detail;
            }
            case "layout/view_selector_item_icon_and_text_0": {
                return R.layout.view_selector_item_icon_and_text;
            }
            case "layout/fragment_playback_live_overlay_0": {
                return R.layout.fragment_playback_live_overlay;
            }
            case "layout/view_buycoin_status_0": {
                return R.layout.view_buycoin_status;
            }
            case "layout/fragment_playback_error_overlay_0": {
                return R.layout.fragment_playback_error_overlay;
            }
            case "layout/fragment_back_title_account_0": {
                return R.layout.fragment_back_title_account;
            }
            case "layout/stub_taglist_0": {
                return R.layout.stub_taglist;
            }
            case "layout/fragment_live_menu_landscape_0": {
                return R.layout.fragment_live_menu_landscape;
            }
            case "layout/view_search_tag_0": {
                return R.layout.view_search_tag;
            }
            case "layout/include_default_face_70_70_0": {
                return R.layout.include_default_face_70_70;
            }
            case "layout/fragment_login_by_email_0": {
                return R.layout.fragment_login_by_email;
            }
            case "layout/view_product_ticket_info_0": {
                return R.layout.view_product_ticket_info;
            }
            case "layout/fragment_discover_0": {
                return R.layout.fragment_discover;
            }
            case "layout/mycoin_giftcoin_item_0": {
                return R.layout.mycoin_giftcoin_item;
            }
            case "layout/include_default_face_26_26_0": {
                return R.layout.include_default_face_26_26;
            }
            case "layout/account_editprofile_birthdate_menu_card_0": {
                return R.layout.account_editprofile_birthdate_menu_card;
            }
            case "layout/view_product_description_item_0": {
                return R.layout.view_product_description_item;
            }
            case "layout/purchases_page_list_0": {
                return R.layout.purchases_page_list;
            }
            case "layout/view_offline_item_0": {
                return R.layout.view_offline_item;
            }
            case "layout/vfan_view_channel_plus_info_0": {
                return R.layout.vfan_view_channel_plus_info;
            }
            case "layout/view_my_watched_maxlimit_0": {
                return R.layout.view_my_watched_maxlimit;
            }
            case "layout/view_store_0": {
                return R.layout.view_store;
            }
            case "layout/stub_livevideolist_0": {
                return R.layout.stub_livevideolist;
            }
            case "layout/fragment_live_filter_guide_0": {
                return R.layout.fragment_live_filter_guide;
            }
            case "layout/empty_view_0": {
                return R.layout.empty_view;
            }
            case "layout/view_title_include_0": {
                return R.layout.view_title_include;
            }
            case "layout/vfan_view_video_resolution_0": {
                return R.layout.vfan_view_video_resolution;
            }
            case "layout/activity_edit_image_0": {
                return R.layout.activity_edit_image;
            }
            case "layout/editprofile_email_title_0": {
                return R.layout.editprofile_email_title;
            }
            case "layout/view_search_tag_list_0": {
                return R.layout.view_search_tag_list;
            }
            case "layout/account_blank_card_0": {
                return R.layout.account_blank_card;
            }
            case "layout/view_error_no_purchaes_membership_0": {
                return R.layout.view_error_no_purchaes_membership;
            }
            case "layout/fragment_send_reset_password_mail_0": {
                return R.layout.fragment_send_reset_password_mail;
            }
            case "layout/view_chart_toprank_video_0": {
                return R.layout.view_chart_toprank_video;
            }
            case "layout/fragment_sticker_download_0": {
                return R.layout.fragment_sticker_download;
            }
            case "layout/view_chart_video_lowrank_0": {
                return R.layout.view_chart_video_lowrank;
            }
            case "layout/stub_playlist_0": {
                return R.layout.stub_playlist;
            }
            case "layout/view_playback_badge_0": {
                return R.layout.view_playback_badge;
            }
            case "layout/view_no_purchases_downloaded_0": {
                return R.layout.view_no_purchases_downloaded;
            }
            case "layout/fragment_product_0": {
                return R.layout.fragment_product;
            }
            case "layout/view_error_no_purchases_stickers_0": {
                return R.layout.view_error_no_purchases_stickers;
            }
            case "layout/account_editprofile_phone_menu_card_0": {
                return R.layout.account_editprofile_phone_menu_card;
            }
            case "layout/view_search_video_0": {
                return R.layout.view_search_video;
            }
            case "layout/view_chart_channel_0": {
                return R.layout.view_chart_channel;
            }
            case "layout/view_playback_info_bar_0": {
                return R.layout.view_playback_info_bar;
            }
            case "layout/view_store_banner_0": {
                return R.layout.view_store_banner;
            }
            case "layout/tagend_taglist_0": {
                return R.layout.tagend_taglist;
            }
            case "layout/view_product_description_text_0": {
                return R.layout.view_product_description_text;
            }
            case "layout/fragment_live_filter_portrait_0": {
                return R.layout.fragment_live_filter_portrait;
            }
            case "layout/fragment_follow_0": {
                return R.layout.fragment_follow;
            }
            case "layout/chhome_fragment_0": {
                return R.layout.chhome_fragment;
            }
            case "layout/view_advanced_setting_registration_item_0": {
                return R.layout.view_advanced_setting_registration_item;
            }
            case "layout/fragment_recyclerview_container_0": {
                return R.layout.fragment_recyclerview_container;
            }
            case "layout/mycoin_purchase_item_0": {
                return R.layout.mycoin_purchase_item;
            }
            case "layout/view_purchases_stickers_0": {
                return R.layout.view_purchases_stickers;
            }
            case "layout/chhome_about_description_view_0": {
                return R.layout.chhome_about_description_view;
            }
            case "layout/stub_season_group_0": {
                return R.layout.stub_season_group;
            }
        }
        // A tag that matches no case ends here with 0, the same result as a null tag.
        return 0;
    }

    /**
     * Maps a binding-variable id to its name by using the id as an index into sKeys. For example,
     * id 0 gives "_all" and id 1 gives "activity".
     */
    String convertBrIdToString(int id) {
        // Negative or too-large ids return null instead of throwing
        // ArrayIndexOutOfBoundsException.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * A nested holder class, so the Java runtime builds the sKeys array only when
     * convertBrIdToString first reads it.
     */
    private static class InnerBrLookup {
        /**
         * The position of each name is its variable id, so entries must not be reordered, and a
         * new entry shifts the ids of every entry after it. "_all" sits at index 0. There are 63
         * entries, so the valid ids are 0 through 62.
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"activity"
            ,"authChannel"
            ,"badgeViewModel"
            ,"bgColor"
            ,"boldSpace"
            ,"bufferingViewModel"
            ,"channel"
            ,"coin"
            ,"coinUsage"
            ,"context"
            ,"delegate"
            ,"downloadItem"
            ,"editBirthdate"
            ,"editName"
            ,"elasticEmpty"
            ,"emailText"
            ,"emailTextLength"
            ,"emailtitle"
            ,"empty"
            ,"emptyModel"
            ,"fragment"
            ,"giftCoin"
            ,"handler"
            ,"hideChannel"
            ,"hideCloseBtn"
            ,"idp"
            ,"imageUrl"
            ,"imgSrc"
            ,"isCeleb"
            ,"isDuplicationEmail"
            ,"isVideoTab"
            ,"item"
            ,"listener"
            ,"menuTitle"
            ,"model"
            ,"name"
            ,"observableUserInfo"
            ,"page"
            ,"panel"
            ,"presenter"
            ,"product"
            ,"purchaseCoin"
            ,"ranking"
            ,"secondColor"
            ,"secondType"
            ,"showBackBtn"
            ,"showCloseBtn"
            ,"sticker"
            ,"subtitle"
            ,"tag"
            ,"tagModel"
            ,"text"
            ,"thinSpace"
            ,"ticketInventory"
            ,"time"
            ,"title"
            ,"titleAllCaps"
            ,"type"
            ,"url"
            ,"videoCountModel"
            ,"viewModel"
            ,"vm"        };
    }
}
