package com.naver.vapp.model.feed

import com.naver.vapp.model.common.VideoModel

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
