package com.naver.vapp.model.profile

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * Times default to 0L when absent from JSON; an explicit null is kept as null.
 */
@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class MemberTimeInfo(
    // 멤버가 마지막으로 접속한 일시
    var accessMy: Long? = 0L,

    // 스페셜 멤버십 레벨업 시각
    val appliableLevelUp: Long? = 0L,

    // 멤버가 마지막으로 들은 스페셜 멤버십 메시지 일시
    val lastSpecialMessage: Long? = 0L
) : Parcelable
