package com.naver.vapp.ui.post.base

import com.naver.vapp.model.vfan.post.Video

interface PostVideoEventListener {
    /**
     * autoPlay is false by default, so a plain click does not start playback.
     */
    fun onClicked(video: Video, autoPlay: Boolean = false)
}
