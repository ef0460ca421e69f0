package com.naver.vapp.base.util.appupdate;

/**
 * Carries only a message built from the error type name, so callers can tell failures apart by
 * that text alone.
 */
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
    ;
  }

  public AppUpdateException(ErrorType type) {
    super("InAppUpdate Error : " + type.name());
  }

}
