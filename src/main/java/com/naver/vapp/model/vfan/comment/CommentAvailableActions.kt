package com.naver.vapp.model.vfan.comment

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Kept from shrinking so constant names stay intact for name-based matching.
 */
@Keep
@Parcelize
enum class CommentAvailableActions : Parcelable {
    DELETE_COMMENT,
    MODIFY_COMMENT,
    REPORT_COMMENT;
}
