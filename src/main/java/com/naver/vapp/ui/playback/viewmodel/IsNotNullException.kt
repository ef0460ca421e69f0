package com.naver.vapp.ui.playback.viewmodel

import com.naver.zentemex.player.ZenteMexException
import com.naver.vapp.base.util.Null

import io.reactivex.functions.Predicate

object IsNotNullException : Predicate<ZenteMexException> {
    override fun test(it: ZenteMexException): Boolean {
        // Filters out the Null.nullException placeholder so only other exceptions pass.
        return it != Null.nullException
    }
}
