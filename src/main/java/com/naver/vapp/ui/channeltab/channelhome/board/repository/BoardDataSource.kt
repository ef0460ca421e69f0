package com.naver.vapp.ui.channeltab.channelhome.board.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.model.board.BoardSortType
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.vfan.post.OfficialProfileType
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.api.vfan.Pageable
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.channeltab.channelhome.board.BoardData
import com.naver.vapp.ui.channeltab.channelhome.board.content.BoardItemFactories
import com.naver.vapp.ui.channeltab.channelhome.board.filter.BoardFilter
import com.naver.vapp.ui.error.NoNetworkException

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import androidx.paging.PageKeyedDataSource.LoadCallback
import androidx.paging.PageKeyedDataSource.LoadInitialCallback
import androidx.paging.PageKeyedDataSource.LoadInitialParams
import androidx.paging.PageKeyedDataSource.LoadParams

import com.xwray.groupie.Group

class BoardDataSource(
    private val api: RxFanship,
    private val boardId: Long,
    private val channelCode: String,
    private val boardFilter: LiveData<BoardFilter>,
    private val boardItemFactories: BoardItemFactories
) : PageKeyedDataSource<Map<String, String>, Group>() {

    val networkState = MutableLiveData<NetworkState>()

    /**
     * Most-popular sort ignores the date range, so both search dates are cleared; every other sort
     * drops the sort value and keeps the dates.
     */
    private fun applySortFilter(boardFilter: BoardFilter): BoardFilter = when (boardFilter.boardSortType) {
        BoardSortType.MOST_POPULAR -> boardFilter.copy(searchStartAt = null, searchEndAt = null)
        else -> boardFilter
    }

    fun fetchOfficialProfiles(channelCode: String, profileType: OfficialProfileType): Observable<List<Member>> =
        api.getOfficialProfiles(channelCode, BoardRepository.profileFields, profileType.name).toObservable()

    fun fetchPosts(
        boardId: Long,
        boardFilter: BoardFilter,
        page: Map<String, String>
    ): Observable<Pageable<Post>> {

        return api.getPosts(
            boardId,
            boardFilter.boardContentType.path,
            boardFilter.authorId,
            boardFilter.searchStartAt,
            boardFilter.searchEndAt,
            boardFilter.year,
            boardFilter.targetMemberId,
            boardFilter.authorLanguage,
            boardFilter.boardSortType,
            BoardRepository.postFields,
            page
        )
    }

    override fun loadInitial(
        params: LoadInitialParams<Map<String, String>>,
        callback: LoadInitialCallback<Map<String, String>, Group>
    ) {
        // With no connection the callback is never invoked, so the list stays empty until the data
        // source is invalidated and loads again.
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            networkState.postValue(NetworkState.error(NoNetworkException()))
            return
        }

        networkState.postValue(NetworkState.loading())

        // Fails with a null-pointer exception if the filter LiveData has no value yet; the caller
        // must set a filter before paging starts.
        val filter = applySortFilter(boardFilter.value!!)

        // Posts and star profiles are fetched together; the first page is built only once both
        // have emitted, and an error from either goes to the error handler.
        Observable.combineLatest(
            fetchPosts(boardId, filter, mapOf()),
            fetchOfficialProfiles(channelCode, OfficialProfileType.STAR),
            BiFunction<Pageable<Post>, List<Member>, BoardData> { t1, t2 -> BoardData(t1, t2) })
            .blockingSubscribe({ data ->
                callback.onResult(
                    boardItemFactories.getFactory(boardFilter.value!!).createItemsWithArtists(
                        data.itemSource.items,
                        data.artists,
                        data.itemSource.nextPage == null,
                        boardFilter.value!!
                    ),
                    null, data.itemSource.nextPage
                )
                // Posted only after onResult, so observers see loaded once the items are
                // delivered.
                networkState.postValue(NetworkState.loaded())
            }, {
                // On failure the callback is not called, so this page produces no items and the
                // state carries the error.
                networkState.postValue(NetworkState.error(it))
            })
    }

    override fun loadAfter(
        params: LoadParams<Map<String, String>>,
        callback: LoadCallback<Map<String, String>, Group>
    ) {
        // Same offline handling as the first page; the next page is not requested again unless
        // paging retries.
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            networkState.postValue(NetworkState.error(NoNetworkException()))
            return
        }
        networkState.postValue(NetworkState.loadingMore())

        val filter = applySortFilter(boardFilter.value!!)

        // params.key is the nextPage map returned by the previous page.
        fetchPosts(boardId, filter, params.key)
            .blockingSubscribe({ pageable: Pageable<Post> ->

                callback.onResult(
                    boardItemFactories.getFactory(boardFilter.value!!).createItemsWithFooter(
                        pageable.items,
                        pageable.nextPage == null
                    ),
                    pageable.nextPage
                )
                networkState.postValue(NetworkState.loaded())
            }, {
                networkState.postValue(NetworkState.error(it))
            })
    }

    override fun loadBefore(
        params: LoadParams<Map<String, String>>,
        callback: LoadCallback<Map<String, String>, Group>
    ) {
        // do nothing
    }
}
