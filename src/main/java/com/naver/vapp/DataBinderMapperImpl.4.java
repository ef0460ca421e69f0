package com.naver.vapp;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * This maps a numeric layout id plus the root view's tag to the binding class for that layout. The
 * id selects the case, and the tag is checked so that a view inflated from a different layout is
 * not bound with the wrong class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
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
}
