package com.naver.vapp.ui.globaltab.more.bookmark

import android.content.Context
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.paging.PagedList
import com.naver.vapp.base.paging.DataSourceResult
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.base.widget.bottomsheet.BottomSheetUtil
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.extension.isVideo
import com.naver.vapp.ui.globaltab.feed.FeedPostViewModel
import com.naver.vapp.ui.globaltab.feed.FeedVideoClickEvent
import com.naver.vapp.ui.globaltab.feed.PostClickEvent
import com.naver.vapp.ui.globaltab.feed.VideoViewModel
import com.naver.vapp.ui.globaltab.more.bookmark.repository.BookmarkRepository
import com.xwray.groupie.Group
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Completable

class BookmarkViewModel @ViewModelInject constructor(
    private val repository: BookmarkRepository,
    @ApplicationContext private val context: Context
) : DisposableViewModel() {

    var onVideoClick: ((FeedVideoClickEvent) -> Unit)? = null
    var onPostClick: ((PostClickEvent) -> Unit)? = null

    private val refreshEvent = SingleLiveEvent<Unit>()
    /**
     * Each refresh emission builds a new factory and paged list, and list and networkState switch
     * over to the newest one.
     */
    private val result = Transformations.map(refreshEvent) { requestBookmarks() }

    val list: LiveData<PagedList<Group>> = Transformations.switchMap(result) { it.data }
    val networkState: LiveData<NetworkState> = Transformations.switchMap(result) { it.networkState }
    val error: LiveData<Throwable?> = Transformations.map(networkState) { it.error }

    private fun requestBookmarks(): DataSourceResult<Group> {
        return repository.loadBookmarks { convertPosts(it) }
    }

    /**
     * Video posts become video items and all others post items. The click callbacks are read at
     * click time, so one set after conversion still applies, and a null callback ignores the
     * click.
     */
    fun convertPosts(postList: List<Post>): List<Group> {
        return postList.map { post ->
            if (post.isVideo) {
                BookmarkVideoBindableItem(VideoViewModel.create(post)) {
                    onVideoClick?.invoke(it)
                }
            } else {
                BookmarkPostBindableItem(FeedPostViewModel.create(post)) {
                    onPostClick?.invoke(it)
                }
            }
        }
    }

    fun deleteBookmark(targetPostId: String): Completable {
        return BottomSheetUtil
            .deleteBookmarkPostId(context, targetPostId)
            .doOnComplete {
                // Forced, so the reset happens even when the list already holds items.
                load(true)
            }
    }

    /**
     * Without force, this resets only when no list has loaded yet or the loaded list is empty.
     */
    fun load(force: Boolean = false) {
        if (force || list.value.isNullOrEmpty()) {
            // Rewinds the current source to page 1 and invalidates it. This does nothing while no
            // source has been created.
            repository.invalidateDataSource()
            refreshEvent.clear()
        }
    }
}
