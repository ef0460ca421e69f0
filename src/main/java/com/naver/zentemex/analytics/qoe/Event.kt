package com.naver.zentemex.analytics.qoe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.naver.zentemex.player.ZenteMexException
import java.util.LinkedList

/**
 * Mutable so pooled instances can be reused: obtain() resets every field and the setters below
 * overwrite eventType, name and value together.
 */
data class Event(
        @SerializedName("lt")
        @Expose
        var logTime: Long,
        @SerializedName("mti")
        @Expose
        var mediaTime: Long,
        @SerializedName("et")
        @Expose
        var eventType: String? = null,
        @SerializedName("n")
        @Expose
        var name: String? = null,
        @SerializedName("v")
        @Expose
        var value: String? = null
) {
    /**
     * Ad events carry no value; any value left over from an earlier use is cleared.
     */
    private fun ad(key: String) {
        eventType = "AD"
        name = key
        value = null
    }

    private fun status(key: String, value: String?) {
        eventType = "STATUS"
        name = key
        this.value = value
    }

    /**
     * Value is "START" unless end is true, so one name is logged as a start/end pair.
     */
    private fun timing(key: String, end: Boolean) {
        eventType = "TIMING"
        name = key
        value = if (end) "END" else "START"
    }

    fun abr(value: Boolean) = status("abr", value.toString())

    fun adClick() = ad("c")

    fun adError() = ad("ade")

    fun adSkip() = ad("s")

    fun amsApi(end: Boolean = false) = timing("aa", end)

    fun audioLoudnessDifference(value: Long) = status("auld", value.toString())

    fun audioOutputIntegratedLoudness(value: Long) = status("auoil", value.toString())

    fun audioPumpingDetection(value: Long) = status("aupd", value.toString())

    fun audioTrackNumber(value: Int) = status("atn", value.toString())

    fun bufferingTime(end: Boolean = false) = timing("bt", end)

    fun cdnSourceSelect(end: Boolean = false) = timing("css", end)

    /**
     * Only the start of this timing is ever logged here.
     */
    fun clickToPlay() = timing("ctp", false)

    fun error(exception: ZenteMexException) {
        eventType = "ERROR"
        name = "err"
        value = exception.codeString
    }

    fun errorRecovery(exception: ZenteMexException) {
        eventType = "ERROR"
        name = "rcvr"
        value = exception.codeString
    }

    fun fps(value: Int) = status("fps", value.toString())

    fun idle(value: Boolean) = status("idl", value.toString())

    fun liveApi(end: Boolean = false) = timing("la", end)

    fun playApi(end: Boolean = false) = timing("pa", end)

    fun playMode(value: String) = status("pm", value)

    fun playbackRate(value: Int) = status("pr", value.toString())

    fun playbackStatus(value: String) = status("ps", value)

    fun print(simple: Boolean = false) {
        printObject("Event", simple) {
            print("logTime: ${logTime.toTimeString()}")
            print("mediaTime: ${mediaTime}")
            eventType?.let { print("eventType: ${it}") }
            name?.let { print("name: ${it}") }
            value?.let { print("value: ${it}") }
        }
    }

    /**
     * After this call the instance may be handed out again by obtain(), so the caller must not
     * keep using it.
     */
    internal fun recycle() {
        Event.recycle(this)
    }

    fun screenMode(value: String) = status("sm", value)

    fun screenOrientation(value: String) = status("so", value)

    fun seeking(value: Boolean) = status("sk", value.toString())

    fun subtitle(value: String?) = status("sub", value)

    fun subtitleType(value: String?) = status("subt", value)

    fun videoHeight(value: Int) = status("vh", value.toString())

    fun videoTrackNumber(value: Int) = status("vtn", value.toString())

    fun videoWidth(value: Int) = status("vw", value.toString())

    fun viewportHeight(value: Int) = status("vph", value.toString())

    fun viewportWidth(value: Int) = status("vpw", value.toString())

    fun volume(value: Int) = status("vo", value.toString())

    fun vr(value: Boolean) = status("vr", value.toString())

    companion object {
        private const val MAX_SIZE = 30

        // Pool of reusable events, capped at MAX_SIZE
        private val POOL = LinkedList<Event>()

        @Synchronized
        private fun recycle(e: Event) {
            // When the pool already holds 30 events the instance is dropped and left to the
            // garbage collector.
            if (POOL.size < MAX_SIZE) {
                POOL.add(e)
            }
        }

        // Synchronized with recycle() because both change the shared LinkedList.
        @Synchronized
        fun obtain(): Event {
            return if (POOL.isEmpty()) {
                Event(now(), 0L)
            } else {
                // Pool is non-empty under the lock, so poll() cannot return null here. Every field
                // is reset so nothing leaks from the previous use.
                POOL.poll()!!.apply {
                    logTime = now()
                    mediaTime = 0L
                    eventType = null
                    name = null
                    value = null
                }
            }
        }
    }
}
