package com.naver.vapp.downloader;

import com.naver.vapp.utils.NetworkUtil;

/**
 * Singleton entry point for recording paid-content events. Every method builds a PaidLog, stores
 * it, and schedules a send through PaidLogSender.
 */
public enum PaidLogManager {

    INSTANCE; // A enum implement Singleton pattern

    private static final String TAG = PaidLogManager.class.getSimpleName();

    public enum PaidLogType {
        DOWNLOAD,
        CANCEL_DOWNLOAD,
        FAILED_DOWNLOAD,
        COMPLETE_DOWNLOAD,
        PLAY_STREAMING,
        PLAY_FILE,
        FINISH_PLAY,
        PLAY_ERROR,
        REMOVE_FILE,
        CHP_HOME;

        /**
         * Returns null, rather than throwing, for a null or unknown name. PaidLog relies on that
         * null to reject rows it cannot parse.
         */
        public static PaidLogType fromString(String value) {
            try {
                return valueOf(value);
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Extra keys added by these methods must exactly match the column names, because they are
     * written into the database as columns.
     */
    public void logDownload(String productId, int videoSeq, String quality, String url, String startPos) {
        PaidLog log = new PaidLog(PaidLogType.DOWNLOAD, productId, videoSeq);
        log.addExtra("quality", quality);
        log.addExtra("url", url);
        log.addExtra("startPos", startPos);
        attachNetworkInfo(log);
        PaidLogSender.INSTANCE.enqueue(log);
    }

    public void logPlayStreaming(String productId, int videoSeq, String url, String result) {
        PaidLog log = new PaidLog(PaidLogType.PLAY_STREAMING, productId, videoSeq);
        log.addExtra("url", url);
        log.addExtra("result", result);
        attachNetworkInfo(log);
        PaidLogSender.INSTANCE.enqueue(log);
    }

    /**
     * This method and the download-status methods record no network type, even though a network
     * column exists.
     */
    public void logRemoveFile(String productId, int videoSeq, String quality, String url, String reason) {
        PaidLog log = new PaidLog(PaidLogType.REMOVE_FILE, productId, videoSeq);
        log.addExtra("quality", quality);
        log.addExtra("url", url);
        log.addExtra("reason", reason);
        PaidLogSender.INSTANCE.enqueue(log);
    }

    public void logPlayError(String productId, int videoSeq, String quality, String url, String reason) {
        PaidLog log = new PaidLog(PaidLogType.PLAY_ERROR, productId, videoSeq);
        log.addExtra("quality", quality);
        log.addExtra("url", url);
        log.addExtra("reason", reason);
        attachNetworkInfo(log);
        PaidLogSender.INSTANCE.enqueue(log);
    }

    public void logCancelDownload(String productId, int videoSeq, long progress, long speed) {
        PaidLog log = new PaidLog(PaidLogType.CANCEL_DOWNLOAD, productId, videoSeq);
        log.addExtra("progress", String.valueOf(progress));
        log.addExtra("speed", String.valueOf(speed));
        PaidLogSender.INSTANCE.enqueue(log);
    }

    public void logFailedDownload(String productId, int videoSeq, long progress, String reason) {
        PaidLog log = new PaidLog(PaidLogType.FAILED_DOWNLOAD, productId, videoSeq);
        log.addExtra("progress", String.valueOf(progress));
        log.addExtra("reason", reason);
        PaidLogSender.INSTANCE.enqueue(log);
    }

    public void logCompleteDownload(String productId, int videoSeq, long speed) {
        PaidLog log = new PaidLog(PaidLogType.COMPLETE_DOWNLOAD, productId, videoSeq);
        log.addExtra("speed", String.valueOf(speed));
        PaidLogSender.INSTANCE.enqueue(log);
    }

    /**
     * The BySeq variants identify content by channelSeq and leave productId null.
     */
    public void logPlayStreamingBySeq(int channelSeq, int videoSeq, String url, String result) {
        PaidLog log = new PaidLog(PaidLogType.PLAY_STREAMING, channelSeq, videoSeq);
        log.addExtra("url", url);
        log.addExtra("result", result);
        attachNetworkInfo(log);
        PaidLogSender.INSTANCE.enqueue(log);
    }

    public void logPlayFile(String productId, int videoSeq, String quality, String url) {
        PaidLog log = new PaidLog(PaidLogType.PLAY_FILE, productId, videoSeq);
        log.addExtra("quality", quality);
        log.addExtra("url", url);
        PaidLogSender.INSTANCE.enqueue(log);
    }

    public void logFinishPlay(String productId, int videoSeq, String quality, String url, float lastPos, String reason) {
        PaidLog log = new PaidLog(PaidLogType.FINISH_PLAY, productId, videoSeq);
        log.addExtra("quality", quality);
        log.addExtra("url", url);
        log.addExtra("lastPos", String.valueOf(lastPos));
        log.addExtra("reason", reason);
        attachNetworkInfo(log);
        PaidLogSender.INSTANCE.enqueue(log);
    }

    public void logFinishPlayBySeq(int channelSeq, int videoSeq, String quality, String url, float lastPos, String reason) {
        PaidLog log = new PaidLog(PaidLogType.FINISH_PLAY, channelSeq, videoSeq);
        log.addExtra("quality", quality);
        log.addExtra("url", url);
        log.addExtra("lastPos", String.valueOf(lastPos));
        log.addExtra("reason", reason);
        attachNetworkInfo(log);
        PaidLogSender.INSTANCE.enqueue(log);
    }

    public void logPlayErrorBySeq(int channelSeq, int videoSeq, String quality, String url, String reason) {
        PaidLog log = new PaidLog(PaidLogType.PLAY_ERROR, channelSeq, videoSeq);
        log.addExtra("quality", quality);
        log.addExtra("url", url);
        log.addExtra("reason", reason);
        attachNetworkInfo(log);
        PaidLogSender.INSTANCE.enqueue(log);
    }

    public void logChpHome(int channelSeq, String result) {
        PaidLog log = new PaidLog(PaidLogType.CHP_HOME, channelSeq);
        log.addExtra("result", result);
        attachNetworkInfo(log);
        PaidLogSender.INSTANCE.enqueue(log);
    }

    /**
     * Reads the network type when the event is logged, not when it is uploaded.
     */
    private void attachNetworkInfo(PaidLog log) {
        log.addExtra("network", NetworkUtil.getNetworkTypeName());
    }
}
