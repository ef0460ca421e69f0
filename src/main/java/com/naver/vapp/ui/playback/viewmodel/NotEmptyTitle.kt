package com.naver.vapp.ui.playback.viewmodel

import io.reactivex.functions.Predicate

/**
 * Drops empty titles; whitespace-only titles still pass.
 */
object NotEmptyTitle : Predicate<String> {
    override fun test(it: String): Boolean {
        return it.isNotEmpty()
    }
}
