package com.naver.vapp.ui.home.search.result

/**
 * Kinds of search result page: videos or channels.
 */
enum class SearchPageType {
    VIDEO, CHANNEL
}
