package com.naver.vapp.ui.channeltab.channelhome.chat

import com.naver.vapp.R
import com.naver.vapp.shared.util.ToastUtil

import io.reactivex.functions.Consumer

private object ChannelHomeStickerErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        ToastUtil.showResourceToast(R.string.rh, 0)
    }
}
