package com.naver.vapp.ui.playback.viewmodel

import io.reactivex.functions.Predicate

internal object NonEmptyTitlePredicate : Predicate<String> {
    /**
     * Lets only titles with at least one character reach the subscriber.
     */
    override fun test(it: String) = it.isNotEmpty()
}
