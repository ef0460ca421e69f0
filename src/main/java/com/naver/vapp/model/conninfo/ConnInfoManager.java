package com.naver.vapp.model.conninfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.naver.support.gpop.Gpop;
import com.naver.support.gpop.generated.GpopValue;
import com.naver.vapp.VAppPolicy;
import com.naver.vapp.VApplication;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.ModelManager;
import com.naver.vapp.model.common.CountryLanguageSettings;
import com.naver.vapp.model.conninfo.utils.ConnInfoCache;
import com.naver.vapp.model.conninfo.utils.GpopValueUtil;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.utils.DeviceInfoUtil;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import java.util.HashMap;

import com.naver.vapp.shared.V;
import tv.vlive.api.core.DefaultRetryPolicy;
import tv.vlive.api.exception.InvalidResponseException;
import tv.vlive.application.ApiManager;

/**
 * Enum singleton that holds the gpop connection settings and exposes typed getters with fallback
 * defaults.
 */
public enum ConnInfoManager {
	INSTANCE;
	
	public interface ConnInfoInitListener {
		void onConnInfoInit(boolean success);
	}

	private static final String TAG = "Model_ConnInfoManager";

	private static final String SERVICE_ID = "globalV2";
	
	/**
	 * Chosen once in the static block by build environment; stage and dev point every region at a
	 * single host.
	 */
	private static String globalUrl;
	private static String krUrl;
	private static String sgUrl;
	private static String usUrl;
	private static String uswUrl;
	private static String deUrl;
	private static String defaultUrl;
	public static String httpBaseUrl;
	public static String baseUrl;

	static {
		if (V.Config.isProduction()) { // production
			globalUrl = "https://global.apis.service.example/gpop/v1/connections.json";
			krUrl = "https://kr.apis.service.example/gpop/v1/connections.json";
			sgUrl = "https://sg.apis.service.example/gpop/v1/connections.json";
			usUrl = "https://us.apis.service.example/gpop/v1/connections.json";
			uswUrl = "https://usw.apis.service.example/gpop/v1/connections.json";
			deUrl = "https://de.apis.service.example/gpop/v1/connections.json";
			defaultUrl = "https://global.apis.service.example/gpop/v1/connections.json";

			httpBaseUrl = "http://global.apis.service.example";
			baseUrl = "https://global.apis.service.example";
		} else if (V.Config.isStage()) { // stage
			globalUrl = "https://stg-global.apis.service.example/gpop/v1/connections.json";
			krUrl = "https://stg-global.apis.service.example/gpop/v1/connections.json";
			sgUrl = "https://stg-global.apis.service.example/gpop/v1/connections.json";
			usUrl = "https://stg-global.apis.service.example/gpop/v1/connections.json";
			uswUrl = "https://stg-global.apis.service.example/gpop/v1/connections.json";
			deUrl = "https://stg-global.apis.service.example/gpop/v1/connections.json";
			defaultUrl = "https://stg-global.apis.service.example/gpop/v1/connections.json";

			httpBaseUrl = "http://stg-global.apis.service.example";
			baseUrl = "https://stg-global.apis.service.example";
		} else {
			globalUrl = "https://dev-global.apis.service.example/gpop/v1/connections.json";
			krUrl = "https://dev-global.apis.service.example/gpop/v1/connections.json";
			sgUrl = "https://dev-global.apis.service.example/gpop/v1/connections.json";
			usUrl = "https://dev-global.apis.service.example/gpop/v1/connections.json";
			uswUrl = "https://dev-global.apis.service.example/gpop/v1/connections.json";
			deUrl = "https://dev-global.apis.service.example/gpop/v1/connections.json";
			defaultUrl = "https://dev-global.apis.service.example/gpop/v1/connections.json";

			httpBaseUrl = "http://dev-global.apis.service.example";
			baseUrl = "https://dev-global.apis.service.example";
		}
		// a server on this machine (the backend stand-in), when the start command or a test names one
		String server = System.getProperty("vapp.server");
		if (server != null) {
			globalUrl = krUrl = sgUrl = usUrl = uswUrl = deUrl = defaultUrl = server + "/gpop/v1/connections.json";
			httpBaseUrl = baseUrl = server;
		}
	}
	
