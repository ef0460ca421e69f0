package com.peldatia.vfan.feature.channel;

import android.os.Bundle;
import android.text.TextUtils;

import com.peldatia.vfan.entity.Channel;
import com.peldatia.vfan.entity.MyInfo;
import com.naver.vapp.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Tab kinds with their title string and cache lifetime; load times are kept per tab kind in static
 * state shared by every channel screen.
 */
public enum ChannelTabType {
    HOME(R.string.tab_home, 3600000),
    VIDEO(R.string.tab_video, 3600000),
    POST(R.string.tab_post, 3600000),
    FAN(R.string.tab_fan, 3600000),
    /**
     * ABOUT caches for 360000000 ms, about 100 hours, while the others cache for 3600000 ms, one
     * hour.
     */
    ABOUT(R.string.tab_about, 360000000);

    private final int titleRes;
    private final long cacheDuration; //ms

    private static final Map<ChannelTabType, Long> lastLoadTimes = new HashMap<>();

    static {
        for (ChannelTabType tab : values()) {
            lastLoadTimes.put(tab, 0L);
        }
    }

    ChannelTabType(int titleResId, int cacheDuration) {
        this.titleRes = titleResId;
        this.cacheDuration = cacheDuration;
    }

    Bundle createArguments(Channel channel, MyInfo myInfo, int tabPosition) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("channel", channel);
        bundle.putParcelable("my_info", myInfo);
        bundle.putInt("tab_position", tabPosition);
        return bundle;
    }

    /**
     * ABOUT shares index 0 with HOME.
     */
    public int getIndex() {
        if (this == VIDEO) {
            return 1;
        } else if (this == POST) {
            return 2;
        } else if (this == FAN) {
            return 3;
        } else {
            return 0;
        }
    }

    public int getTitleRes() {
        return titleRes;
    }

    public boolean isExpired() {
        // With lastLoadTime 1000 and a one hour cache, this is true once the clock passes 3601000.
        return System.currentTimeMillis() > lastLoadTimes.get(this) + cacheDuration;
    }

    public void setLastLoadTime(long time) {
        lastLoadTimes.put(this, time);
    }

    public void resetLastLoadTime() {
        lastLoadTimes.put(this, 0L);
    }

    /**
     * Empty, null or unknown names fall back to HOME; matching ignores case, so "video" gives
     * VIDEO.
     */
    public static ChannelTabType fromName(String name) {
        if (TextUtils.isEmpty(name)) {
            return HOME;
        }

        for (ChannelTabType type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }

        return HOME;
    }
}
