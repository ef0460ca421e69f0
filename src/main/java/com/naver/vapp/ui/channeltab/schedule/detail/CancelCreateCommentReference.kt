package com.naver.vapp.ui.channeltab.schedule.detail

import com.naver.vapp.ui.post.comment.CommentViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to the model's cancelCreateComment with no arguments; invoking it cancels on
 * that same model instance.
 */
internal class CancelCreateCommentReference(private val model: CommentViewModel): FunctionReferenceImpl(0, model, CommentViewModel::class.java, "cancelPendingRequest", "cancelPendingRequest()V", 0), Function0<Any?> {
    override fun invoke() = model.cancelPendingRequest()

}
