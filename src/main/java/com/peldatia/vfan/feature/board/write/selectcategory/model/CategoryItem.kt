package com.peldatia.vfan.feature.board.write.selectcategory.model

import com.naver.vapp.model.vfan.share.Category
import com.peldatia.vfan.feature.board.write.entity.shareoption.CheckChannelShareOptionItem

/**
 * A selectable category row tied to the channel it belongs to.
 */
class CategoryItem(channel: CheckChannelShareOptionItem, val category: Category) : BaseCategorySelectItem(channel)
