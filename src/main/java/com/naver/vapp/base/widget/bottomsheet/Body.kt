package com.naver.vapp.base.widget.bottomsheet

/**
 * Row data for a body item; a non-empty description is shown in place of descriptionResId, and
 * icon 0 means no icon.
 */
class Body(
    val icon: Int = 0,
    val description: String? = null,
    val descriptionResId: Int? = null,
    var selected: Boolean = false
)
