package com.naver.vapp.ui.home.search.result

/**
 * Header row carrying the sort label and the total video count shown above the result list.
 */
class SearchVideoFilterUkeItem(
	val sortType: String,
	val videoCount: Long
)
