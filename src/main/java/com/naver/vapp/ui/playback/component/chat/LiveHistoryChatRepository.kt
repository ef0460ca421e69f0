package com.naver.vapp.ui.playback.component.chat

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.paging.Config
import androidx.paging.toLiveData
import com.naver.vapp.base.paging.DataSourceResult
import com.naver.vapp.model.comment.CommentModel
import com.naver.vapp.shared.api.wrapper.CommentApi
import com.naver.vapp.ui.chat.LiveChatBindableItem
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Holds the current data source so deleteComment and modifyComment act on the list being shown.
 */
class LiveHistoryChatRepository @Inject constructor(@ApplicationContext private val context: Context) {

    companion object {
        const val PAGE_SIZE = 15
    }

    private val api: CommentApi by lazy {
        CommentApi.from(context)
    }
    /**
     * lateinit: setStorage must run before loadHistory, which reads storage.networkState.
     */
    private lateinit var storage: LiveHistoryChatStorage
    private val currentDataSource = MutableLiveData<LiveHistoryChatDataSource>()

    fun setStorage(storage: LiveHistoryChatStorage) {
        this.storage = storage
    }

    /**
     * Returns null when no data source has been created yet.
     */
    fun deleteComment(objectId: String, commentNo: Long): Completable? {
        return currentDataSource.value?.deleteComment(objectId, commentNo)
    }

    fun modifyComment(objectId: String, comment: CommentModel): Completable? {
        // Despite the name, this reports the comment through the data source.
        return currentDataSource.value?.reportComment(objectId, comment)
    }

    fun loadHistory(
        objectId: String,
        languageFilter: String? = null,
        converter: (List<CommentModel>) -> List<LiveChatBindableItem>
    ): DataSourceResult<LiveChatBindableItem> {
        val sourceFactory = LiveHistoryChatDataSourceFactory(
            currentDataSource,
            storage,
            api,
            converter,
            context,
            objectId,
            languageFilter
        )

        val pagedListConfig =
            Config(pageSize = PAGE_SIZE, prefetchDistance = 1, initialLoadSizeHint = PAGE_SIZE)
        val livePagedListBuilder = sourceFactory.toLiveData(pagedListConfig)

        return DataSourceResult(livePagedListBuilder, storage.networkState)
    }
}
