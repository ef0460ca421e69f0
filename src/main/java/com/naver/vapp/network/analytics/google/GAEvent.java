package com.naver.vapp.network.analytics.google;

import android.text.TextUtils;

import com.google.android.gms.analytics.Tracker;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.utils.LogManager;

import java.util.Locale;

import tv.vlive.model.Badge;

/**
 * GA 이벤트 전송을 위한 클래스.
 */

public enum GAEvent {
	// Event in Feed, Discover, Search, My, Store
	Scroll("Scroll", "scroll"),
	TapFeed("Tap", "tap_feed"),
	TapDiscover("Tap", "tap_discover"),
	TapSearch("Tap", "tap_search"),
	TapStore("Tap", "tap_store"),
	TapMy("Tap", "tap_my"),
	BannerClick("Banner", "click_banner"),
	UpcomingClick("Upcoming", "click"),
	UpcomingOnNoti("Upcoming", "on_noti"),

	// Event in Celebs tab
	CelebClick("Celeb", "click"),
	NoticeClick("Notice", "click"),
	FanClick("Fan", "click"),

	// Event in Chat
	Chat("Chat", "click"),
	ChatClickSticker("Chat", "click_sticker"),
	ChatClickProfile("Chat", "click_profile"),
	ChatOnCelebsChatsOnly("Chat", "on_celebschatsonly"),
	ChatOffCelebsChatsOnly("Chat", "off_celebschatsonly"),
	ChatScroll("Chat", "scroll"),

	// Event in Chart
	ChartSelectPeriod("Chart", "select_period"),
	ChartSelectCountryRegion("Chart", "select_country_region"),

	// Event in Channel
	ChannelClick("Channel", "click"),
	ChannelClickAtChannelChart("Channel", "click_at_channelchart"),
	ChannelClickChannelchartAll("Channel", "click_channelchart_all"),
    ChannelFollow("Channel", "follow"),
    ChannelUnfollow("Channel", "unfollow"),
	ChannelClickBanner("Channel","click_banner"),
	ChannelClickChat("Channel", "click_chat"),
	ChannelShareChannel("Channel", "share_channel"),
	ChannelClickChannelplus("Channel", "click_channelplus"),
	ChannelClickChannel("Channel", "click_channel"),
	ChannelClickMembership("Channel", "click_membership"),
	ChannelClickPurchases("Channel", "click_purchases"),
	ChannelTapVideo("Channel", "tap_video"),
	ChannelTapNotice("Channel", "tap_notice"),
	ChannelTapCeleb("Channel", "tap_celeb"),
	ChannelTapFan("Channel", "tap_fan"),
	ChannelClickMore("Channel", "click_more"),
	ChannelClickAll("Channel", "click_all"),
	ChannelStartFollow("Channel", "start_follow"),
	ChannelSelectType("Channel", "select_type"),
	ChannelSelectOrder("Channel", "select_order"),
	ChannelClickNew("Channel", "click_new"),
	ChannelClickedSearchInChannel("ChannelSearchWithin", "click_search_in_channel"),
	ChannelClickedKeywordField("ChannelSearchWithin", "click_keywordfield"),
	ChannelClickedBrowseOption("ChannelSearchWithin", "click_browseoption"),
	ChannelClickedSelectYear("ChannelSearchWithin", "select_year"),

	// Event in Video
	VideoClick("Video", "click"),
	VideoClickAtVideoChart("Video", "click_at_videochart"),
	VideoClickVideoChartAll("Video", "click_videochart_all"),
	VideoClickAtNowlive("Video", "click_at_nowlive"),
	VideoClickNowliveMore("Video", "click_nowlive_more"),
	VideoShareVideo("Video", "share_video"),
	VideoAdMore("Video", "ad_more"),
	VideoAdSkip("Video", "ad_skip"),
	VideoPlay("Video", "play"),
	VideoStop("Video", "stop"),
	VideoSeek("Video", "seek"),
	VideoLike("Video", "like"),
	VideoOnComment("Video", "on_comment"),
	VideoOffComment("Video", "off_comment"),
	VideoComment("Video", "comment"),
	VideoReportComment("Video", "report_comment"),
	VideoClickProfile("Video", "click_profile"),
	VideoSelectCaption("Video", "select_caption"),
	VideoSelectResolution("Video", "select_resolution"),
	VideoReportVideo("Video", "report_video"),
	VideoMinimize("Video", "minimize"),
	VideoMaximize("Video", "maximize"),
	VideoClickSave("Video", "click_save"),
	VideoMakePip("Video", "make_pip"),
	VideoClickPip("Video", "click_pip"),
	VideoClickShareTime("Video", "click_share_time"),
	VideoClickAutoPlayPlay("Video", "click_autoplay_play"),
	VideoClickAutoPlayCancel("Video", "click_autoplay_cancel"),
	VideoClickAutoPlayReplay("Video", "click_autoplay_replay"),
	/**
	 * Sends the same action string as VideoClickAutoPlayReplay, so the two cannot be told apart in
	 * the reported data.
	 */
	VideoClickAutoPlayMinimize("Video", "click_autoplay_replay"),
	VideoClickRecommendedVideo("Video", "click_recommended_video"),
	VideoClickAutoPlayOn("Video", "click_autoplay_on"),
	VideoClickAutoPlayOff("Video", "click_autoplay_off"),
	VideoDoubleClickLeft("Video", "double_click_left"),
	VideoDoubleClickRight("Video", "double_click_right"),
	VideoClickPipOption("Video", "click_pip_option"),

