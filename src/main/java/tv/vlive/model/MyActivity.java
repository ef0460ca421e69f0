package tv.vlive.model;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonSetter;
import com.google.gson.annotations.JsonAdapter;
import com.naver.vapp.utils.TimeUtils;

import java.util.Date;

import tv.vlive.util.gson.LocalDateSerializer;

/**
 * Activity counts plus the time they were last computed.
 */
public class MyActivity {
    public long liveWatchedCount;
    public long shareCount;
    public long visitCount;
    public long vodWatchedCount;

    @JsonAdapter(LocalDateSerializer.class)
    public Date recentlyCalcTime;

    /**
     * Null when the key is absent.
     */
    public float[] recentlyLevel;

    @JsonSetter("recentlyCalcTime")
    public void parseRecentlyCalcTime(String recentlyCalcTime) {
        if (!TextUtils.isEmpty(recentlyCalcTime)) {
            this.recentlyCalcTime = TimeUtils.parseDateOrNull(recentlyCalcTime);
        }
    }
}
