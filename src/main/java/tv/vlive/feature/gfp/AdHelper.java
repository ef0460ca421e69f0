package tv.vlive.feature.gfp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.facebook.ads.AudienceNetworkAds;
import com.naver.gfpsdk.AdManager;
import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.GfpSdkConfiguration;
import com.naver.vapp.shared.gfp.GfpInitializer;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.provider.DfpProviderOptions;
import com.naver.gfpsdk.provider.FanProviderOptions;
import com.naver.support.gpop.generated.GpopValue;
import com.naver.support.util.ListUtils;
import com.naver.vapp.VApplication;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.debug.DebugSettings;
import com.naver.vapp.model.ModelManager;
import com.naver.vapp.model.v.common.Gender;
import com.naver.vapp.model.v.init.AdBlockPolicy;
import com.naver.vapp.model.v.init.InitModel;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.TimeUtils;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import com.naver.vapp.shared.V;
import tv.vlive.application.AdIdManager;
import tv.vlive.application.ApiManager;
import tv.vlive.debug.DebugPreferences;
import tv.vlive.debug.DebugToast;
import tv.vlive.ui.share.ShareInterfaceUtil;
import tv.vlive.util.Logger;

/**
 * Static entry point for ad setup, per-request AdParam building and ad event logging. The cached
 * user fields below are filled lazily and cleared only by reset().
 */
public class AdHelper {
    public static final DebugPreferences.DebugBooleanPreference fileLogPreference = new DebugPreferences.DebugBooleanPreference("tv.vlive.feature.gfp.AdHelper.FILE_LOG", false);

    private static Logger logger = Logger.forTag("GlobalAd");

    private static final String VIDEO_TAG = "GFP-VIDEO";

    private static final String BANNER_TAG = "GFP-BANNER";

    /**
     * Cached upper-cased country code. Null means not yet resolved; a failed lookup leaves it
     * null, so the next request tries again.
     */
    private static String country;

    /**
     * Cached birth year. Null means not yet resolved and -1 means unusable, so the lookup runs at
     * most once until reset().
     */
    private static Integer birthYear;

    private static AdParam.Gender gender;

    public static String getVideoAdUnitId() {
        if (V.Config.isDebug()) {
            return "DEV_AOS_VIDEO_AD";
        }
        return "NEW_AOS_VIDEO_AD";
    }

    public static boolean isAdAllowed() {
        return getAdBlockPolicy() != AdBlockPolicy.BLOCK_ALL;
    }

    /**
     * With no init model yet, the user is treated as outside Korea, so the extra video params are
     * skipped.
     */
    private static boolean isKoreaUser() {
        InitModel initModel = ModelManager.INSTANCE.getInitModel();
        if (initModel != null) {
            return initModel.isKorea();
        }
        return false;
    }

    public static boolean isNativeAdAllowed() {
        return isAdAllowed() && AdBlockPolicy.BLOCK_NATIVE != getAdBlockPolicy();
    }

