package com.naver.zentemex.analytics.pcpt

@Deprecated("use StopWatch")
class StatStopWatch {
    private var startTimestamp: Long = -1

    fun tik() {
        startTimestamp = System.currentTimeMillis()
    }

    /**
     * Returns -1 when tik was not called; each tok resets, so intervals never repeat.
     */
    fun tok(): Long {
        val interval =
            if (startTimestamp > 0) System.currentTimeMillis() - startTimestamp
            else -1

        startTimestamp = -1

        return interval
    }

}
