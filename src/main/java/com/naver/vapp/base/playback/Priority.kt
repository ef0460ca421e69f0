package com.naver.vapp.base.playback

/**
 * Larger values mean higher priority; the steps are uneven, so HIGHEST sits far above HIGHER.
 */
object Priority {
    const val DEFAULT = 0

    const val LOW = 20

    const val MEDIUM = 30

    const val HIGH = 90

    const val HIGHER = 100

    const val HIGHEST = 500
}
