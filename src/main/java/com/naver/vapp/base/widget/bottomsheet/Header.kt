package com.naver.vapp.base.widget.bottomsheet

/**
 * A non-empty title is shown in place of titleRes.
 */
class Header(
    val title: String? = null,
    val titleRes: Int? = null,
    val isTopMarginVisible: Boolean = false
)
