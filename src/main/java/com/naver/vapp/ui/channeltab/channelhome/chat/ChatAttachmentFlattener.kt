package com.naver.vapp.ui.channeltab.channelhome.chat

import com.naver.vapp.model.vfan.comment.ChatAttachment
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

object ChatAttachmentFlattener : Function<MutableList<ChatAttachment>, ObservableSource<out ChatAttachment>> {
    /**
     * One emission per attachment in list order; empty input just completes.
     */
    override fun apply(it: MutableList<ChatAttachment>): ObservableSource<out ChatAttachment> = Observable.fromIterable(it)
}
