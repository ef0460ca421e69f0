package tv.vlive.feature.playback;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.naver.support.gpop.generated.GpopValue;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.util.DeviceInfoUtil;
import com.naver.zentemex.MediaText;
import com.naver.zentemex.player.ZenteMex;

import java.util.Collections;
import java.util.List;

/**
 * Playback preferences and device values of the legacy tv.vlive player: the stored caption language
 * and video quality, carrier values for the playback logs, polling intervals from the remote
 * config and the device values sent with playback requests.
 */
public final class PlaybackSettings {
    private static final String CAPTION_OFF = "off";

    private PlaybackSettings() {
    }

    // ---------------------------------------------------------------- captions

    /** The stored caption language, or null when captions are off. */
    public static String getSubtitleLanguage(Context context) {
        String caption = V.Preference.settingCaptionLanguage.get(context, CAPTION_OFF);
        return CAPTION_OFF.equals(caption) ? null : caption;
    }

    /** A null language turns captions off. */
    public static void setSubtitleLanguage(Context context, String language) {
        V.Preference.settingCaptionLanguage.set(context, language == null ? CAPTION_OFF : language);
    }

    public static void saveSubtitleLanguage(Context context, String language) {
        setSubtitleLanguage(context, language);
    }

    /** Sorts the captions of a VOD in place, in the order of the init locale labels. */
    public static void sortVodSubtitles(Context context, List<MediaText> subtitles) {
        Collections.sort(subtitles, new PlaybackUtils.VodCaptionModelComparator(context));
    }

    /** Sorts the captions of a live in place, in the order of the init locale labels. */
    public static void sortLiveSubtitles(Context context, List<MediaText> subtitles) {
        Collections.sort(subtitles, new PlaybackUtils.LiveSubtitleComparator(context));
    }

    /** Puts the captions of a moment in display order. */
    public static void setMediaTexts(Context context, List<MediaText> mediaTexts) {
        sortVodSubtitles(context, mediaTexts);
    }

    // ---------------------------------------------------------------- video quality

    /** height 0 means no fixed quality (adaptive); the bitrate is stored in kbps. */
    public static void saveVideoQuality(Context context, int height, int bitrate) {
        V.Preference.settingResolution.set(context, height);
        V.Preference.settingResolutionBitrate.set(context, bitrate / 1000);
    }

    /** The stored quality height, 0 when none was chosen. */
    public static int getVideoQualityPreference(Context context) {
        return V.Preference.settingResolution.get(context, 0);
    }

    /** The stored quality height, or the reference height when none was chosen. */
    public static int getPreferredResolution(Context context) {
        int height = getVideoQualityPreference(context);
        return height > 0 ? height : V.Config.referenceHeight;
    }

    /** The stored bitrate in bps; 0 when none was chosen. */
    public static int getBitrate(Context context) {
        return V.Preference.settingResolutionBitrate.get(context, 0) * 1000;
    }

    // ---------------------------------------------------------------- player state

    public static boolean isPlaying(ZenteMex.State state) {
        return state == ZenteMex.State.PLAYING;
    }

    public static boolean isPlayable(ZenteMex.State state) {
        return ZenteMex.Companion.getActiveStates().contains(state);
    }

    public static boolean isAbiSupported(String abi) {
        for (String supported : Build.SUPPORTED_ABIS) {
            if (supported.equals(abi)) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- device / carrier

    public static String getRootDetectionDetail(Context context) {
        return DeviceInfoUtil.getDetectionReason();
    }

    public static String getUserAgent(Context context) {
        return CaptionTextFormatter.getUserAgent(context);
    }

    /** The SIM country (upper case), empty when unknown. */
    public static String getCarrierCountry(Context context) {
        TelephonyManager tm = telephony(context);
        String country = tm == null ? null : tm.getSimCountryIso();
        return TextUtils.isEmpty(country) ? "" : country.toUpperCase(java.util.Locale.US);
    }

    /** The mobile country code of the network operator, empty when unknown. */
    public static String getCarrierMcc(Context context) {
        String operator = networkOperator(context);
        return operator.length() >= 3 ? operator.substring(0, 3) : "";
    }

    /** The mobile network code of the network operator, empty when unknown. */
    public static String getCarrierMnc(Context context) {
        String operator = networkOperator(context);
        return operator.length() > 3 ? operator.substring(3) : "";
    }

    /** The network operator's name, empty when unknown. */
    public static String getPopName(Context context) {
        return CaptionTextFormatter.getDeviceISP(context);
    }

    private static TelephonyManager telephony(Context context) {
        try {
            return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        } catch (Exception e) {
            return null;
        }
    }

    private static String networkOperator(Context context) {
        TelephonyManager tm = telephony(context);
        String operator = tm == null ? null : tm.getNetworkOperator();
        return operator == null ? "" : operator;
    }

    /** The "device.key" value of vod and download-file requests. */
    public static String getRequestOption(Context context) {
        return CaptionTextFormatter.getDeviceId(context);
    }

    /** The "device.name" value of vod and download-file requests. */
    public static String getRequestVariant(Context context) {
        return CaptionTextFormatter.getDeviceModel(context);
    }

    /** The "language" value of the download-file request. */
    public static String getDownloadOption(Context context) {
        return CaptionTextFormatter.getLanguage(context);
    }

    /** The "country" value of the download-file request. */
    public static String getDownloadVariant(Context context) {
        return CaptionTextFormatter.getCountryCode(context);
    }

    // ---------------------------------------------------------------- polling

    public static long getVodStatusInterval(Context context) {
        return GpopValue.optional_network_polling_vod_status.getInt(context, 5000);
    }

    /** Remote multiplier for poll backoff, 1 by default. */
    public static long getBackoffFactor(Context context) {
        return Math.max(1L, Math.round(GpopValue.optional_network_polling_backoffmul.getDouble(context, 1.0)));
    }

    public static long liveStatusInterval(Context context) {
        return GpopValue.optional_network_polling_live_status.getInt(context, 5000);
    }

    public static float liveStatusRetryFactor(Context context) {
        return (float) GpopValue.optional_network_polling_backoffmul.getDouble(context, 1.0);
    }

    /** Paid live polls far less often by default: 60 s. */
    public static long premiumLiveStatusDelay(Context context) {
        return GpopValue.optional_network_polling_paid_live_status.getInt(context, 60000);
    }
}
