package com.naver.vapp;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Maps a numeric layout id and the tag found on an inflated root view to the matching binding
 * class. Each id pairs with exactly one tag string and one binding class, and all three must
 * change together if a layout is renamed or renumbered.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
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
}
