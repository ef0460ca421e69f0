/*
 * Moshi-parsed, parcelable store description records: a typed, named description with an update
 * time and an optional list of fanship descriptions, plus nested item, label and text types.
 */
package com.naver.vapp.model.store.common

import android.os.Parcelable
import com.naver.vapp.model.store.fanship.FanshipDescription
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A description block shared by several store bundles; its fields follow CommonDescriptionJsonAdapter.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class CommonDescription(
    var commonDescriptionSeq: Long,
    var type: String,
    var name: String,
    var updateAt: Long,
    var descriptions: List<FanshipDescription>?
) : Parcelable {

    /**
     * seq and type have defaults and may be absent from the JSON, while texts has no default and
     * is non-null, so the generated adapter requires it.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class CommonDescriptionItem(
        var seq: Long = 0L,
        var type: String = "",
        var label: CommonDescriptionLabel?,
        var texts: List<CommonDescriptionText>
    ) : Parcelable

    /**
     * Text by language code.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class CommonDescriptionLabel(
        var seq: Long = 0L,
        var allValues: Map<String, String>?
    ) : Parcelable

    /**
     * Same shape as the label; allValues may be null.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class CommonDescriptionText(
        var seq: Long = 0L,
        var allValues: Map<String, String>?
    ) : Parcelable
}
