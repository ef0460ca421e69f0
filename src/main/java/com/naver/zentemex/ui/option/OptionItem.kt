package com.naver.zentemex.ui.option

/**
 * tag holds any value the caller attaches to the item; it defaults to null.
 */
data class OptionItem(val displayName: OptionDisplayName, val checked: Boolean, val tag: Any? = null)
