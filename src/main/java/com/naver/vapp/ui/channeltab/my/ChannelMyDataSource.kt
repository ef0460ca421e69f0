package com.naver.vapp.ui.channeltab.my

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.naver.vapp.base.extension.observeNetworkConnected
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.model.vfan.comment.Comment
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.api.VApi
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.items.PostalDataSource
import com.naver.vapp.ui.channeltab.my.items.ChannelMyFilter
import com.naver.vapp.ui.channeltab.my.items.ChannelMyTab
import com.xwray.groupie.Group
import io.reactivex.Single

class ChannelMyDataSource(
        private val api: RxFanship,
        private val converter: (ChannelMyPostCommentData) -> List<Group>,
        private val tab: ChannelMyTab,
        private val filter: ChannelMyFilter,
        private val channelCode: String,
        private val othersMemberId: String? = null,
        private val snapShot: List<Group>
) : PageKeyedDataSource<String, Group>() {

    /**
     * Shared by every request, so it must hold the next page's cursor before loadAfter runs; null
     * means no further pages.
     */
    var cursor: String? = null

    companion object {
        const val PAGE_SIZE = 20
    }

    val networkState = MutableLiveData<NetworkState>()

    private fun requestComments(): Single<VApi.FanshipResponse<Comment>> {
        val fields = "root,parent,commentId,body,createdAt,sticker,viewerAvailableActions,blindType"
        // A null or blank othersMemberId means the viewer's own comments within this channel;
        // otherwise that member's comments are fetched.
        return if (othersMemberId.isNullOrBlank()) {
            api.getMyComments(channelCode, fields, filter.name, cursor, PAGE_SIZE)
        } else {
            api.getOthersComments(othersMemberId, fields, filter.name, cursor, PAGE_SIZE)
        }
    }

    private fun requestPosts(): Single<VApi.FanshipResponse<Post>> {
        val fields = "attachments,author,availableActions,board{boardId,title,boardType,availableActions,channelCode,payRequired},boardId,channel{channelName,channelCode},commentCount,totalCommentCount,contentType,createdAt,emotionCount,isCommentEnabled,isHiddenFromStar,notice,officialVideo,originPost,body,postId,hasStarReaction,starReactions,targetMember,targetMemberId,thumbnail,title,blindType"
        return if (othersMemberId.isNullOrBlank()) {
            api.getMyPosts(channelCode, fields, filter.name, cursor, PAGE_SIZE)
        } else {
            api.getOthersPosts(othersMemberId, fields, filter.name, cursor, PAGE_SIZE)
        }
    }

    /**
     * Errors become a data object carrying the throwable, so the subscriber's error branch only
     * sees failures outside requestPage.
     */
    private fun requestPage(): Single<ChannelMyPostCommentData> {
        return if (tab == ChannelMyTab.POST) {
            requestPosts()
                .map { ChannelMyPostCommentData(it.data, currentTab = tab, currentFilter = filter, after = it.paging.nextParams?.after) }
                .onErrorReturn { ChannelMyPostCommentData(currentTab = tab, currentFilter = filter, error = it) }
        } else {
            requestComments()
                .map { ChannelMyPostCommentData(comments = it.data, currentTab = tab, currentFilter = filter, after = it.paging.nextParams?.after) }
                .onErrorReturn { ChannelMyPostCommentData(currentTab = tab, currentFilter = filter, error = it) }
        }
    }

    @SuppressLint("CheckResult")
    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, Group>) {
        networkState.postValue(NetworkState.loading())
        requestPage()
                .subscribe({
                    // A repeated cursor ends paging
                    cursor = if (cursor != it.after && it.after != null) it.after else null
                    callback.onResult(converter(it), cursor)
                    networkState.postValue(NetworkState.loaded())
                }, {
                    networkState.postValue(NetworkState.error(it))
                    LogManager.e(PostalDataSource.TAG, "load channel my post error: ${it.message}", it)
                })
    }

    @SuppressLint("CheckResult")
    override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<String, Group>) {
        // A non-empty snapshot is shown as is with no request, and the current cursor decides
        // whether loadAfter continues from there.
        if (snapShot.isNotEmpty()) {
            callback.onResult(snapShot, null, cursor)
            return
        }
        networkState.postValue(NetworkState.initial())
        // The first emission from the network observer triggers the request, so the initial
        // callback is invoked once even if connectivity changes.
        val disposable = NetworkUtil.getInstance().observeNetworkConnected()
                .take(1)
                .flatMapSingle {
                    requestPage()
                }
                .subscribe({
                    cursor = if (it.after != null) it.after else null
                    callback.onResult(converter(it), null, cursor)
                    networkState.postValue(NetworkState.loaded())
                }, {
                    networkState.postValue(NetworkState.error(it))
                    LogManager.e(PostalDataSource.TAG, "load channel my post error: ${it.message}", it)
                })
        addInvalidatedCallback { disposable.dispose() }
    }

    /**
     * Pages are only appended, so earlier pages are never loaded.
     */
    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<String, Group>) {

    }
}
