package com.naver.vapp;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.naver.vapp.databinding.ViewPlaylistContentItemBindingImpl;
import com.naver.vapp.databinding.ViewPlaylistDividerItemBindingImpl;
import com.naver.vapp.databinding.ViewPlaylistTitleItemBindingImpl;
import com.naver.vapp.databinding.ViewPopularRankingBodyBindingImpl;
import com.naver.vapp.databinding.ViewPopupPlayerOverlayBindingImpl;
import com.naver.vapp.databinding.ViewPostContentWebviewBindingImpl;
import com.naver.vapp.databinding.ViewPostItemBodyBindingImpl;
import com.naver.vapp.databinding.ViewPrismFilterBindingImpl;
import com.naver.vapp.databinding.ViewPrismFilterColorBindingImpl;
import com.naver.vapp.databinding.ViewProductBindingImpl;
import com.naver.vapp.databinding.ViewProductDescriptionBindingImpl;
import com.naver.vapp.databinding.ViewProductDescriptionItemBindingImpl;
import com.naver.vapp.databinding.ViewProductDescriptionTextBindingImpl;
import com.naver.vapp.databinding.ViewProductNoticeBindingImpl;
import com.naver.vapp.databinding.ViewProductProductInfoBindingImpl;
import com.naver.vapp.databinding.ViewProductStickerBindingImpl;
import com.naver.vapp.databinding.ViewProductTicketBindingImpl;
import com.naver.vapp.databinding.ViewProductTicketInfoBindingImpl;
import com.naver.vapp.databinding.ViewProductTicketInfoEventBindingImpl;
import com.naver.vapp.databinding.ViewProductTicketTitleBindingImpl;
import com.naver.vapp.databinding.ViewPurchaseCategoryBindingImpl;
import com.naver.vapp.databinding.ViewPurchaseLightStickListBindingImpl;
import com.naver.vapp.databinding.ViewPurchasesFanshipItemBindingImpl;
import com.naver.vapp.databinding.ViewPurchasesStickersBindingImpl;
import com.naver.vapp.databinding.ViewPurchasesVliveplusAllItemBindingImpl;
import com.naver.vapp.databinding.ViewPurchasesVliveplusDownloadDetailItemBindingImpl;
import com.naver.vapp.databinding.ViewPurchasesVliveplusProductItemBindingImpl;
import com.naver.vapp.databinding.ViewPushCustomToastBindingLandImpl;
import com.naver.vapp.databinding.ViewPushCustomToastBindingPortImpl;
import com.naver.vapp.databinding.ViewRentalProductBindingImpl;
import com.naver.vapp.databinding.ViewRequiredMandatoryItemBindingImpl;
import com.naver.vapp.databinding.ViewReservedLiveItemBindingImpl;
import com.naver.vapp.databinding.ViewRoundRectangleBottomItemBindingImpl;
import com.naver.vapp.databinding.ViewRoundRectangleTopItemBindingImpl;
import com.naver.vapp.databinding.ViewScheduleEditPopupBindingImpl;
import com.naver.vapp.databinding.ViewSchedulePostPhotoBindingImpl;
import com.naver.vapp.databinding.ViewSchedulePostPhotoListBindingImpl;
import com.naver.vapp.databinding.ViewSearchChannelBindingImpl;
import com.naver.vapp.databinding.ViewSearchClearBindingImpl;
import com.naver.vapp.databinding.ViewSearchKeywordBindingImpl;
import com.naver.vapp.databinding.ViewSearchSimpleChannelBindingImpl;
import com.naver.vapp.databinding.ViewSearchTagBindingImpl;
import com.naver.vapp.databinding.ViewSearchTagListBindingImpl;
import com.naver.vapp.databinding.ViewSearchTagTitleBindingImpl;
import com.naver.vapp.databinding.ViewSearchVideoBindingImpl;
import com.naver.vapp.databinding.ViewSelectedCountriesHistoryBindingImpl;
import com.naver.vapp.databinding.ViewSelectedCountryBindingImpl;
import com.naver.vapp.databinding.ViewSelectorCaptionItemBindingImpl;
import com.naver.vapp.databinding.ViewSelectorDialogItemBindingImpl;
import com.naver.vapp.databinding.ViewSelectorItemIconAndTextBindingImpl;
import com.naver.vapp.databinding.ViewSelectorItemTextWithCheckBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Fixed group number kept as a static constant. Nothing in this method reads it, so changing it
   * has no effect on the tag matching below.
   */
  private static final int layoutGroup6 = 6;

  /**
   * Builds the binding object for one inflated layout root. The internalId picks the layout, and
   * the tag stored on the root view must match that layout's expected tag string exactly. This
   * method only covers ids 651 through 700. An id outside that range skips the switch and returns
   * null instead of throwing, so callers must treat null as "not handled here". Each covered id
   * throws IllegalArgumentException when the tag does not match.
   */
  private final ViewDataBinding createBindingForTag(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The case values run without gaps from 651 to 700, one per layout, in the same order as the
    // imported binding classes. A new layout in this range needs its own case, its expected tag
    // string and its binding class. Otherwise its id falls through to the null return.
    switch(internalId) {
      case 651: {
        // The tag check calls equals on the string literal, so a null tag does not cause a
        // NullPointerException. A null tag simply fails the match and reaches the throw, whose
        // message then reads "Received: null". The same pattern holds in every case below. The
        // comparison is exact and case-sensitive, so a tag with a different suffix than "_0" or a
        // different folder prefix is rejected.
        if ("layout/view_playlist_content_item_0".equals(tag)) {
          return new ViewPlaylistContentItemBindingImpl(component, view);
        }
        // Throwing here, rather than returning null, marks a known id with a wrong tag as an
        // error. A mismatch means the view does not come from the layout the id names, and
        // building the binding against it would bind the wrong view tree. The message includes the
        // received tag to show what was found instead.
        throw new IllegalArgumentException("The tag for view_playlist_content_item is invalid. Received: " + tag);
      }
      case 652: {
        if ("layout/view_playlist_divider_item_0".equals(tag)) {
          return new ViewPlaylistDividerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_playlist_divider_item is invalid. Received: " + tag);
      }
      case 653: {
        if ("layout/view_playlist_title_item_0".equals(tag)) {
          return new ViewPlaylistTitleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_playlist_title_item is invalid. Received: " + tag);
      }
      case 654: {
        if ("layout/view_popular_ranking_body_0".equals(tag)) {
          return new ViewPopularRankingBodyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_popular_ranking_body is invalid. Received: " + tag);
      }
      case 655: {
        if ("layout/view_popup_player_overlay_0".equals(tag)) {
          // Unlike the other cases, this binding's constructor takes an array of views. The single
          // root view is therefore wrapped in a one-element array rather than passed directly.
          return new ViewPopupPlayerOverlayBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_popup_player_overlay is invalid. Received: " + tag);
      }
      case 656: {
        if ("layout/view_post_content_webview_0".equals(tag)) {
          return new ViewPostContentWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_post_content_webview is invalid. Received: " + tag);
      }
      case 657: {
        if ("layout/view_post_item_body_0".equals(tag)) {
          return new ViewPostItemBodyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_post_item_body is invalid. Received: " + tag);
      }
      case 658: {
        if ("layout/view_prism_filter_0".equals(tag)) {
          return new ViewPrismFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_prism_filter is invalid. Received: " + tag);
      }
      case 659: {
        if ("layout/view_prism_filter_color_0".equals(tag)) {
          return new ViewPrismFilterColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_prism_filter_color is invalid. Received: " + tag);
      }
      case 660: {
        if ("layout/view_product_0".equals(tag)) {
          return new ViewProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product is invalid. Received: " + tag);
      }
      case 661: {
        if ("layout/view_product_description_0".equals(tag)) {
          return new ViewProductDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_description is invalid. Received: " + tag);
      }
      case 662: {
        if ("layout/view_product_description_item_0".equals(tag)) {
          return new ViewProductDescriptionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_description_item is invalid. Received: " + tag);
      }
      case 663: {
        if ("layout/view_product_description_text_0".equals(tag)) {
          return new ViewProductDescriptionTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_description_text is invalid. Received: " + tag);
      }
      case 664: {
        if ("layout/view_product_notice_0".equals(tag)) {
          return new ViewProductNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_notice is invalid. Received: " + tag);
      }
      case 665: {
        if ("layout/view_product_product_info_0".equals(tag)) {
          return new ViewProductProductInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_product_info is invalid. Received: " + tag);
      }
      case 666: {
        if ("layout/view_product_sticker_0".equals(tag)) {
          return new ViewProductStickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_sticker is invalid. Received: " + tag);
      }
      case 667: {
        if ("layout/view_product_ticket_0".equals(tag)) {
          return new ViewProductTicketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_ticket is invalid. Received: " + tag);
      }
      case 668: {
        if ("layout/view_product_ticket_info_0".equals(tag)) {
          return new ViewProductTicketInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_ticket_info is invalid. Received: " + tag);
      }
      case 669: {
        if ("layout/view_product_ticket_info_event_0".equals(tag)) {
          return new ViewProductTicketInfoEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_ticket_info_event is invalid. Received: " + tag);
      }
      case 670: {
        if ("layout/view_product_ticket_title_0".equals(tag)) {
          return new ViewProductTicketTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_ticket_title is invalid. Received: " + tag);
      }
      case 671: {
        if ("layout/view_purchase_category_0".equals(tag)) {
          return new ViewPurchaseCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_purchase_category is invalid. Received: " + tag);
      }
      case 672: {
        if ("layout/view_purchase_light_stick_list_0".equals(tag)) {
          return new ViewPurchaseLightStickListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_purchase_light_stick_list is invalid. Received: " + tag);
      }
      case 673: {
        if ("layout/view_purchases_fanship_item_0".equals(tag)) {
          return new ViewPurchasesFanshipItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_purchases_fanship_item is invalid. Received: " + tag);
      }
      case 674: {
        if ("layout/view_purchases_stickers_0".equals(tag)) {
          return new ViewPurchasesStickersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_purchases_stickers is invalid. Received: " + tag);
      }
      case 675: {
        if ("layout/view_purchases_vliveplus_all_item_0".equals(tag)) {
          return new ViewPurchasesVliveplusAllItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_purchases_vliveplus_all_item is invalid. Received: " + tag);
      }
      case 676: {
        if ("layout/view_purchases_vliveplus_download_detail_item_0".equals(tag)) {
          return new ViewPurchasesVliveplusDownloadDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_purchases_vliveplus_download_detail_item is invalid. Received: " + tag);
      }
      case 677: {
        if ("layout/view_purchases_vliveplus_product_item_0".equals(tag)) {
          return new ViewPurchasesVliveplusProductItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_purchases_vliveplus_product_item is invalid. Received: " + tag);
      }
      case 678: {
        if ("layout-port/view_push_custom_toast_0".equals(tag)) {
          return new ViewPushCustomToastBindingPortImpl(component, view);
        }
        if ("layout-land/view_push_custom_toast_0".equals(tag)) {
          return new ViewPushCustomToastBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_push_custom_toast is invalid. Received: " + tag);
      }
      case 679: {
        if ("layout/view_rental_product_0".equals(tag)) {
          return new ViewRentalProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_rental_product is invalid. Received: " + tag);
      }
      case 680: {
        if ("layout/view_required_mandatory_item_0".equals(tag)) {
          return new ViewRequiredMandatoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_required_mandatory_item is invalid. Received: " + tag);
      }
      case 681: {
        if ("layout/view_reserved_live_item_0".equals(tag)) {
          return new ViewReservedLiveItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_reserved_live_item is invalid. Received: " + tag);
      }
      case 682: {
        if ("layout/view_round_rectangle_bottom_item_0".equals(tag)) {
          return new ViewRoundRectangleBottomItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_round_rectangle_bottom_item is invalid. Received: " + tag);
      }
      case 683: {
        if ("layout/view_round_rectangle_top_item_0".equals(tag)) {
          return new ViewRoundRectangleTopItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_round_rectangle_top_item is invalid. Received: " + tag);
      }
      case 684: {
        if ("layout/view_schedule_edit_popup_0".equals(tag)) {
          return new ViewScheduleEditPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_schedule_edit_popup is invalid. Received: " + tag);
      }
      case 685: {
        if ("layout/view_schedule_post_photo_0".equals(tag)) {
          return new ViewSchedulePostPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_schedule_post_photo is invalid. Received: " + tag);
      }
      case 686: {
        if ("layout/view_schedule_post_photo_list_0".equals(tag)) {
          return new ViewSchedulePostPhotoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_schedule_post_photo_list is invalid. Received: " + tag);
      }
      case 687: {
        if ("layout/view_search_channel_0".equals(tag)) {
          return new ViewSearchChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_channel is invalid. Received: " + tag);
      }
      case 688: {
        if ("layout/view_search_clear_0".equals(tag)) {
          return new ViewSearchClearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_clear is invalid. Received: " + tag);
      }
      case 689: {
        if ("layout/view_search_keyword_0".equals(tag)) {
          return new ViewSearchKeywordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_keyword is invalid. Received: " + tag);
      }
      case 690: {
        if ("layout/view_search_simple_channel_0".equals(tag)) {
          return new ViewSearchSimpleChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_simple_channel is invalid. Received: " + tag);
      }
      case 691: {
        if ("layout/view_search_tag_0".equals(tag)) {
          return new ViewSearchTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_tag is invalid. Received: " + tag);
      }
      case 692: {
        if ("layout/view_search_tag_list_0".equals(tag)) {
          return new ViewSearchTagListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_tag_list is invalid. Received: " + tag);
      }
      case 693: {
        if ("layout/view_search_tag_title_0".equals(tag)) {
          return new ViewSearchTagTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_tag_title is invalid. Received: " + tag);
      }
      case 694: {
        if ("layout/view_search_video_0".equals(tag)) {
          return new ViewSearchVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_video is invalid. Received: " + tag);
      }
      case 695: {
        if ("layout/view_selected_countries_history_0".equals(tag)) {
          return new ViewSelectedCountriesHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_selected_countries_history is invalid. Received: " + tag);
      }
      case 696: {
        if ("layout/view_selected_country_0".equals(tag)) {
          return new ViewSelectedCountryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_selected_country is invalid. Received: " + tag);
      }
      case 697: {
        if ("layout/view_selector_caption_item_0".equals(tag)) {
          return new ViewSelectorCaptionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_selector_caption_item is invalid. Received: " + tag);
      }
      case 698: {
        if ("layout/view_selector_dialog_item_0".equals(tag)) {
          return new ViewSelectorDialogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_selector_dialog_item is invalid. Received: " + tag);
      }
      case 699: {
        if ("layout/view_selector_item_icon_and_text_0".equals(tag)) {
          return new ViewSelectorItemIconAndTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_selector_item_icon_and_text is invalid. Received: " + tag);
      }
      case 700: {
        if ("layout/view_selector_item_text_with_check_0".equals(tag)) {
          return new ViewSelectorItemTextWithCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_selector_item_text_with_check is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 651 to 700. A matched id either returns a binding or
    // throws, so it never gets here. Returning null rather than throwing lets the caller tell an
    // unknown id apart from a bad tag.
    return null;
  }
}
