package com.naver.vapp.base.widget.tableitem

import androidx.lifecycle.MutableLiveData

class TableArrow(
    title: String,
    desc: String? = null,
    value: String? = null,
    val titleColor: Int? = null,
    val selectedColor: Int,
    val boldValue: Boolean = false
) : TableItem(title, desc) {
    /**
     * Wraps the initial value in LiveData so the row can show later updates without rebuilding the
     * item.
     */
    val valueLiveData: MutableLiveData<String?> = MutableLiveData(value)
}
