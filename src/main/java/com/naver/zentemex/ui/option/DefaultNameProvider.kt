package com.naver.zentemex.ui.option

import android.content.Context
import com.naver.zentemex.MediaText
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.ui.R
import java.util.Locale

/**
 * Builds the text shown for each player option; labels come from string resources.
 */
class DefaultNameProvider : NameProvider {

    companion object {
        private const val STT_TAG = "stt"
        private const val FAN_TAG = "fan"
        const val RESOLUTION_720P = 720
        const val RESOLUTION_1080P = 1080
        const val RESOLUTION_2160P = 2160
        const val HIGH_FRAME_RATE_THRESHOLD = 48f
    }

    override fun getSpeedName(context: Context, speed: Int): OptionDisplayName {
        // Speed is in hundredths, so 150 gives 1 and 50, shown as "1.5배"; 100 gives "1배".
        val intPart = speed / 100
        val decimalPart = speed % 100

        val rawDisplayName = if (decimalPart == 0) {
            "${intPart}배"
        } else {
            "${speed / 100f}배"
        }

        // The normal speed label is swapped for its string resource, so a match must equal
        // DEFAULT_SPEED_LABEL exactly.
        val displayName = rawDisplayName.takeIf { it != NameProvider.DEFAULT_SPEED_LABEL } ?: context.getString(R.string.r0)

        return OptionDisplayName(displayName)
    }

    override fun getVideoQualityName(context: Context, videoTrack: VideoTrack?): OptionDisplayName {
        return if (videoTrack != null) {
            // A resolution of 0 marks the automatic quality track
            if (videoTrack.resolution == 0) {
                OptionDisplayName(
                    context.getString(R.string.E0)
                )
            } else {
                OptionDisplayName(
                    videoTrack.displayName,
                    when {
                        // Checked from the highest resolution down, so a 2160 track gets only the
                        // 2160 label and not the 720 one.
                        videoTrack.resolution >= RESOLUTION_2160P -> {
                            context.getString(R.string.J0)
                        }

                        videoTrack.resolution >= RESOLUTION_720P -> {
                            context.getString(R.string.G0)
                        }

                        else -> {
                            ""
                        }
                    },
                    "",
                    if (videoTrack.resolution >= RESOLUTION_1080P &&
                        videoTrack.frameRate >= HIGH_FRAME_RATE_THRESHOLD
                    ) {
                        // The frame rate is cut to a whole number, so 59.94 shows as 59; it
                        // applies only at 1080 or more and 48 fps or more.
                        context.getString(R.string.F0, videoTrack.frameRate.toInt())
                    } else {
                        ""
                    }
                )
            }
        } else {
            // A null track gives an empty name and not the automatic label.
            OptionDisplayName("")
        }
    }

    override fun getTextTrackName(context: Context, textTrack: MediaText?): OptionDisplayName =
        textTrack?.run {
            OptionDisplayName(
                "${displayName}${subLabel?.let { " $it" } ?: ""}${
                    when (type?.lowercase(Locale.US)) {
                        STT_TAG -> " (${context.getString(R.string.O)})"
                        FAN_TAG -> "-Fan.${fanName ?: ""}"
                        else -> ""
                    }
                }"
            )
        } ?: OptionDisplayName(context.getString(R.string.z0))

    override fun getScaleModeName(context: Context, scaleMode: Int) = OptionDisplayName(
        when (scaleMode) {
            // Only 0 has its own label; every other scale mode gets the same label.
            0 -> context.getString(R.string.v0)
            else -> context.getString(R.string.w0)
        }
    )
}
