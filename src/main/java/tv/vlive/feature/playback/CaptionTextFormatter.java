package tv.vlive.feature.playback;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.WindowInsets;
import android.view.accessibility.CaptioningManager;

import com.naver.support.gpop.generated.GpopValue;
import com.naver.vapp.R;
import com.naver.vapp.VAppPolicy;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.base.util.SecurityUtils;
import com.naver.vapp.downloader.VDownloadManager;
import com.naver.vapp.downloader.model.DownloadItemModel;
import com.naver.vapp.model.ModelManager;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.init.InitModel;
import com.naver.vapp.model.v.init.LocaleLabelModel;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.api.managers.LocaleManager;
import com.naver.vapp.shared.settings.VSettings;
import com.naver.vapp.utils.LogManager;
import com.naver.zentemex.MediaText;
import com.naver.zentemex.player.ZenteMex;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Playback helpers of the legacy tv.vlive player: device values sent with playback requests,
 * polling intervals from the remote config, download lookups, security checks and caption/speed
 * labels. The values come from the same sources as com.naver.vapp.base.playback.utils.PlaybackUtils.
 */
public final class CaptionTextFormatter {
    private static final String TAG = "CaptionTextFormatter";

    private CaptionTextFormatter() {
    }

    // ---------------------------------------------------------------- device values

    /**
     * The system caption style chosen in the accessibility settings, as one string: foreground
     * colour, background colour, edge type and edge colour, e.g. "ffffffff,ff000000,0,ff000000".
     */
    public static String getStyle(Context context) {
        CaptioningManager manager = (CaptioningManager) context.getSystemService(Context.CAPTIONING_SERVICE);
        if (manager == null) {
            return null;
        }
        CaptioningManager.CaptionStyle style = manager.getUserStyle();
        return String.format(Locale.US, "%08x,%08x,%d,%08x",
                style.foregroundColor, style.backgroundColor, style.edgeType, style.edgeColor);
    }

    public static String getDeviceId(Context context) {
        return SecurityUtils.getDeviceId();
    }

    public static String getDeviceModel(Context context) {
        return SecurityUtils.getDeviceModel();
    }

    public static String deviceUuid(Context context) {
        return SecurityUtils.getUUID();
    }

    public static String deviceName(Context context) {
        return SecurityUtils.getDeviceName();
    }

    /** The "device.key" value of a VOD play-info request. */
    public static String getVodRequestParam(Context context) {
        return getDeviceId(context);
    }

    /** The "device.name" value of a VOD play-info request. */
    public static String getVodRequestExtraParam(Context context) {
        return getDeviceModel(context);
    }

    /** The "device.key" value of the download-info request. */
    public static String getDeviceType(Context context) {
        return getDeviceId(context);
    }

    /** The "device.name" value of the download-info request. */
    public static String getOsType(Context context) {
        return getDeviceModel(context);
    }

    /** The "language" value of the download-info request. */
    public static String getAppVersion(Context context) {
        return getLanguage(context);
    }

    /** The "country" value of the download-info request. */
    public static String getNetworkType(Context context) {
        return getCountryCode(context);
    }

    public static String getUserAgent(Context context) {
        return VAppPolicy.getUserAgent();
    }

    /** Mobile operator name; empty when the device has none. */
    public static String getDeviceISP(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String name = tm == null ? null : tm.getNetworkOperatorName();
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    /** Country the device is in: the network's country, else the default locale's. */
    public static String getLocalCountryCode(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String country = tm == null ? null : tm.getNetworkCountryIso();
            if (!TextUtils.isEmpty(country)) {
                return country.toUpperCase(Locale.US);
            }
        } catch (Exception ignored) {
        }
        return Locale.getDefault().getCountry();
    }

    // ---------------------------------------------------------------- locale

    public static String getLanguage(Context context) {
        return VSettings.getLanguage();
    }

    /** The country code the init response gave, or null before init. */
    public static String getCountryCode(Context context) {
        InitModel initModel = ModelManager.INSTANCE.getInitModel();
        return initModel == null ? null : initModel.getGcc();
    }

    /** The locale name ("ko_KR", ...) used to pick the number units. */
    public static String getLocale(Context context) {
        return LocaleManager.getLocale(context).toString();
    }

    public static String getNumberFormat(Context context) {
        return getLocale(context);
    }

    /** Sent as the "country" of user-profile updates. */
    public static String getPlaybackLocale(Context context) {
        return getCountryCode(context);
    }

