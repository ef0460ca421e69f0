package tv.vlive.ui.live.fragment.filter.tool;

/**
 * One downloadable filter; its id also names the item's folder on disk.
 */
public interface FilterDownloadItem {

    String getId();

    String getZipUrl();

    String getCheckSum();
}
