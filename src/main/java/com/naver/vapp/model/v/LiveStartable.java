package com.naver.vapp.model.v;

import androidx.annotation.Keep;

import com.naver.vapp.model.v.common.UpcomingModel;
import com.naver.vapp.model.v.common.VideoModel;

import java.util.List;

@Keep
public class LiveStartable {
    public List<Live> liveList;

    /**
     * videoSeq defaults to -1, so a missing value can be told apart from a real sequence.
     */
    public static class Live {
        public int videoSeq = -1;
        public VideoModel.VideoType type;
        public String title;
        public int channelSeq;
        public String thumb;
        public String channelName;
        public boolean channelPlusPublicYn;
        public String onAirAt;
        public String willEndAt;
        /**
         * Upcoming flag, status and live type describe lives not yet on air.
         */
        public boolean upcomingYn;
        public UpcomingModel.Status status;
        public UpcomingModel.LiveType liveType;
    }
}