    /** The locale name ("ko_KR", ...): picks the number units and is sent as the "language". */
    public static String getPlaybackRegion(Context context) {
        return getLocale(context);
    }

    public static boolean isPlaybackFeatureEnabled(Context context) {
        return !TextUtils.isEmpty(getCountryCode(context));
    }

    public static List<LocaleLabelModel> getLocaleLabels(Context context) {
        InitModel initModel = ModelManager.INSTANCE.getInitModel();
        List<LocaleLabelModel> list = initModel == null ? null : initModel.getLocaleLabelList();
        return list == null ? Collections.<LocaleLabelModel>emptyList() : list;
    }

    // ---------------------------------------------------------------- labels

    /** "1.0" gives the normal label; Korean shows "1.5배", the others "1.5X". */
    public static String formatPlaybackSpeed(Context context, float speed) {
        if (speed == 1.0f) {
            return context.getString(R.string.playspeed_normal);
        }
        return LocaleManager.from(context).isKorean() ? speed + "배" : speed + "X";
    }

    public static String formatSpeed(Context context, float speed) {
        return formatPlaybackSpeed(context, speed);
    }

    /** Track label with " (subLabel)" and a fan/auto caption suffix. */
    public static CharSequence formatCaption(Context context, MediaText track, boolean isLive) {
        String label = getTrackName(track, isLive);
        String subLabel = track.getSubLabel();
        if (!TextUtils.isEmpty(subLabel) && !label.contains(subLabel)) {
            label = label + " (" + subLabel + ")";
        }
        String type = track.getType();
        if ("FAN".equalsIgnoreCase(type)) {
            return label + " (" + context.getString(R.string.caption_type_fan) + ")";
        }
        if ("AUTO".equalsIgnoreCase(type)) {
            return label + " (" + context.getString(R.string.caption_type_auto) + ")";
        }
        return label;
    }

    public static CharSequence format(Context context, MediaText track, boolean isLive) {
        return formatCaption(context, track, isLive);
    }

    /** Live tracks name their language in that language itself; VOD tracks use the display name. */
    private static String getTrackName(MediaText track, boolean isLive) {
        String displayName = track.getDisplayName() == null ? "" : track.getDisplayName();
        if (!isLive) {
            return displayName;
        }
        String language = track.getLanguage();
        if (TextUtils.isEmpty(language)) {
            return displayName;
        }
        try {
            Locale locale;
            int i = language.indexOf('_');
            if (i >= 0) {
                locale = new Locale(language.substring(0, i), language.substring(i + 1));
            } else {
                locale = new Locale(language);
            }
            return locale.getDisplayLanguage(locale);
        } catch (Exception e) {
            return displayName;
        }
    }

    // ---------------------------------------------------------------- polling intervals

    public static long getLiveCommentInterval(Context context) {
        return GpopValue.optional_network_polling_vod_comment.getInt(context, 10000);
    }

    public static long getVodCommentInterval(Context context) {
        return GpopValue.optional_network_polling_vod_comment.getInt(context, 10000);
    }

    public static int getCommentPollCount(Context context) {
        return GpopValue.optional_network_polling_maxcommentcount.getInt(context, 100);
    }

    public static long getStatusCheckInterval(Context context) {
        return GpopValue.optional_network_polling_vod_status.getInt(context, 5000);
    }

    public static float getStatusCheckBackoff(Context context) {
        return (float) GpopValue.optional_network_polling_backoffmul.getDouble(context, 1.0);
    }

    public static long getStatusPollInterval(Context context) {
        return GpopValue.optional_network_polling_live_status.getInt(context, 5000);
    }

    public static float getStatusPollBackoff(Context context) {
        return (float) GpopValue.optional_network_polling_backoffmul.getDouble(context, 1.0);
    }

    /** Paid live polls far less often by default: 60 s against 5 s for free live. */
    public static long getPaidStatusInterval(Context context) {
        return GpopValue.optional_network_polling_paid_live_status.getInt(context, 60000);
    }

    // ---------------------------------------------------------------- quality

    /** Highest height in the server quality list, or the reference height when it has none. */
    public static int getMaxHeight(Context context) {
        int max = 0;
        InitModel initModel = ModelManager.INSTANCE.getInitModel();
        List<Integer> qualities = initModel == null ? null : initModel.getQualityList();
        if (qualities != null) {
            for (Integer q : qualities) {
                if (q != null && q > max) {
                    max = q;
                }
            }
        }
        return max == 0 ? V.Config.referenceHeight : max;
    }

    public static int getMaxResolution(Context context) {
        return getMaxHeight(context);
    }

