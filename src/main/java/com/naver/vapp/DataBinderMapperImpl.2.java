package com.naver.vapp;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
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

/**
 * Dispatches data binding creation by layout. A layout is accepted only when both its internal id
 * and its root view tag match the table below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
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
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(744);

  static {
    // Runs once during class initialization, before any static method of this class can read the
    // lookup. Anything added to the lookup later, outside this block, would not be visible to code
    // that already ran.
    registerLayoutIds();
    // Runs after registerLayoutIds. If both calls put the same key, SparseIntArray keeps the value
    // from this later call.
    registerMoreLayoutIds();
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
}
