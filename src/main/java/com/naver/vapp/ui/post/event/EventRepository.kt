package com.naver.vapp.ui.post.event

import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.vfan.post.event.EventApplicants
import com.naver.vapp.model.vfan.post.event.MyEventApplicant
import com.naver.vapp.shared.api.rx.RxSchedulerComposer
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.rx.RxSchedulers
import io.reactivex.Single
import javax.inject.Inject

class EventRepository @Inject constructor(private val api: RxFanship) {

    /**
     * Paging cursor for applicants; null means start from the first page.
     */
    private var after: String? = null

    fun getAfter(): String? = after

    fun fetchMyMember(channelCode: String) : Single<Member> {
        // Only the listed profile fields are requested from the server.
        return api.getMyProfile(channelCode, "memberType,joined,memberType")
            .compose(RxSchedulerComposer.applySingleSchedulers<Member>())
    }

    fun applyFanEvent(memberId: String, postId: String, eventSeq: Long) = api
        .applyFanEvent(memberId, postId, eventSeq)
        .subscribeOn(RxSchedulers.getComputationScheduler())
        .observeOn(RxSchedulers.ui())

    fun cancelFanEvent(memberId: String, postId: String, eventSeq: Long) = api
        .cancelFanEvent(memberId, postId, eventSeq)
        .subscribeOn(RxSchedulers.getComputationScheduler())
        .observeOn(RxSchedulers.ui())

    fun fetchApplicants(postId: String, eventSeq: Long): Single<EventApplicants> {
        // The cursor is reset before the first page so a stale cursor from an earlier list is not
        // reused.
        after = null
        return api
            .getFanEventApplicant(postId, eventSeq, null)
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
            .doOnSuccess { after = it.next }
    }

    /**
     * Continues from the cursor set by the last successful page; a null next from the server puts
     * paging back at the first page.
     */
    fun fetchNextApplicants(postId: String, eventSeq: Long) = api
        .getFanEventApplicant(postId, eventSeq, after)
        .subscribeOn(RxSchedulers.getComputationScheduler())
        .observeOn(RxSchedulers.ui())
        .doOnSuccess { after = it.next }

    fun fetchMyApplicant(postId: String, eventSeq: Long) = api
        .getMyFanEventApplicant(postId, eventSeq)
        .subscribeOn(RxSchedulers.getComputationScheduler())
        .observeOn(RxSchedulers.ui())

    fun getApi() = api

    fun setAfter(after: String?) {
        this.after = after
    }
}
