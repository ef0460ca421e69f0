package com.naver.vapp.ui.channeltab.channelhome.chat

import com.naver.vapp.model.comment.CommentModel
import com.naver.vapp.model.comment.UploadState
import com.naver.vapp.ui.channeltab.channelhome.chat.etc.CommentTranslateState

/**
 * Sealed, so a when over ChatEvent can cover every subclass without an else branch. Adding a
 * subclass makes such exhaustive when expressions stop compiling until they handle it.
 */
sealed class ChatEvent {
    data class ProfileClickEvent(val comment: CommentModel) : ChatEvent()
    data class HyperLinkClickEvent(val url: String) : ChatEvent()
    data class AudioPlayEvent(val comment: CommentModel) : ChatEvent()
    data class PhotoClickEvent(val comment: CommentModel) : ChatEvent()
    data class PhotoDownloadEvent(val comment: CommentModel) : ChatEvent()
    /**
     * Both the pending number and the comment may be null, so handlers must check each before use.
     * The upload state is always present.
     */
    data class CreateStateChangedEvent(val pendingCommentNo: Long?, val comment: CommentModel?, val uploadState: UploadState) : ChatEvent()
    data class DeleteCompleteEvent(val commentNo: Long) : ChatEvent()
    /**
     * Identifies the reported user by userSeq, not by a comment.
     */
    data class ReportCompleteEvent(val userSeq: Int) : ChatEvent()
    data class AudioStateChangedEvent(val isPlaying: Boolean, val commentNo: Long?)
    data class TranslateStateChangedEvent(val comment: CommentModel, val state: CommentTranslateState) : ChatEvent()
    data class CancelClickEvent(val comment: CommentModel) : ChatEvent()
    data class RetryClickEvent(val comment: CommentModel) : ChatEvent()
    data class ReportClickEvent(val comment: CommentModel) : ChatEvent()
    data class DeleteClickEvent(val comment: CommentModel) : ChatEvent()
    data class CommentClickEvent(val comment: CommentModel) : ChatEvent()
}
