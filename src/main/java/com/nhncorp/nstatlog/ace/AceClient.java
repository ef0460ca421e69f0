package com.nhncorp.nstatlog.ace;

import static com.nhncorp.nstatlog.ace.LogType.CAMPAIGN;
import static com.nhncorp.nstatlog.ace.LogType.ECOMMERCE;
import static com.nhncorp.nstatlog.ace.LogType.EVENT;
import static com.nhncorp.nstatlog.ace.LogType.EXCEPTION;
import static com.nhncorp.nstatlog.ace.LogType.NCLICK;
import static com.nhncorp.nstatlog.ace.LogType.SITE;
import static com.nhncorp.nstatlog.ace.LogType.TIMING;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.nhncorp.nstatlog.ClientInfo;
import com.nhncorp.nstatlog.CookieRepository;
import com.nhncorp.nstatlog.WebkitCookieRepository;
import com.nhncorp.nstatlog.httpclient.AndroidConnectorFactory;
import com.nhncorp.nstatlog.httpclient.ConnectionOptions;
import com.nhncorp.nstatlog.httpclient.HttpConnector;
import com.nhncorp.nstatlog.httpclient.HttpGetRequest;
import com.nhncorp.nstatlog.util.CookieUtils;
import com.nhncorp.nstatlog.util.EncodeUtils;
import com.nhncorp.nstatlog.util.ParamBuilder;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Sends statistics as HTTP GET requests on a shared executor. Each call records the time of the
 * previous event.
 */
public class AceClient {
	public static final String TAG = "aceClient";

	public static final String ACE_HOST_TEST = "alpha-ace.naver.com";
	public static final String ACE_HOST_REAL = "ace.naver.com";

	private static final String NID_COOKIE_KEY = "NID_SES";
	/**
	 * Captured once when the class loads. Later locale changes are not reflected in the "ln"
	 * parameter.
	 */
	private static final String locale = Locale.getDefault().toString();

	private final String aceServer;
	private final HttpConnector httpConnector;
	private final String userAgent;
	private boolean useLoginCookie;

	private ConnectivityManager connManager;
	private final String deviceId;
	private String appName;
	private String resolution;
	private String networkProviderName;
	private CookieRepository cookieRepository;
	private SharedPrefParamRepository paramRepository;
	private ExecutorService executorPool;
	/**
	 * -1 until a value is loaded from SharedPrefParamRepository or an event is sent.
	 */
	private long previousEventTime = -1;

	private static final int DEFAULT_CONNECT_TIMEOUT_MILLISEC = 10000;
	private static final int DEFAULT_READ_TIMEOUT_MILLISEC = 10000;

	/**
	 * The server is normalised to carry a scheme before it is used as the cookie URL and the
	 * request base.
	 */
	public AceClient(Context context, String aceServer, ClientInfo clientInfo, ExecutorService executorPool, boolean useLoginCookie) {
		this.aceServer = addScheme(aceServer);
		userAgent = buildUserAgent(clientInfo);
		deviceId = clientInfo.getDeviceId();
		appName = clientInfo.getAppName();
		resolution = clientInfo.getResolution();
		networkProviderName = clientInfo.getNetworkOperatorName();
		ConnectionOptions connectionOptions = new ConnectionOptions().withConnectTimeout(DEFAULT_CONNECT_TIMEOUT_MILLISEC).withReadTimeout(
		        DEFAULT_READ_TIMEOUT_MILLISEC);
		this.httpConnector = AndroidConnectorFactory.create(connectionOptions);

		this.executorPool = executorPool;
		this.useLoginCookie = useLoginCookie;

		// Must run after useLoginCookie is assigned, because initCookieRepository reads it.
		setComponentsFromContext(context);

	}

	public boolean isUseLoginCookie() {
		return useLoginCookie;
	}

	public void setUseLoginCookie(boolean useLoginCookie) {
		this.useLoginCookie = useLoginCookie;
	}

	protected void setComponentsFromContext(Context context) {
		initCookieRepository(context);
		connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		paramRepository = new SharedPrefParamRepository(context);
		previousEventTime = paramRepository.loadTime();
	}

	/**
	 * If the WebView cookie repository fails to build, login cookies are turned off so
	 * buildHeaders never reads a null repository.
	 */
	private synchronized void initCookieRepository(Context context) {
		if (useLoginCookie == false) {
			return;
		}
		try {
			cookieRepository = new WebkitCookieRepository(aceServer, context);
		} catch (Exception e) {
			Log.w(TAG, "fail to init WebkitCookieRepository", e);
			useLoginCookie = false;
		}
	}

	/**
	 * Builds the URL and headers on the caller's thread and sends on the pool. Under load the pool
	 * may discard the oldest queued request.
	 */
	public void request(AceFields aceFields) {

		if (Log.isLoggable(TAG, Log.DEBUG)) {
			Log.d(TAG, "Start : " + aceFields.getLogType() + " Log from " + aceFields.getScreenName());
		}

		String url = buildUrl(aceFields);
		Map<String, Object> headers = buildHeaders();
		HttpGetRequest req = new HttpGetRequest(url, headers, httpConnector, TAG);
		executorPool.execute(req);

		if (Log.isLoggable(TAG, Log.DEBUG)) {
			Log.d(TAG, "Executed : " + aceFields.getLogType() + " Log from " + aceFields.getScreenName());
		}
	}

