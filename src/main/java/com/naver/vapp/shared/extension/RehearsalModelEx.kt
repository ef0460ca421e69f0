package com.naver.vapp.shared.extension

import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.model.feed.RehearsalModel
import com.naver.vapp.shared.playback.model.IVideoModel

/**
 * Builds a minimal video entry from a rehearsal, reusing rehearsalSeq as the video sequence and
 * always flagging it as a rehearsal.
 */
fun RehearsalModel.toVideo(): IVideoModel<VideoModel> {
  val videoModel = VideoModel().apply {
    videoSeq = rehearsalSeq
    title = this@toVideo.title
    thumb = this@toVideo.thumb
    likeCount = this@toVideo.likeCount
    playCount = this@toVideo.playCount
    isRehearsal = true
  }
  return VideoModelImpl(videoModel)
}

/**
 * Same as toVideo(), under the name that the channel home items call.
 */
fun RehearsalModel.toVideoModel(): IVideoModel<VideoModel> = toVideo()
