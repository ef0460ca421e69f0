package tv.vlive.util.dfm;

/**
 * State of a dynamic feature module download as RecordFragment reads it: status 1 starting,
 * 2 downloading (progress in percent, 0 when unknown), 3 installing, 4 installed and ready.
 */
public class DfmDownloadStatus {

    private final int status;
    private final int progress;

    public DfmDownloadStatus(int status, int progress) {
        this.status = status;
        this.progress = progress;
    }

    public int getStatus() {
        return status;
    }

    public int getProgress() {
        return progress;
    }
}
