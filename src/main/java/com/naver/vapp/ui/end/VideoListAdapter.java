package com.naver.vapp.ui.end;

/**
 * Held by the old player screen (WatchActivity); it calls no members.
 */
public class VideoListAdapter {
}
