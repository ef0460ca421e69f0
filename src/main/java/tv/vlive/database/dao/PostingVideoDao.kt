package tv.vlive.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import tv.vlive.database.model.PostingVideoModel

@Dao
interface PostingVideoDao {
  @Query("SELECT * FROM PostingVideo")
  fun getAll(): List<PostingVideoModel>

  /**
   * Returns null when no row has this id, since id is the primary key.
   */
  @Query("SELECT * FROM PostingVideo WHERE id == :notiId")
  fun findById(notiId:Int): PostingVideoModel?

  @Query("SELECT * FROM PostingVideo WHERE userId = :userId")
  fun findByUserId(userId: String):List<PostingVideoModel>


  /**
   * Default conflict strategy aborts, so inserting an id that already exists throws instead of
   * replacing the row.
   */
  @Insert
  fun insert(model: PostingVideoModel)

  @Query("DELETE FROM PostingVideo WHERE id = :notiId")
  fun deleteById(notiId: Int)

  @Query("DELETE FROM PostingVideo")
  fun clear()

  @Query("UPDATE PostingVideo SET completeFilePath1 = :completeFilePath WHERE id = :notiId")
  fun updateCompleteFilePath1(notiId: Int, completeFilePath: String)


  @Query("UPDATE PostingVideo SET completeFilePath2 = :completeFilePath WHERE id = :notiId")
  fun updateCompleteFilePath2(notiId: Int, completeFilePath: String)


  @Query("UPDATE PostingVideo SET currentFilePath = :path, chunkIndex = :chunkIndex," +
      " sessionKey = :sessionKey, server= :server WHERE id = :notiId")
  /**
   * Overwrites the file path, chunk index, session key and server in one statement, so a row never
   * pairs a new session with an old chunk index. A missing id changes no row.
   */
  fun updateSession(notiId: Int, path: String, chunkIndex: Int,
                    sessionKey: String, server: String)
}
