package com.naver.zentemex.glad

import com.naver.zentemex.Feature
import com.naver.zentemex.Media
import com.naver.zentemex.MediaAdRequest
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.videoadvertise.AdInfo
import com.naver.zentemex.videoadvertise.AdLoader
import com.naver.zentemex.videoadvertise.AdSettings
import java.util.concurrent.atomic.AtomicBoolean

internal const val GLAD_AD_SYSTEM = "GLAD"
private const val GLAD_AD_LOADER_CLASS = "com.naver.zentemex.glad.GladAdLoader"
/**
 * available and checked cache the class lookup so it runs at most once per process.
 */
private val available = AtomicBoolean(true)
private val checked = AtomicBoolean(false)

fun Media.applyCustomParamsForGlad(): Media {
    // Custom params are filled in only for a GLAD request that has no adInfo yet. Any other media
    // is returned unchanged.
    return if (adRequest.isGlad() && adRequest?.adInfo == null) {
        this.toBuilder()
                .setAdRequest(adRequest?.copy(
                        adInfo = AdInfo(extra = buildCustomParams(this))))
                .build()
    } else {
        this
    }
}

fun createAdLoader(adSettings: AdSettings): AdLoader? {
    if (isGladAvailable().not()) {
        return null
    }
    return runCatching {
        // The loader is found by reflection, so it can be absent at runtime. A missing class or
        // constructor, or a failed cast, yields null.
        val loaderClass = Class.forName(GLAD_AD_LOADER_CLASS)
        loaderClass.getConstructor(AdSettings::class.java).newInstance(adSettings) as? AdLoader
    }.getOrNull()
}

fun buildCustomParams(media: Media): Map<String, Any> {
    return mutableMapOf<String, Any>().also {
        it["tid"] = media.meta.tenantId
        it["vid"] = media.meta.id

        // 라이브는 "-1", 그 외에는 초 단위 길이
        it["pt"] = if (media.isLive) "-1" else "${media.durationInMsec / 1000f}"

        it["pid"] = ZenteMex.installedConfigurationOrThrow.preference.playerId

        it["lo"] = if (Feature.GAUDIO_AUDIO_PROCESSOR.isIn(media.features)) "Y" else "N"
        it["sid"] = media.meta.customId.toString()
        it["pcmo"] = "mo"
    }
}

/**
 * A request is a GLAD request when its ad system is "GLAD", as GladSourceLoader sets it.
 */
fun MediaAdRequest?.isGlad(): Boolean = this?.adSystem == GLAD_AD_SYSTEM

fun isGladAvailable(): Boolean {
    // The compareAndSet lets only the first caller do the lookup. A concurrent caller may still
    // read the default true before that lookup finishes.
    if (checked.compareAndSet(false, true)) {
        available.set(runCatching { Class.forName(GLAD_AD_LOADER_CLASS) }.getOrNull() != null)
    }
    return available.get()
}
