package com.naver.vapp.network.analytics.google;

import android.text.TextUtils;

import com.naver.support.util.ListUtils;
import com.naver.vapp.utils.LogManager;

import java.util.List;
import java.util.Locale;

/**
 *  GA 스크린 트래킹을 위한 열거형 클래스.
 */
public enum GAScreen {

    Feed,

    Discover,

    Search,

    My,

    Store,

    Watch,

    Watch_background,

    Watch_cast,

    Watch_pip,

    Upcoming,

    Channels,

    Charts_videos,

    Charts_channels,

    Charts_premium,

    Search_end_video,

    Search_end_channel,

    Search_end_tag,

    Store_search,

    Store_search_end,

    Celebs_store,

    Vliveplus_detail,

    Sticker_detail,

    Channelplus_detail,

    Chemibeat_detail,

    Chemibeat_top20,

    Trendtag_end,

    Fixedtag_end,

    Login,

    Tutorial,

    Offline_mode,

    Channel_video,

    Channel_notice,

    Channel_celeb,

    Channel_fan,

    Channel_chat,

    Membership,

    Moa,

    Following_channel,

    Login_account,

    Profile_setting,

    My_coin,

    Purchased,

    Watched_video,

    App_setting,

    Notice,

    Help,

    About,

    Linked_channel,

    Connected_sns,

    Saved_videos,

    Channel_searchwithin_home,

    Channel_searchwithin_resultkeyword,

    Channel_searchwithin_resultbrowse,

    Channel_hometab,

    Channel_fantab,

    Channel_abouttab,

    Channel_fantab_categoryposts,

    Channel_celeb_postend,

    Channel_fan_postend,

    Unknown;

    /**
     * Each constant is a shared instance; track() and trackWithDimensions() call reset() after
     * sending so values set for one screen view do not carry into the next.
     */
    private String channelName = null;
    private GA.ChannelType channelType = GA.ChannelType.Unknown;
    private String productId;
    private String ticketId;
    private GA.VideoType videoType = GA.VideoType.Unknown;
    private String videoName;
    private boolean hasCustomDimen = false;
    private GA.BrowseVideoType browseVideoType = GA.BrowseVideoType.Unknown;
    private GA.CastType castType = GA.CastType.Unknown;
    private GA.FantabCategoryType fantabCategoryType = GA.FantabCategoryType.Unknown;
    private String channelSearchKeyword;



    /**
     * Enum fields go back to Unknown rather than null; track() compares them to Unknown without a
     * null check.
     */
    private void reset() {
        channelName = null;
        channelType = GA.ChannelType.Unknown;
        productId = null;
        ticketId = null;
        videoType = GA.VideoType.Unknown;
        videoName = null;
        channelSearchKeyword = null;
        browseVideoType = GA.BrowseVideoType.Unknown;
        castType = GA.CastType.Unknown;
        fantabCategoryType = GA.FantabCategoryType.Unknown;
        hasCustomDimen = false;
    }

