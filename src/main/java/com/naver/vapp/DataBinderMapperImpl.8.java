package com.naver.vapp;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.naver.vapp.databinding.ViewStick3dviewBindingImpl;
import com.naver.vapp.databinding.ViewStickActiveBindingImpl;
import com.naver.vapp.databinding.ViewStickCoinBindingImpl;
import com.naver.vapp.databinding.ViewStickDescBindingImpl;
import com.naver.vapp.databinding.ViewStickLineBindingImpl;
import com.naver.vapp.databinding.ViewStickNoticeLineDotBindingImpl;
import com.naver.vapp.databinding.ViewStickNoticeLineLinkBindingImpl;
import com.naver.vapp.databinding.ViewStickNoticeLineNumberBindingImpl;
import com.naver.vapp.databinding.ViewStickNoticeTitleBindingImpl;
import com.naver.vapp.databinding.ViewStickPagerBindingImpl;
import com.naver.vapp.databinding.ViewStickPagerItemBindingImpl;
import com.naver.vapp.databinding.ViewStickProductBindingImpl;
import com.naver.vapp.databinding.ViewStickTitleBindingImpl;
import com.naver.vapp.databinding.ViewStickerDescriptionBindingImpl;
import com.naver.vapp.databinding.ViewStickerInfoBindingImpl;
import com.naver.vapp.databinding.ViewStickerItemBindingImpl;
import com.naver.vapp.databinding.ViewStickerRuleBindingImpl;
import com.naver.vapp.databinding.ViewStoreBannerBindingImpl;
import com.naver.vapp.databinding.ViewStoreCelebItemBindingImpl;
import com.naver.vapp.databinding.ViewStoreFanshipBindingImpl;
import com.naver.vapp.databinding.ViewStoreSearchChannelBindingImpl;
import com.naver.vapp.databinding.ViewStoreSearchDividerBindingImpl;
import com.naver.vapp.databinding.ViewStoreSearchEpisodeBindingImpl;
import com.naver.vapp.databinding.ViewStoreSearchFanshipBindingImpl;
import com.naver.vapp.databinding.ViewStoreSearchMainTitleBindingImpl;
import com.naver.vapp.databinding.ViewStoreSearchMoreBindingImpl;
import com.naver.vapp.databinding.ViewStoreSearchPackageBindingImpl;
import com.naver.vapp.databinding.ViewStoreSearchSpecialBindingImpl;
import com.naver.vapp.databinding.ViewStoreSearchStickListBindingImpl;
import com.naver.vapp.databinding.ViewStoreSearchStickerBindingImpl;
import com.naver.vapp.databinding.ViewStoreSearchTitleBindingImpl;
import com.naver.vapp.databinding.ViewStoreStickBindingImpl;
import com.naver.vapp.databinding.ViewStoreStickerBindingImpl;
import com.naver.vapp.databinding.ViewStoreTabEmptyItemBindingImpl;
import com.naver.vapp.databinding.ViewTabPagerItemBindingImpl;
import com.naver.vapp.databinding.ViewTagendChannelMoreBindingImpl;
import com.naver.vapp.databinding.ViewThumbnailSeekBindingImpl;
import com.naver.vapp.databinding.ViewTitleBarBindingImpl;
import com.naver.vapp.databinding.ViewTitleBindingImpl;
import com.naver.vapp.databinding.ViewUkeFooterBindingImpl;
import com.naver.vapp.databinding.ViewVLogoTitleBindingImpl;
import com.naver.vapp.databinding.ViewVideoBindingImpl;
import com.naver.vapp.databinding.ViewWhatsNewBindingImpl;
import com.naver.vapp.databinding.WidgetCommentMaximizedBindingImpl;

