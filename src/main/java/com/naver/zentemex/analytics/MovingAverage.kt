package com.naver.zentemex.analytics

import com.naver.zentemex.utils.SystemClockCompat

/**
 * Time-weighted average: each value counts for as long as it was the latest one.
 */
class MovingAverage {
  private var accumulated: Long = 0

  private var totalTime: Long = 0

  private var lastValue: Long = 0

  private var lastTime: Long = 0

  private var pausedElapsed: Long = 0

  private var paused: Boolean = false

  private var hasSample: Boolean = false

  var isPaused: Boolean
    get() = paused
    set(newValue) {
      if (paused == newValue) return
      paused = newValue

      // Pausing keeps the time since the last sample in pausedElapsed, and resuming shifts
      // lastTime forward by the pause, so paused time never counts toward any value.
      if (newValue) {
        if (lastTime > 0) {
          pausedElapsed = SystemClockCompat.elapsedRealtime() - lastTime
          lastTime = 0
        }
      } else {
        if (hasSample) {
          lastTime = SystemClockCompat.elapsedRealtime() - pausedElapsed
          pausedElapsed = 0
        }
      }
    }

  val average: Long
    get() = when {
      // Returns 0 until time has passed between two samples; a single sample alone gives no
      // average.
      totalTime == 0L -> 0
      lastTime > 0L -> {
        val currentTime = SystemClockCompat.elapsedRealtime()
        val elapsedTime = currentTime - lastTime
        (accumulated + lastValue * elapsedTime) / (totalTime + elapsedTime)
      }
      pausedElapsed > 0L -> (accumulated + lastValue * pausedElapsed) / (totalTime + pausedElapsed)
      else -> accumulated / totalTime
    }

  fun addSample(value: Long) {
    val currentTime = SystemClockCompat.elapsedRealtime()
    hasSample = true
    if (paused) {
      accumulated += lastValue * pausedElapsed
      totalTime += pausedElapsed
      pausedElapsed = 0
      lastValue = value
      return
    }
    // The first sample only sets a start time; lastTime is 0 before it, and also while paused.
    if (lastTime > 0) {
      val elapsedTime = currentTime - lastTime
      accumulated += lastValue * elapsedTime
      totalTime += elapsedTime
    }
    lastValue = value
    lastTime = currentTime
  }

  fun reset() {
    accumulated = 0
    totalTime = 0
    lastValue = 0
    lastTime = 0
    pausedElapsed = 0
    hasSample = false
  }
}
