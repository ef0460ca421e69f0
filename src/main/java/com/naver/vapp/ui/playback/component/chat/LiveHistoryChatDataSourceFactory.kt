package com.naver.vapp.ui.playback.component.chat

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.naver.vapp.model.comment.CommentModel
import com.naver.vapp.shared.api.wrapper.CommentApi
import com.naver.vapp.ui.chat.LiveChatBindableItem

/**
 * Creates a new data source whenever paging needs one, and all of them share one storage.
 */
class LiveHistoryChatDataSourceFactory(
    val liveHistoryDataSource: MutableLiveData<LiveHistoryChatDataSource>,
    private val storage: LiveHistoryChatStorage,
    private val api: CommentApi,
    private val converter: (List<CommentModel>) -> List<LiveChatBindableItem>,
    private val context: Context,
    private val objectId: String,
    private val languageFilter: String? = null
) : DataSource.Factory<Long, LiveChatBindableItem>() {
    override fun create(): DataSource<Long, LiveChatBindableItem> {
        val source = LiveHistoryChatDataSource(
            storage,
            api,
            converter,
            context,
            objectId,
            languageFilter,
        )
        // Publishes the newest source so callers can delete or report through the instance
        // currently in use; postValue delivers it asynchronously.
        liveHistoryDataSource.postValue(source)
        return source
    }
}
