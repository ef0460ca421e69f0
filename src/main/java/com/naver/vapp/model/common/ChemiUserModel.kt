package com.naver.vapp.model.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class ChemiUserModel {
    var ranking: Int = 0
    var isCalc: Boolean = false
    var detailLevel: Float = 0f
        get() {
            if (ranking == 1) {
                return 7.99f
            }
            return field
        }
}
