package tv.vlive.feature.playback.zentemex.error;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 접속 권한이 없는 경우 발생
 */
public class AccessDeniedException extends PlaybackException {

    /**
     * Restricts code arguments to the REASON_CODE constants at compile time only; this has no
     * effect at runtime.
     */
    @IntDef({
            REASON_CODE_1,
            REASON_CODE_2,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Source {
    }

    public static final int REASON_CODE_1 = 1;
    public static final int REASON_CODE_2 = 2;

    public final int code;
    public Object data;
    public Object extra;
    /**
     * Uses the Boolean wrapper, so the four-argument constructor can set it to null.
     */
    public Boolean enabled = true;

    /**
     * The default reason is REASON_CODE_1.
     */
    public AccessDeniedException() {
        this(REASON_CODE_1);
    }

    public AccessDeniedException(@Source int code) {
        this.code = code;
    }

    /**
     * The message-taking constructors leave data and extra null and enabled true.
     */
    public AccessDeniedException(@Source int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public AccessDeniedException(@Source int code, Object data, Object extra) {
        this.code = code;
        this.data = data;
        this.extra = extra;
    }

    public AccessDeniedException(@Source int code, Object data, Object extra, Boolean enabled) {
        this.code = code;
        this.data = data;
        this.extra = extra;
        this.enabled = enabled;
    }

    public AccessDeniedException(@Source int code, String message) {
        super(message);
        this.code = code;
    }

    public AccessDeniedException(@Source int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public AccessDeniedException(@Source int code, Throwable cause) {
        super(cause);
        this.code = code;
    }

}
