package com.naver.zentemex.analytics.pcpt.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.naver.zentemex.annotation.Exclude

/**
 * A model of Quality information for PCPT message
 */
data class QualityInfo(
    @Expose @SerializedName("q") var qualityName: String,
    @Expose @SerializedName("qit") var qit: Long = 0,
    @Expose @SerializedName("bt") var bt: Long = 0,
    @Expose @SerializedName("bc") var bc: Int = 0,
    @Expose @SerializedName("wt") var wt: Long = 0,
    @Expose @SerializedName("sp") var sp: MutableList<Int> = mutableListOf(),
    @Exclude var wtStart: Long = 0
) {
    fun deepCopy(): QualityInfo {
        // copy() is shallow, so the seeking-point list is duplicated to keep later additions from
        // reaching the copy.
        return copy(sp = sp.toMutableList())
    }

    fun markBufferingCount() {
        bc++
    }

    fun markBufferingTime(time: Long) {
        bt += time
    }

    fun markQualityChangedTime(time: Long) {
        qit = time
    }

    fun markSeekingPoint(spSec: Int) {
        sp.add(spSec)
    }

    fun markWatchTime() {
        // A zero start means no interval is open, so calling this twice adds nothing the second
        // time.
        if (wtStart > 0) {
            wt += System.currentTimeMillis() - wtStart
        }
        // Closing the interval here lets restartWatchTime begin a fresh span; e.g. start at 1000
        // ms, mark at 4000 ms adds 3000.
        wtStart = 0L
    }

    fun restartWatchTime() {
        wtStart = System.currentTimeMillis()
    }
}
