package com.naver.vapp.base.playback.service

/**
 * Swallows every throwable; nothing is logged or rethrown.
 */
val BackgroundAudioModeErrorHandler = { e: Throwable -> }
