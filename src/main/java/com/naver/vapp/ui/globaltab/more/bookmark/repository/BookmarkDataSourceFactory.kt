package com.naver.vapp.ui.globaltab.more.bookmark.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.api.service.RxFanship
import com.xwray.groupie.Group

class BookmarkDataSourceFactory(
    private val api: RxFanship,
    private val convert: (List<Post>) -> List<Group>,
    private val maxNumOfRow: Int,
    val liveDataSource: MutableLiveData<BookmarkDataSource>
) : DataSource.Factory<Int, Group>() {


    override fun create(): DataSource<Int, Group> {
        val source = BookmarkDataSource(api, convert, maxNumOfRow)
        // Publishes every new source so the repository can reset it and follow its networkState.
        // postValue is used because create may run off the main thread.
        liveDataSource.postValue(source)
        return source
    }
}
