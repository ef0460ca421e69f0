package com.naver.vapp.ui.live.filter.tool;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.databinding.BindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.model.common.FilterDownloadItem;
import com.naver.vapp.ui.error.FullStorageException;
import com.naver.vapp.ui.live.filter.CircleProgressBar;
import com.naver.vapp.ui.live.filter.tool.download.AsyncCallback;
import com.naver.vapp.ui.live.filter.tool.download.AsyncFileDownloader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide tracker of filter downloads: in-flight callbacks keyed by filter id, a lazily
 * loaded list of finished ids, and subjects that broadcast item state and progress.
 */
public class FilterDownloader {

    private static FilterDownloader instance;

    private Map<String, Callback> callbacks = new HashMap<>();
    /**
     * Null until first loaded from disk. After that it stays in memory and is only appended to.
     */
    private List<String> downloadedIds = null;

    public final PublishSubject<FilterDownloadItem> itemSubject = PublishSubject.create();
    public final PublishSubject<Progress> progressSubject = PublishSubject.create();

    public static FilterDownloader getInstance() {
        if (null == instance) {
            synchronized (FilterDownloader.class) {
                if (null == instance) {
                    instance = new FilterDownloader();
                }
            }
        }
        return instance;
    }

    // Collects the ids of completely downloaded filters; directories without a marker file are removed.
    private void loadDownloadedIds(Context context) {
        // The disk scan runs once per process. Later downloads are added by onSuccess instead.
        if (null != downloadedIds) return;

        List<String> ids = new ArrayList<>();

        File root = FilterFileSystem.getRootDirectory(context);
        if (root.isDirectory()) {
            for (File directory : root.listFiles()) {
                if (!directory.isDirectory()) continue;

                boolean available = false;
                for (File file : directory.listFiles()) {
                    if (FilterFileSystem.isMarkerFile(file)) {
                        available = true;
                        break;
                    }
                }
                if (available) {
                    ids.add(directory.getName());
                } else {
                    // File.delete removes only an empty directory. A non-empty one stays on disk
                    // but is still left out of the ids.
                    directory.delete();
                }
            }
        }
        downloadedIds = ids;
    }

    public boolean isDownloaded(Context context, FilterDownloadItem item) {
        loadDownloadedIds(context);
        for (String downloadedId : downloadedIds) {
            if (TextUtils.equals(item.getId(), String.valueOf(downloadedId))) return true;
        }
        return false;
    }

    public boolean isDownloading(FilterDownloadItem item) {
        return null != callbacks.get(item.getId());
    }

    public void download(Context context, FilterDownloadItem item) {
        // At most six downloads run at once. With six callbacks registered, the next request only
        // shows a toast.
        if (5 < callbacks.size()) {
            Toast.makeText(context, R.string.hl, Toast.LENGTH_SHORT).show();
            return;
        }

        // Ids must be loaded before onSuccess appends to downloadedIds.
        loadDownloadedIds(context);

        Callback callback = new Callback(context, item);

        // Registering before emitting makes isDownloading true for anything reacting to
        // itemSubject. A repeated id replaces the earlier callback.
        callbacks.put(item.getId(), callback);

        itemSubject.onNext(item);

        AsyncFileDownloader downloader = new AsyncFileDownloader(context, item.getId());
        downloader.downloadFile(item.getZipUrl(), item.getCheckSum(), callback);
    }

    /**
     * Each download keeps at most one progress subscription, and a newer binding disposes the
     * older one. With no callback, the disposable is neither stored nor disposed.
     */
    public void attachProgressDisposable(FilterDownloadItem item, Disposable disposable) {
        Callback callback = callbacks.get(item.getId());
        if (null == callback) return;

        if (null != callback.disposable) {
            callback.disposable.dispose();
            callback.disposable = null;
        }
        callback.disposable = disposable;
    }

    @BindingAdapter("filterDownloadItem")
    public static void bindDownloadProgress(CircleProgressBar progressBar, FilterDownloadItem item) {
        FilterDownloader filterDownloader = FilterDownloader.getInstance();
        // Only in-flight items get a progress subscription.
        if (!filterDownloader.isDownloading(item)) return;

        Disposable progressDisposable =
                filterDownloader
                        .progressSubject
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                (Progress progress) -> {
                                    // The subject carries progress for every download. Other ids
                                    // are dropped, and an unchanged value skips a redraw.
                                    if (!progress.getDownloadId().equals(item.getId())) return;
                                    if (progress.getProgress() == progressBar.getCurrentProgress()) return;
                                    progressBar.setCurrentProgress(progress.getProgress());
                                },
                                (Throwable throwable) -> {
                                    // nothing
                                });

        filterDownloader.attachProgressDisposable(item, progressDisposable);
    }

    /**
     * Completion handler for one download. Every outcome removes its map entry and re-emits the
     * item so rows refresh.
     */
    public static class Callback implements AsyncCallback<File> {
        public Context context;
        public FilterDownloadItem item;
        public FilterDownloader downloader;

        public Disposable disposable;

        public Callback(Context context, FilterDownloadItem item) {
            this.context = context;
            this.item = item;

            this.downloader = FilterDownloader.getInstance();
        }

        @Override
        public void onCancel() {
            Toast.makeText(context, context.getText(R.string.sf), Toast.LENGTH_SHORT).show();

            finish();
        }

        @Override
        public void onSuccess(File file) {
            // A null file counts as a failure: it shows the same message as a full-storage error,
            // and the item is not marked downloaded.
            if (null != file) {
                downloader.downloadedIds.add(item.getId());
            } else {
                Toast.makeText(context, context.getString(R.string.yf), Toast.LENGTH_SHORT).show();
            }

            finish();
        }

        @Override
        public void onProgress(int progress) {
            downloader.progressSubject.onNext(new Progress(item.getId(), progress));
        }

        @Override
        public void onError(Exception e) {
            if (e instanceof FullStorageException) {
                Toast.makeText(context, context.getText(R.string.yf), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, context.getText(R.string.rh), Toast.LENGTH_SHORT).show();
            }

            finish();
        }

        /**
         * Every outcome ends here: the map entry is removed, the item is re-emitted and the
         * progress subscription attached to this download is ended.
         */
        private void finish() {
            downloader.callbacks.remove(item.getId());
            downloader.itemSubject.onNext(item);
            if (null != disposable && !disposable.isDisposed()) {
                disposable.dispose();
            }
            disposable = null;
        }
    }

    public static class Progress {
        public final String downloadId;
        public final int progress;

        public Progress(String downloadId, int progress) {
            this.downloadId = downloadId;
            this.progress = progress;
        }

        public String getDownloadId() {
            return downloadId;
        }

        public int getProgress() {
            return progress;
        }
    }

    /**
     * Depth-first: children go before their directory because File.delete only removes empty
     * directories.
     */
    public static void deleteRecursively(File file) {
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