/**
 * The mapper resolves a layout id and root-view tag pair to a concrete binding class. The tag must
 * agree with the id, or binding creation fails.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * This version number is declared alongside the mapping table. Only the shown switch depends on
   * the id-to-tag pairs, so changing it does not change which bindings are created here.
   */
  private static final int VERSION = 7;

  // Checks the view's layout tag and creates the binding for internal layout ids 701 to 744.
  private final ViewDataBinding createViewBinding(DataBindingComponent component, View view,
      int viewId, Object tag) {
    // Each case accepts exactly one tag string. That string is "layout/" plus the layout name plus
    // "_0", for example "layout/view_video_0" for id 742. Any other suffix or prefix is rejected,
    // including tags that differ only in that trailing index. When adding a layout, give it the
    // next free id (745) and a tag that follows the same form. Otherwise lookups for it fall
    // through to the null return.
    switch(viewId) {
      case  701: {
        // The literal is the receiver of equals, so a null tag never throws a
        // NullPointerException. It fails the match and reaches the IllegalArgumentException below,
        // with the message ending in "null". Every case in this switch follows the same pattern.
        if ("layout/view_stick_3dview_0".equals(tag)) {
          return new ViewStick3dviewBindingImpl(component, view);
        }
        // A known id with a mismatched tag is a hard error, not a null return. The view was
        // inflated from a different layout or variant than this id expects, and binding it would
        // wire fields to the wrong views.
        throw new IllegalArgumentException("The tag for view_stick_3dview is invalid. Received: " + tag);
      }
      // The ids run contiguously from 701 to 744 in the same order as the imports. Inserting a
      // layout in the middle would shift later ids, so every case after it and every caller
      // passing those ids must move together.
      case  702: {
        if ("layout/view_stick_active_0".equals(tag)) {
          return new ViewStickActiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_stick_active is invalid. Received: " + tag);
      }
      case  703: {
        if ("layout/view_stick_coin_0".equals(tag)) {
          return new ViewStickCoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_stick_coin is invalid. Received: " + tag);
      }
      case  704: {
        if ("layout/view_stick_desc_0".equals(tag)) {
          return new ViewStickDescBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_stick_desc is invalid. Received: " + tag);
      }
      case  705: {
        if ("layout/view_stick_line_0".equals(tag)) {
          return new ViewStickLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_stick_line is invalid. Received: " + tag);
      }
      case  706: {
        if ("layout/view_stick_notice_line_dot_0".equals(tag)) {
          return new ViewStickNoticeLineDotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_stick_notice_line_dot is invalid. Received: " + tag);
      }
      case  707: {
        if ("layout/view_stick_notice_line_link_0".equals(tag)) {
          return new ViewStickNoticeLineLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_stick_notice_line_link is invalid. Received: " + tag);
      }
      case  708: {
        if ("layout/view_stick_notice_line_number_0".equals(tag)) {
          return new ViewStickNoticeLineNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_stick_notice_line_number is invalid. Received: " + tag);
      }
      case  709: {
        if ("layout/view_stick_notice_title_0".equals(tag)) {
          return new ViewStickNoticeTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_stick_notice_title is invalid. Received: " + tag);
      }
      case  710: {
        if ("layout/view_stick_pager_0".equals(tag)) {
          return new ViewStickPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_stick_pager is invalid. Received: " + tag);
      }
      case  711: {
        if ("layout/view_stick_pager_item_0".equals(tag)) {
          return new ViewStickPagerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_stick_pager_item is invalid. Received: " + tag);
      }
      case  712: {
        if ("layout/view_stick_product_0".equals(tag)) {
          // The names view_stick_product and view_sticker_* share a prefix, but each case matches
          // the whole tag string, so prefix overlap never causes a cross-match.
          return new ViewStickProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_stick_product is invalid. Received: " + tag);
      }
      case  713: {
        if ("layout/view_stick_title_0".equals(tag)) {
          return new ViewStickTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_stick_title is invalid. Received: " + tag);
      }
      case  714: {
        if ("layout/view_sticker_description_0".equals(tag)) {
          return new ViewStickerDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sticker_description is invalid. Received: " + tag);
      }
      case  715: {
        if ("layout/view_sticker_info_0".equals(tag)) {
          return new ViewStickerInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sticker_info is invalid. Received: " + tag);
      }
      case  716: {
        if ("layout/view_sticker_item_0".equals(tag)) {
          return new ViewStickerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sticker_item is invalid. Received: " + tag);
      }
      case  717: {
        if ("layout/view_sticker_rule_0".equals(tag)) {
          return new ViewStickerRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sticker_rule is invalid. Received: " + tag);
      }
      case  718: {
        if ("layout/view_store_banner_0".equals(tag)) {
          return new ViewStoreBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_banner is invalid. Received: " + tag);
      }
      case  719: {
        if ("layout/view_store_celeb_item_0".equals(tag)) {
          return new ViewStoreCelebItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_celeb_item is invalid. Received: " + tag);
      }
      case  720: {
        if ("layout/view_store_fanship_0".equals(tag)) {
          return new ViewStoreFanshipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_fanship is invalid. Received: " + tag);
      }
      case  721: {
        if ("layout/view_store_search_channel_0".equals(tag)) {
          return new ViewStoreSearchChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_search_channel is invalid. Received: " + tag);
      }
      case  722: {
        if ("layout/view_store_search_divider_0".equals(tag)) {
          return new ViewStoreSearchDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_search_divider is invalid. Received: " + tag);
      }
      case  723: {
        if ("layout/view_store_search_episode_0".equals(tag)) {
          return new ViewStoreSearchEpisodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_search_episode is invalid. Received: " + tag);
      }
      case  724: {
        if ("layout/view_store_search_fanship_0".equals(tag)) {
          return new ViewStoreSearchFanshipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_search_fanship is invalid. Received: " + tag);
      }
      case  725: {
        if ("layout/view_store_search_main_title_0".equals(tag)) {
          return new ViewStoreSearchMainTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_search_main_title is invalid. Received: " + tag);
      }
      case  726: {
        if ("layout/view_store_search_more_0".equals(tag)) {
          return new ViewStoreSearchMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_search_more is invalid. Received: " + tag);
      }
      case  727: {
        if ("layout/view_store_search_package_0".equals(tag)) {
          return new ViewStoreSearchPackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_search_package is invalid. Received: " + tag);
      }
      case  728: {
        if ("layout/view_store_search_special_0".equals(tag)) {
          return new ViewStoreSearchSpecialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_search_special is invalid. Received: " + tag);
      }
      case  729: {
        if ("layout/view_store_search_stick_list_0".equals(tag)) {
          return new ViewStoreSearchStickListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_search_stick_list is invalid. Received: " + tag);
      }
      case  730: {
        if ("layout/view_store_search_sticker_0".equals(tag)) {
          return new ViewStoreSearchStickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_search_sticker is invalid. Received: " + tag);
      }
      case  731: {
        if ("layout/view_store_search_title_0".equals(tag)) {
          return new ViewStoreSearchTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_search_title is invalid. Received: " + tag);
      }
      case  732: {
        if ("layout/view_store_stick_0".equals(tag)) {
          return new ViewStoreStickBindingImpl(component, view);
        }
        // The names view_store_stick and view_store_sticker (next case) differ only by a suffix.
        // Because equals matches the whole tag, neither can be mistaken for the other.
        throw new IllegalArgumentException("The tag for view_store_stick is invalid. Received: " + tag);
      }
      case  733: {
        if ("layout/view_store_sticker_0".equals(tag)) {
          return new ViewStoreStickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_sticker is invalid. Received: " + tag);
      }
      case  734: {
        if ("layout/view_store_tab_empty_item_0".equals(tag)) {
          return new ViewStoreTabEmptyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_tab_empty_item is invalid. Received: " + tag);
      }
      case  735: {
        if ("layout/view_tab_pager_item_0".equals(tag)) {
          return new ViewTabPagerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tab_pager_item is invalid. Received: " + tag);
      }
      case  736: {
        if ("layout/view_tagend_channel_more_0".equals(tag)) {
          return new ViewTagendChannelMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tagend_channel_more is invalid. Received: " + tag);
      }
      case  737: {
        if ("layout/view_thumbnail_seek_0".equals(tag)) {
          // Only this layout's binding takes its root as a one-element View array instead of a
          // single View. Keep the array form when editing this case, because passing the bare view
          // would select a different constructor.
          return new ViewThumbnailSeekBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_thumbnail_seek is invalid. Received: " + tag);
      }
      case  738: {
        if ("layout/view_title_0".equals(tag)) {
          return new ViewTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_title is invalid. Received: " + tag);
      }
      case  739: {
        if ("layout/view_title_bar_0".equals(tag)) {
          return new ViewTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_title_bar is invalid. Received: " + tag);
      }
      case  740: {
        if ("layout/view_uke_footer_0".equals(tag)) {
          return new ViewUkeFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_uke_footer is invalid. Received: " + tag);
      }
      case  741: {
        if ("layout/view_v_logo_title_0".equals(tag)) {
          return new ViewVLogoTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_v_logo_title is invalid. Received: " + tag);
      }
      case  742: {
        if ("layout/view_video_0".equals(tag)) {
          return new ViewVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_video is invalid. Received: " + tag);
      }
      case  743: {
        if ("layout/view_whats_new_0".equals(tag)) {
          return new ViewWhatsNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_whats_new is invalid. Received: " + tag);
      }
      case  744: {
        if ("layout/widget_comment_maximized_0".equals(tag)) {
          // This is the last mapped id (744) and the only one whose layout name does not start
          // with "view_". The tag check still requires the same "layout/..._0" form.
          return new WidgetCommentMaximizedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_comment_maximized is invalid. Received: " + tag);
      }
    }
    // An id outside 701 to 744 falls through to here and returns null instead of throwing. Callers
    // must treat null as "not handled by this mapper", unlike a known id with a bad tag, which
    // always throws.
    return null;
  }
}
