package com.naver.zentemex.api.playinfo.dash

/**
 * One meta policy entry; eventTables stays null when the manifest gives none.
 */
data class MetaPolicy(
    val componentType: String,
    val url: String,
    val eventTables: List<EventTable>? = null
)
