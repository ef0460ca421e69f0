package com.naver.vapp.ui.channeltab.writing.list

/**
 * Items in the editor list whose selection state can be toggled from outside.
 */
interface WritingItemSelectable {
    var isSelected: Boolean
}
