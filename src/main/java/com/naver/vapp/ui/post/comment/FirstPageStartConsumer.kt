package com.naver.vapp.ui.post.comment

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class FirstPageStartConsumer(private val parent: FirstCommentsRequest) : Consumer<Disposable> {
    override fun accept(u: Disposable) {
        // Clears hasNextPage while the first page loads, so paging does not start on stale state.
        parent.model.hasNextPage = false
    }
}
