package com.naver.zentemex.utils

import java.util.LinkedList

/**
 * Measures named steps of one activity; every public entry point is synchronized on this instance.
 */
class Footprint(val title: String) {
    companion object {

        // Measure Spots
        @JvmStatic
        @get:JvmName("PLAYBACK_START_TIME")
        val PLAYBACK_START_TIME = Footprint("Playback start time")

        @JvmStatic
        fun init() {
        }

        @JvmStatic
        fun now() = System.currentTimeMillis()
    }

    /**
     * Steps are pooled; recycle() returns one to a shared pool of at most 50, beyond which it is
     * dropped.
     */
    class Step private constructor(
            var name: String,
            var startTime: Long,
            var endTime: Long
    ) {
        companion object {
            private const val maxPoolSize = 50

            @JvmStatic
            fun obtain(name: String, startTime: Long) = obtainRange(name, startTime, 0)

            @JvmStatic
            @Synchronized
            fun obtainRange(name: String, startTime: Long, endTime: Long): Step {
                // Reused steps have all three fields overwritten, so no state leaks from a
                // previous use.
                return if (pool.isEmpty()) {
                    Step(name, startTime, endTime)
                } else {
                    pool.poll().also {
                        it.name = name
                        it.startTime = startTime
                        it.endTime = endTime
                    }
                }
            }

            @Synchronized
            private fun pushToPool(footprint: Step) {
                if (pool.size < maxPoolSize) {
                    pool.add(footprint)
                }
            }

            private val pool = LinkedList<Step>()
        }

        /**
         * Inclusive of both ends, so a step starting and ending at 100 has a duration of 1.
         */
        fun getDuration() = endTime - startTime + 1

        fun recycle() {
            pushToPool(this)
        }
    }

    /**
     * startTime is zero whenever stopped, so any positive value means a session is running.
     */
    @get:Synchronized
    val isStarted: Boolean
        get() = startTime > 0

    private var startTime = 0L
    private var firstTimestamp = 0L
    private val pending = linkedMapOf<String, Step>()
    private val completed = ArrayList<Step>()

    @Synchronized
    @JvmOverloads
    fun start(name: String, timestamp: Long = now()) {
        record(name, timestamp, false)
    }

    @Synchronized
    fun restart() {
        reset()
    }

    /**
     * Ends the running session first, then recycles every step before opening a new session step
     * named after the title.
     */
    private fun reset() {
        if (startTime > 0) {
            end()
        }
        // Must be set before the title step is recorded, since record() ignores calls while
        // startTime is zero.
        startTime = now()
        firstTimestamp = 0L
        if (pending.isNotEmpty()) {
            pending.values.forEach { it.recycle() }
            pending.clear()
        }
        if (completed.isNotEmpty()) {
            completed.removeAll {
                it.recycle()
                true
            }
        }
        record(title, now(), false)
    }

    @Synchronized
    @JvmOverloads
    fun finish(name: String, timestamp: Long = now()) {
        record(name, timestamp, true)
    }

    @Synchronized
    fun stop() {
        end()
    }

    private fun end() {
        // Stopping twice is a no-op.
        if (startTime == 0L) {
            return
        }
        record(title, now(), true)
        startTime = 0L
    }

    private fun record(
            name: String,
            timestamp: Long,
            completed: Boolean
    ) {
        // Calls made before restart() or after stop() are silently dropped.
        if (startTime == 0L) {
            return
        }
        if (firstTimestamp == 0L) {
            firstTimestamp = now()
        }
        if (!completed) {
            // Starting the same name twice replaces the earlier pending step without recycling it.
            pending[name] = Step.obtain(name, timestamp)
        } else {
            val step = pending.remove(name)
            if (step != null) {
                step.endTime = timestamp
                this.completed += step
            } else {
                // finished without having been started
                this.completed += Step.obtainRange("*$name", 0, timestamp)
            }
        }
    }

    @Synchronized
    fun snapshot(): List<Step> {
        if (completed.isEmpty()) {
            return emptyList()
        }
        // a step without a start time begins where the previous such step ended
        var timestamp = firstTimestamp
        // Copies are handed out so the caller may recycle them without touching recorded steps.
        val completed = completed.map {
            Step.obtainRange(it.name, it.startTime, it.endTime)
                .apply {
                    if (startTime == 0L) {
                        startTime = timestamp
                        timestamp = endTime
                    }
                }
        }.toMutableList()
        if (completed.size > 1) {
            completed.sortBy { it.startTime }
        }
        // Times become offsets from the earliest start, so the first step starts at 0; e.g. starts
        // 1000 and 1200 become 0 and 200.
        val startTime = completed[0].startTime
        completed.forEach {
            it.startTime = it.startTime - startTime
            it.endTime = it.endTime - startTime
        }
        return completed
    }
}
