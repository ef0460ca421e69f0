@file:JvmName("AutoCamKt")

package com.naver.zentemex.multiview

import org.json.JSONObject

/**
 * Normalized(0.0 ~ 1.0) simple JSON parsing into [TimedRectF]s
 *
 * {"1":{"0":[x(px),y(px),width(px),height(px)],...},...}
 *
 */
fun parseAutoCams(json: String, w: Int, h: Int, fps: Int = 30): List<AutoCam> {
    return try {
        // Frame interval in microseconds; at 30 fps this is 33333, so frame 3 lands at 99999 us,
        // 99 ms.
        val interval = 1000000L / fps
        var timestamp = 0L

        val autoCams = mutableListOf<AutoCam>()

        val root = JSONObject(json)
        root.keys().forEach {
            autoCams.add(AutoCam(it))
        }

        // Each step reads frame key i from every cam and stops when any cam lacks it, so all cams
        // end with the same count.
        var i = 0
        while (true) {
            val key = i.toString()
            val timeMs = timestamp / 1000L
            var noMoreAutoCams = 0
            for (autoCam in autoCams) {
                val array = root.getJSONObject(autoCam.name).optJSONArray(key)
                    ?: break
                // Pixel values are divided by the frame size, so x=960 with w=1920 gives 0.5.
                val x = array.getLong(0).toFloat() / w
                val y = array.getLong(1).toFloat() / h
                val width = array.getLong(2).toFloat() / w
                val height = array.getLong(3).toFloat() / h
                autoCam.add(
                    TimedRectF(
                        timeMs,
                        x,
                        y,
                        width + x,
                        y + height
                    )
                )
                noMoreAutoCams++
            }
            if (autoCams.isEmpty() || noMoreAutoCams != autoCams.size) {
                break
            }
            timestamp += interval
            i++
        }

        autoCams
    } catch (e: Throwable) {
        // Any malformed JSON or a missing or short array yields no cams at all rather than a
        // partial list.
        emptyList()
    }
}
