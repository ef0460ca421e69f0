package com.naver.vapp.ui.channeltab.writing.shareoption

import com.naver.vapp.ui.channeltab.writing.service.PostingObject

/**
 * Callbacks from the share list rows to their host for board checks, country radio choices and the
 * posting being edited.
 */
interface ShareViewHolderListener {
    fun onBoardChecked(isChecked: Boolean, boardId: Int)
    fun onRadioSelected(radioItem: ShareContryItem?, resId: Int)
    fun canSelectBoard(isChecked: Boolean, boardId: Int): Boolean
    fun joinCountries(countryList: MutableList<String>): String
    fun getPostingObject(): PostingObject
}
