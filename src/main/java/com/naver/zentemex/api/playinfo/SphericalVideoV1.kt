package com.naver.zentemex.api.playinfo

import com.google.gson.annotations.Expose

/**
 * {
"stereoMode": string,
"projectionType": string,
"projectionHeader": ProjectionHeader
}
 */
class SphericalVideoV1(
    @Expose val stereoMode: String?,
    @Expose val projectionType: String?,
    @Expose val projectionHeader: ProjectionHeader?
)

/**
 * {
"pitch": float,
"roll": float,
"yaw": float
}
 */
class ProjectionHeader(
    @Expose val pitch: Float?,
    @Expose val roll: Float?,
    @Expose val yaw: Float?
)
