package com.naver.vapp.ui.post.starpick

import androidx.paging.PageKeyedDataSource
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.ui.post.base.PostRepository
import com.xwray.groupie.Group

/**
 * Paging source for a post's star emotions, keyed by the query map the repository returns as each
 * page's next-page key.
 */
class StarEmotionDataSource(
    private val repository: PostRepository,
    private val postId: String,
    private val memberClickEvent: SingleLiveEvent<String>,
    val itemLoadEvent: SingleLiveEvent<Throwable>
) : PageKeyedDataSource<Map<String, String>, Group>() {

    override fun loadInitial(
        params: LoadInitialParams<Map<String, String>>,
        callback: LoadInitialCallback<Map<String, String>, Group>
    ) {
        // The first page uses an empty query; blockingSubscribe waits on the paging thread until
        // the call ends. On error the callback is never invoked, so this page stays unloaded and
        // the error is only posted to itemLoadEvent.
        repository.getStarEmotions(postId, page = emptyMap())
            .toObservable()
            .blockingSubscribe(
                { pageable ->
                    val results = pageable.items.map { StarEmotionItem(it, memberClickEvent) }
                    // A null previous key means nothing can load before this page; a null nextPage
                    // ends paging.
                    callback.onResult(results, null, pageable.nextPage)
                },
                { itemLoadEvent.postValue(it) }
            )
    }

    override fun loadAfter(
        params: LoadParams<Map<String, String>>,
        callback: LoadCallback<Map<String, String>, Group>
    ) {
        // The key is the map handed back as nextPage by the previous page.
        repository.getStarEmotions(postId, page = params.key)
            .toObservable()
            .blockingSubscribe(
                { pageable ->
                    val results = pageable.items.map { StarEmotionItem(it, memberClickEvent) }
                    callback.onResult(results, pageable.nextPage)
                },
                { itemLoadEvent.postValue(it) }
            )
    }

    override fun loadBefore(
        params: LoadParams<Map<String, String>>,
        callback: LoadCallback<Map<String, String>, Group>
    ) {
        // Pages are only appended; nothing is loaded before the first page.
    }
}
