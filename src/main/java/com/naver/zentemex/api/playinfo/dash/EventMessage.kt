package com.naver.zentemex.api.playinfo.dash

/**
 * 이벤트 메시지를 정의한다.
 */
data class EventMessage(
        val schemeIdUri: String? = null,
        val value: String? = null,
        val durationMs: Long = 0,
        val id: Long = 0,
        val messageData: ByteArray?
) {
    /**
     * Overridden because the default data class equality compares ByteArray by reference, so equal
     * payloads would differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EventMessage

        if (schemeIdUri != other.schemeIdUri) return false
        if (value != other.value) return false
        if (durationMs != other.durationMs) return false
        if (id != other.id) return false
        if (messageData != null) {
            if (other.messageData == null) return false
            // Arrays are equal only when both are non-null with the same bytes; two nulls also
            // match.
            if (!messageData.contentEquals(other.messageData)) return false
        } else if (other.messageData != null) return false

        return true
    }

    /**
     * Must agree with equals, so the payload is hashed by content; a null payload contributes
     * zero.
     */
    override fun hashCode(): Int {
        var result = schemeIdUri?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + durationMs.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + (messageData?.contentHashCode() ?: 0)
        return result
    }
}
