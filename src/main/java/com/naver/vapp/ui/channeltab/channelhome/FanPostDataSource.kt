package com.naver.vapp.ui.channeltab.channelhome

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.naver.vapp.base.extension.observeNetworkAvailability
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.items.PostalDataSource
import com.xwray.groupie.Group

/**
 * Pages are keyed by the server's "after" cursor, and loadBefore does nothing, so paging only
 * moves forward.
 */
class FanPostDataSource(
    private val api: RxFanship,
    private val converter: (model: FanPostResultModel) -> List<Group>,
    private val channelCode: String,
    private val snapShot: List<Group>,
    lastAfter: String?,
) : PageKeyedDataSource<String, Group>() {
    /**
     * This is carried into the next data source by the factory, so a refresh resumes from the last
     * cursor.
     */
    var nextAfter: String? = null
    val networkState = MutableLiveData<NetworkState>()

    init {
        nextAfter = lastAfter
    }

    private fun fetchFanPosts() = api.fanPosts(
        channelCode = channelCode,
        fields = "attachments,author,availableActions,board{boardId,title,boardType,availableActions,channelCode,payRequired},boardId,channel{channelName,channelCode},commentCount,totalCommentCount,contentType,createdAt,emotionCount,isCommentEnabled,isHiddenFromStar,notice,officialVideo,originPost,body,postId,hasStarReaction,starReactions,targetMember,targetMemberId,thumbnail,title,blindType",
        after = nextAfter,
        limit = "25"
    ).toObservable()

    @SuppressLint("CheckResult")
    override fun loadAfter(
        params: LoadParams<String>,
        callback: LoadCallback<String, Group>,
    ) {
        networkState.postValue(NetworkState.loading())

        // blockingSubscribe runs the request on the paging background thread and returns only
        // after the result or error has been handled.
        fetchFanPosts().blockingSubscribe({ result ->
            networkState.postValue(NetworkState.success())

            val after : String? = result.paging?.nextParams?.after
            // A cursor equal to the one just used is passed as null, which ends paging instead of
            // requesting the same page again.
            callback.onResult(converter(FanPostResultModel(result.data)), if(after != nextAfter) after else null)
            // A null or blank cursor leaves the stored one unchanged, so a later data source still
            // starts from the last usable position.
            if (!after.isNullOrBlank()) {
                nextAfter = after
            }
        }, { error ->
            networkState.postValue(NetworkState.error(error))

            LogManager.e(PostalDataSource.TAG, "load fanposts error: ${error.message}", error)
        })
    }


    @SuppressLint("CheckResult")
    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<String, Group>,
    ) {
        // A non-empty snapshot is shown without a request, continuing from the stored cursor.
        if (snapShot?.isNotEmpty() == true) {
            callback.onResult(snapShot, null, nextAfter)
            return
        }

        networkState.postValue(NetworkState.initialLoading())

        // The fetch waits until the network is reported available.
        NetworkUtil.getInstance().observeNetworkAvailability()
            .flatMap {
                fetchFanPosts()
            }
            .blockingSubscribe({ result ->
                if(!result.data.isNullOrEmpty()){
                    val nextAfter = result.paging?.nextParams?.after
                    this.nextAfter = nextAfter
                }
                callback.onResult(converter(FanPostResultModel(result.data)), null, nextAfter)
                networkState.postValue(NetworkState.success())
            }, { error ->
                networkState.postValue(NetworkState.error(error))
                LogManager.e(PostalDataSource.TAG, "load fanposts error: ${error.message}", error)
            })
    }

    override fun loadBefore(
        params: LoadParams<String>,
        callback: LoadCallback<String, Group>,
    ) {
    }

}
