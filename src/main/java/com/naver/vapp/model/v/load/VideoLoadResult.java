package com.naver.vapp.model.v.load;

import com.naver.vapp.model.v.VResponseModel;
import com.naver.vapp.ui.common.model.ChemiStatus;

/**
 * A video's current status as the watch screen polls it (its comment and like counts), or the fan's chemi
 * after an activity on the video.
 */
public class VideoLoadResult extends VResponseModel {
    public Data data;
    public ChemiStatus result;

    public static class Data {
        public Summary summary;
    }

    public static class Summary {
        public int commentCount;
        public int likeCount;
    }
}
