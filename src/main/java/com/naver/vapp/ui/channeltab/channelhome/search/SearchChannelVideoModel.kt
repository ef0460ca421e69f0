package com.naver.vapp.ui.channeltab.channelhome.search

import com.naver.vapp.model.search.SearchVideoListModel
import com.naver.vapp.model.search.SearchVideoSortType

/**
 * All fields are optional: a success sets `result`, a failure sets `error`, and both carry the
 * query and sort type.
 */
data class SearchChannelVideoModel(
    val result: SearchVideoListModel? = null,
    val sortType: SearchVideoSortType? = null,
    val query: String? = null,
    val error: Throwable? = null
)
