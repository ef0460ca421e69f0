package com.naver.vapp.base.playback.utils

import android.app.AppOpsManager
import android.content.Context
import android.os.Build
import android.util.Pair
import com.naver.media.nplayer.Compat
import com.naver.zentemex.MediaText
import com.naver.zentemex.player.ZenteMex
import com.naver.support.gpop.Gpop
import com.naver.support.gpop.generated.GpopValue
import com.naver.vapp.R
import com.naver.vapp.base.downloader.DownloadState
import com.naver.vapp.base.downloader.VDownloadManager
import com.naver.vapp.base.downloader.model.DownloadItemModel
import com.naver.vapp.base.playback.PlayerManager
import com.naver.vapp.base.util.SecurityUtils
import com.naver.vapp.model.init.LocaleLabelModel
import com.naver.vapp.shared.V
import com.naver.vapp.shared.VAppPolicy
import com.naver.vapp.shared.api.common.CountryCode
import com.naver.vapp.shared.api.conninfo.ConnInfoManager
import com.naver.vapp.shared.api.managers.LocaleManager
import com.naver.vapp.shared.api.managers.ModelManager
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.playback.zentemex.PlaybackDebug
import com.naver.vapp.shared.util.DeviceInfoUtil
import com.naver.vapp.shared.util.InfoUtils
import com.naver.vapp.shared.util.NetworkUtil
import java.util.Locale

object PlaybackUtils {
    private fun isAdaptiveAllowed(context: Context, video: IVideoModel<*>?, playerManager: PlayerManager): Boolean {
        // adaptive streaming stays off while playback debugging is enabled
        return if (PlaybackDebug.enabled) {
            false
        } else {
            playerManager.isSupportAdaptiveStreaming(video)
        }
    }

    /**
     * The stored value is in kbps, so it is scaled to bps; 2000 stored gives 2000000.
     */
    private fun getPreferredBitrate(context: Context, defaultValue: Int): Int {
        return V.Preference.settingResolutionBitrate.get(context, defaultValue) * 1000
    }

    private fun getPreferredHeight(context: Context, defaultValue: Int): Int {
        return V.Preference.settingResolution.get(context, defaultValue)
    }

    private fun getQualityList(): List<Int> {
        return try {
            ModelManager.INSTANCE.initModel.qualityList.orEmpty()
        } catch (_: Exception) {
            emptyList()
        }
    }

    fun isLoggedInForChannel(channelSeq: Long): Boolean {
        return LoginManager.hasChannel(channelSeq)
    }

    fun isTabletDevice(context: Context): Boolean {
        return DeviceInfoUtil.isLargeScreen(context)
    }

    fun isActiveState(state: ZenteMex.State): Boolean {
        return state === ZenteMex.State.PLAYING || state === ZenteMex.State.PAUSED
    }

    fun isSpecialDevice(context: Context): Boolean {
        return DeviceInfoUtil.isRooted(context)
    }

