package com.naver.zentemex.security

/**
 * Device properties that can mark the runtime as an emulator.
 */
enum class EmulatorReason {
    FINGERPRINT,
    MODEL,
    PRODUCT,
    MANUFACTURER,
    DEVICE,
    BRAND
}
