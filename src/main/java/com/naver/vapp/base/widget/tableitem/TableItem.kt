package com.naver.vapp.base.widget.tableitem

import androidx.lifecycle.MutableLiveData

/**
 * Title and optional description of a table row, as LiveData the row layouts bind to.
 */
open class TableItem(
    title: String,
    desc: String? = null
) {
    val titleLiveData: MutableLiveData<String> = MutableLiveData(title)
    val descLiveData: MutableLiveData<String?> = MutableLiveData(desc)
}