	/**
	 * Set even when there is nothing cached or the cached load fails, so init runs at most once
	 * per process.
	 */
	private boolean cacheLoaded = false;

	public String getPersonalPurchaseAgreeUrl() {
		return GpopValue.optional_etc_personal_purchase_agree_url.getString(VApplication.getContext());
	}

	public String getPersonalRefundUrl() {
		return GpopValue.optional_etc_personal_refund.getString(VApplication.getContext());
	}
	public String getPersonalInfoSummaryUrl() {
		return GpopValue.optional_etc_personal_info_summary_url.getString(VApplication.getContext());
	}
	public String getPersonalInfoUrl() {
		return GpopValue.optional_etc_personal_info_url.getString(VApplication.getContext());
	}
	public String getUseUrl() {
		return GpopValue.optional_etc_use_url.getString(VApplication.getContext());
	}
	public DefaultRetryPolicy getBinaryApiRetryPolicy() {
		int timeout = GpopValue.optional_network_globalvbinaryapi_timeout.getInt(VApplication.getContext(), 30000);
		// The fallback retry count here is 1, the same as the other retry policies.
		int maxRetryCount = GpopValue.optional_network_globalvbinaryapi_retry.getInt(VApplication.getContext(), 1);
		float backoffMultiplier = GpopValueUtil.getFloat(GpopValue.optional_network_globalvbinaryapi_backoffmul, 1.0F);

		return new DefaultRetryPolicy(timeout, maxRetryCount, backoffMultiplier);
	}

	private ConnInfoCache connInfoCache;

	public DefaultRetryPolicy getImgFetchRetryPolicy() {
		int timeout = GpopValue.optional_network_imgfetch_timeout.getInt(VApplication.getContext(), 15000);
		int maxRetryCount = GpopValue.optional_network_imgfetch_retry.getInt(VApplication.getContext(), 1);
		float backoffMultiplier = GpopValueUtil.getFloat(GpopValue.optional_network_imgfetch_backoffmul, 1.0F);

		return new DefaultRetryPolicy(timeout, maxRetryCount, backoffMultiplier);
	}

	public boolean isAgreementCountry() {
		if (ModelManager.INSTANCE.getInitModel() == null) {
			return false;
		}

		String agreementCountry = GpopValue.optional_etc_agreement_enabled_country.getString(VApplication.getContext());

		if (TextUtils.isEmpty(agreementCountry)) {
			// Fallback country list used when the setting is empty. Entries are matched
			// case-insensitively but not trimmed, so "kr, vn" would not match "vn".
			agreementCountry = "kr,vn";
		}

		String[] countries = agreementCountry.split(",");

		String gcc = ModelManager.INSTANCE.getInitModel().getGcc();
		if (gcc == null) {
			// When the init model has no gcc, the device locale country is used instead.
			gcc = new CountryLanguageSettings().getLocale().getCountry();
		}

		for (String country : countries) {
			if (gcc.equalsIgnoreCase(country)) {
				return true;
			}
		}

		return false;
	}

	public float getLoginBackoffMultiplier() {
		return GpopValueUtil.getFloat(GpopValue.optional_network_login_backoffmul, 1.0F);
	}

	public int getLoginRetryCount() {
		return GpopValue.optional_network_login_retry.getInt(VApplication.getContext(), 1);
	}

	public int getLoginTimeout() {
		return GpopValue.optional_network_login_timeout.getInt(VApplication.getContext(), 10000);
	}

	public String getBaseUrl() {
		return baseUrl;
	}

	public int getPollingMaxCommentCount() {
		return GpopValue.optional_network_polling_maxcommentcount.getInt(VApplication.getContext(), 100);
	}

