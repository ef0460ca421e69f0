package tv.vlive.model.vstore;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonSetter;
import com.google.gson.annotations.JsonAdapter;
import com.naver.vapp.utils.TimeUtils;

import java.util.Date;

import tv.vlive.util.gson.VDateSerializer;

/**
 * Kept from shrinking so the field name still binds.
 */
@Keep
public class StoreNewRelease {

    @JsonAdapter(VDateSerializer.class)
    public Date latestReleaseTime;
    /**
     * Unparseable text leaves latestReleaseTime null.
     */
    @JsonSetter("latestReleaseTime")
    public void setLatestReleaseTime(String dateText) {
        latestReleaseTime = TimeUtils.parseDateOrNull(dateText);
    }
}
