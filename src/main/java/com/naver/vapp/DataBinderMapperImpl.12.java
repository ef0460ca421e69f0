package com.naver.vapp;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

public class DataBinderMapperImpl extends DataBinderMapper {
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

}
