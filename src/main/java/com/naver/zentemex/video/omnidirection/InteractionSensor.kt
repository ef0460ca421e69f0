package com.naver.zentemex.video.omnidirection

/**
 * Chooses the sensor source for omnidirectional view interaction.
 */
enum class InteractionSensor {
    ROTATION_VECTOR,
    ACCEL_GYRO
}
