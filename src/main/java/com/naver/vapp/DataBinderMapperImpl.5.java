package com.naver.vapp;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.naver.vapp.databinding.ViewDottedTextBindingImpl;
import com.naver.vapp.databinding.ViewEmailAuthenticationCompletedItemBindingImpl;
import com.naver.vapp.databinding.ViewEmptyItemBindingImpl;
import com.naver.vapp.databinding.ViewEmptyPostBindingImpl;
import com.naver.vapp.databinding.ViewEmptyRecommendTextBindingImpl;
import com.naver.vapp.databinding.ViewEmptySpaceBindingImpl;
import com.naver.vapp.databinding.ViewEndOfSaleBindingImpl;
import com.naver.vapp.databinding.ViewErrorNoNetworkBindingImpl;
import com.naver.vapp.databinding.ViewFanshipAgreementCheckBindingImpl;
import com.naver.vapp.databinding.ViewFanshipBenefitBindingImpl;
import com.naver.vapp.databinding.ViewFanshipCardBindingImpl;
import com.naver.vapp.databinding.ViewFanshipCategoryBindingImpl;
import com.naver.vapp.databinding.ViewFanshipDetailAttentionBindingImpl;
import com.naver.vapp.databinding.ViewFanshipDetailBenefitItemBindingImpl;
import com.naver.vapp.databinding.ViewFanshipDetailFooterBindingImpl;
import com.naver.vapp.databinding.ViewFanshipDetailNoTicketBindingImpl;
import com.naver.vapp.databinding.ViewFanshipDetailTicketBindingImpl;
import com.naver.vapp.databinding.ViewFanshipDetailTicketBottomPriceBindingImpl;
import com.naver.vapp.databinding.ViewFanshipDetailTicketBottomPriceCoinBindingImpl;
import com.naver.vapp.databinding.ViewFanshipDetailTicketBottomPriceFreeBindingImpl;
import com.naver.vapp.databinding.ViewFanshipDetailTicketBottomPriceWithDeliveryBindingImpl;
import com.naver.vapp.databinding.ViewFanshipDetailTicketComingSoonBindingImpl;
import com.naver.vapp.databinding.ViewFanshipDetailTicketEndBindingImpl;
import com.naver.vapp.databinding.ViewFanshipDetailTitleBindingImpl;
import com.naver.vapp.databinding.ViewFanshipEventBindingImpl;
import com.naver.vapp.databinding.ViewFanshipLogisticsItemBindingImpl;
import com.naver.vapp.databinding.ViewFanshipPreSaleTicketBindingImpl;
import com.naver.vapp.databinding.ViewFanshipProductBadgeBindingImpl;
import com.naver.vapp.databinding.ViewFanshipSelectorItemIconAndTextBindingImpl;
import com.naver.vapp.databinding.ViewFanshipSelectorItemWithCheckBindingImpl;
import com.naver.vapp.databinding.ViewFanshipTicketBindingImpl;
import com.naver.vapp.databinding.ViewFanshipWelcomeKitBindingImpl;
import com.naver.vapp.databinding.ViewFeedItemPostBindingImpl;
import com.naver.vapp.databinding.ViewFeedItemSinglePhotoBindingImpl;
import com.naver.vapp.databinding.ViewFeedItemSingleVideoBindingImpl;
import com.naver.vapp.databinding.ViewFeedItemVideoBindingImpl;
import com.naver.vapp.databinding.ViewFilterCancelBindingImpl;
import com.naver.vapp.databinding.ViewFilterPageBindingImpl;
import com.naver.vapp.databinding.ViewFooterBindingImpl;
import com.naver.vapp.databinding.ViewGlobalStoreItemTouchDistributorBindingImpl;
import com.naver.vapp.databinding.ViewGlobalStoreTabItemBindingImpl;
import com.naver.vapp.databinding.ViewGlobalTitleBarBindingImpl;
import com.naver.vapp.databinding.ViewGuestItemChannelPopularityBindingImpl;
import com.naver.vapp.databinding.ViewGuestItemFooterBindingImpl;
import com.naver.vapp.databinding.ViewGuestItemHeaderBindingImpl;
import com.naver.vapp.databinding.ViewGuestItemNewBindingImpl;
import com.naver.vapp.databinding.ViewGuestItemSearchBindingImpl;
import com.naver.vapp.databinding.ViewHomeBannerBindingImpl;
import com.naver.vapp.databinding.ViewHomeSubTitleBindingImpl;
import com.naver.vapp.databinding.ViewHotliveItemBindingImpl;

