package com.naver.vapp.ui.chat

import com.naver.vapp.base.comment.CommentProvider
import com.naver.vapp.model.comment.CommentModel
import com.naver.vapp.shared.rx.RxSchedulers
import io.reactivex.Observable

/**
 * commentProvider must be set before any call; otherwise Kotlin throws an
 * UninitializedPropertyAccessException.
 */
class ChatDataRepository {
    lateinit var commentProvider: CommentProvider

    /**
     * Each call runs on the computation scheduler and delivers results on the main scheduler, so
     * subscribers can touch views directly.
     */
    fun postComment(model: CommentModel): Observable<CommentModel> {
        return commentProvider.createComment(model)
                .subscribeOn(RxSchedulers.computationScheduler)
                .observeOn(RxSchedulers.mainScheduler)
    }

    fun getComments(pageNo: Int, pageSize: Int = 10): Observable<List<CommentModel>> {
        return commentProvider.getComments(pageNo, pageSize)
                .subscribeOn(RxSchedulers.computationScheduler)
                .observeOn(RxSchedulers.mainScheduler)
    }

    /**
     * Pages from a given comment number instead of a page index.
     */
    fun getCommentsFrom(commentNo: Long, pageSize: Int = 10): Observable<List<CommentModel>> {
        return commentProvider.getNextComments(commentNo, pageSize)
                .subscribeOn(RxSchedulers.computationScheduler)
                .observeOn(RxSchedulers.mainScheduler)
    }
}
