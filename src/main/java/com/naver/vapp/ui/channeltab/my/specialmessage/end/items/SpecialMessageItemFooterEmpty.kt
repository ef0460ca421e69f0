package com.naver.vapp.ui.channeltab.my.specialmessage.end.items

import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.ItemSpecialEndFooterHintBinding

/**
 * Closing item used when no footer hint is requested; it binds no data.
 */
class SpecialMessageItemFooterEmpty : SimpleBindableItem<ItemSpecialEndFooterHintBinding>(
    R.layout.A8
)
