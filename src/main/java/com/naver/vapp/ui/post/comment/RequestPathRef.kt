package com.naver.vapp.ui.post.comment

import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Bound, mutable reference to requestPath on one model, so callers can read and write it without
 * holding the model.
 */
class RequestPathRef(private val model: CommentViewModel) : MutablePropertyReference0Impl(
    model, CommentViewModel::class.java, "requestPath", "getRequestPath()Ljava/lang/String;", 0
) {
    override fun get(): Any? = model.requestPath

    override fun set(value: Any?) {
        // A non-String value or null throws here, since requestPath is a non-null String.
        model.requestPath = value as String
    }
}