    fun isCompatDevice(): Boolean {
        // LG-F200 models below Lollipop are treated as incompatible
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (Build.MODEL.startsWith("LG-F200")) {
                return false
            }
        }
        return Compat.isAdaptiveStreamingEnabled()
    }

    fun getSubtitleLanguage(context: Context): String? {
        val caption = V.Preference.settingCaptionLanguage.get(context, "off")
        return if ("off" == caption) {
            null
        } else {
            caption
        }
    }

    /**
     * Returns (height, bitrate); a height of 0 means no fixed quality, which is what adaptive
     * playback uses.
     */
    fun getInitialQuality(context: Context, video: IVideoModel<*>?, playerManager: PlayerManager): Pair<Int, Int> {
        var height = getPreferredHeight(context, 0)
        var bitrate = getPreferredBitrate(context, 0)
        val adaptive = isAdaptiveAllowed(context, video, playerManager)

        // 동영상 화질이 변경되어 있으면 변경된 상태로 재생.
        // 유료의 경우 무시함.
        if (video == null || !video.isPaidVideo) {
            if (height > getMaxQuality()) {
                height = 0
                bitrate = 0
            }
        }
        // With no usable saved height, adaptive playback starts at 0 and otherwise the
        // network-based play quality is used; bitrate is always cleared so it cannot refer to a
        // different height.
        if (height <= 0) {
            height = if (adaptive) {
                0
            } else {
                getPlayQuality()
            }
            bitrate = 0
        }
        return Pair.create(height, bitrate)
    }

    fun setSubtitleLanguage(context: Context, language: String?) {
        V.Preference.settingCaptionLanguage.set(context, language ?: "off")
    }

    fun setQualityPreference(context: Context, height: Int, bitrate: Int) {
        V.Preference.settingResolution.setInt(context, height)
        // Stored in kbps, the reverse of the scaling in getPreferredBitrate; integer division
        // drops values under 1000 bps to 0.
        V.Preference.settingResolutionBitrate.setInt(context, bitrate / 1000) // kbps
    }

    fun setSpeedPreference(context: Context, value: Int) {
        V.Preference.settingVideoRatio.setInt(context, value)
    }

    fun sortLiveCaptions(captions: List<MediaText>): List<MediaText> {
        return captions.sortedWith(
            LiveSubtitleComparator()
        )
    }

    /**
     * A comparator failure, for example a caption type that cannot be converted, is logged and
     * gives an empty list instead of crashing.
     */
    fun sortVodCaptions(captions: List<MediaText>): List<MediaText> {
        return try {
            captions.sortedWith(
                VodCaptionModelComparator()
            )
        } catch (e: Exception) {
            LogManager.e("PlaybackUtils", "sortVodCaptions : error", e)
            emptyList()
        }
    }

    @Throws(com.naver.vapp.utils.SecurityUtils.NotValidVersionException::class, com.naver.vapp.utils.SecurityUtils.SecurityDenialException::class)
    fun checkSecurity(context: Context) {
        SecurityUtils.checkValidation(context)
    }

    @Throws(com.naver.vapp.utils.SecurityUtils.SecurityDenialException::class)
    fun checkSecurityDenial(context: Context) {
        SecurityUtils.checkDenial(context)
    }

    /**
     * Milliseconds, taken from remote config with 10 s as the default.
     */
    fun getCommentPollingInterval(context: Context): Long {
        return GpopValue.optional_network_polling_vod_comment.getInt(context, 10000).toLong()
    }

    /**
     * Steps by play quality height: 1080 or more gives 3.5 Mbps, 720 gives 2 Mbps, 360 gives 1
     * Mbps, 180 gives 500 kbps, and anything lower 250 kbps.
     */
    fun getRecommendedBitrate(): Int {
        val height = getPlayQuality()
        return when {
            height >= 1080 -> {
                3500 * 1000
            }

            height >= 720 -> {
                2000 * 1000
            }

            height >= 360 -> {
                1000 * 1000
            }
            height >= 180 -> {
                500 * 1000
            }
            else -> {
                250 * 1000
            }
        }
    }


    /**
     * Highest height in the server quality list; when the list is empty, missing or has no
     * positive entry, the configured reference height is used.
     */
    fun getMaxQuality(): Int {
        val max = maxOf(getQualityList().maxByOrNull { it } ?: 0, 0)
        return if (max == 0) V.Config.referenceHeight else max
    }

    fun getPlayQuality(): Int {
        return if (NetworkUtil.getInstance().isWifiConnected()) {
            ConnInfoManager.getInstance().playQualityWifi
        } else {
            ConnInfoManager.getInstance().playQualityMobile
        }
    }

    fun getDeviceName(): String {
        return SecurityUtils.getDeviceName()
    }

    fun getUuid(): String {
        return SecurityUtils.getUUID()
    }

    /**
     * Appends " (subLabel)" only when the subLabel is non-empty and not already part of the name;
     * "English" with subLabel "US" gives "English (US)".
     */
    fun getTrackLabel(track: MediaText, isLive: Boolean): String {
        val builder = StringBuilder()
        val label = getTrackName(track, isLive)
        val subLabel = track.subLabel

        builder.append(label)

        // Do nothing for null, empty subLabel
        if (subLabel.isNullOrEmpty()) {
            return builder.toString()
        }

        // Don't duplicate already included label or subLabel
        if (label.contains(subLabel)) {
            return builder.toString()
        }

        builder.append(" (")
        builder.append(track.subLabel)
        builder.append(")")

        return builder.toString()
    }

    /**
     * For live tracks the language code is turned into a name in that language itself; "ko_KR"
     * splits at the first underscore into language and country. Any error falls back to
     * displayName.
     */
    fun getTrackName(track: MediaText, isLive: Boolean): String {
        if (isLive) {
            val language = track.language
            if (language.isNullOrEmpty()) {
                return track.displayName ?: ""
            }

            return try {
                val displayLanguage = if (language.length == 3) {
                    CountryCode.custom3LanguageCodeToName(language)
                } else {
                    null
                }
                    ?: if (language.contains("_")) {
                        val i = language.indexOf("_")
                        val lang = language.substring(0, i)
                        val country = language.substring(i + 1)
                        Locale(lang, country).let { it.getDisplayLanguage(it) }
                    } else {
                        Locale(language).let { it.getDisplayLanguage(it) }
                    }

                displayLanguage ?: ""
            } catch (e: Exception) {
                track.displayName ?: ""
            }
        } else {
            return track.displayName ?: ""
        }
    }

    fun getCompletedDownload(videoSeq: Long): DownloadItemModel? {
        val model = VDownloadManager.getInstance().getDownloadItem(videoSeq)
        return if (model == null || model.downloadState !== DownloadState.COMPLETE) {
            null
        } else {
            model
        }
    }

    /**
     * Rooting signs on the device itself: su binaries, test-keys builds and rooting apps.
     */
    fun isRooted(context: Context): Boolean {
        return DeviceInfoUtil.isRooted(context)
    }

    /**
     * True when one of the rooting apps named by the server config is installed.
     */
    fun hasRootingApp(context: Context): Boolean {
        val installed = context.applicationContext.packageManager
            .getInstalledApplications(0)
            .map { it.packageName }
            .toSet()
        return ConnInfoManager.getInstance().getRootPackageNames(context).any { it in installed }
    }

    fun getDeviceInfo(): String {
        return InfoUtils.gcc
    }

    fun getNetworkInfo(): String {
        return InfoUtils.localeString
    }

    fun getLiveStatusPollingInterval(context: Context): Long {
        return GpopValue.optional_network_polling_live_status.getInt(context, 5000).toLong()
    }

    fun getLocaleLabels(): List<LocaleLabelModel> {
        return try {
            ModelManager.INSTANCE.initModel.localeLabelList.orEmpty()
        } catch (_: Exception) {
            emptyList()
        }
    }


    fun formatPlaybackSpeed(context: Context, speed: Float): String {
        return if (speed == 1.0f) {
            context.getString(R.string.playspeed_normal)
        } else {
            val localeManager = LocaleManager.from(context)
            if (localeManager.isKorean) {
                "$speed" + "배"
            } else {
                "${speed}X"
            }
        }
    }

    /**
     * Remote multiplier for poll backoff, 1.0 by default, which keeps the interval the same.
     */
    fun getBackoffMultiplier(context: Context): Float {
        return GpopValue.optional_network_polling_backoffmul.getDouble(context, 1.0).toFloat()
    }

    fun getAppInfo(): String {
        return InfoUtils.getUrlNationalTag()
    }

    /**
     * Paid live polls far less often by default: 60 s against 5 s for free live.
     */
    fun getPaidLiveStatusPollingInterval(context: Context): Long {
        return GpopValue.optional_network_polling_paid_live_status.getInt(context, 60000)
            .toLong()
    }

    fun getRootOrEmulatorName(): String {
        return DeviceInfoUtil.getDetectionReason()
    }

    fun getTrackDisplayName(
        context: Context,
        track: MediaText,
        isLive: Boolean
    ): CharSequence {
        val label = getTrackLabel(track, isLive)
        val type = track.type

        return when {
            "FAN".equals(type, true) -> "$label (${context.getString(R.string.caption_type_fan)})"
            "AUTO".equals(type, true) -> "$label (${context.getString(R.string.caption_type_auto)})"
            else -> label
        }
    }

    fun getAppPolicy(context: Context): String {
        return VAppPolicy.getWebViewUserAgent(context)
    }

    fun getSpeedPreference(context: Context, defaultValue: Int): Int {
        return V.Preference.settingVideoRatio.get(context, defaultValue)
    }

    fun getVodStatusPollingInterval(context: Context): Long {
        return Gpop.get(context).asInt("optional.network.polling.vod_status", 5000).toLong()
    }

    /**
     * Picture-in-picture app ops exist only from O; Q replaced checkOpNoThrow with
     * unsafeCheckOpNoThrow, hence the version split.
     */
    fun isPictureInPictureAllowed(context: Context): Boolean {
        val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE)
        if (appOpsManager !is AppOpsManager || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false
        }
        val mode = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> appOpsManager.unsafeCheckOpNoThrow(
                AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                context.applicationInfo.uid,
                context.packageName
            )
            else -> appOpsManager.checkOpNoThrow(
                AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                context.applicationInfo.uid,
                context.packageName
            )
        }
        return mode == AppOpsManager.MODE_ALLOWED
    }

}
