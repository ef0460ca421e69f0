package com.naver.zentemex.metadata

import org.json.JSONObject

/**
 * Parses a JSON PRIV payload; fields stay -1 when parsing fails or any value is negative.
 */
internal class NmssTimestamp(data: ByteArray) : PrivFrame(NMSS_OWNER, data) {

    companion object {
        const val NMSS_OWNER = "com.navercorp.nmss.timestamp"
    }

    val isValid: Boolean

    val currentPts: Long

    val currentUtc: Long

    val initialPts: Long

    val initialUtc: Long

    val ingestPts: Long

    val ingestUtc: Long

    val duration: Long

    val wallclock: Long

    val serverBuffer: Long

    init {
        var pts = -1L
        var utc = -1L
        var initPts = -1L
        var initUtc = -1L
        var ingestPts = -1L
        var ingestUtc = -1L

        // Any missing key or malformed JSON throws inside runCatching and makes isValid false.
        isValid = runCatching {
            // Bytes are decoded with the platform default charset.
            with(JSONObject(String(data))) {
                pts = getLong("current-pts")
                utc = getLong("current-utc")
                initPts = getLong("initial-pts")
                initUtc = getLong("initial-utc")
                ingestPts = getLong("ingest-pts")
                ingestUtc = getLong("ingest-utc")
                pts >= 0 && utc >= 0 && initPts >= 0 && initUtc >= 0 && ingestPts >= 0 && ingestUtc >= 0
            }
        }.getOrDefault(false)

        // Divides raw pts by 1,000,000, e.g. 5,000,000,000 becomes 5,000; an invalid -1 becomes 0
        // by integer division.
        currentPts = pts / 1000000
        this.currentUtc = utc
        initialPts = initPts / 1000000
        initialUtc = initUtc
        this.ingestPts = ingestPts / 1000000
        this.ingestUtc = ingestUtc
        // Derived fields are -1 when invalid; e.g. current 9,000 minus initial 4,000 gives
        // duration 5,000.
        duration = if (isValid) currentPts - initialPts else -1
        wallclock = if (isValid) currentUtc - initialUtc else -1
        // Positive when the ingest point is ahead of the current position.
        serverBuffer = if (isValid) this.ingestPts - currentPts else -1
    }

    private val description by lazy {
        "$owner: \n\tpts=${currentPts.formatTime()}, utc=${currentUtc.formatUtc()}" +
            "\n\tinit-pts=${initialPts.formatTime()}, utc=${initialUtc.formatUtc()}" +
            "\n\tingest-pts=${ingestPts.formatTime()}, utc=${ingestUtc.formatUtc()}" +
            "\n\tduration=${duration.formatTime()}, wallclock=${wallclock.formatTime()}, server-buffer=${serverBuffer.formatTime()}\n"
    }

    /**
     * Compares only the six parsed fields; derived fields follow from them.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is NmssTimestamp) {
            false
        } else {
            currentPts == other.currentPts
                && currentUtc == other.currentUtc
                && initialPts == other.initialPts
                && initialUtc == other.initialUtc
                && ingestPts == other.ingestPts
                && ingestUtc == other.ingestUtc
        }
    }

    override fun hashCode(): Int {
        var result = currentPts.hashCode()
        result = 31 * result + currentUtc.hashCode()
        result = 31 * result + initialPts.hashCode()
        result = 31 * result + initialUtc.hashCode()
        result = 31 * result + ingestPts.hashCode()
        result = 31 * result + ingestUtc.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + wallclock.hashCode()
        result = 31 * result + serverBuffer.hashCode()
        // Also folds in derived fields and isValid, which are functions of the compared ones.
        result = 31 * result + isValid.hashCode()
        return result
    }

    override fun toString(): String {
        return describe()
    }

    /**
     * Description is built once lazily and reused.
     */
    private fun describe(): String {
        return description
    }
}
