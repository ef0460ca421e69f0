package com.naver.vapp.ui.post.base

import com.naver.vapp.model.vfan.post.Reaction

/**
 * Receives taps on a post's reaction button.
 */
interface PostReactionEventListener {
    fun onReactionClicked(reaction: Reaction)
}
