/*
 * Static holder used app-wide for the application object and its context, build and server phase
 * flags, platform level checks, public page URLs and the typed preference handles. Nearly every
 * flag is a static final set once when its nested class loads, from BuildConfig, VERSION.SDK_INT,
 * a literal or another flag, so none changes while the process runs. Config.phase comes from the
 * flavor and debug flag, and every phase query reads it. Many fields are extra names bound to the
 * same value or the same preference handle object. The handles only pair a key with a default;
 * reading and writing go through PreferenceManager with a context.
 */
package com.naver.vapp.shared;

import android.content.Context;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;

import com.naver.vapp.BuildConfig;
import com.naver.vapp.VApplication;
import com.naver.vapp.shared.util.PreferenceManager;

/**
 * App-wide entry points: the application and its context, the build and server phase flags,
 * platform version checks, the site's public URLs and the stored settings.
 */
public final class V {

    /**
     * The application context, set by VApplication when the process starts (read as V.context).
     */
    public static Context context;

    /**
     * Private constructor: V is only a namespace of statics.
     */
    private V() {
    }

    /**
     * self, getApplication, getInstance and getEventBus all return VApplication.getInstance(), so
     * they are interchangeable.
     */
    public static VApplication self() {
        return VApplication.getInstance();
    }

    public static VApplication getApplication() {
        return VApplication.getInstance();
    }

    public static Context getContext() {
        // Falls back to VApplication's context while the field is still null, so a call made
        // before the field is set still asks VApplication.
        return context != null ? context : VApplication.getContext();
    }

