package com.naver.zentemex.player.audio

/**
 * 음량 노멀라이저 기능에 필요한 파라미터들을 담는 클래스입니다.
 *
 * @property normalizeMode 음량 노멀라이저 모드를 지정합니다.
 * @property targetLoudness 목표 음량입니다. 기본값은 [DEFAULT_TARGET_LOUDNESS] 입니다.
 * @property metadata 재생하려는 미디어의 메타정보를 담은 바이트 배열입니다.
 */
data class AudioNormalizeParams @JvmOverloads constructor(
        var normalizeMode: Mode = Mode.NONE,
        var targetLoudness: Float = DEFAULT_TARGET_LOUDNESS,
        var metadata: ByteArray? = null
) : AudioEffectParams {

    /**
     * Hand-written because the generated data class equals would compare the ByteArray by
     * reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AudioNormalizeParams

        if (normalizeMode != other.normalizeMode) return false
        // Float comparison with !=, so two NaN loudness values make instances unequal.
        if (targetLoudness != other.targetLoudness) return false
        // 메타정보는 배열 내용으로 비교합니다.
        val data = metadata
        if (data != null) {
            val otherData = other.metadata ?: return false
            if (!data.contentEquals(otherData)) return false
        } else if (other.metadata != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = normalizeMode.hashCode()
        // Uses the raw bits, so -0f and 0f hash differently though equals treats them as equal.
        result = 31 * result + targetLoudness.toBits()
        // Content hash keeps hashCode consistent with the content-based equals above.
        result = 31 * result + (metadata?.contentHashCode() ?: 0)
        return result
    }

    enum class Mode {
        DEFAULT, CLIENT, STRICT, QUALITY_SECURE, TRANSPARENT, NONE
    }

    companion object {
        const val EXTRA_DEBUG = "AudioNormalizer.EXTRA_DEBUG"

        /**
         * Used whenever no target loudness is given to the constructor.
         */
        const val DEFAULT_TARGET_LOUDNESS = -16f
    }
}
