package com.naver.zentemex.test.pcpt

/**
 * TAG is internal, so it is visible only within this module.
 */
interface PctTestPolicy {

    fun setPosition(position: Long)

    fun seekTo(position: Long)

    fun getPosition(): Long

    fun getDuration(): Long

    companion object {
        internal const val TAG = "PctTest"
    }
}
