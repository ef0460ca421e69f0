package com.naver.vapp.ui.channeltab.channelhome

import com.naver.vapp.model.vfan.post.Post

/**
 * Wraps one page of posts for the converter.
 */
data class FanPostResultModel(val posts: List<Post>)
