package com.naver.vapp.base.player

import com.naver.vapp.model.store.main.Stick

import io.reactivex.functions.Consumer

class PlaybackApiCheckRight5(private val likeCount: Long) : Consumer<Stick> {
    override fun accept(s: Stick) {
        // Raises the Stick's likeCount to the local value only when that value is larger. For
        // example, local 12 over server 10 gives 12, and local 8 leaves 10.
        likeCount.takeIf { it > s.likeCount }?.let { s.likeCount = it }
    }
}
