package com.naver.vapp.base.player.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The primary key is videoSeq, so the table holds at most one row per video.
 */
@Entity
class WatchedVideo(
    @PrimaryKey var videoSeq: Int,
    var position: Long,
    var duration: Long,
    var channelSeq: Int,
    var ended: Boolean,
) {
    /**
     * Fields not set before build keep their defaults: position, duration and channelSeq 0, ended
     * false.
     */
    class Builder(private val videoSeq: Int) {
        private var position: Long = 0
        private var duration: Long = 0
        private var ended: Boolean = false
        private var channelSeq: Int = 0

        fun withPosition(position: Long): Builder {
            this.position = position
            return this
        }

        fun withDuration(duration: Long): Builder {
            this.duration = duration
            return this
        }

        fun withEnded(ended: Boolean): Builder {
            this.ended = ended
            return this
        }

        fun withChannelSeq(channelSeq: Int): Builder {
            this.channelSeq = channelSeq
            return this
        }

        /**
         * Each call creates a new entity, so one builder can produce several.
         */
        fun build(): WatchedVideo {
            return WatchedVideo(videoSeq, position, duration, channelSeq, ended)
        }
    }
}
