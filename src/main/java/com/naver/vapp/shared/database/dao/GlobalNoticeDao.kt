package com.naver.vapp.shared.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.naver.vapp.shared.database.model.GlobalNotice
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface GlobalNoticeDao {

    @Query("DELETE FROM GlobalNotice")
    fun deleteAll(): Completable

    /**
     * REPLACE lets the same notice be saved again without a conflict error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(globalNotice: GlobalNotice): Completable

    /**
     * With no matching noticeId the Single fails instead of emitting null.
     */
    @Query("SELECT * FROM GlobalNotice WHERE `noticeId` == :noticeId")
    fun findByNoticeId(noticeId: String): Single<GlobalNotice>
}
