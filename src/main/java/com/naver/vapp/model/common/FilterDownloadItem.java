package com.naver.vapp.model.common;

/**
 * A downloadable filter package: id, zip location and checksum for checking the download.
 */
public interface FilterDownloadItem {
    String getId();
    String getZipUrl();
    String getCheckSum();
}
