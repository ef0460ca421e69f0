package com.naver.zentemex.analytics

import android.content.Context
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Build
import com.naver.zentemex.HdrType
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.security.WidevineDrmInfo
import io.reactivex.Single
import kotlin.jvm.JvmStatic
import org.json.JSONArray
import org.json.JSONObject

class DeviceInfoCollector private constructor(context: Context) {
    internal val displayMetrics: String by lazy {
        val appContext = context.resources
        appContext.displayMetrics.toString()
    }

    private val supportedDecoderCodecs: List<MediaCodecInfo> by lazy {
        listDecoderCodecs()
    }

    /**
     * Built once per instance; later reports return the same snapshot, including any partial
     * result.
     */
    private val jsonInfo: JSONObject by lazy {
        buildJsonInfo()
    }

    private fun Array<out String>.toJsonArray(): JSONArray {
        return JSONArray().apply {
            forEach {
                // Empty MIME strings are skipped so the array holds only real types.
                if (it.isNotEmpty()) {
                    put(it)
                }
            }
        }
    }

    private fun listDecoderCodecs(): List<MediaCodecInfo> {
        val codecList = mutableListOf<MediaCodecInfo>()
        // MediaCodecList instances and ALL_CODECS need API 21; older releases only offer the
        // static index-based accessors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos.toCollection(codecList)
        } else {
            for (i in 0 until MediaCodecList.getCodecCount()) {
                codecList.add(MediaCodecList.getCodecInfoAt(i))
            }
        }
        val decoderList = mutableListOf<MediaCodecInfo>()
        codecList.forEach {
            if (!it.isEncoder) {
                decoderList.add(it)
            }
        }
        return decoderList
    }

    private fun buildSystemInfo(): JSONObject = JSONObject()
        .put("os.arch", System.getProperty("os.arch"))
        .apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                put("SUPPORTED_ABIS", JSONArray(Build.SUPPORTED_ABIS))
                put("SUPPORTED_32_BIT_ABIS", JSONArray(Build.SUPPORTED_32_BIT_ABIS))
                put("SUPPORTED_64_BIT_ABIS", JSONArray(Build.SUPPORTED_64_BIT_ABIS))
            }
        }.let { osArch ->
            JSONObject()
                .put("RELEASE", Build.VERSION.RELEASE)
                .put("SDK_INT", Build.VERSION.SDK_INT)
                .put("BRAND", Build.BRAND)
                .put("MODEL", Build.MODEL)
                .put("MANUFACTURER", Build.MANUFACTURER)
                .put("DEVICE", Build.DEVICE)
                .put("TAGS", Build.TAGS)
                .put("FINGERPRINT", Build.FINGERPRINT)
                .put("ARCH", osArch)
        }

    private fun buildJsonInfo(): JSONObject {
        val info = JSONObject()
        // One try wraps every section, so a throw keeps the sections already put and drops the
        // rest, e.g. a DRM failure leaves only "system".
        try {
            // system
            info.put("system", buildSystemInfo())

            // drm
            val drmLevelInfo = JSONObject()
            val drmInfo = WidevineDrmInfo.widevineDrmInfo
            // A null toJson result removes the "widevine" key instead of storing null, so "drm"
            // can be an empty object.
            info.put("drm", drmLevelInfo.put("widevine", drmInfo?.toJson()))

            // display
            info.put(
                "display",
                JSONObject()
                    .put("metrics", displayMetrics)
                    .put("supportedHdrTypes", JSONArray(HdrType.supportedHdrTypes.map { it.displayName }))
            )

            // decoders
            info.put("media", decodersToJson(supportedDecoderCodecs))
        } catch (e: Throwable) {
            // keep whatever was collected before the failure
        }
        return info
    }

    private fun codecToJson(codecInfo: MediaCodecInfo): JSONObject =
        JSONObject().apply {
            // These MediaCodecInfo flags only exist from API 29; older devices report just
            // "supportedTypes".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put("isVendor", codecInfo.isVendor)
                put("isSoftwareOnly", codecInfo.isSoftwareOnly)
                put("isHardwareAccelerated", codecInfo.isHardwareAccelerated)
            }
            put("supportedTypes", codecInfo.supportedTypes.toJsonArray())
        }

    private fun decodersToJson(codecs: List<MediaCodecInfo>): JSONObject = JSONObject().apply {
        put(
            "decoders",
            JSONObject().apply {
                codecs.forEach {
                    // Keys are codec names; a repeated name overwrites the earlier entry, so only
                    // the last codec with that name is reported.
                    put(it.name, codecToJson(it))
                }
            })
    }

    companion object {

        /**
         * One shared instance, built from the player's context on first report, so every report
         * reuses the cached JSON.
         */
        private val deviceInfoCollector: DeviceInfoCollector by lazy {
            DeviceInfoCollector(ZenteMex.installedConfigurationOrThrow.context)
        }

        private fun buildReport(): String {
            return try {
                // Pretty-printed with 4-space indents; org.json escapes "/" as "\/", so the
                // replace turns ABI names and fingerprints back into readable slashes.
                deviceInfoCollector.jsonInfo.toString(4)
                    .replace("\\/", "/")
            } catch (e: Throwable) {
                "{}"
            }
        }

        @JvmStatic
        fun report(): Single<String> = Single.create { emitter ->
            if (!emitter.isDisposed) {
                emitter.onSuccess(buildReport())
            }
        }
    }
}
