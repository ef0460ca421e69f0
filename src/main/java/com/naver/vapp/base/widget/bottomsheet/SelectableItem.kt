package com.naver.vapp.base.widget.bottomsheet

/**
 * Lets a list ask a row whether it is currently chosen.
 */
interface SelectableItem {
    fun isSelected(): Boolean
}
