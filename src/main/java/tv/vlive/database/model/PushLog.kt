package tv.vlive.database.model

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Table name defaults to the class name, PushLog, which the DAO queries rely on.
 */
@Keep
@Entity
data class PushLog(
  @PrimaryKey
  val issueId: String,

  @ColumnInfo
  val deviceId:String,

  @ColumnInfo
  val deviceToken:String,

  @ColumnInfo
  val type: String,

  @ColumnInfo
  val receiveAt: String? = null,

  @ColumnInfo
  val openAt: String? = null
)
