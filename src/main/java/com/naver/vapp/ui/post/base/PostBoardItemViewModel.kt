package com.naver.vapp.ui.post.base

import androidx.databinding.BaseObservable

import com.naver.vapp.base.util.SingleLiveEvent

class PostBoardItemViewModel(
    val boardId: Long,
    val boardTitle: String,
    private val boardItemClickEvent: SingleLiveEvent<Unit>
) : BaseObservable() {

    /**
     * Clearing the Unit event is what signals the click to observers.
     */
    fun onBoardClick() {
        boardItemClickEvent.clear()
    }
}
