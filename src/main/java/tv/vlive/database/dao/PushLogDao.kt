package tv.vlive.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Single
import tv.vlive.database.model.PushLog

@Dao
interface PushLogDao {
  /**
   * REPLACE lets a log with an existing issueId overwrite the stored one, so each issueId keeps
   * one row.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insert(log: PushLog) : Completable

  @Query("SELECT * FROM PushLog")
  fun getAll(): Single<List<PushLog>>

  /**
   * Rows are matched by issueId only; logs not stored are ignored.
   */
  @Delete
  fun delete(vararg logs : PushLog) : Completable
}
