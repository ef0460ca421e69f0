package com.naver.vapp.base.widget.tableitem

import androidx.lifecycle.MutableLiveData

class TableCheck(
    title: String,
    desc: String? = null,
    checked: Boolean = false
) : TableItem(title, desc) {
    /**
     * Starts non-null, which the check item's toggle relies on when it negates the current value.
     */
    val checkedLiveData: MutableLiveData<Boolean> = MutableLiveData(checked)
}