    public void track() {
        if(hasCustomDimen) {
            // Starts as a single space so the log reads "Name (…)"; a channel name replaces it
            // with its own leading space.
            String msg = " ";
            GACustomDimenBuilder builder = new GACustomDimenBuilder();
            if(!TextUtils.isEmpty(channelName)) {
                builder.channelName(channelName);
                msg = " (Channel Name : " + channelName + ")";
            }
            // A null channelType would get past this check and fail on name();
            // setChannelType(null) stores Unknown instead.
            if(channelType != GA.ChannelType.Unknown) {
                builder.channelPlusStatus(channelType == GA.ChannelType.Channelplus);
                msg += "(Channel Type : " + channelType.name() + ")";
            }
            if(!TextUtils.isEmpty(productId)) {
                builder.pageName(productId);
                msg += "(Product ID : " + productId + ")";
            }
            if(!TextUtils.isEmpty(ticketId)) {
                builder.subscription(ticketId);
                msg += "(Ticket ID : " + ticketId + ")";
            }
            if (videoType != GA.VideoType.Unknown) {
                builder.contentType(videoType.name().toLowerCase(Locale.US));
                msg += "(Video Type : " + videoType.name().toLowerCase(Locale.US) + ")";
            }
            if (!TextUtils.isEmpty(videoName)) {
                builder.videoTitle(videoName);
                msg += "(Video Name : " + videoName + ")";
            }
            if (!TextUtils.isEmpty(channelSearchKeyword)) {
                builder.partner(channelSearchKeyword);
                msg += "(Channelsearch Keyword Name : " + channelSearchKeyword + ")";
            }
            if (browseVideoType != GA.BrowseVideoType.Unknown) {
                builder.experimentId(browseVideoType.name().toLowerCase(Locale.US));
                msg += "(Browse Video Type : " + browseVideoType.name().toLowerCase(Locale.US) + ")";
            }
            if (castType != GA.CastType.Unknown) {
                builder.referrer(castType.name().toLowerCase(Locale.US));
                msg += "(Cast Type : " + castType.name().toLowerCase(Locale.US) + ")";
            }
            if (fantabCategoryType != GA.FantabCategoryType.Unknown) {
                // The fan tab category is reported through the appVersion dimension slot.
                builder.appVersion(fantabCategoryType.name().toLowerCase(Locale.US));
                msg += "(Fantab Category Type : " + fantabCategoryType.name().toLowerCase(Locale.US) + ")";
            }
            GAClientManager.INSTANCE.sendScreenWithDimensions(this.name(), builder.build());
            LogManager.debug("GAScreen", this.name() + msg);
        } else {
            GAClientManager.INSTANCE.sendScreen(this.name());
            LogManager.debug("GAScreen", this.name());

        }
        // Runs on both branches, so every track() clears state whether or not dimensions were
        // sent.
        reset();
    }

    /**
     * A null or empty list falls back to track(), which uses any values stored through the
     * setters; otherwise only the given list is sent, and stored values are dropped by reset().
     */
    public void trackWithDimensions(List<CustomDimension> customDimensions) {
        if (ListUtils.isEmpty(customDimensions)) {
            track();
            return;
        }
        LogManager.debug("GAScreen", this.name() + " " + customDimensions.toString());
        GAClientManager.INSTANCE.sendScreenWithDimensions(this.name(), customDimensions);
        reset();
    }

    public GAScreen setChannelName(String channelName) {
        this.channelName = channelName;
        if (!TextUtils.isEmpty(channelName)) {
            hasCustomDimen = true;
        }
        return this;
    }

    /**
     * Null is stored as Unknown, so it neither sets hasCustomDimen nor reaches
     * channelType.name() in track().
     */
    public GAScreen setChannelType(GA.ChannelType channelType) {
        this.channelType = channelType == null ? GA.ChannelType.Unknown : channelType;
        if (this.channelType != GA.ChannelType.Unknown) {
            hasCustomDimen = true;
        }
        return this;
    }

    public GAScreen setProductId(String productId) {
        this.productId = productId;
        if (!TextUtils.isEmpty(productId)) {
            hasCustomDimen = true;
        }
        return this;
    }

    public GAScreen setTicketId(String ticketId) {
        this.ticketId = ticketId;
        if (!TextUtils.isEmpty(ticketId)) {
            hasCustomDimen = true;
        }
        return this;
    }

    /**
     * Null is not checked here: null counts as set, and track() then calls name() on it.
     */
    public GAScreen setBrowseVideoType(GA.BrowseVideoType browseVideoType) {
        this.browseVideoType = browseVideoType;
        if(browseVideoType != GA.BrowseVideoType.Unknown) {
            hasCustomDimen = true;
        }
        return this;
    }

    public GAScreen setFantabCategoryType(GA.FantabCategoryType fantabCategoryType) {
        this.fantabCategoryType = fantabCategoryType;
        if (fantabCategoryType != GA.FantabCategoryType.Unknown) {
            hasCustomDimen = true;
        }
        return this;
    }

    public GAScreen setChannelSearchKeyword(String keyword) {
        this.channelSearchKeyword = keyword;
        if (!TextUtils.isEmpty(keyword)) {
            hasCustomDimen = true;
        }
        return this;
    }
}