	// Event in Tag
	TagClickTrendTag("Tag", "click_trendtag"),
	TagClickFixedTag("Tag", "click_fixedtag"),
	TagClickTag("Tag", "click_tag"),
	TagShareTag("Tag", "share_tag"),

	// Event in Search
	SearchClick("Search", "click_search"),
	SearchClickHistory("Search", "click_searched"),
	SearchDeleteHistory("Search", "delete_searched"),
	SearchDone("Search", "search"),
	SearchCancel("Search", "cancel"),

	// Event in Store
	PremiumClick("Premium", "click_store"),
	PremiumVliveplus("Premium", "tap_vliveplus"),
	PremiumSticker("Premium", "tap_sticker"),
	PremiumChannelplus("Premium", "tap_channelplus"),
	PremiumPurchasesClick("Premium", "click_purchases"),
	PremiumPurchasesFilter("Premium", "click_filter"),
	PremiumPurchasesMore("Premium", "click_more"),
	PremiumDownloadVliveplus("Premium", "download_vliveplus"),
	PremiumDownloadSticker("Premium", "download_sticker"),
	PremiumDeleteVliveplus("Premium", "delete_vliveplus"),
	PremiumDeleteSticker("Premium", "delete_sticker"),
	PremiumClickRebuy("Premium", "click_rebuy"),
	PremiumClickManageMembership("Premium", "click_manage_membership"),
	PremiumClickSearch("Premium", "click_search"),
	PremiumClickSearched("Premium", "click_searched"),
	PremiumSearch("Premium", "search"),
	PremiumClickBanner("Premium", "click_banner"),
	PremiumClickCelebsStore("Premium", "click_celebs_store"),
	PremiumTapVliveplusAtCelebs("Premium", "tap_vliveplus_at_celebs"),
	PremiumTapStickerAtCelebs("Premium", "tap_sticker_at_celebs"),
	PremiumTapChannelplusAtCelebs("Premium", "tap_channelplus_at_celebs"),
	PremiumClickSeason("Premium", "click_season"),
	PremiumClickEvent("Premium", "click_event"),
	PremiumClickVliveplus("Premium", "click_vliveplus"),
	PremiumClickVliveplusNoticeMore("Premium", "click_vliveplus_notice_more"),
	PremiumClickVliveplusMore("Premium", "click_vliveplus_more"),
	PremiumShareVliveplus("Premium", "share_vliveplus"),
	PremiumClickChannelplus("Premium", "click_channelplus"),
	PremiumClickChannelplusMore("Premium", "click_channelplus_more"),
	PremiumShareChannelplus("Premium", "share_channelplus"),
	PremiumClickHelp("Premium", "click_help"),
	PremiumClickSticker("Premium", "click_sticker"),
	PremiumShareSticker("Premium", "share_sticker"),
	PremiumClickCoin("Premium", "click_coin"),
	PremiumTapEarned("Premium", "tap_earned"),
	PremiumTapSpent("Premium", "tap_spent"),
	PremiumBuyCoin("Premium", "buy_coin"),
	/**
	 * Shares the action "buy_coin" with PremiumBuyCoin; only the constant name differs, not what
	 * is sent.
	 */
	PremiumBuyVliveplus("Premium", "buy_coin"),
	PremiumBuyChannelplus("Premium", "buy_channelplus"),
	/**
	 * The action string is sent exactly as written here; renaming it changes the reported action
	 * name.
	 */
	PremiumSubscribeChannelplus("Premium", "subscrbie_channelplus"),
	PremiumBuySticker("Premium", "buy_sticker"),

