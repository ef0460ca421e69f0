package com.naver.vapp.shared.database.model

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * No key on seq, so the same seq can be stored repeatedly.
 */
@Keep
@Entity
data class PlaybackNotice(
    @ColumnInfo val seq: Int,
    @ColumnInfo val label: String?
) {
    /**
     * Zero on insert lets Room assign a new rowid for each notice.
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0

}
