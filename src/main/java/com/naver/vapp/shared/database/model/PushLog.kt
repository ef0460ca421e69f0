package com.naver.vapp.shared.database.model

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * issueId is the key, so logging the same issue twice replaces or conflicts with the existing row;
 * receiveAt and openAt stay null until set.
 */
@Keep
@Entity
data class PushLog(
    @PrimaryKey val issueId: String,
    @ColumnInfo val deviceId: String,
    @ColumnInfo val deviceToken: String,
    @ColumnInfo val type: String,
    @ColumnInfo val receiveAt: String? = null,
    @ColumnInfo val openAt: String? = null
)
