package com.naver.zentemex.metadata

/**
 * Plain data holder; equality and hashing compare the id, the type and the component list.
 */
data class MetaTrack(val trackId: String, val trackType: String, val components: List<MetaComponent>)
