package tv.vlive.feature.playback.zentemex.error;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Carries a fixed reason from REASON_FIRST to REASON_FOURTH. It shares its simple name with
 * java.lang.SecurityException, so an import is needed to use this one.
 */
public class SecurityException extends PlaybackException {

    @IntDef({
            REASON_FIRST,
            REASON_SECOND,
            REASON_THIRD,
            REASON_FOURTH,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Reason {
    }

    public static final int REASON_FIRST = 1;
    public static final int REASON_SECOND = 2;
    public static final int REASON_THIRD = 3;
    public static final int REASON_FOURTH = 4;

    public final int reason;

    public SecurityException(@Reason int reason) {
        this.reason = reason;
    }

    public SecurityException(String s, @Reason int reason) {
        super(s);
        this.reason = reason;
    }

    public SecurityException(String s, Throwable throwable, @Reason int reason) {
        super(s, throwable);
        this.reason = reason;
    }

    public SecurityException(Throwable throwable, @Reason int reason) {
        super(throwable);
        this.reason = reason;
    }

}