	public int getCommentListSyncInterval() {
		return GpopValue.optional_api2_comment_list_by_user_sync_interval.getInt(VApplication.getContext(), 604800);
	}

	public int getCasualAutoPlayInterval() {
		return GpopValue.optional_player_quality_and_live_casual_auto_play.getInt(VApplication.getContext(),
																				  180);
	}

	public int getCasualAutoPlay3gQuality() {
		switch (DeviceInfoUtil.getDisplayDensity(VApplication.getContext())) {
			case XHDPI:
			case OVER_XHDPI:
				return GpopValue.optional_player_quality_and_live_casual_auto_3g_high.getInt(VApplication.getContext(),
																							 360);
				default:
					return GpopValue.optional_player_quality_and_live_casual_auto_3g_low.getInt(VApplication.getContext(),
																								180);
		}
	}

	public void init(Context context) {
		LogManager.debug(TAG, "init");
		if (cacheLoaded) {
			return;
		}
		ConnInfoCache cache = ConnInfoCache.getInstance(context);
		String connInfoJson = cache.getConnInfo();

		// With no cache the flag is still set, and configuration then comes only from
		// requestConnInfo.
		if (TextUtils.isEmpty(connInfoJson)) {
			cacheLoaded = true;
			return;
		}

		Gpop.load(connInfoJson, new Gpop.OnGpopListener() {
			@Override
			public void onGpopFailed(Exception e) {
				LogManager.warning(TAG, "onCachedGpopFailed:" + e.getMessage());
				cacheLoaded = true;
			}

			@Override
			public void onGpopLoaded() {
				LogManager.debug(TAG, "onCachedGpopLoaded");
				cacheLoaded = true;
			}
		});
	}

	public int getCasualAutoWifiQuality() {
		switch (DeviceInfoUtil.getDisplayDensity(VApplication.getContext())) {
			case XHDPI:
			case OVER_XHDPI:
				return GpopValue.optional_player_quality_and_live_casual_auto_wifi_high.getInt(VApplication.getContext(),
																							   720);
				default:
					return GpopValue.optional_player_quality_and_live_casual_auto_wifi_low.getInt(VApplication.getContext(),
																								  360);
		}
	}

	public String getLoginUrl() {
		return getApisSslUrl() + "/" + SERVICE_ID + "/globalV/auth/login";
	}

	public String[] getRecorderList() {
		String recorders = GpopValue.optional_etc_recorder_list.getString(VApplication.getContext());
		if (TextUtils.isEmpty(recorders)) {
			return Default.RECORDER_LIST;
		}

		return recorders.split(",");
	}

	public String getJoinUrl() {
		return getApisSslUrl() + "/" + SERVICE_ID + "/globalV/auth/join";
	}

	public DefaultRetryPolicy getRmcUploadRetryPolicy() {
		int timeout = GpopValue.optional_network_rmcuploadapi_timeout.getInt(VApplication.getContext(), 40000);
		int maxRetryCount = GpopValue.optional_network_rmcuploadapi_retry.getInt(VApplication.getContext(), 1);
		float backoffMultiplier = GpopValueUtil.getFloat(GpopValue.optional_network_rmcuploadapi_backoffmul, 1.0F);

		return new DefaultRetryPolicy(timeout, maxRetryCount, backoffMultiplier);
	}

	public String getLoginCheckUrl() {
		return getApisSslUrl() + "/" + SERVICE_ID + "/globalV/auth/login/check";
	}

	public String[] getRootFilePaths() {
		String recorders = GpopValue.optional_etc_root_file_paths.getString(VApplication.getContext());
		if (TextUtils.isEmpty(recorders)) {
			return Default.ROOT_FILE_PATHS;
		}

		return recorders.split(",");
	}

	public String getLogoutUrl() {
		return getApisSslUrl() + "/" + SERVICE_ID + "/globalV/auth/logout";
	}

