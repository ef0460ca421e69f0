package com.naver.vapp.ui.channeltab.writing.shareoption

/**
 * Selected is mutable so a list row can be toggled without replacing the item.
 */
data class ShareContryItem(
    val countryName : String,
    var selected : Boolean
)
