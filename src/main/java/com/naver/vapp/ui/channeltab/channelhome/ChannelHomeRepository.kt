package com.naver.vapp.ui.channeltab.channelhome

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.Config
import androidx.paging.toLiveData
import com.naver.vapp.base.paging.DataSourceResult
import com.naver.vapp.model.channelhome.ChannelInfoFields
import com.naver.vapp.model.channelhome.ChatInfo
import com.naver.vapp.model.channelhome.NoticePost
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomePostItem
import com.xwray.groupie.Group
import io.reactivex.Single
import javax.inject.Inject

class ChannelHomeRepository @Inject constructor(private val api: RxFanship) {

    companion object {
        private const val homeFieldSet =
            "latestFanBoards.fieldSet(\"homeFanBoards_V1\"),recommendMembershipProduct.fieldSet(\"homeMembershipProduct_V1\"),birthdayStarProfiles.fieldSet(\"homeBirthdayProfile_V1\"),noticePosts,chatInfo.fieldSet(\"homeChatInfo_V1\")"
    }

    private val currentDataSource = MutableLiveData<FanPostDataSource>()
    private val fanPostItems = mutableListOf<Group>()

    /**
     * The post last handed over by the screen, kept for a follow-up action on it.
     */
    var savedPost: Post? = null
        private set

    fun savePost(post: Post) {
        savedPost = post
    }

    public fun removePost(post: Post) {
        for (item in fanPostItems) {
            if (item is ChannelHomePostItem && item.post.postId == post.postId) {
                // Leaving right after the removal keeps the loop from advancing over a list it has
                // just changed. Invalidating forces the paged list to rebuild without the removed
                // post.
                fanPostItems.remove(item)
                // No data source exists until paging has started, and then nothing is invalidated.
                currentDataSource.value?.invalidate()
                break
            }
        }

    }

    fun getCelebNewPosts(
        channelCode: String,
        limit: Int,
        after: String? = null
    ): Single<ChannelHomeData> {
        val fieldset =
            "attachments,author,availableActions,board{boardId,title,boardType,availableActions,channelCode,payRequired},boardId,channel{channelName,channelCode},commentCount,totalCommentCount,contentType,createdAt,emotionCount,isCommentEnabled,isHiddenFromStar,notice,officialVideo,originPost,body,postId,hasStarReaction,starReactions,targetMember,targetMemberId,thumbnail,title,blindType"
        return api
            .celebNewPosts(channelCode, fieldset, after, limit)
            .map {
                val posts = it.data
                // Only a non-empty page gives a cursor. An empty or missing page ends paging with
                // a null cursor, even if the server sent one.
                val nextAfter = if (!posts.isNullOrEmpty() && it.paging != null) it.paging?.nextParams?.after else null
                ChannelHomeData(
                    celebNewPostList = posts,
                    celebNewAfter = nextAfter
                )
            }
            .onErrorReturn {
                ChannelHomeData(
                    error = it
                )
            }
            .subscribeOn(RxSchedulers.io())
    }

    /**
     * Any failure yields an empty list, so callers cannot tell an error from a channel with no
     * chats. The result is delivered on the UI scheduler.
     */
    fun getChannelHomeChatList(channelCode: String): Single<List<ChatInfo>> {
        return api.getChannelHomeChatList(channelCode)
            .onErrorReturn {
                listOf()
            }
            .subscribeOn(RxSchedulers.io())
            .observeOn(RxSchedulers.ui())
    }

    fun getChannelHomeData(channelCode: String): Single<ChannelHomeData> {
        return api
            .getChannelHomeData(channelCode, homeFieldSet)
            .map {
                // Missing lists from the server become empty lists, while the membership product,
                // fan boards and chat info pass through as they are and may be null.
                val celebBirthDays = it.birthdayStarProfiles ?: listOf()
                val noticePost =
                    NoticePost(
                        it.appliedCompletedEventPosts ?: listOf(),
                        it.noticePosts ?: listOf()
                    )
                val recommendedMembershipProduct = it.recommendMembershipProduct
                val latestFanBoards = it.latestFanBoards
                val chatInfo = it.chatInfo
                ChannelHomeData(
                    chatInfo = chatInfo,
                    celebBirthDayList = celebBirthDays,
                    noticePosts = noticePost,
                    recommendedMembershipProduct = recommendedMembershipProduct,
                    latestFanBoards = latestFanBoards
                )
            }
            .onErrorReturn {
                ChannelHomeData(
                    error = it
                )
            }
            .subscribeOn(RxSchedulers.io())
    }