	public String[] getRootPackageNames() {
		String recorders = GpopValue.optional_etc_root_package_names.getString(VApplication.getContext());
		if (TextUtils.isEmpty(recorders)) {
			return Default.ROOT_PACKAGE_NAMES;
		}

		return recorders.split(",");
	}

	public String getSnsLoginUrl() {
		return getApisSslUrl() + "/" + SERVICE_ID + "/globalV/auth/login/sns";
	}

	public String getContractUrl() {
		return V.Contract.SERVICE_URL;
	}

	public String[] getShareTargetPackages() {

		// the configured share priority is read but not applied
		TextUtils.isEmpty(GpopValue.optional_etc_share_priority.getString(VApplication.getContext()));

		return "com.facebook.katana,com.twitter.android,jp.naver.line.android,com.kakao.talk,com.nhn.android.blog,com.nhn.android.navercafe,com.nhn.android.band,com.snapchat.android,com.google.android.apps.plus,com.tumblr,com.whatsapp,com.tencent.mm,com.tencent.WBlog,com.tencent.mobileqq,com.sina.weibo"
				.split(",");
	}

	public boolean isNetworkStateEnabled() {
		return GpopValue.optional_network_state_and_enable.getBoolean(VApplication.getContext(), false);
	}

	public int getVtalkPollingPerEntry() {
		return GpopValue.optional_network_polling_vtalk_per_entry.getInt(VApplication.getContext(), 50000);
	}

	public int getStateHeartbeatInterval() {
		return GpopValue.optional_network_state_and_hb_interval.getInt(VApplication.getContext(), 2800);
	}

	public int getVtalkPollingInterval() {
		return GpopValue.optional_network_polling_vtalk_interval.getInt(VApplication.getContext(), 300000);
	}

	public int getStateHeartbeatThreshold() {
		return GpopValue.optional_network_state_and_hb_threshold.getInt(VApplication.getContext(), 20000);
	}

	public String getChannelsUrl() {
		if (V.Config.isProduction()) {
			return "https://channels.video.example/";
		} else if (V.Config.isStage()) {
			return "https://stg-channels.video.example/";
		} else {
			return "https://qa1-channels.video.example/";
		}
	}

	public String getPhinfBaseUrl() {
		if (V.Config.isRealImageServer()) {
			return "http://v.images.example";
		}
		return "http://beta.v.images.example";
	}

	/**
	 * Base of the sticker image urls ("<base>/<packCode>/<stickerSeq>.png"), on the image server.
	 */
	public String getStickerBaseUrl() {
		return getPhinfBaseUrl() + "/sticker";
	}

	public String getEnvironmentName() {
		String environment = V.Config.isProduction() ? "kr" : "dev-global";
		try {
			// Uses the first host label of the connection URL, e.g. "kr" for kr.apis…; if the URL
			// is missing or unparsable, the environment-based fallback above is kept.
			environment = Uri.parse(getConnectionUrl()).getHost().split("\\.")[0];
		} catch (Exception ignore) {
		}
		return environment;
	}

	public DefaultRetryPolicy getGlobalApiRetryPolicy() {
		int timeout = GpopValue.optional_network_globalvapi_timeout.getInt(VApplication.getContext(), 10000);
		int maxRetryCount = GpopValue.optional_network_globalvapi_retry.getInt(VApplication.getContext(), 1);
		float backoffMultiplier = GpopValueUtil.getFloat(GpopValue.optional_network_globalvapi_backoffmul, 1.0F);

		return new DefaultRetryPolicy(timeout, maxRetryCount, backoffMultiplier);
	}

	public long getConfigSyncInterval() {
		return GpopValueUtil.getLong(GpopValue.optional_api2_comment_config_sync_interval, 259200L);
	}

	/**
	 * The conn-info (gpop) JSON last cached by requestConnInfo, or null when none is cached.
	 */
	public String getGpopConfig() {
		return ConnInfoCache.getInstance(V.getContext()).getConnInfo();
	}

