package com.naver.vapp.ui.post.base

import com.naver.vapp.model.vfan.post.Emotion
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.rx.RxSchedulers

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

/**
 * Every call subscribes on the computation scheduler and delivers results on the UI thread.
 */
class LikeRepository @Inject constructor(
    val api: RxFanship
) {
    /**
     * Emits the resulting Emotion for the post.
     */
    fun likePost(memberId: String, postId: String): Single<Emotion> {
        return api.postLike(memberId, postId)
            .subscribeOn(RxSchedulers.computation())
            .observeOn(RxSchedulers.ui())
    }

    fun likeComment(memberId: String, commentId: String): Single<Emotion> {
        return api.commentLike(memberId, commentId)
            .subscribeOn(RxSchedulers.computation())
            .observeOn(RxSchedulers.ui())
    }

    /**
     * Completes with no value, so callers must update their own like state.
     */
    fun unlikeComment(memberId: String, commentId: String): Completable {
        return api.unlike(memberId, commentId)
            .subscribeOn(RxSchedulers.computation())
            .observeOn(RxSchedulers.ui())
    }
}
