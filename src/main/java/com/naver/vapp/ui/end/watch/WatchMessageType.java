package com.naver.vapp.ui.end.watch;

/**
 * Kind of viewer message the old player shows: plain, CHANNEL+, public CHANNEL+ or V LIVE+.
 */
public enum WatchMessageType {
    WATCHER, WATCHER_CHPLUS, WATCHER_CHPLUS_PUBLIC, WATCHER_VLIVE_PLUS
}
