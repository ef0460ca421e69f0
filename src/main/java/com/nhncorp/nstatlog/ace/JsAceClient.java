package com.nhncorp.nstatlog.ace;

import static com.nhncorp.nstatlog.ace.LogType.CAMPAIGN;
import static com.nhncorp.nstatlog.ace.LogType.ECOMMERCE;
import static com.nhncorp.nstatlog.ace.LogType.EVENT;
import static com.nhncorp.nstatlog.ace.LogType.EXCEPTION;
import static com.nhncorp.nstatlog.ace.LogType.NCLICK;
import static com.nhncorp.nstatlog.ace.LogType.SITE;
import static com.nhncorp.nstatlog.ace.LogType.TIMING;

import android.webkit.JavascriptInterface;

public class JsAceClient {

	private AceClient delegator;
	/**
	 * Null until the page calls setJsLibraryVersion. Until then the "vs" parameter is omitted.
	 */
	private String jsLibraryVersion;

	public JsAceClient(AceClient delegator) {
		this.delegator = delegator;
	}

	@JavascriptInterface
	public void setJsLibraryVersion(String jsLibraryVersion) {
		this.jsLibraryVersion = jsLibraryVersion;
	}

	@JavascriptInterface
	public boolean isWifiConnected() {
		return delegator.isWifiConnected();
	}

	@JavascriptInterface
	public void site(String screenName) {
		AceFields aceFields = new AceFields(SITE, screenName)//
				.withJsLibraryVersion(jsLibraryVersion);
		delegator.request(aceFields);
	}

	@JavascriptInterface
	public void event(String screenName, String eventCategory, String eventAction) {
		event(screenName, eventCategory, eventAction, null);
	}

	@JavascriptInterface
	public void event(String screenName, String eventCategory, String eventAction, String eventValue) {
		AceFields aceFields = new AceFields(EVENT, screenName)//
				.withEventCategory(eventCategory)//
				.withEventAction(eventAction)//
				.withEventValue(eventValue)//
				.withJsLibraryVersion(jsLibraryVersion);
		delegator.request(aceFields);
	}

	/**
	 * JavaScript numbers arrive as double. Example: 12 is sent as "12.0".
	 */
	@JavascriptInterface
	public void timing(String screenName, String eventCategory, String eventAction, double loadTime) {
		AceFields aceFields = new AceFields(TIMING, screenName)//
				.withEventCategory(eventCategory)//
				.withEventAction(eventAction)//
				.withEventValue(String.valueOf(loadTime))//
				.withJsLibraryVersion(jsLibraryVersion);
		delegator.request(aceFields);
	}

	@JavascriptInterface
	public void campaign(String screenName, String cpName, String cpSource, String cpMedia) {
		campaign(screenName, cpName, cpSource, cpMedia, null);
	}

	/**
	 * As in AceClient, the campaign keyword is sent as the event value.
	 */
	@JavascriptInterface
	public void campaign(String screenName, String cpName, String cpSource, String cpMedia, String cpKeyword) {
		AceFields aceFields = new AceFields(CAMPAIGN, screenName)//
				.withCampaignName(cpName)//
				.withCampaignSource(cpSource)//
				.withCampaignMedia(cpMedia)//
				.withEventValue(cpKeyword)//
				.withJsLibraryVersion(jsLibraryVersion);
		delegator.request(aceFields);
	}
	
	@JavascriptInterface
	public void ecommerce(String screenName, String rawOrder) {
		AceFields aceFields = new AceFields(ECOMMERCE, screenName)//
				.withOrder(rawOrder)//
				.withJsLibraryVersion(jsLibraryVersion);
		delegator.request(aceFields);
	}
	
	/**
	 * Wraps a single order in a JSON array using the same format as AceClient, then reuses the
	 * raw-order path so the version tag is added.
	 */
	@JavascriptInterface
	public void ecommerce(String screenName, String orderId, String productId, String productName, int orderCount, long price) {

		OrderField orderField = new OrderField()//
				.withOrderId(orderId)//
				.withProductId(productId)//
				.withProductName(productName)//
				.withCount(orderCount)//
				.withPrice(price);

		String orders = delegator.buildEcommerceOrdersContent(new OrderField[] { orderField });
		ecommerce(screenName, orders);
	}

	@JavascriptInterface
	public void exception(String screenName, String errType, String errOp) {
		exception(screenName, errType, errOp, null);
	}

	@JavascriptInterface
	public void exception(String screenName, String errType, String errOp, String errMsg) {
		AceFields aceFields = new AceFields(EXCEPTION, screenName)//
				.withEventCategory(errType)//
				.withEventAction(errOp)//
				.withEventValue(errMsg)//
				.withJsLibraryVersion(jsLibraryVersion);
		delegator.request(aceFields);
	}

	@JavascriptInterface
	public void nClick(String screenName, String nclickArea, String nclickValue, String nclickBuId) {
		AceFields aceFields = new AceFields(NCLICK, screenName)//
				.withEventCategory(nclickArea)//
				.withEventAction(nclickValue)//
				.withEventValue(nclickBuId)//
				.withJsLibraryVersion(jsLibraryVersion);
		delegator.request(aceFields);
	}

}
