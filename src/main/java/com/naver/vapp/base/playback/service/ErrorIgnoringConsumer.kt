package com.naver.vapp.base.playback.service

import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions

/**
 * Ignores the throwable it receives (RxJava's empty consumer).
 */
val ErrorIgnoringConsumer: Consumer<Throwable> = Functions.emptyConsumer()
