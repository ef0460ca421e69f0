package com.naver.vapp.ui.channeltab.channelhome.chat

import com.naver.vapp.model.upload.Event

/**
 * Groups audio upload events under a transaction id; both fields are mutable and shared by
 * reference.
 */
data class AudioEventTransactionModel(
    var tid: String?,
    var events: MutableList<Event>
)
