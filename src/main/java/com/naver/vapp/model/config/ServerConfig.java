package com.naver.vapp.model.config;

import com.naver.vapp.model.v.common.VideoModel;

/**
 * Server-given settings of the old player screens; nothing in this version fetches them, so the
 * defaults hold (buffers and polling as this version's own player and chat use).
 */
public enum ServerConfig {
    INSTANCE;

    private int settingValue = 0;
    private int instanceCount = 1;
    private int liveBufferSize = 2000;
    private int vodBufferSize = 5000;
    private int pollInterval = 10000;

    public int getSettingValue() {
        return settingValue;
    }

    /** How many watch screens may be open at once. */
    public int getInstanceCount() {
        return instanceCount;
    }

    /** Milliseconds buffered before a live stream plays. */
    public int getLiveBufferSize() {
        return liveBufferSize;
    }

    /** Milliseconds buffered before a VOD plays. */
    public int getVodBufferSize() {
        return vodBufferSize;
    }

    /** Status polling interval in milliseconds. */
    public int getPollInterval() {
        return pollInterval;
    }

    /** A server interval in seconds; one not above 0 falls back to the polling interval. */
    public int adjustTime(int seconds) {
        return seconds > 0 ? seconds : pollInterval / 1000;
    }

    /** Comment keys of a video type: the type's path, with no extra parameters. */
    public String getCommentPath(VideoModel.VideoType type) {
        return type == VideoModel.VideoType.LIVE ? "live" : "vod";
    }

    public String getCommentParams(VideoModel.VideoType type) {
        return "";
    }
}
