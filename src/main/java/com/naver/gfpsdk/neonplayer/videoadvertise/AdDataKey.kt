package com.naver.gfpsdk.neonplayer.videoadvertise

/**
 * Keys for the string map in AdEvent.adData. Values are strings, so numbers and flags arrive as
 * text and readers must parse them.
 */
internal class AdDataKey {
    companion object {
        const val AD_DURATION = "adDuration"
        const val AD_CURRENT_TIME = "adCurrentTime"
        const val AD_CLICK_URL = "adClickUrl"
        const val AD_CLICK_TRACKING_URLS = "adClickTrackingUrls"
        const val AD_LOG_URL = "adLogUrl"
        const val AD_SCHEDULE_PHASE_ROLL = "adSchedulePhaseRoll"
        const val AD_FULL_SCREEN_ENABLED = "adFullScreenEnabled"
        const val AD_SKIPOFFSET = "adSkipOffset"
        const val AD_MEDIA_WIDTH = "adMediaWidth"
        const val AD_MEDIA_HEIGHT = "adMediaHeight"
        const val AD_PLACEMENT_TYPE = "adPlacementType"
    }
}
