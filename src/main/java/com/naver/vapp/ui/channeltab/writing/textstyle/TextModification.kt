package com.naver.vapp.ui.channeltab.writing.textstyle

/**
 * A pending edit of the editor text: start..end is replaced by text.
 */
data class TextModification(val start: Int, val end: Int, val text: CharSequence)
