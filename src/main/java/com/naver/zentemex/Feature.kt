package com.naver.zentemex

/**
 * Player features a media or a playback may turn on or off. The ones marked `byDefault` make up
 * [SUPPORTED_FEATURES]; the rest (workarounds and low-latency modes) are opt-in.
 */
enum class Feature(val byDefault: Boolean = true) {
    VIDEO_HW_DECODER,
    AUDIO_HW_DECODER,
    AUDIO_PROCESSOR,
    GAUDIO_AUDIO_PROCESSOR,
    DOLBY_DAA(false),
    CHUNKLESS_PREPARATION,
    INDEPENDENT_SEGMENTS,
    HLS_MANIFEST_REORDER(false),
    HLS_TEMPLATE,
    SHLS,
    PLAYBACK_CACHE,
    OFFLINE_PLAYBACK,
    CRONET_SUPPORT(false),
    MD360,
    VR_PERSPECTIVE,
    VIDEO_FILTER,
    TRICK_AUDIO_INTO_VIDEO(false),
    LOW_LATENCY_DASH(false),
    LOW_LATENCY_EXO_BASE_DASH(false),
    ULTRA_LOW_LATENCY(false),
    TRACE_PLAYBACK_START_TIME(false);

    fun isSupported(): Boolean = this in SUPPORTED_FEATURES

    fun isIn(features: Collection<Feature>?): Boolean = features?.contains(this) == true

    companion object {
        @JvmField
        val SUPPORTED_FEATURES: Set<Feature> = values().filter { it.byDefault }.toSet()

        @JvmStatic
        fun supportedFeatures(): Set<Feature> = SUPPORTED_FEATURES

        @JvmStatic
        fun defaultFeatures(): Set<Feature> = SUPPORTED_FEATURES
    }
}

fun hasFeature(feature: Feature, features: Collection<Feature>?): Boolean = feature.isIn(features)

fun isFeatureEnabled(feature: Feature, features: Collection<Feature>?): Boolean = feature.isIn(features)
