package com.naver.vapp.ui.playback.component.chat

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.paging.ItemKeyedDataSource
import com.naver.vapp.base.extension.observeConnected
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.model.comment.CommentModel
import com.naver.vapp.model.comment.CommentResultModel
import com.naver.vapp.shared.api.wrapper.CommentApi
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.settings.VSettings
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.chat.LiveChatBindableItem
import com.xwray.groupie.Group
import io.reactivex.Observable

/**
 * Pages comments for one object keyed by comment number; only pages after the newest loaded item
 * are fetched.
 */
class LiveChatDataSource(
    private val api: CommentApi,
    private val converter: (List<CommentModel>) -> List<Group>,
    private val context: Context,
    private val objectId: String,
    private val languageFilter: String? = null
) : ItemKeyedDataSource<Long, Group>() {

    val networkState = MutableLiveData<NetworkState>()

    private fun getInitialComment(pageSize: Int): Observable<CommentResultModel> {
        return api.list(context, objectId, 1, pageSize, languageFilter, VSettings.translationLanguage, false)
            .doOnSubscribe {
                LogManager.debug("LiveChatDataSource", "getInitialComment objId:$objectId no:1 size:$pageSize")
            }
            .map { it.result }
    }

    private fun getNextComment(lastNo: Long, pageSize: Int): Observable<CommentResultModel> {
        return api.nextList(context, objectId, lastNo, pageSize, languageFilter, VSettings.translationLanguage, false)
            .doOnSubscribe {
                LogManager.debug("LiveChatDataSource", "getNextComment objId:$objectId lastNo:$lastNo size:$pageSize")
            }
            .map { it.result }
    }

    /**
     * Assumes every Group from converter is a LiveChatBindableItem; any other type throws
     * ClassCastException here.
     */
    override fun getKey(item: Group) = (item as LiveChatBindableItem).commentNo

    /**
     * blockingSubscribe holds the paging worker thread until a connection exists and the request
     * ends.
     */
    override fun loadAfter(params: LoadParams<Long>, callback: LoadCallback<Group>) {
        networkState.postValue(NetworkState.loadingMore())
        NetworkUtil.getInstance()
            .observeConnected()
            .flatMap { getNextComment(params.key, params.requestedLoadSize) }
            .blockingSubscribe(
                { response ->
                    callback.onResult(converter(response.commentList))
                    // postValue is used because loads run off the main thread.
                    networkState.postValue(NetworkState.success())
                },
                { error ->
                    LogManager.error("LiveChatDataSource", "loadAfter objId:$objectId error:${error.message}", error)
                    // On error the callback is never invoked, so paging stops for this key until
                    // the source is invalidated.
                    networkState.postValue(NetworkState.failed(error))
                }
            )

    }

    /**
     * Always returns an empty list, so no earlier page is ever loaded.
     */
    override fun loadBefore(params: LoadParams<Long>, callback: LoadCallback<Group>) {
        // Ignored.(always newer comment zone)
        callback.onResult(emptyList())
    }

    /**
     * The first page always requests comment number 1 with the requested initial size.
     */
    override fun loadInitial(params: LoadInitialParams<Long>, callback: LoadInitialCallback<Group>) {
        networkState.postValue(NetworkState.loading())
        NetworkUtil.getInstance()
            .observeConnected()
            .flatMap { getInitialComment(params.requestedLoadSize) }
            .blockingSubscribe(
                { response ->
                    callback.onResult(converter(response.commentList))
                    networkState.postValue(NetworkState.success())
                },
                { error ->
                    LogManager.error("LiveChatDataSource", "loadInitial error:${error.message}", error)
                    networkState.postValue(NetworkState.failed(error))
                }
            )
    }
}
