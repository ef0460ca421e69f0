package com.naver.vapp.ui.channeltab.channelhome.chat.viewer

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.naver.vapp.base.extension.checkNetwork
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.model.vfan.comment.ChatAttachment
import com.naver.vapp.model.vfan.comment.ChatAttachmentResult
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.util.NetworkUtil
import com.xwray.groupie.Group
import io.reactivex.Observable

/**
 * Pages photo attachments of one chat object in both directions, starting from baseAttachment so
 * the viewer opens on it.
 */
class ChatPhotoDataSource(
    private val api: RxFanship,
    private val converter: (List<ChatAttachment>) -> List<Group>,
    private val objectId: String,
    private val baseAttachment: ChatAttachment
) : PageKeyedDataSource<String, Group>() {
    val networkState = MutableLiveData<NetworkState>()

    private fun findInsertIndex(resultData: List<ChatAttachment>): Int {
        // Returns -1 when no fetched item is newer than baseAttachment.
        return resultData.indexOfFirst { it.createdAt > baseAttachment.createdAt }
    }

    private fun fetchPage(
        direction: PagingDirection = PagingDirection.AROUND,
        id: String?
    ): Observable<ChatAttachmentResult> {
        // Any direction other than BEFORE or AFTER is fetched with the id as the "around" anchor.
        return when (direction) {
            PagingDirection.BEFORE -> {
                fetchAttachments(objectId, before = id)
            }
            PagingDirection.AFTER -> {
                fetchAttachments(objectId, after = id)
            }
            else -> {
                fetchAttachments(objectId, around = id)
            }
        }
    }

    private fun fetchAttachments(
        objectId: String,
        around: String? = null,
        before: String? = null,
        after: String? = null,
        type: String = "photo"
    ): Observable<ChatAttachmentResult> {
        return api.getAttachments(
            objectId = objectId,
            around = around,
            before = before,
            after = after,
            type = type,
            limit = pageSize
        ).toObservable()
    }

    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<String, Group>
    ) {
        networkState.postValue(NetworkState.initialLoading())
        // blockingSubscribe runs on the paging thread; errors only update networkState and
        // callback is never invoked.
        NetworkUtil.getInstance().checkNetwork()
            .flatMap {
                fetchPage(id = baseAttachment.attachmentId)
            }
            .blockingSubscribe({ result ->
                val resultData = result.data.toMutableList()
                // Inserts baseAttachment when the server page lacks it, keeping createdAt order:
                // before the first newer item, or at the end if none is newer.
                if (resultData.none { it.attachmentId == baseAttachment.attachmentId }) {
                    val insertIndex = findInsertIndex(resultData)
                    if (insertIndex >= 0) {
                        resultData.add(insertIndex, baseAttachment)
                    } else {
                        resultData.add(baseAttachment)
                    }
                }
                val convert = converter(resultData)
                // Keys come from the server paging cursors; a null key ends paging in that
                // direction.
                callback.onResult(convert, result.paging.previousParams?.before, result.paging.nextParams?.after)
                networkState.postValue(NetworkState.success())
            }, { e ->
                networkState.postValue(NetworkState.error(e))
            })
    }

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, Group>) {
        networkState.postValue(NetworkState.loading())
        fetchAttachments(objectId, after = params.key)
            .blockingSubscribe({ result ->
                networkState.postValue(NetworkState.success())
                // A null "after" cursor stops further loadAfter calls.
                callback.onResult(converter(result.data), result.paging.nextParams?.after)
            }) {
                // Failures report success and skip callback, so this page is not retried by
                // paging.
                networkState.postValue(NetworkState.success())
            }
    }

    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<String, Group>) {
        networkState.postValue(NetworkState.loading())
        fetchAttachments(objectId, before = params.key)
            .blockingSubscribe({ result ->
                networkState.postValue(NetworkState.success())
                // A null "before" cursor stops further loadBefore calls.
                callback.onResult(converter(result.data), result.paging.previousParams?.before)
            }) {
                networkState.postValue(NetworkState.success())
            }
    }

    companion object {
        /**
         * Page size sent as the limit for every request, initial and incremental alike.
         */
        private const val pageSize = 10
    }
}
