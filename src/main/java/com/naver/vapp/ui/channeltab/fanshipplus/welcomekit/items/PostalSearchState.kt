package com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.items

/**
 * Search screen states: nothing searched yet, a search with no results, or results to show.
 */
enum class PostalSearchState {
    DEFAULT,
    EMPTY,
    ITEM
}