    /**
     * Each call builds a new factory and paged list. All of them share currentDataSource and
     * fanPostItems, so the latest data source replaces the earlier one for removePost and reset.
     */
    fun getFanPosts(
        channelCode: String,
        converter: (FanPostResultModel) -> List<Group>
    ): DataSourceResult<Group> {
        val dataFactory =
            FanPostDataSourceFactory(
                api,
                currentDataSource,
                converter,
                channelCode,
                fanPostItems
            )
        val config =
            Config(
                initialLoadSizeHint = 25,
                pageSize = 25
            )
        val data = dataFactory.toLiveData(config)
        // Network state follows whichever data source the factory currently exposes, including
        // ones created after an invalidation.
        val networkState = Transformations.switchMap(dataFactory.liveDataSource) {
            it.networkState
        }
        return DataSourceResult(data, networkState)
    }

    /**
     * Errors are not mapped here, unlike the other loaders, so a failure reaches the subscriber as
     * an error.
     */
    fun getMyMemberInfo(channelCode: String): Single<ChannelHomeData> {
        val fieldSet = "joined,memberType,productBadge"
        return api
            .getMyProfile(channelCode, fieldSet)
            .map {
                ChannelHomeData(
                    myMemberInfo = it
                )
            }
            .subscribeOn(RxSchedulers.io())
    }

    fun getRehearsal(channelCode: String): Single<ChannelHomeData> {
        return api.getRehearsals(channelCode)
            .map {
                ChannelHomeData(
                    celebNewRehearsalList = it
                )
            }
            .onErrorReturn {
                ChannelHomeData(
                    error = it
                )
            }
            .subscribeOn(RxSchedulers.io())
    }

    fun getScheduleList(
        channelCode: String,
        startAt: Long,
        endAt: Long
    ): Single<ChannelHomeData> {
        val fieldSet =
            "scheduleId,postId,videoSeq,photos,timezoneId,type,commentWritable,startAt,commentCount,emotionCount,timeUsing,officialVideo,title,description,author,channel{channelCode}"
        return api.getScheduleList(channelCode, fieldSet, startAt, endAt)
            .map {
                ChannelHomeData(
                    scheduleList = it.data
                )
            }
            .onErrorReturn {
                ChannelHomeData(
                    error = it
                )
            }
            .subscribeOn(RxSchedulers.io())
    }

    /**
     * Like getMyMemberInfo, this has no onErrorReturn, so failures propagate as errors.
     */
    fun loadChannelInfo(channelCode: String): Single<ChannelHomeData> {
        val fields = listOf(
            ChannelInfoFields.CHANNEL_NAME,
            ChannelInfoFields.BACKGROUND_COLOR,
            ChannelInfoFields.REPRESENTATIVE_COLOR,
            ChannelInfoFields.CHANNEL_COVER_IMAGE,
            ChannelInfoFields.V_HEARTBEAT_VOTE,
            ChannelInfoFields.MEMBER_COUNT,
            ChannelInfoFields.AD_CONFIG
        )

        return api.channelInfo(channelCode, fields = ChannelInfoFields.makeFieldsString(fields))
            .map {
                ChannelHomeData(
                    channelInfo = it
                )
            }
            .subscribeOn(RxSchedulers.io())
    }

    /**
     * Clearing the cached items and resetting the cursor before invalidation makes the rebuilt
     * source start from an empty list.
     */
    fun reset() {
        fanPostItems.clear()
        currentDataSource.value?.nextAfter = ""
        currentDataSource.value?.invalidate()
    }

    fun addItems(items: List<Group>?) {
        // A null or empty page leaves the cache unchanged.
        if (items.isNullOrEmpty()) return
        fanPostItems.addAll(items)
    }

    fun visitChannel(channelCode: String, prevRes: Long? = null): Single<ChannelHomeData> {
        return api.visitChannel(channelCode, prevRes)
            .map {
                ChannelHomeData(
                    visitChannel = it.value
                )
            }
            .onErrorReturn {
                ChannelHomeData(
                    error = it
                )
            }
            .subscribeOn(RxSchedulers.io())
    }
}