	// Event in Login
	LoginStartLogin("Login", "start_login"),
	LoginClickSns("Login", "click_sns"),
	LoginClickCancel("Login", "click_cancel"),

	// Event in Tutorial
	TutorialSwipe("Tutorial", "swipe"),
	TutorialClickGetStarted("Tutorial", "click_getstarted"),
	TutorialClickLogin("Tutorial", "click_login"),

	// Event in Settings
	SettingsSelectLanguage("Settings", "select_language"),
	SettingsOnAutoTranslation("Settings", "on_auto_translation"),
	SettingsOffAutoTranslation("Settings", "off_auto_translation"),

	// Event in My(My Page)
	MyClickFollowingChannel("My", "click_following_channel"),
	MyClickLoginAccount("My", "click_login_account"),
	MyClickProfileSetting("My", "click_profile_setting"),
	MyClickMyCoin("My", "click_my_coin"),
	MyClickPurchased("My", "click_purchased"),
	MyClickWatchedVideo("My", "click_watched_video"),
	MyClickAppSetting("My", "click_app_setting"),
	MyClickNotice("My", "click_notice"),
	MyClickHelp("My", "click_help"),
	MyClickAbout("My", "click_about"),
	MyClickLinkedChannel("My", "click_linked_channel"),
	MyClickConnectedSns("My", "click_connected_sns"),
	MyClickedSavedVideos("My", "click_saved_videos"),
	MyClickedSavedRemove("My", "click_saved_remove"),
	MyClickedLaboratory("My", "click_labs"),

	// Event in Labs
	LaboratoryCastOn("Laboratory", "click_tv_on"),
	LaboratoryCastOff("Laboratory", "click_tv_off"),
	LaboratoryAbsOn("Laboratory", "click_buffer_on"),
	LaboratoryAbsOff("Laboratory", "click_buffer_off"),
	LaboratoryPortraitOn("Laboratory", "click_portrait_on"),
	LaboratoryPortraitOff("Laboratory", "click_portrait_off");


	/**
	 * Every constant is a single shared instance, so values set through the setters stay on it
	 * until send() clears them after sending the event.
	 */
	private boolean hasCustomDimen = false;
	private String category = null;
    private String action = null;
    private String label = null;

	// Custom dimension data
	private String productId = null;
	private String productName = null;
	private String ticketId = null;
	private String ticketName = null;
	private GA.ChannelType channelType = null;
	private String channelName = null;
	private GA.VideoType videoType = null;
	private String videoName = null;
	private Badge badge = null;
	private String entryPoint = null;
	private String coinItemId = null;
	private String loginType = null;
	private GA.BrowseVideoType browseVideoType = null;
	private GA.PipOption pipOption = null;
	private String voteName = null;
	private GA.CastType castType = null;

	/**
	 * Returns whatever tracker GAClientManager holds, which may be null; send() checks for null
	 * before reading from it.
	 */
	public static Tracker getTracker() {
		return GAClientManager.INSTANCE.getTracker();
	}

    /**
     * Fields start null and hasCustomDimen false; each constant is built once when the enum class
     * loads, so this runs once per constant, not per event.
     */
    private GAEvent(String category, String action) {
        this.category = category;
        this.action = action;

        hasCustomDimen = false;
        this.label = null;
        this.productId = null;
		this.productName = null;
        this.ticketId = null;
		this.ticketName = null;
        this.channelType = null;
        this.channelName = null;
        this.videoType = null;
        this.videoName = null;
        this.badge = null;
        this.entryPoint = null;
        this.coinItemId = null;
        this.loginType = null;
        this.browseVideoType = null;
        this.pipOption = null;
        this.voteName = null;
        this.castType = null;
    }

