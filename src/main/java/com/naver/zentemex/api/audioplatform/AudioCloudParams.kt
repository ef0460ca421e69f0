package com.naver.zentemex.api.audioplatform

interface AudioCloudParams {

    val acceptCodecs: List<Codec>
        get() = DEFAULT_ACCEPT_CODECS

    val quality: Quality
        get() = DEFAULT_QUALITY

    /**
     * The shown code never reads this or the ratio; it only declares them with defaults.
     */
    val urlExpirationTime: Int
        get() = DEFAULT_URL_EXPIRATION_TIME

    val urlExpirationRatio: Float
        get() = DEFAULT_URL_EXPIRATION_RATIO

    /**
     * Each implementation decides how the values above become the query.
     */
    fun toQueryString(): String

    enum class Codec {
        AAC,
        MP3,
    }

    enum class Quality {
        HIGH,
        MIDDLE,
        LOW
    }

    companion object {

        const val DEFAULT_URL_EXPIRATION_TIME = 3_600

        const val DEFAULT_URL_EXPIRATION_RATIO = 2.0f // expire ratio of http content URL

        /**
         * Only AAC is accepted unless an implementation overrides acceptCodecs.
         */
        val DEFAULT_ACCEPT_CODECS = listOf(Codec.AAC)

        val DEFAULT_QUALITY = Quality.HIGH
    }
}
