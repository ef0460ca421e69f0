package com.naver.vapp.shared.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.naver.vapp.shared.database.model.PushLog
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface PushLogDao {
    @Query("SELECT * FROM PushLog")
    fun getAll(): Single<List<PushLog>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(pushLog: PushLog): Completable

    @Delete
    fun delete(vararg pushLogs: PushLog): Completable
}
