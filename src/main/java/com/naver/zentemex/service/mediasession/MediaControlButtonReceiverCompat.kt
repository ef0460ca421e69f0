package com.naver.zentemex.service.mediasession

import androidx.media.session.MediaButtonReceiver

/**
 * Receives ACTION_MEDIA_BUTTON before Lollipop and hands it to the media session.
 */
open class MediaControlButtonReceiverCompat : MediaButtonReceiver()
