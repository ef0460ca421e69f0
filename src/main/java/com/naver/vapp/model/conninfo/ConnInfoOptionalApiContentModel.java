package com.naver.vapp.model.conninfo;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.common.VApiInfo;

import java.io.IOException;

/**
 * Holds the optional API entries read from the connection info JSON. Any entry the server omits,
 * or sends with the wrong JSON type, stays null. Callers must therefore null-check each field
 * before use.
 */
public class ConnInfoOptionalApiContentModel extends JsonModel {
    public VApiInfo init = null;

    public String authLoginSns = null;
    public String authLoginCheck = null;
    public String authLogout = null;
    public VApiInfo authLoginSetToken = null;
    public String authLoginIdPw = null;
    public VApiInfo channelSubscription = null;
    public VApiInfo channelListV2 = null;
    /**
     * Page sizes are boxed Integers, so null means the server sent none. Callers must not unbox
     * one without checking it first.
     */
    public Integer channelListPageSize = null;
    public VApiInfo channelSubscribedListV2 = null;
    public Integer channelSubscribedListPageSize = null;
    public VApiInfo channelNewListV2 = null;
    public VApiInfo channelChannelseqSubscription = null;
    public VApiInfo mychannelV3 = null;
    public Integer mychannelPageSize = null;
    public VApiInfo relatedChannels = null;
    public VApiInfo rehearsalList = null;
    public VApiInfo recentV4 = null;
    public Integer recentPageSize = null;
    public VApiInfo hotV3 = null;
    public Integer hotPageSize = null;
    public VApiInfo channelV4 = null;
    public VApiInfo channelVideoListV3 = null;
    public Integer channelVideoListPageSize = null;
    public VApiInfo channelScheduledLive = null;
    public VApiInfo channelUpcomingListV3 = null;
    public Integer channelUpcomingListPageSize = null;
    public VApiInfo liveV3 = null;
    public VApiInfo liveV3Alt = null;
    public VApiInfo liveStart = null;
    public VApiInfo liveEnd = null;
    public VApiInfo rehearsalStart = null;
    public VApiInfo rehearsalEnd = null;
    public VApiInfo liveJoin = null;
    public VApiInfo liveLeave = null;
    public VApiInfo liveStatusV2 = null;
    public VApiInfo paidLiveStatusV2 = null;
    public VApiInfo livePlayinfoV3 = null;
    public VApiInfo playlistStatusV3 = null;
    public VApiInfo rehearsalPlayinfo = null;
    public VApiInfo vodV3 = null;
    public VApiInfo chpsVod = null;
    public VApiInfo vodPlayinfoV3 = null;
    public VApiInfo chpsVodPlayinfo = null;
    public VApiInfo vodDownplayinfo = null;
    public VApiInfo upcomingListV3 = null;
    public Integer upcomingListPageSize = null;
    public VApiInfo upcomingSubscription = null;
    public VApiInfo upcomingSubscriptionAlt = null;
    public VApiInfo upcomingSubscriptionCount = null;
    public VApiInfo upcomingCheck = null;
    public VApiInfo animationFilterList = null;
    public VApiInfo user = null;
    public VApiInfo userV2 = null;
    public VApiInfo userV3 = null;
    public VApiInfo uploadImg = null;
    public VApiInfo searchVideoV2 = null;
    public Integer searchVideoPageSize = null;
    public VApiInfo searchChannel = null;
    public Integer searchChannelPageSize = null;
    public VApiInfo pushDevice = null;
    public VApiInfo pushConfigAlt = null;
    public VApiInfo pushConfig = null;
    public VApiInfo pushDeviceDelete = null;
    public VApiInfo reaction = null;
    public VApiInfo chemi = null;
    public VApiInfo chemiVideo = null;
    public VApiInfo vodPlay = null;
    public VApiInfo channelBestUserListV2 = null;
    public VApiInfo rankingList = null;
    public Integer rankingVideoPageSize = null;
    public Integer rankingChannelPageSize = null;
    /**
     * These fields have no explicit initializer. As Java reference fields they still default to
     * null, so they behave like the ones above.
     */
    public VApiInfo vtalkJoin;
    public VApiInfo vtalkLeave;
    public VApiInfo vtalkPush;
    public VApiInfo logActivity;
    public VApiInfo channelMyactivity;
    public VApiInfo watchedVideoListV2;
    public VApiInfo hotSlipsheetV2;
    public VApiInfo liveStartable;
    public VApiInfo stickerList;
    public VApiInfo stickerVersionHistory;
    public VApiInfo stickerSuggestionPacks;
    public VApiInfo stickerProductPackseq;
    public VApiInfo stickerProductPackcode;
    public VApiInfo stickerUserProducts;
    public VApiInfo stickerUserProductsDisplayYn;
    /**
     * Still filled from "chps_auth" by loadJson, so the value stays available while the field is
     * deprecated.
     */
    @Deprecated
    public VApiInfo chpsAuth;
    public VApiInfo channelAuth;
    public VApiInfo completeUploadVideo;
    public VApiInfo vstoreNewRelease;
    public VApiInfo vstoreV2;
    public VApiInfo vstoreSeasonV3;
    public VApiInfo vstoreList;
    public VApiInfo vstoreSearch;
    public VApiInfo channelPlus;
    public VApiInfo celebVodStatus;
    public VApiInfo reservationPpStart;
    public VApiInfo reservationPpEnd;
    public VApiInfo logAppinfo;
    public VApiInfo channelCommentInfoV2;
    public VApiInfo vodDownInfo;
    public VApiInfo vodDownFileInfo;
    public VApiInfo postLogPaid;
    public VApiInfo bannerMyhome;
    public VApiInfo checkBlacklist;

