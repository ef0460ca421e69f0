package com.naver.zentemex.api.audioplatform

class AudioLog {
    var audioId = ""
    var serviceId = ""
    var duration = 0L
    var it = 0L
    var quality = ""
    var qit = 0L
    var wt = 0L

    /**
     * The "it" and "qit" fields are not checked; the other four must be non-empty or positive.
     */
    fun isValid() = audioId.isNotEmpty() && duration > 0 && quality.isNotEmpty() && wt > 0

    override fun toString(): String = "audioId = $audioId, duration = $duration, it = $it, quality = $quality, qit = $qit, wt = $wt"
}
