package com.naver.vapp.ui.post.comment

import com.naver.vapp.shared.api.exception.FanshipApiException
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class FirstPageRetry(private val parent: FirstCommentsRequest) : Function<Throwable, SingleSource<PageCommentData>> {
    override fun apply(it: Throwable): SingleSource<PageCommentData> {
        // On a comment_700 API error, retries once with a null page token. Any other error passes
        // through unchanged.
        return if (it is FanshipApiException && "comment_700" == it.apiError.errorCode) {
            parent.model.repo.requestFirstComments(parent.model.requestPath, null, parent.filter.sortType, parent.filter.authorLanguage)
        } else {
            Single.error(it)
        }
    }
}
