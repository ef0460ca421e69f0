package com.nhncorp.nstatlog.ace;

/**
 * Mutable field holder for one log request. The with* setters return this so calls can be chained.
 */
public class AceFields {

	private LogType logType;
	private String screenName;
	private String eventCategory;
	private String eventAction;
	/**
	 * Shared by event value, timing load time, campaign keyword, error message and nclick id,
	 * depending on logType.
	 */
	private String eventValue;

	private String campaignName;
	private String campaignSource;
	private String campaignMedia;

	/**
	 * Raw order payload, sent as the "order" parameter after URL encoding.
	 */
	private String order;

	/**
	 * Set only for calls from JavaScript. Sent as "vs" when not null.
	 */
	private String jsLibraryVersion;

	public AceFields(LogType logType, String screenName) {
		this.logType = logType;
		this.screenName = screenName;
	}

	/* common */

	public AceFields withEventCategory(String eventCategory) {
		this.eventCategory = eventCategory;
		return this;
	}

	public AceFields withEventAction(String eventAction) {
		this.eventAction = eventAction;
		return this;
	}

	public AceFields withEventValue(String eventValue) {
		this.eventValue = eventValue;
		return this;
	}

	/* campaign */

	public AceFields withCampaignName(String campaignName) {
		this.campaignName = campaignName;
		return this;
	}

	public AceFields withCampaignSource(String campaignSource) {
		this.campaignSource = campaignSource;
		return this;
	}

	public AceFields withCampaignMedia(String campaignMedia) {
		this.campaignMedia = campaignMedia;
		return this;
	}

	/* ecommerce */
	public AceFields withOrder(String order) {
		this.order = order;
		return this;
	}

	public AceFields withJsLibraryVersion(String jsLibraryVersion) {
		this.jsLibraryVersion = jsLibraryVersion;
		return this;
	}

	public String getScreenName() {
		return screenName;
	}

	public LogType getLogType() {
		return logType;
	}

	public String getEventCategory() {
		return eventCategory;
	}

	public String getEventAction() {
		return eventAction;
	}

	public String getEventValue() {
		return eventValue;
	}

	public String getCampaignName() {
		return campaignName;
	}

	public String getCampaignSource() {
		return campaignSource;
	}

	public String getCampaignMedia() {
		return campaignMedia;
	}

	public String getOrder() {
		return order;
	}

	public String getJsLibraryVersion() {
		return jsLibraryVersion;
	}

}