	public boolean isLoaded() {
		return connInfoLoaded;
	}

	/**
	 * Set only after a network load succeeds or a 204 is received, never by the cached load in
	 * init; reset clears it.
	 */
	boolean connInfoLoaded = false;

	public int getCommentListPageSize() {
		return GpopValue.optional_api2_comment_list_page_size.getInt(VApplication.getContext(), 15);
	}

	public String[] getEmulatorFingerprints() {
		String emulatorFingerprints = GpopValue.optional_etc_emulator_fingerprints.getString(VApplication.getContext());
		if (TextUtils.isEmpty(emulatorFingerprints)) {
			return Default.EMULATOR_FINGERPRINTS;
		}
		return emulatorFingerprints.split(",");
	}

	public int getAgreementTimeout() {
		return GpopValue.optional_etc_agreement_time_out.getInt(VApplication.getContext(), 10000);
	}

	public String getDisclaimerUrl() {
		return GpopValue.optional_etc_disclaimer_url.getString(VApplication.getContext());
	}

	public String getPersonalPhoneUrl() {
		if (V.Build.IS_STAGE) {
			// Builds the literal text "${0}" as a placeholder for the caller to fill in.
			return "https://stage.m.video.example/v2/personal/phoneNumber?lang=${" + 0 + "}";
		} else {
			return GpopValue.optional_etc_personal_phone_url_v2.getString(VApplication.getContext());
		}
	}
	public String getPaidUseUrl() {
		return GpopValue.optional_etc_paid_use_url.getString(VApplication.getContext());
	}
	public String getFanshipKitDeliveryUrl() {
		return GpopValue.optional_etc_personal_fanship_kit_delivery.getString(VApplication.getContext());
	}
	public String getPersonalInfoFanshipUrl() {
		return GpopValue.optional_etc_personal_info_fanship_url.getString(VApplication.getContext());
	}
	public void addLoginCookie(HashMap<String, String> headers) {
		String cookie = LoginManager.getLoginCookie();

		// Replaces any existing Cookie header instead of merging with it.
		headers.put("Cookie", cookie);
	}
	public String getConnectionUrl() {
		if (VAppPolicy.isChinaRegion()) {
			return getApisSslUrl();
		}

		if (V.Config.isStage()) {
			return "http://stg-global.apis.service.example";
		}

		return GpopValue.connection_apis_url.getString(VApplication.getContext());
	}
	public void addCookie(HashMap<String, String> headers, String sessionId) {
		// An empty session id leaves the headers untouched.
		if (!TextUtils.isEmpty(sessionId)) {
			headers.put("Cookie", LoginManager.formatSessionCookie(sessionId));
		}
	}

	public void requestDefaultConnInfo(final Context context, boolean force, ConnInfoInitListener listener) {
		// A count of 1 allows exactly one retry, against sgUrl, after the first failure.
		requestConnInfo(context, defaultUrl, listener, 1, force);
	}

