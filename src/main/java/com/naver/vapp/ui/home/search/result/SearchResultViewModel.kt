package com.naver.vapp.ui.home.search.result

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData

import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.model.search.SearchChannelModel
import com.naver.vapp.model.search.SearchVideoSortType
import com.naver.vapp.ui.home.search.GoToChannelModel
import com.naver.vapp.ui.home.search.SearchBaseViewModel
import com.naver.vapp.ui.home.search.SearchRepository

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Holds the query, paging cursors and filter shared by the video and channel result pages;
 * pageType is 0 for videos and 1 for channels.
 */
class SearchResultViewModel @ViewModelInject constructor(
	repository: SearchRepository
) : SearchBaseViewModel(repository) {

	var totalCount = 0L

	var afterCursor: String? = null
	var beforeCursor: String? = null
	// 0: video page, 1: channel page
	var pageType = 0
	var endReached = false
	var query = ""

	fun applyDefaultPageType(defaultPageType: SearchPageType) {
		pageType = when (defaultPageType) {
			SearchPageType.VIDEO -> 0
			SearchPageType.CHANNEL -> 1
		}
	}

	val refreshEvent = SingleLiveEvent<Boolean>()
	val goToChannelEvent = SingleLiveEvent<GoToChannelModel>()
	val videoEvent = SingleLiveEvent<VideoModel>()
	val currentFilter = MutableLiveData<SearchVideoSortType>(SearchVideoSortType.ONAIR_DESC)
	val resetEvent = SingleLiveEvent<Unit>()

	/**
	 * Clears both cursors and the end flag so the next channel search starts from the first page.
	 */
	fun resetPaging() {
		afterCursor = null
		beforeCursor = null
		endReached = false
	}

	/**
	 * Each emission moves the cursors to the response's next params; a missing paging block sets
	 * both to null, so the next call starts from the beginning.
	 */
	fun searchChannels(): Observable<List<SearchChannelModel>> {
		return repository.searchChannel(query, afterCursor, beforeCursor)
			.map {
				afterCursor = it.paging?.nextParams?.after
				beforeCursor = it.paging?.nextParams?.before

				it.data
			}
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
	}

	/**
	 * Video paging is page-number based rather than cursor based; totalCount is overwritten by
	 * every page, so it reflects the latest response.
	 */
	fun searchVideos(pageNo: Int, pageCount: Int, countryCode: String): Observable<List<VideoModel>> {
		// currentFilter is created with ONAIR_DESC, so the value is non-null unless someone posts
		// null into it.
		return repository.searchVideo(query, currentFilter.value!!, pageNo, pageCount, countryCode)
			.map {
				totalCount = it.totalCount
				it.videoList!!
			}
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
	}

	fun emitResetEvent() {
		resetEvent.clear()
	}
}
