/*
 * Pages the home feed from the fanship API and serves the guest-home channel lists. Each
 * FeedDataSource that requestFeed's factory creates is posted to dataSourceLiveData. The returned
 * network state follows that LiveData, and the edit methods invalidate its current source. Sources
 * fill the shared items cache and nextCursor as they load. After insertItem, removeItem or
 * refresh, the next source's loadInitial serves that cache back, or fetches the first page when
 * the cache is empty.
 */
package com.naver.vapp.ui.globaltab.feed.repository

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.Config
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.naver.vapp.base.paging.BoundaryCallback
import com.naver.vapp.base.paging.DataSourceResult
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.model.channel.JoinedChannelModel
import com.naver.vapp.model.feed.RehearsalModel
import com.naver.vapp.shared.api.service.RxContent
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.ui.error.NoFollowShipException
import com.naver.vapp.ui.globaltab.feed.FeedData
import com.xwray.groupie.Group
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Pages the home feed. The groups loaded so far are kept here, so an item inserted into or removed
 * from the shown list survives the reload that makes the list show it.
 */
class FeedRepository @Inject constructor(
    private val api: RxContent,
    private val fanshipApi: RxFanship
) {
    private val items: MutableList<Group> = mutableListOf()

    /**
     * Cursor of the next page; null once the last page was loaded.
     */
    private var nextCursor: String? = null

    private val dataSourceLiveData = MutableLiveData<FeedDataSource>()

    /**
     * False both when the cursor is null and when the server sent an empty one.
     */
    fun hasNextData(): Boolean = !nextCursor.isNullOrEmpty()

    /**
     * The first page also carries the joined channels and the rehearsals; later pages only posts.
     */
    fun requestFeed(pageSize: Int, converter: (FeedData, Boolean) -> List<Group>): DataSourceResult<Group> {
        val boundaryCallback = MutableLiveData<BoundaryCallback>()
        // Paging calls create again after every invalidate; posting the new source lets the
        // switchMap below switch to that source's network state.
        val factory = object : DataSource.Factory<String, Group>() {
            override fun create(): DataSource<String, Group> =
                FeedDataSource(converter).also { dataSourceLiveData.postValue(it) }
        }
        // With pageSize 30 the first load asks for 30 items, and loadAfter starts once the user is
        // within 10 items of the end.
        val livePagedList = factory.toLiveData(
            config = Config(pageSize = pageSize, prefetchDistance = pageSize / 3, initialLoadSizeHint = pageSize),
            boundaryCallback = object : PagedList.BoundaryCallback<Group>() {
                override fun onZeroItemsLoaded() {
                    boundaryCallback.postValue(BoundaryCallback.BoundaryZero)
                }

                override fun onItemAtEndLoaded(itemAtEnd: Group) {
                    boundaryCallback.postValue(BoundaryCallback.BoundaryAtEnd(itemAtEnd))
                }

                override fun onItemAtFrontLoaded(itemAtFront: Group) {
                    boundaryCallback.postValue(BoundaryCallback.BoundaryAtFront(itemAtFront))
                }
            }
        )
        return DataSourceResult(
            livePagedList,
            Transformations.switchMap(dataSourceLiveData) { it.networkState },
            boundaryCallback
        )
    }

    /**
     * Popular channels first, then new ones. The guest home is for guests only: a logged-in user
     * gets GuestHomeException.
     */
    fun requestPopularityChannels(isLoggedIn: Boolean): Observable<PopularityChannel> {
        if (isLoggedIn) {
            return Observable.error(GuestHomeException())
        }
        // concat subscribes to the latest channels only after the popular ones succeeded, so the
        // two values arrive in that order and an error in the first ends the stream with no second
        // value.
        return Single.concat(
            fanshipApi.getPopularityChannels().map { PopularityChannel(ChannelType.POPULAR, it) },
            fanshipApi.getLatestChannels().map { PopularityChannel(ChannelType.NEW, it) }
        ).toObservable()
    }

    fun insertItem(list: PagedList<Group>, position: Int, item: Group) {
        syncItems(list)
        // The position is clamped to the cache: with 20 cached groups, 50 appends at index 20 and
        // -1 inserts at 0.
        items.add(position.coerceIn(0, items.size), item)
        // Invalidating makes paging build a new source whose loadInitial returns the edited cache;
        // while no source has been set yet, nothing reloads.
        dataSourceLiveData.value?.invalidate()
    }

    fun removeItem(list: PagedList<Group>, item: Group) {
        syncItems(list)
        // Only the first equal group is removed, and nothing reloads when none matched.
        if (items.remove(item)) {
            dataSourceLiveData.value?.invalidate()
        }
    }

    /**
     * The next load starts again from the first page.
     */
    fun clearData() {
        items.clear()
        // Nothing is invalidated here, so the shown list stays until the next source is created.
        nextCursor = null
    }

    fun refresh() {
        clearData()
        dataSourceLiveData.value?.invalidate()
    }

    private fun syncItems(list: PagedList<Group>) {
        items.clear()
        // snapshot holds null for positions not loaded yet; dropping them leaves the cache with
        // the loaded groups in list order.
        items.addAll(list.snapshot().filterNotNull())
    }

    private inner class FeedDataSource(
        private val converter: (FeedData, Boolean) -> List<Group>
    ) : PageKeyedDataSource<String, Group>() {

        val networkState = MutableLiveData<NetworkState>()

        override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<String, Group>) {
            // A cached list is handed back as a copy with the saved cursor, so an invalidate after
            // an insert or remove costs no request.
            if (items.isNotEmpty()) {
                callback.onResult(items.toList(), null, nextCursor)
                networkState.postValue(NetworkState.success())
                return
            }
            networkState.postValue(NetworkState.loading())
            try {
                val data = requestFirstPage(params.requestedLoadSize)
                // A missing feed or cursor leaves nextCursor null, which tells paging there is no
                // page after this one.
                nextCursor = data.feedModel?.pageableCursor?.next
                val groups = converter(data, false)
                items.addAll(groups)
                callback.onResult(groups, null, nextCursor)
                networkState.postValue(NetworkState.success())
            } catch (e: Throwable) {
                LogManager.error(TAG, "feed load error: ${e.message}", e)
                networkState.postValue(NetworkState.error(e))
            }
        }

        override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<String, Group>) {
            // Pages are only added at the end.
        }

        override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, Group>) {
            networkState.postValue(NetworkState.loadingMore())
            try {
                val feed = fanshipApi.getFeed(maxNumOfRows = params.requestedLoadSize, next = params.key).blockingGet()
                // A cursor equal to the one just requested would fetch the same page again, so it
                // is treated as the end: key "a" answered with next "a" becomes null.
                nextCursor = feed.pageableCursor.next?.takeIf { it != params.key }
                val groups = converter(FeedData(feedModel = feed), true)
                items.addAll(groups)
                callback.onResult(groups, nextCursor)
                networkState.postValue(NetworkState.success())
            } catch (e: Throwable) {
                // A failed page ends paging here; what was loaded stays.
                LogManager.error(TAG, "feed load more error: ${e.message}", e)
                networkState.postValue(NetworkState.success())
            }
        }

        /**
         * Joined channels and rehearsals are extras: when they fail the feed is still shown. A user
         * who follows no channel and has nothing in the feed gets NoFollowShipException.
         */
        private fun requestFirstPage(size: Int): FeedData {
            val joined: JoinedChannelModel? = try {
                fanshipApi.getJoinedChannels().blockingGet()
            } catch (e: Throwable) {
                null
            }
            val rehearsals: List<RehearsalModel> = try {
                fanshipApi.getRehearsals().blockingGet()
            } catch (e: Throwable) {
                emptyList()
            }
            // Unlike the two calls above, a failed feed call is not caught here and ends in
            // loadInitial's error state.
            val feed = fanshipApi.getFeed(includeBanners = true, maxNumOfRows = size).blockingGet()
            // Example: the joined call failed (null) and the feed has no content, which gives
            // NoFollowShipException; any joined channel or any content passes.
            if (joined?.data.isNullOrEmpty() && feed.contentList.isEmpty()) {
                throw NoFollowShipException()
            }
            return FeedData(feedModel = feed, rehearsals = rehearsals, joinedChannel = joined)
        }
    }

    companion object {
        private val TAG = FeedRepository::class.java.simpleName
    }
}
