package com.naver.vapp.model.feed

import com.squareup.moshi.JsonClass

/**
 * The default empty list lets a payload without rehearsalList still deserialize.
 */
@JsonClass(generateAdapter = true)
data class RehearsalListModel(val rehearsalList: List<DeprecatedRehearsalModel> = ArrayList())
