package com.naver.vapp;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

public class DataBinderMapperImpl extends DataBinderMapper {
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
}