	// Builds the event, attaches custom dimensions when any were set, sends it and logs it.
	public void send() {

		String log = "";

		Tracker tracker = GAClientManager.INSTANCE.getTracker();
		String clientId = "";
		if (tracker != null) {
			// The value read under the key "&cd" is used only as a log prefix such as "[value]";
			// it does not change what is sent.
			clientId = tracker.get("&cd");
		}
		if (!TextUtils.isEmpty(clientId)) {
			log = "[" + clientId + "]";
		}

		Event event;

		// An empty or null label sends the two-argument event, so setLabel("") and setLabel(null)
		// behave the same.
		if (TextUtils.isEmpty(label)) {
			event = new Event(category, action);
			log +=  "(" + category + ", " + action + ")";
		} else {
			event = new Event(category, action, label);
			log +=  "(" + category + ", " + action + ", " + label + ")";
		}

		if (hasCustomDimen) {
			String msg = "";
			GACustomDimenBuilder builder = new GACustomDimenBuilder();

			if (!TextUtils.isEmpty(productId)) {
				builder.pageName(productId);
				msg = "(Product ID : " + productId + ")";
			}

			if (!TextUtils.isEmpty(productName)) {
				builder.userGrade(productName);
				msg += "(Product Name : " + productName + ")";
			}

			if (!TextUtils.isEmpty(ticketId)) {
				builder.subscription(ticketId);
				msg += "(Ticket ID : " + ticketId + ")";
			}

			if (!TextUtils.isEmpty(ticketName)) {
				builder.accountType(ticketName);
				msg += "(Ticket Name : " + ticketName + ")";
			}

			// ChannelType maps to a boolean dimension: Channelplus gives true, any other known
			// type gives false, Unknown or null leaves it unset.
			if (channelType != null && channelType != GA.ChannelType.Unknown) {
				builder.channelPlusStatus(channelType == GA.ChannelType.Channelplus);
				msg += "(Channel Type : " + channelType.name() + ")";
			}

			if (!TextUtils.isEmpty(channelName)) {
				builder.channelName(channelName);
				msg += "(Channel Name : " + channelName + ")";
			}

			if (videoType != null && videoType != GA.VideoType.Unknown) {
				// Enum names are lowercased with Locale.US so that device locale rules, such as
				// Turkish dotless i, cannot change the sent value; Vod becomes "vod".
				builder.contentType(videoType.name().toLowerCase(Locale.US));
				msg += "(Video Type : " + videoType.name() + ")";
			}

			if (!TextUtils.isEmpty(videoName)) {
				builder.videoTitle(videoName);
				msg += "(Video Name : " + videoName + ")";
			}

			if (badge != null) {
				builder.badgeName(badge);
				msg += "(Banner Type : " + badge.name().toLowerCase(Locale.US) + ")";
			}

			if (!TextUtils.isEmpty(entryPoint)) {
				builder.genre(entryPoint);
				msg += "(Entry Point : " + entryPoint + ")";
			}

			// coinItemId and loginType both write sourceScreen; when both are set, loginType is
			// applied later and is the value sent, while the log lists both.
			if (!TextUtils.isEmpty(coinItemId)) {
				builder.sourceScreen(coinItemId);
				msg += "(Coin Item Id : " + coinItemId + ")";
			}

			if (!TextUtils.isEmpty(loginType)) {
				builder.sourceScreen(loginType);
				msg += "(Login Type : " + loginType + ")";
			}

			if (browseVideoType != null && browseVideoType != GA.BrowseVideoType.Unknown) {
				builder.experimentId(browseVideoType.name().toLowerCase(Locale.US));
				msg += "(Browse Video Type : " + browseVideoType.name() + ")";
			}

			if (!TextUtils.isEmpty(voteName)) {
				builder.experimentGroup(voteName);
				msg += "(Vote Name : " + voteName + ")";
			}

			if (pipOption != null && pipOption != GA.PipOption.Unknown) {
				builder.feature(pipOption.name().toLowerCase(Locale.US));
				msg += "(Pip Option : " + pipOption.name() + ")";
			}

			if (castType != null && castType != GA.CastType.Unknown) {
				builder.referrer(castType.name().toLowerCase(Locale.US));
				msg +=  "(Cast Type : " + castType.name() + ")";
			}

			event.setCustomDimensions(builder.build());
			log += msg;
		}

		// Sent even when no dimension passed its check, in which case the event carries only
		// category, action and optional label.
		GAClientManager.INSTANCE.sendEvent(event);
		LogManager.debug("GAEvent", log);
		clearValues();
	}

	private void clearValues() {
		hasCustomDimen = false;
		label = null;
		productId = null;
		productName = null;
		ticketId = null;
		ticketName = null;
		channelType = null;
		channelName = null;
		videoType = null;
		videoName = null;
		badge = null;
		entryPoint = null;
		coinItemId = null;
		loginType = null;
		browseVideoType = null;
		pipOption = null;
		voteName = null;
		castType = null;
	}

    /**
     * Stored as given with no emptiness check; send() decides between the two- and three-argument
     * Event.
     */
    public GAEvent setLabel(String label) {
        this.label = label;
        return this;
    }

