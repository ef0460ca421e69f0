package com.naver.vapp;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Maps a layout index and a view tag to the generated binding class for that layout. This part
 * covers one block of fifty consecutive indices, from item_postal_default to
 * item_welcomekit_korea_base_address.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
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
}
