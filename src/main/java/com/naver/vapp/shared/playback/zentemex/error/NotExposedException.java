package com.naver.vapp.shared.playback.zentemex.error;

import tv.vlive.feature.playback.zentemex.error.PlaybackException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.shared.playback.model.IVideoModel;

/**
 * Playback error for a video that is not exposed; video stays null unless the video constructor is
 * used.
 */
public class NotExposedException extends PlaybackException {

    @Nullable
    public IVideoModel<?> video;

    public NotExposedException() {
        super();
    }

    public NotExposedException(String detailMessage) {
        super(detailMessage);
    }

    public NotExposedException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public NotExposedException(Throwable throwable) {
        super(throwable);
    }

    /**
     * This constructor sets no message or cause, only the video.
     */
    public NotExposedException(@NonNull IVideoModel<?> video) {
        this.video = video;
    }

}
