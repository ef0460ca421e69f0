package com.naver.vapp.shared.api.conninfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.naver.support.gpop.Gpop;
import com.naver.support.gpop.generated.GpopValue;
import com.naver.vapp.model.conninfo.Default;
import com.naver.vapp.model.conninfo.utils.ConnInfoCache;
import com.naver.vapp.model.conninfo.utils.GpopValueUtil;
import com.naver.vapp.model.vfan.post.OfficialVideo;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.VAppPolicy;
import com.naver.vapp.shared.api.common.CountryLanguageSettings;
import tv.vlive.api.core.DefaultRetryPolicy;
import com.naver.vapp.shared.api.exception.InvalidResponseException;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.debug.DebugSettings;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.DeviceInfoUtil;
import com.naver.vapp.shared.util.TimeUtils;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ConnInfoManager {
	private static final String TAG = "Model_ConnInfoManager";
	private static final String GPOP_SERVICE_ID = "globalV2";
	private static ConnInfoManager INSTANCE;

	private boolean initialized = false;

	private boolean mConninfoDownloaded = false;

	private ConnInfoCache connInfoCache;

	private Context context;


	private ConnInfoManager() {
	}

	/**
	 * This is lazy and unsynchronized, so it relies on being called from one thread.
	 */
	public static ConnInfoManager getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new ConnInfoManager();
		}
		return INSTANCE;
	}

	public interface ConnInfoInitListener {
		void onInitComplete(boolean downloaded);
	}

	private String globalUrlSsl;
	private String krUrlSsl;
	private String sgUrlSsl;
	private String usUrlSsl;
	private String uswUrlSsl;
	private String deUrlSsl;
	private String urlSsl;
	private String moaUrl;
	private String moaUrlSsl;
	private String mcoUrl;
	private String noticeWebUrl;

	/**
	 * This sets the connections endpoints per server phase. On real and stage, debug or
	 * non-release builds may pick a region from DebugSettings.getMcc() (1 sg, 2 kr, 3 us, 4 usw, 5
	 * de, anything else global). Release builds always use global, and dev uses a single host for
	 * every region.
	 */
	private void initValues(@NonNull Context context) {
		// The application context is kept, so the singleton never holds on to an Activity.
		this.context = context.getApplicationContext();
		{
			if (V.Config.isReal()) {
				globalUrlSsl = "https://global.apis.naver.com/gpop/v1/connections.json";
				krUrlSsl = "https://kr.apis.naver.com/gpop/v1/connections.json";
				sgUrlSsl = "https://sg.apis.naver.com/gpop/v1/connections.json";
				usUrlSsl = "https://us.apis.naver.com/gpop/v1/connections.json";
				uswUrlSsl = "https://usw.apis.naver.com/gpop/v1/connections.json";
				deUrlSsl = "https://de.apis.naver.com/gpop/v1/connections.json";
				if (V.Config.isDebugOrNonRelease) {
					int connInfoPhase = DebugSettings.getInstance().getMcc();
					switch (connInfoPhase) {

						case 3:
							urlSsl = usUrlSsl;
							break;
						case 4:
							urlSsl = uswUrlSsl;
							break;
						case 2:
							urlSsl = krUrlSsl;
							break;
						case 5:
							urlSsl = deUrlSsl;
							break;
						case 1:
							urlSsl = sgUrlSsl;
							break;
						default:
							urlSsl = globalUrlSsl;
							break;

					}
				} else {
					urlSsl = "https://global.apis.naver.com/gpop/v1/connections.json";
				}
				moaUrl = "http://global.apis.naver.com";
				moaUrlSsl = "https://global.apis.naver.com";
				mcoUrl = "https://help.mobilecore.naver.com";
				noticeWebUrl = "https://m.vlive.tv/webview/notice";

			} else if (V.Config.isStage()) {
				globalUrlSsl = "https://stg-global.apis.naver.com/gpop/v1/connections.json";
				krUrlSsl = "https://stg-global.apis.naver.com/gpop/v1/connections.json";
				sgUrlSsl = "https://stg-global.apis.naver.com/gpop/v1/connections.json";
				usUrlSsl = "https://stg-global.apis.naver.com/gpop/v1/connections.json";
				uswUrlSsl = "https://stg-global.apis.naver.com/gpop/v1/connections.json";
				deUrlSsl = "https://stg-global.apis.naver.com/gpop/v1/connections.json";
				if (V.Config.isDebugOrNonRelease) {
					int connInfoPhase = DebugSettings.getInstance().getMcc();
					switch (connInfoPhase) {

						case 3:
							urlSsl = usUrlSsl;
							break;
						case 4:
							urlSsl = uswUrlSsl;
							break;
						case 2:
							urlSsl = krUrlSsl;
							break;
						case 5:
							urlSsl = deUrlSsl;
							break;
						case 1:
							urlSsl = sgUrlSsl;
							break;
						default:
							urlSsl = globalUrlSsl;
							break;

					}

				} else {
					urlSsl = "https://stg-global.apis.naver.com/gpop/v1/connections.json";
				}
				moaUrl = "http://stg-global.apis.naver.com";
				moaUrlSsl = "https://stg-global.apis.naver.com";
				mcoUrl = "https://help.mobilecore.naver.com";
				noticeWebUrl = "https://m.vlive.tv/webview/notice";

			} else {
				globalUrlSsl = "https://dev-global.apis.naver.com/gpop/v1/connections.json";
				krUrlSsl = "https://dev-global.apis.naver.com/gpop/v1/connections.json";
				sgUrlSsl = "https://dev-global.apis.naver.com/gpop/v1/connections.json";
				usUrlSsl = "https://dev-global.apis.naver.com/gpop/v1/connections.json";
				uswUrlSsl = "https://dev-global.apis.naver.com/gpop/v1/connections.json";
				deUrlSsl = "https://dev-global.apis.naver.com/gpop/v1/connections.json";
				urlSsl = "https://dev-global.apis.naver.com/gpop/v1/connections.json";

				moaUrl = "http://dev-global.apis.naver.com";
				moaUrlSsl = "https://dev-global.apis.naver.com";
				mcoUrl = "http://dev-help.mobilecore.naver.com";
				noticeWebUrl = "https://dev.m.vlive.tv/webview/notice";
			}
		}
		// The backend stand-in: -Dvapp.server=http://127.0.0.1:PORT points every host at it.
		String server = System.getProperty("vapp.server");
		if (server != null && !server.isEmpty()) {
			globalUrlSsl = krUrlSsl = sgUrlSsl = usUrlSsl = uswUrlSsl = deUrlSsl = urlSsl = server + "/gpop/v1/connections.json";
			moaUrl = moaUrlSsl = server;
			mcoUrl = server;
			noticeWebUrl = server + "/webview/notice";
		}


	}

	public void deleteConnInfoFile() {
		ConnInfoCache.getInstance(V.getContext()).clearConnInfo();
		if (V.Build.isDebug) {
			// Debug builds also reset the stored phase to 2 along with the file.
			DebugSettings.getInstance().setConnInfoPhase(2);
		}
		// Clearing the flag makes the debug getters derive their hosts from urlSsl again until the
		// next successful download.
		mConninfoDownloaded = false;
	}

	public String getApiBaseUrl(Context context) {
		String key = "";

		// The China region always goes through the SSL base, ahead of the stage and debug checks.
		if (VAppPolicy.INSTANCE.isChinaRegion(context)) {
			key = getApiBaseUrlSSL(context);

		} else if (V.Config.isStage()) {
			key = "http://stg-global.apis.naver.com";

		} else if (V.Build.isDebug) {
			// Before any download, the host is derived from the SSL base with its scheme rewritten
			// to http.
			if (INSTANCE.isConnInfoDownloaded()) {
				key = GpopValue.connection_apis_url.getString(context);
			} else {
				key = getApiBaseUrlSSL(context).replace("https://", "http://");
			}
		} else {
			key = GpopValue.connection_apis_url.getString(context);
		}

		return key;
	}

	public String getApiBaseUrlSSL(Context context) {
		String key = "";
		if (V.Config.isStage()) {
			key = "https://stg-global.apis.naver.com";
		} else if (V.Build.isDebug) {
			if (INSTANCE.isConnInfoDownloaded()) {
				key = GpopValue.connection_apis_ssl.getString(context);

			} else {
				Uri urlUri = Uri.parse(urlSsl);
				key = String.format(
						Locale.US,
						"%s://%s",
						urlUri.getScheme(),
						urlUri.getHost());
			}
		} else {
			key = GpopValue.connection_apis_ssl.getString(context);
		}
		return key;
	}

	public String getAuthUrlCheckToken() {
		return getApiBaseUrlSSL(context) + "/globalV2/vam-app/old/auth/login/check";
	}

	public String getAuthUrlRevokeToken() {
		return getApiBaseUrlSSL(context) + "/globalV2/vam-app/old/auth/logout";
	}

	public String getAuthUrlTokenLogin() {
		return getApiBaseUrlSSL(context) + "/globalV2/vam-app/old/auth/login/sns";
	}

	public String getAuthIdPwLoginUrl() {
		return getApiBaseUrlSSL(context) + "/globalV2/vam-app/old/auth/login";
	}

	public String getAuthJoinUrl() {
		return getApiBaseUrlSSL(context) + "/globalV2/vam-app/old/auth/join";
	}

	public String getChannelUrl() {
		return V.Config.isReal() ?
				"https://channels.vlive.tv/" :
				(V.Config.isStage() ?
						"https://stg-channels.vlive.tv/" :
						"https://qa1-channels.vlive.tv/");
	}

	public int getChannelChatPollingEntry(Context context) {
		// The defaults are in milliseconds: 50 s is 50000 and 5 min is 300000.
		return GpopValue.optional_network_polling_vtalk_per_entry.getInt(context, (int)TimeUnit.SECONDS.toMillis(50));
	}

	public int getChannelChatPollingInterval(Context context) {
		return GpopValue.optional_network_polling_vtalk_interval.getInt(context, (int)TimeUnit.MINUTES.toMillis(5));
	}

	/**
	 * @param context 안드로이드 시스템에서 필요한 수행들에 대한 정의들을 제고한다.
	 * @return 서버에서 전달해 준 기기별 heartbeat 실행 주기를 반환한다.
	 */
	public int getStateHeartbitInterval(Context context) {
		// Both the interval and the threshold are read as int values, with defaults of 2800 and
		// 20000.
		return GpopValue.optional_network_state_and_hb_interval.getInt(context, 2800);
	}

	/**
	 * @param context 안드로이드 시스템에서 필요한 수행들에 대한 정의들을 제고한다.
	 * @return 서버에서 전달한 Heartbeat 실패 시에 정책에 의한 판정기준
	 */
	public int getStateHeartbitThreshold(Context context) {
		return GpopValue.optional_network_state_and_hb_threshold.getInt(context, 20000);
	}

	/**
	 * @param context 안드로이드 시스템에서 필요한 수행들에 대한 정의들을 제고한다.
	 * @return 서버에서 전달받은 heartbeat을 수행하는데 필요한 정보
	 */
	public boolean getStateHeartbitEnable(Context context) {
		return GpopValue.optional_network_state_and_enable.getBoolean(context, false);
	}

	/**
	 * @param context 안드로이드 시스템에서 필요한 수행들에 대한 정의들을 제고한다.
	 * @return 서버에서 전달한 라이브에서 주기적으로 진행하는 폴링의 주기를 전달한다.
	 */
	public int getStatusCheckInterval(Context context, OfficialVideo.VideoType type) {
		if (OfficialVideo.VideoType.LIVE.equals(type)) {
			// LIVE uses the live status polling key with a 5000 default. Every other type,
			// including null, uses the VOD comment key with a 10000 default.
			return GpopValue.optional_network_polling_live_status.getInt(context, 5000);
		}

		return GpopValue.optional_network_polling_vod_comment.getInt(context, 10000);
	}

	public float getStatusCheckRetryFactor(Context context) {
		return GpopValueUtil.getFloat(GpopValue.optional_network_polling_backoffmul, 1.0F);
	}

	public int getMaxCommentCount() {
		return GpopValue.optional_network_polling_maxcommentcount.getInt(context, 100);
	}

	public int getPlayQualityMobile() {
		int quality = 180;

		// Only XHDPI and above get the high quality key. Every other density reads the low key.
		switch (DeviceInfoUtil.getDisplayDensity(context)) {

			case XHDPI:
			case OVER_XHDPI:
				quality = GpopValue.optional_player_quality_and_live_casual_auto_3g_high.getInt(context, 360);
				break;
			default:
				quality = GpopValue.optional_player_quality_and_live_casual_auto_3g_low.getInt(context, 180);
				break;
		}

		return quality;
	}

	public int getPlayQualityWifi() {
		int quality = 360;

		switch (DeviceInfoUtil.getDisplayDensity(context)) {

			case XHDPI:
			case OVER_XHDPI:
				quality = GpopValue.optional_player_quality_and_live_casual_auto_wifi_high.getInt(context, 720);
				break;
			default:
				quality = GpopValue.optional_player_quality_and_live_casual_auto_wifi_low.getInt(context, 360);
				break;
		}
		return quality;
	}

	public String getPhotoInfraBaseUrl() {
		return V.Config.isProduction() ?
				"http://v.phinf.naver.net" :
				"http://beta.v.phinf.naver.net";
	}
	public String getMOAGpopUrlSSL() { return moaUrlSsl; }


	public String getMcoUrl() {
		return mcoUrl;
	}

	public String getShareLandingUrl() {
		return V.Contract.baseUrl;
	}

	public int getCommentListPageSize(Context context) {
		return GpopValue.optional_api2_comment_list_page_size.getInt(context, 15);
	}

	public int getCommentListPageSizeCalculated(Context context, int averageIntervalSeconds) {
		// The LIVE interval is divided by 1000 as an int, so an interval under 1000 ms gives 0 and
		// the float division yields Infinity. With the defaults 15 and 5000: ceil(15 / 5) *
		// averageIntervalSeconds = 3 * averageIntervalSeconds.
		return (int)Math.ceil((float)getCommentListPageSize(context) / (float)(getStatusCheckInterval(context, OfficialVideo.VideoType.LIVE) / 1000)) * averageIntervalSeconds;
	}

	public int getMyCommentListSyncInterval(Context context) {
		// The defaults look like seconds: 604800 is 7 days, and 259200 below is 3 days.
		return GpopValue.optional_api2_comment_list_by_user_sync_interval.getInt(context, 604800);
	}

	public long getCommentConfigInfoSyncInterval() {
		return GpopValueUtil.getLong(GpopValue.optional_api2_comment_config_sync_interval, 259200L);
	}

	public DefaultRetryPolicy getImageFetchRetryPolicy(Context context) {
		int timeoutMs = GpopValue.optional_network_imgfetch_timeout.getInt(context, 15000);
		// The retry count defaults to 1 with a backoff multiplier of 1.0, so the timeout does not
		// grow between attempts unless the server sends a different value.
		int retryCount = GpopValue.optional_network_imgfetch_retry.getInt(context, 1);
		float backoffMultiplier = GpopValueUtil.getFloat(GpopValue.optional_network_imgfetch_backoffmul, 1.0f);

		DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(
				timeoutMs,
				retryCount,
				backoffMultiplier
		);

		return defaultRetryPolicy;
	}

	public String getEtcDisclaimerUrl(Context context) {
		return GpopValue.optional_etc_disclaimer_url.getString(context);
	}

	public String getEtcEditPhoneNumberUrl(Context context) {
		return GpopValue.optional_etc_personal_phone_url_v2.getString(context);
	}

	public String getEtcPaidUseUrl(Context context) {
		return GpopValue.optional_etc_paid_use_url.getString(context);
	}

	public String getEtcPersonalFanshipKitDelivery(Context context) {
		return GpopValue.optional_etc_personal_fanship_kit_delivery.getString(context);
	}

	public String getEtcPersonalInfoFanship(Context context) {
		return GpopValue.optional_etc_personal_info_fanship_url.getString(context);
	}

	public String getEtcPersonalPurchaseAgree(Context context) {
		return GpopValue.optional_etc_personal_purchase_agree_url.getString(context);
	}

	public String getEtcPersonalRefund(Context context) {
		return GpopValue.optional_etc_personal_refund.getString(context);
	}

	public String getEtcPrivacyPolicySummaryUrl(Context context) {
		return GpopValue.optional_etc_personal_info_summary_url.getString(context);
	}

	public String getEtcPrivacyPolicyUrl(Context context) {
		return GpopValue.optional_etc_personal_info_url.getString(context);
	}

	public String getEtcServiceAgreementUrl(Context context) {
		return GpopValue.optional_etc_use_url.getString(context);
	}

	public String getHelpUrl() {
		return "https://m.vlive.tv/help";
	}

	public String getCommunityGuideUrl(Context context) {
		return GpopValue.optional_etc_community_guide_url.getString(context);
	}
	public String[] getEmulatorFingerprints(Context context) {
		String fingerPrintString = GpopValue.optional_etc_emulator_fingerprints.getString(context);
		String[] fingerprints = null;
		// An empty or missing server value falls back to the built-in list. Otherwise the list is
		// split on commas as given, with no trimming, so spaces stay part of each entry.
		if (TextUtils.isEmpty(fingerPrintString)) {
			fingerprints = Default.EMULATOR_FINGERPRINTS;
		} else {
			fingerprints = fingerPrintString.split(",");
		}
		return fingerprints;
	}

	public String[] getRecorderProcessList(Context context) {
		String processListString = GpopValue.optional_etc_recorder_list.getString(context);
		String[] processList = null;
		if (TextUtils.isEmpty(processListString)) {
			processList = Default.RECORDER_LIST;
		} else {
			processList = processListString.split(",");
		}
		return processList;
	}

	public String[] getRootFilePaths(Context context) {
		String pathString = GpopValue.optional_etc_root_file_paths.getString(context);
		String[] paths = null;
		if (TextUtils.isEmpty(pathString)) {
			paths = Default.ROOT_FILE_PATHS;
		} else {
			paths = pathString.split(",");
		}
		return paths;
	}

	public String[] getRootPackageNames(Context context) {
		String packageString = GpopValue.optional_etc_root_package_names.getString(context);
		String[] packages = null;
		if (TextUtils.isEmpty(packageString)) {
			packages = Default.ROOT_PACKAGE_NAMES;
		} else {
			packages = packageString.split(",");
		}
		return packages;
	}

	public String[] getSharePriorityList() {
		// gpop 값을 우선 사용하고, 빈 값이면 기본 목록을 사용한다.
		String sharePriorityString = GpopValue.optional_etc_share_priority.getString(context);
		// When the server value is empty, the built-in comma list is used. Entries are split
		// without trimming.
		String[] sharePriority = (
			TextUtils.isEmpty(sharePriorityString)
				? "com.facebook.katana,com.twitter.android,jp.naver.line.android,com.kakao.talk,com.nhn.android.blog,com.nhn.android.navercafe,com.nhn.android.band,com.snapchat.android,com.google.android.apps.plus,com.tumblr,com.whatsapp,com.tencent.mmcom.tencent.WBlog,com.tencent.mobileqq,com.sina.weibo"
				: sharePriorityString
		).split(",");
		return sharePriority;
	}

	public String getNoticeWebUrl() {
		return noticeWebUrl;
	}

	public boolean isConnInfoDownloaded() {
		return mConninfoDownloaded;
	}

	@NonNull
	public String getUrlNationalTag() {
		// This fallback is returned when the host is null or parsing throws. Otherwise the first
		// host label is used, for example "global" for global.apis.naver.com.
		String tag = V.Config.isReal() ? "kr" : "dev-global";
		try {
			// API 호스트의 첫 번째 레이블을 사용한다.
			tag = Uri.parse(getApiBaseUrl(context)).getHost().split("\\.")[0];
		} catch (Exception e) {
			//do nothing
		}
		return tag;
	}

	public Long getLiveChatViewGmt9toLong(Context context) {
		String timeStr = GpopValue.optional_ver5_video_liveChatViewGmt9.getString(context);
		Date date = null;
		try {
			date = TimeUtils.parseDotDateTimeSeconds(timeStr);
		} catch (Exception e) {
			//do nothing
		}
		// An empty or unparsable server value falls back to the fixed date below, so this returns
		// a millisecond timestamp unless parsing that date also yields null.
		if (date == null) {
			date = TimeUtils.parseDotDateTimeSeconds("2020-10-20 00:00:000");
		}

		return date.getTime();
	}

	public String getImageFetchCommentSticker() {
		return "e96_80";
	}

	public String getImageFetchStickerTab() {
		return "e96_74";
	}

	public String getImageFetchStickerTabBw() {
		return "e96_74_bw";
	}

	public void init(final Context context) {
		LogManager.debug(TAG, "init");
		// This runs only once per process. The flag is set on an empty cache or after Gpop.load
		// reports back, so a call made before that callback arrives loads the cache a second time.
		if (initialized) {
			return;
		}
		// initValues must run before requestConnInfo, because the two-argument overload and the
		// retry both read urlSsl and sgUrlSsl, which stay null until this call.
		initValues(context);
		// 로컬에 캐싱된게 있으면 그걸로 Gpop 초기화
		String cachedConnInfo = ConnInfoCache.getInstance(context).getConnInfo();
		// With no cached JSON, Gpop is not loaded at all, and GpopValue reads fall back to their
		// defaults until requestConnInfo succeeds.
		if (TextUtils.isEmpty(cachedConnInfo)) {
			initialized = true;
			return;
		}
		Gpop.load(cachedConnInfo, new Gpop.OnGpopListener() {
			@Override
			public void onGpopLoaded() {
				LogManager.debug(TAG, "onCachedGpopLoaded");
				initialized = true;
			}

			@Override
			public void onGpopFailed(Exception error) {
				LogManager.error(TAG, "onCachedGpopFailed:" + error.getMessage());
				initialized = true;
			}
		});
	}

	/**
	 * server에서 다운로드
	 */

	public void requestConnInfo(
			@NonNull Context context,
			boolean isUpdateNeeded,
			final ConnInfoInitListener listener) {
		requestConnInfo(context, urlSsl, listener, 1, isUpdateNeeded);
	}

	/**
	 * server에서 다운로드
	 */
	@SuppressLint("CheckResult")
	public void requestConnInfo(
			@NonNull final Context context,
			@NonNull final String url,
			final ConnInfoInitListener listener,
			final int retryCount,
			boolean isUpdateNeeded) {
		LogManager.debug(TAG, "requestConnInfo url:" + url + " count:" + retryCount);

		String buildDate = GpopValue.buildDate.getString(context);
		final ConnInfoCache connInfoCache = ConnInfoCache.getInstance(context);
		String oldJson = connInfoCache.getConnInfo();
		// An empty buildDate is left out of the query string further down, so a forced update or
		// an empty cache asks for the full config instead of a comparison against the cached build
		// date.
		if (isUpdateNeeded || oldJson == null) {
			//Server에 요청시 기존 문자열 빈값으로 전달
			buildDate = "";
		}

		// 디버그 빌드는 디버그 설정의 지역 코드를, 그 외에는 모바일 국가 코드를 사용한다.
		String region = null;
		// In debug builds an empty region setting leaves region null, so regionCode is left out of
		// the request.
		if (V.Config.isDebugBuild) {
			if (!TextUtils.isEmpty(DebugSettings.getInstance().getRegionCode())) {
				region = DebugSettings.getInstance().getRegionCode();
			}
		} else {
			region = CountryLanguageSettings.getInstance(context).getMobileCountryCode();
		}

		StringBuilder builder = new StringBuilder(url);
		builder.append("?serviceId=").append(GPOP_SERVICE_ID);
		if (!TextUtils.isEmpty(region)) {
			builder.append("&regionCode=").append(region);
		}
		if (!TextUtils.isEmpty(buildDate)) {
			builder.append("&buildDate=").append(buildDate);
		}
		ApiManager.from(context).getHttpService().gpopInit(builder.toString())
				.subscribeOn(RxSchedulers.getComputationScheduler())
				.observeOn(RxSchedulers.getMainScheduler())

				.subscribe(
						response -> {

							LogManager.debug(TAG, "requestConnInfo api response:" + response);
							final String connJson = response;
							Gpop.load(connJson, new Gpop.OnGpopListener() {
								@Override
								public void onGpopLoaded() {
									// The JSON is cached only after Gpop parses it, so a response
									// that fails to load never replaces the last good cache.
									ConnInfoCache.getInstance(context).saveConnInfo(connJson);
									mConninfoDownloaded = true;
									// The listener is called without a null check on every path,
									// so callers must always pass one.
									listener.onInitComplete(true);
								}

								@Override
								public void onGpopFailed(Exception exception) {
									LogManager.e(TAG, "GpopLoadFailed:" + exception.getMessage(), exception);
									listener.onInitComplete(false);
								}
							});
						},
						error -> {
							// 204 응답은 성공으로 처리한다.
							if (error instanceof InvalidResponseException) {
								// A 204 reply arrives as an error, but it still counts as a
								// download: the flag is set and the listener gets true, while the
								// cached JSON stays as it was.
								if (((InvalidResponseException)error).responseCode == 204) {
									LogManager.debug(TAG, "requestConnInfo api responseCode:204 success");
									mConninfoDownloaded = true;
									listener.onInitComplete(true);
									return;
								}
							}
							LogManager.debug(TAG, "requestConnInfo api failed:" + error.getMessage());
							if (retryCount > 0) {
								// A failed request is retried once against the sg endpoint with
								// isUpdateNeeded false; retryCount drops to 0 there, so a second
								// failure reports false to the listener instead of looping.
								requestConnInfo(context, sgUrlSsl, listener, retryCount - 1, false);
							} else {
								listener.onInitComplete(false);
							}
						}
				);
	}
}
