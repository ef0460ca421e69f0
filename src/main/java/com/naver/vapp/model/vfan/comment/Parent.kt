package com.naver.vapp.model.vfan.comment

import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * Keep stops shrinking from renaming or dropping this class, which reflection-based parsing needs.
 */
@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class Parent(
    val data: ParentData? = null,
    val type: CommentDataType? = null
) : Parcelable
