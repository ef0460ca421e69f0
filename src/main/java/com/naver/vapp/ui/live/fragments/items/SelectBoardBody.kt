package com.naver.vapp.ui.live.fragments.items

/**
 * selected is mutable so a row can be toggled in place.
 */
data class SelectBoardBody (
        val description: String? = null,
        var selected: Boolean = false
)
