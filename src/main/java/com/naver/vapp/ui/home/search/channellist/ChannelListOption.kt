package com.naver.vapp.ui.home.search.channellist

import com.naver.vapp.model.common.TagModel

/**
 * Every field is nullable and mutable; defaults are popular sort, no fixed tags, no tag.
 */
data class ChannelListOption(
    var sort: SortType? = SortType.POPULAR,
    var fixedListTagModel: List<TagModel>? = emptyList(),
    var tagModel: TagModel? = null
)
