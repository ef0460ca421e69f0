package com.naver.vapp.ui.channeltab.channelhome.chat

import com.naver.vapp.shared.database.model.ChatCelebFilter
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Error fallback: any failure turns the celeb-only filter off in the view model and emits a
 * disabled filter for the given name.
 */
class CelebFilterFallback(name: String, viewModel: ChannelChatViewModel) : Function<Throwable, SingleSource<out ChatCelebFilter>> {
    private val name: String = name
    private val viewModel: ChannelChatViewModel = viewModel

    override fun apply(it: Throwable): SingleSource<out ChatCelebFilter> {
        // Both the observable flag and the stored filter are reset so they stay consistent.
        viewModel.celebChatOnly.value = false
        viewModel.updateCelebFilter(false)
        return Single.just(ChatCelebFilter(name, false))
    }
}
