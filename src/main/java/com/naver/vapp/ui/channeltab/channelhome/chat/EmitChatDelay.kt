package com.naver.vapp.ui.channeltab.channelhome.chat

import com.naver.vapp.model.comment.CommentModel
import com.naver.vapp.shared.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import kotlin.random.Random

object EmitChatDelay : Function<CommentModel, ObservableSource<out CommentModel>> {
    /**
     * Each comment is re-emitted after a random 300 to 699 ms on the main scheduler, e.g. 512 ms;
     * the upper bound is exclusive.
     */
    override fun apply(it: CommentModel): ObservableSource<out CommentModel> =
        Observable.just(it).delay(Random.nextLong(300L, 700L), TimeUnit.MILLISECONDS, RxSchedulers.mainScheduler)
}
