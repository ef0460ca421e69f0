package com.naver.vapp.ui.channeltab.schedule.detail

import io.reactivex.functions.Consumer

/**
 * Ignores every value it receives.
 */
object MessageWriteDisabledConsumer : Consumer<Unit> {
    override fun accept(unit: Unit?) {
    }
}
