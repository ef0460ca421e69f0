package com.naver.vapp.player.v2;

import android.net.Uri;

import com.naver.media.nplayer.source.Source;
import com.naver.vapp.AppInfo;

/**
 * Builder over Source extras; each setter returns this so calls chain, and the static readers fall
 * back to false or null when the key was never set.
 */
public class VPlayerSource extends Source {


    public VPlayerSource(Uri uri) {
        super(uri);
        // Every source carries the app User-Agent from the start, before any setter runs.
        putExtra("User-Agent", AppInfo.getUserAgent());
    }

    public VPlayerSource setSecureParam(String param) {
        putExtra("secure_param", param);
        // Stored as an extra and also passed to applySecureParam, so both copies hold the same
        // value.
        applySecureParam(param);
        return this;

    }

    public VPlayerSource setSecure() {
        putExtra("secure", true);
        return this;
    }

    public VPlayerSource setBandwidth(int bandwidth) {
        putExtra("bandwidth", bandwidth);
        return this;
    }

    public VPlayerSource setInitialTs(int ts) {
        putExtra("initial_ts", ts);
        return this;
    }

    public VPlayerSource setDrmKey(String key) {
        putExtra("drm_key", key);
        return this;
    }

    public VPlayerSource disableProxy() {
        putExtra("disable_proxy", true);
        return this;
    }

    public static boolean isSecure(Source source) {
        return source.getExtras().getBoolean("secure", false);
    }

    public static String getDrmKey(Source source) {
        return source.getExtras().getString("drm_key", null);
    }

}
