package com.naver.vapp.ui.playback.viewmodel

import com.naver.vapp.shared.api.exception.FanshipApiException
import com.naver.vapp.shared.api.exception.board

import io.reactivex.functions.Predicate

internal object HasBoardPredicate : Predicate<FanshipApiException> {
    /**
     * Keeps only exceptions that carry a board, so BoardMapper can read it.
     */
    override fun test(it: FanshipApiException) = it.board != null
}
