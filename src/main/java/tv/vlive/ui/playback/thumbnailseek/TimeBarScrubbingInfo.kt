package tv.vlive.ui.playback.thumbnailseek

/**
 * Mutable snapshot of the time bar edges and seek times in one drag; bar edges are in pixels.
 */
data class TimeBarScrubbingInfo(
        private var timeBarLeft: Int = 0,
        private var timeBarRight: Int = 0,
        private var seekingTime: Long = 0,
        private var maxDuration: Long = 0,
        private var seekStartTime: Long = 0
) {

    fun getTimeBarLeftValue() : Int {
        return timeBarLeft
    }
    fun getTimeBarRightValue() : Int {
        return timeBarRight
    }
    fun getTimeBarWidth() : Int {
        return timeBarRight - timeBarLeft
    }
    fun getSeekingTimeValue(): Long {
        return seekingTime
    }
    fun getMaxDurationValue() : Long {
        return maxDuration
    }

    fun setTimeBarLeft(left : Int ) {
        this.timeBarLeft = left
    }

    fun setTimeBarRight(right : Int ) {
        this.timeBarRight = right
    }

    fun setSeekingTime(time : Long) {
        this.seekingTime = time
    }

    fun setMaxDuration(duration: Long) {
        this.maxDuration = duration
    }

    fun setSeekStartTime( startTime: Long) {
        seekStartTime = startTime
    }

    fun getSeekStartTimeValue() : Long {
        return seekStartTime
    }

    /**
     * Distance moved from the seek start as a whole percent of duration, in either direction; e.g.
     * 30 of 120 seconds gives 25. A zero duration divides by zero.
     */
    fun getSeekPercent() : Int {
        return (Math.abs(seekingTime - seekStartTime).toFloat() / maxDuration * 100).toInt()
    }
}
