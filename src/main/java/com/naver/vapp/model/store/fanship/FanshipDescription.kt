package com.naver.vapp.model.store.fanship

import android.os.Parcelable
import com.naver.vapp.model.store.common.Link
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Unlike FanshipAttention, every field here is nullable with no defaults.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class FanshipDescription(
    var type: DescriptionType?,
    var label: DescriptionLabel?,
    var texts: List<Text>?
) : Parcelable {
    /**
     * An unrecognised type string from JSON fails parsing unless the Moshi instance adds a
     * fallback.
     */
    @Parcelize
    enum class DescriptionType : Parcelable {
        NORMAL,
        MEMBER_BENEFIT,
        SPECIAL_EVENT
    }

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class DescriptionLabel(
        var value: String?
    ) : Parcelable

    /**
     * Same fields as FanshipAttention, but bold and pinned stay null when absent.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Text(
        var value: String?,
        var bold: Boolean?,
        var pinned: Boolean?,
        var links: List<Link>?
    ) : Parcelable
}
