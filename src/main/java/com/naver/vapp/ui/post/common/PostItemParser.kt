package com.naver.vapp.ui.post.common

import com.naver.vapp.model.vfan.post.feature.PostViewUsable

/**
 * Supplies the list of items a post view renders.
 */
interface PostItemParser {

    fun getItems(): List<PostViewUsable>
}
