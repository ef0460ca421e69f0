package com.naver.vapp.model.play

import androidx.annotation.Keep
import com.naver.vapp.model.store.main.Stick
import com.squareup.moshi.JsonClass

/**
 * Keep stops shrinking from renaming these properties, which the generated adapter reads and
 * writes by name.
 */
@Keep
@JsonClass(generateAdapter = true)
class VodStatus {
    /**
     * Counts default to zero when the JSON omits them.
     */
    var likeCount: Long = 0
    var commentCount: Long = 0
    var watchedCount: Long = 0
    var lightSticks: List<Stick>? = null

    override fun toString(): String {
        return "VodStatus{" +
                "likeCount=" + likeCount +
                ", commentCount=" + commentCount +
                ", watchedCount=" + watchedCount +
                ", lightSticks=" + lightSticks +
                '}'
    }
}