    public ConnInfoOptionalApiContentModel() {}

    @Override
    public void loadJson(JsonParser jp) throws IOException {
        // A null parser leaves every field at its initial value, which for every field is null.
        if (jp == null) return;

        // Each pass reads the next FIELD_NAME. The loop ends at the END_OBJECT that closes the
        // current object, so the parser must already be positioned inside that object.
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String name = jp.getCurrentName();

            // A field with no name is passed over without reading its value here.
            if (TextUtils.isEmpty(name)) continue;

            // This advances from the FIELD_NAME to its value token. Every branch below tests this
            // token's type before reading text or an int from the parser.
            JsonToken token = jp.nextToken();

            // A recognised field whose value has the expected type is consumed; anything else is skipped below.
            if ("init".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.init = new VApiInfo(jp.getText());
                    continue;
                }
            } else if ("auth_login_sns".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    // The auth_* entries other than auth_login_set_token are kept as plain text,
                    // not wrapped in VApiInfo.
                    this.authLoginSns = jp.getText();
                    continue;
                }
            } else if ("auth_login_check".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.authLoginCheck = jp.getText();
                    continue;
                }
            } else if ("auth_logout".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.authLogout = jp.getText();
                    continue;
                }
            } else if ("auth_login_set_token".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    // The key is read as a string but stored through the three-argument
                    // constructor with 0 and true. Sibling auth_* keys stay raw Strings, so
                    // callers must treat this one differently.
                    this.authLoginSetToken = new VApiInfo(0, jp.getText(), true);
                    continue;
                }
            } else if ("auth_login_id_pw".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.authLoginIdPw = jp.getText();
                    continue;
                }
            } else if ("channel_subscription".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.channelSubscription = new VApiInfo(2, jp.getText());
                    continue;
                }
            } else if ("channel_list_v2".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.channelListV2 = new VApiInfo(jp.getText());
                    continue;
                }
            } else if ("channel_list_page_size".equals(name)) {
                // Only an integer token is accepted. A quoted number or a float leaves the page
                // size null.
                if (token == JsonToken.VALUE_NUMBER_INT) {
                    // getIntValue gives a Java int. An integer token too large for int is handled
                    // as the parser defines for that method.
                    this.channelListPageSize = jp.getIntValue();
                    continue;
                }
            } else if ("channel_subscribed_list_v2".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.channelSubscribedListV2 = new VApiInfo(jp.getText());
                    continue;
                }
            } else if ("channel_subscribed_list_page_size".equals(name)) {
                if (token == JsonToken.VALUE_NUMBER_INT) {
                    this.channelSubscribedListPageSize = jp.getIntValue();
                    continue;
                }
            } else if ("related_channels".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.relatedChannels = new VApiInfo(jp.getText());
                    continue;
                }
            } else if ("channel_new_list_v2".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.channelNewListV2 = new VApiInfo(jp.getText());
                    continue;
                }
            } else if ("channel_channelseq_subscription".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.channelChannelseqSubscription = new VApiInfo(2, jp.getText());
                    continue;
                }
            } else if ("mychannel_v3".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.mychannelV3 = new VApiInfo(jp.getText());
                    continue;
                }
            } else if ("mychannel_page_size".equals(name)) {
                if (token == JsonToken.VALUE_NUMBER_INT) {
                    this.mychannelPageSize = jp.getIntValue();
                    continue;
                }
            } else if ("rehearsal_list".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.rehearsalList = new VApiInfo(jp.getText());
                    continue;
                }
            } else if ("recent_v4".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.recentV4 = new VApiInfo(jp.getText());
                    continue;
                }
            } else if ("recent_page_size".equals(name)) {
                if (token == JsonToken.VALUE_NUMBER_INT) {
                    this.recentPageSize = jp.getIntValue();
                    continue;
                }
            } else if ("hot_v3".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.hotV3 = new VApiInfo(jp.getText());
                    continue;
                }
            } else if ("hot_page_size".equals(name)) {
                if (token == JsonToken.VALUE_NUMBER_INT) {
                    this.hotPageSize = jp.getIntValue();
                    continue;
                }
            } else if ("channel_v4".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.channelV4 = new VApiInfo(jp.getText());
                    continue;
                }
            } else if ("channel_video_list_v3".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.channelVideoListV3 = new VApiInfo(jp.getText());
                    continue;
                }
            } else if ("channel_video_list_page_size".equals(name)) {
                if (token == JsonToken.VALUE_NUMBER_INT) {
                    this.channelVideoListPageSize = jp.getIntValue();
                    continue;
                }
            } else if ("channel_scheduled_live".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.channelScheduledLive = new VApiInfo(jp.getText());
                    continue;
                }
            } else if ("channel_upcoming_list_v3".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.channelUpcomingListV3 = new VApiInfo(jp.getText());
                    continue;
                }
            } else if ("channel_upcoming_list_page_size".equals(name)) {
                if (token == JsonToken.VALUE_NUMBER_INT) {
                    this.channelUpcomingListPageSize = jp.getIntValue();
                    continue;
                }
            } else if ("live_v3".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    // One string fills two entries: liveV3 gets the two-argument VApiInfo form
                    // with 2, and liveV3Alt gets the single-argument form. Both share the same
                    // text, so a change to one key's parsing must be made for both.
                    this.liveV3 = new VApiInfo(2, jp.getText());
                    this.liveV3Alt = new VApiInfo(jp.getText());
                    continue;
                }
            } else if ("live_start".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.liveStart = new VApiInfo(2, jp.getText(), true);
                    continue;
                }
            } else if ("live_end".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.liveEnd = new VApiInfo(2, jp.getText(), true);
                    continue;
                }
            } else if ("rehearsal_start".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.rehearsalStart = new VApiInfo(2, jp.getText(), true);
                    continue;
                }
            } else if ("rehearsal_end".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.rehearsalEnd = new VApiInfo(2, jp.getText(), true);
                    continue;
                }
            } else if ("live_join".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.liveJoin = new VApiInfo(2, jp.getText());
                    continue;
                }
            } else if ("live_leave".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.liveLeave = new VApiInfo(2, jp.getText());
                    continue;
                }
            } else if ("live_status_v2".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.liveStatusV2 = new VApiInfo(jp.getText());
                    continue;
                }
              } else if ("paid_live_status_v2".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.paidLiveStatusV2 = new VApiInfo(jp.getText());
                    continue;
                }
            } else if ("live_playinfo_v3".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.livePlayinfoV3 = new VApiInfo(jp.getText());
                    continue;
                }
            } else if ("playlist_status_v3".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.playlistStatusV3 = new VApiInfo(jp.getText());
                    continue;
                }
            } else if ("rehearsal_playinfo".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.rehearsalPlayinfo = new VApiInfo(jp.getText());
                    continue;
                }
            } else if ("vod_v3".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.vodV3 = new VApiInfo(jp.getText());
                    continue;
                }
            } else if ("chps_vod".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.chpsVod = new VApiInfo(jp.getText());
                    continue;
                }
            } else if ("vod_playinfo_v3".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.vodPlayinfoV3 = new VApiInfo(jp.getText());
                    continue;
                }
            } else if ("chps_vod_playinfo".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.chpsVodPlayinfo = new VApiInfo(jp.getText());
                    continue;
                }
            } else if ("vod_downplayinfo".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.vodDownplayinfo = new VApiInfo(jp.getText());
                    continue;
                }
            } else if ("upcoming_list_v3".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.upcomingListV3 = new VApiInfo(jp.getText());
                    continue;
                }
            } else if ("upcoming_list_page_size".equals(name)) {
                if (token == JsonToken.VALUE_NUMBER_INT) {
                    this.upcomingListPageSize = jp.getIntValue();
                    continue;
                }
            } else if ("upcoming_subscription".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    // The same string builds two VApiInfo objects, with 1 and 3 as the first
                    // argument. Callers choose between upcomingSubscription and
                    // upcomingSubscriptionAlt by field, not by a second JSON key.
                    this.upcomingSubscription = new VApiInfo(1, jp.getText());
                    this.upcomingSubscriptionAlt = new VApiInfo(3, jp.getText());
                    continue;
                }
            } else if ("upcoming_subscription_count".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.upcomingSubscriptionCount = new VApiInfo(jp.getText());
                    continue;
                }
            } else if ("upcoming_check".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.upcomingCheck = new VApiInfo(jp.getText());
                    continue;
                }
            } else if ("animation_filter_list".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.animationFilterList = new VApiInfo(jp.getText());
                    continue;
                }
            } else if ("user".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    // The first argument varies from key to key: 0, 1, 2 and 3 all occur. When
                    // adding a key, copy the exact constructor form used for the same kind of
                    // endpoint rather than assuming a default.
                    this.user = new VApiInfo(3, jp.getText(), true);
                    continue;
                }
            } else if ("user_v2".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.userV2 = new VApiInfo(2, jp.getText(), true);
                    continue;
                }
            } else if ("user_v3".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.userV3 = new VApiInfo(0, jp.getText(), true);
                    continue;
                }
            } else if ("upload_img".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.uploadImg = new VApiInfo(1, jp.getText());
                    continue;
                }
            } else if ("search_video_v2".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.searchVideoV2 = new VApiInfo(jp.getText());
                    continue;
                }
            } else if ("search_video_page_size".equals(name)) {
                if (token == JsonToken.VALUE_NUMBER_INT) {
                    this.searchVideoPageSize = jp.getIntValue();
                    continue;
                }
            } else if ("search_channel".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.searchChannel = new VApiInfo(jp.getText());
                    continue;
                }
            } else if ("search_channel_page_size".equals(name)) {
                if (token == JsonToken.VALUE_NUMBER_INT) {
                    this.searchChannelPageSize = jp.getIntValue();
                    continue;
                }
            } else if ("push_device".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.pushDevice = new VApiInfo(2, jp.getText());
                    continue;
                }
            } else if ("push_config".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    // push_config fills pushConfig with the form taking 2 and pushConfigAlt with
                    // the single-argument form. Both share one text value, so they always arrive
                    // together.
                    this.pushConfig = new VApiInfo(2, jp.getText());
                    this.pushConfigAlt = new VApiInfo(jp.getText());
                    continue;
                }
            } else if ("push_device_delete".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.pushDeviceDelete = new VApiInfo(3, jp.getText());
                    continue;
                }
            } else if ("reaction".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.reaction = new VApiInfo(1, jp.getText(), true);
                    continue;
                }
            } else if ("chemi".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.chemi = new VApiInfo(jp.getText());
                    continue;
                }
            } else if ("chemi_video".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.chemiVideo = new VApiInfo(2, jp.getText(), true);
                    continue;
                }
            } else if ("vod_play".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.vodPlay = new VApiInfo(1, jp.getText());
                    continue;
                }
            } else if ("channel_best_user_list_v2".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.channelBestUserListV2 = new VApiInfo(0, jp.getText());
                    continue;
                }
            } else if ("vtalk_join".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.vtalkJoin = new VApiInfo(2, jp.getText());
                    continue;
                }
            } else if ("vtalk_leave".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.vtalkLeave = new VApiInfo(2, jp.getText());
                    continue;
                }
            } else if ("vtalk_push".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.vtalkPush = new VApiInfo(1, jp.getText());
                    continue;
                }
            } else if ("log_activity".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.logActivity = new VApiInfo(1, jp.getText());
                    continue;
                }
            } else if ("channel_myactivity".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.channelMyactivity = new VApiInfo(0, jp.getText());
                    continue;
                }
            } else if ("watched_video_list_v2".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.watchedVideoListV2 = new VApiInfo(0, jp.getText());
                    continue;
                }
            } else if ("hot_slipsheet_v2".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.hotSlipsheetV2 = new VApiInfo(0, jp.getText());
                    continue;
                }
            } else if ("live_startable".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.liveStartable = new VApiInfo(0, jp.getText());
                    continue;
                }
            } else if ("log_appinfo".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.logAppinfo = new VApiInfo(1, jp.getText());
                    continue;
                }
            } else if ("channel_comment_info_v2".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.channelCommentInfoV2 = new VApiInfo(0, jp.getText());
                    continue;
                }
            } else if ("vod_downinfo".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.vodDownInfo = new VApiInfo(0, jp.getText(), true);
                    continue;
                }
            } else if ("vod_downfileinfo".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.vodDownFileInfo = new VApiInfo(0, jp.getText(), true);
                    continue;
                }
            } else if ("post_log_paid".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.postLogPaid = new VApiInfo(1, jp.getText(), true);
                    continue;
                }
            }else if ("banner_myhome".equals(name)) {
              if (token == JsonToken.VALUE_STRING) {
                  this.bannerMyhome = new VApiInfo(jp.getText());
                  continue;
              }
            } else if ("check_blacklist".equals(name)){
                if (token == JsonToken.VALUE_STRING) {
                    this.checkBlacklist = new VApiInfo(jp.getText());
                }
            } else if ("sticker_list".equals(name)) {
              if (token == JsonToken.VALUE_STRING) {
                  this.stickerList = new VApiInfo(jp.getText());
                  continue;
              }
            } else if ("sticker_versionhistory".equals(name)){
              if (token == JsonToken.VALUE_STRING) {
                this.stickerVersionHistory = new VApiInfo(jp.getText());
                continue;
              }
            } else if ("sticker_suggestionpacks".equals(name)){
              if (token == JsonToken.VALUE_STRING) {
                this.stickerSuggestionPacks = new VApiInfo(jp.getText());
                continue;
              }
            } else if ("sticker_product_packseq".equals(name)) {
              if (token == JsonToken.VALUE_STRING) {
                this.stickerProductPackseq = new VApiInfo(jp.getText());
                continue;
              }
            } else if ("sticker_product_packcode".equals(name)) {
              if (token == JsonToken.VALUE_STRING) {
                this.stickerProductPackcode = new VApiInfo(jp.getText());
                continue;
              }
            } else if ("sticker_user_products".equals(name)) {
              if (token == JsonToken.VALUE_STRING) {
                this.stickerUserProducts = new VApiInfo(jp.getText());
                continue;
              }
            } else if ("sticker_user_products_displayYn".equals(name)) {
              // The key's mixed case, ending in "displayYn", must match the server exactly,
              // because equals is case-sensitive.
              if (token == JsonToken.VALUE_STRING) {
                this.stickerUserProductsDisplayYn = new VApiInfo(2, jp.getText());
                continue;
              }
            } else if ("chps_auth".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.chpsAuth = new VApiInfo(jp.getText());
                    continue;
                }
            } else if ("channel_auth".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                  this.channelAuth = new VApiInfo(jp.getText());
                  continue;
                }
            } else if ("complete_upload_video".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.completeUploadVideo = new VApiInfo(1, jp.getText());
                    continue;
                }
            } else if ("vstore_new_release".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.vstoreNewRelease = new VApiInfo(jp.getText());
                    continue;
                }
            } else if ("vstore_v2".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.vstoreV2 = new VApiInfo(jp.getText());
                    continue;
                }
            } else if ("vstore_season_v3".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.vstoreSeasonV3 = new VApiInfo(jp.getText());
                    continue;
                }
            } else if ("vstore_list".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.vstoreList = new VApiInfo(jp.getText());
                    continue;
                }
            } else if ("vstore_search".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.vstoreSearch = new VApiInfo(jp.getText());
                    continue;
                }
            } else if ("channelplus".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.channelPlus = new VApiInfo(jp.getText());
                    continue;
                }
            } else if ("celeb_vod_status".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.celebVodStatus = new VApiInfo(jp.getText());
                    continue;
                }
            } else if ("reservation_pp_start".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.reservationPpStart = new VApiInfo(1, jp.getText());
                    continue;
                }
            } else if ("reservation_pp_end".equals(name)) {
                if (token == JsonToken.VALUE_STRING) {
                    this.reservationPpEnd = new VApiInfo(3, jp.getText());
                    continue;
                }
                  } else if ("ranking_list".equals(name)) {
                          if (token == JsonToken.VALUE_STRING) {
                                  this.rankingList = new VApiInfo(0, jp.getText());
                                  continue;
                              }
                          } else if ("ranking_video_page_size".equals(name)) {
                                  if (token == JsonToken.VALUE_NUMBER_INT) {
                                          this.rankingVideoPageSize = jp.getIntValue();
                                          continue;
                                      }
                                  } else if ("ranking_channel_page_size".equals(name)) {
                                          if (token == JsonToken.VALUE_NUMBER_INT) {
                                                  this.rankingChannelPageSize = jp.getIntValue();
                                                  continue;
                                              }
            }
            // Control reaches this line for any name this chain does not match. It is also reached
            // for a matched name whose value token has an unexpected type, such as a number where
            // a string is expected. That field is then left at its previous value.
            ignoreUnknownField(jp, token);
        }
    }

    @Override
    public String toString() {
        // Returns the JsonModel representation unchanged.
        return super.toString();
    }

    /**
     * Builds the model by parsing at once. A null parser yields an object with every field null,
     * as in the no-argument constructor.
     */
    public ConnInfoOptionalApiContentModel(JsonParser jp) throws IOException {
        loadJson(jp);
    }
}