	private String buildUrl(AceFields aceFields) {
		StringBuilder url = new StringBuilder(aceServer + "/m?");
		url.append("sn=" + urlEncode(aceFields.getScreenName()));
		url.append("&t=" + aceFields.getLogType().getValue());
		url.append("&app=" + urlEncode(appName));
		// Parameters whose value is null are omitted rather than sent empty.
		appendIfNotNull(url, "ni", urlEncode(deviceId));

		long nt = System.currentTimeMillis();
		long bt;
		// The swap is atomic, so each event's bt equals the previous event's nt even when events
		// arrive concurrently. The first event carries the stored or initial value.
		synchronized (this) {
			bt = previousEventTime;
			previousEventTime = nt;
		}

		url.append("&bt=" + bt);
		url.append("&nt=" + nt);
		url.append("&sr=" + urlEncode(resolution));
		url.append("&ln=" + urlEncode(locale));
		appendIfNotNull(url, "e_cat", urlEncode(aceFields.getEventCategory()));
		appendIfNotNull(url, "e_act", urlEncode(aceFields.getEventAction()));
		appendIfNotNull(url, "e_val", urlEncode(aceFields.getEventValue()));
		appendIfNotNull(url, "cp_name", urlEncode(aceFields.getCampaignName()));
		appendIfNotNull(url, "cp_src", urlEncode(aceFields.getCampaignSource()));
		appendIfNotNull(url, "cp_media", urlEncode(aceFields.getCampaignMedia()));
		appendIfNotNull(url, "order", urlEncode(aceFields.getOrder()));

		// The network provider is sent only when neither Wi-Fi nor WiMAX is connected.
		int wi = isWifiConnected() ? 1 : 0;
		url.append("&wi=" + wi);
		if (wi == 0) {
			appendIfNotNull(url, "np", urlEncode(networkProviderName));
		}
		url.append("&va=2.4.2");
		appendIfNotNull(url, "vs", urlEncode(aceFields.getJsLibraryVersion()));

		return url.toString();
	}

	/**
	 * Passes null through so appendIfNotNull can drop the parameter.
	 */
	private String urlEncode(String text) {
		if (text == null) {
			return text;
		}
		return EncodeUtils.encodeUtf8(text);
	}

	private void appendIfNotNull(StringBuilder url, String q, String value) {
		if (value != null) {
			url.append("&" + q + "=" + value);
		}
	}

	/**
	 * Only the NID_SES cookie is forwarded, and only when it is present among the login cookies.
	 */
	private Map<String, Object> buildHeaders() {
		Map<String, Object> headers = ParamBuilder.newParams(ParamBuilder.pair("User-Agent", userAgent));
		headers.put("Accept", "*/*");

		if (useLoginCookie && cookieRepository != null) {
			String loginCookies = cookieRepository.getCookie();
			String nidCookieValue = CookieUtils.findCookieVaule(loginCookies, NID_COOKIE_KEY);
			if (nidCookieValue != null) {
				headers.put("Cookie", NID_COOKIE_KEY + "=" + nidCookieValue);
			}
		}

		return headers;
	}

	/**
	 * Example: "aceApps (Android OS 9; maker model; App; 1.0)". A null version appears as "null".
	 */
	protected String buildUserAgent(ClientInfo clientInfo) {
		String appName = clientInfo.getAppName();
		String appVersion = clientInfo.getAppVersion();

		return String.format("aceApps (%s; %s; %s; %s)", clientInfo.getOsVersion(), clientInfo.getDeviceModel(), appName, appVersion);

	}

	public void setCookieRepository(CookieRepository cookieRepository) {
		this.cookieRepository = cookieRepository;
	}

