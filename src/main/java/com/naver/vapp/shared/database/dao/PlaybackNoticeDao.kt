package com.naver.vapp.shared.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.naver.vapp.shared.database.model.PlaybackNotice
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface PlaybackNoticeDao {

    @Query("DELETE FROM PlaybackNotice")
    fun deleteAll(): Completable

    /**
     * REPLACE lets the same notice be saved again without a conflict error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(playbackNotice: PlaybackNotice): Completable

    /**
     * With no matching seq the Single fails instead of emitting null.
     */
    @Query("SELECT * FROM PlaybackNotice WHERE `seq` == :seq")
    fun findBySeq(seq: Int) : Single<PlaybackNotice>
}
