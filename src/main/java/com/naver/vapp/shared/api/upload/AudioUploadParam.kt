package com.naver.vapp.shared.api.upload

import com.naver.vapp.model.upload.UploadAudio
import com.squareup.moshi.JsonClass
import okhttp3.MultipartBody

/**
 * Both fields are non-null, so a parsed object missing either one fails rather than holding null.
 */
@JsonClass(generateAdapter = true)
data class AudioUploadParam(
    val text: UploadAudio,
    val file: MultipartBody.Part
)
