package com.naver.vapp;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

// Layout id constants and the nested lookup that maps layout file keys to their resource ids.
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ID_131 = 131;

  private static final int LAYOUT_ID_183 = 183;

  private static final int LAYOUT_ID_235 = 235;

  private static final int LAYOUT_ID_287 = 287;

  private static final int LAYOUT_ID_339 = 339;

  private static final int LAYOUT_ID_391 = 391;

  private static final int LAYOUT_ID_443 = 443;

  private static final int LAYOUT_ID_495 = 495;

  private static final int LAYOUT_ID_547 = 547;

  private static final int LAYOUT_ID_651 = 651;

  private static final int LAYOUT_ID_703 = 703;

  private static final int LAYOUT_ID_132 = 132;

  private static final int LAYOUT_ID_184 = 184;

  private static final int LAYOUT_ID_236 = 236;

  private static final int LAYOUT_ID_288 = 288;

  private static final int LAYOUT_ID_340 = 340;

  private static final int LAYOUT_ID_392 = 392;

  private static final int LAYOUT_ID_444 = 444;

  private static final int LAYOUT_ID_496 = 496;

  private static final int LAYOUT_ID_548 = 548;

  private static final int LAYOUT_ID_704 = 704;

  private static final int LAYOUT_ID_29 = 29;

  private static final int LAYOUT_ID_133 = 133;

  private static final int LAYOUT_ID_185 = 185;

  private static final int LAYOUT_ID_237 = 237;

  private static final int LAYOUT_ID_289 = 289;

  private static final int LAYOUT_ID_341 = 341;

  private static final int LAYOUT_ID_393 = 393;

  private static final int LAYOUT_ID_445 = 445;

  private static final int LAYOUT_ID_497 = 497;

  private static final int LAYOUT_ID_549 = 549;

  private static final int LAYOUT_ID_705 = 705;

  private static final int LAYOUT_ID_30 = 30;

  private static final int LAYOUT_ID_134 = 134;

  private static final int LAYOUT_ID_186 = 186;

  private static final int LAYOUT_ID_238 = 238;

  private static final int LAYOUT_ID_290 = 290;

  private static final int LAYOUT_ID_342 = 342;

  private static final int LAYOUT_ID_394 = 394;

  private static final int LAYOUT_ID_446 = 446;

  private static final int LAYOUT_ID_498 = 498;

  private static final int LAYOUT_ID_550 = 550;

  private static final int LAYOUT_ID_706 = 706;

  private static final int LAYOUT_ID_31 = 31;

  private static final int LAYOUT_ID_135 = 135;

  private static final int LAYOUT_ID_187 = 187;

  private static final int LAYOUT_ID_239 = 239;

  private static final int LAYOUT_ID_291 = 291;

  private static final int LAYOUT_ID_343 = 343;

  private static final int LAYOUT_ID_395 = 395;

  private static final int LAYOUT_ID_447 = 447;

  private static final int LAYOUT_ID_499 = 499;

  private static final int LAYOUT_ID_551 = 551;

  private static final int LAYOUT_ID_707 = 707;

  private static final int LAYOUT_ID_32 = 32;

  private static final int LAYOUT_ID_136 = 136;

  private static final int LAYOUT_ID_188 = 188;

  private static final int LAYOUT_ID_240 = 240;

  private static final int LAYOUT_ID_292 = 292;

  private static final int LAYOUT_ID_344 = 344;

  private static final int LAYOUT_ID_396 = 396;

  private static final int LAYOUT_ID_448 = 448;

  private static final int LAYOUT_ID_500 = 500;

  private static final int LAYOUT_ID_552 = 552;

  private static final int LAYOUT_ID_708 = 708;

  private static final int LAYOUT_ID_137 = 137;

  private static final int LAYOUT_ID_189 = 189;

  private static final int LAYOUT_ID_241 = 241;

  private static final int LAYOUT_ID_293 = 293;

  private static final int LAYOUT_ID_397 = 397;

  private static final int LAYOUT_ID_449 = 449;

  private static final int LAYOUT_ID_501 = 501;

  private static final int LAYOUT_ID_553 = 553;

  private static final int LAYOUT_ID_709 = 709;

  private static final int LAYOUT_ID_138 = 138;

  private static final int LAYOUT_ID_190 = 190;

  private static final int LAYOUT_ID_242 = 242;

  private static final int LAYOUT_ID_294 = 294;

  private static final int LAYOUT_ID_398 = 398;

  private static final int LAYOUT_ID_450 = 450;

  private static final int LAYOUT_ID_502 = 502;

  private static final int LAYOUT_ID_710 = 710;

  private static final int LAYOUT_ID_35 = 35;

  private static final int LAYOUT_ID_139 = 139;

  private static final int LAYOUT_ID_191 = 191;

  private static final int LAYOUT_ID_243 = 243;

  private static final int LAYOUT_ID_295 = 295;

  private static final int LAYOUT_ID_347 = 347;

  private static final int LAYOUT_ID_399 = 399;

  private static final int LAYOUT_ID_503 = 503;

  private static final int LAYOUT_ID_711 = 711;

  private static final int LAYOUT_ID_36 = 36;

  private static final int LAYOUT_ID_140 = 140;

  private static final int LAYOUT_ID_192 = 192;

  private static final int LAYOUT_ID_244 = 244;

  private static final int LAYOUT_ID_296 = 296;

  private static final int LAYOUT_ID_348 = 348;

  private static final int LAYOUT_ID_400 = 400;

  private static final int LAYOUT_ID_452 = 452;

  private static final int LAYOUT_ID_504 = 504;

  private static final int LAYOUT_ID_712 = 712;

  private static final int LAYOUT_ID_37 = 37;

  private static final int LAYOUT_ID_141 = 141;

  private static final int LAYOUT_ID_193 = 193;

  private static final int LAYOUT_ID_245 = 245;

  private static final int LAYOUT_ID_297 = 297;

  private static final int LAYOUT_ID_349 = 349;

  private static final int LAYOUT_ID_453 = 453;

  private static final int LAYOUT_ID_505 = 505;

  private static final int LAYOUT_ID_557 = 557;

  private static final int LAYOUT_ID_38 = 38;

  private static final int LAYOUT_ID_142 = 142;

  private static final int LAYOUT_ID_194 = 194;

  private static final int LAYOUT_ID_246 = 246;

  private static final int LAYOUT_ID_298 = 298;

  private static final int LAYOUT_ID_350 = 350;

  private static final int LAYOUT_ID_402 = 402;

  private static final int LAYOUT_ID_454 = 454;

  private static final int LAYOUT_ID_506 = 506;

  private static final int LAYOUT_ID_558 = 558;

  private static final int LAYOUT_ID_143 = 143;

  private static final int LAYOUT_ID_195 = 195;

  private static final int LAYOUT_ID_247 = 247;

  private static final int LAYOUT_ID_351 = 351;

  private static final int LAYOUT_ID_403 = 403;

  private static final int LAYOUT_ID_455 = 455;

  private static final int LAYOUT_ID_507 = 507;

  private static final int LAYOUT_ID_559 = 559;

  private static final int LAYOUT_ID_715 = 715;

  private static final int LAYOUT_ID_144 = 144;

  private static final int LAYOUT_ID_196 = 196;

  private static final int LAYOUT_ID_248 = 248;

  private static final int LAYOUT_ID_352 = 352;

  private static final int LAYOUT_ID_404 = 404;

  private static final int LAYOUT_ID_456 = 456;

  private static final int LAYOUT_ID_508 = 508;

  private static final int LAYOUT_ID_716 = 716;

  private static final int LAYOUT_ID_41 = 41;

  private static final int LAYOUT_ID_93 = 93;

  private static final int LAYOUT_ID_145 = 145;

  private static final int LAYOUT_ID_197 = 197;

  private static final int LAYOUT_ID_249 = 249;

  private static final int LAYOUT_ID_353 = 353;

  private static final int LAYOUT_ID_405 = 405;

  private static final int LAYOUT_ID_457 = 457;

  private static final int LAYOUT_ID_509 = 509;

  private static final int LAYOUT_ID_561 = 561;

  private static final int LAYOUT_ID_717 = 717;

  private static final int LAYOUT_ID_94 = 94;

  private static final int LAYOUT_ID_146 = 146;

  private static final int LAYOUT_ID_198 = 198;

  private static final int LAYOUT_ID_250 = 250;

  private static final int LAYOUT_ID_302 = 302;

  private static final int LAYOUT_ID_354 = 354;

  public static class InnerLayoutIdLookup {

    // Registers layout file keys with their layout resource ids.
    private static void putLayoutIds() {
      HashMap<String, Integer> layoutIds = InnerLayoutIdLookup.layoutIds;
      layoutIds.put("layout/account_blank_card_0", R.layout.account_blank_card);
      layoutIds.put("layout/account_celeb_channelhome_card_0", R.layout.account_celeb_channelhome_card);
      layoutIds.put("layout/account_name_card_0", R.layout.account_name_card);
      layoutIds.put("layout/account_thin_blank_card_0", R.layout.account_thin_blank_card);
      layoutIds.put("layout/activity_download_3d_0", R.layout.activity_download_3d);
      layoutIds.put("layout/activity_edit_image_0", R.layout.activity_edit_image);
      layoutIds.put("layout/activity_home_0", R.layout.activity_home);
      layoutIds.put("layout/activity_live_0", R.layout.activity_live);
      layoutIds.put("layout/activity_login_etc_0", R.layout.activity_login_etc);
      layoutIds.put("layout/activity_qr_0", R.layout.activity_qr);
      layoutIds.put("layout/activity_service_agreement_0", R.layout.activity_service_agreement);
      layoutIds.put("layout/activity_writing_0", R.layout.activity_writing);
      layoutIds.put("layout/bottom_menu_item_view_0", R.layout.bottom_menu_item_view);
      layoutIds.put("layout/celeb_store_fanship_item_0", R.layout.celeb_store_fanship_item);
      layoutIds.put("layout/celeb_store_fanship_list_0", R.layout.celeb_store_fanship_list);
      layoutIds.put("layout/celeb_store_fanship_solo_0", R.layout.celeb_store_fanship_solo);
      layoutIds.put("layout/celeb_store_tab_0", R.layout.celeb_store_tab);
      layoutIds.put("layout/chart_channel_info_0", R.layout.chart_channel_info);
      layoutIds.put("layout/chart_page_list_0", R.layout.chart_page_list);
      layoutIds.put("layout/chat_notice_view_0", R.layout.chat_notice_view);
      layoutIds.put("layout/dialog_celeb_react_0", R.layout.dialog_celeb_react);
      layoutIds.put("layout/dialog_channel_join_complete_0", R.layout.dialog_channel_join_complete);
      layoutIds.put("layout/dialog_groupie_list_0", R.layout.dialog_groupie_list);
      layoutIds.put("layout/dialog_notice_page_0", R.layout.dialog_notice_page);
      layoutIds.put("layout/dialog_notice_popup_0", R.layout.dialog_notice_popup);
      layoutIds.put("layout/dialog_post_move_confirm_0", R.layout.dialog_post_move_confirm);
      layoutIds.put("layout/dim_layout_0", R.layout.dim_layout);
      layoutIds.put("layout/fragment_3d_loading_0", R.layout.fragment_3d_loading);
      layoutIds.put("layout/fragment_agreement_0", R.layout.fragment_agreement);
      layoutIds.put("layout/fragment_alert_error_0", R.layout.fragment_alert_error);
      layoutIds.put("layout/fragment_back_title_account_0", R.layout.fragment_back_title_account);
      layoutIds.put("layout/fragment_board_0", R.layout.fragment_board);
      layoutIds.put("layout/fragment_buycoin_0", R.layout.fragment_buycoin);
      layoutIds.put("layout/fragment_celeb_store_list_0", R.layout.fragment_celeb_store_list);
      layoutIds.put("layout/fragment_celeb_store_new_0", R.layout.fragment_celeb_store_new);
      layoutIds.put("layout/fragment_channel_about_0", R.layout.fragment_channel_about);
      layoutIds.put("layout/fragment_channel_home_0", R.layout.fragment_channel_home);
      layoutIds.put("layout/fragment_channel_home_chat_0", R.layout.fragment_channel_home_chat);
      layoutIds.put("layout/fragment_channel_join_0", R.layout.fragment_channel_join);
      layoutIds.put("layout/fragment_channel_list_0", R.layout.fragment_channel_list);
      layoutIds.put("layout/fragment_channel_my_0", R.layout.fragment_channel_my);
      layoutIds.put("layout/fragment_channel_my_setting_0", R.layout.fragment_channel_my_setting);
      layoutIds.put("layout/fragment_channel_my_setting_board_0", R.layout.fragment_channel_my_setting_board);
      layoutIds.put("layout/fragment_channel_permission_0", R.layout.fragment_channel_permission);
      layoutIds.put("layout/fragment_channel_tab_0", R.layout.fragment_channel_tab);
      layoutIds.put("layout/fragment_chat_0", R.layout.fragment_chat);
      layoutIds.put("layout/fragment_chat_overlay_0", R.layout.fragment_chat_overlay);
      layoutIds.put("layout/fragment_chat_photo_viewer_0", R.layout.fragment_chat_photo_viewer);
      layoutIds.put("layout/fragment_chat_room_list_0", R.layout.fragment_chat_room_list);
      layoutIds.put("layout/fragment_cheering_3d_0", R.layout.fragment_cheering_3d);
      layoutIds.put("layout/fragment_chemi_0", R.layout.fragment_chemi);
      layoutIds.put("layout/fragment_comment_edit_0", R.layout.fragment_comment_edit);
      layoutIds.put("layout/fragment_comment_list_0", R.layout.fragment_comment_list);
      layoutIds.put("layout/fragment_common_error_0", R.layout.fragment_common_error);
      layoutIds.put("layout/fragment_confirm_application_0", R.layout.fragment_confirm_application);
      layoutIds.put("layout/fragment_connect_real_light_stick_0", R.layout.fragment_connect_real_light_stick);
      layoutIds.put("layout/fragment_country_search_0", R.layout.fragment_country_search);
      layoutIds.put("layout/fragment_delete_account_0", R.layout.fragment_delete_account);
      layoutIds.put("layout/fragment_delivery_input_0", R.layout.fragment_delivery_input);
      layoutIds.put("layout/fragment_developer_0", R.layout.fragment_developer);
      layoutIds.put("layout/fragment_device_setting_0", R.layout.fragment_device_setting);
      layoutIds.put("layout/fragment_discover_0", R.layout.fragment_discover);
      layoutIds.put("layout/fragment_discover_chart_0", R.layout.fragment_discover_chart);
      layoutIds.put("layout/fragment_double_tap_seek_0", R.layout.fragment_double_tap_seek);
      layoutIds.put("layout/fragment_edit_birthdate_profile_0", R.layout.fragment_edit_birthdate_profile);
      layoutIds.put("layout/fragment_edit_gender_profile_0", R.layout.fragment_edit_gender_profile);
      layoutIds.put("layout/fragment_edit_name_profile_0", R.layout.fragment_edit_name_profile);
      layoutIds.put("layout/fragment_edit_nickname_profile_0", R.layout.fragment_edit_nickname_profile);
      layoutIds.put("layout/fragment_email_check_0", R.layout.fragment_email_check);
      layoutIds.put("layout/fragment_empty_content_error_0", R.layout.fragment_empty_content_error);
      layoutIds.put("layout/fragment_empty_moment_error_0", R.layout.fragment_empty_moment_error);
      layoutIds.put("layout/fragment_empty_post_error_0", R.layout.fragment_empty_post_error);
      layoutIds.put("layout/fragment_entry_moment_0", R.layout.fragment_entry_moment);
      layoutIds.put("layout/fragment_error_fanship_0", R.layout.fragment_error_fanship);
      layoutIds.put("layout/fragment_error_no_paid_result_0", R.layout.fragment_error_no_paid_result);
      layoutIds.put("layout/fragment_error_normal_error_0", R.layout.fragment_error_normal_error);
      layoutIds.put("layout/fragment_error_one_button_0", R.layout.fragment_error_one_button);
      layoutIds.put("layout/fragment_essential_0", R.layout.fragment_essential);
      layoutIds.put("layout/fragment_essential_birthday_0", R.layout.fragment_essential_birthday);
      layoutIds.put("layout/fragment_essential_email_0", R.layout.fragment_essential_email);
      layoutIds.put("layout/fragment_essential_parent_0", R.layout.fragment_essential_parent);
      layoutIds.put("layout/fragment_event_0", R.layout.fragment_event);
      layoutIds.put("layout/fragment_fanship_detail_0", R.layout.fragment_fanship_detail);
      layoutIds.put("layout/fragment_fanship_ticket_0", R.layout.fragment_fanship_ticket);
      layoutIds.put("layout/fragment_feed_0", R.layout.fragment_feed);
      layoutIds.put("layout/fragment_global_store_0", R.layout.fragment_global_store);
      layoutIds.put("layout/fragment_global_tab_0", R.layout.fragment_global_tab);
      layoutIds.put("layout/fragment_imagecrop_0", R.layout.fragment_imagecrop);
      layoutIds.put("layout/fragment_just_list_0", R.layout.fragment_just_list);
      layoutIds.put("layout/fragment_laboratory_0", R.layout.fragment_laboratory);
      layoutIds.put("layout/fragment_leave_channel_0", R.layout.fragment_leave_channel);
      layoutIds.put("layout/fragment_live_animation_0", R.layout.fragment_live_animation);
      layoutIds.put("layout/fragment_live_broadcast_0", R.layout.fragment_live_broadcast);
      layoutIds.put("layout/fragment_live_camera_0", R.layout.fragment_live_camera);
      layoutIds.put("layout/fragment_live_chat_overlay_0", R.layout.fragment_live_chat_overlay);
      layoutIds.put("layout/fragment_live_edit_0", R.layout.fragment_live_edit);
      layoutIds.put("layout-land/fragment_live_end_0", R.layout.fragment_live_end);
      layoutIds.put("layout-port/fragment_live_end_0", R.layout.fragment_live_end);
      layoutIds.put("layout-land/fragment_live_end_overlay_0", R.layout.fragment_live_end_overlay);
      layoutIds.put("layout/fragment_live_end_overlay_0", R.layout.fragment_live_end_overlay);
      layoutIds.put("layout/fragment_live_filter_0", R.layout.fragment_live_filter);
      layoutIds.put("layout/fragment_live_filter_guide_0", R.layout.fragment_live_filter_guide);
      layoutIds.put("layout/fragment_live_filter_landscape_0", R.layout.fragment_live_filter_landscape);
      layoutIds.put("layout/fragment_live_filter_portrait_0", R.layout.fragment_live_filter_portrait);
      layoutIds.put("layout/fragment_live_history_chat_0", R.layout.fragment_live_history_chat);
      layoutIds.put("layout/fragment_live_menu_0", R.layout.fragment_live_menu);
      layoutIds.put("layout/fragment_live_menu_landscape_0", R.layout.fragment_live_menu_landscape);
      layoutIds.put("layout/fragment_live_menu_portrait_0", R.layout.fragment_live_menu_portrait);
      layoutIds.put("layout/fragment_live_option_0", R.layout.fragment_live_option);
      layoutIds.put("layout/fragment_live_setting_0", R.layout.fragment_live_setting);
      layoutIds.put("layout/fragment_live_status_0", R.layout.fragment_live_status);
      layoutIds.put("layout/fragment_live_type_0", R.layout.fragment_live_type);
      layoutIds.put("layout/fragment_login_by_email_0", R.layout.fragment_login_by_email);
      layoutIds.put("layout/fragment_moment_0", R.layout.fragment_moment);
      layoutIds.put("layout/fragment_moment_error_overlay_0", R.layout.fragment_moment_error_overlay);
      layoutIds.put("layout/fragment_moment_more_tail_overlay_0", R.layout.fragment_moment_more_tail_overlay);
      layoutIds.put("layout/fragment_moment_picked_overlay_0", R.layout.fragment_moment_picked_overlay);
      layoutIds.put("layout/fragment_moment_playback_more_0", R.layout.fragment_moment_playback_more);
      layoutIds.put("layout/fragment_moment_playback_ui_0", R.layout.fragment_moment_playback_ui);
      layoutIds.put("layout/fragment_moment_playlist_0", R.layout.fragment_moment_playlist);
      layoutIds.put("layout/fragment_moment_recorded_preview_0", R.layout.fragment_moment_recorded_preview);
      layoutIds.put("layout/fragment_moment_time_bar_0", R.layout.fragment_moment_time_bar);
      layoutIds.put("layout/fragment_moment_tutorial_0", R.layout.fragment_moment_tutorial);
      layoutIds.put("layout/fragment_moment_upload_0", R.layout.fragment_moment_upload);
      layoutIds.put("layout/fragment_moment_video_0", R.layout.fragment_moment_video);
      layoutIds.put("layout/fragment_more_0", R.layout.fragment_more);
      layoutIds.put("layout/fragment_my_channels_0", R.layout.fragment_my_channels);
      layoutIds.put("layout/fragment_my_coin_0", R.layout.fragment_my_coin);
      layoutIds.put("layout/fragment_my_fanship_0", R.layout.fragment_my_fanship);
      layoutIds.put("layout/fragment_my_fanship_detail_0", R.layout.fragment_my_fanship_detail);
      layoutIds.put("layout/fragment_my_light_stick_0", R.layout.fragment_my_light_stick);
      layoutIds.put("layout/fragment_my_moment_0", R.layout.fragment_my_moment);
      layoutIds.put("layout/fragment_my_moment_error_0", R.layout.fragment_my_moment_error);
      layoutIds.put("layout/fragment_my_moment_new_0", R.layout.fragment_my_moment_new);
      layoutIds.put("layout/fragment_my_moment_page_0", R.layout.fragment_my_moment_page);
      layoutIds.put("layout/fragment_no_follow_0", R.layout.fragment_no_follow);
      layoutIds.put("layout/fragment_no_membership_exception_0", R.layout.fragment_no_membership_exception);
      layoutIds.put("layout/fragment_no_scroll_title_bar_0", R.layout.fragment_no_scroll_title_bar);
      layoutIds.put("layout/fragment_noti_0", R.layout.fragment_noti);
      layoutIds.put("layout/fragment_notice_0", R.layout.fragment_notice);
      layoutIds.put("layout/fragment_offline_0", R.layout.fragment_offline);
      layoutIds.put("layout/fragment_parent_period_0", R.layout.fragment_parent_period);
      layoutIds.put("layout/fragment_password_check_0", R.layout.fragment_password_check);
      layoutIds.put("layout/fragment_picture_in_picture_0", R.layout.fragment_picture_in_picture);
      layoutIds.put("layout/fragment_playback_0", R.layout.fragment_playback);
      layoutIds.put("layout/fragment_playback_cardboard_overlay_0", R.layout.fragment_playback_cardboard_overlay);
      layoutIds.put("layout/fragment_playback_chat_0", R.layout.fragment_playback_chat);
      layoutIds.put("layout/fragment_playback_coachmark_overlay_0", R.layout.fragment_playback_coachmark_overlay);
      layoutIds.put("layout/fragment_playback_comment_0", R.layout.fragment_playback_comment);
      layoutIds.put("layout/fragment_playback_continue_overlay_0", R.layout.fragment_playback_continue_overlay);
      layoutIds.put("layout/fragment_playback_count_effect_0", R.layout.fragment_playback_count_effect);
      layoutIds.put("layout/fragment_playback_error_overlay_0", R.layout.fragment_playback_error_overlay);
      layoutIds.put("layout/fragment_playback_info_0", R.layout.fragment_playback_info);
      layoutIds.put("layout/fragment_playback_live_overlay_0", R.layout.fragment_playback_live_overlay);
      layoutIds.put("layout/fragment_playback_stick_detail_0", R.layout.fragment_playback_stick_detail);
      layoutIds.put("layout/fragment_playback_stick_list_0", R.layout.fragment_playback_stick_list);
      layoutIds.put("layout/fragment_playback_upcoming_overlay_0", R.layout.fragment_playback_upcoming_overlay);
      layoutIds.put("layout/fragment_playback_video_list_0", R.layout.fragment_playback_video_list);
      layoutIds.put("layout/fragment_post_0", R.layout.fragment_post);
      layoutIds.put("layout/fragment_post_entry_0", R.layout.fragment_post_entry);
      layoutIds.put("layout/fragment_post_pin_option_0", R.layout.fragment_post_pin_option);
      layoutIds.put("layout/fragment_post_schedule_0", R.layout.fragment_post_schedule);
      layoutIds.put("layout/fragment_post_writing_0", R.layout.fragment_post_writing);
      layoutIds.put("layout/fragment_post_writing_edit_order_0", R.layout.fragment_post_writing_edit_order);
      layoutIds.put("layout/fragment_product_0", R.layout.fragment_product);
      layoutIds.put("layout/fragment_profile_denied_exception_0", R.layout.fragment_profile_denied_exception);
      layoutIds.put("layout/fragment_profile_edit_0", R.layout.fragment_profile_edit);
      layoutIds.put("layout/fragment_purchases_0", R.layout.fragment_purchases);
      layoutIds.put("layout/fragment_purchases_container_0", R.layout.fragment_purchases_container);
      layoutIds.put("layout/fragment_recyclerview_container_0", R.layout.fragment_recyclerview_container);
      layoutIds.put("layout/fragment_reminder_0", R.layout.fragment_reminder);
      layoutIds.put("layout/fragment_reply_0", R.layout.fragment_reply);
      layoutIds.put("layout/fragment_required_information_0", R.layout.fragment_required_information);
      layoutIds.put("layout/fragment_schedule_detail_0", R.layout.fragment_schedule_detail);
      layoutIds.put("layout/fragment_schedule_list_0", R.layout.fragment_schedule_list);
      layoutIds.put("layout/fragment_search_0", R.layout.fragment_search);
      layoutIds.put("layout/fragment_search_channel_0", R.layout.fragment_search_channel);
      layoutIds.put("layout/fragment_search_channel_video_0", R.layout.fragment_search_channel_video);
      layoutIds.put("layout/fragment_search_history_0", R.layout.fragment_search_history);
      layoutIds.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
      layoutIds.put("layout/fragment_selector_0", R.layout.fragment_selector);
      layoutIds.put("layout/fragment_send_reset_password_mail_0", R.layout.fragment_send_reset_password_mail);
      layoutIds.put("layout/fragment_share_option_0", R.layout.fragment_share_option);
      layoutIds.put("layout/fragment_sns_login_0", R.layout.fragment_sns_login);
      layoutIds.put("layout/fragment_special_end_0", R.layout.fragment_special_end);
      layoutIds.put("layout/fragment_special_message_list_0", R.layout.fragment_special_message_list);
      layoutIds.put("layout/fragment_splash_0", R.layout.fragment_splash);
      layoutIds.put("layout/fragment_star_pick_0", R.layout.fragment_star_pick);
      layoutIds.put("layout/fragment_stick_0", R.layout.fragment_stick);
      layoutIds.put("layout/fragment_sticker_0", R.layout.fragment_sticker);
      layoutIds.put("layout/fragment_sticker_download_0", R.layout.fragment_sticker_download);
      layoutIds.put("layout/fragment_store_main_0", R.layout.fragment_store_main);
      layoutIds.put("layout/fragment_store_search_0", R.layout.fragment_store_search);
      layoutIds.put("layout/fragment_store_search_page_0", R.layout.fragment_store_search_page);
      layoutIds.put("layout/fragment_successive_job_starter_0", R.layout.fragment_successive_job_starter);
      layoutIds.put("layout/fragment_tagend_0", R.layout.fragment_tagend);
      layoutIds.put("layout/fragment_timezone_0", R.layout.fragment_timezone);
      layoutIds.put("layout/fragment_title_bar_0", R.layout.fragment_title_bar);
      layoutIds.put("layout/fragment_tutorial_0", R.layout.fragment_tutorial);
      layoutIds.put("layout/fragment_v2_moment_video_0", R.layout.fragment_v2_moment_video);
      layoutIds.put("layout/fragment_video_0", R.layout.fragment_video);
      layoutIds.put("layout/fragment_video_list_0", R.layout.fragment_video_list);
      layoutIds.put("layout/fragment_webview_0", R.layout.fragment_webview);
      layoutIds.put("layout/fragment_welcomekit_input_0", R.layout.fragment_welcomekit_input);
      layoutIds.put("layout/fragment_wrap_selector_0", R.layout.fragment_wrap_selector);
      layoutIds.put("layout/inc_dialog_channel_profile_0", R.layout.inc_dialog_channel_profile);
      layoutIds.put("layout/inc_dialog_sticker_0", R.layout.inc_dialog_sticker);
      layoutIds.put("layout/inc_dialog_video_thumbnail_0", R.layout.inc_dialog_video_thumbnail);
      layoutIds.put("layout/include_channel_60_0", R.layout.include_channel_60);
      layoutIds.put("layout/include_chat_attendant_layout_0", R.layout.include_chat_attendant_layout);
      layoutIds.put("layout/include_default_channelplus_160_80_0", R.layout.include_default_channelplus_160_80);
      layoutIds.put("layout/include_default_face_24_24_0", R.layout.include_default_face_24_24);
      layoutIds.put("layout/include_default_face_26_26_round_corner_0", R.layout.include_default_face_26_26_round_corner);
      layoutIds.put("layout/include_default_face_30_30_0", R.layout.include_default_face_30_30);
      layoutIds.put("layout/include_default_face_32_32_0", R.layout.include_default_face_32_32);
      layoutIds.put("layout/include_default_face_38_36_0", R.layout.include_default_face_38_36);
      layoutIds.put("layout/include_default_face_56_56_0", R.layout.include_default_face_56_56);
      layoutIds.put("layout/include_default_face_56_56_round_corner_0", R.layout.include_default_face_56_56_round_corner);
      layoutIds.put("layout/include_default_face_64_64_0", R.layout.include_default_face_64_64);
      layoutIds.put("layout/include_default_moment_119_159_0", R.layout.include_default_moment_119_159);
      layoutIds.put("layout/include_default_moment_124_166_0", R.layout.include_default_moment_124_166);
      layoutIds.put("layout/include_default_moment_138_104_0", R.layout.include_default_moment_138_104);
      layoutIds.put("layout/include_default_product_330_125_0", R.layout.include_default_product_330_125);
      layoutIds.put("layout/include_default_purchase_video_138_77_0", R.layout.include_default_purchase_video_138_77);
      layoutIds.put("layout/include_default_video_138_77_0", R.layout.include_default_video_138_77);
      layoutIds.put("layout/include_default_video_138_77_noline_0", R.layout.include_default_video_138_77_noline);
      layoutIds.put("layout/include_default_video_330_185_0", R.layout.include_default_video_330_185);
      layoutIds.put("layout/include_edit_look_text_layout_0", R.layout.include_edit_look_text_layout);
      layoutIds.put("layout/include_edit_text_layout_0", R.layout.include_edit_text_layout);
      layoutIds.put("layout/include_profile_with_board_0", R.layout.include_profile_with_board);
      layoutIds.put("layout/include_title_bar_layout_0", R.layout.include_title_bar_layout);
      layoutIds.put("layout/include_title_bar_with_desc_layout_0", R.layout.include_title_bar_with_desc_layout);
      layoutIds.put("layout/item_admin_text_chat_me_0", R.layout.item_admin_text_chat_me);
      layoutIds.put("layout/item_admin_text_chat_other_0", R.layout.item_admin_text_chat_other);
      layoutIds.put("layout/item_audio_chat_me_0", R.layout.item_audio_chat_me);
      layoutIds.put("layout/item_audio_chat_other_0", R.layout.item_audio_chat_other);
      layoutIds.put("layout/item_birthday_banner_0", R.layout.item_birthday_banner);
      layoutIds.put("layout/item_board_artist_0", R.layout.item_board_artist);
      layoutIds.put("layout/item_board_attached_video_0", R.layout.item_board_attached_video);
      layoutIds.put("layout/item_board_attached_video_footer_0", R.layout.item_board_attached_video_footer);
      layoutIds.put("layout/item_board_attachment_filter_0", R.layout.item_board_attachment_filter);
      layoutIds.put("layout/item_board_attachment_video_tab_0", R.layout.item_board_attachment_video_tab);
      layoutIds.put("layout/item_board_detail_filter_0", R.layout.item_board_detail_filter);
      layoutIds.put("layout/item_board_drawer_body_0", R.layout.item_board_drawer_body);
      layoutIds.put("layout/item_board_photo_0", R.layout.item_board_photo);
      layoutIds.put("layout/item_board_post_empty_0", R.layout.item_board_post_empty);
      layoutIds.put("layout/item_board_post_footer_0", R.layout.item_board_post_footer);
      layoutIds.put("layout/item_board_post_header_0", R.layout.item_board_post_header);
      layoutIds.put("layout/item_board_post_media_0", R.layout.item_board_post_media);
      layoutIds.put("layout/item_board_post_normal_0", R.layout.item_board_post_normal);
      layoutIds.put("layout/item_board_post_photo_flat_0", R.layout.item_board_post_photo_flat);
      layoutIds.put("layout/item_board_post_photo_left_highlighted_0", R.layout.item_board_post_photo_left_highlighted);
      layoutIds.put("layout/item_board_post_photo_right_highlighted_0", R.layout.item_board_post_photo_right_highlighted);
      layoutIds.put("layout/item_board_post_video_0", R.layout.item_board_post_video);
      layoutIds.put("layout/item_board_post_vlive_plus_0", R.layout.item_board_post_vlive_plus);
      layoutIds.put("layout/item_board_star_filter_0", R.layout.item_board_star_filter);
      layoutIds.put("layout/item_bottom_group_body_hint_0", R.layout.item_bottom_group_body_hint);
      layoutIds.put("layout/item_bottom_group_divider_0", R.layout.item_bottom_group_divider);
      layoutIds.put("layout/item_bottom_group_title_0", R.layout.item_bottom_group_title);
      layoutIds.put("layout/item_bottom_sample_body_0", R.layout.item_bottom_sample_body);
      layoutIds.put("layout/item_bottom_select_board_body_0", R.layout.item_bottom_select_board_body);
      layoutIds.put("layout/item_bottom_sheet_board_list_item_0", R.layout.item_bottom_sheet_board_list_item);
      layoutIds.put("layout/item_bottom_sheet_board_title_0", R.layout.item_bottom_sheet_board_title);
      layoutIds.put("layout/item_bottom_sheet_delete_item_0", R.layout.item_bottom_sheet_delete_item);
      layoutIds.put("layout/item_calendar_day_0", R.layout.item_calendar_day);
      layoutIds.put("layout/item_caption_menu_0", R.layout.item_caption_menu);
      layoutIds.put("layout/item_channel_about_activity_info_0", R.layout.item_channel_about_activity_info);
      layoutIds.put("layout/item_channel_about_member_level_0", R.layout.item_channel_about_member_level);
      layoutIds.put("layout/item_channel_about_my_level_0", R.layout.item_channel_about_my_level);
      layoutIds.put("layout/item_channel_about_title_0", R.layout.item_channel_about_title);
      layoutIds.put("layout/item_channel_about_top_members_0", R.layout.item_channel_about_top_members);
      layoutIds.put("layout/item_channel_about_top_members_more_0", R.layout.item_channel_about_top_members_more);
      layoutIds.put("layout/item_channel_leave_btn_0", R.layout.item_channel_leave_btn);
      layoutIds.put("layout/item_channel_list_0", R.layout.item_channel_list);
      layoutIds.put("layout/item_channel_my_comment_0", R.layout.item_channel_my_comment);
      layoutIds.put("layout/item_channel_my_empty_0", R.layout.item_channel_my_empty);
      layoutIds.put("layout/item_channel_my_info_0", R.layout.item_channel_my_info);
      layoutIds.put("layout/item_channel_my_tab_0", R.layout.item_channel_my_tab);
      layoutIds.put("layout/item_channelhome_birthday_0", R.layout.item_channelhome_birthday);
      layoutIds.put("layout/item_channelhome_bottom_space_0", R.layout.item_channelhome_bottom_space);
      layoutIds.put("layout/item_channelhome_celeb_footer_0", R.layout.item_channelhome_celeb_footer);
      layoutIds.put("layout/item_channelhome_celeb_header_0", R.layout.item_channelhome_celeb_header);
      layoutIds.put("layout/item_channelhome_celeb_more_0", R.layout.item_channelhome_celeb_more);
      layoutIds.put("layout/item_channelhome_celeb_post_0", R.layout.item_channelhome_celeb_post);
      layoutIds.put("layout/item_channelhome_celeb_rehearsal_0", R.layout.item_channelhome_celeb_rehearsal);
      layoutIds.put("layout/item_channelhome_celeb_video_0", R.layout.item_channelhome_celeb_video);
      layoutIds.put("layout/item_channelhome_chat_0", R.layout.item_channelhome_chat);
      layoutIds.put("layout/item_channelhome_event_0", R.layout.item_channelhome_event);
      layoutIds.put("layout/item_channelhome_fan_boards_0", R.layout.item_channelhome_fan_boards);
      layoutIds.put("layout/item_channelhome_fan_post_title_0", R.layout.item_channelhome_fan_post_title);
      layoutIds.put("layout/item_channelhome_horizontal_snap_0", R.layout.item_channelhome_horizontal_snap);
      layoutIds.put("layout/item_channelhome_new_post_0", R.layout.item_channelhome_new_post);
      layoutIds.put("layout/item_channelhome_no_contents_0", R.layout.item_channelhome_no_contents);
      layoutIds.put("layout/item_channelhome_no_item_0", R.layout.item_channelhome_no_item);
      layoutIds.put("layout/item_channelhome_notice_0", R.layout.item_channelhome_notice);
      layoutIds.put("layout/item_channelhome_post_0", R.layout.item_channelhome_post);
      layoutIds.put("layout/item_channelhome_product_banner_0", R.layout.item_channelhome_product_banner);
      layoutIds.put("layout/item_chat_attendant_count_0", R.layout.item_chat_attendant_count);
      layoutIds.put("layout/item_chat_attendant_member_0", R.layout.item_chat_attendant_member);
      layoutIds.put("layout/item_chat_attendant_star_0", R.layout.item_chat_attendant_star);
      layoutIds.put("layout/item_chat_celeb_maximized_0", R.layout.item_chat_celeb_maximized);
      layoutIds.put("layout/item_chat_celeb_minimized_0", R.layout.item_chat_celeb_minimized);
      layoutIds.put("layout/item_chat_empty_0", R.layout.item_chat_empty);
      layoutIds.put("layout/item_chat_maximized_0", R.layout.item_chat_maximized);
      layoutIds.put("layout/item_chat_member_0", R.layout.item_chat_member);
      layoutIds.put("layout/item_chat_minimized_0", R.layout.item_chat_minimized);
      layoutIds.put("layout/item_chat_more_0", R.layout.item_chat_more);
      layoutIds.put("layout/item_chat_room_0", R.layout.item_chat_room);
      layoutIds.put("layout/item_chat_room_member_0", R.layout.item_chat_room_member);
      layoutIds.put("layout/item_chat_room_member_count_0", R.layout.item_chat_room_member_count);
      layoutIds.put("layout/item_chat_room_star_0", R.layout.item_chat_room_star);
      layoutIds.put("layout/item_chat_room_star_count_0", R.layout.item_chat_room_star_count);
      layoutIds.put("layout/item_check_share_position_menu_0", R.layout.item_check_share_position_menu);
      layoutIds.put("layout/item_comment_0", R.layout.item_comment);
      layoutIds.put("layout/item_comment_show_live_chat_0", R.layout.item_comment_show_live_chat);
      layoutIds.put("layout/item_confirm_application_0", R.layout.item_confirm_application);
      layoutIds.put("layout/item_delivery_fee_dialog_0", R.layout.item_delivery_fee_dialog);
      layoutIds.put("layout/item_dialog_just_text_0", R.layout.item_dialog_just_text);
      layoutIds.put("layout/item_empty_space_0", R.layout.item_empty_space);
      layoutIds.put("layout-land/item_empty_space_0", R.layout.item_empty_space);
      layoutIds.put("layout/item_event_post_applied_0", R.layout.item_event_post_applied);
      layoutIds.put("layout/item_event_post_apply_0", R.layout.item_event_post_apply);
      layoutIds.put("layout/item_event_post_comment_0", R.layout.item_event_post_comment);
      layoutIds.put("layout/item_following_0", R.layout.item_following);
      layoutIds.put("layout/item_global_store_celeb_list_0", R.layout.item_global_store_celeb_list);
      layoutIds.put("layout/item_heartbeat_vote_0", R.layout.item_heartbeat_vote);
      layoutIds.put("layout/item_highlighted_image_0", R.layout.item_highlighted_image);
      layoutIds.put("layout/item_more_0", R.layout.item_more);
      layoutIds.put("layout/item_new_channels_group_0", R.layout.item_new_channels_group);
      layoutIds.put("layout/item_no_channel_list_0", R.layout.item_no_channel_list);
      layoutIds.put("layout/item_no_network_error_0", R.layout.item_no_network_error);
      layoutIds.put("layout/item_noti_message_0", R.layout.item_noti_message);
      layoutIds.put("layout/item_noti_setting_for_channel_0", R.layout.item_noti_setting_for_channel);
      layoutIds.put("layout/item_photo_chat_me_0", R.layout.item_photo_chat_me);
      layoutIds.put("layout/item_photo_chat_other_0", R.layout.item_photo_chat_other);
      layoutIds.put("layout/item_photo_viewer_0", R.layout.item_photo_viewer);
      layoutIds.put("layout/item_playback_more_0", R.layout.item_playback_more);
      layoutIds.put("layout-land/item_playlist_0", R.layout.item_playlist);
      layoutIds.put("layout/item_playlist_0", R.layout.item_playlist);
      layoutIds.put("layout/item_playlist_header_0", R.layout.item_playlist_header);
      layoutIds.put("layout/item_post_author_0", R.layout.item_post_author);
      layoutIds.put("layout/item_post_board_0", R.layout.item_post_board);
      layoutIds.put("layout/item_post_content_unknown_0", R.layout.item_post_content_unknown);
      layoutIds.put("layout/item_post_event_0", R.layout.item_post_event);
      layoutIds.put("layout/item_post_move_board_0", R.layout.item_post_move_board);
      layoutIds.put("layout/item_post_move_header_0", R.layout.item_post_move_header);
      layoutIds.put("layout/item_post_move_space_0", R.layout.item_post_move_space);
      layoutIds.put("layout/item_post_move_title_0", R.layout.item_post_move_title);
      layoutIds.put("layout/item_post_ordering_0", R.layout.item_post_ordering);
      layoutIds.put("layout/item_post_star_pick_0", R.layout.item_post_star_pick);
      layoutIds.put("layout/item_post_star_pick_item_0", R.layout.item_post_star_pick_item);
      layoutIds.put("layout/item_post_star_pick_more_item_0", R.layout.item_post_star_pick_more_item);
      layoutIds.put("layout/item_post_to_star_0", R.layout.item_post_to_star);
      layoutIds.put("layout/item_postal_0", R.layout.item_postal);
      layoutIds.put("layout/item_postal_default_0", R.layout.item_postal_default);
      layoutIds.put("layout/item_postal_empty_0", R.layout.item_postal_empty);
      layoutIds.put("layout/item_profile_change_0", R.layout.item_profile_change);
      layoutIds.put("layout/item_profile_change_dialog_0", R.layout.item_profile_change_dialog);
      layoutIds.put("layout/item_profile_info_0", R.layout.item_profile_info);
      layoutIds.put("layout/item_profile_photo_0", R.layout.item_profile_photo);
      layoutIds.put("layout/item_program_info_versioninfo_0", R.layout.item_program_info_versioninfo);
      layoutIds.put("layout/item_record_panel_0", R.layout.item_record_panel);
      layoutIds.put("layout/item_reminder_0", R.layout.item_reminder);
      layoutIds.put("layout/item_reply_0", R.layout.item_reply);
      layoutIds.put("layout/item_schedule_0", R.layout.item_schedule);
      layoutIds.put("layout/item_schedule_detail_birthday_0", R.layout.item_schedule_detail_birthday);
      layoutIds.put("layout/item_schedule_detail_desc_0", R.layout.item_schedule_detail_desc);
      layoutIds.put("layout/item_schedule_detail_footer_0", R.layout.item_schedule_detail_footer);
      layoutIds.put("layout/item_schedule_detail_header_0", R.layout.item_schedule_detail_header);
      layoutIds.put("layout/item_schedule_detail_photo_0", R.layout.item_schedule_detail_photo);
      layoutIds.put("layout/item_schedule_detail_upcoming_0", R.layout.item_schedule_detail_upcoming);
      layoutIds.put("layout/item_schedule_empty_0", R.layout.item_schedule_empty);
      layoutIds.put("layout/item_search_video_filter_0", R.layout.item_search_video_filter);
      layoutIds.put("layout/item_special_end_footer_button_0", R.layout.item_special_end_footer_button);
      layoutIds.put("layout/item_special_end_footer_common_0", R.layout.item_special_end_footer_common);
      layoutIds.put("layout/item_special_end_footer_empty_0", R.layout.item_special_end_footer_empty);
      layoutIds.put("layout/item_special_end_footer_hint_0", R.layout.item_special_end_footer_hint);
      layoutIds.put("layout/item_special_end_header_0", R.layout.item_special_end_header);
      layoutIds.put("layout/item_special_end_photo_0", R.layout.item_special_end_photo);
      layoutIds.put("layout/item_special_end_text_0", R.layout.item_special_end_text);
      layoutIds.put("layout/item_special_end_video_0", R.layout.item_special_end_video);
      layoutIds.put("layout/item_special_msg_0", R.layout.item_special_msg);
      layoutIds.put("layout/item_star_filter_artist_0", R.layout.item_star_filter_artist);
      layoutIds.put("layout/item_star_pick_0", R.layout.item_star_pick);
      layoutIds.put("layout/item_table_bold_sub_title_0", R.layout.item_table_bold_sub_title);
      layoutIds.put("layout/item_table_bold_title_0", R.layout.item_table_bold_title);
      layoutIds.put("layout/item_table_check_with_icon_0", R.layout.item_table_check_with_icon);
      layoutIds.put("layout/item_table_dot_0", R.layout.item_table_dot);
      layoutIds.put("layout/item_table_radio_0", R.layout.item_table_radio);
      layoutIds.put("layout/item_table_radio_title_0", R.layout.item_table_radio_title);
      layoutIds.put("layout/item_tagend_video_0", R.layout.item_tagend_video);
      layoutIds.put("layout/item_timezone_0", R.layout.item_timezone);
      layoutIds.put("layout/item_uke_search_video_filter_0", R.layout.item_uke_search_video_filter);
      layoutIds.put("layout/item_user_text_chat_me_0", R.layout.item_user_text_chat_me);
      layoutIds.put("layout/item_user_text_chat_other_0", R.layout.item_user_text_chat_other);
      layoutIds.put("layout/item_vertical_space_0", R.layout.item_vertical_space);
      layoutIds.put("layout/item_videolist_header_0", R.layout.item_videolist_header);
      layoutIds.put("layout/item_welcomekit_address_agreement_0", R.layout.item_welcomekit_address_agreement);
      layoutIds.put("layout/item_welcomekit_address_country_0", R.layout.item_welcomekit_address_country);
      layoutIds.put("layout/item_welcomekit_address_postal_0", R.layout.item_welcomekit_address_postal);
      layoutIds.put("layout/item_welcomekit_address_postal_search_0", R.layout.item_welcomekit_address_postal_search);
      layoutIds.put("layout/item_welcomekit_address_title_0", R.layout.item_welcomekit_address_title);
      layoutIds.put("layout/item_welcomekit_input_0", R.layout.item_welcomekit_input);
      layoutIds.put("layout/item_welcomekit_korea_base_address_0", R.layout.item_welcomekit_korea_base_address);
      layoutIds.put("layout/item_welcomekit_notice_0", R.layout.item_welcomekit_notice);
      layoutIds.put("layout/item_writing_board_to_star_0", R.layout.item_writing_board_to_star);
      layoutIds.put("layout/item_writing_post_board_0", R.layout.item_writing_post_board);
      layoutIds.put("layout/item_writing_post_image_0", R.layout.item_writing_post_image);
      layoutIds.put("layout/item_writing_post_text_0", R.layout.item_writing_post_text);
      layoutIds.put("layout/item_writing_post_title_0", R.layout.item_writing_post_title);
      layoutIds.put("layout/item_writing_post_unsupported_0", R.layout.item_writing_post_unsupported);
      layoutIds.put("layout/item_writing_post_video_0", R.layout.item_writing_post_video);
      layoutIds.put("layout/just_channel_follow_0", R.layout.just_channel_follow);
      layoutIds.put("layout/just_space_0", R.layout.just_space);
      layoutIds.put("layout/just_text_count_0", R.layout.just_text_count);
      layoutIds.put("layout/latency_body_item_0", R.layout.latency_body_item);
      layoutIds.put("layout/layer_channel_about_member_level_0", R.layout.layer_channel_about_member_level);
      layoutIds.put("layout/layer_channel_about_top_activity_0", R.layout.layer_channel_about_top_activity);
      layoutIds.put("layout/layer_myaccount_country_info_0", R.layout.layer_myaccount_country_info);
      layoutIds.put("layout/layer_v_heartbeat_info_0", R.layout.layer_v_heartbeat_info);
      layoutIds.put("layout/layout_birthday_channel_dialog_0", R.layout.layout_birthday_channel_dialog);
      layoutIds.put("layout/layout_birthday_channel_item_0", R.layout.layout_birthday_channel_item);
      layoutIds.put("layout/layout_bottom_menu_0", R.layout.layout_bottom_menu);
      layoutIds.put("layout/layout_comment_post_info_0", R.layout.layout_comment_post_info);
      layoutIds.put("layout/layout_confirm_application_0", R.layout.layout_confirm_application);
      layoutIds.put("layout/layout_delivery_fee_dialog_0", R.layout.layout_delivery_fee_dialog);
      layoutIds.put("layout/layout_delivery_input_0", R.layout.layout_delivery_input);
      layoutIds.put("layout/layout_desc_0", R.layout.layout_desc);
      layoutIds.put("layout/layout_dotted_text_delete_account_0", R.layout.layout_dotted_text_delete_account);
      layoutIds.put("layout/layout_feed_birthday_0", R.layout.layout_feed_birthday);
      layoutIds.put("layout/layout_global_store_banner_0", R.layout.layout_global_store_banner);
      layoutIds.put("layout/layout_multi_image_0", R.layout.layout_multi_image);
      layoutIds.put("layout/layout_multi_image_2_0", R.layout.layout_multi_image_2);
      layoutIds.put("layout/layout_playback_info_comment_0", R.layout.layout_playback_info_comment);
      layoutIds.put("layout/layout_playlist_group_0", R.layout.layout_playlist_group);
      layoutIds.put("layout/layout_reminder_picker_0", R.layout.layout_reminder_picker);
      layoutIds.put("layout/layout_store_channel_icon_0", R.layout.layout_store_channel_icon);
      layoutIds.put("layout/layout_text_edit_toolbar_0", R.layout.layout_text_edit_toolbar);
      layoutIds.put("layout/moment_fragment_0", R.layout.moment_fragment);
      layoutIds.put("layout/moreitem_button_0", R.layout.moreitem_button);
      layoutIds.put("layout/moreitem_menu_0", R.layout.moreitem_menu);
      layoutIds.put("layout/moreitem_menu_cell_0", R.layout.moreitem_menu_cell);
      layoutIds.put("layout/moreitem_userinfo_0", R.layout.moreitem_userinfo);
      layoutIds.put("layout/my_moments_page_list_0", R.layout.my_moments_page_list);
      layoutIds.put("layout/mycoin_giftcoin_item_0", R.layout.mycoin_giftcoin_item);
      layoutIds.put("layout/mycoin_purchase_item_0", R.layout.mycoin_purchase_item);
      layoutIds.put("layout/mycoin_tab_0", R.layout.mycoin_tab);
      layoutIds.put("layout/mycoin_usage_item_0", R.layout.mycoin_usage_item);
      layoutIds.put("layout/notice_text_view_0", R.layout.notice_text_view);
      layoutIds.put("layout/page_list_fragment_0", R.layout.page_list_fragment);
      layoutIds.put("layout/page_only_list_0", R.layout.page_only_list);
      layoutIds.put("layout/purchases_chplus_bottom_option_item_0", R.layout.purchases_chplus_bottom_option_item);
      layoutIds.put("layout/purchases_vliveplus_all_download_menu_0", R.layout.purchases_vliveplus_all_download_menu);
      layoutIds.put("layout/required_information_item_0", R.layout.required_information_item);
      layoutIds.put("layout/stub_celeb_moment_0", R.layout.stub_celeb_moment);
      layoutIds.put("layout/stub_channellist_0", R.layout.stub_channellist);
      layoutIds.put("layout/stub_daily_chart_0", R.layout.stub_daily_chart);
      layoutIds.put("layout/stub_home_banner_0", R.layout.stub_home_banner);
      layoutIds.put("layout/stub_hotlive_0", R.layout.stub_hotlive);
      layoutIds.put("layout/stub_playlist_0", R.layout.stub_playlist);
      layoutIds.put("layout/stub_search_channellist_0", R.layout.stub_search_channellist);
      layoutIds.put("layout/stub_stickers_0", R.layout.stub_stickers);
      layoutIds.put("layout/stub_store_banner_0", R.layout.stub_store_banner);
      layoutIds.put("layout/stub_store_list_0", R.layout.stub_store_list);
      layoutIds.put("layout/stub_store_tab_0", R.layout.stub_store_tab);
      layoutIds.put("layout/stub_whats_new_0", R.layout.stub_whats_new);
      layoutIds.put("layout/table_arrow_item_0", R.layout.table_arrow_item);
      layoutIds.put("layout/table_button_item_0", R.layout.table_button_item);
      layoutIds.put("layout/table_check_item_0", R.layout.table_check_item);
      layoutIds.put("layout/table_empty_item_0", R.layout.table_empty_item);
      layoutIds.put("layout/table_header_item_0", R.layout.table_header_item);
      layoutIds.put("layout/table_toggle_item_0", R.layout.table_toggle_item);
      layoutIds.put("layout/tagend_taglist_0", R.layout.tagend_taglist);
      layoutIds.put("layout/tagend_videocount_0", R.layout.tagend_videocount);
      layoutIds.put("layout/template_dialog_listview_0", R.layout.template_dialog_listview);
      layoutIds.put("layout/thumbnail_seek_layout_0", R.layout.thumbnail_seek_layout);
      layoutIds.put("layout/vfan_activity_media_viewer_0", R.layout.vfan_activity_media_viewer);
      layoutIds.put("layout/vfan_activity_vfan_chat_0", R.layout.vfan_activity_vfan_chat);
      layoutIds.put("layout/vfan_view_board_expired_video_0", R.layout.vfan_view_board_expired_video);
      layoutIds.put("layout/vfan_view_message_write_0", R.layout.vfan_view_message_write);
      layoutIds.put("layout/vfan_view_photo_viewer_0", R.layout.vfan_view_photo_viewer);
      layoutIds.put("layout/vfan_view_video_resolution_0", R.layout.vfan_view_video_resolution);
      layoutIds.put("layout/vfan_view_video_viewer_0", R.layout.vfan_view_video_viewer);
      layoutIds.put("layout/view_account_translation_select_item_0", R.layout.view_account_translation_select_item);
      layoutIds.put("layout/view_ad_chat_overlay_0", R.layout.view_ad_chat_overlay);
      layoutIds.put("layout/view_agree_all_0", R.layout.view_agree_all);
      layoutIds.put("layout/view_agreement_item_0", R.layout.view_agreement_item);
      layoutIds.put("layout/view_attention_0", R.layout.view_attention);
      layoutIds.put("layout/view_audio_filter_0", R.layout.view_audio_filter);
      layoutIds.put("layout/view_audio_play_0", R.layout.view_audio_play);
      layoutIds.put("layout/view_audio_record_0", R.layout.view_audio_record);
      layoutIds.put("layout/view_autoplay_video_0", R.layout.view_autoplay_video);
      layoutIds.put("layout/view_board_coachmark_0", R.layout.view_board_coachmark);
      layoutIds.put("layout/view_bold_description_item_0", R.layout.view_bold_description_item);
      layoutIds.put("layout/view_bookmark_item_post_0", R.layout.view_bookmark_item_post);
      layoutIds.put("layout/view_bookmark_item_video_0", R.layout.view_bookmark_item_video);
      layoutIds.put("layout/view_buy_coin_0", R.layout.view_buy_coin);
      layoutIds.put("layout/view_buycoin_status_0", R.layout.view_buycoin_status);
      layoutIds.put("layout/view_celeb_moment_item_0", R.layout.view_celeb_moment_item);
      layoutIds.put("layout/view_celeb_moment_item_more_0", R.layout.view_celeb_moment_item_more);
    }
  }
}
