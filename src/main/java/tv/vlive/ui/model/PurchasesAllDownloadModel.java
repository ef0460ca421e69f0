package tv.vlive.ui.model;

/**
 * Holds whether every purchase is to be downloaded.
 */
public class PurchasesAllDownloadModel {
    public boolean downloadAll;

    public PurchasesAllDownloadModel(boolean downloadAll) {
        this.downloadAll = downloadAll;
    }
}
