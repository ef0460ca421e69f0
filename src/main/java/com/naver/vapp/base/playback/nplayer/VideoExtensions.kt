package com.naver.vapp.base.playback.nplayer

import com.naver.vapp.model.vfan.post.Video

/**
 * The comparison is exact and case-sensitive, so a null uploadType gives false.
 */
fun Video.isUploadedFromV(): Boolean {
    return "V" == uploadType
}
