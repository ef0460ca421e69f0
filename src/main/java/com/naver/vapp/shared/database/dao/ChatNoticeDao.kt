package com.naver.vapp.shared.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.naver.vapp.shared.database.model.ChatNotice
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface ChatNoticeDao {

    @Query("DELETE FROM ChatNotice")
    fun deleteAll(): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(notice: ChatNotice): Completable

    /**
     * Both objectId and profileId must match; with no matching row the Single fails instead of
     * emitting.
     */
    @Query("SELECT * FROM ChatNotice WHERE `objectId` == :objectId AND `profileId` == :profileId")
    fun findByObjectIdAndProfileId(objectId: String, profileId: String): Single<ChatNotice>
}
