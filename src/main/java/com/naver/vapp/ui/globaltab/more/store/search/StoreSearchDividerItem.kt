package com.naver.vapp.ui.globaltab.more.store.search

/**
 * Empty marker type with no state; it only gives the divider row a distinct class.
 */
class StoreSearchDividerItem
