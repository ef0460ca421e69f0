package com.naver.vapp.model.channelhome

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Keep stops shrinking from renaming the class, which Parcelize and the generated Moshi adapter
 * both rely on.
 */
@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class ChatNotice(

    var messageNo: Long? = null
) : Parcelable
