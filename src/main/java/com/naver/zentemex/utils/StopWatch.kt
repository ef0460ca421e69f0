package com.naver.zentemex.utils

class StopWatch {

    private var startedAt: Long = 0L
    private var accumulated: Long = 0L

    private val currentTime: Long
        get() = SystemClockCompat.elapsedRealtime()

    /**
     * StopWatch를 시작한다.
     *
     * @param restart 재시작 여부, [reset]이 먼저 호출되어 초기화됨
     */
    fun start(restart: Boolean = false) {
        if (restart) {
            reset()
        }

        // Calling start while already running keeps the original start time, unless restart is
        // true.
        if (startedAt > 0L) {
            return
        }

        startedAt = currentTime
    }

    /**
     * StopWatch의 타이머를 일시정지한다.
     * 일시정지후 [start]를 호출하면 이 전에 걸린시간을 누적하여 타이머가 재시작 된다.
     */
    fun pause() {
        if (startedAt == 0L) return
        // Adds the running span to the total so a later start resumes from this value.
        accumulated += currentTime - startedAt
        startedAt = 0L
    }

    /**
     * 경과된 시간을 반환한다.
     *
     * @return 경과된 시간, 단위: ms
     */
    fun getElapsedTime(): Long {
        // Example: 300 ms accumulated plus 200 ms since the last start gives 500.
        return accumulated + if (startedAt > 0L) {
            currentTime - startedAt
        } else {
            0L
        }
    }

    /**
     * 타이머를 초기화한다.
     */
    fun reset() {
        startedAt = 0L
        accumulated = 0L
    }
}
