package com.naver.vapp.ui.globaltab.feed

import com.naver.vapp.model.ChannelModel
import com.naver.vapp.model.feed.DeprecatedFeed
import com.naver.vapp.model.feed.DeprecatedRehearsalModel
import com.naver.vapp.model.feed.PeopleModel

data class DeprecatedFeedData constructor(
    val feed: DeprecatedFeed? = null,
    val rehearsalList: List<DeprecatedRehearsalModel> = emptyList(),
    val followingChannel: List<ChannelModel> = emptyList(),
    val peopleBirth: List<PeopleModel> = emptyList(),
    val error: Throwable? = null
) {

    // Own values win; missing or empty ones are taken from the given data
    fun merge(data: DeprecatedFeedData): DeprecatedFeedData {
        // Locals shadow the properties so the merged values can be chosen without changing this
        // instance.
        var feed = feed
        var rehearsalList = rehearsalList
        var followingChannel = followingChannel
        var peopleBirth = peopleBirth
        var error = error

        if (feed == null) {
            feed = data.feed
        }
        // An empty list counts as missing, so an empty own list is replaced by the other one even
        // if that is empty too.
        if (rehearsalList.isEmpty()) {
            rehearsalList = data.rehearsalList
        }
        if (followingChannel.isEmpty()) {
            followingChannel = data.followingChannel
        }
        if (peopleBirth.isEmpty()) {
            peopleBirth = data.peopleBirth
        }
        // An own error is kept even when the other data has one.
        if (error == null) {
            error = data.error
        }

        return DeprecatedFeedData(feed, rehearsalList, followingChannel, peopleBirth, error)
    }
}
