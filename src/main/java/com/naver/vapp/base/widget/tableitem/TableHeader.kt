package com.naver.vapp.base.widget.tableitem

/**
 * Section header description: a main header is drawn bold at 14dp, a sub header at 13dp.
 */
class TableHeader(val title: String?, private val main: Boolean = true) {
    fun isMain(): Boolean = main
}
