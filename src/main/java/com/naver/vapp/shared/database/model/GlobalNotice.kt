package com.naver.vapp.shared.database.model

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id is Room-generated, so duplicate noticeId rows are allowed.
 */
@Keep
@Entity
data class GlobalNotice(
    @ColumnInfo val noticeId: String,
    @ColumnInfo val title: String?
) {
    /**
     * Left at zero, Room treats it as unset and assigns the next rowid.
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0
}
