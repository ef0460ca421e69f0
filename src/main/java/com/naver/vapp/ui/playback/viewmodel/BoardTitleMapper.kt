package com.naver.vapp.ui.playback.viewmodel

import com.naver.vapp.model.board.Board

import io.reactivex.functions.Function

internal object BoardTitleMapper : Function<Board, String> {
    /**
     * Emits the board title unchanged; pair with NonEmptyTitlePredicate to skip blanks.
     */
    override fun apply(it: Board) = it.title
}
