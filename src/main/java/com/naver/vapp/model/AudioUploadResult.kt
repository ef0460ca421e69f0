package com.naver.vapp.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Nested result types are each Parcelable and Moshi-readable on their own.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class AudioUploadResult(

        val message: String = "",
        var result: Result) : Parcelable {

  @JsonClass(generateAdapter = true)
  @Parcelize
  data class Result(
          var source: AudioSource) : Parcelable {

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class AudioSource(
            val audioId: String = ""
    ) : Parcelable
  }
}
