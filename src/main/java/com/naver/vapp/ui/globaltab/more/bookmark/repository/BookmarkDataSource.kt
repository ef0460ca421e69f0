package com.naver.vapp.ui.globaltab.more.bookmark.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.naver.vapp.base.extension.observeNetworkAvailable
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import com.xwray.groupie.Group
import io.reactivex.Observable

class BookmarkDataSource(
    private val api: RxFanship,
    private val convert: (List<Post>) -> List<Group>,
    private val maxNumOfRow: Int
) : PageKeyedDataSource<Int, Group>() {

    val networkState = MutableLiveData<NetworkState>()

    /**
     * Null means no further page. fetchPosts sends whatever this holds, including null.
     */
    var page: Int? = INITIAL_PAGE

    private fun fetchPosts(): Observable<List<Post>> {

        return api.myBookmarkList(
            pageNo = page,
            maxNumOfRows = maxNumOfRow,
            fields = INCLUDED_FIELDS
        ).subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .toObservable()
    }

    /**
     * The page is rewound before invalidating, so this instance never requests from a stale
     * cursor.
     */
    fun reset() {
        page = INITIAL_PAGE
        invalidate()
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Group>) {
        // postValue is used because paging loads can run off the main thread.
        networkState.postValue(NetworkState.loading())

        // blockingSubscribe holds the paging load thread until the chain completes or fails.
        NetworkUtil.getInstance()
            .observeNetworkAvailable()
            .flatMap {
                fetchPosts()
            }
            .blockingSubscribe(
                { list ->
                    val itemList = convert(list)
                    // A full page means more may follow. For example, page 1 with 50 items gives
                    // page 2, while 37 items gives null and ends paging. A final page of exactly
                    // 50 costs one extra request.
                    page = if (itemList.size == maxNumOfRow) (page ?: 0) + 1 else null
                    // The previous key is null, so loadBefore is never requested.
                    callback.onResult(itemList, null, page)
                    networkState.postValue(NetworkState.success())
                },
                {
                    // The callback is not invoked on failure, so the list stays empty and the
                    // error surfaces only through networkState.
                    networkState.postValue(NetworkState.error(it))
                }
            )
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Group>) {
        // Nothing to do
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Group>) {
        networkState.postValue(NetworkState.loadingMore())

        NetworkUtil.getInstance()
            .observeNetworkAvailable()
            .flatMap {
                fetchPosts()
            }
            .blockingSubscribe(
                { list ->
                    val itemList = convert(list)
                    page = if (itemList.size == maxNumOfRow) (page ?: 0) + 1 else null
                    callback.onResult(itemList, page)
                    networkState.postValue(NetworkState.success())
                },
                {
                    networkState.postValue(NetworkState.success())
                }
            )
    }

    companion object {
        private const val INITIAL_PAGE = 1

        /**
         * Only these fields are requested for each post.
         */
        private const val INCLUDED_FIELDS = "attachments,author,authorId,availableActions,board{boardId,title,boardType,readAllowedLabel,includedCountries,excludedCountries,useStarFilter,payRequired,expose,lastUpdatedAt,createdAt,availableActions,channelCode},boardId,channel{channelName,channelCode,channelProfileImage,adConfig},channelCode,commentCount,totalCommentCount,contentType,createdAt,emotionCount,excludedCountries,includedCountries,isCommentEnabled,isHiddenFromStar,isViewerBookmarked,lastModifierMember,notice,officialVideo,originPost,plainBody,playlist,body,postId,postVersion,reservation,hasStarReaction,starReactions,targetMember,targetMemberId,thumbnail,title,url,viewerEmotionId,writtenIn,blindType"
    }
}
