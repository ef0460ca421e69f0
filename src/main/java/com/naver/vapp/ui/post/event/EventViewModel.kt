package com.naver.vapp.ui.post.event

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.naver.vapp.R
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.base.widget.vfan.PostContentWebViewHolder
import com.naver.vapp.model.PostEventApplyTimeStatus
import com.naver.vapp.model.WinType
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.vfan.post.Event
import com.naver.vapp.model.vfan.post.PostVersion
import com.naver.vapp.model.vfan.post.event.ApplyStatus
import com.naver.vapp.model.vfan.post.event.EventApplicants
import com.naver.vapp.model.vfan.post.event.MyEventApplicant
import com.naver.vapp.shared.api.rx.RxSchedulerComposer
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.ui.error.UnknownException
import com.naver.vapp.ui.post.base.LikeRepository
import com.naver.vapp.ui.post.base.PostRepository
import com.naver.vapp.ui.post.base.PostViewModel
import com.xwray.groupie.Group
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith

class EventViewModel @ViewModelInject constructor(
    private val eventRepo: EventRepository,
    postRepo: PostRepository,
    likeRepo: LikeRepository,
) : PostViewModel(postRepo, likeRepo), EventPostListener,
    PostContentWebViewHolder.PostContentWebViewListener {

    private val postRepository: PostRepository = postRepo;
    val applyState = MutableLiveData<FanshipEventPostApply?>(null)
    val applyButtonText = MutableLiveData(R.string.event_apply_button_default)

    val applyEnabled = MutableLiveData(false)

    /**
     * Colours follow applyEnabled only, so updateApplyEnabled must run for them to change.
     */
    val applyButtonBackgroundColor: LiveData<Int> = Transformations.map(applyEnabled) {
        if (it) {
            R.color.event_apply_enabled_background
        } else {
            R.color.color_d9d9d9
        }
    }
    val applyButtonTextColor: LiveData<Int> = Transformations.map(applyEnabled) {
        if (it) {
            R.color.event_apply_enabled_text
        } else {
            R.color.black_opa25
        }
    }
    val applyEvent = SingleLiveEvent<Unit>()
    val applyErrorEvent = SingleLiveEvent<Result<Throwable?>>()
    val applyDialogEvent = SingleLiveEvent<Unit>()
    val cancelDialogEvent = SingleLiveEvent<Unit>()
    val cancelEvent = SingleLiveEvent<Unit>()
    val errorEvent = SingleLiveEvent<Throwable>()

    private fun addApplicantComments(
        list: MutableList<Group>,
        applicants: EventApplicants,
    ) {
        applicants.results.forEach {
            list.add(
                FanshipEventCommentItem(
                    it
                )
            )
        }
    }

    private fun updateMyApplyItem(
        list: MutableList<Group>,
        event: Event,
        myEvent: MyEventApplicant?,
    ) {
        if (myEvent == null) {
            applyState.value = null
            return
        }
        // winType and applyTimeStatus are forced non-null here, so an event with a null winType or
        // applyTimeStatus throws once the viewer has an application record.
        applyState.value = FanshipEventPostApply(
            applyStatus = myEvent.applyStatus,
            winType = event.winType!!,
            applyTimeStatus = event.applyTimeStatus!!
        )

        // Only VALID and INVALID_TIME count as applied; any earlier applied item is removed first
        // so a refresh never shows two.
        if (myEvent.applyStatus == ApplyStatus.VALID || myEvent.applyStatus == ApplyStatus.INVALID_TIME) {
            list.removeAll { it is FanshipEventPostAppliedItem }

            // The applied item goes right above the first applicant comment, or last if there is none
            val commentIndex = list.indexOfFirst { it is FanshipEventCommentItem }
            if (commentIndex < 0) {
                list.add(
                    FanshipEventPostAppliedItem(
                        FanshipEventPostApplied(
                            myEvent,
                            applyTimeStatus = event.applyTimeStatus!!,
                        ),
                        this
                    )
                )
            } else {
                // Always true in this branch, since indexOfFirst returned a real index of the
                // list.
                if (commentIndex >= 0 && list.size > commentIndex) {
                    list.add(
                        commentIndex,
                        FanshipEventPostAppliedItem(
                            FanshipEventPostApplied(
                                myEvent,
                                applyTimeStatus = event.applyTimeStatus!!,
                            ),
                            this
                        )
                    )
                }
            }
        } else {
            // Reads the index from the list being built, so only its own applied item is removed.
            val removeIndex = list.indexOfFirst { it is FanshipEventPostAppliedItem }
            // Does nothing when the list holds no applied item, so the list is left as
            // it was.
            if (removeIndex >= 0) {
                list.removeAt(removeIndex)
                mutableItems.value = list
            }
        }
    }

    private fun refreshMyEventApply() {
        val postId = mutablePost.value?.postId
        val event = mutablePost.value?.attachments?.event
        if (postId != null && event != null) {
            // On success items() gets a copy with the applied item rebuilt; on failure the list is
            // kept and the error is only logged.
            val disposable = eventRepo.fetchMyApplicant(postId, event.eventSeq).subscribe({ applicant ->
                val list = items.value?.toMutableList()
                if (list != null) {
                    updateMyApplyItem(list, event, applicant)
                    mutableItems.value = list

                }
            }, { e ->
                LogManager.e(TAG, "refresh  my fan event applicant error", e)
            })
            bind(disposable)
        }
    }

    private fun updateApplyEnabled() {
        // A missing member counts as not official, so the button can be enabled before the profile
        // loads.
        val isOfficialMember = myProfile.value?.isOfficial() ?: false
        val timeStatus = mutablePost.value?.attachments?.event?.applyTimeStatus
        val applyStatus = applyState.value?.applyStatus
        // Enabled only when the viewer is not official, applying is not CLOSED, and there is no
        // VALID or INVALID_TIME application; a null time status or apply state does not block it.
        val enabled =
            !isOfficialMember && timeStatus != PostEventApplyTimeStatus.CLOSED && applyStatus != ApplyStatus.VALID && applyStatus != ApplyStatus.INVALID_TIME
        applyEnabled.value = enabled
    }

    private fun updateApplyButtonText() {
        // Checks run in priority order: official member, then closed, then already applied, then
        // win type; a win type that is neither FIRST_COME nor RANDOM shows the closed text.
        if (myProfile.value?.isOfficial() == true) {
            applyButtonText.value = R.string.event_apply_official
        } else {
            val applyTimeStatus = mutablePost.value?.attachments?.event?.applyTimeStatus
            val applyStatus = applyState.value?.applyStatus
            if (applyTimeStatus == PostEventApplyTimeStatus.CLOSED) {
                applyButtonText.value = R.string.event_apply_closed
            } else if (applyStatus == ApplyStatus.VALID) {
                applyButtonText.value = R.string.event_apply_done
            } else if (applyStatus == ApplyStatus.INVALID_TIME) {
                applyButtonText.value = R.string.event_apply_done
            } else {
                if (mutablePost.value?.attachments?.event?.winType == WinType.FIRST_COME) {
                    applyButtonText.value = R.string.event_apply_first_come
                } else if (mutablePost.value?.attachments?.event?.winType == WinType.RANDOM) {
                    applyButtonText.value = R.string.event_apply_random
                } else {
                    applyButtonText.value = R.string.event_apply_closed
                }
            }
        }
    }

    fun hasMyEvent(): Boolean {
        // True only when the repository holds a value in after.
        return eventRepo.getAfter() != null
    }

    fun refreshMemberProfile() {
        val disposable = requestMyMemberProfile().subscribe({
            refreshItems()
        }, { e ->
            applyErrorEvent.value = Result.failure(e)
        })
        bind(disposable)
    }

    fun requestApply() {
        // The null checks are done twice; the inner pair keeps non-null locals for the call.
        val event = post.value?.attachments?.event

        if (myProfile.value?.memberId != null && post.value?.postId != null && event != null) {
            val postId = post.value?.postId
            val memberId = myProfile.value?.memberId
            if (postId != null && memberId != null) {
                val disposable =
                    eventRepo.applyFanEvent(memberId, postId, event.eventSeq).subscribe({
                        applyEvent.clear()
                    }, { e ->
                        errorEvent.value = e
                        LogManager.e(TAG, "event requestCancel error", e)
                    })
                bind(disposable)
            }
        } else {
            // Sent when the member, post id or event is missing, so observers always get an error
            // rather than silence.
            errorEvent.value = Throwable()
        }

    }

    fun requestCancel() {
        val event = post.value?.attachments?.event

        if (myProfile.value?.memberId != null && post.value?.postId != null && event != null) {
            val postId = post.value?.postId
            val memberId = myProfile.value?.memberId
            if (postId != null && memberId != null) {
                val disposable =
                    eventRepo.cancelFanEvent(memberId, postId, event.eventSeq).subscribe({
                        applyEvent.clear()
                    }, { e ->
                        errorEvent.value = e
                        LogManager.e(TAG, "event requestCancel error", e)
                    })

                bind(disposable)
            }
        } else {
            // Same rule as requestApply: missing member, post id or event gives a bare Throwable.
            errorEvent.value = Throwable()
        }

    }

    override fun onEventClick() {
        cancelDialogEvent.clear()
    }

    fun requestEventInfo() {
        mutablePost.value?.let { post ->
            eventRepo.fetchNextApplicants(post.postId, post.attachments!!.event!!.eventSeq)
        }
    }

    fun refreshEventState() {
        updateApplyButtonText()
        updateApplyEnabled()
    }

    override fun refreshItems() {
        val postId = mutablePost.value?.postId
        val event = mutablePost.value?.attachments?.event
        // Both lookups turn their errors into Result values, so one failed request still lets the
        // other's data through; only the missing post id or event makes the zipped Single fail.
        val eventApplyCSV = if (event != null && postId != null) {
            val myEventReq =
                eventRepo.fetchMyApplicant(postId, event.eventSeq)
                    .map { Result.success(it) }
                    .onErrorReturn { Result.failure(it) }
            val getListReq =
                eventRepo.fetchApplicants(postId, event.eventSeq)
                    .map { Result.success(it) }
                    .onErrorReturn { Result.failure(it) }
            myEventReq.zipWith(
                getListReq
            )
        } else {
            // The typed error keeps both branches the same Single type, which sends a missing
            // event to the error handler as "empty event".
            Single.error<Pair<Result<MyEventApplicant>, Result<EventApplicants>>>(
                Throwable(
                    "empty event"
                )
            )
        }
        val disposable = eventApplyCSV.compose(RxSchedulerComposer.applySingleSchedulers())
            .subscribe({ result ->
                val myEvent = result.first
                val eventList = result.second

                var list = mutableListOf<Group>()

                val myap = myEvent.getOrNull()
                val applicants = eventList.getOrNull()

                // Order matters: body items come first, then the applied item, then the comments,
                // so updateMyApplyItem sees no comment yet and appends the applied item right
                // after the body.
                mutablePost.value?.attachments?.event?.let { event ->
                    if (post.value?.postVersion == PostVersion.SE) {
                        addSeItems(list)
                        updateMyApplyItem(list, event, myap)
                        if (event.showApplicants && applicants != null) {
                            addApplicantComments(list, applicants)
                        }
                        mutableItems.value = list
                    } else {
                        addDefaultItems(list)
                        updateMyApplyItem(list, event, myap)
                        if (event.showApplicants && applicants != null) {
                            addApplicantComments(list, applicants)
                        }
                        mutableItems.value = list
                    }
                }
                // A success result is posted even when there is no event attachment and items()
                // was not touched.
                applyErrorEvent.postValue(Result.success(null))
            }, { e ->
                applyErrorEvent.postValue(Result.failure<Throwable?>(e))
                LogManager.e(TAG, "parse event post error", e)
            })
        bind(disposable)
    }

    override fun requestMyMemberProfile(): Single<Member> {
        val currentChannelCode = channelCode.value
        return if (currentChannelCode != null) {
            eventRepo.fetchMyMember(currentChannelCode).doOnSuccess {
                mutableMyProfile.value = it
            }
        } else {
            Single.error(UnknownException())
        }
    }

    override fun loadPost() {
        if (post.value != null) {
            // The member profile is fetched first only when none is loaded, so the post request
            // always runs with a member in place; a missing channel code fails the whole chain
            // with UnknownException.
            val disposable = (if (myProfile.value == null) {
                requestMyMemberProfile()
            } else {
                Single.just(Unit)
            }).flatMap {
                // Forced non-null because the guard above checked post(); it relies on the post
                // not being cleared in the meantime.
                val currentPost = post.value!!
                postRepository.getPost(
                    currentPost.postId,
                    "attachments,author,authorId,availableActions,board{boardId,title,boardType,readAllowedLabel,includedCountries,excludedCountries,useStarFilter,payRequired,expose,lastUpdatedAt,createdAt,availableActions,channelCode},boardId,channel{channelName,channelCode,channelProfileImage,adConfig},channelCode,commentCount,totalCommentCount,contentType,createdAt,emotionCount,excludedCountries,includedCountries,isCommentEnabled,isHiddenFromStar,isViewerBookmarked,lastModifierMember,notice,officialVideo,originPost,plainBody,playlist,body,postId,postVersion,reservation,hasStarReaction,starReactions,targetMember,targetMemberId,thumbnail,title,url,viewerEmotionId,writtenIn,blindType"
                )
            }.subscribe({ post ->
                mutablePost.value = post
                // The channel code is stored before parsePost so later requestMemberProfile calls
                // use this post's channel.
                channelCode.value = post.channelCode
                post.channel?.channelName?.let { channelName.value = it }
                // parsePost runs only after mutablePost holds the new post, since it reads the
                // post id and event from it.
                refreshItems()
            }, { e ->
                applyErrorEvent.postValue(Result.failure(e))
                LogManager.e(TAG, "request post error", e)
            })

            bind(disposable)
        }
    }

    override fun onRetry() {
        applyDialogEvent.clear()
    }

    override fun onRefresh() {
        cancelEvent.clear()
    }

    companion object {
        const val TAG = "EventViewModel"
    }
}
