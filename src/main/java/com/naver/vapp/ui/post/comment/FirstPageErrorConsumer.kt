package com.naver.vapp.ui.post.comment

import io.reactivex.functions.Consumer

class FirstPageErrorConsumer(private val parent: FirstCommentsRequest) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        parent.model.pageLoadErrorEvent.value = it
    }
}
