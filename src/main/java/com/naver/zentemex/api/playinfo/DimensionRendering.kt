package com.naver.zentemex.api.playinfo

import com.google.gson.annotations.Expose

/**
 * {
"sphericalVideoV1": SphericalVideoV1
}
 */
class DimensionRendering(
    @Expose val sphericalVideoV1: SphericalVideoV1?
)
