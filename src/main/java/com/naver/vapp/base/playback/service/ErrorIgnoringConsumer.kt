package com.naver.vapp.base.playback.service

import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions

/**
 * Ignores the throwable it receives and only calls Functions.h().
 */
val ErrorIgnoringConsumer = Consumer<Throwable> { Functions.h() }
