package com.naver.vapp.ui.playback.component.chat

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.Config
import androidx.paging.toLiveData
import com.naver.vapp.base.paging.DataSourceResult
import com.naver.vapp.model.comment.CommentModel
import com.naver.vapp.shared.api.wrapper.CommentApi
import com.xwray.groupie.Group
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class LiveChatRepository @Inject constructor(
    @ApplicationContext private val context: Context
) {
    companion object {
        const val PAGE_SIZE = 15
    }

    private val api by lazy { CommentApi.from(context) }

    /**
     * The factory publishes each data source it creates here, letting networkState and invalidate
     * always follow the current one.
     */
    private val dataSourceLiveData = MutableLiveData<LiveChatDataSource>()

    fun requestComment(
        objectId: String,
        languageFilter: String? = null,
        converter: (List<CommentModel>) -> List<Group>
    ): DataSourceResult<Group> {
        val liveData = LiveChatDataSourceFactory(
            dataSourceLiveData, api, converter, context, objectId, languageFilter
        ).toLiveData(
            config = Config(pageSize = PAGE_SIZE, prefetchDistance = 1, initialLoadSizeHint = PAGE_SIZE)
        )

        val networkState = Transformations.switchMap(dataSourceLiveData) {
            it.networkState
        }

        return DataSourceResult(liveData, networkState)
    }

    /**
     * Has no effect until the first data source has been created.
     */
    fun invalidate() {
        dataSourceLiveData.value?.invalidate()
    }
}
