/*
 * Records player lifecycle events (creation, release, load requests, loads, timeline changes,
 * errors) in a shared, lock-guarded history and publishes each one to live observers. A record is
 * stored only when register() is called, which appends it through add2, and getRecordsFor filters
 * that history by player. Records hold their player only through a weak reference.
 */
package com.naver.zentemex

import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.ZenteMex
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.util.LinkedList

sealed class PlaybackRecord private constructor(player: ZenteMex) {

    companion object {
        private const val TAG = "PlaybackRecord"
        private val lock = Any()
        private val records = LinkedList<PlaybackRecord>()
        /**
         * A PublishSubject, so subscribers see only records added after subscribing, not the
         * stored history.
         */
        private val subject = PublishSubject.create<PlaybackRecord>()

        fun observe(): Observable<PlaybackRecord> {
            return subject
        }

        fun add2(record: PlaybackRecord) {
            synchronized(lock) {
                // keep at most 50 older records before appending the new one
                while ((records.size > 50)) {
                    records.removeFirst().also {
                        Logger.info(TAG, "record removed: $it")
                    }
                }
                records.add(record)
                Logger.info(TAG, "record added: $record")
                // Emitted while holding the lock, so subscriber callbacks run inside it.
                subject.onNext(record)
            }
        }

        @JvmStatic
        fun getRecordsFor(player: ZenteMex): List<PlaybackRecord> = mutableListOf<PlaybackRecord>()
            .apply {
                synchronized(lock) {
                    records.forEach {
                        // Records whose player was garbage-collected yield null and never match.
                        if (it.playerRef.get() == player) {
                            add(it)
                        }
                    }
                }
            }
    }

    private val player = WeakReference(player)

    private val creationTime = System.currentTimeMillis()

    val playerRef get() = player

    val createdAt get() = creationTime

    class PlayerCreated(player: ZenteMex) : PlaybackRecord(player)

    class PlayerReleased(player: ZenteMex) : PlaybackRecord(player)

    class LoadRequested(player: ZenteMex, val source: Source) : PlaybackRecord(player) {

        override fun toString(): String {
            return "${super.toString()}, source=$source"
        }
    }

    class PlayerLoaded(player: ZenteMex, val media: Media) : PlaybackRecord(player)

    class TimeLineChanged(player: ZenteMex, val mediaStream: MediaStream,
                          val tag: String? = null) : PlaybackRecord(player)

    class Error(
        player: ZenteMex,
        val errorCode: String,
        val message: String,
        val errorLocation: String,
    ) : PlaybackRecord(player)

    fun register() {
        add2(this)
    }

    override fun toString(): String {
        return "${javaClass.simpleName} player=${player.get()}"
    }
}
