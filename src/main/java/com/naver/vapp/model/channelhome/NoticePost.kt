package com.naver.vapp.model.channelhome

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Both lists default to empty, so a missing key never leaves a null list.
 */
@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class NoticePost(
    val appliedCompletedEventPosts: List<CompletedEvent> = listOf(),
    val noticePosts: List<Notice> = listOf()
) : Parcelable
