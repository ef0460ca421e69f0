package com.naver.vapp.model.vfan.comment

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * An audio clip attached to a chat comment. [localFileName] is the recorded file on this device,
 * kept only while it is being uploaded; it is neither sent nor parcelled.
 */
@Keep
@Parcelize
data class ChatAudio(
    var audioId: String? = null,
    var url: String = "",
    var duration: Long = 0L,
    var cpContentId: String = ""
) : Parcelable {
    @IgnoredOnParcel
    @Transient
    var localFileName: String? = null
}
