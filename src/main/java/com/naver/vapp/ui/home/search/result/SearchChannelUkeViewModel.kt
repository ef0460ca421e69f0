package com.naver.vapp.ui.home.search.result

import com.naver.support.presenteradapter.ViewModel
import com.naver.vapp.model.search.SearchChannelModel

/**
 * Presenter-adapter view model for one SearchChannelModel row, adding nothing of its own.
 */
class SearchChannelUkeViewModel : ViewModel<SearchChannelModel>()
