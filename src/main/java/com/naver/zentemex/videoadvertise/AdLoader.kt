package com.naver.zentemex.videoadvertise

import com.naver.zentemex.videoadvertise.AdLoader.Companion.Capabilities

interface AdLoader {
    val adTagParameters: Map<String, String>?
    val isAdPlaying: Boolean

    /**
     * 지원되는 Feature
     */
    @Capabilities
    val features: Int

    fun addAdErrorListener(adErrorListener: AdErrorEvent.AdErrorListener)
    fun removeAdErrorListener(adErrorListener: AdErrorEvent.AdErrorListener)

    fun setAdTagParameters(adTagParameters: Map<String, String>?)

    fun requestAds(adRequest: AdRequest)

    fun setDisplayContainer(streamDisplayContainer: StreamDisplayContainer)
    fun setAdsEnabled(enabled: Boolean)

    /**
     * [features] 에 해당 [feature] 이있어야 true
     */
    fun hasFeature(@Capabilities feature: Int) = (features and feature) != 0

    fun setPriorVideoQuality(priorQuality: PriorQuality)

    // PriorVideo ==================================================================================

    /**
     * Use [setPriorVideoQuality]
     */
    @Deprecated("Use setPriorVideoQuality")
    fun setPriorVideoResolution(priorResolution: Int = 0) {}

    fun addAdLoadedListener(adLoadedListener: AdLoadedListener)
    fun removeAdLoadedListener(adLoadedListener: AdLoadedListener)

    fun release() {}

    // ================================================================================ Listener
    interface AdLoadedListener {
        fun onAdsManagerLoaded(adsManagerLoadedEvent: AdsManagerLoadedEvent)
    }

    /**
     * 이전 화질(해상도)과 비트레이트 정보를 제공하기 위한 클래스
     *
     * @param resolution 이전에 선택된 해상도
     * @param bitrate 이전에 선택된 비트레이트
     */
    data class PriorQuality(
        val resolution: Int = 0,
        val bitrate: Double = 0.0
    ) {

        companion object {
            /**
             * Sentinel with -1 values, distinct from the default PriorQuality(), which holds
             * zeros.
             */
            val UNSET = PriorQuality(-1, -1.0)
        }
    }

    companion object {
        // AdLoader Flags ==============================================================================
        const val FEATURE_BASIC = 1

        /**
         * Bit 4 leaves bits 1 to 3 free between flags. For example, FEATURE_BASIC or
         * FEATURE_SECOND is 17.
         */
        const val FEATURE_SECOND = 1 shl 4 // bit: 000 0 0001 0000

        const val FEATURE_THIRD = 1 shl 8 // bit: 000 1 0000 0000

        /**
         * Equals 273 (1 + 16 + 256).
         */
        const val FEATURES_ALL = FEATURE_BASIC or FEATURE_SECOND or FEATURE_THIRD // bit: 000 1 0001 0001

        /**
         * Same bitwise test as the instance hasFeature but over a caller-supplied mask. It returns
         * true if any bit of feature is set, so a combined feature argument needs only one
         * matching bit. A zero feature always gives false.
         */
        fun hasFeature(@Capabilities features: Int, feature: Int): Boolean {
            return (features and feature) != 0
        }

        /**
         * Source-only marker for feature ints. It is not kept at runtime and enforces nothing.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class Capabilities
    }
}
