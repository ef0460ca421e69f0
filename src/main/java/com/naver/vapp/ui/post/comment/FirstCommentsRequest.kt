package com.naver.vapp.ui.post.comment

import com.naver.vapp.shared.bind
import com.naver.vapp.shared.manager.LoginManager
import io.reactivex.Single
import io.reactivex.functions.Consumer

/**
 * Loads the first comment page, plus celeb comments if asked for, as one list, in reply to an
 * event of any type.
 */
class FirstCommentsRequest(val model: CommentViewModel,
                           val filter: CommentFilter,
                           val includeCelebComments: Boolean,
                           val pageToken: String?,
                           val onFinished: () -> Unit) : Consumer<Any> {
    override fun accept(t: Any) {
        model.filterState.value = filter

        val others = mutableListOf<Single<PageCommentData>>()
        // Celeb comments are fetched only for a logged-in user, and go before normal comments so
        // the zip keeps that order.
        if (LoginManager.isLoggedIn() && includeCelebComments) {
            others.add(model.repo.requestFirstCelebComments(model.requestPath))
        }
        val singles = model.repo.requestFirstComments(model.requestPath, pageToken, filter.sortType, filter.authorLanguage)
            .onErrorResumeNext(FirstPageRetry(this))
        others.add(singles)
        // bind(model) ties the subscription's lifetime to the model.
        Single.zip(others, PageCommentsMerger)
            .doOnSubscribe(FirstPageStartConsumer(this))
            .subscribe(FirstPageResultConsumer(this), FirstPageErrorConsumer(this))
            .bind(model)
    }
}
