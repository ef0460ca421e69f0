package com.naver.zentemex.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.AudioManager
import android.os.Build
import android.util.DisplayMetrics

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil

object DisplayUtils {
    /**
     * Computed once when the object is first loaded and cached for the life of the process.
     */
    private val hwDecodeSupported: Boolean = computeHwDecodeSupported()

    @JvmStatic
    fun DisplayMetrics.dpToPx(dp: Float): Int = (dp * density + 0.5f).toInt()
    @JvmStatic
    fun DisplayMetrics.pxToDp(px: Int): Float = px / density
    @JvmStatic
    val isHwDecodeSupported get() = hwDecodeSupported
    @JvmStatic
    fun getVolumePercent(context: Context): Int {
        // Result is 0 to 100 of the music stream's usable range, e.g. current 7, min 1, max 15
        // gives 42. A missing AudioManager gives 0.
        return (context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.run {
            val current = getStreamVolume(AudioManager.STREAM_MUSIC)
            val max = getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            val min = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                getStreamMinVolume(AudioManager.STREAM_MUSIC)
            } else 0
            (current - min) * 100 / (max - min)
        } ?: 0
    }

    @JvmStatic
    fun hasSensor(context: Context, type: Int): Boolean {
        // All three branches run the same lookup; the answer is true only when a default sensor of
        // that type exists.
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensor = if (type == Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR) {
            sensorManager.getDefaultSensor(Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR)
        } else if (type == Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED || type == Sensor.TYPE_GAME_ROTATION_VECTOR || type == Sensor.TYPE_GYROSCOPE_UNCALIBRATED) {
            sensorManager.getDefaultSensor(type)
        } else {
            sensorManager.getDefaultSensor(type)
        }

        return sensor != null
    }

    private fun computeHwDecodeSupported(): Boolean {
        val deviceToBlock = arrayOf("APQ8064", "MSM8960", "MSM8930")
        // On KITKAT these listed boards, and any release below LOLLIPOP, are reported as lacking
        // hardware decoding.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && deviceToBlock.contains(Build.BOARD)) return false
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return false
        else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            try {
                // On M only, a default AVC decoder whose name contains OMX.broadcom, in any case,
                // turns support off. A failed query leaves support on.
                MediaCodecUtil.getDecoderInfo("video/avc", false, false)?.let { decoder ->
                    val name = decoder.name

                    if (name.contains("OMX.broadcom", true)) return false
                }
            } catch (e: MediaCodecUtil.DecoderQueryException) {
            }
        }

        return true
    }
}
