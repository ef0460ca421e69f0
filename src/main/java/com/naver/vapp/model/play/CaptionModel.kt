package com.naver.vapp.model.play

import android.text.TextUtils
import com.naver.vapp.model.moshi.Fallback
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = true)
class CaptionModel {
    var country: String = ""
    var fanName: String = ""

    // 자막명
    var label: String = ""

    // 자막 부가정보
    var subLabel: String = ""

    // locale (caption 구분을 위한 key)
    var locale: String = ""

    var language: String = ""

    // 자막 URL
    var source: String = ""

    // 자막 타입(CP, FAN, AUTO)
    var type: CaptionType? = null

    @Fallback(ignoreCase = true, value = "CP")
    enum class CaptionType(val priority: Int) {
        CP(0),
        FAN(1),
        AUTO(2);

        /**
         * A smaller priority number ranks higher. CP.isLarge(FAN) is true, and FAN.isLarge(FAN) is
         * false.
         */
        fun isLarge(captionType: CaptionType): Boolean {
            return priority < captionType.priority
        }

        fun isSmall(captionType: CaptionType): Boolean {
            return priority > captionType.priority
        }

        companion object {
            @JvmStatic
            fun safeParseString(type: String): CaptionType {
                // Upper-casing with Locale.US makes "fan" match FAN. Any unmatched name falls back
                // to CP.
                return try {
                    valueOf(type.toUpperCase(Locale.US))
                } catch (e: Exception) {
                    CP
                }
            }
        }
    }

    companion object {
        /**
         * Media api에서 제공되는 CaptionModel의 type 을 CaptionType 으로 변환한다.
         */
        @JvmStatic
        fun convertMediatoCaptionType(mediaTextType: String): CaptionType? {
            // Empty or unmatched input yields CP, so this never returns null despite the nullable
            // return type.
            if (TextUtils.isEmpty(mediaTextType)) {
                return CaptionType.CP
            }

            if (CaptionType.CP.name.toLowerCase() == mediaTextType.toLowerCase()) {
                return CaptionType.CP
            }

            if (CaptionType.FAN.name.toLowerCase() == mediaTextType.toLowerCase()) {
                return CaptionType.FAN
            }

            return if (CaptionType.AUTO.name.toLowerCase() == mediaTextType.toLowerCase()) {
                CaptionType.AUTO
            } else CaptionType.CP
        }
    }

    /**
     * A label of "Korean" with subLabel "CC" gives "Korean (CC)". An empty subLabel leaves just
     * the label.
     */
    fun getDisplayLabel(): String? {
        val sb = StringBuilder()
        sb.append(label)
        if (!TextUtils.isEmpty(subLabel)) {
            sb.append(" (")
            sb.append(subLabel)
            sb.append(")")
        }
        return sb.toString()
    }
}