    public static Context context() {
        // Same result and fallback as getContext; getAppContext below is a third name for it.
        return getContext();
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static VApplication getInstance() {
        return VApplication.getInstance();
    }

    /**
     * The application is the owner of the app-wide RxBus events.
     */
    public static VApplication getEventBus() {
        return VApplication.getInstance();
    }

    /**
     * Build flags are resolved once from BuildConfig when Build is first used.
     */
    public static final class Build {
        /**
         * DEBUG, isDebug and isDebugBuild hold one value; RELEASE, isRelease and IS_RELEASE hold
         * its negation.
         */
        public static final boolean DEBUG = BuildConfig.DEBUG;
        public static final boolean isDebug = BuildConfig.DEBUG;
        public static final boolean isDebugBuild = BuildConfig.DEBUG;
        public static final boolean RELEASE = !BuildConfig.DEBUG;
        public static final boolean isRelease = !BuildConfig.DEBUG;
        /**
         * Config.phase is only ever set to PHASE_REAL or PHASE_DEV, so IS_STAGE is false in every
         * build.
         */
        public static final boolean IS_STAGE = Config.phase == Config.PHASE_STAGE;
        public static final boolean IS_RELEASE = !BuildConfig.DEBUG;
        /**
         * Development flavors are every flavor but the production one.
         */
        public static final boolean isDev = !"production".equals(BuildConfig.FLAVOR);
    }

    /**
     * Feature and environment switches. The ones built from literals are compile-time constants,
     * so code branching on them is settled when the app is built; the ones built from
     * VERSION.SDK_INT are read once on the device when Config loads.
     */
    public static final class Config {
        // The daily alarm is off unless a build supports it.
        public static final boolean DAILY_ALARM_SUPPORTED = false;
        /**
         * Phase codes that phase, getPhaseName and the is* checks compare against.
         */
        public static final int PHASE_DEV = 2;
        public static final int PHASE_REAL = 3;
        public static final int PHASE_STAGE = 4;
        // ExoPlayer 2 needs API 16
        public static final boolean supportsExoPlayer = VERSION.SDK_INT >= VERSION_CODES.JELLY_BEAN;

        /**
         * Server phase: 3 is the real service, 4 stage, anything else development. Release builds
         * of the production flavor talk to the real service.
         */
        public static final int phase = "production".equals(BuildConfig.FLAVOR) && !BuildConfig.DEBUG ? PHASE_REAL : PHASE_DEV;

        /**
         * DEBUG, debugBuild and isDebugBuild mirror BuildConfig.DEBUG, like the flags in Build.
         */
        public static final boolean DEBUG = BuildConfig.DEBUG;
        public static final boolean debugBuild = BuildConfig.DEBUG;
        public static final boolean isDebugBuild = BuildConfig.DEBUG;
        /**
         * True only for a release build of the production flavor; a production debug build and
         * every other flavor get PHASE_DEV.
         */
        public static final boolean isReal = phase == PHASE_REAL;
        public static final boolean isProduction = "production".equals(BuildConfig.FLAVOR);
        /**
         * The negation of isReal. Example: a production debug build has phase 2, so notRelease is
         * true.
         */
        public static final boolean notRelease = phase != PHASE_REAL;
        public static final boolean isNonRelease = notRelease;
        /**
         * True for any debug build and for any build whose phase is not real, so a production
         * release build is the only one where this and every flag set from it (LOG_ENABLED,
         * isDebugSettingEnabled, debugOrNonRelease) is false.
         */
        public static final boolean isDebugOrNonRelease = BuildConfig.DEBUG || notRelease;
        public static final boolean debugOrNonRelease = isDebugOrNonRelease;
        public static final boolean isDebugSettingEnabled = isDebugOrNonRelease;
        public static final boolean LOG_ENABLED = isDebugOrNonRelease;
        /** Feature flag read by VAppPolicy.configFlag; no flagged feature is switched on in this build. */
        public static final boolean FLAG_ENABLED = false;

        /**
         * Platform gates read once at load; marshmallowOrAboveW and marshmallowOrAboveX hold the
         * same API 23 check, oreoOrAboveP and oreoOrAboveQ the same API 26 check.
         */
        public static final boolean kitKatOrAbove = VERSION.SDK_INT >= VERSION_CODES.KITKAT;
        public static final boolean lollipopOrAbove = VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP;
        public static final boolean marshmallowOrAboveW = VERSION.SDK_INT >= VERSION_CODES.M;
        public static final boolean marshmallowOrAboveX = VERSION.SDK_INT >= VERSION_CODES.M;
        public static final boolean oreoOrAboveP = VERSION.SDK_INT >= VERSION_CODES.O;
        public static final boolean oreoOrAboveQ = VERSION.SDK_INT >= VERSION_CODES.O;

        /**
         * Literal switches, all on; MOMENT_ENABLED and the moment names below follow
         * supportsFeatureV.
         */
        public static final boolean supportsFeatureV = true;
        public static final boolean MOMENT_ENABLED = supportsFeatureV;
        public static final boolean supportsCast = true;
        public static final boolean backgroundPlaybackEnabled = true;
        public static final boolean commentThrottleEnabled = true;
        public static final boolean sendIntervalEnabled = true;

        // The same flags under the names that other screens read them by.
        public static final boolean loggingEnabled = LOG_ENABLED;
        /**
         * Each of these is its own field copied from a final source at load, so they cannot drift
         * from the source.
         */
        public static final boolean logEnabled = LOG_ENABLED;
        public static final boolean debug = DEBUG;
        public static final boolean isDebug = DEBUG;
        public static final boolean momentEnabled = MOMENT_ENABLED;
        public static final boolean momentFeatureEnabled = MOMENT_ENABLED;
        public static final boolean momentPlaySupported = MOMENT_ENABLED;
        public static final boolean momentPlaybackSupported = MOMENT_ENABLED;
        public static final boolean SUPPORT_MOMENT_PICK = MOMENT_ENABLED;
        /**
         * SUPPORT_CAST, SUPPORT_MEDIA_CAST and CAST_ENABLED all copy supportsCast, as do
         * castEnabled and mediaCastEnabled further down.
         */
        public static final boolean SUPPORT_CAST = supportsCast;
        public static final boolean SUPPORT_MEDIA_CAST = supportsCast;
        public static final boolean CAST_ENABLED = supportsCast;
        public static final boolean SUPPORT_BACKGROUND_PLAYBACK = backgroundPlaybackEnabled;
        public static final boolean SUPPORT_BACKGROUND_AUDIO = backgroundPlaybackEnabled;
        /**
         * A build switch; the user's own auto play choice is Preference.AUTO_PLAY, which is the
         * continuous playback handle.
         */
        public static final boolean SUPPORT_AUTOPLAY = true;
        public static final boolean autoPlayEnabled = SUPPORT_AUTOPLAY;
        public static final boolean myMenuEnabled = true;
        /**
         * Proxy DASH (low latency live) is built in; the server's Gpop switch decides at run time.
         */
        public static final boolean SUPPORT_PROXY_DASH = true;
        /**
         * The low latency names follow SUPPORT_PROXY_DASH, as supportsLowLatency and
         * lowLatencyEnabled do below.
         */
        public static final boolean SUPPORT_LOW_LATENCY = SUPPORT_PROXY_DASH;

        /**
         * Picture-in-picture needs the platform's PiP mode (Android 8.0).
         */
        public static final boolean SUPPORT_PIP = VERSION.SDK_INT >= VERSION_CODES.O;
        /**
         * These names copy SUPPORT_PIP, so below API 26 all of them are false.
         */
        public static final boolean PIP_SUPPORTED = SUPPORT_PIP;
        public static final boolean PIP_ENABLED = SUPPORT_PIP;
        public static final boolean SUPPORT_PICTURE_IN_PICTURE = SUPPORT_PIP;
        /**
         * The global and popup players float over other apps, which needs the overlay permission
         * check of Android 6.0.
         */
        public static final boolean SUPPORT_GLOBAL_PIP = VERSION.SDK_INT >= VERSION_CODES.M;
        /**
         * The global PiP and popup player names share the API 23 check of SUPPORT_GLOBAL_PIP.
         */
        public static final boolean GLOBAL_PIP_ENABLED = SUPPORT_GLOBAL_PIP;
        public static final boolean SUPPORT_POPUP_PLAYER = SUPPORT_GLOBAL_PIP;
        public static final boolean SUPPORT_POPUP_PLAYBACK = SUPPORT_GLOBAL_PIP;
        /**
         * Pinned shortcuts use ShortcutManager (Android 7.1).
         */
        public static final boolean SHORTCUT_SUPPORTED = VERSION.SDK_INT >= VERSION_CODES.N_MR1;
        /**
         * USE_INSETS and its three copies need API 21, while WINDOW_INSETS_ENABLED is its own
         * check at API 23; on an API 21 or 22 device they differ.
         */
        public static final boolean USE_INSETS = VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP;
        public static final boolean USE_WINDOW_INSETS = USE_INSETS;
        public static final boolean useWindowInsets = USE_INSETS;
        public static final boolean HANDLE_WINDOW_INSETS = USE_INSETS;
        public static final boolean WINDOW_INSETS_ENABLED = VERSION.SDK_INT >= VERSION_CODES.M;
        /**
         * Immersive full screen is available from Android 4.4.
         */
        public static final boolean useImmersiveMode = kitKatOrAbove;
        /**
         * immersiveMode repeats useImmersiveMode, and IMMERSIVE_MODE_ENABLED below copies it
         * again.
         */
        public static final boolean immersiveMode = kitKatOrAbove;

        /**
         * Animation switches, all on; as literal finals, turning one off needs a rebuild.
         */
        public static final boolean COUNT_ANIMATION = true;
        public static final boolean ANIMATE_SCALE = true;
        public static final boolean ANIMATE_PROGRESS = true;
        public static final boolean ANIMATE_LAYOUT = true;
        public static final boolean transitionEnabled = true;
        public static final boolean smoothTimeBar = true;
        /**
         * How long the player stays alive in the background before it is released, in milliseconds.
         */
        public static final long powerSaverDelay = 60_000L;
        /**
         * How long a player may load before it counts as timed out, in milliseconds.
         */
        public static final long playbackTimeoutMs = 30_000L;
        /**
         * How long a cached player resource is kept, in milliseconds.
         */
        public static final long cacheTimeoutMillis = 30_000L;

        /**
         * Unlike Build.isDev, which is false only for the production flavor, this depends on
         * phase. Example: a production debug build has phase 2, so it counts as dev here but not
         * in Build.
         */
        public static final boolean isDev = phase != PHASE_REAL && phase != PHASE_STAGE;
        /**
         * True for the dev phase or any debug build.
         */
        public static final boolean devOrDebugBuild = isDev || DEBUG;
        /**
         * Copies isDebugOrNonRelease, so it is off only in production release builds.
         */
        public static final boolean experimentalFlag = isDebugOrNonRelease;
        public static final boolean isMarshmallowOrAbove = VERSION.SDK_INT >= VERSION_CODES.M;
        public static final boolean supportsFeatureO = true;
        public static final boolean ZOOM_ENABLED = true;
        public static final boolean supportsLabsTv = true;
        /**
         * Tied to SUPPORT_AUTOPLAY, not to an SDK check, so it is true on every device.
         */
        public static final boolean useModernApis = SUPPORT_AUTOPLAY;
        public static final boolean castEnabled = supportsCast;
        public static final boolean mediaCastEnabled = supportsCast;
        /**
         * Both copy backgroundPlaybackEnabled, like SUPPORT_BACKGROUND_PLAYBACK and
         * SUPPORT_BACKGROUND_AUDIO above.
         */
        public static final boolean supportsBackgroundPlayback = backgroundPlaybackEnabled;
        public static final boolean useBackgroundPlayback = backgroundPlaybackEnabled;
        public static final boolean supportsLowLatency = SUPPORT_LOW_LATENCY;
        public static final boolean lowLatencyEnabled = SUPPORT_LOW_LATENCY;
        public static final boolean supportsPictureInPicture = SUPPORT_PIP;
        public static final boolean pictureInPictureEnabled = SUPPORT_PIP;
        public static final boolean PIP_OVERLAY_ENABLED = SUPPORT_PIP;
        /**
         * Popup names copy SUPPORT_POPUP_PLAYER, which itself copies the API 23 gate.
         */
        public static final boolean supportsPopupPlayer = SUPPORT_POPUP_PLAYER;
        public static final boolean popupPlayerEnabled = SUPPORT_POPUP_PLAYER;
        /**
         * Ends at kitKatOrAbove through immersiveMode.
         */
        public static final boolean IMMERSIVE_MODE_ENABLED = immersiveMode;
        /**
         * The player is released after a while in the background to save power.
         */
        public static final boolean powerSaverEnabled = true;
        /**
         * The quality height used when the server sends no quality list.
         */
        public static final int referenceHeight = 720;

        public static int getPhase() {
            // getPhase, phase() and getDefaultConnInfoPhase all return the same static field.
            return phase;
        }

        /**
         * "REAL", "STAGE" or "DEV".
         */
        public static String getPhaseName() {
            // 3 maps to "REAL", 4 to "STAGE", anything else to "DEV"; with phase only 2 or 3, this
            // yields "REAL" or "DEV".
            return phase == PHASE_REAL ? "REAL" : phase == PHASE_STAGE ? "STAGE" : "DEV";
        }

        public static boolean isReal() {
            return phase == PHASE_REAL;
        }

        public static boolean isStage() {
            return phase == PHASE_STAGE;
        }

        public static boolean isDev() {
            // Same rule as the isDev field: anything but 3 and 4.
            return phase != PHASE_REAL && phase != PHASE_STAGE;
        }

        public static boolean isProduction() {
            // Flavor only: a production debug build returns true here while isReal() returns
            // false.
            return isProduction;
        }

        public static boolean isRelease() {
            // Looks only at BuildConfig.DEBUG, not at phase or flavor.
            return !BuildConfig.DEBUG;
        }

        public static boolean isDebug() {
            return BuildConfig.DEBUG;
        }

        /**
         * The conn info phase is the server phase (2 development, 3 real, 4 stage).
         */
        public static int phase() {
            return phase;
        }

        public static boolean isVerboseLogging() {
            // Same value as LOG_ENABLED, which isFileLogEnabled returns too.
            return LOG_ENABLED;
        }

        /**
         * The frame rate tier for effect animations, as getFrameRate.
         */
        public static int getPerformanceTier(Context context) {
            // Returns 60 or 30, as getFrameRate does, and queries memory again on each call.
            return getFrameRate(context);
        }

        public static int getDefaultConnInfoPhase() {
            return phase;
        }

        /**
         * The API mode name of the server phase: "REAL", "STAGE" or "DEV".
         */
        public static String getApiMode() {
            // Same string as getPhaseName.
            return getPhaseName();
        }

        public static boolean isRealImageServer() {
            // isRealImageServer and isRealServer both answer from phase, so they agree with
            // isReal().
            return isReal();
        }

        /**
         * Files log whenever logging is on.
         */
        public static boolean isFileLogEnabled() {
            return LOG_ENABLED;
        }

        public static boolean isRealServer() {
            return isReal();
        }

        public static boolean isDevServer() {
            return isDev();
        }

        /**
         * The QA and beta servers are the stage phase.
         */
        public static boolean isQA() {
            // isQA and isBeta both follow isStage, so they are false whenever phase is 2 or 3.
            return isStage();
        }

        public static boolean isBeta() {
            return isStage();
        }

        public static boolean isMomentSupported() {
            // isMomentSupported and isSchemeAvailable both return MOMENT_ENABLED, which is fixed
            // at build.
            return MOMENT_ENABLED;
        }

        /**
         * Moment links open through the app scheme, which exists while moments are on.
         */
        public static boolean isSchemeAvailable() {
            return MOMENT_ENABLED;
        }

        /**
         * Like effects animate only on high performance devices.
         */
        public static boolean isLikeEffectEnabled(Context context) {
            // Nothing is cached: each call repeats the memory and core check.
            return isHighPerformance(context);
        }

        /**
         * Effect animations run at 60 fps on high performance devices, 30 fps elsewhere.
         */
        public static int getFrameRate(Context context) {
            // Example: 4 GB of memory and 8 cores give 60; 2 GB and 8 cores give 30.
            return isHighPerformance(context) ? 60 : 30;
        }

        /**
         * A device counts as high performance from 3 GB of memory and 4 cores.
         */
        public static boolean isHighPerformance(Context context) {
            // Needs a context able to return the activity service.
            android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            android.app.ActivityManager.MemoryInfo info = new android.app.ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            // The L makes the product long: 3 GiB is 3,221,225,472, past the int range. Both
            // memory and core count must meet the bar.
            return info.totalMem >= 3L * 1024 * 1024 * 1024 && Runtime.getRuntime().availableProcessors() >= 4;
        }
    }

    /**
     * Version checks fixed at load; LOLLIPOP and SUPPORT_HIGH_RESOLUTION copy atLeastLollipop.
     */
    public static final class Version {
        public static final boolean atLeastLollipop = VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP;
        public static final boolean LOLLIPOP = atLeastLollipop;
        public static final boolean SUPPORT_HIGH_RESOLUTION = atLeastLollipop;
        public static final boolean SUPPORTS_TEXTURE_VIEW = VERSION.SDK_INT >= VERSION_CODES.ICE_CREAM_SANDWICH;
        /**
         * Another copy of BuildConfig.DEBUG, matching Build.DEBUG.
         */
        public static final boolean IS_DEBUG = BuildConfig.DEBUG;
    }

    public static final class Contract {
        /**
         * Every URL below is baseUrl plus a path; baseUrl ends in a slash, so paths are appended
         * without one.
         */
        public static final String baseUrl = "https://www.app.example/";
        public static final String HOME_URL = baseUrl + "home";
        /**
         * Paths that end in a slash take an id appended directly, as in VIDEO_URL + id.
         */
        public static final String VIDEO_URL = baseUrl + "video/";
        public static final String CHANNELS_URL = baseUrl + "channels/";
        /**
         * SERVICE_URL is baseUrl itself.
         */
        public static final String SERVICE_URL = baseUrl;
        public static final String V_TODAY_URL = baseUrl + "today";
        /**
         * Page URLs sent with a new comment: the commented object's page, or a channel's chat page.
         */
        public static final String COMMENT_URL = baseUrl + "comment/";
        public static final String CHAT_COMMENT_URL = baseUrl + "chat/";
    }

    /**
     * The stored settings, each under its own key of the app's preferences file.
     */
    public static final class Preference {
        /**
         * Each handle pairs a key with a default; several fields further down reuse these same
         * objects under other names.
         */
        public static final PreferenceManager.BooleanPreference settingContinuousPlayback =
                new PreferenceManager.BooleanPreference("setting_continuous_playback", true);
        public static final PreferenceManager.BooleanPreference settingMediaCast =
                new PreferenceManager.BooleanPreference("setting_media_cast", false);
        public static final PreferenceManager.BooleanPreference settingPictureInPicture =
                new PreferenceManager.BooleanPreference("setting_picture_in_picture", true);
        public static final PreferenceManager.BooleanPreference settingBackgroundPlayback =
                new PreferenceManager.BooleanPreference("setting_background_playback", false);
        /**
         * Also reachable as gpopTimeSync and API_TIME_LIMIT_EXCEEDED: one object, one key, so a
         * write through any name shows through all three.
         */
        public static final PreferenceManager.BooleanPreference needHmacTimeSync =
                new PreferenceManager.BooleanPreference("need_hmac_time_sync", false);
        public static final PreferenceManager.BooleanPreference adLoadErrorPreference =
                new PreferenceManager.BooleanPreference("ad_load_error_preference", false);
        public static final PreferenceManager.BooleanPreference homeTutorialPassed =
                new PreferenceManager.BooleanPreference("home_tutorial_passed", false);
        public static final PreferenceManager.BooleanPreference pushRegistered =
                new PreferenceManager.BooleanPreference("push_registered", false);
        public static final PreferenceManager.BooleanPreference pushSyncError =
                new PreferenceManager.BooleanPreference("push_sync_error", false);
        public static final PreferenceManager.BooleanPreference channelhomeCoachmarkShown =
                new PreferenceManager.BooleanPreference("channelhome_coachmark_shown", false);
        public static final PreferenceManager.BooleanPreference boardFilterCoachmarkShown =
                new PreferenceManager.BooleanPreference("board_filter_coachmark_shown", false);
        public static final PreferenceManager.BooleanPreference chatCoachMark =
                new PreferenceManager.BooleanPreference("chat_coach_mark", true);
        public static final PreferenceManager.BooleanPreference reddotChatLanguageFilter =
                new PreferenceManager.BooleanPreference("reddot_chat_language_filter", true);
        public static final PreferenceManager.BooleanPreference channelChatRedDot =
                new PreferenceManager.BooleanPreference("channel_chat_red_dot", true);
        public static final PreferenceManager.BooleanPreference frontCameraMirrorMode =
                new PreferenceManager.BooleanPreference("front_camera_mirror_mode", false);
        public static final PreferenceManager.BooleanPreference myLabsTv =
                new PreferenceManager.BooleanPreference("my_labs_tv", false);
        public static final PreferenceManager.BooleanPreference laboratoryAbs =
                new PreferenceManager.BooleanPreference("laboratory_abs", false);
        public static final PreferenceManager.BooleanPreference stickCoachIsFirst =
                new PreferenceManager.BooleanPreference("stick_coach_is_first", true);
        public static final PreferenceManager.BooleanPreference mirrorCautionEnabled =
                new PreferenceManager.BooleanPreference("mirror_caution_enabled", true);
        public static final PreferenceManager.BooleanPreference momentTutorial =
                new PreferenceManager.BooleanPreference("moment_tutorial", false);
        public static final PreferenceManager.BooleanPreference activeStickMode =
                new PreferenceManager.BooleanPreference("active_stick_mode", false);
        public static final PreferenceManager.BooleanPreference MOTION_DEBUG =
                new PreferenceManager.BooleanPreference("motion_debug", false);
        public static final PreferenceManager.BooleanPreference LATENCY_NEW_BADGE =
                new PreferenceManager.BooleanPreference("latency_new_badge", true);
        public static final PreferenceManager.BooleanPreference AUTO_ROTATE_VIDEO =
                new PreferenceManager.BooleanPreference("auto_rotate_video", true);
        public static final PreferenceManager.BooleanPreference MOMENT_TAIL =
                new PreferenceManager.BooleanPreference("moment_tail", true);
        public static final PreferenceManager.BooleanPreference MOMENT_AUTO_PLAY =
                new PreferenceManager.BooleanPreference("moment_auto_play", true);
        public static final PreferenceManager.BooleanPreference moment =
                new PreferenceManager.BooleanPreference("moment", true);
        public static final PreferenceManager.BooleanPreference appInitLogPassed =
                new PreferenceManager.BooleanPreference("app_init_log_passed", false);
        public static final PreferenceManager.BooleanPreference ABR_BUFFER_POLICY =
                new PreferenceManager.BooleanPreference("abr_buffer_policy", false);
        public static final PreferenceManager.BooleanPreference LOW_LATENCY_GUIDE =
                new PreferenceManager.BooleanPreference("low_latency_guide", true);
        public static final PreferenceManager.BooleanPreference sendPushLogByNelo =
                new PreferenceManager.BooleanPreference("send_push_log_by_nelo", false);
        public static final PreferenceManager.BooleanPreference exoLowLatency =
                new PreferenceManager.BooleanPreference("exo_low_latency", false);
        public static final PreferenceManager.BooleanPreference debugMyPost =
                new PreferenceManager.BooleanPreference("debug_my_post", false);
        /** Chat bubble history: "channelCode:millis" entries joined by commas. */
        public static final PreferenceManager.StringPreference CHANNEL_CHAT_BUBBLE_CHANNEL =
                new PreferenceManager.StringPreference("channel_chat_bubble_channel", "");
        public static final PreferenceManager.BooleanPreference toastTuneEvent =
                new PreferenceManager.BooleanPreference("toast_tune_event", false);
        public static final PreferenceManager.BooleanPreference debugMotionLayout =
                new PreferenceManager.BooleanPreference("debug_motion_layout", false);
        public static final PreferenceManager.BooleanPreference latencyOnPlayback =
                new PreferenceManager.BooleanPreference("latency_on_playback", false);
        public static final PreferenceManager.StringPreference authTwitterToken =
                new PreferenceManager.StringPreference("auth_twitter_token", null);
        public static final PreferenceManager.StringPreference authTwitterSecret =
                new PreferenceManager.StringPreference("auth_twitter_secret", null);
        public static final PreferenceManager.StringPreference languageFilter =
                new PreferenceManager.StringPreference("language_filter", "");
        /**
         * Unlike most string handles here, its default is the literal "off", not null.
         */
        public static final PreferenceManager.StringPreference settingCaptionLanguage =
                new PreferenceManager.StringPreference("setting_caption_language", "off");
        public static final PreferenceManager.StringPreference pushToken =
                new PreferenceManager.StringPreference("push_token", null);
        public static final PreferenceManager.StringPreference gccCode =
                new PreferenceManager.StringPreference("gcc_code", null);
        public static final PreferenceManager.StringPreference transConfigData =
                new PreferenceManager.StringPreference("trans_config_data", null);
        public static final PreferenceManager.StringPreference adIdPreference =
                new PreferenceManager.StringPreference("ad_id_preference", null);
        public static final PreferenceManager.StringPreference lastLoginIdprovider =
                new PreferenceManager.StringPreference("last_login_idprovider", null);
        public static final PreferenceManager.StringPreference recentLoginSns =
                new PreferenceManager.StringPreference("recent_login_sns", null);
        public static final PreferenceManager.StringPreference pushLastLang =
                new PreferenceManager.StringPreference("push_last_lang", null);
        public static final PreferenceManager.StringPreference tempToken =
                new PreferenceManager.StringPreference("temp_token", null);
        public static final PreferenceManager.StringPreference INCLUDED_COUNTRIES_HISTORY =
                new PreferenceManager.StringPreference("included_countries_history", null);
        public static final PreferenceManager.StringPreference ExCLUDED_COUNTRIES_HISTORY =
                new PreferenceManager.StringPreference("ex_cluded_countries_history", null);
        public static final PreferenceManager.StringPreference multiviewGuide =
                new PreferenceManager.StringPreference("multiview_guide", null);
        public static final PreferenceManager.StringPreference settingUpdateVersion =
                new PreferenceManager.StringPreference("setting_update_version", null);
        public static final PreferenceManager.StringPreference settingUpdateVersionUrl =
                new PreferenceManager.StringPreference("setting_update_version_url", null);
        public static final PreferenceManager.StringPreference pushDeviceId =
                new PreferenceManager.StringPreference("push_device_id", null);
        /**
         * Also read as VIDEO_QUALITY_HEIGHT, while settingResolutionBitrate is
         * VIDEO_QUALITY_BITRATE; both default to -1.
         */
        public static final PreferenceManager.IntPreference settingResolution =
                new PreferenceManager.IntPreference("setting_resolution", -1);
        public static final PreferenceManager.IntPreference settingResolutionBitrate =
                new PreferenceManager.IntPreference("setting_resolution_bitrate", -1);
        public static final PreferenceManager.IntPreference settingVideoRatio =
                new PreferenceManager.IntPreference("setting_video_ratio", 0);
        /**
         * Also PUSH_TYPE.
         */
        public static final PreferenceManager.IntPreference pushType =
                new PreferenceManager.IntPreference("push_type", 0);
        public static final PreferenceManager.IntPreference lastUserSeq =
                new PreferenceManager.IntPreference("last_user_seq", 0);
        public static final PreferenceManager.IntPreference settingUpdateNumber =
                new PreferenceManager.IntPreference("setting_update_number", 0);
        /**
         * Also SEEK_INTERVAL, default 10.
         */
        public static final PreferenceManager.IntPreference settingDoubleTapSeekTime =
                new PreferenceManager.IntPreference("setting_double_tap_seek_time", 10);
        /**
         * Also TRANSLATE_CONFIG_UPDATED_AT, while lastPushSyncTime below is also
         * PUSH_LAST_SYNC_TIME; both default to 0.
         */
        public static final PreferenceManager.LongPreference transConfigTimestamp =
                new PreferenceManager.LongPreference("trans_config_timestamp", 0L);
        public static final PreferenceManager.LongPreference pushLastError =
                new PreferenceManager.LongPreference("push_last_error", 0L);
        public static final PreferenceManager.LongPreference lastPushSyncTime =
                new PreferenceManager.LongPreference("last_push_sync_time", 0L);
        public static final PreferenceManager.LongPreference agreementSkipAvailable =
                new PreferenceManager.LongPreference("agreement_skip_available", 0L);
        public static final PreferenceManager.BooleanPreference GLOBAL_PIP =
                new PreferenceManager.BooleanPreference("global_pip", false);
        public static final PreferenceManager.BooleanPreference PIP_EXPLAIN_SHOWN =
                new PreferenceManager.BooleanPreference("pip_explain_shown", false);
        public static final PreferenceManager.BooleanPreference likeButtonHidden =
                new PreferenceManager.BooleanPreference("like_button_hidden", false);
        public static final PreferenceManager.BooleanPreference FACEBOOK_CONNECTED =
                new PreferenceManager.BooleanPreference("facebook_connected", false);
        public static final PreferenceManager.BooleanPreference TWITTER_CONNECTED =
                new PreferenceManager.BooleanPreference("twitter_connected", false);
        public static final PreferenceManager.BooleanPreference PUSH_LOCALE_CHANGED =
                new PreferenceManager.BooleanPreference("push_locale_changed", false);
        /**
         * Defaults to true and is also POPUP_PLAYBACK.
         */
        public static final PreferenceManager.BooleanPreference POPUP_PLAYER =
                new PreferenceManager.BooleanPreference("popup_player", true);
        public static final PreferenceManager.BooleanPreference PIP_PERMISSION_ASKED =
                new PreferenceManager.BooleanPreference("pip_permission_asked", false);
        public static final PreferenceManager.BooleanPreference GLOBAL_PIP_PERMISSION_ASKED =
                new PreferenceManager.BooleanPreference("global_pip_permission_asked", false);
        public static final PreferenceManager.BooleanPreference HAS_STASHED_PUSH_LOG =
                new PreferenceManager.BooleanPreference("has_stashed_push_log", false);
        public static final PreferenceManager.BooleanPreference pushCenter =
                new PreferenceManager.BooleanPreference("push_center", false);
        public static final PreferenceManager.BooleanPreference codecSent =
                new PreferenceManager.BooleanPreference("codec_sent", false);
        public static final PreferenceManager.BooleanPreference SEARCH_GUIDE =
                new PreferenceManager.BooleanPreference("search_guide", true);
        public static final PreferenceManager.BooleanPreference PUSH_TYPE_LOGGED =
                new PreferenceManager.BooleanPreference("push_type_logged", false);
        public static final PreferenceManager.BooleanPreference AD_ID_ERROR_LOGGED =
                new PreferenceManager.BooleanPreference("ad_id_error_logged", false);
        public static final PreferenceManager.BooleanPreference upcomingNotification =
                new PreferenceManager.BooleanPreference("upcoming_notification", true);
        public static final PreferenceManager.BooleanPreference momentMenuCoachMark =
                new PreferenceManager.BooleanPreference("moment_menu_coach_mark", true);
        public static final PreferenceManager.BooleanPreference accountCoachMark =
                new PreferenceManager.BooleanPreference("account_coach_mark", true);
        public static final PreferenceManager.BooleanPreference momentBanner =
                new PreferenceManager.BooleanPreference("moment_banner", true);
        public static final PreferenceManager.BooleanPreference homeCoachMarkShown =
                new PreferenceManager.BooleanPreference("home_coach_mark_shown", false);
        public static final PreferenceManager.BooleanPreference SHOW_TAIL_ON_FINISH =
                new PreferenceManager.BooleanPreference("show_tail_on_finish", true);
        public static final PreferenceManager.BooleanPreference SHOW_SECTION =
                new PreferenceManager.BooleanPreference("show_section", false);
        public static final PreferenceManager.BooleanPreference ROTATION_LOCKED =
                new PreferenceManager.BooleanPreference("rotation_locked", false);
        public static final PreferenceManager.BooleanPreference MY_MENU_ENABLED =
                new PreferenceManager.BooleanPreference("my_menu_enabled", true);
        public static final PreferenceManager.BooleanPreference MOMENT_PICK_ENABLED =
                new PreferenceManager.BooleanPreference("moment_pick_enabled", true);
        public static final PreferenceManager.BooleanPreference HTTPS_CONVERT =
                new PreferenceManager.BooleanPreference("https_convert", false);
        public static final PreferenceManager.BooleanPreference EXTENDED_TAIL_MARGIN =
                new PreferenceManager.BooleanPreference("extended_tail_margin", false);
        public static final PreferenceManager.BooleanPreference DISABLE_AUTO_RESIZE =
                new PreferenceManager.BooleanPreference("disable_auto_resize", false);
        /**
         * A separate key from pushToken, so the two strings are stored independently.
         */
        public static final PreferenceManager.StringPreference LATEST_PUSH_TOKEN =
                new PreferenceManager.StringPreference("latest_push_token", null);
        public static final PreferenceManager.StringPreference PUSH_PERMISSIONS =
                new PreferenceManager.StringPreference("push_permissions", null);
        public static final PreferenceManager.StringPreference MI_PUSH_PERMISSIONS =
                new PreferenceManager.StringPreference("mi_push_permissions", null);
        public static final PreferenceManager.StringPreference user =
                new PreferenceManager.StringPreference("user", null);
        public static final PreferenceManager.LongPreference ESSENTIAL_AUTH_TIME =
                new PreferenceManager.LongPreference("essential_auth_time", 0L);
        public static final PreferenceManager.LongPreference AGREEMENT_DECLINED_TIME =
                new PreferenceManager.LongPreference("agreement_declined_time", 0L);
        public static final PreferenceManager.StringPreference COMMENT_LANGUAGE =
                new PreferenceManager.StringPreference("comment_language", null);
        /**
         * The authors' language list as JSON, saved after each fetch and read back when offline.
         */
        public static final PreferenceManager.StringPreference languageFilterListData =
                new PreferenceManager.StringPreference("language_filter_list_data", "");
        /**
         * The same object as languageFilterListData, not a copy.
         */
        public static final PreferenceManager.StringPreference storedLanguageFilterListData = languageFilterListData;
        /**
         * What the push server last registered: the user id and registration id pair, the GCC and
         * the server key. A change in any of them registers again.
         */
        public static final PreferenceManager.StringPreference PUSH_REG_ID_USER_ID =
                new PreferenceManager.StringPreference("push_reg_id_user_id", null);
        /**
         * A separate key from gccCode and its other names GCC, COUNTRY_CODE and
         * countryCodePreference.
         */
        public static final PreferenceManager.StringPreference PUSH_GCC =
                new PreferenceManager.StringPreference("push_gcc", null);
        public static final PreferenceManager.StringPreference PUSH_SERVER_KEY =
                new PreferenceManager.StringPreference("push_server_key", null);
        public static final PreferenceManager.BooleanPreference TUTORIAL_SHOWN =
                new PreferenceManager.BooleanPreference("tutorial_shown", false);
        public static final PreferenceManager.BooleanPreference AccountLeft =
                new PreferenceManager.BooleanPreference("account_left", false);
        public static final PreferenceManager.IntPreference PERMISSION_POPUP_TYPE =
                new PreferenceManager.IntPreference("permission_popup_type", 0);
        public static final PreferenceManager.BooleanPreference PERMISSION_PREF_ENABLED =
                new PreferenceManager.BooleanPreference("permission_pref_enabled", false);
        public static final PreferenceManager.LongPreference lastAbTestFetchTime =
                new PreferenceManager.LongPreference("last_ab_test_fetch_time", 0L);
        public static final PreferenceManager.IntPreference logoutVisitCount =
                new PreferenceManager.IntPreference("logout_visit_count", 0);

        // The same settings under the names that other screens read them by.
        public static final PreferenceManager.BooleanPreference MEDIA_CAST = settingMediaCast;
        /**
         * Every field in this block is an extra name for a handle declared above; none adds a key.
         */
        public static final PreferenceManager.BooleanPreference BACKGROUND_AUDIO = settingBackgroundPlayback;
        public static final PreferenceManager.BooleanPreference PICTURE_IN_PICTURE = settingPictureInPicture;
        public static final PreferenceManager.BooleanPreference CONTINUOUS_PLAY = settingContinuousPlayback;
        public static final PreferenceManager.BooleanPreference CONTINUOUS_PLAYBACK = settingContinuousPlayback;
        public static final PreferenceManager.BooleanPreference HOME_TUTORIAL_PASSED = homeTutorialPassed;
        public static final PreferenceManager.BooleanPreference ACTIVE_STICK_MODE = activeStickMode;
        /**
         * CONTINUOUS_PLAY, CONTINUOUS_PLAYBACK, PLAYLIST_SWITCH, AUTO_PLAY and AUTO_PLAY_NEXT all
         * point to settingContinuousPlayback: five names, one stored value.
         */
        public static final PreferenceManager.BooleanPreference PLAYLIST_SWITCH = settingContinuousPlayback;
        public static final PreferenceManager.BooleanPreference AUTO_PLAY = settingContinuousPlayback;
        public static final PreferenceManager.StringPreference LANGUAGE_FILTER = languageFilter;
        public static final PreferenceManager.BooleanPreference PUSH_SYNC_ERROR = pushSyncError;
        public static final PreferenceManager.BooleanPreference LATENCY_GUIDE = LOW_LATENCY_GUIDE;
        public static final PreferenceManager.BooleanPreference momentTutorialShown = momentTutorial;
        public static final PreferenceManager.BooleanPreference BUFFER_ADAPTIVE_POLICY = ABR_BUFFER_POLICY;
        public static final PreferenceManager.BooleanPreference BUFFER_ABR_POLICY = ABR_BUFFER_POLICY;
        public static final PreferenceManager.BooleanPreference gpopTimeSync = needHmacTimeSync;
        public static final PreferenceManager.BooleanPreference MIRROR_MODE = frontCameraMirrorMode;
        public static final PreferenceManager.BooleanPreference MIRROR_MODE_ENABLED = frontCameraMirrorMode;
        public static final PreferenceManager.BooleanPreference mirrorCaution = mirrorCautionEnabled;
        public static final PreferenceManager.BooleanPreference MIRROR_CAUTION_ENABLED = mirrorCautionEnabled;
        /**
         * BACKGROUND_PLAYBACK and BACKGROUND_AUDIO both point to settingBackgroundPlayback,
         * default false.
         */
        public static final PreferenceManager.BooleanPreference BACKGROUND_PLAYBACK = settingBackgroundPlayback;
        public static final PreferenceManager.BooleanPreference PIP_PLAYBACK = settingPictureInPicture;
        public static final PreferenceManager.BooleanPreference POPUP_PLAYBACK = POPUP_PLAYER;
        public static final PreferenceManager.BooleanPreference AUTO_PLAY_NEXT = settingContinuousPlayback;

        // The settings screen's options; push and language use the keys of shared.settings.VSettings,
        // so both read one value.
        public static final PreferenceManager.BooleanPreference PUSH_ENABLED =
                new PreferenceManager.BooleanPreference("setting_push_enabled", true);
        public static final PreferenceManager.StringPreference LANGUAGE_CODE =
                new PreferenceManager.StringPreference("setting_language_code", null);
        /**
         * From PUSH_ENABLED through CAPTION_STYLE each field is a new handle with its own key; the
         * extra names start again at CAST_PREFERENCE.
         */
        public static final PreferenceManager.BooleanPreference BROADCAST_ALARM =
                new PreferenceManager.BooleanPreference("setting_broadcast_alarm", true);
        public static final PreferenceManager.BooleanPreference COMMENT_NOTICE =
                new PreferenceManager.BooleanPreference("setting_comment_notice", true);
        public static final PreferenceManager.BooleanPreference VOD_ALARM =
                new PreferenceManager.BooleanPreference("setting_vod_alarm", true);
        public static final PreferenceManager.BooleanPreference LIVE_START_ALARM =
                new PreferenceManager.BooleanPreference("setting_live_start_alarm", true);
        public static final PreferenceManager.BooleanPreference RESERVATION_ALARM =
                new PreferenceManager.BooleanPreference("setting_reservation_alarm", true);
        /**
         * NotificationSettings.isReceiveEventEnabled reads this handle, with its default of true.
         */
        public static final PreferenceManager.BooleanPreference EVENT_ALARM =
                new PreferenceManager.BooleanPreference("setting_event_alarm", true);
        public static final PreferenceManager.BooleanPreference MARKETING_ALARM =
                new PreferenceManager.BooleanPreference("setting_marketing_alarm", false);
        public static final PreferenceManager.BooleanPreference SHOP_ALARM =
                new PreferenceManager.BooleanPreference("setting_shop_alarm", true);
        public static final PreferenceManager.BooleanPreference CHAT_ALARM =
                new PreferenceManager.BooleanPreference("setting_chat_alarm", true);
        /**
         * Defaults to false, next to Config.DAILY_ALARM_SUPPORTED, which is a literal false.
         */
        public static final PreferenceManager.BooleanPreference DAILY_ALARM =
                new PreferenceManager.BooleanPreference("setting_daily_alarm", false);
        public static final PreferenceManager.BooleanPreference NIGHT_MODE =
                new PreferenceManager.BooleanPreference("setting_night_mode", false);
        public static final PreferenceManager.BooleanPreference SUBTITLE_ENABLED =
                new PreferenceManager.BooleanPreference("setting_subtitle_enabled", true);
        public static final PreferenceManager.BooleanPreference HD_ENABLED =
                new PreferenceManager.BooleanPreference("setting_hd_enabled", false);
        public static final PreferenceManager.StringPreference CAPTION_STYLE =
                new PreferenceManager.StringPreference("caption_style", null);
        /**
         * From here to the end, every field is again an extra name for a handle declared above.
         */
        public static final PreferenceManager.BooleanPreference CAST_PREFERENCE = settingMediaCast;
        public static final PreferenceManager.BooleanPreference USE_EXO_LOW_LATENCY = exoLowLatency;
        public static final PreferenceManager.BooleanPreference MOMENT_TAIL_ENABLED = MOMENT_TAIL;
        public static final PreferenceManager.BooleanPreference MOMENT_ENABLED = moment;
        public static final PreferenceManager.BooleanPreference momentPlay = moment;
        public static final PreferenceManager.BooleanPreference HOME_COACH_MARK_SHOWN = homeCoachMarkShown;
        /**
         * PUSH_TOKEN, PUSH_OPTION and pushSetting all point to pushToken, one stored string.
         */
        public static final PreferenceManager.StringPreference PUSH_TOKEN = pushToken;
        public static final PreferenceManager.StringPreference PUSH_OPTION = pushToken;
        public static final PreferenceManager.StringPreference pushSetting = pushToken;
        public static final PreferenceManager.StringPreference RECENT_LOGIN_PROVIDERS = recentLoginSns;
        public static final PreferenceManager.StringPreference TWITTER_TOKEN = authTwitterToken;
        public static final PreferenceManager.StringPreference TWITTER_TOKEN_SECRET = authTwitterSecret;
        public static final PreferenceManager.StringPreference TRANSLATE_CONFIG = transConfigData;
        public static final PreferenceManager.StringPreference AD_ID = adIdPreference;
        public static final PreferenceManager.StringPreference PUSH_DEVICE_ID = pushDeviceId;
        /**
         * gccCode is read under four names: gccCode, countryCodePreference, GCC and COUNTRY_CODE.
         */
        public static final PreferenceManager.StringPreference countryCodePreference = gccCode;
        public static final PreferenceManager.StringPreference UPDATE_VERSION_NAME = settingUpdateVersion;
        /**
         * UPDATE_LINK_URL and UPDATE_URL both point to settingUpdateVersionUrl.
         */
        public static final PreferenceManager.StringPreference UPDATE_LINK_URL = settingUpdateVersionUrl;
        public static final PreferenceManager.StringPreference UPDATE_URL = settingUpdateVersionUrl;
        /**
         * UPDATE_VERSION_CODE and LATEST_VERSION_CODE both point to settingUpdateNumber.
         */
        public static final PreferenceManager.IntPreference UPDATE_VERSION_CODE = settingUpdateNumber;
        public static final PreferenceManager.IntPreference LATEST_VERSION_CODE = settingUpdateNumber;
        public static final PreferenceManager.IntPreference PUSH_TYPE = pushType;
        public static final PreferenceManager.IntPreference SEEK_INTERVAL = settingDoubleTapSeekTime;
        public static final PreferenceManager.LongPreference TRANSLATE_CONFIG_UPDATED_AT = transConfigTimestamp;
        public static final PreferenceManager.LongPreference PUSH_LAST_SYNC_TIME = lastPushSyncTime;
        /**
         * CHAT_LANGUAGE_FILTER and LANGUAGE_FILTER both point to languageFilter.
         */
        public static final PreferenceManager.StringPreference CHAT_LANGUAGE_FILTER = languageFilter;
        public static final PreferenceManager.StringPreference GCC = gccCode;
        public static final PreferenceManager.StringPreference COUNTRY_CODE = gccCode;
        public static final PreferenceManager.IntPreference VIDEO_QUALITY_HEIGHT = settingResolution;
        public static final PreferenceManager.IntPreference VIDEO_QUALITY_BITRATE = settingResolutionBitrate;
        public static final PreferenceManager.StringPreference IdProvider = lastLoginIdprovider;
        public static final PreferenceManager.IntPreference UserSeq = lastUserSeq;
        public static final PreferenceManager.StringPreference twitterAccessToken = authTwitterToken;
        public static final PreferenceManager.StringPreference TWITTER_ACCESS_TOKEN = authTwitterToken;
        public static final PreferenceManager.StringPreference twitterTokenSecret = authTwitterSecret;
        /**
         * The third name for needHmacTimeSync, after gpopTimeSync.
         */
        public static final PreferenceManager.BooleanPreference API_TIME_LIMIT_EXCEEDED = needHmacTimeSync;
    }
}
