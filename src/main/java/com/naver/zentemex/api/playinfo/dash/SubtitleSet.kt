package com.naver.zentemex.api.playinfo.dash

/**
 * Subtitles may be null as well as empty; treat both as having no subtitle entries.
 */
data class SubtitleSet(val type: String? = null,
                       val subtitles: List<Subtitle>? = null)
