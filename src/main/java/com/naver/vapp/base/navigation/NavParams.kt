package com.naver.vapp.base.navigation

import android.os.Parcelable
import androidx.annotation.IdRes
import kotlinx.parcelize.Parcelize

/**
 * 프래그먼트의 공통적인 동작을 규명하는 타입.
 */
@Parcelize
data class NavParams(
    val animationType: NavAnimationType,
    @IdRes val popupTo: Int = 0,
    val popupToInclusive: Boolean = false
) : Parcelable
