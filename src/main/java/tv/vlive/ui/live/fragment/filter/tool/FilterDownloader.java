package tv.vlive.ui.live.fragment.filter.tool;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.databinding.BindingAdapter;

import com.naver.vapp.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.vlive.ui.error.FullStorageException;
import tv.vlive.ui.live.fragment.filter.CircleProgressBar;
import tv.vlive.ui.live.fragment.filter.tool.download.AsyncCallback;
import tv.vlive.ui.live.fragment.filter.tool.download.AsyncFileDownloader;

/**
 * Process-wide registry of filter downloads keyed by item id. itemSubject fires when a download
 * starts or ends; progressSubject carries percentages.
 */
public class FilterDownloader {

    private static FilterDownloader instance;

    /**
     * An entry exists only while a download runs, because every outcome of Callback removes it.
     */
    private Map<String, Callback> downloadCallbacks = new HashMap<>();

    /**
     * Null until first read from disk, then kept in memory and appended to on each successful
     * download.
     */
    private List<String> downloadedIds = null;

    public final PublishSubject<FilterDownloadItem> itemSubject = PublishSubject.create();

    public final PublishSubject<Progress> progressSubject = PublishSubject.create();

    public static FilterDownloader getInstance() {
        if (instance == null) {
            synchronized (FilterDownloader.class) {
                if (instance == null) {
                    instance = new FilterDownloader();
                }
            }
        }
        return instance;
    }

    /**
     * Matches by id against folders that held a marker file; the disk is scanned only on the first
     * call.
     */
    public boolean isDownloaded(Context context, FilterDownloadItem item) {
        loadDownloadedIds(context);
        for (String downloadedId : downloadedIds) {
            if (TextUtils.equals(item.getId(), String.valueOf(downloadedId))) {
                return true;
            }
        }
        return false;
    }

    public void download(Context context, FilterDownloadItem item) {
        // The check rejects only when more than five are pending, so up to six downloads can run
        // at once.
        if (downloadCallbacks.size() > 5) {
            Toast.makeText(context, R.string.filter_face_downloading, Toast.LENGTH_SHORT).show();
            return;
        }

        loadDownloadedIds(context);
        Callback callback = new Callback(context, item);
        // Starting the same id again replaces the earlier callback in the map.
        downloadCallbacks.put(item.getId(), callback);

        // Emitted before the transfer starts so bound views can switch to the downloading state.
        itemSubject.onNext(item);

        AsyncFileDownloader downloader = new AsyncFileDownloader(context, item.getId());
        downloader.download(item.getZipUrl(), item.getCheckSum(), callback);
    }

    public boolean isDownloading(FilterDownloadItem item) {
        return downloadCallbacks.get(item.getId()) != null;
    }

    /**
     * Keeps one progress subscription per download, disposing the previous one so rebinding a view
     * does not stack subscribers.
     */
    public void attachDisposable(FilterDownloadItem item, Disposable disposable) {
        Callback callback = downloadCallbacks.get(item.getId());
        if (callback == null) {
            return;
        }
        if (callback.disposable != null) {
            callback.disposable.dispose();
            callback.disposable = null;
        }
        callback.disposable = disposable;
    }

    /**
     * A root subfolder counts as downloaded only if it contains the marker file; deletion is
     * attempted for any other.
     */
    private void loadDownloadedIds(Context context) {
        if (downloadedIds != null) {
            return;
        }

        List<String> downloaded = new ArrayList<>();
        File root = FilterFileSystem.getRootDirectory(context);
        if (root.isDirectory()) {
            File[] itemDirs = root.listFiles();
            for (File itemDir : itemDirs) {
                if (itemDir.isDirectory()) {
                    boolean valid = false;
                    for (File file : itemDir.listFiles()) {
                        if (FilterFileSystem.isMarkerFile(file)) {
                            valid = true;
                            break;
                        }
                    }
                    if (valid) {
                        downloaded.add(itemDir.getName());
                    }
                    else {
                        itemDir.delete();
                    }
                }
            }
        }
        downloadedIds = downloaded;
    }

    /**
     * Depth-first, so each directory is emptied before its own delete.
     */
    public static void deleteRecursively(File rootFile) {
        if (rootFile.isDirectory()) {
            File[] files = rootFile.listFiles();
            for (File file : files) {
                deleteRecursively(file);
            }
        }
        rootFile.delete();
    }

    /**
     * Subscribes only while the item is downloading. Updates arrive on the main thread, are
     * filtered to this item, and unchanged values are skipped.
     */
    @BindingAdapter("filterDownloadItem")
    public static void bindProgress(
        final CircleProgressBar target,
        final FilterDownloadItem item) {

        final FilterDownloader downloader = FilterDownloader.getInstance();
        if (!downloader.isDownloading(item)) {
            return;
        }

        Disposable disposable = downloader.progressSubject.observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Progress>() {
                @Override
                public void accept(Progress progress) throws Exception {
                    if (progress.getItemId().equals(item.getId())
                        && progress.getPercent() != target.getCurrentProgress()) {
                        target.setCurrentProgress(progress.getPercent());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });

        downloader.attachDisposable(item, disposable);
    }

    /**
     * Every outcome removes the map entry and re-emits the item so views refresh their state.
     */
    static class Callback implements AsyncCallback<File> {

        Disposable disposable;

        Context context;

        FilterDownloadItem item;

        FilterDownloader downloader;

        Callback(Context context, FilterDownloadItem item) {
            this.context = context;
            this.item = item;
            this.downloader = FilterDownloader.getInstance();
        }

        @Override
        public void onSuccess(File file) {
            // A null file here means copying or unzipping failed after the transfer, so it is
            // shown as a storage error.
            if (file != null) {
                downloader.downloadedIds.add(item.getId());
            }
            else {
                Toast.makeText(context, context.getString(R.string.download_error_storage), Toast.LENGTH_SHORT).show();
            }

            finish();
        }

        @Override
        public void onProgress(int index) {
            downloader.progressSubject.onNext(new Progress(item.getId(), index));
        }

        @Override
        public void onError(Exception e) {
            if (e instanceof FullStorageException) {
                Toast.makeText(context, context.getText(R.string.download_error_storage), Toast.LENGTH_SHORT).show();
            }
            else {
                Toast.makeText(context, context.getText(R.string.error_temporary), Toast.LENGTH_SHORT).show();
            }
            finish();
        }

        @Override
        public void onCancel() {
            Toast.makeText(context, context.getText(R.string.download_cancel), Toast.LENGTH_SHORT).show();
            finish();
        }

        private void finish() {
            downloader.downloadCallbacks.remove(item.getId());
            downloader.itemSubject.onNext(item);

            // The progress subscription ends once the download has finished.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            disposable = null;
        }
    }

    /**
     * percent runs 0 to 90 during transfer and reaches 100 only after unzipping.
     */
    public static class Progress {

        public final String itemId;

        public final int percent;

        Progress(String itemId, int percent) {
            this.itemId = itemId;
            this.percent = percent;
        }

        public String getItemId() {
            return itemId;
        }

        public int getPercent() {
            return percent;
        }
    }
}
