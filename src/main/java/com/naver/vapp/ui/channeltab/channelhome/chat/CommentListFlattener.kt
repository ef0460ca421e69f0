package com.naver.vapp.ui.channeltab.channelhome.chat

import com.naver.vapp.model.comment.CommentModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

object CommentListFlattener : Function<MutableList<CommentModel>, ObservableSource<out CommentModel>> {
    /**
     * Emits each comment in list order; an empty list completes without emitting.
     */
    override fun apply(it: MutableList<CommentModel>): ObservableSource<out CommentModel> = Observable.fromIterable(it)
}
