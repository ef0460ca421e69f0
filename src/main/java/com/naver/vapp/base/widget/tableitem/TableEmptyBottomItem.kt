package com.naver.vapp.base.widget.tableitem

/**
 * Spacer row placed after the last table row (the default 12dp gap).
 */
class TableEmptyBottomItem : TableEmptyItem()