/**
 * Maps layout tags for the view layouts from view_dotted_text through view_hotlive_item
 * to their binding implementations.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int layoutId4 = 4;

  /**
   * Builds the binding for one layout in the range handled here, numbered 551 through 600, after
   * checking that the view's tag names that same layout. The caller passes the layout's internal
   * number as dataBindingInternal and the tag read from the root view. It returns a new binding
   * when both agree, throws when the number is known but the tag differs, and returns null when
   * the number falls outside this range. Each call builds a new binding object; nothing is cached
   * or shared between calls.
   */
  private final ViewDataBinding createBinding3(DataBindingComponent bindingComponent, View view,
      int dataBindingInternal, Object tag) {
    // The case numbers run without gaps from 551 to 600, in alphabetical order of layout name. A
    // layout added, removed or renamed in this range shifts that order, so each case number must
    // stay paired with the tag and binding class it holds now. A case pointing at the wrong class
    // builds a binding whose fields do not match the view tree it is given.
    switch (dataBindingInternal) {
      // Each case follows one fixed pattern: compare the tag with exactly one expected string,
      // build exactly one binding class, and otherwise throw. No case falls through to the next,
      // because every branch ends in either a return or a throw.
      case 551: {
        // The string literal is the receiver of equals, so a null tag gives false rather than a
        // NullPointerException. A null tag then reaches the throw below and shows up as "Received:
        // null" in the message. The match is exact and case sensitive, and it includes the
        // "layout/" prefix and the "_0" suffix. For example, "layout/view_dotted_text_0" matches
        // here, but "view_dotted_text_0" and "layout/view_dotted_text" do not.
        if ("layout/view_dotted_text_0".equals(tag)) {
          // The component and the view are passed on unchanged. Any check on the view's contents
          // is left to the binding's own constructor.
          return new ViewDottedTextBindingImpl(bindingComponent, view);
        }
        // A known layout number with a tag that does not match is treated as an error, not as a
        // miss. Throwing keeps the caller from binding a view tree that was inflated from some
        // other layout. The message names the layout and the tag that was actually received, so
        // the mismatch can be traced.
        throw new IllegalArgumentException("The tag for view_dotted_text is invalid. Received: " + tag);
      }
      case 552: {
        if ("layout/view_email_authentication_completed_item_0".equals(tag)) {
          return new ViewEmailAuthenticationCompletedItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_email_authentication_completed_item is invalid. Received: " + tag);
      }
      case 553: {
        if ("layout/view_empty_item_0".equals(tag)) {
          return new ViewEmptyItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_empty_item is invalid. Received: " + tag);
      }
      case 554: {
        if ("layout/view_empty_post_0".equals(tag)) {
          return new ViewEmptyPostBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_empty_post is invalid. Received: " + tag);
      }
      case 555: {
        if ("layout/view_empty_recommend_text_0".equals(tag)) {
          return new ViewEmptyRecommendTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_empty_recommend_text is invalid. Received: " + tag);
      }
      case 556: {
        if ("layout/view_empty_space_0".equals(tag)) {
          return new ViewEmptySpaceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_empty_space is invalid. Received: " + tag);
      }
      case 557: {
        if ("layout/view_end_of_sale_0".equals(tag)) {
          return new ViewEndOfSaleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_end_of_sale is invalid. Received: " + tag);
      }
      case 558: {
        if ("layout/view_error_no_network_0".equals(tag)) {
          return new ViewErrorNoNetworkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_error_no_network is invalid. Received: " + tag);
      }
      case 559: {
        if ("layout/view_fanship_agreement_check_0".equals(tag)) {
          return new ViewFanshipAgreementCheckBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_agreement_check is invalid. Received: " + tag);
      }
      case 560: {
        if ("layout/view_fanship_benefit_0".equals(tag)) {
          return new ViewFanshipBenefitBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_benefit is invalid. Received: " + tag);
      }
      case 561: {
        if ("layout/view_fanship_card_0".equals(tag)) {
          return new ViewFanshipCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_card is invalid. Received: " + tag);
      }
      case 562: {
        if ("layout/view_fanship_category_0".equals(tag)) {
          return new ViewFanshipCategoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_category is invalid. Received: " + tag);
      }
      case 563: {
        if ("layout/view_fanship_detail_attention_0".equals(tag)) {
          return new ViewFanshipDetailAttentionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_detail_attention is invalid. Received: " + tag);
      }
      case 564: {
        if ("layout/view_fanship_detail_benefit_item_0".equals(tag)) {
          return new ViewFanshipDetailBenefitItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_detail_benefit_item is invalid. Received: " + tag);
      }
      case 565: {
        if ("layout/view_fanship_detail_footer_0".equals(tag)) {
          return new ViewFanshipDetailFooterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_detail_footer is invalid. Received: " + tag);
      }
      case 566: {
        if ("layout/view_fanship_detail_no_ticket_0".equals(tag)) {
          return new ViewFanshipDetailNoTicketBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_detail_no_ticket is invalid. Received: " + tag);
      }
      case 567: {
        if ("layout/view_fanship_detail_ticket_0".equals(tag)) {
          // The ticket layouts from here down to case 573 have closely related names, such as the
          // plain bottom_price layout and its coin, free and with_delivery forms. Each name maps
          // to its own class, and a one-word slip between neighbouring cases would still compile.
          return new ViewFanshipDetailTicketBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_detail_ticket is invalid. Received: " + tag);
      }
      case 568: {
        if ("layout/view_fanship_detail_ticket_bottom_price_0".equals(tag)) {
          return new ViewFanshipDetailTicketBottomPriceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_detail_ticket_bottom_price is invalid. Received: " + tag);
      }
      case 569: {
        if ("layout/view_fanship_detail_ticket_bottom_price_coin_0".equals(tag)) {
          return new ViewFanshipDetailTicketBottomPriceCoinBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_detail_ticket_bottom_price_coin is invalid. Received: " + tag);
      }
      case 570: {
        if ("layout/view_fanship_detail_ticket_bottom_price_free_0".equals(tag)) {
          return new ViewFanshipDetailTicketBottomPriceFreeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_detail_ticket_bottom_price_free is invalid. Received: " + tag);
      }
      case 571: {
        // This is the longest tag in the table. It still has to match the layout file name
        // character for character, with the same prefix and suffix as every other case.
        if ("layout/view_fanship_detail_ticket_bottom_price_with_delivery_0".equals(tag)) {
          return new ViewFanshipDetailTicketBottomPriceWithDeliveryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_detail_ticket_bottom_price_with_delivery is invalid. Received: " + tag);
      }
      case 572: {
        if ("layout/view_fanship_detail_ticket_coming_soon_0".equals(tag)) {
          return new ViewFanshipDetailTicketComingSoonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_detail_ticket_coming_soon is invalid. Received: " + tag);
      }
      case 573: {
        if ("layout/view_fanship_detail_ticket_end_0".equals(tag)) {
          return new ViewFanshipDetailTicketEndBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_detail_ticket_end is invalid. Received: " + tag);
      }
      case 574: {
        if ("layout/view_fanship_detail_title_0".equals(tag)) {
          return new ViewFanshipDetailTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_detail_title is invalid. Received: " + tag);
      }
      case 575: {
        if ("layout/view_fanship_event_0".equals(tag)) {
          return new ViewFanshipEventBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_event is invalid. Received: " + tag);
      }
      case 576: {
        if ("layout/view_fanship_logistics_item_0".equals(tag)) {
          return new ViewFanshipLogisticsItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_logistics_item is invalid. Received: " + tag);
      }
      case 577: {
        if ("layout/view_fanship_pre_sale_ticket_0".equals(tag)) {
          return new ViewFanshipPreSaleTicketBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_pre_sale_ticket is invalid. Received: " + tag);
      }
      case 578: {
        if ("layout/view_fanship_product_badge_0".equals(tag)) {
          return new ViewFanshipProductBadgeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_product_badge is invalid. Received: " + tag);
      }
      case 579: {
        if ("layout/view_fanship_selector_item_icon_and_text_0".equals(tag)) {
          return new ViewFanshipSelectorItemIconAndTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_selector_item_icon_and_text is invalid. Received: " + tag);
      }
      case 580: {
        if ("layout/view_fanship_selector_item_with_check_0".equals(tag)) {
          return new ViewFanshipSelectorItemWithCheckBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_selector_item_with_check is invalid. Received: " + tag);
      }
      case 581: {
        if ("layout/view_fanship_ticket_0".equals(tag)) {
          return new ViewFanshipTicketBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_ticket is invalid. Received: " + tag);
      }
      case 582: {
        if ("layout/view_fanship_welcome_kit_0".equals(tag)) {
          return new ViewFanshipWelcomeKitBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fanship_welcome_kit is invalid. Received: " + tag);
      }
      case 583: {
        if ("layout/view_feed_item_post_0".equals(tag)) {
          return new ViewFeedItemPostBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_feed_item_post is invalid. Received: " + tag);
      }
      case 584: {
        if ("layout/view_feed_item_single_photo_0".equals(tag)) {
          return new ViewFeedItemSinglePhotoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_feed_item_single_photo is invalid. Received: " + tag);
      }
      case 585: {
        if ("layout/view_feed_item_single_video_0".equals(tag)) {
          return new ViewFeedItemSingleVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_feed_item_single_video is invalid. Received: " + tag);
      }
      case 586: {
        if ("layout/view_feed_item_video_0".equals(tag)) {
          return new ViewFeedItemVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_feed_item_video is invalid. Received: " + tag);
      }
      case 587: {
        if ("layout/view_filter_cancel_0".equals(tag)) {
          return new ViewFilterCancelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_filter_cancel is invalid. Received: " + tag);
      }
      case 588: {
        if ("layout/view_filter_page_0".equals(tag)) {
          return new ViewFilterPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_filter_page is invalid. Received: " + tag);
      }
      case 589: {
        if ("layout/view_footer_0".equals(tag)) {
          return new ViewFooterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_footer is invalid. Received: " + tag);
      }
      case 590: {
        if ("layout/view_global_store_item_touch_distributor_0".equals(tag)) {
          return new ViewGlobalStoreItemTouchDistributorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_global_store_item_touch_distributor is invalid. Received: " + tag);
      }
      case 591: {
        if ("layout/view_global_store_tab_item_0".equals(tag)) {
          return new ViewGlobalStoreTabItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_global_store_tab_item is invalid. Received: " + tag);
      }
      case 592: {
        if ("layout/view_global_title_bar_0".equals(tag)) {
          return new ViewGlobalTitleBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_global_title_bar is invalid. Received: " + tag);
      }
      case 593: {
        if ("layout/view_guest_item_channel_popularity_0".equals(tag)) {
          return new ViewGuestItemChannelPopularityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_guest_item_channel_popularity is invalid. Received: " + tag);
      }
      case 594: {
        if ("layout/view_guest_item_footer_0".equals(tag)) {
          return new ViewGuestItemFooterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_guest_item_footer is invalid. Received: " + tag);
      }
      case 595: {
        if ("layout/view_guest_item_header_0".equals(tag)) {
          return new ViewGuestItemHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_guest_item_header is invalid. Received: " + tag);
      }
      case 596: {
        if ("layout/view_guest_item_new_0".equals(tag)) {
          return new ViewGuestItemNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_guest_item_new is invalid. Received: " + tag);
      }
      case 597: {
        if ("layout/view_guest_item_search_0".equals(tag)) {
          return new ViewGuestItemSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_guest_item_search is invalid. Received: " + tag);
      }
      case 598: {
        if ("layout/view_home_banner_0".equals(tag)) {
          return new ViewHomeBannerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_home_banner is invalid. Received: " + tag);
      }
      case 599: {
        if ("layout/view_home_sub_title_0".equals(tag)) {
          return new ViewHomeSubTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_home_sub_title is invalid. Received: " + tag);
      }
      // Case 600 is the upper end of this method's range. Numbers above it, like numbers below
      // 551, get no case here and reach the null return after the switch.
      case 600: {
        if ("layout/view_hotlive_item_0".equals(tag)) {
          return new ViewHotliveItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_hotlive_item is invalid. Received: " + tag);
      }
    }
    // Null means "not a layout this method handles", which is different from the exception thrown
    // for a bad tag. Callers must check for null before using the result, and can pass the same
    // arguments to whatever covers the other layout numbers.
    return null;
  }
}