	/**
	 * handle Wifi or WiMAX connection status whether a network is connected
	 * 
	 * @return true if a network is connected otherwise false.
	 */
	public boolean isWifiConnected() {
		// Either type may be absent on a device, in which case getNetworkInfo returns null.
		NetworkInfo wifiInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo wimaxInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIMAX);
		if (wifiInfo == null && wimaxInfo == null) {
			return false;
		}
		if (wifiInfo != null && wifiInfo.isConnected()) {
			return true;
		}
		if (wimaxInfo != null && wimaxInfo.isConnected()) {
			return true;
		}
		return false;
	}

	/* Site */
	public void site(String screenName) {
		AceFields aceFields = new AceFields(SITE, screenName);
		request(aceFields);
	}

	/* Event */
	public void event(String screenName, String eventCategory, String eventAction) {
		event(screenName, eventCategory, eventAction, null);
	}

	public void event(String screenName, String eventCategory, String eventAction, String eventValue) {
		AceFields aceFields = new AceFields(EVENT, screenName)//
				.withEventCategory(eventCategory)//
				.withEventAction(eventAction)//
				.withEventValue(eventValue);
		request(aceFields);
	}

	/* Timing */
	public void timing(String screenName, String eventCategory, String eventAction, long loadTime) {
		AceFields aceFields = new AceFields(TIMING, screenName)//
				.withEventCategory(eventCategory)//
				.withEventAction(eventAction)//
				.withEventValue(String.valueOf(loadTime));
		request(aceFields);
	}

	public void timing(String screenName, String eventCategory, String eventAction, double loadTime) {
		AceFields aceFields = new AceFields(TIMING, screenName)//
				.withEventCategory(eventCategory)//
				.withEventAction(eventAction)//
				.withEventValue(String.valueOf(loadTime));
		request(aceFields);
	}

	/* Campaign */
	public void campaign(String screenName, String cpName, String cpSource, String cpMedia) {
		campaign(screenName, cpName, cpSource, cpMedia, null);
	}

	/**
	 * The campaign keyword travels in the event value field.
	 */
	public void campaign(String screenName, String cpName, String cpSource, String cpMedia, String cpKeyword) {
		AceFields aceFields = new AceFields(CAMPAIGN, screenName)//
				.withCampaignName(cpName)//
				.withCampaignSource(cpSource)//
				.withCampaignMedia(cpMedia)//
				.withEventValue(cpKeyword);
		request(aceFields);
	}

	/* Ecommerce */
	public void ecommerce(String screenName, String rawOrderJSONArray) {
		AceFields aceFields = new AceFields(ECOMMERCE, screenName)//
				.withOrder(rawOrderJSONArray);
		request(aceFields);
	}

	public void ecommerce(String screenName, String orderId, String productId, String productName, int orderCount, long price) {
		ecommerce(screenName, new OrderField()//
				.withOrderId(orderId)//
				.withProductId(productId)//
				.withProductName(productName)//
				.withCount(orderCount)//
				.withPrice(price));
	}

	/**
	 * A null array sends nothing. An empty array sends "[]".
	 */
	public void ecommerce(String screenName, OrderField... orderFields) {
		if (orderFields == null) {
			return;
		}
		String orders = buildEcommerceOrdersContent(orderFields);
		ecommerce(screenName, orders);
	}

	/**
	 * Produces a JSON array of order objects, with a comma placed between items. Field values are
	 * inserted as given.
	 */
	String buildEcommerceOrdersContent(OrderField[] orderFields) {
		StringBuilder content = new StringBuilder();
		content.append('[');
		boolean firstItem = false;
		for (OrderField orderField : orderFields) {
			if (firstItem) {
				content.append(',');
			}
			content.append(buildEcommerceOrderContent(orderField));
			firstItem = true;
		}
		content.append(']');
		return content.toString();
	}

	/**
	 * Every field, including cnt and price, is written as a JSON string. Example:
	 * {"oid":"1","pid":"p","name":"n","cnt":"2","price":"500"}.
	 */
	private String buildEcommerceOrderContent(OrderField orderField) {
		return new StringBuilder()//
				.append("{")//
				.append("\"").append("oid").append("\":")//
				.append("\"").append(orderField.getOrderId()).append("\",")//
				.append("\"").append("pid").append("\":")//
				.append("\"").append(orderField.getProductId()).append("\",")//
				.append("\"").append("name").append("\":")//
				.append("\"").append(orderField.getProductName()).append("\",")//
				.append("\"").append("cnt").append("\":")//
				.append("\"").append(orderField.getCount()).append("\",")//
				.append("\"").append("price").append("\":")//
				.append("\"").append(orderField.getPrice()).append("\"")//
				.append("}")//
				.toString();

	}

	/* Exception */
	public void exception(String screenName, String errType, String errOp) {
		exception(screenName, errType, errOp, null);
	}

	public void exception(String screenName, String errType, String errOp, String errMsg) {
		AceFields aceFields = new AceFields(EXCEPTION, screenName)//
				.withEventCategory(errType)//
				.withEventAction(errOp)//
				.withEventValue(errMsg);
		request(aceFields);
	}

	/* NClick */
	public void nClick(String screenName, String nclickArea, String nclickValue, String nclickBuId) {
		AceFields aceFields = new AceFields(NCLICK, screenName)//
				.withEventCategory(nclickArea)//
				.withEventAction(nclickValue)//
				.withEventValue(nclickBuId);
		request(aceFields);
	}

	/**
	 * Persists the last event time so that the next session's first bt continues from it. Does
	 * nothing before setComponentsFromContext has run.
	 */
	public void saveLastEventTime() {
		if (paramRepository == null) {
			return;
		}

		paramRepository.saveTime(previousEventTime);
		Log.d(TAG, "saveLastEventTime : " + previousEventTime);
	}

	protected String addScheme(String aceServer) {
		String ac = aceServer.toLowerCase();
		if (ac.startsWith("http://") || ac.startsWith("https://")) {
			return aceServer;

		} else {
			return "https://" + aceServer;
		}
	}
}
