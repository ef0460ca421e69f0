package com.naver.vapp.ui.playback.viewmodel

import io.reactivex.functions.Predicate

internal object NonEmptyUrlPredicate : Predicate<String> {
    /**
     * Lets only URLs with at least one character reach the subscriber.
     */
    override fun test(it: String) = it.isNotEmpty()
}
