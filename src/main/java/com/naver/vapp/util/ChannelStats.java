/*
 * Static helpers that forward channel page events to the shared analytics logger. Share events
 * carry a source label: "channel" when the channel itself is shared, or the caller's label when a
 * video is.
 */
package com.naver.vapp.util;

import com.naver.vapp.model.remote.data.VideoItem;

import tv.vlive.log.analytics.AnalyticsLogger;

/**
 * The channel page's analytics events, sent through the app's logger.
 */
public class ChannelStats {

    public static void logChannelView(int channelSeq) {
        AnalyticsLogger.INSTANCE.logChannelHomeOpen(channelSeq);
    }

    public static void logChannelShare(int channelSeq) {
        AnalyticsLogger.INSTANCE.logShare("channel", channelSeq);
    }

    public static void logVideoShare(VideoItem video, String from) {
        AnalyticsLogger.INSTANCE.logShare(from, video.model);
    }
}
