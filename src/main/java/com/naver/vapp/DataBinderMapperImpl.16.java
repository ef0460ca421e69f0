package com.naver.vapp;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.naver.vapp.databinding.StubCelebMomentBindingImpl;
import com.naver.vapp.databinding.StubChannellistBindingImpl;
import com.naver.vapp.databinding.StubDailyChartBindingImpl;
import com.naver.vapp.databinding.StubHomeBannerBindingImpl;
import com.naver.vapp.databinding.StubHotliveBindingImpl;
import com.naver.vapp.databinding.StubPlaylistBindingImpl;
import com.naver.vapp.databinding.StubSearchChannellistBindingImpl;
import com.naver.vapp.databinding.StubStickersBindingImpl;
import com.naver.vapp.databinding.StubStoreBannerBindingImpl;
import com.naver.vapp.databinding.StubStoreListBindingImpl;
import com.naver.vapp.databinding.StubStoreTabBindingImpl;
import com.naver.vapp.databinding.StubWhatsNewBindingImpl;
import com.naver.vapp.databinding.TableArrowItemBindingImpl;
import com.naver.vapp.databinding.TableButtonItemBindingImpl;
import com.naver.vapp.databinding.TableCheckItemBindingImpl;
import com.naver.vapp.databinding.TableEmptyItemBindingImpl;
import com.naver.vapp.databinding.TableHeaderItemBindingImpl;
import com.naver.vapp.databinding.TableToggleItemBindingImpl;
import com.naver.vapp.databinding.TagendTaglistBindingImpl;
import com.naver.vapp.databinding.TagendVideocountBindingImpl;
import com.naver.vapp.databinding.TemplateDialogListviewBindingImpl;
import com.naver.vapp.databinding.ThumbnailSeekLayoutBindingImpl;
import com.naver.vapp.databinding.VfanActivityMediaViewerBindingImpl;
import com.naver.vapp.databinding.VfanActivityVfanChatBindingImpl;
import com.naver.vapp.databinding.VfanViewBoardExpiredVideoBindingImpl;
import com.naver.vapp.databinding.VfanViewMessageWriteBindingImpl;
import com.naver.vapp.databinding.VfanViewPhotoViewerBindingImpl;
import com.naver.vapp.databinding.VfanViewVideoResolutionBindingImpl;
import com.naver.vapp.databinding.VfanViewVideoViewerBindingImpl;
import com.naver.vapp.databinding.ViewAccountTranslationSelectItemBindingImpl;
import com.naver.vapp.databinding.ViewAdChatOverlayBindingImpl;
import com.naver.vapp.databinding.ViewAgreeAllBindingImpl;
import com.naver.vapp.databinding.ViewAgreementItemBindingImpl;
import com.naver.vapp.databinding.ViewAttentionBindingImpl;
import com.naver.vapp.databinding.ViewAudioFilterBindingImpl;
import com.naver.vapp.databinding.ViewAudioPlayBindingImpl;
import com.naver.vapp.databinding.ViewAudioRecordBindingImpl;
import com.naver.vapp.databinding.ViewAutoplayVideoBindingImpl;
import com.naver.vapp.databinding.ViewBoardCoachmarkBindingImpl;
import com.naver.vapp.databinding.ViewBoldDescriptionItemBindingImpl;
import com.naver.vapp.databinding.ViewBookmarkItemPostBindingImpl;
import com.naver.vapp.databinding.ViewBookmarkItemVideoBindingImpl;
import com.naver.vapp.databinding.ViewBuyCoinBindingImpl;
import com.naver.vapp.databinding.ViewBuycoinStatusBindingImpl;
import com.naver.vapp.databinding.ViewCelebMomentItemBindingImpl;
import com.naver.vapp.databinding.ViewCelebMomentItemMoreBindingImpl;
import com.naver.vapp.databinding.ViewCelebStoreBannerBindingImpl;
import com.naver.vapp.databinding.ViewCelebStoreItemEmptyBindingImpl;
import com.naver.vapp.databinding.ViewCelebStoreItemFanshipBindingImpl;
import com.naver.vapp.databinding.ViewCelebStoreItemLightStickBindingImpl;

