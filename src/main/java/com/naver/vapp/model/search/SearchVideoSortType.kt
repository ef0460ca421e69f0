package com.naver.vapp.model.search

/**
 * Constant names are the values sent and parsed, so renaming one changes the wire format.
 */
enum class SearchVideoSortType {
    ONAIR_DESC,
    ACCURACY,
}
