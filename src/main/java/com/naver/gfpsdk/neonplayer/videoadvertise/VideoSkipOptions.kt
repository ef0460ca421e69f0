package com.naver.gfpsdk.neonplayer.videoadvertise

class VideoSkipOptions(
    /* enable skip Ad */
    val vastSkippable: Boolean = false,
    /* set skippable period minimum duration(sec) of ad */
    private val videoSkipMin: Int = 0,
    /* set skippable period by ad progress(sec) of ad */
    private val videoSkipAfter: Int = 0
) {
    /**
     * Seconds are converted to milliseconds, for example 5 becomes 5000.
     */
    val videoSkipMinMs: Long
        get() = videoSkipMin * 1000L

    val videoSkipAfterMs: Long
        get() = videoSkipAfter * 1000L
}
