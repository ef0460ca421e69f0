package com.naver.gfpsdk.neonplayer.videoadvertise

import com.naver.gfpsdk.model.type.LinearAdType
import com.naver.gfpsdk.neonplayer.videoadvertise.logger.AdLog
import java.util.concurrent.TimeUnit

/**
 * Settings read once when NaverAdLoader is built; debugMode and adLog are copied into the shared
 * Logger at that point.
 */
class AdSettings {
    var debugMode: Boolean = false
    var linearAdType: LinearAdType? = null
    var videoSkipOptions: VideoSkipOptions? = null
    var mimeTypes: Set<String>? = null
    var videoLoadTimeout: Long = TimeUnit.MILLISECONDS.toMillis(3000)
    var maxRedirectCount: Int = 5
    var playerType: String = "neon_and"
    var bitrate: Int = -1
    var adLog: AdLog? = null
}
