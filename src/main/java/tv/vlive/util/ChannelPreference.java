package tv.vlive.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.naver.vapp.VApplication;

public class ChannelPreference {

    private final SharedPreferences prefs;

    public ChannelPreference() {
        Context context = VApplication.getContext();
        this.prefs = context.getSharedPreferences("mychannel_pref", 0);
    }

    /**
     * Returns 0 when the channel was never visited, so any positive update time counts as new.
     */
    private long getLastVisit(int channelId) {
        return prefs.getLong("visit#" + channelId, 0);
    }

    /**
     * Non-positive channel ids and update times always return false. The visit time comes from
     * System.currentTimeMillis, so lastUpdated must be in epoch milliseconds to compare.
     */
    public boolean hasNewContent(int channelId, long lastUpdated) {
        if (channelId <= 0) return false;
        if (lastUpdated <= 0 || lastUpdated == 0) return false;
        return lastUpdated > getLastVisit(channelId);
    }

    /**
     * apply() writes asynchronously, so a read straight after this call in the same process
     * already sees the new value.
     */
    public void markVisited(int channelId) {
        prefs.edit().putLong("visit#" + channelId, System.currentTimeMillis()).apply();
    }
}
