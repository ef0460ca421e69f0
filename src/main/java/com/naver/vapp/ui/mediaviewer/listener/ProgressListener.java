package com.naver.vapp.ui.mediaviewer.listener;

/**
 * progress is a percentage 0 to 100; current and total are byte counts.
 */
public interface ProgressListener {

    void onProgress(int progress, long current, long total);
}