	/**
	 * Fetches gpop config, and on success loads it, caches it and notifies the listener on the
	 * main thread. Each failure retries once more against sgUrl until count reaches 0.
	 */
	@SuppressLint("CheckResult")
	public void requestConnInfo(final Context context, String url, final ConnInfoInitListener listener, final int count,
								boolean force) {
		LogManager.debug(TAG, "requestConnInfo url:" + url + " count:" + count);

		String buildDate = GpopValue.buildDate.getString(context);

		// An empty buildDate is left out of the query, which asks for a full config when forced or
		// when nothing is cached.
		if (force || ConnInfoCache.getInstance(context).getConnInfo() == null) {
			buildDate = "";
		}

		CountryLanguageSettings settings = new CountryLanguageSettings();
		String regionCode = settings.getMcc();

		StringBuilder builder = new StringBuilder(url);
		builder.append("?serviceId=").append(SERVICE_ID);

		if (!TextUtils.isEmpty(regionCode)) {
			builder.append("&").append("regionCode=").append(regionCode);
		}
		if (!TextUtils.isEmpty(buildDate)) {
			builder.append("&").append("buildDate=").append(buildDate);
		}

		final ApiManager apiManager = ApiManager.from(context);

		apiManager.getHttpService()
				.gpopInit(builder.toString())
				.subscribeOn(RxSchedulers.backgroundScheduler())
				.observeOn(RxSchedulers.mainThreadScheduler())
				.subscribe(response -> {
					LogManager.debug(TAG, "requestConnInfo api response:" + response);

					Gpop.OnGpopListener onGpopListener = new Gpop.OnGpopListener() {
						@Override
						public void onGpopFailed(Exception e) {
							LogManager.error(TAG, "GpopLoadFailed:" + e.getMessage(), e);
							listener.onConnInfoInit(false);
						}

						@Override
						public void onGpopLoaded() {
							ConnInfoCache cache = ConnInfoCache.getInstance(context);

							// The response is cached only after Gpop has loaded it successfully,
							// so a payload that fails to load is never cached.
							cache.saveConnInfo(response);
							connInfoLoaded = true;
							listener.onConnInfoInit(true);
						}
					};

						Gpop.load(response, onGpopListener);
					},
					error -> {
						// A 204 counts as success without loading or caching anything new, so the
						// values loaded earlier stay in effect.
						if (error instanceof InvalidResponseException && ((InvalidResponseException) error).responseCode == 204) {
							LogManager.debug(TAG, "requestConnInfo api responseCode:204 success");
							// a 204 response is treated as success
							connInfoLoaded = true;
							listener.onConnInfoInit(true);
							return;
						}
						LogManager.debug(TAG, "requestConnInfo api failed:" + error.getMessage());
						if (count > 0) {
							// The retry always sends force=false, but with nothing cached
							// buildDate is still omitted.
							requestConnInfo(context, sgUrl, listener, count - 1, false);
						} else {
							listener.onConnInfoInit(false);
						}
					 }
						);

	}

	public float getPollingBackoffMultiplier(VideoModel.VideoType videoType) {
		// videoType is unused; every video type shares one multiplier.
		return GpopValueUtil.getFloat(GpopValue.optional_network_polling_backoffmul, 1.0F);
	}

	public String getApisSslUrl() {
		if (V.Config.isStage()) {
			return "https://stg-global.apis.service.example";
		}
		return GpopValue.connection_apis_ssl.getString(VApplication.getContext());
	}

	public void reset() {
		ConnInfoCache.getInstance(V.getContext()).clearConnInfo();
		connInfoLoaded = false;
	}

	public int getPollingInterval(VideoModel.VideoType videoType) {
		if (VideoModel.VideoType.LIVE.equals(videoType)) {
			return GpopValue.optional_network_polling_live_status.getInt(VApplication.getContext(), 5000);
		}
		return GpopValue.optional_network_polling_vod_comment.getInt(VApplication.getContext(), 10000);
	}

	/**
	 * 주기적으로 요청했을 때 몇 개를 요청해서 읽어와할 것인가
	 *
	 * @param intervalTime 시간 간격
	 */
	public int getPollingRequestCount(int intervalTime) {
		// The live interval is converted to whole seconds with integer division, then the result
		// is rounded up and multiplied by intervalTime. With defaults 15/(5000/1000)=3, times
		// intervalTime. An interval under 1000 ms gives a divisor of 0, making the quotient
		// Infinity, which is clamped to Integer.MAX_VALUE.
		return (int) Math.ceil(
			getCommentListPageSize() / (float) (getPollingInterval(VideoModel.VideoType.LIVE) / 1000)) * intervalTime;
	}

	public String getVideoProfileHigh() {
		return "e96_80";
	}

	public String getVideoProfileMid() {
		return "e96_74";
	}

	public String getVideoProfileBandwidth() {
		return "e96_74_bw";
	}
}
