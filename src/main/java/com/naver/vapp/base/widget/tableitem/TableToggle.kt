package com.naver.vapp.base.widget.tableitem

import androidx.lifecycle.MutableLiveData

/**
 * Title, optional description and switch state of a toggle row, as the LiveData table_toggle_item
 * binds to.
 */
class TableToggle(
    title: String?,
    desc: String?,
    checked: Boolean
) {
    val title: MutableLiveData<String?> = MutableLiveData(title)
    val desc: MutableLiveData<String?> = MutableLiveData(desc)
    val checked: MutableLiveData<Boolean> = MutableLiveData(checked)
}
