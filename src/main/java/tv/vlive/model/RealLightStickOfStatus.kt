package tv.vlive.model

import kotlin.jvm.JvmField

/**
 * Both fields are mutable and have defaults, so an instance can be built empty and filled
 * afterwards.
 */
data class RealLightStickOfStatus(
    @JvmField var enableAnd: Boolean = true,
    @JvmField var correctionMillis: Int = 0
) : ModelCompat()
