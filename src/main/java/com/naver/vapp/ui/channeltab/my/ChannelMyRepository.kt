package com.naver.vapp.ui.channeltab.my

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.Config
import androidx.paging.toLiveData

import com.naver.vapp.base.paging.DataSourceResult
import com.naver.vapp.model.channelhome.ChannelInfoFields
import com.naver.vapp.model.channelhome.LastMemberIdParam
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardPostItem
import com.naver.vapp.ui.channeltab.my.items.ChannelMyCommentItem
import com.naver.vapp.ui.channeltab.my.items.ChannelMyFilter
import com.naver.vapp.ui.channeltab.my.items.ChannelMyTab
import com.xwray.groupie.Group

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

/**
 * @file ChannelMyRepository.kt
 * @desc 채널 옆바라기 레퍼지토리
 */
class ChannelMyRepository @Inject constructor(
    private val api: RxFanship
) {
    /**
     * Holds the current data source so clear() and removeItem() can reset its cursor or invalidate
     * it; stays null until the factory posts one.
     */
    private val dataSource = MutableLiveData<ChannelMyDataSource>()

    /**
     * Shared with every factory this repository builds, so loaded pages survive invalidation and a
     * rebuilt data source starts from this list.
     */
    private val items = arrayListOf<Group>()

    fun requestAccess(channelCode: String): Completable = api.accessMy(channelCode)

    fun saveLastMemberId(channelCode: String, memberId: String): Completable =
        api.saveLastMemberId(channelCode, LastMemberIdParam(memberId))
            .subscribeOn(RxSchedulers.io()).observeOn(RxSchedulers.ui())

    fun getChannelInfo(channelCode: String): Single<ChannelMyData> =
        api.channelInfo(
            channelCode, ChannelInfoFields.makeFieldsString(
                listOf(
                    ChannelInfoFields.CHANNEL_NAME,
                    ChannelInfoFields.BACKGROUND_COLOR,
                    ChannelInfoFields.CHANNEL_PROFILE_IMAGE,
                    ChannelInfoFields.USE_SPECIAL_MESSAGE
                )
            )
        )
            .map { ChannelMyData(it) }.subscribeOn(RxSchedulers.io())

    fun getMyMemberInfo(channelCode: String): Single<ChannelMyData> =
        api.getMyProfile(
            channelCode,
            "channelCode,joined,nickname,profileImageUrl,memberLevelName,memberLevelSeq,memberType,badges,chemiLevel,officialProfileType,appliableLevelUp,myProfile,hasMultiProfiles,hasEventApply,productBadge,originVid,memberJoinStatus,specialMessageBox{unreadCount}"
        )
            .map { ChannelMyData(memberInfo = it) }.subscribeOn(RxSchedulers.io())

    fun getMyProfileList(channelCode: String): Single<List<Member>> =
        api.getMyProfileList(channelCode, "nickname,profileImageUrl,memberType,officialProfileType")
            .subscribeOn(RxSchedulers.io()).observeOn(RxSchedulers.ui())

    fun getOthersMemberInfo(memberId: String): Single<ChannelMyData> =
        api.getOthersProfile(
            memberId,
            "channelCode,joined,nickname,profileImageUrl,memberLevelName,memberLevelSeq,memberType,badges,chemiLevel,officialProfileType,appliableLevelUp,myProfile,hasMultiProfiles,hasEventApply,productBadge,originVid,memberJoinStatus,specialMessageBox{unreadCount}"
        )
            .map { ChannelMyData(memberInfo = it) }.subscribeOn(RxSchedulers.io())

    fun getPost(postId: String): Single<Post> =
        api.getPost(postId, "postId,author,authorId,officialVideo")
            .subscribeOn(RxSchedulers.io()).observeOn(RxSchedulers.ui())

    /**
     * Each call builds a new factory but reuses the same items list and dataSource holder, so call
     * clear() first when switching tab or filter.
     */
    fun getPostsOrComments(
        channelCode: String,
        tab: ChannelMyTab,
        filter: ChannelMyFilter,
        converter: (ChannelMyPostCommentData) -> List<Group>,
        othersMemberId: String? = null
    ): DataSourceResult<Group> {
        val factory =
            ChannelMyDataSourceFactory(
                api,
                dataSource,
                converter,
                tab,
                filter,
                channelCode,
                othersMemberId,
                items
            )
        // Pages hold 20 items; Config derives the prefetch distance and initial load size from
        // this page size.
        val config = Config(20)
        return DataSourceResult(
            factory.toLiveData(config),
            Transformations.switchMap(factory.liveDataSource) { it.networkState }
        )
    }

    fun getUnreadCount(channelCode: String): Single<Member> =
        api.getMyProfile(channelCode, "specialMessageBox{unreadCount}")

    /**
     * Empties the cached groups and resets the cursor to an empty string, so the next load
     * requests the list from its start.
     */
    fun clear() {
        items.clear()
        dataSource.value?.cursor = ""
    }

    /**
     * Removes the first post or comment whose id matches, then invalidates so the list is rebuilt
     * from the remaining items. Stops right after removal, since continuing to iterate the
     * modified list would throw.
     */
    fun removeItem(id: String) {
        for (item in items) {
            if (item is BoardPostItem && item.post.postId == id) {
                items.remove(item)
                dataSource.value?.invalidate()
                break
            } else if (item is ChannelMyCommentItem && item.comment.commentId == id) {
                items.remove(item)
                dataSource.value?.invalidate()
                break
            }
        }
    }

    /**
     * Null or empty input leaves the list unchanged; duplicates are not filtered.
     */
    fun addItems(newItems: List<Group>?) {
        if (newItems.isNullOrEmpty()) return
        items.addAll(newItems)
    }
}
