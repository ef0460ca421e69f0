package tv.vlive.ui.error;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

public class DfmException extends Throwable {

    @Retention(RetentionPolicy.SOURCE)
    public @interface DownloadError {
    }

    /**
     * Negative codes mark connection and download failures.
     */
    public static final int CODE_CANCELED = -2;
    public static final int CODE_CONNECTION_FAILED = -5;
    public static final int CODE_DOWNLOAD_FAILED = -6;
    public static final int CODE_TIMEOUT = -10;

    public static final int CODE_SIX = 6;
    public static final int CODE_SEVEN = 7;
    public static final int CODE_MAX_PROGRESS = 100;

    /**
     * The code is formatted with the default locale, so digits may follow the device's locale.
     */
    public DfmException(int errorCode) {
        super(String.format(Locale.getDefault(),
                "DFM connection & download error is caused | errorCode : %d", errorCode));
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    private int errorCode;
}