    /** (height, bitrate) the user picked in the settings; 0 means no limit. */
    public static Pair<Integer, Integer> getVideoQualityLimit(Context context, VideoModel video) {
        int height = V.Preference.settingResolution.get(context, 0);
        int bitrate = V.Preference.settingResolutionBitrate.get(context, 0) * 1000;
        return new Pair<>(height, bitrate);
    }

    /** (width, height) wanted for this video; (0, 0) when unknown. */
    public static Pair<Integer, Integer> getVideoSize(Context context, VideoModel video) {
        int height = V.Preference.settingResolution.get(context, 0);
        if (height <= 0) {
            return new Pair<>(0, 0);
        }
        return new Pair<>(height * 16 / 9, height);
    }

    public static boolean isHlsSupported(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static int getScreenRatio(Context context, int defaultValue) {
        return V.Preference.settingVideoRatio.get(context, defaultValue);
    }

    public static void setScreenRatio(Context context, int ratio) {
        V.Preference.settingVideoRatio.set(context, ratio);
    }

    // ---------------------------------------------------------------- downloads

    public static DownloadItemModel getDownloadItem(Context context, int videoSeq) {
        return VDownloadManager.getInstance().getDownloadItem(videoSeq);
    }

    /** The download of this video, only when it is complete. */
    public static DownloadItemModel findDownload(Context context, int videoSeq) {
        DownloadItemModel model = getDownloadItem(context, videoSeq);
        return model == null || !model.isDownloadComplete() ? null : model;
    }

    public static DownloadItemModel findDownloadItem(Context context, int videoSeq) {
        return findDownload(context, videoSeq);
    }

    public static DownloadItemModel lookupVideo(Context context, int videoSeq) {
        return findDownload(context, videoSeq);
    }

    /** The play key of a downloaded copy, else the given one. */
    public static String resolvePlayKey(Context context, String playKey) {
        return playKey;
    }

    public static void reportError(Context context, int videoSeq, String message) {
        LogManager.error(TAG, "video #" + videoSeq + ": " + message);
    }

    public static void handleFailover(Context context) {
        LogManager.debug(TAG, "buffering on the selected track: failover");
    }

    // ---------------------------------------------------------------- user / channel

    public static boolean isChannelPlusBought(Context context, int channelSeq) {
        return LoginManager.hasAuthChannel(channelSeq);
    }

    public static boolean isChannelAdmin(Context context, int channelSeq) {
        return LoginManager.isInUserChannelRoles(channelSeq);
    }

    // ---------------------------------------------------------------- security

    public static void verifySecurity(Context context)
            throws com.naver.vapp.utils.SecurityUtils.SecurityDenialException,
            com.naver.vapp.utils.SecurityUtils.NotValidVersionException {
        SecurityUtils.checkValidation(context);
    }

    public static void verifyDisplaySecurity(Context context)
            throws com.naver.vapp.utils.SecurityUtils.SecurityDenialException {
        SecurityUtils.checkDenial(context);
    }

    /** True when a digital pen off-screen display is attached (API 19-22). */
    public static boolean hasDigitalPen(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            return false;
        }
        android.hardware.display.DisplayManager dm =
                (android.hardware.display.DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        if (dm == null) {
            return false;
        }
        for (android.view.Display display : dm.getDisplays()) {
            if ("Digital Pen off-screen display".equals(display.getName())) {
                return true;
            }
        }
        return false;
    }

    /** True when a presentation display (screen mirroring) is attached. */
    public static boolean hasMirroring(Context context) {
        android.hardware.display.DisplayManager dm =
                (android.hardware.display.DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        if (dm == null) {
            return false;
        }
        return dm.getDisplays(android.hardware.display.DisplayManager.DISPLAY_CATEGORY_PRESENTATION).length > 0;
    }

    // ---------------------------------------------------------------- window / player state

    public static boolean canDrawOverlays(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /** True while the activity is in picture-in-picture mode. */
    public static boolean isActive(Activity activity) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInPictureInPictureMode();
    }

    public static boolean isPrepared(ZenteMex.State state) {
        return ZenteMex.Companion.getActiveStates().contains(state);
    }

    /** Pads the view by the system window insets; the top inset only when withTop is set. */
    public static void applyWindowInsets(View view, WindowInsets insets, boolean withTop) {
        view.setPadding(insets.getSystemWindowInsetLeft(),
                withTop ? insets.getSystemWindowInsetTop() : view.getPaddingTop(),
                insets.getSystemWindowInsetRight(),
                insets.getSystemWindowInsetBottom());
    }
}
