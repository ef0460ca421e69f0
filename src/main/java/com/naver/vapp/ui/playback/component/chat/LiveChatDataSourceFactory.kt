package com.naver.vapp.ui.playback.component.chat

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.naver.vapp.model.comment.CommentModel
import com.naver.vapp.shared.api.wrapper.CommentApi
import com.xwray.groupie.Group

/**
 * Creates a new LiveChatDataSource on each invalidation and publishes it, so observers can read
 * its networkState or invalidate it.
 */
class LiveChatDataSourceFactory(
    val liveDataSource: MutableLiveData<LiveChatDataSource>,
    private val api: CommentApi,
    private val converter: (List<CommentModel>) -> List<Group>,
    private val context: Context,
    private val objectId: String,
    private val languageFilter: String? = null
) : DataSource.Factory<Long, Group>() {
    override fun create(): DataSource<Long, Group> {
        return LiveChatDataSource(api, converter, context, objectId, languageFilter).apply {
            // postValue because paging may call create() on a background thread.
            liveDataSource.postValue(this)
        }
    }
}
