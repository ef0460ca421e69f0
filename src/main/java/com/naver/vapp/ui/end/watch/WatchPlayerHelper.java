package com.naver.vapp.ui.end.watch;

/**
 * Held by the old player screen (WatchActivity); it calls no members.
 */
public class WatchPlayerHelper {
}
