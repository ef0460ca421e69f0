package com.naver.vapp.ui.post.common

import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.rx.RxSchedulers
import io.reactivex.Single
import javax.inject.Inject

class PostEntryRepository @Inject constructor(
    val api: RxFanship
) {

    /**
     * Runs the request on the computation scheduler and delivers the result on the UI scheduler; a
     * null fields is passed through to the API unchanged.
     */
    fun fetchPost(postId: String, fields: String? = null): Single<Post> =
        api.getPost(postId, fields = fields)
            .subscribeOn(RxSchedulers.computation())
            .observeOn(RxSchedulers.ui())

}
