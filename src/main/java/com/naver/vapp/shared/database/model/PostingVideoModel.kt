package com.naver.vapp.shared.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Stored under the table name PostingVideo rather than the class name, so queries must use that
 * name; renaming the class leaves the table unchanged.
 */
@Entity(tableName = "PostingVideo")
data class PostingVideoModel(
    @PrimaryKey val id: Int,
    @ColumnInfo val userId: String?,
    @ColumnInfo val channelSeq: Int,
    @ColumnInfo val token: String?,
    @ColumnInfo val expireTime: Long,
    @ColumnInfo val chunkIndex: Int,
    @ColumnInfo val sessionKey: String?,
    @ColumnInfo val server: String?,
    @ColumnInfo val percent: Int,
    @ColumnInfo val currentFilePath: String? = null,
    @ColumnInfo val completeFilePath1: String? = null,
    @ColumnInfo val completeFilePath2: String? = null
)
