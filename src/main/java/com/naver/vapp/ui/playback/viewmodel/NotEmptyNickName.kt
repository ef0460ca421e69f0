package com.naver.vapp.ui.playback.viewmodel

import io.reactivex.functions.Predicate

/**
 * Drops empty nicknames; a blank string containing spaces still passes.
 */
object NotEmptyNickName : Predicate<String> {
    override fun test(it: String): Boolean {
        return it.isNotEmpty()
    }
}
