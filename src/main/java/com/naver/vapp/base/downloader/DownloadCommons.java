package com.naver.vapp.base.downloader;

/**
 * 다운로드에서 공통으로 사용되는 클래스를 두었습니다.
 */
public class DownloadCommons {

    /**
     * Download exception types plus the listener interface shared by the downloader.
     */
    public static final String LOG_TAG = "V_Downloader";

    /**
     * 16384 bytes, i.e. 16 KiB per buffer.
     */
    public static final int BUFFER_SIZE = 16384;

    /**
     * Stores the wrapped exception in its own public field rather than passing it to Exception's
     * constructor, so getCause() does not return it; read the cause field instead.
     */
    public static class DownloadException extends Exception {
        public Exception cause;
        public String productId;
        public Long videoSeq;

        /**
         * videoSeq is left null with this constructor.
         */
        public DownloadException(Exception cause, String productId) {
            this.cause = cause;
            this.productId = productId;
        }

        public DownloadException(Exception cause, String productId, Long videoSeq) {
            this.cause = cause;
            this.productId = productId;
            this.videoSeq = videoSeq;
        }

    }

    /**
     * 다운로드 중단
     *
     */
    public static class StopRequestException extends DownloadException {

        /**
         * Like every subclass below, only the two-argument constructor exists, so videoSeq is
         * always null for these.
         */
        public StopRequestException(Exception cause, String productId) {
            super(cause, productId);
        }
    }

    /**
     * 서버 오류
     */
    public static class ServerResponseException extends DownloadException {

        public ServerResponseException(Exception cause, String productId) {
            super(cause, productId);
        }
    }

    /**
     * 저장공간 부족
     */
    public static class StorageShortageException extends DownloadException {

        public StorageShortageException(Exception cause, String productId) {
            super(cause, productId);
        }
    }

    /**
     * 체크섬 파일 검증 실패
     *
     */
    public static class ChecksumFailedDownloadException extends DownloadException {

        public ChecksumFailedDownloadException(Exception cause, String productId) {
            super(cause, productId);
        }
    }

    /**
     * 네트웍 연결 문제
     */
    public static class NoNetworkDownloadException extends DownloadException {

        public NoNetworkDownloadException(Exception cause, String productId) {
            super(cause, productId);
        }
    }

    /**
     * 루팅된 디바이스
     */
    public static class RootedDeviceException extends DownloadException {

        public RootedDeviceException(Exception cause, String productId) {
            super(cause, productId);
        }
    }

    /**
     * 다운로드 디바이스 개수 초과
     */
    public static class ExceedLimitedDeviceException extends DownloadException {

        public ExceedLimitedDeviceException(Exception cause, String productId) {
            super(cause, productId);
        }
    }

    /**
     * Callbacks are keyed by videoSeq, the same value used as the table's unique key.
     */
    public interface DownloadListener {

        void onStateChanged(long videoSeq, DownloadState downloadState);

        void onProgress(long videoSeq, int progress);

        void onStateUpdated(long videoSeq, DownloadState downloadState);
    }
}
