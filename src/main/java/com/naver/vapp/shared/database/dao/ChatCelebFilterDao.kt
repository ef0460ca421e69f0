package com.naver.vapp.shared.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.naver.vapp.shared.database.model.ChatCelebFilter
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface ChatCelebFilterDao {

    @Query("DELETE FROM ChatCelebFilter")
    fun deleteAll(): Completable

    /**
     * REPLACE overwrites a row whose primary key matches, so inserting the same filter twice
     * leaves one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(celebFilter: ChatCelebFilter): Completable

    /**
     * The Single fails with an error when no row matches, instead of emitting null.
     */
    @Query("SELECT * FROM ChatCelebFilter WHERE `objectId` == :objectId")
    fun findByObjectId(objectId: String): Single<ChatCelebFilter>
}
