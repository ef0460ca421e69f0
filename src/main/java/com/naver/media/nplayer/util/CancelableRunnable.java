package com.naver.media.nplayer.util;

/**
 * A Runnable whose pending work can be abandoned before it runs.
 */
public interface CancelableRunnable extends Runnable {
    void cancel();
}
