package com.naver.vapp.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Keep stops shrinking from removing or renaming this class, which parcel and JSON code refer to
 * by name.
 */
@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class PackageProduct(
        val packageProductId: String,
        val name: String,
        val representVideoSeq: Long
): Parcelable
