package com.naver.vapp.model.vfan.post.event

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * 구버전에서 쓰던거. use EventApplicant
 */
@Keep
@Parcelize
@JsonClass(generateAdapter = true)
@Deprecated("구버전 API에서 쓰는 모델. use EventApplicant")
data class NextParam(
        val after: String? = null
) : Parcelable
