package com.naver.vapp.base.widget.tableitem

class TableButton(
    title: String,
    desc: String? = null,
    btnText: String
) : TableItem(title, desc) {
    /**
     * Stored as a property so the layout can bind the button label.
     */
    val buttonText: String = btnText
}
