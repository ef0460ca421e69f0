package com.naver.vapp.ui.main;

public class ChannelMainHelper {

    /**
     * Callbacks of a channel video list; the item listener of ChannelVideoAdapter is one.
     */
    public interface VideoListCallbacks {
    }
}