	public GAEvent setProductId(String productId) {
		this.productId = productId;
		if (!TextUtils.isEmpty(productId)) {
			hasCustomDimen = true;
		}
		return this;
	}

	public GAEvent setProductName(String productName) {
		this.productName = productName;
		if (!TextUtils.isEmpty(productName)) {
			hasCustomDimen = true;
		}
		return this;
	}

	public GAEvent setTicketId(String ticketId) {
		this.ticketId = ticketId;
		if (!TextUtils.isEmpty(ticketId)) {
			hasCustomDimen = true;
		}
		return this;
	}

	public GAEvent setTicketName(String ticketName) {
		this.ticketName = ticketName;
		if (!TextUtils.isEmpty(ticketName)) {
			hasCustomDimen = true;
		}
		return this;
	}

	/**
	 * video must not be null, since its fields are read straight away. Sets channel plus status,
	 * channel name, video type and title in that order.
	 */
	public GAEvent setVideoInfo(VideoModel video) {
		return this.setChannelPlus(video.isChannelPlusChannel()).setChannelName(video.channelName).setVideoType(video.type).setVideoName(video.title);
	}

	/**
	 * Always flags custom dimensions, even for false; but false stores Unknown, which send()
	 * skips, so a non-plus channel adds no channel dimension.
	 */
	public GAEvent setChannelPlus(boolean isChannelplus) {
		this.channelType = isChannelplus ? GA.ChannelType.Channelplus : GA.ChannelType.Unknown;
		hasCustomDimen = true;
		return this;
	}

	/**
	 * Passing null or Unknown clears the stored type without flagging; a flag set by an earlier
	 * call stays set.
	 */
	public GAEvent setChannelType(GA.ChannelType channelType) {
		this.channelType = channelType;
		if (channelType != null && channelType != GA.ChannelType.Unknown) {
			hasCustomDimen = true;
		}
		return this;
	}

	public GAEvent setChannelName(String channelName) {
		this.channelName = channelName;
		if (!TextUtils.isEmpty(channelName)) {
			hasCustomDimen = true;
		}
		return this;
	}

	/**
	 * Only LIVE and VOD map to a GA type; null or any other value leaves an earlier stored
	 * videoType in place rather than clearing it.
	 */
	public GAEvent setVideoType(VideoModel.VideoType videoType) {
		if (videoType == null)
			return this;

		if (videoType == VideoModel.VideoType.LIVE) {
			this.videoType = GA.VideoType.Live;
			hasCustomDimen = true;
		} else if (videoType == VideoModel.VideoType.VOD) {
			this.videoType = GA.VideoType.Vod;
			hasCustomDimen = true;
		}
		return this;
	}

	public GAEvent setVideoName(String videoName) {
		this.videoName = videoName;
		if (!TextUtils.isEmpty(videoName)) {
			hasCustomDimen = true;
		}
		return this;
	}

	/**
	 * Badge name is lowercased in the log only; the Badge object itself goes to the builder.
	 */
	public GAEvent setBadge(Badge badge) {
		this.badge = badge;
		if (badge != null) {
			hasCustomDimen = true;
		}
		return this;
	}

	public GAEvent setEntryPoint (String entryPoint) {
		this.entryPoint = entryPoint;
		if (!TextUtils.isEmpty(entryPoint)) {
			hasCustomDimen = true;
		}
		return this;
	}

	public GAEvent setCoinItemId (String coinItemId) {
		this.coinItemId = coinItemId;
		if (!TextUtils.isEmpty(coinItemId)) {
			hasCustomDimen = true;
		}
		return this;
	}

	public GAEvent setLoginType (String loginType) {
		this.loginType = loginType;
		if (!TextUtils.isEmpty(loginType)) {
			hasCustomDimen = true;
		}
		return this;
	}

	/**
	 * Sent lowercased as the experimentId dimension in send().
	 */
	public GAEvent setBrowseVideoType (GA.BrowseVideoType browseVideoType) {
		this.browseVideoType = browseVideoType;
		if (this.browseVideoType != null && this.browseVideoType != GA.BrowseVideoType.Unknown) {
			hasCustomDimen = true;
		}
		return this;
	}

	/**
	 * Sent lowercased as the feature dimension; Unknown or null is skipped.
	 */
	public GAEvent setPipOption (GA.PipOption pipOption) {
		this.pipOption = pipOption;
		if (pipOption != null && pipOption != GA.PipOption.Unknown) {
			hasCustomDimen = true;
		}
		return this;
	}
}
