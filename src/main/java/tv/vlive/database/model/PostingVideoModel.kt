package tv.vlive.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id is assigned by the caller, not generated, so callers must keep ids unique per row.
 */
@Entity(tableName = "PostingVideo")
data class PostingVideoModel(
  @PrimaryKey
  val id: Int,

  @ColumnInfo
  val userId : String?,

  @ColumnInfo
  val channelSeq : Int,

  @ColumnInfo
  val token : String?,

  @ColumnInfo
  val expireTime : Long,

  @ColumnInfo
  val chunkIndex : Int,

  @ColumnInfo
  val sessionKey : String?,

  @ColumnInfo
  val server : String?,

  @ColumnInfo
  val percent: Int,

  @ColumnInfo
  val currentFilePath : String? = null,

  @ColumnInfo
  val completeFilePath1 : String? = null,

  @ColumnInfo
  val completeFilePath2 : String? = null
)
