package com.naver.vapp.ui.channeltab.my.specialmessage.end.items

import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.ItemSpecialEndFooterHintBinding

/**
 * Closing item added when the caller asks for the footer hint.
 */
class SpecialMessageItemFooterHint : SimpleBindableItem<ItemSpecialEndFooterHintBinding>(
    R.layout.B8
)
