package com.naver.vapp;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Maps data-binding layout tags to generated layout resource ids. Each key has the form "<resource
 * folder>/<layout name>_0". The value is the R.layout id for that layout. A tag that has no entry
 * gets null from HashMap.get, so callers must handle an unknown tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ID_44 = 44;

  private static final int LAYOUT_ID_1 = 1;

  private static final int MODE_MULTI = 2;

  public static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 749 is rounded up by HashMap to 1024 buckets. With the default load
     * factor of 0.75, that allows 768 entries before the first rehash, which covers the entries
     * added here with room to spare. The map is a public static mutable field, so any code can add
     * or replace entries after it is filled.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(749);

    /**
     * Fills layoutIds with one entry per bound view layout. HashMap.put replaces any earlier
     * value, so calling this again writes the same pairs and leaves the map unchanged. If two keys
     * were the same, the later line would win without any warning.
     */
    private static void putViewLayoutIds() {
      // Each key must match the tag string exactly, including the folder prefix, the layout name
      // as it is spelled, and the "_0" suffix. A key that differs even slightly fails to match,
      // and the lookup returns null instead of an id.
      layoutIds.put("layout/view_celeb_store_banner_0", com.naver.vapp.R.layout.view_celeb_store_banner);
      layoutIds.put("layout/view_celeb_store_item_empty_0", com.naver.vapp.R.layout.view_celeb_store_item_empty);
      layoutIds.put("layout/view_celeb_store_item_fanship_0", com.naver.vapp.R.layout.view_celeb_store_item_fanship);
      layoutIds.put("layout/view_celeb_store_item_light_stick_0", com.naver.vapp.R.layout.view_celeb_store_item_light_stick);
      layoutIds.put("layout/view_celeb_store_item_list_label_0", com.naver.vapp.R.layout.view_celeb_store_item_list_label);
      layoutIds.put("layout/view_celeb_store_item_sticker_0", com.naver.vapp.R.layout.view_celeb_store_item_sticker);
      layoutIds.put("layout/view_celeb_store_item_sticker_pack_0", com.naver.vapp.R.layout.view_celeb_store_item_sticker_pack);
      layoutIds.put("layout/view_celeb_store_item_title_0", com.naver.vapp.R.layout.view_celeb_store_item_title);
      layoutIds.put("layout/view_celeb_store_item_touch_distributor_0", com.naver.vapp.R.layout.view_celeb_store_item_touch_distributor);
      layoutIds.put("layout/view_celeb_store_item_vlive_plus_0", com.naver.vapp.R.layout.view_celeb_store_item_vlive_plus);
      layoutIds.put("layout/view_channel_0", com.naver.vapp.R.layout.view_channel);
      layoutIds.put("layout/view_channel_arrow_0", com.naver.vapp.R.layout.view_channel_arrow);
      layoutIds.put("layout/view_channel_board_coachmark_0", com.naver.vapp.R.layout.view_channel_board_coachmark);
      layoutIds.put("layout/view_channel_chart_list_0", com.naver.vapp.R.layout.view_channel_chart_list);
      layoutIds.put("layout/view_channel_list_item_0", com.naver.vapp.R.layout.view_channel_list_item);
      layoutIds.put("layout/view_channel_more_0", com.naver.vapp.R.layout.view_channel_more);
      layoutIds.put("layout/view_channelhome_birthday_0", com.naver.vapp.R.layout.view_channelhome_birthday);
      layoutIds.put("layout/view_channelhome_chat_list_0", com.naver.vapp.R.layout.view_channelhome_chat_list);
      layoutIds.put("layout/view_channelhome_schedule_0", com.naver.vapp.R.layout.view_channelhome_schedule);
      layoutIds.put("layout/view_chart_channel_0", com.naver.vapp.R.layout.view_chart_channel);
      layoutIds.put("layout/view_chart_lowrank_video_0", com.naver.vapp.R.layout.view_chart_lowrank_video);
      layoutIds.put("layout/view_chart_premium_low_rank_0", com.naver.vapp.R.layout.view_chart_premium_low_rank);
      layoutIds.put("layout/view_chart_toprank_premium_0", com.naver.vapp.R.layout.view_chart_toprank_premium);
      layoutIds.put("layout/view_chart_toprank_video_0", com.naver.vapp.R.layout.view_chart_toprank_video);
      layoutIds.put("layout/view_chart_video_lowrank_0", com.naver.vapp.R.layout.view_chart_video_lowrank);
      layoutIds.put("layout/view_chart_video_toprank_0", com.naver.vapp.R.layout.view_chart_video_toprank);
      layoutIds.put("layout/view_chat_0", com.naver.vapp.R.layout.view_chat);
      layoutIds.put("layout/view_chat_attendant_0", com.naver.vapp.R.layout.view_chat_attendant);
      layoutIds.put("layout/view_chat_celeb_noti_0", com.naver.vapp.R.layout.view_chat_celeb_noti);
      layoutIds.put("layout/view_chat_error_listitem_0", com.naver.vapp.R.layout.view_chat_error_listitem);
      layoutIds.put("layout/view_chat_loading_0", com.naver.vapp.R.layout.view_chat_loading);
      layoutIds.put("layout/view_chat_title_0", com.naver.vapp.R.layout.view_chat_title);
      layoutIds.put("layout/view_chemi_chart_0", com.naver.vapp.R.layout.view_chemi_chart);
      layoutIds.put("layout/view_chemi_description_0", com.naver.vapp.R.layout.view_chemi_description);
      layoutIds.put("layout/view_chemi_follow_0", com.naver.vapp.R.layout.view_chemi_follow);
      layoutIds.put("layout/view_chemi_profiles_0", com.naver.vapp.R.layout.view_chemi_profiles);
      layoutIds.put("layout/view_circular_progress_0", com.naver.vapp.R.layout.view_circular_progress);
      layoutIds.put("layout/view_comments_item_0", com.naver.vapp.R.layout.view_comments_item);
      layoutIds.put("layout/view_continue_overlay_0", com.naver.vapp.R.layout.view_continue_overlay);
      layoutIds.put("layout/view_country_search_result_0", com.naver.vapp.R.layout.view_country_search_result);
      layoutIds.put("layout/view_daily_chart_channels_0", com.naver.vapp.R.layout.view_daily_chart_channels);
      layoutIds.put("layout/view_daily_chart_description_0", com.naver.vapp.R.layout.view_daily_chart_description);
      layoutIds.put("layout/view_daily_chart_videos_0", com.naver.vapp.R.layout.view_daily_chart_videos);
      layoutIds.put("layout/view_date_separator_0", com.naver.vapp.R.layout.view_date_separator);
      layoutIds.put("layout/view_delete_my_account_0", com.naver.vapp.R.layout.view_delete_my_account);
      layoutIds.put("layout/view_delivery_address_0", com.naver.vapp.R.layout.view_delivery_address);
      layoutIds.put("layout/view_delivery_input_0", com.naver.vapp.R.layout.view_delivery_input);
      layoutIds.put("layout/view_description_item_0", com.naver.vapp.R.layout.view_description_item);
      layoutIds.put("layout/view_developer_headline_item_0", com.naver.vapp.R.layout.view_developer_headline_item);
      layoutIds.put("layout/view_developer_selectable_item_0", com.naver.vapp.R.layout.view_developer_selectable_item);
      layoutIds.put("layout/view_developer_switch_item_0", com.naver.vapp.R.layout.view_developer_switch_item);
      layoutIds.put("layout/view_device_info_0", com.naver.vapp.R.layout.view_device_info);
      layoutIds.put("layout/view_divider_item_0", com.naver.vapp.R.layout.view_divider_item);
      layoutIds.put("layout/view_dot_description_item_0", com.naver.vapp.R.layout.view_dot_description_item);
      layoutIds.put("layout/view_dotted_text_0", com.naver.vapp.R.layout.view_dotted_text);
      layoutIds.put("layout/view_email_authentication_completed_item_0", com.naver.vapp.R.layout.view_email_authentication_completed_item);
      layoutIds.put("layout/view_empty_item_0", com.naver.vapp.R.layout.view_empty_item);
      layoutIds.put("layout/view_empty_post_0", com.naver.vapp.R.layout.view_empty_post);
      layoutIds.put("layout/view_empty_recommend_text_0", com.naver.vapp.R.layout.view_empty_recommend_text);
      layoutIds.put("layout/view_empty_space_0", com.naver.vapp.R.layout.view_empty_space);
      layoutIds.put("layout/view_end_of_sale_0", com.naver.vapp.R.layout.view_end_of_sale);
      layoutIds.put("layout/view_error_no_network_0", com.naver.vapp.R.layout.view_error_no_network);
      layoutIds.put("layout/view_fanship_agreement_check_0", com.naver.vapp.R.layout.view_fanship_agreement_check);
      layoutIds.put("layout/view_fanship_benefit_0", com.naver.vapp.R.layout.view_fanship_benefit);
      layoutIds.put("layout/view_fanship_card_0", com.naver.vapp.R.layout.view_fanship_card);
      layoutIds.put("layout/view_fanship_category_0", com.naver.vapp.R.layout.view_fanship_category);
      layoutIds.put("layout/view_fanship_detail_attention_0", com.naver.vapp.R.layout.view_fanship_detail_attention);
      layoutIds.put("layout/view_fanship_detail_benefit_item_0", com.naver.vapp.R.layout.view_fanship_detail_benefit_item);
      layoutIds.put("layout/view_fanship_detail_footer_0", com.naver.vapp.R.layout.view_fanship_detail_footer);
      layoutIds.put("layout/view_fanship_detail_no_ticket_0", com.naver.vapp.R.layout.view_fanship_detail_no_ticket);
      layoutIds.put("layout/view_fanship_detail_ticket_0", com.naver.vapp.R.layout.view_fanship_detail_ticket);
      layoutIds.put("layout/view_fanship_detail_ticket_bottom_price_0", com.naver.vapp.R.layout.view_fanship_detail_ticket_bottom_price);
      layoutIds.put("layout/view_fanship_detail_ticket_bottom_price_coin_0", com.naver.vapp.R.layout.view_fanship_detail_ticket_bottom_price_coin);
      layoutIds.put("layout/view_fanship_detail_ticket_bottom_price_free_0", com.naver.vapp.R.layout.view_fanship_detail_ticket_bottom_price_free);
      layoutIds.put("layout/view_fanship_detail_ticket_bottom_price_with_delivery_0", com.naver.vapp.R.layout.view_fanship_detail_ticket_bottom_price_with_delivery);
      layoutIds.put("layout/view_fanship_detail_ticket_coming_soon_0", com.naver.vapp.R.layout.view_fanship_detail_ticket_coming_soon);
      layoutIds.put("layout/view_fanship_detail_ticket_end_0", com.naver.vapp.R.layout.view_fanship_detail_ticket_end);
      layoutIds.put("layout/view_fanship_detail_title_0", com.naver.vapp.R.layout.view_fanship_detail_title);
      layoutIds.put("layout/view_fanship_event_0", com.naver.vapp.R.layout.view_fanship_event);
      layoutIds.put("layout/view_fanship_logistics_item_0", com.naver.vapp.R.layout.view_fanship_logistics_item);
      layoutIds.put("layout/view_fanship_pre_sale_ticket_0", com.naver.vapp.R.layout.view_fanship_pre_sale_ticket);
      layoutIds.put("layout/view_fanship_product_badge_0", com.naver.vapp.R.layout.view_fanship_product_badge);
      layoutIds.put("layout/view_fanship_selector_item_icon_and_text_0", com.naver.vapp.R.layout.view_fanship_selector_item_icon_and_text);
      layoutIds.put("layout/view_fanship_selector_item_with_check_0", com.naver.vapp.R.layout.view_fanship_selector_item_with_check);
      layoutIds.put("layout/view_fanship_ticket_0", com.naver.vapp.R.layout.view_fanship_ticket);
      layoutIds.put("layout/view_fanship_welcome_kit_0", com.naver.vapp.R.layout.view_fanship_welcome_kit);
      layoutIds.put("layout/view_feed_item_post_0", com.naver.vapp.R.layout.view_feed_item_post);
      layoutIds.put("layout/view_feed_item_single_photo_0", com.naver.vapp.R.layout.view_feed_item_single_photo);
      layoutIds.put("layout/view_feed_item_single_video_0", com.naver.vapp.R.layout.view_feed_item_single_video);
      layoutIds.put("layout/view_feed_item_video_0", com.naver.vapp.R.layout.view_feed_item_video);
      layoutIds.put("layout/view_filter_cancel_0", com.naver.vapp.R.layout.view_filter_cancel);
      layoutIds.put("layout/view_filter_page_0", com.naver.vapp.R.layout.view_filter_page);
      layoutIds.put("layout/view_footer_0", com.naver.vapp.R.layout.view_footer);
      layoutIds.put("layout/view_global_store_item_touch_distributor_0", com.naver.vapp.R.layout.view_global_store_item_touch_distributor);
      layoutIds.put("layout/view_global_store_tab_item_0", com.naver.vapp.R.layout.view_global_store_tab_item);
      layoutIds.put("layout/view_global_title_bar_0", com.naver.vapp.R.layout.view_global_title_bar);
      layoutIds.put("layout/view_guest_item_channel_popularity_0", com.naver.vapp.R.layout.view_guest_item_channel_popularity);
      layoutIds.put("layout/view_guest_item_footer_0", com.naver.vapp.R.layout.view_guest_item_footer);
      layoutIds.put("layout/view_guest_item_header_0", com.naver.vapp.R.layout.view_guest_item_header);
      layoutIds.put("layout/view_guest_item_new_0", com.naver.vapp.R.layout.view_guest_item_new);
      layoutIds.put("layout/view_guest_item_search_0", com.naver.vapp.R.layout.view_guest_item_search);
      layoutIds.put("layout/view_home_banner_0", com.naver.vapp.R.layout.view_home_banner);
      layoutIds.put("layout/view_home_sub_title_0", com.naver.vapp.R.layout.view_home_sub_title);
      layoutIds.put("layout/view_hotlive_item_0", com.naver.vapp.R.layout.view_hotlive_item);
      layoutIds.put("layout/view_item_birthday_banner_0", com.naver.vapp.R.layout.view_item_birthday_banner);
      layoutIds.put("layout/view_labs_button_0", com.naver.vapp.R.layout.view_labs_button);
      layoutIds.put("layout/view_labs_footer_0", com.naver.vapp.R.layout.view_labs_footer);
      layoutIds.put("layout/view_labs_header_0", com.naver.vapp.R.layout.view_labs_header);
      layoutIds.put("layout/view_labs_item_0", com.naver.vapp.R.layout.view_labs_item);
      layoutIds.put("layout/view_latency_item_0", com.naver.vapp.R.layout.view_latency_item);
      layoutIds.put("layout/view_like_overlay_0", com.naver.vapp.R.layout.view_like_overlay);
      layoutIds.put("layout/view_linear_tag_0", com.naver.vapp.R.layout.view_linear_tag);
      layoutIds.put("layout/view_list_item_selectable_image_0", com.naver.vapp.R.layout.view_list_item_selectable_image);
      layoutIds.put("layout/view_login_footer_item_0", com.naver.vapp.R.layout.view_login_footer_item);
      layoutIds.put("layout/view_login_more_item_0", com.naver.vapp.R.layout.view_login_more_item);
      layoutIds.put("layout/view_login_provider_item_0", com.naver.vapp.R.layout.view_login_provider_item);
      layoutIds.put("layout/view_login_symbol_item_0", com.naver.vapp.R.layout.view_login_symbol_item);
      layoutIds.put("layout/view_moment_playback_gradation_0", com.naver.vapp.R.layout.view_moment_playback_gradation);
      layoutIds.put("layout/view_moment_playlist_item_0", com.naver.vapp.R.layout.view_moment_playlist_item);
      layoutIds.put("layout/view_moment_playlist_make_moment_card_0", com.naver.vapp.R.layout.view_moment_playlist_make_moment_card);
      layoutIds.put("layout/view_moment_tutorial_0", com.naver.vapp.R.layout.view_moment_tutorial);
      layoutIds.put("layout/view_more_0", com.naver.vapp.R.layout.view_more);
      layoutIds.put("layout/view_my_fanship_coupon_0", com.naver.vapp.R.layout.view_my_fanship_coupon);
      layoutIds.put("layout/view_my_fanship_coupon_slot_0", com.naver.vapp.R.layout.view_my_fanship_coupon_slot);
      layoutIds.put("layout/view_my_fanship_info_0", com.naver.vapp.R.layout.view_my_fanship_info);
      layoutIds.put("layout/view_my_light_stick_0", com.naver.vapp.R.layout.view_my_light_stick);
      layoutIds.put("layout/view_my_moment_item_0", com.naver.vapp.R.layout.view_my_moment_item);
      layoutIds.put("layout/view_my_moment_item_empty_0", com.naver.vapp.R.layout.view_my_moment_item_empty);
      layoutIds.put("layout/view_my_watched_maxlimit_0", com.naver.vapp.R.layout.view_my_watched_maxlimit);
      layoutIds.put("layout/view_myaccount_email_password_info_0", com.naver.vapp.R.layout.view_myaccount_email_password_info);
      layoutIds.put("layout/view_myaccount_info_0", com.naver.vapp.R.layout.view_myaccount_info);
      layoutIds.put("layout/view_mycoin_currentstate_0", com.naver.vapp.R.layout.view_mycoin_currentstate);
      layoutIds.put("layout/view_mycoin_no_history_0", com.naver.vapp.R.layout.view_mycoin_no_history);
      // The key follows the resource name as it is spelled. Renaming either the key or the layout
      // alone breaks the match between them.
      layoutIds.put("layout/view_no_purchaes_0", com.naver.vapp.R.layout.view_no_purchaes);
      layoutIds.put("layout/view_no_purchases_downloaded_0", com.naver.vapp.R.layout.view_no_purchases_downloaded);
      layoutIds.put("layout/view_notice_error_0", com.naver.vapp.R.layout.view_notice_error);
      layoutIds.put("layout/view_notice_line_dot_0", com.naver.vapp.R.layout.view_notice_line_dot);
      layoutIds.put("layout/view_numbered_text_0", com.naver.vapp.R.layout.view_numbered_text);
      layoutIds.put("layout/view_offline_header_0", com.naver.vapp.R.layout.view_offline_header);
      layoutIds.put("layout/view_offline_item_0", com.naver.vapp.R.layout.view_offline_item);
      layoutIds.put("layout/view_panel_package_wide_0", com.naver.vapp.R.layout.view_panel_package_wide);
      layoutIds.put("layout/view_playback_action_0", com.naver.vapp.R.layout.view_playback_action);
      layoutIds.put("layout/view_playback_cast_0", com.naver.vapp.R.layout.view_playback_cast);
      layoutIds.put("layout/view_playback_debug_0", com.naver.vapp.R.layout.view_playback_debug);
      layoutIds.put("layout/view_playback_gradation_0", com.naver.vapp.R.layout.view_playback_gradation);
      layoutIds.put("layout/view_playback_info_0", com.naver.vapp.R.layout.view_playback_info);
      layoutIds.put("layout/view_playback_info_item_0", com.naver.vapp.R.layout.view_playback_info_item);
      layoutIds.put("layout/view_playback_menu_bar_0", com.naver.vapp.R.layout.view_playback_menu_bar);
      layoutIds.put("layout/view_playback_overlay_0", com.naver.vapp.R.layout.view_playback_overlay);
      layoutIds.put("layout/view_playback_overlay_bottom_menu_0", com.naver.vapp.R.layout.view_playback_overlay_bottom_menu);
      layoutIds.put("layout/view_playback_stick_list_item_0", com.naver.vapp.R.layout.view_playback_stick_list_item);
      layoutIds.put("layout/view_playback_time_bar_0", com.naver.vapp.R.layout.view_playback_time_bar);
      layoutIds.put("layout/view_playlist_0", com.naver.vapp.R.layout.view_playlist);
      layoutIds.put("layout/view_playlist_autoplay_switch_item_0", com.naver.vapp.R.layout.view_playlist_autoplay_switch_item);
      layoutIds.put("layout/view_playlist_content_item_0", com.naver.vapp.R.layout.view_playlist_content_item);
      layoutIds.put("layout/view_playlist_divider_item_0", com.naver.vapp.R.layout.view_playlist_divider_item);
      layoutIds.put("layout/view_playlist_title_item_0", com.naver.vapp.R.layout.view_playlist_title_item);
      layoutIds.put("layout/view_popular_ranking_body_0", com.naver.vapp.R.layout.view_popular_ranking_body);
      layoutIds.put("layout/view_popup_player_overlay_0", com.naver.vapp.R.layout.view_popup_player_overlay);
      layoutIds.put("layout/view_post_content_webview_0", com.naver.vapp.R.layout.view_post_content_webview);
      layoutIds.put("layout/view_post_item_body_0", com.naver.vapp.R.layout.view_post_item_body);
      layoutIds.put("layout/view_prism_filter_0", com.naver.vapp.R.layout.view_prism_filter);
      layoutIds.put("layout/view_prism_filter_color_0", com.naver.vapp.R.layout.view_prism_filter_color);
      layoutIds.put("layout/view_product_0", com.naver.vapp.R.layout.view_product);
      layoutIds.put("layout/view_product_description_0", com.naver.vapp.R.layout.view_product_description);
      layoutIds.put("layout/view_product_description_item_0", com.naver.vapp.R.layout.view_product_description_item);
      layoutIds.put("layout/view_product_description_text_0", com.naver.vapp.R.layout.view_product_description_text);
      layoutIds.put("layout/view_product_notice_0", com.naver.vapp.R.layout.view_product_notice);
      layoutIds.put("layout/view_product_product_info_0", com.naver.vapp.R.layout.view_product_product_info);
      layoutIds.put("layout/view_product_sticker_0", com.naver.vapp.R.layout.view_product_sticker);
      layoutIds.put("layout/view_product_ticket_0", com.naver.vapp.R.layout.view_product_ticket);
      layoutIds.put("layout/view_product_ticket_info_0", com.naver.vapp.R.layout.view_product_ticket_info);
      layoutIds.put("layout/view_product_ticket_info_event_0", com.naver.vapp.R.layout.view_product_ticket_info_event);
      layoutIds.put("layout/view_product_ticket_title_0", com.naver.vapp.R.layout.view_product_ticket_title);
      layoutIds.put("layout/view_purchase_category_0", com.naver.vapp.R.layout.view_purchase_category);
      layoutIds.put("layout/view_purchase_light_stick_list_0", com.naver.vapp.R.layout.view_purchase_light_stick_list);
      layoutIds.put("layout/view_purchases_fanship_item_0", com.naver.vapp.R.layout.view_purchases_fanship_item);
      layoutIds.put("layout/view_purchases_stickers_0", com.naver.vapp.R.layout.view_purchases_stickers);
      layoutIds.put("layout/view_purchases_vliveplus_all_item_0", com.naver.vapp.R.layout.view_purchases_vliveplus_all_item);
      layoutIds.put("layout/view_purchases_vliveplus_download_detail_item_0", com.naver.vapp.R.layout.view_purchases_vliveplus_download_detail_item);
      layoutIds.put("layout/view_purchases_vliveplus_product_item_0", com.naver.vapp.R.layout.view_purchases_vliveplus_product_item);
      // One layout id serves both the portrait and the landscape variant.
      Integer pushToastLayout = com.naver.vapp.R.layout.view_push_custom_toast;
      // The two put calls share one boxed Integer. Their order does not matter because the keys
      // are different. Dropping either line leaves that orientation's tag unresolved.
      layoutIds.put("layout-port/view_push_custom_toast_0", pushToastLayout);
      layoutIds.put("layout-land/view_push_custom_toast_0", pushToastLayout);
      layoutIds.put("layout/view_rental_product_0", com.naver.vapp.R.layout.view_rental_product);
      layoutIds.put("layout/view_required_mandatory_item_0", com.naver.vapp.R.layout.view_required_mandatory_item);
      layoutIds.put("layout/view_reserved_live_item_0", com.naver.vapp.R.layout.view_reserved_live_item);
      layoutIds.put("layout/view_round_rectangle_bottom_item_0", com.naver.vapp.R.layout.view_round_rectangle_bottom_item);
      layoutIds.put("layout/view_round_rectangle_top_item_0", com.naver.vapp.R.layout.view_round_rectangle_top_item);
      layoutIds.put("layout/view_schedule_edit_popup_0", com.naver.vapp.R.layout.view_schedule_edit_popup);
      layoutIds.put("layout/view_schedule_post_photo_0", com.naver.vapp.R.layout.view_schedule_post_photo);
      layoutIds.put("layout/view_schedule_post_photo_list_0", com.naver.vapp.R.layout.view_schedule_post_photo_list);
      layoutIds.put("layout/view_search_channel_0", com.naver.vapp.R.layout.view_search_channel);
      layoutIds.put("layout/view_search_clear_0", com.naver.vapp.R.layout.view_search_clear);
      layoutIds.put("layout/view_search_keyword_0", com.naver.vapp.R.layout.view_search_keyword);
      layoutIds.put("layout/view_search_simple_channel_0", com.naver.vapp.R.layout.view_search_simple_channel);
      layoutIds.put("layout/view_search_tag_0", com.naver.vapp.R.layout.view_search_tag);
      layoutIds.put("layout/view_search_tag_list_0", com.naver.vapp.R.layout.view_search_tag_list);
      layoutIds.put("layout/view_search_tag_title_0", com.naver.vapp.R.layout.view_search_tag_title);
      layoutIds.put("layout/view_search_video_0", com.naver.vapp.R.layout.view_search_video);
      layoutIds.put("layout/view_selected_countries_history_0", com.naver.vapp.R.layout.view_selected_countries_history);
      layoutIds.put("layout/view_selected_country_0", com.naver.vapp.R.layout.view_selected_country);
      layoutIds.put("layout/view_selector_caption_item_0", com.naver.vapp.R.layout.view_selector_caption_item);
      layoutIds.put("layout/view_selector_dialog_item_0", com.naver.vapp.R.layout.view_selector_dialog_item);
      layoutIds.put("layout/view_selector_item_icon_and_text_0", com.naver.vapp.R.layout.view_selector_item_icon_and_text);
      layoutIds.put("layout/view_selector_item_text_with_check_0", com.naver.vapp.R.layout.view_selector_item_text_with_check);
      layoutIds.put("layout/view_stick_3dview_0", com.naver.vapp.R.layout.view_stick_3dview);
      layoutIds.put("layout/view_stick_active_0", com.naver.vapp.R.layout.view_stick_active);
      layoutIds.put("layout/view_stick_coin_0", com.naver.vapp.R.layout.view_stick_coin);
      layoutIds.put("layout/view_stick_desc_0", com.naver.vapp.R.layout.view_stick_desc);
      layoutIds.put("layout/view_stick_line_0", com.naver.vapp.R.layout.view_stick_line);
      layoutIds.put("layout/view_stick_notice_line_dot_0", com.naver.vapp.R.layout.view_stick_notice_line_dot);
      layoutIds.put("layout/view_stick_notice_line_link_0", com.naver.vapp.R.layout.view_stick_notice_line_link);
      layoutIds.put("layout/view_stick_notice_line_number_0", com.naver.vapp.R.layout.view_stick_notice_line_number);
      layoutIds.put("layout/view_stick_notice_title_0", com.naver.vapp.R.layout.view_stick_notice_title);
      layoutIds.put("layout/view_stick_pager_0", com.naver.vapp.R.layout.view_stick_pager);
      layoutIds.put("layout/view_stick_pager_item_0", com.naver.vapp.R.layout.view_stick_pager_item);
      layoutIds.put("layout/view_stick_product_0", com.naver.vapp.R.layout.view_stick_product);
      layoutIds.put("layout/view_stick_title_0", com.naver.vapp.R.layout.view_stick_title);
      layoutIds.put("layout/view_sticker_description_0", com.naver.vapp.R.layout.view_sticker_description);
      layoutIds.put("layout/view_sticker_info_0", com.naver.vapp.R.layout.view_sticker_info);
      layoutIds.put("layout/view_sticker_item_0", com.naver.vapp.R.layout.view_sticker_item);
      layoutIds.put("layout/view_sticker_rule_0", com.naver.vapp.R.layout.view_sticker_rule);
      layoutIds.put("layout/view_store_banner_0", com.naver.vapp.R.layout.view_store_banner);
      layoutIds.put("layout/view_store_celeb_item_0", com.naver.vapp.R.layout.view_store_celeb_item);
      layoutIds.put("layout/view_store_fanship_0", com.naver.vapp.R.layout.view_store_fanship);
      layoutIds.put("layout/view_store_search_channel_0", com.naver.vapp.R.layout.view_store_search_channel);
      layoutIds.put("layout/view_store_search_divider_0", com.naver.vapp.R.layout.view_store_search_divider);
      layoutIds.put("layout/view_store_search_episode_0", com.naver.vapp.R.layout.view_store_search_episode);
      layoutIds.put("layout/view_store_search_fanship_0", com.naver.vapp.R.layout.view_store_search_fanship);
      layoutIds.put("layout/view_store_search_main_title_0", com.naver.vapp.R.layout.view_store_search_main_title);
      layoutIds.put("layout/view_store_search_more_0", com.naver.vapp.R.layout.view_store_search_more);
      layoutIds.put("layout/view_store_search_package_0", com.naver.vapp.R.layout.view_store_search_package);
      layoutIds.put("layout/view_store_search_special_0", com.naver.vapp.R.layout.view_store_search_special);
      layoutIds.put("layout/view_store_search_stick_list_0", com.naver.vapp.R.layout.view_store_search_stick_list);
      layoutIds.put("layout/view_store_search_sticker_0", com.naver.vapp.R.layout.view_store_search_sticker);
      layoutIds.put("layout/view_store_search_title_0", com.naver.vapp.R.layout.view_store_search_title);
      layoutIds.put("layout/view_store_stick_0", com.naver.vapp.R.layout.view_store_stick);
      layoutIds.put("layout/view_store_sticker_0", com.naver.vapp.R.layout.view_store_sticker);
      layoutIds.put("layout/view_store_tab_empty_item_0", com.naver.vapp.R.layout.view_store_tab_empty_item);
      layoutIds.put("layout/view_tab_pager_item_0", com.naver.vapp.R.layout.view_tab_pager_item);
      layoutIds.put("layout/view_tagend_channel_more_0", com.naver.vapp.R.layout.view_tagend_channel_more);
      layoutIds.put("layout/view_thumbnail_seek_0", com.naver.vapp.R.layout.view_thumbnail_seek);
      layoutIds.put("layout/view_title_0", com.naver.vapp.R.layout.view_title);
      layoutIds.put("layout/view_title_bar_0", com.naver.vapp.R.layout.view_title_bar);
      layoutIds.put("layout/view_uke_footer_0", com.naver.vapp.R.layout.view_uke_footer);
      layoutIds.put("layout/view_v_logo_title_0", com.naver.vapp.R.layout.view_v_logo_title);
      layoutIds.put("layout/view_video_0", com.naver.vapp.R.layout.view_video);
      layoutIds.put("layout/view_whats_new_0", com.naver.vapp.R.layout.view_whats_new);
      // This is the only entry with the widget_ prefix. It uses the same "layout/" folder prefix
      // and "_0" suffix as the view_ entries, so it is looked up the same way.
      layoutIds.put("layout/widget_comment_maximized_0", com.naver.vapp.R.layout.widget_comment_maximized);
    }
  }

}
