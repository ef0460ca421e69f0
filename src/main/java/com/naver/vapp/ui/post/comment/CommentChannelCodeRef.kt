package com.naver.vapp.ui.post.comment

import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Bound, mutable reference to the model's channelCode property.
 */
class CommentChannelCodeRef(private val model: CommentViewModel) : MutablePropertyReference0Impl(
    model, CommentViewModel::class.java, "channelCode", "getChannelCode()Ljava/lang/String;", 0
) {
    override fun get(): Any? = model.channelCode

    override fun set(value: Any?) {
        // A non-String value or null throws here, since channelCode is a non-null String.
        model.channelCode = value as String
    }
}
