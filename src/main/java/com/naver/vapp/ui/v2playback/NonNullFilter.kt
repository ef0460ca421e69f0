package com.naver.vapp.ui.v2playback

import com.naver.zentemex.player.ZenteMexException
import com.naver.vapp.base.util.Null

import io.reactivex.functions.Predicate

/**
 * Drops the shared placeholder exception, compared by equality, so only real errors pass.
 */
object NonNullFilter : Predicate<ZenteMexException> {
    override fun test(t: ZenteMexException): Boolean {
        return t != Null.EXCEPTION
    }
}
