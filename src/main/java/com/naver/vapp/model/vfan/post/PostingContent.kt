package com.naver.vapp.model.vfan.post

/**
 * Request body that creates or edits a post, built by PostingObject.toPostingContent. The country
 * lists hold country codes.
 */
data class PostingContent(
    val boardId: Long,
    val title: String,
    val body: String?,
    val excludedCountries: List<String>?,
    val includedCountries: List<String>?,
    val reservation: Reservation?,
    val targetMemberId: String?,
    val notice: Notice?,
    val attachments: Attachments?,
    val isHiddenFromStar: Boolean,
    val isCommentEnabled: Boolean,
    val notificationSending: Boolean
)
