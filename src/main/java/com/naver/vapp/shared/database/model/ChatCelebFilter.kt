package com.naver.vapp.shared.database.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table keyed by objectId, so each object keeps one enabled flag.
 */
@Keep
@Entity
data class ChatCelebFilter(
    @PrimaryKey
    val objectId: String,
    val enabled: Boolean
)
