package com.naver.vapp.model.feed

import com.naver.vapp.model.common.PublishingPointType
import com.naver.vapp.model.common.ScreenOrientationType
import com.squareup.moshi.JsonClass
import com.naver.vapp.model.common.VideoModel

@Deprecated(message = "deprecated")
@JsonClass(generateAdapter = true)
class DeprecatedRehearsalModel {
    /**
     * Empty strings and zero sequences are the values kept when the JSON omits these keys.
     */
    var channelName: String = ""
    var channelProfileImg: String = ""
    var channelSeq: Long = 0L
    var rehearsalSeq: Long = 0L
    var title = ""
    var createdAt = ""
    var thumb = ""
    /**
     * Stays null when the key is absent, so readers must handle a missing type.
     */
    var ppType: PublishingPointType? = null
    var screenOrientation: ScreenOrientationType? = null
    var liveThumbYn: Boolean = false
}

/**
 * Maps a rehearsal onto the shared VideoModel: rehearsalSeq becomes videoSeq, createdAt becomes
 * onAirStartAt, and isRehearsal is always true.
 */
fun DeprecatedRehearsalModel.toVideoModel(): VideoModel =
    VideoModel().also {
        it.videoSeq = this.rehearsalSeq
        it.channelSeq = this.channelSeq
        it.title = this.title
        it.thumb = this.thumb
        it.screenOrientation = this.screenOrientation
        it.channelName = this.channelName
        it.channelProfileImg = this.channelProfileImg
        it.onAirStartAt = this.createdAt
        it.isRehearsal = true
    }
