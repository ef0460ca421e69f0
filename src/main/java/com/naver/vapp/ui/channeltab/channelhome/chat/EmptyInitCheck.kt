package com.naver.vapp.ui.channeltab.channelhome.chat

import com.naver.vapp.model.comment.CommentResultModel
import com.naver.vapp.shared.api.VApi
import com.naver.vapp.shared.api.exception.ChatException
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class EmptyInitCheck(loadType: LoadType) : Function<VApi.CommentResponse<CommentResultModel>, ObservableSource<out VApi.CommentResponse<CommentResultModel>>> {
    private val loadType: LoadType = loadType
    /**
     * Only the INIT load treats a null or empty comment list as an error; other load types pass
     * any response through, including empty ones.
     */
    override fun apply(it: VApi.CommentResponse<CommentResultModel>): ObservableSource<out VApi.CommentResponse<CommentResultModel>> {
        return when {
            (loadType == LoadType.INIT) -> when {
                // Signals EmptyChat downstream instead of emitting an empty first page.
                it.result.commentList.isNullOrEmpty() -> Observable.error(ChatException.EmptyChat)
                else -> Observable.just(it)
            }
            else -> Observable.just(it)
        }
    }
}
