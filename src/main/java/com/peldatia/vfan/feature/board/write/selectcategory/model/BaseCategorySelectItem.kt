package com.peldatia.vfan.feature.board.write.selectcategory.model

import com.peldatia.vfan.feature.board.write.entity.shareoption.CheckChannelShareOptionItem

/**
 * Base for rows in the category picker; the channel may be null here, while the subclasses always
 * pass one.
 */
open class BaseCategorySelectItem(val channel: CheckChannelShareOptionItem? = null)
