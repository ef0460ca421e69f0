package com.naver.vapp.ui.home.search.history

/**
 * List item that, when bound, lets the user wipe the whole search history.
 */
class SearchClear {
    interface SearchClearListener {
        fun onHistoryCleared()
    }

}
