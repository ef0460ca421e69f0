package com.naver.vapp.ui.error

import tv.vlive.feature.playback.zentemex.error.PlaybackException

/**
 * Marks a deleted moment as a playback error rather than a UI screen error.
 */
class DeletedMomentException : PlaybackException()
