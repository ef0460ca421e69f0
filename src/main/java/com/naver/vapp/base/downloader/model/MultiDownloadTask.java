package com.naver.vapp.base.downloader.model;

import android.os.Handler;
import android.os.Message;

import com.naver.vapp.base.downloader.DownloadInfoCollector;
import com.naver.vapp.shared.downloader.model.VodDownInfoVideoListModel;
import com.naver.vapp.shared.downloader.model.VodDownInfoVideoListModelKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches download info for each video sequence one after another on the handler, gathering items
 * and their total size, then reports once through the listener.
 */
public class MultiDownloadTask {
    /**
     * Message codes share msg.what with item indexes: index 0 is MSG_START, and the negative codes
     * can never collide with a list index.
     */
    private static final int MSG_START = 0;
    private static final int MSG_FINISHED = -1;
    private static final int MSG_FAILED = -2;

    public interface MultiDownloadTaskListener {
        void onFinished(MultiDownloadTask task, boolean success);
    }

    private List<Integer> videoSeqs;
    private String resolution;
    private MultiDownloadTaskListener listener;
    private long totalSize = 0;
    private ArrayList<DownloadItemModel> items;
    private boolean cancelled;
    private Handler handler = new MultiDownloadHandler();

    public long getTotalSize() {
        return totalSize;
    }

    public MultiDownloadTask(List<Integer> videoSeqs, String resolution,
                             MultiDownloadTaskListener listener) {
        this.videoSeqs = videoSeqs;
        this.listener = listener;
        this.resolution = resolution;
        this.items = new ArrayList<>(this.videoSeqs.size());
    }

    public void start() {
        handler.sendEmptyMessage(MSG_START);
    }

    /**
     * Moves to index + 1 or reports completion; with one sequence, index 0 leads straight to
     * MSG_FINISHED.
     */
    private void sendNext(int index) {
        ++index;
        if (index < videoSeqs.size()) {
            handler.sendEmptyMessage(index);
        } else {
            handler.sendEmptyMessage(MSG_FINISHED);
        }
    }

    /**
     * Only stops further messages from being handled; a fetch already in progress still runs, but
     * its result is ignored by the handler.
     */
    public void cancel() {
        cancelled = true;
    }

    private void fetchItem(final int index) {
        int videoSeq = videoSeqs.get(index);
        DownloadInfoCollector downloadInfoCollector = new DownloadInfoCollector(videoSeq,
                new DownloadInfoCollector.DownloadInfoCollectorListener() {
                    @Override
                    public void onCollectFinished(DownloadInfoCollector task, boolean success) {
                        if (success) {
                            List<VodDownInfoVideoListModel> fileInfoList = task.getVideoList();
                            for (VodDownInfoVideoListModel item : fileInfoList) {
                                if (resolution.equals(VodDownInfoVideoListModelKt.getTypeName(item))) {
                                    items.add(new DownloadItemModel(task.getVideoModel(), resolution));
                                    totalSize += item.getSize();
                                    sendNext(index);
                                    return;
                                }
                            }
                            // When the wanted resolution is missing for a video, the first listed
                            // resolution is used instead; an empty list here would throw.
                            VodDownInfoVideoListModel item = fileInfoList.get(0);
                            items.add(new DownloadItemModel(task.getVideoModel(),
                                    VodDownInfoVideoListModelKt.getTypeName(item)));
                            totalSize += item.getSize();
                            sendNext(index);
                        } else {
                            // One failed video fails the whole task, and items gathered so far are
                            // not reported.
                            handler.sendEmptyMessage(MSG_FAILED);
                        }
                    }
                });
        downloadInfoCollector.start();
    }

    public List<DownloadItemModel> getItems() {
        return items;
    }

    private class MultiDownloadHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (cancelled) {
                return;
            }

            switch (msg.what) {
                case MSG_FAILED:
                    listener.onFinished(MultiDownloadTask.this, false);
                    break;
                case MSG_FINISHED:
                    listener.onFinished(MultiDownloadTask.this, true);
                    break;
                default:
                    fetchItem(msg.what);
            }
        }
    }
}
