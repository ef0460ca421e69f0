package com.naver.vapp.base.downloader;

import com.naver.vapp.shared.util.NetworkUtil;

/**
 * A single-instance enum. Each send method builds a PaidLog with that type's extras and hands it
 * to PaidLogSender, which stores it before any network attempt.
 */
public enum PaidLogManager {
    INSTANCE;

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

        /**
         * Built from a channelSeq only, so productId and videoSeq stay null.
         */
        CHP_HOME;

        /**
         * Returns null instead of throwing for a null or unknown name. PaidLog turns that null
         * into an exception while loading.
         */
        public static PaidLogType safeParsing(String typeString) {
            try {
                return PaidLogType.valueOf(typeString);
            } catch (Exception e) {
                return null;
            }
        }
    }

    private static final String TAG = PaidLogManager.class.getSimpleName();

    /**
     * Records the network type at the time of logging, not at the time of sending.
     */
    private void addNetwork(PaidLog item) {
        String network = NetworkUtil.Companion.getInstance().getNetworkType();
        item.addExtra(PaidDBOpenHelper.COLUMN_NETWORK, network);
    }

    /**
     * currentPosition is stored in the startPos column.
     */
    public void sendDownload(String productId,
                             long videoSeq,
                             String quality,
                             String url,
                             String currentPosition) {
        PaidLog item = new PaidLog(PaidLogType.DOWNLOAD, productId, videoSeq);
        item.addExtra(PaidDBOpenHelper.COLUMN_QUALITY, quality);
        item.addExtra(PaidDBOpenHelper.COLUMN_URL, url);
        item.addExtra(PaidDBOpenHelper.COLUMN_START_POS, currentPosition);
        addNetwork(item);
        PaidLogSender.INSTANCE.sendLog(item);
    }

    /**
     * Progress and speed are stored as decimal strings, for example 42 becomes "42".
     */
    public void sendCancelDownload(String productId,
                                   long videoSeq,
                                   long progress,
                                   long speed) {
        PaidLog item = new PaidLog(PaidLogType.CANCEL_DOWNLOAD, productId, videoSeq);
        item.addExtra(PaidDBOpenHelper.COLUMN_PROGRESS, String.valueOf(progress));
        item.addExtra(PaidDBOpenHelper.COLUMN_SPEED, String.valueOf(speed));
        PaidLogSender.INSTANCE.sendLog(item);
    }

    /**
     * Speed is not added for this type, even though loading from the DB reads it back.
     */
    public void sendFailedDownload(String productId,
                                   long videoSeq,
                                   long progress,
                                   String reason) {
        PaidLog item = new PaidLog(PaidLogType.FAILED_DOWNLOAD, productId, videoSeq);
        item.addExtra(PaidDBOpenHelper.COLUMN_PROGRESS, String.valueOf(progress));
        item.addExtra(PaidDBOpenHelper.COLUMN_REASON, reason);
        PaidLogSender.INSTANCE.sendLog(item);
    }

    public void sendCompleteDownload(String productId,
                                     long videoSeq,
                                     long speed) {
        PaidLog item = new PaidLog(PaidLogType.COMPLETE_DOWNLOAD, productId, videoSeq);
        item.addExtra(PaidDBOpenHelper.COLUMN_SPEED, String.valueOf(speed));
        PaidLogSender.INSTANCE.sendLog(item);
    }

    public void sendPlayStreaming(String productId,
                                  long videoSeq,
                                  String playUrl,
                                  String result) {

        PaidLog item = new PaidLog(PaidLogType.PLAY_STREAMING, productId, videoSeq);
        item.addExtra(PaidDBOpenHelper.COLUMN_URL, playUrl);
        item.addExtra(PaidDBOpenHelper.COLUMN_RESULT, result);
        addNetwork(item);
        PaidLogSender.INSTANCE.sendLog(item);
    }

    public void sendPlayFile(String productId,
                             long videoSeq,
                             String quality,
                             String url) {
        PaidLog item = new PaidLog(PaidLogType.PLAY_FILE, productId, videoSeq);
        item.addExtra(PaidDBOpenHelper.COLUMN_QUALITY, quality);
        item.addExtra(PaidDBOpenHelper.COLUMN_URL, url);
        PaidLogSender.INSTANCE.sendLog(item);
    }

    /**
     * The float position is written with String.valueOf, for example 12.5f becomes "12.5".
     */
    public void sendFinishPlay(String productId,
                               long videoSeq,
                               String quality,
                               String url,
                               float lastPosition,
                               String reason) {
        PaidLog item = new PaidLog(PaidLogType.FINISH_PLAY, productId, videoSeq);
        item.addExtra(PaidDBOpenHelper.COLUMN_QUALITY, quality);
        item.addExtra(PaidDBOpenHelper.COLUMN_URL, url);
        item.addExtra(PaidDBOpenHelper.COLUMN_LAST_POS, String.valueOf(lastPosition));
        item.addExtra(PaidDBOpenHelper.COLUMN_REASON, reason);
        addNetwork(item);
        PaidLogSender.INSTANCE.sendLog(item);
    }

    public void sendPlayError(String productId,
                              long videoSeq,
                              String quality,
                              String url,
                              String errorReason) {
        PaidLog item = new PaidLog(PaidLogType.PLAY_ERROR, productId, videoSeq);
        item.addExtra(PaidDBOpenHelper.COLUMN_QUALITY, quality);
        item.addExtra(PaidDBOpenHelper.COLUMN_URL, url);
        item.addExtra(PaidDBOpenHelper.COLUMN_REASON, errorReason);
        addNetwork(item);
        PaidLogSender.INSTANCE.sendLog(item);
    }

    /**
     * The file path goes into the url column, which holds either a streaming URL or a file path.
     */
    public void sendRemoveFile(String productId,
                               long videoSeq,
                               String quality,
                               String filePath,
                               String reason) {
        PaidLog item = new PaidLog(PaidLogType.REMOVE_FILE, productId, videoSeq);
        item.addExtra(PaidDBOpenHelper.COLUMN_QUALITY, quality);
        item.addExtra(PaidDBOpenHelper.COLUMN_URL, filePath);
        item.addExtra(PaidDBOpenHelper.COLUMN_REASON, reason);
        PaidLogSender.INSTANCE.sendLog(item);
    }

    /**
     * errorString is stored in the result column.
     */
    public void sendChpHome(long channelSeq, String errorString) {
        PaidLog item = new PaidLog(PaidLogType.CHP_HOME, channelSeq);
        item.addExtra(PaidDBOpenHelper.COLUMN_RESULT, errorString);
        addNetwork(item);
        PaidLogSender.INSTANCE.sendLog(item);
    }

    /**
     * An overload keyed by channelSeq instead of productId. The literal keys match COLUMN_URL and
     * COLUMN_RESULT, and they must keep matching the column names or the DB insert fails.
     */
    public void sendPlayStreaming(int channelSeq, int videoSeq, String playUrl, String result) {
        PaidLog item = new PaidLog(PaidLogType.PLAY_STREAMING, channelSeq, videoSeq);
        item.addExtra("url", playUrl);
        item.addExtra("result", result);
        addNetwork(item);
        PaidLogSender.INSTANCE.sendLog(item);
    }

    /**
     * The literal keys must stay equal to the COLUMN_ constants, for the same reason as above.
     */
    public void sendPlayError(int channelSeq, int videoSeq, String quality, String urlOrFilepath, String errorDescription) {
        PaidLog item = new PaidLog(PaidLogType.PLAY_ERROR, channelSeq, videoSeq);
        item.addExtra("quality", quality);
        item.addExtra("url", urlOrFilepath);
        item.addExtra("reason", errorDescription);
        addNetwork(item);
        PaidLogSender.INSTANCE.sendLog(item);
    }

    /**
     * The literal keys must stay equal to the COLUMN_ constants, for the same reason as above.
     */
    public void sendFinishPlay(long channelSeq, long videoSeq, String quality, String urlOrFilepath, float lastPlayPos, String reason) {
        PaidLog item = new PaidLog(PaidLogType.FINISH_PLAY, channelSeq, videoSeq);
        item.addExtra("quality", quality);
        item.addExtra("url", urlOrFilepath);
        item.addExtra("lastPos", String.valueOf(lastPlayPos));
        item.addExtra("reason", reason);
        addNetwork(item);
        PaidLogSender.INSTANCE.sendLog(item);
    }
}
