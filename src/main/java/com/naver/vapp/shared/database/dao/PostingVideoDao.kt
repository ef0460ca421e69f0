package com.naver.vapp.shared.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.naver.vapp.shared.database.model.PostingVideoModel

/**
 * These methods are synchronous, so callers must run them off the main thread.
 */
@Dao
interface PostingVideoDao {
    @Query("SELECT * FROM PostingVideo WHERE userId = :userId")
    fun findByUserId(userId: String): List<PostingVideoModel>

    @Query("SELECT * FROM PostingVideo")
    fun getAll(): List<PostingVideoModel>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM PostingVideo WHERE id == :notiId")
    fun findById(notiId: Int): PostingVideoModel?

    @Insert
    fun insert(notificationModel: PostingVideoModel)

    @Query("DELETE FROM PostingVideo")
    fun clear()

    @Query("DELETE FROM PostingVideo WHERE id = :notiId")
    fun deleteById(notiId: Int)

    @Query("UPDATE PostingVideo SET completeFilePath1 = :completeFilePath WHERE id = :notiId")
    fun updateCompleteFilePath1(notiId: Int, completeFilePath: String)

    @Query("UPDATE PostingVideo SET completeFilePath2 = :completeFilePath WHERE id = :notiId")
    fun updateCompleteFilePath2(notiId: Int, completeFilePath: String)

    /**
     * Sets the current path, chunk index, session key and server in one statement.
     */
    @Query("UPDATE PostingVideo SET currentFilePath = :path, chunkIndex = :chunkIndex, sessionKey = :sessionKey, server= :server WHERE id = :notiId")
    fun updateSession(notiId: Int, path: String, chunkIndex: Int, sessionKey:String, server: String)

}
