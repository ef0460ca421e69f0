package com.naver.vapp;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

public class DataBinderMapperImpl extends DataBinderMapper {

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

}
