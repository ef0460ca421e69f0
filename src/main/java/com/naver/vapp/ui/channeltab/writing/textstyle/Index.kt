package com.naver.vapp.ui.channeltab.writing.textstyle

/**
 * A text range from start (inclusive) to end (exclusive).
 */
class Index(@JvmField val start: Int, @JvmField val end: Int)
