package tv.vlive.model.vstore;

import com.fasterxml.jackson.annotation.JsonSetter;
import com.google.gson.annotations.JsonAdapter;
import com.naver.vapp.utils.TimeUtils;

import java.util.Date;
import java.util.List;

import tv.vlive.model.Badge;
import tv.vlive.util.gson.VDateSerializer;

/**
 * Parsed by Jackson through the setter, by Gson through VDateSerializer.
 */
public class Store {

    public int vstoreSeq;
    public String name;
    public List<Badge> badge;
    public String image;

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
