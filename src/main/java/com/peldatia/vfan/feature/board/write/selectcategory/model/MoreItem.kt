package com.peldatia.vfan.feature.board.write.selectcategory.model

import com.peldatia.vfan.feature.board.write.entity.shareoption.CheckChannelShareOptionItem

/**
 * Row that toggles showing more categories; isMore is mutable so the row can flip without being
 * rebuilt.
 */
class MoreItem(channel: CheckChannelShareOptionItem, more: Boolean) : BaseCategorySelectItem(channel) {
    var isMore: Boolean = more
}
