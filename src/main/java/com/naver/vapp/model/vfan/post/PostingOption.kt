package com.naver.vapp.model.vfan.post

/**
 * Every field is var and nullable where shown, so callers may leave the board and notice unset.
 */
data class PostingOption(
    var boardId: Long?,
    var excludedCountries: List<String>,
    var includedCountries: List<String>,
    var notice: Notice?
)
