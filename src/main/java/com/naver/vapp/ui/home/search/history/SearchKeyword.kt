package com.naver.vapp.ui.home.search.history

data class SearchKeyword(
    var userId: String = "",
    var keyword: String = "",
    var queryTime: Long = 0
) {
    /**
     * Implemented by the host to react when a stored keyword is tapped.
     */
    interface SearchKeywordListener {
        fun onKeywordClicked(keyword: SearchKeyword)
    }
}
