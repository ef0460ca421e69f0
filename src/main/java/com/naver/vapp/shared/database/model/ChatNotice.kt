package com.naver.vapp.shared.database.model

import androidx.annotation.Keep
import androidx.room.Entity

/**
 * Composite key: one row per object and profile pair, upserts replace it.
 */
@Keep
@Entity(primaryKeys = ["objectId", "profileId"])
data class ChatNotice(
    val objectId: String,
    val profileId: String,
    var commentNo: Long?,
    var neverShow: Boolean
)
