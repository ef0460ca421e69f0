package com.naver.vapp.ui.post.base

import com.naver.vapp.model.vfan.post.Photo

/**
 * Receives taps on a single photo in a post.
 */
interface PostPhotoEventListener {
    fun onPhotoClicked(photo: Photo)
}
