/*
 * Builds share and view links for channels, posts and fanship pages, mostly by passing to the
 * app-wide helper. Only the fanship post link is put together here. encodeUrl percent-encodes a
 * whole link so it can sit inside another URL's query.
 */
package com.peldatia.vfan.helper;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Share links of the vfan screens; the URLs come from the app's
 * {@link com.naver.vapp.shared.util.ShareUrlHelper}.
 */
public class ShareUrlHelper {

    private static final String postIdPathFormat = "/%s";

    public static String getChannelShareUrl(String channelCode) {
        return com.naver.vapp.shared.util.ShareUrlHelper.buildHomeUrl(channelCode);
    }

    public static String getPostUrl(String channelCode, String postId) {
        return com.naver.vapp.shared.util.ShareUrlHelper.buildCelebPostUrl(channelCode, postId);
    }

    /**
     * Post share links and manager share links are both the celeb post URL from getPostUrl.
     */
    public static String getPostShareUrl(String channelCode, String postId) {
        return getPostUrl(channelCode, postId);
    }

    public static String getManagerShareUrl(String channelCode, String postId) {
        return getPostUrl(channelCode, postId);
    }

    /**
     * Unlike getPostUrl, this builds the fan post URL.
     */
    public static String getShareUrl(String channelCode, String postId) {
        return com.naver.vapp.shared.util.ShareUrlHelper.buildFanPostUrl(channelCode, postId);
    }

    public static String getFanshipUrl(String channelCode) {
        return com.naver.vapp.shared.util.ShareUrlHelper.buildFanshipUrl(channelCode);
    }

    public static String getFanshipPostUrl(String channelCode, String postId) {
        // Without a channel code there is no fanship base to append to, so null is returned.
        if (TextUtils.isEmpty(channelCode)) {
            return null;
        }
        // Appends a slash and the post id to the fanship URL; for example, postId "42" adds "/42".
        return getFanshipUrl(channelCode).concat(String.format(postIdPathFormat, postId));
    }

    public static String encodeUrl(String url) {
        if (TextUtils.isEmpty(url)) return url;
        try {
            // URLEncoder uses form encoding, so spaces become "+" and characters such as "/" and
            // ":" are escaped.
            return URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a required charset in Java, so this fallback only keeps the method from
            // throwing.
            return url;
        }
    }
}
