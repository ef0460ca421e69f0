package com.naver.vapp.shared.playback.zentemex.error;

import tv.vlive.feature.playback.zentemex.error.PlaybackException;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Playback error whose reason is one of the REASON_ constants, fixed at construction.
 */
public class SecurityException extends PlaybackException {

    public final int reason;

    public static final int REASON_ONE = 1;
    public static final int REASON_TWO = 2;
    public static final int REASON_THREE = 3;
    public static final int REASON_FOUR = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Reason {}

    public SecurityException(@Reason int reason) {
        super();
        this.reason = reason;
    }

    public SecurityException(String detailMessage, @Reason int reason) {
        super(detailMessage);
        this.reason = reason;
    }

    public SecurityException(String detailMessage, Throwable throwable, @Reason int reason) {
        super(detailMessage, throwable);
        this.reason = reason;
    }

    public SecurityException(Throwable throwable, @Reason int reason) {
        super(throwable);
        this.reason = reason;
    }
}
