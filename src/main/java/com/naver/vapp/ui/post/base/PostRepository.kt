package com.naver.vapp.ui.post.base

import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.model.vfan.post.StarEmotion
import com.naver.vapp.shared.api.rx.RxSchedulerComposer
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.api.vfan.Pageable
import com.naver.vapp.shared.rx.RxSchedulers
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Thin wrapper over RxFanship. Every call subscribes on the computation scheduler or the shared
 * composer, and results arrive on the UI thread.
 */
class PostRepository @Inject constructor(
    private val api: RxFanship
) {

    /**
     * Asks only for the profile fields this screen reads.
     */
    fun fetchMyProfile(channelCode: String): Single<Member> =
        api.getMyProfile(channelCode, "profileImageUrl,joined,memberType,officialProfileType")
            .compose(RxSchedulerComposer.applySingleSchedulers())

    fun getPost(postId: String, fields: String? = null): Single<Post> {
        return api.getPost(postId, fields)
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
    }

    fun markPostRead(postId: String): Completable {
        return api.addPostRead(postId)
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
    }

    /**
     * When fields is null, this default set is requested. The page map is passed to the API
     * unchanged.
     */
    fun getStarEmotions(postId: String, fields: String? = null, page: Map<String, String>): Single<Pageable<StarEmotion>> {
        return api.getStarEmotion(
            postId,
            fields ?: "originId,emotionId,author,createdAt",
            page
        )
            .compose(RxSchedulerComposer.applySingleSchedulers())
    }

    /**
     * Same endpoint as getPost. The translation format string is sent as the fields argument.
     */
    fun getTranslatedPost(postId: String, translatePostFormat: String): Single<Post> {
        return api.getPost(postId, translatePostFormat)
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
    }
}
