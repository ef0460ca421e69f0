package com.naver.vapp.model.profile

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * unreadCount defaults to 0 when the key is missing, but an explicit JSON null keeps it null.
 */
@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class SpecialMessageBox(
        var unreadCount: Long? = 0
) : Parcelable
