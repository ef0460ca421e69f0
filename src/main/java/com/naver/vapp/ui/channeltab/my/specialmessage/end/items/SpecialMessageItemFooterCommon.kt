package com.naver.vapp.ui.channeltab.my.specialmessage.end.items

import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.ItemSpecialEndFooterCommonBinding

/**
 * Footer shown when the message has no link button; it binds no data.
 */
class SpecialMessageItemFooterCommon : SimpleBindableItem<ItemSpecialEndFooterCommonBinding>(
    R.layout.z8
)
