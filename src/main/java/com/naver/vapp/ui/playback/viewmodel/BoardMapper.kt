package com.naver.vapp.ui.playback.viewmodel

import com.naver.vapp.model.board.Board
import com.naver.vapp.shared.api.exception.FanshipApiException
import com.naver.vapp.shared.api.exception.board

import io.reactivex.functions.Function

internal object BoardMapper : Function<FanshipApiException, Board> {
    /**
     * Throws on a null board; it relies on HasBoardPredicate having filtered first.
     */
    override fun apply(it: FanshipApiException): Board = it.board!!
}
