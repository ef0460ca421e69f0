package tv.vlive.ui.error;

public class AppUpdateException extends Exception {

    public enum ErrorType {
        UNABLE_GOOGLE_API,
        FROM_OTHER_MARKET,
        LATEST_VERSION,
        ALREADY_DOWNLOADED,
        USER_CANCEL_UPDATE,
        INVALID_COMPONENT,
        DOWNLOAD_FAILED,
        UNKNOWN,
    }

    public AppUpdateException(ErrorType errorType) {

        // The message always carries the enum constant's name, so renaming a constant changes the
        // logged text.
        super("InAppUpdate Error : " + errorType.name());

    }
}
