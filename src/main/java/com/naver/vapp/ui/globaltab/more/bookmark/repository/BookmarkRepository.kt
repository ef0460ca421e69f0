package com.naver.vapp.ui.globaltab.more.bookmark.repository

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.Config
import androidx.paging.toLiveData
import com.naver.vapp.base.paging.DataSourceResult
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.api.service.RxFanship
import com.xwray.groupie.Group
import javax.inject.Inject

class BookmarkRepository @Inject constructor(
    private val api: RxFanship
) {
    var liveDataSource = MutableLiveData<BookmarkDataSource>()

    /**
     * This is a no-op until the first source has been created.
     */
    fun invalidateDataSource() = liveDataSource.value?.reset()

    fun loadBookmarks(convert: (List<Post>) -> List<Group>): DataSourceResult<Group> {
        // All factories share one liveDataSource, so the most recently created source is the one
        // reset and observed.
        val sourceFactory = BookmarkDataSourceFactory(api, convert, PAGE_SIZE, liveDataSource)

        // Pages hold 50 items. The next page loads within 16 items of the end, and at most 500
        // items (10 pages) are kept.
        val config = Config(
            pageSize = PAGE_SIZE,
            prefetchDistance = 16,
            maxSize = MAX_SIZE
        )

        val data = sourceFactory.toLiveData(config)
        // Follows whichever source was last published, switching after each invalidation.
        val networkState = Transformations.switchMap(sourceFactory.liveDataSource) {
            it.networkState
        }

        return DataSourceResult(data, networkState)
    }

    companion object {
        private const val PAGE_SIZE = 50
        private const val MAX_SIZE = PAGE_SIZE * 10
    }
}
