package com.naver.vapp.ui.playback

import android.content.Context
import com.naver.vapp.shared.V
import io.reactivex.functions.Consumer

class ActiveStickModeConsumer(private val context: Context) : Consumer<Boolean> {

    override fun accept(b: Boolean) {
        // Stores each emitted value to the active stick mode preference as is.
        V.Preference.activeStickMode.set(context, b)
    }
}
