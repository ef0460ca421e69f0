package com.naver.vapp.model.vfan.post.uploader

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * key is required and non-null in both JSON and parcel form.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class SessionKey(
    var key: String
) : Parcelable