    /**
     * The request is fire-and-forget. A network failure is only logged at debug level and is never
     * passed back to the caller.
     */
    @SuppressLint("CheckResult")
    private static void sendGladLog(final String category, final String provider, final String div, String adUnitId, final float loadingTime, final float impressionTime, final int errorCode, final String errorMessage) {
        // Success or failure is decided only by whether an error message is present; an error code
        // without a message still counts as "success".
        final String result = TextUtils.isEmpty(errorMessage) ? "success" : "error";
        GladAdLog log = new GladAdLog(AdIdManager.getAdId(),
                category,
                provider,
                result,
                div,
                category.equals("Video") ? "Pre" : null,
                adUnitId,
                loadingTime, impressionTime,
                errorCode, errorMessage);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), log.toJson());
        ApiManager.from(VApplication.getAppContext()).getContentService()
                .logGlad(body)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .subscribe(responseBodyResponse -> {
                    LogManager.debug("AdHelper", "sendGladLog:" + result + ":" + responseBodyResponse.code + " message:" + responseBodyResponse.message);
                }, throwable -> {
                    LogManager.debug("AdHelper", "sendGladLog: exception", throwable);
                });
    }

    /**
     * The file lives under external storage, so writing to it depends on the app's storage access.
     * The timestamp prefix gives each logger instance its own file.
     */
    private static File getLogFile(String name) {
        File directory = new File(Environment.getExternalStorageDirectory(), "V_AD");
        String fileName = TimeUtils.formatDateWithOptions(new Date(), true, true) + "." + name + ".txt";
        return new File(directory, fileName);
    }

    private static String getNativeAdUnitId(@NonNull String location) {
        boolean isDev = V.Config.isDebug();

        String code;
        switch (location) {
            case "feed":
                if (isDev) {
                    code = "DEV_AOS_APP_LIST_3";
                } else {
                    code = "AOS_APP_LIST_3";
                }
                break;
            case "discover_chart":
                if (isDev) {
                    code = "DEV_AOS_APP_LIST_1";
                } else {
                    code = "AOS_APP_LIST_1";
                }
                break;
            case "discover_video":
                if (isDev) {
                    code = "DEV_AOS_APP_LIST_2";
                } else {
                    code = "AOS_APP_LIST_2";
                }
                break;
            case "channels_video":
            case "channels_home":
            case "channels_fan":
                if (isDev) {
                    code = "DEV_AOS_NEWVIDEO_TEST";
                } else {
                    code = "AOS_APP_CHANNEL";
                }
                break;
            case "feed_native":
            case "discover_native":
                if (isDev) {
                    code = "DEV_AOS_NATIVE";
                } else {
                    code = "AOS_NATIVE_AD";
                }
                break;
            default:
                if (isDev) {
                    code = "DEV_AOS_APP_LIST_1";
                } else {
                    code = "AOS_APP_LIST_1";
                }
                break;
        }
        return code;
    }

    /**
     * Ads are blocked until the init model is loaded. A missing policy is blocked too, unless the
     * debug GFP switch turns everything on.
     */
    @NonNull
    private static AdBlockPolicy getAdBlockPolicy() {
        InitModel initModel = ModelManager.INSTANCE.getInitModel();
        if (initModel == null) {
            return AdBlockPolicy.BLOCK_ALL;
        }
        AdBlockPolicy policy = initModel.getAdBlockPolicy();
        if (policy != null) {
            return policy;
        }
        if (DebugSettings.isGfpAdEnabled()) {
            return AdBlockPolicy.BLOCK_NONE;
        }
        return AdBlockPolicy.BLOCK_ALL;
    }

    /**
     * Years of 1900 or below, a null year or any lookup failure are stored as -1. The year is then
     * never sent, and no new lookup happens until reset().
     */
    private static void applyBirthYear(AdParam.Builder builder) {
        if (birthYear == null) {
            try {
                birthYear = LoginManager.getPersonalInfo().getBirthdayYear();
            } catch (Exception e) {
                //ignore
            } finally {
                // This runs in finally, so the sentinel is set even when getPersonalInfo() throws.
                if (birthYear == null || birthYear <= 1900) {
                    birthYear = -1;
                }
            }
        }
        if (birthYear > 0) {
            builder.setYob(birthYear);
        }
    }

    /**
     * Safe to call when ads are blocked; it returns before touching the SDK, so AdManager stays
     * uninitialised in that case.
     */
    public static void init(Context context) {
        logger.info("init");

        if (!isAdAllowed()) {
            logger.warn("GlobalAd is disabled return");
            return;
        }

        // The Audience Network process hosts its own ad activities, so initialising the SDK again
        // there is skipped.
        if (AudienceNetworkAds.isInAdsProcess(VApplication.getAppContext())) {
            return;
        }

        // Both timeouts are in milliseconds and default to 10_000 (10 s) when the remote value is
        // absent. Native ads reuse the banner timeout.
        int bannerTimeout = GpopValue.optional_network_adapi_timeout.getInt(context, 10_000);
        int videoTimeout = GpopValue.optional_player_common_ad_init_timeout.getInt(context, 10_000);

        GfpSdkConfiguration.Builder builder = new GfpSdkConfiguration.Builder(GfpInitializer.getAdAppId())
                .withLogLevel(V.Config.isDebug() ? GfpLogger.LogLevel.VERBOSE : GfpLogger.LogLevel.ASSERT)
                .withBannerAdRequestTimeout(bannerTimeout)
                .withNativeAdRequestTimeout(bannerTimeout)
                .withVideoAdRequestTimeout(videoTimeout);
        // Provider test mode can never be enabled in release builds, whatever the debug setting
        // says.
        if (!V.Config.isRelease() && DebugSettings.isGlobalNativeAdTestMode()) {
            logger.info("NativeAd test mode");
            builder.withProviderOptions(new DfpProviderOptions.Builder().setTestMode(true).build());
            builder.withProviderOptions(new FanProviderOptions.Builder().setTestMode(true).build());
        }
        AdManager.init(V.getApplication(), builder.build());
        logger.info("init - end");
    }

    @SuppressLint("CheckResult")
    private static void sendGladClickLog(final String category, final String provider, final String div, String adUnitId) {
        GladAdLog log = new GladAdLog(AdIdManager.getAdId(), category, provider, div, "click", adUnitId);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), log.toJson());

        ApiManager.from(VApplication.getAppContext()).getContentService()
                .logGlad(body)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .subscribe(responseBodyResponse -> {
                    LogManager.debug("AdHelper", "sendGladLog:click:" + responseBodyResponse.code + " message:" + responseBodyResponse.message);
                }, throwable -> {
                    LogManager.debug("AdHelper", "sendGladLog: exception", throwable);
                });
    }

    /**
     * Drops the cached user data, e.g. after an account change, so the next request reads it
     * again.
     */
    public static void reset() {
        gender = null;
        birthYear = null;
        country = null;
    }

    /**
     * Any gender other than MALE or FEMALE, or any lookup failure including a null personal info,
     * is cached as UNKNOWN and not retried until reset().
     */
    private static void applyGender(AdParam.Builder builder) {
        if (gender == null) {
            try {
                Gender g = LoginManager.getPersonalInfo().gender;
                switch (g) {
                    case MALE:
                        gender = AdParam.Gender.MALE;
                        break;
                    case FEMALE:
                        gender = AdParam.Gender.FEMALE;
                        break;
                    default:
                        gender = AdParam.Gender.UNKNOWN;
                        break;
                }
            } catch (Exception e) {
                //ignore
                gender = AdParam.Gender.UNKNOWN;
            }
        }
        builder.setGender(gender);
    }

    /**
     * Display ads in the "common" area use the remotely configured keyword list. Every other area
     * uses only the single extra keyword, when present.
     */
    static AdParam createDisplayAdParam(AdDisplay adDisplay) {
        String cpId = adDisplay.getCpid();
        String areaId = adDisplay.getArea();
        String channelId = adDisplay.getChannelSeq();

        AdParam.Builder builder = AdHelper.createBuilder(AdHelper.getNativeAdUnitId(adDisplay.getTag()), cpId);
        builder.addUserParam("AreaId", areaId);
        if (!TextUtils.isEmpty(channelId)) {
            builder.addUserParam("ChannelId", channelId);
        }
        // Both operands test the same condition, so this is effectively a single check for
        // "common".
        if (!"common".equals(areaId) && !"common".equals(areaId)) {
            if (!TextUtils.isEmpty(adDisplay.getExtra())) {
                builder.addKeyword(adDisplay.getExtra());
            }
        } else {
            List<String> globalAdKeywords = GpopValue.optional_settings_globalad_common_keyword.getList(VApplication.getAppContext(), String.class);
            if (!ListUtils.isEmpty(globalAdKeywords)) {
                for (String keyword : globalAdKeywords) {
                    builder.addKeyword(keyword);
                }
            }
        }
        // The page URL is the encoded share URL when there is one, otherwise the service's base
        // URL.
        if (!TextUtils.isEmpty(adDisplay.getShareUrl())) {
            builder.setCurrentPageUrl(adDisplay.getEncodedShareUrl());
        } else {
            builder.setCurrentPageUrl(V.Contract.SERVICE_URL);
        }
        return builder.build();
    }

    /**
     * nnvlData is added only for Korean users. Its entries come after the fixed params and are
     * added through the same addUserParam call, and null values are skipped.
     */
    public static AdParam createVideoAdParam(String channelId, String cpid, int clipSeq, boolean isLive, String title, String channel, boolean isPreType, Map<String, String> nnvlData) {
        logger.info("videoAd cpid:" + cpid
                + " channelId:" + channelId
                + " isLive:" + isLive
                + " videoSeq:" + clipSeq
                + " videoTitle:" + title
                + " channel:" + channel
                + " type:" + (isPreType ? "PRE" : "POST")
                + " adParam:" + nnvlData
        );
        AdParam.Builder builder = AdHelper.createBuilder(AdHelper.getVideoAdUnitId(), cpid);
        builder.addUserParam("ChannelId", channelId);
        builder.addUserParam("ClipId", String.valueOf(clipSeq));
        builder.addUserParam("AreaId", "clip");
        builder.addUserParam("VideoType", isLive ? "LIVE" : "VOD");
        if (!TextUtils.isEmpty(title)) {
            builder.addKeyword(title);
        }
        if (!TextUtils.isEmpty(channel)) {
            builder.addKeyword(channel);
        }
        builder.setCurrentPageUrl(ShareInterfaceUtil.buildVideoUrl(clipSeq, -1));
        if (isKoreaUser() && nnvlData != null) {
            builder.addUserParam("vip", isPreType ? "pre" : "post");
            for (String key : nnvlData.keySet()) {
                String value = nnvlData.get(key);
                if (value != null) {
                    builder.addUserParam(key, value);
                }
            }
        }
        return builder.build();
    }

    /**
     * Gender and birth year are attached only for logged-in users. Country, service id and CpId
     * are always set, and an empty cpid is sent as "naver".
     */
    private static AdParam.Builder createBuilder(String adUnitId, String cpid) {
        AdParam.Builder builder = new AdParam.Builder();
        builder.setAdUnitId(adUnitId);
        if (LoginManager.isLoggedIn()) {
            applyGender(builder);
            applyBirthYear(builder);
        }
        applyCountry(builder);
        builder.addUserParam("SvId", "globalv");
        if (TextUtils.isEmpty(cpid)) {
            builder.addUserParam("CpId", "naver");
        } else {
            builder.addUserParam("CpId", cpid);
        }
        return builder;
    }

    /**
     * An empty country is cached but never sent.
     */
    private static void applyCountry(AdParam.Builder builder) {
        if (country == null) {
            try {
                country = ModelManager.INSTANCE.getInitModel().getGcc().toUpperCase(Locale.US);
            } catch (Exception e) {
                //ignore
                return;
            }
        }
        if (!TextUtils.isEmpty(country)) {
            builder.setCountry(country);
            builder.addUserParam("Country", country);
        }
    }

    /**
     * Times one video ad request. It is not thread-safe: the sequence counter and the shared
     * logger are plain statics.
     */
    public static class VideoLog {

        static int sequenceCounter = 0;

        private static Logger logger;

        private final int sequence;
        private final long startTime;
        private long loadingTime;
        private long impressionTime;
        private String provider;
        private String protocol;
        private String errorMessage;
        private int errorCode;

        private boolean reported;

        private int initialVideoHeight;
        private int bandwidth;

        public VideoLog() {
            if (logger == null) {
                logger = Logger.forTag(VIDEO_TAG);
                // The file printer is attached only when the first instance is created; turning
                // the preference on later has no effect until the process restarts.
                if (fileLogPreference.isEnabled(V.getContext())) {
                    logger.addPrinter(new Logger.FilePrinter(getLogFile("video")));
                }
            }
            sequence = ++sequenceCounter;
            startTime = System.currentTimeMillis();
        }

        /**
         * Only the first call counts. A measured time of exactly 0 ms leaves the field at 0, so a
         * later call can overwrite it.
         */
        public VideoLog markImpression(int videoHeight, int bitrate) {
            if (impressionTime == 0) {
                impressionTime = System.currentTimeMillis() - startTime;
                this.initialVideoHeight = videoHeight;
                this.bandwidth = bitrate;
            }
            return this;
        }

        public double getLoadingTime() {
            return loadingTime / 1000.0d;
        }

        public VideoLog markLoaded() {
            if (loadingTime == 0) {
                loadingTime = System.currentTimeMillis() - startTime;
            }
            return this;
        }

        /**
         * Zero height and bitrate mark the entry as "canceled" in the JSON.
         */
        public void finish() {
            report(0, 0, 0L);
        }

        public VideoLog setProvider(String provider) {
            if (!TextUtils.isEmpty(provider)) {
                this.provider = provider;
            }
            return this;
        }

        /**
         * All times are written in seconds, e.g. 1500 ms becomes 1.5. Bitrates are divided by 1000
         * to give the Kbps figure.
         */
        private String toJson(final int videoHeight, final int videoBitrate, final long bandwidth) {
            JSONObject json = new JSONObject();
            long elapsedTime = System.currentTimeMillis() - startTime;
            try {
                json.put("sequence", this.sequence);
                json.put("provider", this.provider);
                json.put("protocol", this.protocol);
                json.put("time", TimeUtils.formatDateWithOptions(new Date(), true, true));
                json.put("loadingTime", loadingTime / 1000.0);
                json.put("impressionTime", impressionTime / 1000.0);
                json.put("errorReason", TextUtils.isEmpty(errorMessage) ? "" : errorCode + " / " + errorMessage);
                json.put("initialVideoHeight", initialVideoHeight + " (" + this.bandwidth / 1000.0 + " Kbps)");
                json.put("elapsedTime", elapsedTime / 1000.0);
                if (videoHeight <= 0 && videoBitrate <= 0) {
                    json.put("canceled", true);
                } else {
                    json.put("videoHeight", videoHeight + " (" + videoBitrate / 1000.0 + " Kbps)");
                }
                json.put("bandwidth", bandwidth / 1000.0 + " Kbps");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return json.toString();
        }

        public double getImpressionTime() {
            return impressionTime / 1000.0d;
        }

        /**
         * An error without a message is ignored, so the log stays a success.
         */
        public VideoLog setError(int errorCode, String errorMessage) {
            if (!TextUtils.isEmpty(errorMessage)) {
                this.errorCode = errorCode;
                this.errorMessage = errorMessage;
            }
            return this;
        }

        public VideoLog setProtocol(String protocol) {
            if (!TextUtils.isEmpty(protocol)) {
                this.protocol = protocol;
            }
            return this;
        }

        /**
         * Only the first report or finish call sends anything; later calls are no-ops even with
         * new values.
         */
        public void report(final int videoHeight, final int videoBitrate, final long bandwidth) {
            if (reported) {
                return;
            }
            reported = true;

            sendGladLog("Video", provider, "clip", getVideoAdUnitId(),
                    (float) (loadingTime / 1000.0d), (float) (impressionTime / 1000.0d), errorCode, errorMessage);

            String json = toJson(videoHeight, videoBitrate, bandwidth);
            logger.debug(json);
            LogManager.log(LogManager.LogType.INFO, VIDEO_TAG, json);

            // The toast is the debug-only DebugToast.
            DebugToast.show(V.getContext(), json, Toast.LENGTH_LONG);
        }

    }

    /**
     * Times one banner or native ad slot. The ad unit is resolved from the UI location when the
     * log is created.
     */
    public static class BannerLog {

        static int sequenceCounter = 0;
        private static Logger logger;
        private final int sequence;
        private final long startTime;
        private String locationOnUi;
        private long loadingTime;
        private long impressionTime;
        private String provider;
        private String errorMessage;
        private int errorCode;
        private String adUnitId;

        private boolean reported;

        public BannerLog(String locationOnUi) {
            if (logger == null) {
                logger = Logger.forTag(BANNER_TAG);

                if (fileLogPreference.isEnabled(V.getContext())) {
                    logger.addPrinter(new Logger.FilePrinter(getLogFile("banner")));
                }
            }

            sequence = ++sequenceCounter;
            startTime = System.currentTimeMillis();
            this.locationOnUi = locationOnUi;
            adUnitId = AdHelper.getNativeAdUnitId(locationOnUi);
        }

        private String toJson() {
            JSONObject json = new JSONObject();

            try {
                json.put("sequence", sequence);
                json.put("time", TimeUtils.formatDateWithOptions(new Date(), true, true));
                json.put("loadingTime", loadingTime / 1000.0);
                json.put("impressionTime", impressionTime / 1000.0);
                json.put("provider", provider);
                json.put("errorReason", TextUtils.isEmpty(errorMessage) ? "" : errorCode + " / " + errorMessage);
                json.put("locationOnUi", locationOnUi);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return json.toString();
        }

        public BannerLog onLoaded(String provider) {
            if (loadingTime == 0) {
                loadingTime = System.currentTimeMillis() - startTime;
            }
            if (!TextUtils.isEmpty(provider)) {
                this.provider = provider;
            }
            return this;
        }

        /**
         * Whole seconds, truncated, e.g. 1999 ms gives 1.
         */
        public int getLoadingTime() {
            return (int) (loadingTime / 1000L);
        }

        /**
         * Clicks are not guarded by the reported flag, so each call sends a separate log.
         */
        public void reportClick() {
            sendGladClickLog("Banner", provider, locationOnUi, adUnitId);
            String eventLog = ("#" + sequence + " ") + "time: \"" + TimeUtils.formatDateWithOptions(new Date(), true, true) + "\",\n"
                    + (!TextUtils.isEmpty(provider) ? "provider: " + provider + ",\n" : "")
                    + "locationOnUi: " + locationOnUi + ",\n"
                    + "eventType: click "
                    + "";

            LogManager.log(LogManager.LogType.INFO, BANNER_TAG, eventLog);
            logger.debug(eventLog);
        }

        public BannerLog markImpression() {
            if (impressionTime == 0) {
                impressionTime = System.currentTimeMillis() - startTime;
            }
            return this;
        }

        public void report() {
            if (reported) {
                return;
            }
            reported = true;

            sendGladLog("Banner", provider, locationOnUi, adUnitId,
                    (float) (loadingTime / 1000.0d), (float) (impressionTime / 1000.0d), errorCode, errorMessage);

            // This text goes only to the debug logger, while the JSON goes to LogManager.
            String eventLog = ("#" + sequence + " ") + "time: \"" + TimeUtils.formatDateWithOptions(new Date(), true, true) + "\",\n"
                    + (loadingTime > 0 ? "loadingTime: " + loadingTime / 1000.0 + ",\n" : "")
                    + (impressionTime > 0 ? "impressionTime: " + impressionTime / 1000.0 + ",\n" : "")
                    + (!TextUtils.isEmpty(provider) ? "provider: " + provider + ",\n" : "")
                    + (!TextUtils.isEmpty(errorMessage) ? "errorReason: " + errorCode + " / " + errorMessage + ",\n" : "")
                    + "locationOnUi: " + locationOnUi;

            String json = toJson();
            LogManager.log(LogManager.LogType.INFO, BANNER_TAG, json);
            logger.debug(eventLog);
        }

        public int getImpressionTime() {
            return (int) (impressionTime / 1000L);
        }

        /**
         * The sub code, when present, prefixes the message, e.g. "SUB 'msg'".
         */
        public BannerLog setError(GfpError error) {
            if (!TextUtils.isEmpty(error.getErrorSubCode())) {
                errorMessage = error.getErrorSubCode() + " '" + error.getErrorMessage() + "'";
            } else {
                errorMessage = error.getErrorMessage();
            }
            errorCode = error.getErrorCode();
            return this;
        }

        /**
         * Unlike setError, this overwrites the fields even with an empty message.
         */
        public BannerLog setErrorInfo(int errorCode, String errorMessage) {
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
            return this;
        }

    }
}
