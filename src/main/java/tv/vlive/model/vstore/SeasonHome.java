package tv.vlive.model.vstore;

import com.fasterxml.jackson.annotation.JsonSetter;
import com.google.gson.annotations.JsonAdapter;
import com.naver.vapp.model.v.Fanship;
import com.naver.vapp.model.v.common.ChannelPlusType;
import com.naver.vapp.utils.TimeUtils;

import java.util.Date;
import java.util.List;

import tv.vlive.model.Stick;
import tv.vlive.util.gson.VDateSerializer;

public class SeasonHome {

    public String name;
    public String code;
    public String image;
    public List<Tab> tabs;
    public List<Sticker> stickers;
    public Fanship fanship;
    public List<Stick> lightSticks;
    public List<Chplus> channelPlus;

    public int repChannelSeq;
    public ChannelPlusType repChannelPlusType;

    public SeasonGroup season;

    @JsonAdapter(VDateSerializer.class)
    public Date latestReleaseTime;
    /**
     * Unparseable text leaves latestReleaseTime null.
     */
    @JsonSetter("latestReleaseTime")
    public void setLatestReleaseTime(String dateText) {
        latestReleaseTime = TimeUtils.parseDateOrNull(dateText);
    }

    @SuppressWarnings("unused")
    @JsonSetter("repChannelPlusType")
    public void setRepChannelPlusType(String serviceType) {
        // Falls back to BASIC when the value is null or matches no constant.
        repChannelPlusType = ChannelPlusType.BASIC;
        for(ChannelPlusType type : ChannelPlusType.values()) {
            // Case-insensitive match, so "basic" and "BASIC" both resolve.
            if(type.name().equalsIgnoreCase(serviceType)) {
                repChannelPlusType = type;
                break;
            }
        }
    }

    /**
     * Distinct from the top-level Chplus class of the same package.
     */
    public static class Chplus {
        public String name;
        public String profileImg;
        public String coverImg;
        public int channelSeq;
    }
}