/**
 * Maps layout ids to generated binding classes. Each layout id must reach exactly one case, and
 * the tag it checks must match the tag written into that layout's root view. Otherwise inflation
 * of that layout fails with the exception below rather than returning a binding of the wrong type.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Left exactly as it stands. Nothing in this method reads it, so changing it has no effect on
   * which layout ids this method handles.
   */
  private static final int BINDING_GROUP = 15;

  // Creates the binding for layout ids 451 to 500 after checking the view's tag.
  private final ViewDataBinding createBinding7(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Only ids 451 through 500 are handled here. Any other id falls out of the switch and gets
    // null, so an id outside this range must be routed to a different method before this one is
    // called.
    switch (internalId) {
          // Every case follows the same shape: a matching tag builds the binding, and anything
          // else throws. A case never falls through to a neighbour, because both branches leave
          // the method. Keep that property when adding cases, or one layout could silently build
          // another layout's binding.
          case  451: {
            // The literal goes first so that a null tag compares as false instead of throwing
            // NullPointerException. A view whose root has no tag therefore takes the
            // IllegalArgumentException path, with "null" in the message.
            if ("layout/stub_celeb_moment_0".equals(tag)) {
              return new StubCelebMomentBindingImpl(component, view);
            }
            // The received tag is included so a mismatch can be traced. For example, a root tagged
            // "layout/stub_channellist_0" that arrives with id 451 would report that tag here.
            // This points to a layout id and view that do not belong together.
            throw new IllegalArgumentException("The tag for stub_celeb_moment is invalid. Received: " + tag);
          }
          // The ids follow the alphabetical order of the layout names, from stub_celeb_moment at
          // 451 to view_celeb_store_item_light_stick at 500. A new layout placed inside this
          // stretch would shift every later id by one. The case labels and tag strings must then
          // move together.
          case  452: {
            if ("layout/stub_channellist_0".equals(tag)) {
              return new StubChannellistBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for stub_channellist is invalid. Received: " + tag);
          }
          case  453: {
            if ("layout/stub_daily_chart_0".equals(tag)) {
              return new StubDailyChartBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for stub_daily_chart is invalid. Received: " + tag);
          }
          case  454: {
            if ("layout/stub_home_banner_0".equals(tag)) {
              return new StubHomeBannerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for stub_home_banner is invalid. Received: " + tag);
          }
          case  455: {
            if ("layout/stub_hotlive_0".equals(tag)) {
              return new StubHotliveBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for stub_hotlive is invalid. Received: " + tag);
          }
          case  456: {
            if ("layout/stub_playlist_0".equals(tag)) {
              return new StubPlaylistBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for stub_playlist is invalid. Received: " + tag);
          }
          case  457: {
            if ("layout/stub_search_channellist_0".equals(tag)) {
              return new StubSearchChannellistBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for stub_search_channellist is invalid. Received: " + tag);
          }
          case  458: {
            if ("layout/stub_stickers_0".equals(tag)) {
              return new StubStickersBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for stub_stickers is invalid. Received: " + tag);
          }
          case  459: {
            if ("layout/stub_store_banner_0".equals(tag)) {
              return new StubStoreBannerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for stub_store_banner is invalid. Received: " + tag);
          }
          case  460: {
            if ("layout/stub_store_list_0".equals(tag)) {
              return new StubStoreListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for stub_store_list is invalid. Received: " + tag);
          }
          case  461: {
            if ("layout/stub_store_tab_0".equals(tag)) {
              return new StubStoreTabBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for stub_store_tab is invalid. Received: " + tag);
          }
          case  462: {
            if ("layout/stub_whats_new_0".equals(tag)) {
              return new StubWhatsNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for stub_whats_new is invalid. Received: " + tag);
          }
          // The table_* layouts (463 to 468) use the same tag check as the stubs. Each returns its
          // own item binding class, so swapping two of these strings would hand one row type's
          // binding to another row's view.
          case  463: {
            if ("layout/table_arrow_item_0".equals(tag)) {
              return new TableArrowItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for table_arrow_item is invalid. Received: " + tag);
          }
          case  464: {
            if ("layout/table_button_item_0".equals(tag)) {
              return new TableButtonItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for table_button_item is invalid. Received: " + tag);
          }
          case  465: {
            if ("layout/table_check_item_0".equals(tag)) {
              return new TableCheckItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for table_check_item is invalid. Received: " + tag);
          }
          case  466: {
            if ("layout/table_empty_item_0".equals(tag)) {
              return new TableEmptyItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for table_empty_item is invalid. Received: " + tag);
          }
          case  467: {
            if ("layout/table_header_item_0".equals(tag)) {
              return new TableHeaderItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for table_header_item is invalid. Received: " + tag);
          }
          case  468: {
            if ("layout/table_toggle_item_0".equals(tag)) {
              return new TableToggleItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for table_toggle_item is invalid. Received: " + tag);
          }
          case  469: {
            if ("layout/tagend_taglist_0".equals(tag)) {
              return new TagendTaglistBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for tagend_taglist is invalid. Received: " + tag);
          }
          case  470: {
            if ("layout/tagend_videocount_0".equals(tag)) {
              return new TagendVideocountBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for tagend_videocount is invalid. Received: " + tag);
          }
          case  471: {
            if ("layout/template_dialog_listview_0".equals(tag)) {
              return new TemplateDialogListviewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for template_dialog_listview is invalid. Received: " + tag);
          }
          // This is the only case in this range that passes the view wrapped in a one-element
          // array rather than the bare view. The binding class for this layout takes an array of
          // root views. If it is changed to the single-view constructor, this case must change
          // with it, and the other cases must not be copied from this one.
          case  472: {
            if ("layout/thumbnail_seek_layout_0".equals(tag)) {
              // Holds exactly one root: the view that carried the matching tag.
              return new ThumbnailSeekLayoutBindingImpl(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for thumbnail_seek_layout is invalid. Received: " + tag);
          }
          // The vfan_* layouts (473 to 479) switch to the single-view constructor again. Only 472
          // in this range takes an array.
          case  473: {
            if ("layout/vfan_activity_media_viewer_0".equals(tag)) {
              return new VfanActivityMediaViewerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for vfan_activity_media_viewer is invalid. Received: " + tag);
          }
          case  474: {
            if ("layout/vfan_activity_vfan_chat_0".equals(tag)) {
              return new VfanActivityVfanChatBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for vfan_activity_vfan_chat is invalid. Received: " + tag);
          }
          case  475: {
            if ("layout/vfan_view_board_expired_video_0".equals(tag)) {
              return new VfanViewBoardExpiredVideoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for vfan_view_board_expired_video is invalid. Received: " + tag);
          }
          case  476: {
            if ("layout/vfan_view_message_write_0".equals(tag)) {
              return new VfanViewMessageWriteBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for vfan_view_message_write is invalid. Received: " + tag);
          }
          case  477: {
            if ("layout/vfan_view_photo_viewer_0".equals(tag)) {
              return new VfanViewPhotoViewerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for vfan_view_photo_viewer is invalid. Received: " + tag);
          }
          case  478: {
            if ("layout/vfan_view_video_resolution_0".equals(tag)) {
              return new VfanViewVideoResolutionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for vfan_view_video_resolution is invalid. Received: " + tag);
          }
          case  479: {
            if ("layout/vfan_view_video_viewer_0".equals(tag)) {
              return new VfanViewVideoViewerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for vfan_view_video_viewer is invalid. Received: " + tag);
          }
          // From here to 500 all layouts are view_* entries, still in name order. For example,
          // view_buy_coin sits at 493 before view_buycoin_status at 494, because "_" sorts before
          // "c" in that position. New view_* layouts must keep that ordering for the numbers to
          // stay consistent.
          case  480: {
            if ("layout/view_account_translation_select_item_0".equals(tag)) {
              return new ViewAccountTranslationSelectItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_account_translation_select_item is invalid. Received: " + tag);
          }
          case  481: {
            if ("layout/view_ad_chat_overlay_0".equals(tag)) {
              return new ViewAdChatOverlayBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_ad_chat_overlay is invalid. Received: " + tag);
          }
          case  482: {
            if ("layout/view_agree_all_0".equals(tag)) {
              return new ViewAgreeAllBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_agree_all is invalid. Received: " + tag);
          }
          case  483: {
            if ("layout/view_agreement_item_0".equals(tag)) {
              return new ViewAgreementItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_agreement_item is invalid. Received: " + tag);
          }
          case  484: {
            if ("layout/view_attention_0".equals(tag)) {
              return new ViewAttentionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_attention is invalid. Received: " + tag);
          }
          case  485: {
            if ("layout/view_audio_filter_0".equals(tag)) {
              return new ViewAudioFilterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_audio_filter is invalid. Received: " + tag);
          }
          case  486: {
            if ("layout/view_audio_play_0".equals(tag)) {
              return new ViewAudioPlayBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_audio_play is invalid. Received: " + tag);
          }
          case  487: {
            if ("layout/view_audio_record_0".equals(tag)) {
              return new ViewAudioRecordBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_audio_record is invalid. Received: " + tag);
          }
          case  488: {
            if ("layout/view_autoplay_video_0".equals(tag)) {
              return new ViewAutoplayVideoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_autoplay_video is invalid. Received: " + tag);
          }
          case  489: {
            if ("layout/view_board_coachmark_0".equals(tag)) {
              return new ViewBoardCoachmarkBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_board_coachmark is invalid. Received: " + tag);
          }
          case  490: {
            if ("layout/view_bold_description_item_0".equals(tag)) {
              return new ViewBoldDescriptionItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_bold_description_item is invalid. Received: " + tag);
          }
          case  491: {
            if ("layout/view_bookmark_item_post_0".equals(tag)) {
              return new ViewBookmarkItemPostBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_bookmark_item_post is invalid. Received: " + tag);
          }
          case  492: {
            if ("layout/view_bookmark_item_video_0".equals(tag)) {
              return new ViewBookmarkItemVideoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_bookmark_item_video is invalid. Received: " + tag);
          }
          case  493: {
            if ("layout/view_buy_coin_0".equals(tag)) {
              return new ViewBuyCoinBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_buy_coin is invalid. Received: " + tag);
          }
          case  494: {
            if ("layout/view_buycoin_status_0".equals(tag)) {
              return new ViewBuycoinStatusBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_buycoin_status is invalid. Received: " + tag);
          }
          case  495: {
            if ("layout/view_celeb_moment_item_0".equals(tag)) {
              return new ViewCelebMomentItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_celeb_moment_item is invalid. Received: " + tag);
          }
          case  496: {
            if ("layout/view_celeb_moment_item_more_0".equals(tag)) {
              return new ViewCelebMomentItemMoreBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_celeb_moment_item_more is invalid. Received: " + tag);
          }
          case  497: {
            if ("layout/view_celeb_store_banner_0".equals(tag)) {
              return new ViewCelebStoreBannerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_celeb_store_banner is invalid. Received: " + tag);
          }
          case  498: {
            if ("layout/view_celeb_store_item_empty_0".equals(tag)) {
              return new ViewCelebStoreItemEmptyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_celeb_store_item_empty is invalid. Received: " + tag);
          }
          case  499: {
            if ("layout/view_celeb_store_item_fanship_0".equals(tag)) {
              return new ViewCelebStoreItemFanshipBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_celeb_store_item_fanship is invalid. Received: " + tag);
          }
          // This is the last id in this method. Id 501 and above are not matched here and would
          // return null from this method.
          case  500: {
            if ("layout/view_celeb_store_item_light_stick_0".equals(tag)) {
              return new ViewCelebStoreItemLightStickBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_celeb_store_item_light_stick is invalid. Received: " + tag);
          }
    }
    // Reached only when the id is outside 451 to 500. A matching id with a wrong tag never gets
    // here, because it throws inside its case. So null means "not this range", never "bad tag".
    return null;
  }
}
