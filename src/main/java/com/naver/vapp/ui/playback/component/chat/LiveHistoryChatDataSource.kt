package com.naver.vapp.ui.playback.component.chat

import android.content.Context
import androidx.paging.ItemKeyedDataSource
import com.naver.vapp.base.extension.checkNetwork
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.model.comment.CommentModel
import com.naver.vapp.model.comment.CommentResultModel
import com.naver.vapp.shared.api.wrapper.CommentApi
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.settings.VSettings
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.chat.LiveChatBindableItem
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Paging source for a replay's chat history that mirrors every loaded page into shared storage, so
 * a recreated source can serve the same list without refetching.
 */
class LiveHistoryChatDataSource(
    private val storage: LiveHistoryChatStorage,
    private val api: CommentApi,
    private val converter: (List<CommentModel>) -> List<LiveChatBindableItem>,
    private val context: Context,
    private val objectId: String,
    private val languageFilter: String? = null
) : ItemKeyedDataSource<Long, LiveChatBindableItem>() {
    companion object {
        private const val TAG = "LiveChatDataSource"
    }

    /**
     * Paging keys are comment numbers; the last item's number becomes the cursor for the next
     * page.
     */
    override fun getKey(item: LiveChatBindableItem) = item.commentNo

    override fun loadAfter(
        params: LoadParams<Long>,
        callback: LoadCallback<LiveChatBindableItem>
    ) {
        storage.networkState.postValue(NetworkState.loadingMore())
        // Runs synchronously on the paging thread; blockingSubscribe returns only after the
        // callback or the error branch has run.
        NetworkUtil.getInstance().checkNetwork()
            .flatMap { loadNextComments(params.key, params.requestedLoadSize) }
            .blockingSubscribe(
                {
                    // An empty page ends paging, because onResult with an empty list signals no
                    // more items after this key.
                    if (it.commentList.isEmpty()) {
                        callback.onResult(emptyList())
                        storage.networkState.postValue(NetworkState.success())
                        return@blockingSubscribe
                    }
                    // Drop comments written by users that were reported
                    val correct = arrayListOf<CommentModel>()
                    // Comments by users the viewer reported in this session are filtered out
                    // before conversion.
                    if (storage.ids.isEmpty()) {
                        correct.addAll(it.commentList)
                    } else {
                        it.commentList.forEach { model ->
                            if (!storage.ids.contains(model.writeUserSeq)) {
                                correct.add(model)
                            }
                        }
                    }
                    // If every comment on the page was filtered, paging also stops here, even
                    // though the server might hold more pages.
                    if (correct.isEmpty()) {
                        callback.onResult(emptyList())
                        storage.networkState.postValue(NetworkState.success())
                        return@blockingSubscribe
                    }
                    val data = converter(correct)
                    // Appended to storage so that loadInitial after invalidate can replay
                    // everything loaded so far.
                    storage.chats.addAll(data)
                    it.pageModel?.run {
                        storage.count.postValue(totalRows)
                    }
                    storage.networkState.postValue(NetworkState.success())
                    callback.onResult(data)
                },
                {
                    LogManager.error(TAG, "loadAfter objId:$objectId error:${it.message}", it)
                    // On error the callback is never invoked, so this key stays unloaded until the
                    // source is invalidated.
                    storage.networkState.postValue(NetworkState.failed(it))
                }
            )
    }

    override fun loadBefore(
        params: LoadParams<Long>,
        callback: LoadCallback<LiveChatBindableItem>
    ) {
        // History is only paged forward from the first comment.
        callback.onResult(emptyList())
    }

    override fun loadInitial(
        params: LoadInitialParams<Long>,
        callback: LoadInitialCallback<LiveChatBindableItem>
    ) {
        // Cached chats are served as-is after invalidate; the count then becomes the cached size
        // rather than the server's total.
        if (storage.chats.isNotEmpty()) {
            storage.count.postValue(storage.chats.size)
            storage.networkState.postValue(NetworkState.success())
            callback.onResult(storage.chats.toList())
        } else {
            storage.networkState.postValue(NetworkState.loading())
            NetworkUtil.getInstance().checkNetwork()
                .flatMap { loadInitialComments(params.requestedLoadSize) }
                .blockingSubscribe(
                    {
                        // Cleared before refilling so a fresh fetch never duplicates earlier
                        // entries.
                        storage.chats.clear()
                        if (it.commentList.isEmpty()) {
                            storage.networkState.postValue(NetworkState.success())
                            storage.count.postValue(0)
                            callback.onResult(storage.chats.toList())
                            return@blockingSubscribe
                        }
                        // Drop comments written by users that were reported
                        val correct = arrayListOf<CommentModel>()
                        if (storage.ids.isEmpty()) {
                            correct.addAll(it.commentList)
                        } else {
                            it.commentList.forEach { model ->
                                if (!storage.ids.contains(model.writeUserSeq)) {
                                    correct.add(model)
                                }
                            }
                        }

                        if (correct.isNotEmpty()) {
                            storage.chats.addAll(converter(correct))
                        }
                        storage.networkState.postValue(NetworkState.success())
                        // totalRows may be null when the page model is absent, and that null is
                        // posted as the count.
                        storage.count.postValue(it.pageModel?.totalRows)

                        callback.onResult(storage.chats.toList())
                    },
                    {
                        LogManager.error(TAG, "loadInitial error:${it.message}", it)
                        storage.networkState.postValue(NetworkState.failed(it))
                    }
                )
        }
    }

    fun deleteComment(objectId: String, commentNo: Long): Completable {
        storage.networkState.postValue(NetworkState.loading())
        return api.delete(objectId, commentNo).doOnNext {
            LogManager.debug(TAG, "deleteComment objId:$objectId commentNo:$commentNo")
            storage.chats.firstOrNull { it.commentNo == commentNo }?.let {
                storage.chats.remove(it)
            }

            // Decrements the shown count locally; a missing count becomes 0.
            storage.count.postValue(storage.count.value?.minus(1) ?: 0)
            // Invalidate makes the factory create a new source, whose loadInitial re-serves the
            // edited storage.
            invalidate()
        }.ignoreElements()
    }

    fun reportComment(objectId: String, comment: CommentModel): Completable {
        storage.networkState.postValue(NetworkState.loading())
        return api.report(objectId, comment.commentNo)
            .doOnNext {
                LogManager.debug(
                    TAG,
                    "reportComment objId:$objectId commentNo:${comment.commentNo}"
                )
                // The writer's id is stored only on success, which hides all their existing chats
                // now and their later pages in loadAfter.
                if (!it.isError) {
                    val id = comment.writeUserSeq
                    storage.ids.add(id)
                    val correct = arrayListOf<LiveChatBindableItem>()
                    for (item in storage.chats) {
                        if (item.writeUserSeq != id) {
                            correct.add(item)
                        }
                    }
                    storage.chats.clear()
                    if (correct.size > 0) {
                        storage.chats.addAll(correct)
                    }
                }
                // Invalidated even after a failed report, so the list is always rebuilt.
                invalidate()
            }
            .ignoreElements()
    }

    private fun loadNextComments(
        lastNo: Long,
        size: Int
    ): Observable<CommentResultModel> {
        return api.nextList(
            context,
            objectId,
            lastNo,
            size,
            languageFilter,
            VSettings.getTranslationLanguage(),
            false
        ).doOnSubscribe {
            LogManager.debug(
                TAG,
                "getNextComment objId:$objectId lastNo:$lastNo size:$size"
            )
        }
            .map { it.result }
    }
    private fun loadInitialComments(
        size: Int
    ): Observable<CommentResultModel> {
        // The first page always starts at page number 1.
        return api.list(
            context,
            objectId,
            1,
            size,
            languageFilter,
            VSettings.getTranslationLanguage(),
            false
        ).doOnSubscribe {
            LogManager.debug(
                TAG,
                "getInitialComment objId:$objectId no:1 size:$size"
            )
        }
            .map { it.result }
    }
}
