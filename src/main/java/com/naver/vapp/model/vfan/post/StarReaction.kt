package com.naver.vapp.model.vfan.post

import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.vapp.model.profile.Member
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so JSON missing either key still decodes; an explicit null
 * reactionType is rejected by the adapter.
 */
@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class StarReaction(
    var reactionType: ReactionType = ReactionType.NONE,
    var member: Member? = null
) : Parcelable
