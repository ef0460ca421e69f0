package com.naver.vapp.shared.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.naver.vapp.shared.V;

public class ShareUrlHelper {

    private static final String channelUrl = "https://video.example/channel/%s";
    private static final String devChannelUrl = "https://dev.video.example/channel/%s";
    private static final String fanshipUrl = "https://www.video.example/fanship/%s";
    private static final String devFanshipUrl = "https://dev.www.video.example/fanship/%s";

    private static final String homePath = "/home";
    private static final String noticePath = "/notice";
    private static final String noticePostPathFormat = noticePath + "/%s";
    private static final String celebPath = "/celeb";
    private static final String fanPath = "/fan";
    private static final String postIdPathFormat = "/%s";

    private static final String fanshipPrefix = "fanship/";

    /**
     * Every builder but the channel and fanship ones returns null when the channel code is null or
     * empty.
     */
    public static String buildCelebUrl(@NonNull String channelCode) {
        if (!areAllPresent(channelCode)) {
            return null;
        }
        return buildChannelUrl(channelCode).concat(celebPath);
    }

    @Deprecated
    public static String buildCelebPostUrl(@NonNull String channelCode, @NonNull String postId) {
        if (!areAllPresent(channelCode)) {
            return null;
        }
        // The post id is not checked, so a null id yields a URL ending in "/null".
        return buildChannelUrl(channelCode).concat(celebPath).concat(String.format(postIdPathFormat, postId));
    }

    public static String buildChannelUrl(@NonNull String channelCode) {
        // The phase name must be non-null here, and only the exact value "DEV" selects the dev
        // host.
        if (V.Config.getPhaseName().equals("DEV")) {
            return String.format(devChannelUrl, channelCode);
        } else {
            return String.format(channelUrl, channelCode);
        }
    }

    public static String buildFanUrl(@NonNull String channelCode) {
        if (!areAllPresent(channelCode)) {
            return null;
        }
        return buildChannelUrl(channelCode).concat(fanPath);
    }

    public static String buildFanPostUrl(@NonNull String channelCode, @NonNull String postId) {
        if (!areAllPresent(channelCode)) {
            return null;
        }
        return buildChannelUrl(channelCode).concat(fanPath).concat(String.format(postIdPathFormat, postId));
    }

    public static String buildFanshipUrl(@NonNull String channelCode) {
        if (V.Config.getPhaseName().equals("DEV")) {
            return String.format(devFanshipUrl, channelCode);
        } else {
            return String.format(fanshipUrl, channelCode);
        }
    }

    public static String buildHomeUrl(@NonNull String channelCode) {
        if (!areAllPresent(channelCode)) {
            return null;
        }
        return buildChannelUrl(channelCode);
    }

    public static String buildNoticePostUrl(@NonNull String channelCode, @NonNull Long noticeNo) {
        if (!areAllPresent(channelCode, noticeNo)) {
            return null;
        }
        // Example: code "abc" and notice 12 give the channel URL plus "/notice/12".
        return buildChannelUrl(channelCode).concat(String.format(noticePostPathFormat, noticeNo));
    }

    public static String buildNoticeUrl(@NonNull String channelCode) {
        if (!areAllPresent(channelCode)) {
            return null;
        }
        return buildChannelUrl(channelCode).concat(noticePath);
    }

    /**
     * Strings count as absent when empty; any other object only when null.
     */
    private static boolean areAllPresent(Object... objs) {
        for (Object obj : objs) {
            if (obj instanceof String && TextUtils.isEmpty((String) obj)) {
                return false;
            }
            if (obj == null) {
                return false;
            }
        }
        return true;
    }
}
