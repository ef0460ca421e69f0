package com.naver.vapp.ui.playback.viewmodel

import io.reactivex.functions.Predicate

internal object NonEmptyNamePredicate : Predicate<String> {
    /**
     * Lets only names with at least one character reach the subscriber.
     */
    override fun test(it: String) = it.isNotEmpty()
}
