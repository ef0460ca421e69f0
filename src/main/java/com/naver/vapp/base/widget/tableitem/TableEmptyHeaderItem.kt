package com.naver.vapp.base.widget.tableitem

/**
 * Spacer row placed above a section of table rows (the default 12dp gap).
 */
class TableEmptyHeaderItem : TableEmptyItem()
