package com.naver.vapp;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

// Maps layout tags for the fragment layouts to their generated binding implementations.
public class DataBinderMapperImpl extends DataBinderMapper {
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

  private static final int LAYOUT_FRAGMENTEVENT = 82;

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
}
