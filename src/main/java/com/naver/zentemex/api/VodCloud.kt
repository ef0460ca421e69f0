package com.naver.zentemex.api

import android.net.Uri
import com.naver.zentemex.MediaApi.Stage
import com.naver.zentemex.utils.HmacUri
import com.naver.zentemex.utils.currentRegion
import com.naver.zentemex.utils.isJapanRegionCode

/**
 * Base endpoints for the VOD play APIs, keyed by Stage; all entries carry a null hmac.
 */
object VodCloud {

    const val PLAY_API2 = "com.naver.vod2"

    private val playApi2Map = mapOf(
        Stage.DEVELOPMENT to HmacUri(Uri.parse("https://dev.api.player.example/rmcnmv/rmcnmv/"), null),
        Stage.CANDIDATE to HmacUri(Uri.parse("https://play-stage.rmcnmv.player.example/"), null),
        Stage.RELEASE to HmacUri(Uri.parse("https://api.player.example/rmcnmv/rmcnmv/"), null))

    /**
     * Version 2 endpoints for Japan region codes.
     */
    private val japanPlayApi2Map = mapOf(
        Stage.DEVELOPMENT to HmacUri(Uri.parse("http://jp-play-test.rmcnmv.player.example/"), null),
        Stage.CANDIDATE to HmacUri(Uri.parse("http://jp-play-stage.rmcnmv.player.example/"), null),
        Stage.RELEASE to HmacUri(Uri.parse("https://jp-api.player.example/rmcnmv_jp/rmcnmv_jp/"), null))

    const val PLAY_API3 = "com.naver.vod3"

    /**
     * Version 3 has no regional variant.
     */
    private val playApi3Map = mapOf(
        Stage.DEVELOPMENT to HmacUri(Uri.parse("http://test-play.vod.player.example/"), null),
        Stage.CANDIDATE to HmacUri(Uri.parse("http://stage-play.vod.player.example/"), null),
        Stage.RELEASE to HmacUri(Uri.parse("https://api.player.example/neonplayer/vodplay/"), null))

    /**
     * Uses version 2 with the current region. It returns null when no endpoint exists or the
     * endpoint has no hmac; every entry here has a null hmac.
     */
    fun hmacOf(apiStage: Stage): String? {
        return playApiOf(apiStage, 2)?.hmac
    }

    /**
     * Any version other than 3 is treated as version 2. It returns null when the map has no entry
     * for apiStage.
     */
    fun playApiOf(apiStage: Stage,
                  version: Int,
                  region: String? = currentRegion()): HmacUri? {
        return if(version == 3) {
            this.playApi3Map[apiStage]
        } else {
            // region is only checked for version 2, e.g. a Japan code with RELEASE gives the
            // rmcnmv_jp endpoint.
            if (region.isJapanRegionCode()) {
                this.japanPlayApi2Map[apiStage]
            } else {
                this.playApi2Map[apiStage]
            }
        }
    }
}
