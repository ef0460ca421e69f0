package com.naver.vapp.ui.post.comment

import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.schedule.Schedule
import com.naver.vapp.model.vfan.comment.CommentParam
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.api.rx.RxSchedulerComposer
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.rx.RxSchedulers
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class CommentEditRepository @Inject constructor(val api: RxFanship) {

    /**
     * Asks only for the profileImageUrl field of the member profile.
     */
    fun fetchMyProfile(channelCode: String): Single<Member> {
        return api.getMyProfile(
            channelCode,
            "profileImageUrl"
        ).compose(RxSchedulerComposer.applySingleSchedulers())
    }

    /**
     * Requests only isCommentEnabled, used to check whether commenting is allowed on the post.
     */
    fun fetchPost(postId: String): Single<Post> {
        return api.getPost(postId, "isCommentEnabled")
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
    }

    /**
     * Requests only commentWritable for the schedule.
     */
    fun fetchSchedule(scheduleId: String): Single<Schedule> {
        return api
            .getScheduleDetail(
                scheduleId,
                "commentWritable"
            )
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
    }

    /**
     * Runs on the computation scheduler and delivers completion or error on the UI thread, like
     * the fetches above.
     */
    fun updateComment(memberId: String, commentId: String, commentParam: CommentParam): Completable {
        return api.updateComment(memberId, commentId, commentParam)
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
    }
}
