package tv.vlive.push

import androidx.annotation.Keep
import tv.vlive.database.model.PushLog

/**
 * Kept so its field name survives shrinking for serialization.
 */
@Keep
data class PushLogs(val logs: List<PushLog>)
