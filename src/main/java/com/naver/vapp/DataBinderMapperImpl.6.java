package com.naver.vapp;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

public class DataBinderMapperImpl extends DataBinderMapper {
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

}
