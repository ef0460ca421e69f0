package com.naver.vapp.ui.home.search.result

import com.naver.vapp.model.search.SearchChannelModel

/**
 * Channel result selection callback, plus the query text that produced the results.
 */
interface SearchChannelDelegate {
    fun onChannelSelected(
            channelModel: SearchChannelModel)

    val query: String
}
