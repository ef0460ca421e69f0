package com.naver.vapp.base.player.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.naver.vapp.base.player.database.model.WatchedVideo
import io.reactivex.Flowable

@Dao
interface WatchedVideoDao {

    /**
     * Returns every stored row with no ordering and no limit.
     */
    @Query("Select * from WatchedVideo")
    fun getAll(): List<WatchedVideo>?

    @Query("Select * from WatchedVideo where videoSeq = :videoSeq")
    fun observeByVideoSeq(videoSeq: Int): Flowable<WatchedVideo>?

    @Query("Select * from WatchedVideo where videoSeq = :videoSeq")
    fun getByVideoSeq(videoSeq: Int): WatchedVideo?

    @Query("Select position from WatchedVideo where videoSeq = :videoSeq")
    fun getPosition(videoSeq: Int): Long

    /**
     * REPLACE deletes the existing row with the same videoSeq and inserts this one, so saving a
     * video again overwrites its stored position rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(watchedVideo: WatchedVideo?): Long

    /**
     * Each element is replaced the same way as in insert, so the list may hold videos already
     * stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(watchHistories: List<WatchedVideo>?): LongArray?
}
